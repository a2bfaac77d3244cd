package app.todo.ui;

import android.content.Context;
import app.ui.LazyItemsBase;
import com.example.anpaandroid.data.model.Todo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.time.format.DateTimeFormatter;

/**
 * The three Object fields hold different types per kind. invoke casts them, so a mismatched kind
 * fails with ClassCastException.
 */
public final class TodoSelectAction implements Function0 {
    public final Object onSelect;
    public final Object todo;
    public final Object todoState;
    public final int kind;

    public TodoSelectAction(final Object todo, final Object onSelect, final Object todoState, final int kind) {
        this.kind = kind;
        this.todo = todo;
        this.onSelect = onSelect;
        this.todoState = todoState;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final Unit unit = Unit.INSTANCE;
        final Object onSelect = this.onSelect;
        final Object todoState = this.todoState;
        final Object todo = this.todo;
        switch (kind) {
            default: {
                LazyItemsBase.requestPermission((d.h_2)onSelect, (Context)todoState, (AuthorizationStatus)todo);
                break;
            }
            case 1: {
                final o0.u0_2 mutableState2 = (o0.u0_2)todoState;
                final Todo todo2 = (Todo)todo;
                final DateTimeFormatter dateTimeFormat = TodoComponents.dateTimeFormat;
                mutableState2.setValue(todo2);
                ((Function1)onSelect).invoke((Object)todo2);
                break;
            }
            case 0: {
                final o0.u0_2 mutableState3 = (o0.u0_2)todoState;
                final Todo todo3 = (Todo)todo;
                final DateTimeFormatter dateTimeFormat2 = TodoComponents.dateTimeFormat;
                // Kind 0 repeats the steps of kind 1 in the same order.
                mutableState3.setValue(todo3);
                ((Function1)onSelect).invoke((Object)todo3);
                break;
            }
        }
        return unit;
    }
}
