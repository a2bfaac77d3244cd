package calendar

import com.example.anpaandroid.data.model.Todo
import com.example.anpaandroid.data.model.UnifiedEvent
import components.eventSegmentForDate
import java.time.LocalDate

/**
 * kind 0, 1: イベントの指定日での区間を返す。
 * それ以外: 期日が指定日より前でない Todo なら true。
 */
class EventDateFilter(
    val date: LocalDate,
    val kind: Int,
) : Function1<Any?, Any?> {
    override operator fun invoke(item: Any?): Any? = when (kind) {
        0 ->
            eventSegmentForDate(item as UnifiedEvent, date)
        1 ->
            eventSegmentForDate(item as UnifiedEvent, date)
        else ->
            (item as Todo).dueDate?.isBefore(date) != true
    }
}
