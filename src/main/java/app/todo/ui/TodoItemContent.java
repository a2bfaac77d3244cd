package app.todo.ui;

public final class TodoItemContent implements ob.e {
    public final String title;
    public final n1.f_2 source;
    public final long id;
    public final w0.a_2 style;
    public final int flags;

    public TodoItemContent(String title, n1.f_2 source, long id, w0.a_2 style, int flags) {
        this.title = title;
        this.source = source;
        this.id = id;
        this.style = style;
        this.flags = flags;
    }

    /**
     * The fields go straight to SectionCard. flags gets bit 0 set first (6 becomes 7, 7 stays 7)
     * and is then wrapped by o0.d_2.a0.
     */
    @Override
    public final Object invoke(Object composerArg, Object changed) {
        o0.p_2 composer = (o0.p_2) composerArg;
        TodoAnalysisUi.SectionCard(this.title, this.source, this.id, this.style, composer, o0.d_2.a0(this.flags | 1));
        return bb.p_2.a;
    }
}
