/*
 * Composable content that calls ScheduleComponents.ScheduleScreen with fifteen captured values:
 * two item lists, three flags for loading, timeline and selection mode, the selected id set, a
 * title, and eight callbacks. Nothing is computed here; every value passes through unchanged from
 * its final field.
 */
package app.todo.ui;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import java.util.List;
import java.util.Set;

import runtime.Composer;
import runtime.ComposerKt;

import stdlib.Unit;

public final class TodoFilterLambda implements Function2 {
    public final List scheduleItems;
    public final List todoItems;
    public final boolean isLoading;
    public final boolean showTimeline;
    public final boolean isSelectionMode;
    public final Set selectedIds;
    public final String title;
    public final Function0 onBack;
    public final Function0 onAdd;
    public final Function0 onRefresh;
    public final Function1 onItemClick;
    public final Function0 onClearSelection;
    public final Function1 onToggleSelection;
    public final Function1 onDelete;
    public final Function1 onComplete;

    /**
     * Parameters, fields and the ScheduleScreen arguments share one order; adding or moving a
     * value means changing all three together, since several neighbours share a type and a swap
     * would still compile.
     */
    public TodoFilterLambda(List scheduleItems, List todoItems, boolean isLoading, boolean showTimeline, boolean isSelectionMode, Set selectedIds, String title, Function0 onBack, Function0 onAdd, Function0 onRefresh, Function1 onItemClick, Function0 onClearSelection, Function1 onToggleSelection, Function1 onDelete, Function1 onComplete, int changed) {
        this.scheduleItems = scheduleItems;
        this.todoItems = todoItems;
        this.isLoading = isLoading;
        this.showTimeline = showTimeline;
        this.isSelectionMode = isSelectionMode;
        this.selectedIds = selectedIds;
        this.title = title;
        this.onBack = onBack;
        this.onAdd = onAdd;
        this.onRefresh = onRefresh;
        this.onItemClick = onItemClick;
        this.onClearSelection = onClearSelection;
        this.onToggleSelection = onToggleSelection;
        this.onDelete = onDelete;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The mask is a fixed constant run through updateChangedFlags, the same on every call.
        int flags = ComposerKt.updateChangedFlags(805306369);
        ScheduleComponents.ScheduleScreen(this.scheduleItems, this.todoItems, this.isLoading, this.showTimeline, this.isSelectionMode, this.selectedIds, this.title, this.onBack, this.onAdd, this.onRefresh, this.onItemClick, this.onClearSelection, this.onToggleSelection, this.onDelete, this.onComplete, composer, flags);
        return Unit.INSTANCE;
    }
}
