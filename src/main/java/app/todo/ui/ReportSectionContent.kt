/*
 * Renders a "tomorrow" forecast from task and event lists. Kind 0 produces the bare body and any
 * other kind wraps that body in a titled section card. The body shows a caption when both lists
 * are empty. Otherwise it shows a count summary and at most three rows of each list. For example,
 * 5 tasks and 2 events give "明天有 5 项任务到期、2 个日程", then 3 task rows and 2 event rows.
 */
package app.todo.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.example.anpaandroid.data.model.Event
import com.example.anpaandroid.data.model.Todo
import theme.AppColors as ColorScheme

 class ReportSectionContent(tasks: List<Todo>, events: List<Event>, onTaskClick: (Todo) -> Unit, kind: Int) { val content: @Composable (Any) -> Unit = @Composable { _ -> when (kind) {
    0 -> {
                    if (tasks.isEmpty() && events.isEmpty()) {
                         // 调用公共组件
                        TodoAnalysisUi.CaptionText(text = "明天暂无安排")
                    } else {
                         // 统计信息
                        val summaryText = "明天有 ${tasks.size} 项任务到期、${events.size} 个日程"
                        Text(
                            text = summaryText,
                            fontSize = 12.sp,
                            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
                        )
                        
                        // 列表展示
                        tasks.take(3).forEach { task ->
                            TodoAnalysisUi.TodoRow(task, ColorScheme.secondaryText) { onTaskClick(task) }
                        }
                        // Events are listed after tasks and capped separately, so up to six rows
                        // appear.
                        events.take(3).forEach { event ->
                            TodoAnalysisUi.EventRow(event)
                        }
                    }
                }
    else -> {
                // 调用公共组件 (SectionCard + Content)
                TodoAnalysisUi.SectionCard(
                    title = "明日预告",
                    icon = CategoryComposables.forecastIcon(),
                    iconColor = ColorScheme.secondaryText
                ) {
                    // The card body is built from a kind-0 instance with the same inputs. The
                    // card's receiver scope is passed only because content requires an argument,
                    // which it ignores.
                    ReportSectionContent(tasks, events, onTaskClick, 0).content(this)
                }
            }
} } }
