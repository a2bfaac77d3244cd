package app.todo.ui;

import com.example.anpaandroid.data.model.CategoryCatalog;
import com.example.anpaandroid.data.model.CustomCategory;
import com.example.anpaandroid.data.model.Todo;

import app.ui.settings.TodoScreenContent;

public final class CategoryTodoScreen implements ob.e {
    public final ob.a_2 onBack;
    public final CategoryCatalog categoryCatalog;
    public final Todo todo;
    public final CustomCategory customCategory;
    public final ob.c_2 onCategoryPick;
    public final o0.u0_2 draftTitle;
    public final o0.u0_2 draftNotes;
    public final o0.u0_2 draftDue;
    public final o0.u0_2 draftPriority;
    public final o0.u0_2 draftTags;
    public final o0.u0_2 draftColor;
    public final o0.u0_2 draftReminder;
    public final o0.u0_2 draftRepeat;
    public final o0.u0_2 draftList;
    public final o0.u0_2 draftOwner;
    public final o0.u0_2 draftState;

    public CategoryTodoScreen(ob.a_2 onBack, CategoryCatalog categoryCatalog, Todo todo, CustomCategory customCategory, ob.c_2 onCategoryPick, o0.u0_2 draftTitle, o0.u0_2 draftNotes, o0.u0_2 draftDue, o0.u0_2 draftPriority, o0.u0_2 draftTags, o0.u0_2 draftColor, o0.u0_2 draftReminder, o0.u0_2 draftRepeat, o0.u0_2 draftList, o0.u0_2 draftOwner, o0.u0_2 draftState) {
        this.onBack = onBack;
        this.categoryCatalog = categoryCatalog;
        this.todo = todo;
        this.customCategory = customCategory;
        this.onCategoryPick = onCategoryPick;
        this.draftTitle = draftTitle;
        this.draftNotes = draftNotes;
        this.draftDue = draftDue;
        this.draftPriority = draftPriority;
        this.draftTags = draftTags;
        this.draftColor = draftColor;
        this.draftReminder = draftReminder;
        this.draftRepeat = draftRepeat;
        this.draftList = draftList;
        this.draftOwner = draftOwner;
        this.draftState = draftState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        o0.p_2 composer = (o0.p_2) composerArg;
        int intValue = ((Number) changed).intValue();
        // The low two bits of changed decide the path: with changed = 6, 6 & 3 = 2, and if
        // composer.D() is also true only composer.R() runs and nothing is passed to l0.a0_2.b;
        // with changed = 4, 4 & 3 = 0, the else branch runs.
        if ((intValue & 3) == 2 && composer.D()) {
            composer.R();
        } else {
            w0.a_2 title = CategoryScreenComposables.title;
            // onBack reaches the screen only through this icon, wrapped in a HomeScreenLambda with
            // kind 10 under a fixed key.
            w0.a_2 navigationIcon = w0.b_2.c(593506583, new HomeScreenLambda(this.onBack, 10), composer);
            o0.u0_2 draftOwner = this.draftOwner;
            o0.u0_2 draftState = this.draftState;
            CategoryCatalog categoryCatalog = this.categoryCatalog;
            Todo todo = this.todo;
            CustomCategory customCategory = this.customCategory;
            ob.c_2 onCategoryPick = this.onCategoryPick;
            o0.u0_2 draftTitle = this.draftTitle;
            o0.u0_2 draftNotes = this.draftNotes;
            o0.u0_2 draftDue = this.draftDue;
            o0.u0_2 draftPriority = this.draftPriority;
            o0.u0_2 draftTags = this.draftTags;
            o0.u0_2 draftColor = this.draftColor;
            o0.u0_2 draftReminder = this.draftReminder;
            o0.u0_2 draftRepeat = this.draftRepeat;
            o0.u0_2 draftList = this.draftList;
            l0.a0_2.b(title, null, navigationIcon, w0.b_2.c(1978144576, new TodoScreenContent(categoryCatalog, todo, customCategory, onCategoryPick, draftTitle, draftNotes, draftDue, draftPriority, draftTags, draftColor, draftReminder, draftRepeat, draftList, draftOwner, draftState), composer), 0.0f, null, null, composer, 3462, 242);
        }
        return bb.p_2.a;
    }
}
