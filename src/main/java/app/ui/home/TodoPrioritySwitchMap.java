package app.ui.home;

import com.example.anpaandroid.data.model.TodoPriority;

// Maps TodoPriority ordinals to the case numbers used by switch statements.
public abstract class TodoPrioritySwitchMap {
    public static final int[] $SwitchMap$com$example$anpaandroid$data$model$TodoPriority;

    static {
        int[] mapping = new int[TodoPriority.values().length];
        // If a constant is missing at runtime, NoSuchFieldError is caught and that slot stays 0,
        // so the remaining entries are still filled.
        try {
            mapping[TodoPriority.HIGH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TodoPriority.MEDIUM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TodoPriority.LOW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$example$anpaandroid$data$model$TodoPriority = mapping;
    }
}
