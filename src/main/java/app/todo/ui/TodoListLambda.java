package app.todo.ui;

import com.example.anpaandroid.data.model.SortOrder;
import com.example.anpaandroid.data.model.TodoSortType;
import com.example.anpaandroid.data.model.TodoViewType;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import runtime.Composer;
import runtime.ComposerKt;

import stdlib.Unit;

public final class TodoListLambda implements Function2 {
    public final boolean isSelectionMode;
    public final Function0 onSelectAll;
    public final Function0 onClearSelection;
    public final boolean showSortMenu;
    public final Function1 onSortMenuToggle;
    public final TodoSortType sortType;
    public final SortOrder sortOrder;
    public final TodoViewType viewType;
    public final Function1 onSortTypeChange;
    public final Function1 onSortOrderChange;
    public final Function1 onViewTypeChange;
    public final Function0 onOpenSettings;
    public final Function0 onSelectCategory;
    public final Function0 onOpenSearch;
    public final Function0 onOpenStatistics;
    public final boolean showCompleted;
    public final int selectedCount;
    public final Function0 onDeleteSelected;
    public final Function0 onCompleteSelected;
    public final Function0 onExitSelection;
    public final boolean isSearchActive;
    public final String searchQuery;
    public final Function0 onSearchSubmit;
    public final Function0 onSearchClose;

    /**
     * Parameter order matches both the field order and the call in invoke. Most values are
     * Function0, Function1 or boolean, so swapping two of the same type compiles fine but wires
     * the wrong action or flag; keep all three in step.
     */
    public TodoListLambda(boolean isSelectionMode, Function0 onSelectAll, Function0 onClearSelection, boolean showSortMenu, Function1 onSortMenuToggle, TodoSortType sortType, SortOrder sortOrder, TodoViewType viewType, Function1 onSortTypeChange, Function1 onSortOrderChange, Function1 onViewTypeChange, Function0 onOpenSettings, Function0 onSelectCategory, Function0 onOpenSearch, Function0 onOpenStatistics, boolean showCompleted, int selectedCount, Function0 onDeleteSelected, Function0 onCompleteSelected, Function0 onExitSelection, boolean isSearchActive, String searchQuery, Function0 onSearchSubmit, Function0 onSearchClose, int changed) {
        this.isSelectionMode = isSelectionMode;
        this.onSelectAll = onSelectAll;
        this.onClearSelection = onClearSelection;
        this.showSortMenu = showSortMenu;
        this.onSortMenuToggle = onSortMenuToggle;
        this.sortType = sortType;
        this.sortOrder = sortOrder;
        this.viewType = viewType;
        this.onSortTypeChange = onSortTypeChange;
        this.onSortOrderChange = onSortOrderChange;
        this.onViewTypeChange = onViewTypeChange;
        this.onOpenSettings = onOpenSettings;
        this.onSelectCategory = onSelectCategory;
        this.onOpenSearch = onOpenSearch;
        this.onOpenStatistics = onOpenStatistics;
        this.showCompleted = showCompleted;
        this.selectedCount = selectedCount;
        this.onDeleteSelected = onDeleteSelected;
        this.onCompleteSelected = onCompleteSelected;
        this.onExitSelection = onExitSelection;
        this.isSearchActive = isSearchActive;
        this.searchQuery = searchQuery;
        this.onSearchSubmit = onSearchSubmit;
        this.onSearchClose = onSearchClose;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // A fixed constant feeds updateChangedFlags, so the mask is identical on every call.
        int flags = ComposerKt.updateChangedFlags(905994673);
        TodoComponents.TodoScreenContent(this.isSelectionMode, this.onSelectAll, this.onClearSelection, this.showSortMenu, this.onSortMenuToggle, this.sortType, this.sortOrder, this.viewType, this.onSortTypeChange, this.onSortOrderChange, this.onViewTypeChange, this.onOpenSettings, this.onSelectCategory, this.onOpenSearch, this.onOpenStatistics, this.showCompleted, this.selectedCount, this.onDeleteSelected, this.onCompleteSelected, this.onExitSelection, this.isSearchActive, this.searchQuery, this.onSearchSubmit, this.onSearchClose, composer, flags);
        return Unit.INSTANCE;
    }
}
