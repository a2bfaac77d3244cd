package app.todo.ui

import app.todo.actions.TodoMutationJob
import com.example.anpaandroid.Device
import com.example.anpaandroid.Screen
import com.example.anpaandroid.data.model.Todo
import com.example.anpaandroid.data.settings.AppSettings
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.gateway.GatewayStandIn

/** The todo tab menu's AI screens, from the app's start: AI洞察 and 数据统计 (the week's report and its 下周焦点). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AiReportScreensTest : TodoTabTest() {
    @Before
    fun launch() {
        GatewayStandIn.startIfAsked()
        Device.online()
        start()
        AppSettings.getInstance(context).setAIPrivacyConsentGiven(true)
    }

    @Test
    fun insightsAreGeneratedFromTheTaskStatistics() {
        runBlocking { TodoMutationJob(2, viewModel, Todo(title = "做完的", isCompleted = true)).run() }
        add(Todo(title = "待做的"))
        Screen.tap("菜单")
        Screen.tap("AI洞察")
        Screen.tap("生成 AI 洞察")
        // Two tasks with one completed gives 50%.
        waitFor("the insight") { "共 2 个任务，已完成 1 个（50%），还有 1 个待办" in Screen.texts() }
        assertTrue(Screen.texts().toString(), "效率亮点" in Screen.texts() && "重新分析" in Screen.texts())
    }

    @Test
    fun theStatisticsWeeklyFocusIsAskedOfTheAiFromTheWeeksTodos() {
        val today = LocalDate.now()
        // TemporalAdjusters.next is strictly after today, so on a Monday it gives the following
        // Monday, and 交季度报告 always falls due in next week.
        val nextMonday = today.with(TemporalAdjusters.next(DayOfWeek.MONDAY))
        runBlocking { TodoMutationJob(2, viewModel, Todo(title = "已交的表", dueDate = today, isCompleted = true)).run() }
        add(Todo(title = "整理发票", dueDate = today), Todo(title = "交季度报告", dueDate = nextMonday.plusDays(2), priority = 2))
        Screen.tap("菜单")
        Screen.tap("数据统计")
        Screen.waitFor("下周焦点")
        // This week 已交的表 and 整理发票 are due, with one of them done, giving 50%; the open one, 整理发票,
        // is the single 滞留 item.
        assertTrue(Screen.texts().toString(), Screen.texts().containsAll(listOf("50%", "本周到期 2 项，完成 1 项", "滞留项 · 1",
            "下周有 1 项任务到期，建议优先处理「交季度报告」")))
        Screen.tap("生成建议")
        waitFor("the weekly focus") { "下周先完成「交季度报告」，顺手清掉滞留的「整理发票」" in Screen.texts() }
        assertTrue(Screen.texts().toString(), "重新生成" in Screen.texts())
    }
}
