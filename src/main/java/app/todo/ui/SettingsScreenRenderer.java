/*
 * Function2 that holds every argument of SettingsComposablesKt.AccountSettingsPanel and calls it
 * when given a composer and an Integer. The stored values pass through unchanged, in declaration
 * order. Only changed is altered: its lowest bit is set before o0.d_2.a0 turns it into the flags
 * passed last.
 */
package app.todo.ui;

import com.example.anpaandroid.data.user.BmobUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsScreenRenderer implements Function2 {
    public final int index;
    public final int count;
    public final String hint;
    public final String errorMessage;
    public final BmobUser label;
    /**
     * This class never calls any of its Function0 fields; it only hands them on.
     */
    public final Function0 onDismiss;
    public final Function0 onSave;
    public final Function0 onBackClick;
    public final Function0 onAudioClick;
    public final Function0 onConfirmClick;
    public final Function0 onSelectTag;
    public final Function0 onDeleteConfirm;
    public final Function0 onToggle;
    public final Function0 onShowSettings;
    public final Function0 onSaveClick;
    public final Function0 onDismissClick;
    public final Function0 onInputChange;
    public final Function0 onAddTask;
    public final Function0 onAddTag;
    public final Function0 onDescChange;
    public final Function0 onCancelClick;
    public final Function0 onDeleteItem;
    public final Function0 onMoreClick;
    public final String text;
    public final boolean flag;
    public final ob.c_2 mode;
    public final Function0 onPrimaryClick;
    public final Function0 onSecondaryClick;
    /**
     * Not sent to the panel itself; only its value with bit 0 set reaches o0.d_2.a0.
     */
    public final int changed;

    /**
     * Parameter order must match the panel's own order. invoke forwards fields by position, and
     * many share the Function0 type, so a swap would compile and exchange callbacks.
     */
    public SettingsScreenRenderer(int index, int count, String hint, String errorMessage, BmobUser label, Function0 onDismiss, Function0 onSave, Function0 onBackClick, Function0 onAudioClick, Function0 onConfirmClick, Function0 onSelectTag, Function0 onDeleteConfirm, Function0 onToggle, Function0 onShowSettings, Function0 onSaveClick, Function0 onDismissClick, Function0 onInputChange, Function0 onAddTask, Function0 onAddTag, Function0 onDescChange, Function0 onCancelClick, Function0 onDeleteItem, Function0 onMoreClick, String text, boolean flag, ob.c_2 mode, Function0 onPrimaryClick, Function0 onSecondaryClick, int changed) {
        this.index = index;
        this.count = count;
        this.hint = hint;
        this.errorMessage = errorMessage;
        this.label = label;
        this.onDismiss = onDismiss;
        this.onSave = onSave;
        this.onBackClick = onBackClick;
        this.onAudioClick = onAudioClick;
        this.onConfirmClick = onConfirmClick;
        this.onSelectTag = onSelectTag;
        this.onDeleteConfirm = onDeleteConfirm;
        this.onToggle = onToggle;
        this.onShowSettings = onShowSettings;
        this.onSaveClick = onSaveClick;
        this.onDismissClick = onDismissClick;
        this.onInputChange = onInputChange;
        this.onAddTask = onAddTask;
        this.onAddTag = onAddTag;
        this.onDescChange = onDescChange;
        this.onCancelClick = onCancelClick;
        this.onDeleteItem = onDeleteItem;
        this.onMoreClick = onMoreClick;
        this.text = text;
        this.flag = flag;
        this.mode = mode;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException for another type, and NullPointerException if the second
        // argument is null. The Integer's value itself is not passed on.
        o0.p_2 composer = (o0.p_2) obj;
        ((Integer) obj2).getClass();
        // OR with 1 sets bit 0 and keeps the other bits: changed 6 becomes 7, while 7 stays 7.
        int changedFlags = o0.d_2.a0(this.changed | 1);
        SettingsComposablesKt.AccountSettingsPanel(this.index, this.count, this.hint, this.errorMessage, this.label, this.onDismiss, this.onSave, this.onBackClick, this.onAudioClick, this.onConfirmClick, this.onSelectTag, this.onDeleteConfirm, this.onToggle, this.onShowSettings, this.onSaveClick, this.onDismissClick, this.onInputChange, this.onAddTask, this.onAddTag, this.onDescChange, this.onCancelClick, this.onDeleteItem, this.onMoreClick, this.text, this.flag, this.mode, this.onPrimaryClick, this.onSecondaryClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
