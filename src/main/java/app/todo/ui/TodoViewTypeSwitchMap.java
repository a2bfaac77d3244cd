package app.todo.ui;

import com.example.anpaandroid.data.model.TodoViewType;

public abstract class TodoViewTypeSwitchMap {
	public static final int[] $SwitchMap$com$example$anpaandroid$data$model$TodoViewType;

	static {
		// The array is sized to all constants, so any constant left unmapped keeps 0.
		int[] ordinals = new int[TodoViewType.values().length];
		// A constant absent at run time is skipped, and its slot stays 0.
		try {
			ordinals[TodoViewType.LIST.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinals[TodoViewType.KANBAN.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinals[TodoViewType.CALENDAR.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinals[TodoViewType.CATEGORY.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$com$example$anpaandroid$data$model$TodoViewType = ordinals;
	}
}
