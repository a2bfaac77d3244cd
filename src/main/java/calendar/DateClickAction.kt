/*
 * Wraps a date and a callback; invoking it passes the date, which must be non-null, to the
 * callback.
 */
package calendar

import java.time.LocalDate

class DateClickAction(val onDateSelected: ob.c_2, val date: LocalDate?, val kind: Int) : ob.a_2 {
    override fun invoke(): Any {
        this.onDateSelected.invoke(this.date!!)
        return bb.p_2.a
    }
}
