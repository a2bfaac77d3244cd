package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.viewModel
import app.todo.actions.HomeViewModel
import app.todo.ui.CompletionRateSection
import app.todo.ui.PendingTodoSection
import app.todo.ui.ReportFocusContent
import app.todo.ui.weeklyFocusCoroutine
import com.example.anpaandroid.data.model.Todo
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import kotlinx.coroutines.launch

/**
 * 数据统计（待办页菜单“数据统计”）: the week's report from the todos: 本周完成率 of the todos due this
 * week, 滞留项 (due this week, not done) and 下周焦点 (the todos due next week), whose 生成建议 asks
 * the AI for the focus (WeeklyFocusCoroutine, started as LoadTodosAction starts it). [events] are
 * the caller's events; the report draws none of them.
 */
@Composable
fun TodoStatsScreen(todos: List<*>, events: List<*>, onBack: () -> Unit, viewModel: HomeViewModel = viewModel()) {
    // The week starts on Monday: on a Wednesday, monday is two days back; on a Monday it is today.
    val today = LocalDate.now()
    val monday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
    val dated = todos.filterIsInstance<Todo>().filter { it.dueDate != null }
    val dueThisWeek = dated.filter { !it.dueDate!!.isBefore(monday) && it.dueDate!!.isBefore(monday.plusWeeks(1)) }
    val doneThisWeek = dueThisWeek.filter { it.isCompleted }
    val stagnant = ArrayList(dueThisWeek.filter { !it.isCompleted })
    val dueNextWeek = dated.filter { !it.isCompleted && !it.dueDate!!.isBefore(monday.plusWeeks(1)) && it.dueDate!!.isBefore(monday.plusWeeks(2)) }
    // Integer division truncates: 2 of 3 done gives 200 / 3 = 66. An empty week gives 0 instead of
    // dividing by zero.
    val rate = if (dueThisWeek.isEmpty()) 0 else doneThisWeek.size * 100 / dueThisWeek.size
    val aiEnabled by viewModel.cloudAiEnabled.collectAsState()
    val loading = remember { mutableStateOf(false) }
    val focus = remember { mutableStateOf<String?>(null) }
    val aiUnavailable = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    Dialog(onDismissRequest = onBack, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(20.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                item {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        IconButton(onClick = onBack) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
                        }
                        Text("数据统计", fontSize = 22.sp, fontWeight = FontWeight.Bold)
                    }
                }
                // Both section calls return composable lambdas, which the trailing () runs at
                // once; PendingTodoSection is given a no-op callback.
                item { CompletionRateSection(rate, dueThisWeek, doneThisWeek.size, 1)() }
                item { PendingTodoSection(stagnant, {}, 1)() }
                item {
                    // Without consent the button asks for it (the home screen's consent dialog).
                    val generate = {
                        loading.value = true
                        aiUnavailable.value = false
                        scope.launch {
                            // (dueCount, the done list, the stagnant list, next week's due todos)
                            weeklyFocusCoroutine(dueThisWeek.size, doneThisWeek, stagnant, dueNextWeek, focus, aiUnavailable, loading)
                        }
                        Unit
                    }
                    // Once the consent is given, the dialog reruns the weekly focus alone.
                    ReportFocusContent(dueNextWeek, aiEnabled, {
                        // This path passes null to runAskingConsent and, in its callback, starts
                        // generation only when requireAiConsent() returns true.
                        viewModel.runAskingConsent(null) { if (viewModel.requireAiConsent()) generate() }
                    }, generate, loading, focus, aiUnavailable)(this)
                }
            }
        }
    }
}
