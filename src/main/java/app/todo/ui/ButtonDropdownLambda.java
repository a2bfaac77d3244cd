/*
 * Composable content that hands isExpanded and a remembered UiStateUpdater, built over the
 * selected and expanded states, to a_2.a. It skips its group when nothing changed.
 */
package app.todo.ui;

import app.ui.settings.UiStateUpdater;

import functions.Function1;
import functions.Function2;

import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.MutableState2;

import stdlib.Unit;

public final class ButtonDropdownLambda implements Function2 {
    public final MutableState2 expandedState;
    public final boolean isExpanded;
    public final MutableState2 selectedState;

    public ButtonDropdownLambda(boolean isExpanded, MutableState2 selectedState, MutableState2 expandedState) {
        this.isExpanded = isExpanded;
        this.selectedState = selectedState;
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Low two bits equal to 2 mean no input changed, so the group is skipped if the composer
        // allows it; any other value renders.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            composer.startReplaceGroup(-705469531);
            // The updater is created only when the slot is still empty and is then reused on later
            // recompositions, so the callback passed on keeps one identity.
            Object remembered = composer.rememberedValue();
            if (remembered == ComposerEmpty.INSTANCE) {
                remembered = new UiStateUpdater(8, this.selectedState, this.expandedState);
                composer.updateRememberedValue(remembered);
            }
            Function1 function1 = (Function1) remembered;
            composer.end(false);
            androidx.compose.material3.a_2.a(this.isExpanded, function1, null, false, null, composer, 48, 124);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
