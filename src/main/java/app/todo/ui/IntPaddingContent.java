package app.todo.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.Composer;
import runtime.ComposerKt;

public final class IntPaddingContent implements Function2 {
    public final int paddingStart;
    public final int paddingTop;
    public final int paddingEnd;
    public final int paddingBottom;

    /**
     * The fifth argument is accepted but not stored.
     */
    public IntPaddingContent(int paddingStart, int paddingTop, int paddingEnd, int paddingBottom, int unused) {
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.paddingBottom = paddingBottom;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Flags come from the constant 1 rather than changedArg, so the caller's change bits are
        // not passed on to CategoryChips.
        int changed = ComposerKt.updateChangedFlags(1);
        TodoComponents.CategoryChips(paddingStart, paddingTop, paddingEnd, paddingBottom, composer, changed);
        return Unit.INSTANCE;
    }
}
