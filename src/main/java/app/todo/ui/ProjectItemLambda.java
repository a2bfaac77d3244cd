package app.todo.ui;

import functions.Function2;

import graphics.ImageVector;

import runtime.Composer;
import runtime.ComposerKt;

import stdlib.Unit;

/**
 * Restart lambda that re-runs StatCard with the captured arguments.
 */
public final class ProjectItemLambda implements Function2 {
    public final ImageVector icon;
    public final int count;
    public final String label;
    public final long color;

    /**
     * changed is not stored.
     */
    public ProjectItemLambda(ImageVector icon, int count, String label, long color, int changed) {
        this.icon = icon;
        this.count = count;
        this.label = label;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags always come from the fixed value 385, whatever was passed at construction.
        int flags = ComposerKt.updateChangedFlags(385);
        TodoComponents.StatCard(this.icon, this.count, this.label, this.color, composer, flags);
        return Unit.INSTANCE;
    }
}
