/*
 * Renders a date header whose look depends on kind. Kind 0 shows a navigator that moves dateState
 * by one day or jumps back to the reference date. Any other kind shows an add-event button that
 * resets dateState to that date.
 */
package app.todo.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

 class DateHeaderContent(kind: Int, dateState: MutableState<LocalDate>, date: LocalDate) { val content: @Composable (Any) -> Unit = @Composable { _ -> when (kind) {
    0 -> {
                // EEEE with the Chinese locale gives the full weekday, so a date can read like
                // "3月5日 星期二".
                val dateStr = dateState.value.format(
                    DateTimeFormatter.ofPattern("M月d日 EEEE", Locale.CHINESE)
                )
                // "Today" here means equal to the date passed to the constructor, not the system
                // clock.
                val isToday = dateState.value == date

                // 调用公共组件 (带日期导航样式)
                TodoAnalysisUi.DateNavigator(
                    date = dateStr,
                    isToday = isToday,
                    todayText = "今天",
                    onPreviousClick = { dateState.value = dateState.value.minusDays(1) },
                    onNextClick = { dateState.value = dateState.value.plusDays(1) },
                    onTodayClick = { dateState.value = date }
                )
            }
    else -> {
                 ScheduleComponents.AddEventButton(
                    onAddEvent = { dateState.value = date }
                )
            }
} } }
