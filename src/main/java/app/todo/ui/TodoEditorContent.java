package app.todo.ui;

import com.example.anpaandroid.data.model.CategoryCatalog;
import com.example.anpaandroid.data.model.Todo;

import java.util.List;

public final class TodoEditorContent implements ob.e {
    public final Todo todo;
    public final List labels;
    public final List attachments;
    public final ob.a_2 onDismiss;
    public final ob.c_2 onTitleChange;
    public final ob.a_2 onSave;
    public final ob.a_2 onDelete;
    public final ob.c_2 onDueDateChange;
    public final ob.c_2 onPriorityChange;
    public final ob.e content;
    public final ob.c_2 onCategoryChange;
    public final ob.c_2 onTagChange;
    public final CategoryCatalog categoryCatalog;
    public final int flags;
    public final int otherFlags;

    public TodoEditorContent(Todo todo, List labels, List attachments, ob.a_2 onDismiss, ob.c_2 onTitleChange, ob.a_2 onSave, ob.a_2 onDelete, ob.c_2 onDueDateChange, ob.c_2 onPriorityChange, ob.e content, ob.c_2 onCategoryChange, ob.c_2 onTagChange, CategoryCatalog categoryCatalog, int flags, int otherFlags) {
        this.todo = todo;
        this.labels = labels;
        this.attachments = attachments;
        this.onDismiss = onDismiss;
        this.onTitleChange = onTitleChange;
        this.onSave = onSave;
        this.onDelete = onDelete;
        this.onDueDateChange = onDueDateChange;
        this.onPriorityChange = onPriorityChange;
        this.content = content;
        this.onCategoryChange = onCategoryChange;
        this.onTagChange = onTagChange;
        this.categoryCatalog = categoryCatalog;
        this.flags = flags;
        this.otherFlags = otherFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        o0.p_2 composer = (o0.p_2) composerArg;
        // flags | 1 sets bit 0 whatever flags holds: 6 becomes 7 and 7 stays 7. otherFlags goes
        // through o0.d_2.a0 without change, and the changed argument is not read.
        TodoEditFields.TodoEditContent(this.todo, this.labels, this.attachments, this.onDismiss, this.onTitleChange, this.onSave, this.onDelete, this.onDueDateChange, this.onPriorityChange, this.content, this.onCategoryChange, this.onTagChange, this.categoryCatalog, composer, o0.d_2.a0(this.flags | 1), o0.d_2.a0(this.otherFlags));
        return bb.p_2.a;
    }
}
