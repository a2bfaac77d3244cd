package app.todo.ui;

import com.example.anpaandroid.data.model.TodoPriority;

public abstract class TodoPriorityMapping {
    public static final int[] $SwitchMap$com$example$anpaandroid$data$model$TodoPriority;

    static {
        int[] is = new int[TodoPriority.values().length];
        // Each entry has its own try, so a constant missing at run time leaves only its own slot
        // at 0.
        try {
            is[TodoPriority.HIGH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[TodoPriority.MEDIUM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[TodoPriority.LOW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$example$anpaandroid$data$model$TodoPriority = is;
    }
}
