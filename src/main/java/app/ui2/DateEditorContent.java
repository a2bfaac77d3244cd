/*
 * Defers a call to DatePickers.DatePickerDialog: the constructor stores the date, the confirm and
 * change handlers, the title, the label and two flag ints, and invoke forwards them in the same
 * order.
 */
package app.ui2;

import java.time.LocalDate;

public final class DateEditorContent implements ob.e {
    public final ob.a_2 onConfirm;
    public final int $changed;
    public final int $default;
    public final String title;
    public final ob.c_2 onChange;
    public final String label;
    public final LocalDate date;

    public DateEditorContent(LocalDate date, ob.a_2 onConfirm, ob.c_2 onChange, String title, String label, int changedFlags, int defaultFlags) {
        this.date = date;
        this.onConfirm = onConfirm;
        this.onChange = onChange;
        this.title = title;
        this.label = label;
        this.$changed = changedFlags;
        this.$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object intFlag) {
        o0.p_2 composer_ = (o0.p_2) composer;
        ((Integer) intFlag).intValue();
        // The lowest bit is forced on before o0.d_2.a0, so a stored 4 is passed as 5, while
        // $default is passed unchanged.
        DatePickers.DatePickerDialog(date, onConfirm, onChange, title, label, composer_, o0.d_2.a0(this.$changed | 1), this.$default);
        return bb.p_2.a;
    }
}
