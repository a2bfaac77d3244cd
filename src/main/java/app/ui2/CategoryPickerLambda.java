package app.ui2;

import java.util.List;

import a1.Modifier;
import app.ui.CalendarUiHelpers;
import bb.Unit;
import com.example.anpaandroid.data.model.CategoryCatalog;
import o0.Composer;
import ob.Function1;
import ob.Function2;

public final class CategoryPickerLambda implements Function2 {
    public final CategoryCatalog catalog;
    public final Function2 content;
    public final List entries;
    public final Modifier state;
    public final Function1 onSelect;
    public final Function1 onConfirm;

    public CategoryPickerLambda(List list, CategoryCatalog categoryCatalog, Function1 onSelect, Function1 onConfirm, Function2 function2, Modifier modifier, int flags) {
        this.entries = list;
        this.catalog = categoryCatalog;
        this.onSelect = onSelect;
        this.onConfirm = onConfirm;
        this.content = function2;
        this.state = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = o0.d_2.updateChangedFlags(1);
        CalendarUiHelpers.TodoListContent(this.entries, this.catalog, this.onSelect, this.onConfirm, this.content, this.state, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
