package app.todo.ui;

import com.example.anpaandroid.data.model.TodoSortType;

public abstract class TodoSortTypeMapping {
    public static final int[] $SwitchMap$com$example$anpaandroid$data$model$TodoSortType;

    static {
        // Sized from values(), so every ordinal is a valid index, and slots not set below stay 0.
        int[] is = new int[TodoSortType.values().length];
        try {
            is[TodoSortType.CREATED_TIME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[TodoSortType.DUE_DATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[TodoSortType.PRIORITY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$example$anpaandroid$data$model$TodoSortType = is;
    }
}
