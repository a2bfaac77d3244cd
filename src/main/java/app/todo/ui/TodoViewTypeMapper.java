package app.todo.ui;

import com.example.anpaandroid.data.model.TodoViewType;

public abstract class TodoViewTypeMapper {
    public static final int[] $SwitchMap$com$example$anpaandroid$data$model$TodoViewType;

    static {
        // Each entry sits in its own try, so a constant absent at run time is skipped without
        // failing class setup; unmapped ordinals stay 0.
        int[] iArr = new int[TodoViewType.values().length];
        try {
            iArr[TodoViewType.LIST.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[TodoViewType.KANBAN.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[TodoViewType.CALENDAR.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[TodoViewType.CATEGORY.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$example$anpaandroid$data$model$TodoViewType = iArr;
    }
}
