/*
 * Keeps three object slots and two ints, and on invoke dispatches on kind: kind 0 shows a title
 * and subtitle, kind 1 a selectable row, and any other kind the settings screen. Each branch casts
 * title, onClick and content to its own types, so the constructor caller must fill them to match
 * the kind it chooses.
 */
package app.ui2;

import a1.Modifier;
import app.todo.ui.EventEditorKt;
import app.todo.ui.SettingsComposablesKt;
import app.ui.AppScreens;
import app.todo.actions.HomeViewModel;
import bb.Unit;
import o0.Composer;
import ob.Function0;
import ob.Function1;
import ob.Function2;
import w0.ComposableLambdaImpl;

public final class DialogActionLambda implements Function2 {
    public final int changedFlags;
    public final Object content;
    public final int kind;
    public final Object onClick;
    public final Object title;
    public final int key;

    /**
     * Fixes kind at 2, which reaches the default branch, with the view model in title, the
     * Function1 in onClick and the Function0 in content.
     */
    public DialogActionLambda(HomeViewModel homeViewModel, int changedFlags, int key, Function1 function1, Function0 function0, int flags) {
        this.kind = 2;
        this.title = homeViewModel;
        this.changedFlags = changedFlags;
        this.key = key;
        this.onClick = function1;
        this.content = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                String str = (String) this.title;
                String str2 = (String) this.onClick;
                Modifier modifier = (Modifier) this.content;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // With changedFlags 0 the mask becomes 0 | 1 = 1 before updateChangedFlags, and
                // key goes through as the last argument.
                AppScreens.showTitleAndSubtitle(str, str2, modifier, composer, o0.d_2.updateChangedFlags(this.changedFlags | 1), this.key);
                return Unit.INSTANCE;
            case 1:
                String str3 = (String) this.title;
                // Kind 1 needs a Function0 in onClick and a ComposableLambdaImpl in content; other
                // types throw ClassCastException at these casts.
                Function0 function0 = (Function0) this.onClick;
                ComposableLambdaImpl composableLambda = (ComposableLambdaImpl) this.content;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                EventEditorKt.SelectableRow(str3, function0, composableLambda, composer2, o0.d_2.updateChangedFlags(this.changedFlags | 1), this.key);
                return Unit.INSTANCE;
            default:
                HomeViewModel homeViewModel = (HomeViewModel) this.title;
                Function1 function1 = (Function1) this.onClick;
                Function0 function02 = (Function0) this.content;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The mask here is the fixed 27649, while changedFlags and key reach
                // SettingsScreen as ordinary arguments.
                SettingsComposablesKt.SettingsScreen(homeViewModel, this.changedFlags, this.key, function1, function02, composer3, o0.d_2.updateChangedFlags(27649));
                return Unit.INSTANCE;
        }
    }

    /**
     * Meant for kinds 0 and 1; any other kind falls to the settings branch, which then needs a
     * HomeViewModel in title.
     */
    public DialogActionLambda(String str, Object obj, Object obj2, int changedFlags, int key, int kind) {
        this.kind = kind;
        this.title = str;
        this.onClick = obj;
        this.content = obj2;
        this.changedFlags = changedFlags;
        this.key = key;
    }
}
