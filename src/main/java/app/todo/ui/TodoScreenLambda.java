package app.todo.ui;

import com.example.anpaandroid.data.model.CategoryCatalog;
import com.example.anpaandroid.data.model.TodoViewType;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import java.util.List;
import java.util.Set;

import runtime.Composer;
import runtime.ComposerKt;

import stdlib.Unit;

public final class TodoScreenLambda implements Function2 {
    public final List items;
    public final List groups;
    public final Function1 onItemClick;
    public final Function1 onGroupClick;
    public final Function0 onAddClick;
    public final Function0 onEditClick;
    public final Function0 onDeleteClick;
    public final Function0 onShareClick;
    public final Function0 onCompleteClick;
    public final Function1 onSortChange;
    /**
     * A Function2 passed on as is; it is not invoked here.
     */
    public final Function2 nestedContent;
    public final boolean isLoading;
    public final Set expandedIds;
    public final Function0 onFilterClick;
    public final Function1 onToggleExpand;
    public final Function0 onToggleView;
    public final Function0 onRefresh;
    public final List categories;
    public final CategoryCatalog localCategoryEntries;
    /**
     * Captured once, so the screen sees the same time on every call until a new lambda is built.
     */
    public final long currentTime;
    public final boolean isSelectionMode;
    public final Function1 onToggleSelection;
    public final Function2 onItemAction;
    public final TodoViewType viewType;
    public final Function1 onViewTypeChange;
    public final boolean isSearchActive;
    public final String searchQuery;
    public final List searchResults;
    public final boolean showCompleted;
    public final List completedItems;
    public final Function0 onClearCompleted;
    public final Function2 onMoveItem;
    public final Function0 onSelectAll;
    public final Function1 onSearchQueryChange;
    public final Function0 onCloseSearch;
    public final boolean isRefreshing;
    /**
     * The only captured value not forwarded as a screen argument; it becomes the second mask.
     */
    public final int changedExtra;

    public TodoScreenLambda(List items, List groups, Function1 onItemClick, Function1 onGroupClick, Function0 onAddClick, Function0 onEditClick, Function0 onDeleteClick, Function0 onShareClick, Function0 onCompleteClick, Function1 onSortChange, Function2 nestedContent, boolean isLoading, Set expandedIds, Function0 onFilterClick, Function1 onToggleExpand, Function0 onToggleView, Function0 onRefresh, List categories, CategoryCatalog localCategoryEntries, long currentTime, boolean isSelectionMode, Function1 onToggleSelection, Function2 onItemAction, TodoViewType viewType, Function1 onViewTypeChange, boolean isSearchActive, String searchQuery, List searchResults, boolean showCompleted, List completedItems, Function0 onClearCompleted, Function2 onMoveItem, Function0 onSelectAll, Function1 onSearchQueryChange, Function0 onCloseSearch, boolean isRefreshing, int changed, int changedExtra) {
        this.items = items;
        this.groups = groups;
        this.onItemClick = onItemClick;
        this.onGroupClick = onGroupClick;
        this.onAddClick = onAddClick;
        this.onEditClick = onEditClick;
        this.onDeleteClick = onDeleteClick;
        this.onShareClick = onShareClick;
        this.onCompleteClick = onCompleteClick;
        this.onSortChange = onSortChange;
        this.nestedContent = nestedContent;
        this.isLoading = isLoading;
        this.expandedIds = expandedIds;
        this.onFilterClick = onFilterClick;
        this.onToggleExpand = onToggleExpand;
        this.onToggleView = onToggleView;
        this.onRefresh = onRefresh;
        this.categories = categories;
        this.localCategoryEntries = localCategoryEntries;
        this.currentTime = currentTime;
        this.isSelectionMode = isSelectionMode;
        this.onToggleSelection = onToggleSelection;
        this.onItemAction = onItemAction;
        this.viewType = viewType;
        this.onViewTypeChange = onViewTypeChange;
        this.isSearchActive = isSearchActive;
        this.searchQuery = searchQuery;
        this.searchResults = searchResults;
        this.showCompleted = showCompleted;
        this.completedItems = completedItems;
        this.onClearCompleted = onClearCompleted;
        this.onMoveItem = onMoveItem;
        this.onSelectAll = onSelectAll;
        this.onSearchQueryChange = onSearchQueryChange;
        this.onCloseSearch = onCloseSearch;
        this.isRefreshing = isRefreshing;
        this.changedExtra = changedExtra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The first mask is fixed; the second is computed from changedExtra, and both are passed
        // after the composer.
        int flags = ComposerKt.updateChangedFlags(920322049);
        int extraFlags = ComposerKt.updateChangedFlags(this.changedExtra);
        TodoComponents.TodoListScreen(this.items, this.groups, this.onItemClick, this.onGroupClick, this.onAddClick, this.onEditClick, this.onDeleteClick, this.onShareClick, this.onCompleteClick, this.onSortChange, this.nestedContent, this.isLoading, this.expandedIds, this.onFilterClick, this.onToggleExpand, this.onToggleView, this.onRefresh, this.categories, this.localCategoryEntries, this.currentTime, this.isSelectionMode, this.onToggleSelection, this.onItemAction, this.viewType, this.onViewTypeChange, this.isSearchActive, this.searchQuery, this.searchResults, this.showCompleted, this.completedItems, this.onClearCompleted, this.onMoveItem, this.onSelectAll, this.onSearchQueryChange, this.onCloseSearch, this.isRefreshing, composer, flags, extraFlags);
        return Unit.INSTANCE;
    }
}
