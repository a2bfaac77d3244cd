package app.todo.ui

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.task.parse.parseDivergent
import app.todo.actions.HomeViewModel
import com.example.anpaandroid.data.ai.AIInsightResult
import com.example.anpaandroid.data.model.Event
import com.example.anpaandroid.data.model.Todo
import com.example.anpaandroid.data.model.TodoPriority
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.gateway.GatewayStandIn
import standin.keystore.AndroidKeyStoreStandIn

/** The rules the goal-splitting and insight jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class AiMoreJobsRulesTest {
    @Before
    fun setUp() {
        GatewayStandIn.startIfAsked()
        AndroidKeyStoreStandIn.install()
    }

    @Test
    fun goalSplittingAsksForConsentFirstThenIsForProUsersOnly() {
        val vm = HomeViewModel(ApplicationProvider.getApplicationContext<Application>())
        // The call count is taken first, so only requests made by this test are compared
        // afterwards.
        val before = GatewayStandIn.calls.size
        vm.appSettings.setAIPrivacyConsentGiven(false)
        runBlocking { vm.parseDivergent("学会游泳") }
        assertEquals("AI_PRIVACY_CONSENT_REQUIRED", vm.uiState.value.message)
        vm.appSettings.setAIPrivacyConsentGiven(true)
        runBlocking { vm.parseDivergent("学会游泳") }
        assertEquals("PRO_FEATURE_DIVERGENT", vm.uiState.value.message)
        // An unchanged count shows that both refused calls stopped before any request was sent.
        assertEquals(before, GatewayStandIn.calls.size)
        // The remaining count is still 5 after both refusals.
        assertEquals(5, vm.proFeatureManager.remainingAICount.value)
    }

    @Test
    fun insightsAreAskedForWithTheTaskCountsAndLoadedIntoTheScreensState() {
        // A fixed date keeps every count independent of the day the test runs.
        val today = LocalDate.of(2026, 3, 10)
        val todos = listOf(
            Todo(title = "写周报", isCompleted = true, completedAt = today.minusDays(1).atTime(9, 0), createdAt = today.minusDays(3).atStartOfDay()),
            Todo(title = "交水费", dueDate = today.minusDays(2), priority = TodoPriority.HIGH.value, createdAt = today.minusDays(20).atStartOfDay()),
            Todo(title = "买书", dueDate = today, createdAt = today.minusDays(1).atStartOfDay())
        )
        val events = listOf(Event(title = "例会", date = today.minusDays(1), startTime = LocalTime.of(10, 0)),
            Event(title = "体检", date = today.plusDays(2), startTime = LocalTime.of(8, 0)))
        val summary = userDataSummary(todos, events, today)
        // Total 3, completed 1 (写周报), pending 2, overdue 1 (交水费, due 03-08; 买书 is due today and
        // does not count), high priority 1.
        assertEquals(listOf(3, 1, 2, 1, 1), listOf(summary.totalTasks, summary.completedTasks, summary.pendingTasks, summary.overdueTasks, summary.highPriorityCount))
        // Recent completed 1 (03-09). Recent created 2: 写周报 (03-07) and 买书 (03-09), but not 交水费
        // from 20 days earlier. Upcoming 1 (体检, 03-12). Past 1 (例会, 03-09).
        assertEquals(listOf(1, 2, 1, 1), listOf(summary.recentCompletedTasks, summary.recentCreatedTasks, summary.upcomingEvents, summary.pastEvents))

        val insight = mutableStateOf<AIInsightResult?>(null)
        val message = mutableStateOf<String?>(null)
        val loading = mutableStateOf(true)
        // InsightsLoader is invoked with the runBlocking scope, so the call returns only after the
        // insight and the loading flag are written.
        runBlocking { InsightsLoader(summary, {}, insight, message, loading)(this) }
        assertFalse(loading.value)
        // One completed of three tasks is shown as 33%.
        assertEquals("共 3 个任务，已完成 1 个（33%），还有 2 个待办", insight.value?.coreInsight)
        // Each suggestion carries a count from the summary: 1 overdue, 1 high priority, and 2
        // created against 1 completed in the last 7 days.
        assertEquals(listOf("先处理 1 个已过期的任务", "优先完成 1 个高优先级任务", "近7天新建 2 个、完成 1 个，少接一些新任务"), insight.value?.improvementSuggestions)
    }
}
