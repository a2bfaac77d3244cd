package app.todo.ui;

import com.example.anpaandroid.data.model.Todo;

public final class TodoSheetInvoker implements ob.e {
    public final int kind;
    public final Object target;
    public final long hashSeed;
    public final Object extra;

    public TodoSheetInvoker(Object target, long hashSeed, Object extra, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.hashSeed = hashSeed;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.kind) {
            case 0:
                Todo todo = (Todo) this.target;
                ob.a_2 action = (ob.a_2) this.extra;
                o0.p_2 composer = (o0.p_2) composerArg;
                // This branch passes a fixed 49 through o0.d_2.a0, while the other branch passes
                // 391.
                TodoAnalysisUi.TodoRow(todo, this.hashSeed, action, composer, o0.d_2.a0(49));
                return bb.p_2.a;
            default:
                Object rawIcon = this.target;
                n1.f_2 icon = (n1.f_2) rawIcon;
                Object rawText = this.extra;
                o0.p_2 composer2 = (o0.p_2) composerArg;
                TodoAnalysisUi.InsightText(icon, this.hashSeed, (String) rawText, composer2, o0.d_2.a0(391));
                return bb.p_2.a;
        }
    }
}
