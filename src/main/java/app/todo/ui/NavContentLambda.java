/*
 * Composable content that, when visible, draws a Divider.render surface holding an
 * AiTaskResultCard for an AI task parse result. The card receives the captured form states and
 * callbacks plus an alpha animated from the shared hidden flag. When not visible nothing is drawn,
 * and an unchanged call may skip its group entirely.
 */
package app.todo.ui;

import animation.AnimateAsState;
import animation.AnimationSpecs;

import app.callbacks.ComposeModifier;
import app.todo.actions.HomeViewModel;

import com.example.anpaandroid.data.ai.AITaskParseResult;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import java.util.List;

import lambdas.ComposableLambdas;

import material.ContentColorLocal;
import material.Divider;
import material.ThemeColors;

import runtime.Composer;
import runtime.MutableState;
import runtime.MutableState2;

import stdlib.Unit;

import ui.Modifier;
import ui.ModifierCompanion;

public final class NavContentLambda implements Function2 {
    public final MutableState2 navHiddenState;
    public final boolean visible;
    public final AITaskParseResult parseResult;
    public final MutableState2 titleState;
    public final MutableState2 descriptionState;
    public final MutableState2 dateState;
    public final HomeViewModel viewModel;
    public final MutableState2 timeState;
    public final Function1 onFieldChange;
    public final MutableState priorityState;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final MutableState categoryState;
    public final ComposeModifier composeModifier;
    public final Function0 onRetry;
    public final List items;
    public final MutableState2 reminderState;
    public final MutableState2 repeatState;
    public final MutableState2 tagsState;
    public final MutableState2 notesState;

    public NavContentLambda(boolean visible, MutableState2 navHiddenState, AITaskParseResult parseResult, MutableState2 titleState, MutableState2 descriptionState, MutableState2 dateState, HomeViewModel viewModel, MutableState2 timeState, Function1 onFieldChange, MutableState2 priorityState, Function0 onConfirm, Function0 onDismiss, MutableState categoryState, ComposeModifier composeModifier, Function0 onRetry, List items, MutableState2 reminderState, MutableState2 repeatState, MutableState2 tagsState, MutableState2 notesState) {
        this.visible = visible;
        this.navHiddenState = navHiddenState;
        this.parseResult = parseResult;
        this.titleState = titleState;
        this.descriptionState = descriptionState;
        this.dateState = dateState;
        this.viewModel = viewModel;
        this.timeState = timeState;
        this.onFieldChange = onFieldChange;
        this.priorityState = priorityState;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.categoryState = categoryState;
        this.composeModifier = composeModifier;
        this.onRetry = onRetry;
        this.items = items;
        this.reminderState = reminderState;
        this.repeatState = repeatState;
        this.tagsState = tagsState;
        this.notesState = notesState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Low two bits equal to 2 mean nothing changed; only then may the composer skip.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            // When not visible the call still finishes normally and returns without emitting
            // anything.
            if (this.visible) {
                MutableState2 navHidden = this.navHiddenState;
                // The navigation surface fades out while the hidden flag is set
                MutableState navAlpha = AnimateAsState.animateFloat(((Boolean) navHidden.getValue()).booleanValue() ? 0.0F : 1.0F, AnimationSpecs.tween(0.0F, 400.0F, null, 5), "navAlpha", composer, 3120, 20);
                Modifier modifier = androidx.compose.foundation.layout.c_2.d(ModifierCompanion.INSTANCE, 1.0F);
                // The surface color is the containerColor of the ThemeColors read from
                // ContentColorLocal at this point in the tree.
                long color = ((ThemeColors) composer.consume(ContentColorLocal.LOCAL)).containerColor;
                // rememberLambda keeps the card content under a fixed key. In the card's argument
                // order navAlpha sits between onRetry and items, and navHidden between
                // reminderState and repeatState, unlike this class's field order, so both must be
                // kept in step when arguments change.
                Divider.render(modifier, null, color, 0L, 0, 8, null, ComposableLambdas.rememberLambda(-1130071104, new AiTaskResultCard(this.parseResult, this.titleState, this.descriptionState, this.dateState, this.viewModel, this.timeState, this.onFieldChange, this.priorityState, this.onConfirm, this.onDismiss, this.categoryState, this.composeModifier, this.onRetry, navAlpha, this.items, this.reminderState, navHidden, this.repeatState, this.tagsState, this.notesState), composer), composer, 12804102, 74);
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
