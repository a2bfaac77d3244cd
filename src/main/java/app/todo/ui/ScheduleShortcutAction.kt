/*
 * Picks a new time for a one-tap reschedule and passes it, with a confirmation message, to
 * onScheduled when invoked.
 */
package app.todo.ui

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

/**
 * 快捷改期操作：kind 为 0 时放到今天，其他值延后到明天
 */
class ScheduleShortcutAction(
    val onScheduled: (LocalDateTime, String) -> Unit,
    val kind: Int
): () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val now = LocalDateTime.now()
                // 今天 18:00 已过时改为一小时后
                var target = LocalDateTime.of(now.toLocalDate(), LocalTime.of(18, 0))
                // isAfter is strict, so at 18:00 exactly the target becomes 19:00. At 23:30 it
                // becomes 00:30 of the next day while the message still says today.
                if (!target.isAfter(now)) {
                    target = now.plusHours(1)
                }
                onScheduled(target, "已放到今天")
            }

            else -> {
                // Any kind other than 0, including negative values, lands on 09:00 tomorrow in the
                // system's local time.
                val target = LocalDateTime.of(LocalDate.now().plusDays(1), LocalTime.of(9, 0))
                onScheduled(target, "已延后到明天")
            }
        }
    }
}
