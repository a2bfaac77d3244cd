package app.todo.actions

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.example.anpaandroid.data.ai.AIParseService
import com.example.anpaandroid.data.ai.AIService
import com.example.anpaandroid.data.ai.UserDataSummary
import com.example.anpaandroid.data.model.AnpaItemType
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.temporal.TemporalAdjusters
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.gateway.GatewayStandIn
import standin.keystore.AndroidKeyStoreStandIn

/** The AI jobs of the home screen, through HomeViewModel, AIService and the stand-in gateway. */
@RunWith(RobolectricTestRunner::class)
class AiJobsTest {
    private lateinit var vm: HomeViewModel

    @Before
    fun setUp() {
        GatewayStandIn.startIfAsked()
        AndroidKeyStoreStandIn.install()
        vm = HomeViewModel(ApplicationProvider.getApplicationContext<Application>())
        // Consent is given and confirm-before-create is turned off, so parseTask saves at once.
        // Tests that need the other behaviour switch these back before parsing.
        vm.appSettings.setAIPrivacyConsentGiven(true)
        vm.appSettings.setConfirmBeforeCreate(false)
    }

    private fun waitUntil(what: String, condition: () -> Boolean) {
        // The limit is sixty seconds because the gateway round trip runs off the main thread. The
        // failure message includes the current uiState.
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; uiState=${vm.uiState.value}" }
            // Idling the main looper for 10 ms runs posted work such as state updates. The sleep
            // gives background threads time to progress.
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    /**
     * first() takes the repository flow's current list as a snapshot.
     */
    private fun todos() = runBlocking { vm.todoRepository.getAllTodos().first() }
    private fun events() = runBlocking { vm.eventRepository.getAllEvents().first() }

    @Test
    fun aSentenceBecomesOneItemPerClause() {
        vm.parseTask("明天下午3点到4点开评审会，周五交季度报告")
        waitUntil("two items") { vm.uiState.value.message?.startsWith("已创建") == true }
        val tomorrow = LocalDate.now().plusDays(1)
        val event = events().single { it.title == "开评审会" }
        assertEquals(tomorrow, event.date)
        assertEquals(LocalTime.of(15, 0), event.startTime)
        assertEquals(LocalTime.of(16, 0), event.endTime)
        val friday = LocalDate.now().with(TemporalAdjusters.nextOrSame(DayOfWeek.FRIDAY))
        assertEquals(friday, todos().single { it.title == "交季度报告" }.dueDate)
        // Both a device session exchange and a plan request must have reached the gateway.
        assertTrue(GatewayStandIn.calls.containsAll(listOf("/session/exchange-device", "/plan")))
    }

    @Test
    fun withConfirmBeforeCreateEachItemWaitsForItsEditedConfirmation() {
        vm.appSettings.setConfirmBeforeCreate(true)
        vm.parseTask("后天买牛奶、取快递")
        // Drafts come one at a time, and nothing is saved while the first waits.
        waitUntil("first draft") { vm.pendingTodoDraft.value != null }
        assertTrue(todos().none { it.title == "买牛奶" })
        vm.confirmPendingDraft(vm.pendingTodoDraft.value!!.copy(title = "买两盒牛奶"))
        assertEquals("取快递", vm.pendingTodoDraft.value?.title)
        vm.dismissPendingDraft()
        assertNull(vm.pendingTodoDraft.value)
        waitUntil("saved draft") { todos().any { it.title == "买两盒牛奶" } }
        assertEquals(LocalDate.now().plusDays(2), todos().single { it.title == "买两盒牛奶" }.dueDate)
        assertTrue(todos().none { it.title == "取快递" })
    }

    @Test
    fun withoutConsentNothingIsSentAndTheConsentIsAskedFor() {
        vm.appSettings.setAIPrivacyConsentGiven(false)
        // The call count is taken first, so an equal count afterwards shows that no gateway
        // request was made.
        val before = GatewayStandIn.calls.size
        vm.parseTask("明天打电话给房东")
        waitUntil("consent request") { vm.uiState.value.message != null }
        // Here the message carries a key for the consent prompt, not display text.
        assertEquals("AI_PRIVACY_CONSENT_REQUIRED", vm.uiState.value.message)
        assertEquals(before, GatewayStandIn.calls.size)
        assertTrue(todos().none { it.title.contains("房东") })
    }

    @Test
    fun afterTheDailyFreeCallsTheQuotaDialogLeadsToTheLocalParser() {
        var calls = 0
        // Spends the free quota by parsing until canUseAI is false. Each round waits for the added
        // message, then resets uiState so the next wait needs a new message.
        while (vm.proFeatureManager.canUseAI()) {
            vm.parseTask("记得浇花第${++calls}次")
            waitUntil("call $calls") { vm.uiState.value.message?.startsWith("已添加") == true }
            vm.resetUiState()
        }
        assertTrue(calls <= 5)
        assertEquals(0, vm.proFeatureManager.remainingAICount.value)
        vm.parseTask("明天上午9点去体检")
        // With no calls left, parseTask sets quotaExceeded instead of sending.
        // parseWithLocalParser then makes the event locally, tomorrow at 09:00.
        waitUntil("quota") { vm.uiState.value.quotaExceeded }
        vm.parseWithLocalParser("明天上午9点去体检")
        waitUntil("local item") { vm.uiState.value.message != null }
        val event = events().single { it.date == LocalDate.now().plusDays(1) && it.title.contains("体检") }
        assertEquals(LocalTime.of(9, 0), event.startTime)
    }

    @Test
    fun whenTheGatewayGivesNothingTheOfflineParserMakesTheItem() {
        val gateway = System.getProperty(GatewayStandIn.URL_PROPERTY)
        // Points the gateway URL at a local address where no gateway answers, so the call fails
        // and the offline parser takes over. finally restores the property so later tests reach
        // the gateway again.
        System.setProperty(GatewayStandIn.URL_PROPERTY, "http://127.0.0.1:9/v1/anpai")
        try {
            vm.parseTask("后天整理书架")
            waitUntil("local item") { vm.uiState.value.message != null }
        } finally {
            System.setProperty(GatewayStandIn.URL_PROPERTY, gateway)
        }
        assertEquals(LocalDate.now().plusDays(2), todos().single { it.title == "整理书架" }.dueDate)
    }

    @Test
    fun insightsAreBuiltFromTheTaskNumbers() {
        val insight = runBlocking {
            AIService.getInstance().generateInsights(UserDataSummary(totalTasks = 8, completedTasks = 6, pendingTasks = 2, overdueTasks = 1))
        }
        // Six of eight completed is 75%. The one overdue task must appear in a suggestion.
        assertEquals("共 8 个任务，已完成 6 个（75%），还有 2 个待办", insight.coreInsight)
        assertTrue(insight.improvementSuggestions.toString(), insight.improvementSuggestions.any { it.contains("1 个已过期") })
    }

    @Test
    fun aiAnswerCleaningAndTimeRules() {
        // The answer wraps its JSON in a think block and a json code fence, and both must be
        // stripped. The entry with an empty title is dropped, which leaves two tasks.
        val answer = "<think>{\"draft\":1}</think>```json\n{\"results\":[" +
            "{\"type\":\"event\",\"title\":\"晨会\",\"time\":\"2026年01月06日 00:00\",\"endtime\":\"2026年01月06日 01:00\",\"timeExplicit\":true}," +
            "{\"type\":\"event\",\"title\":\"交房租\",\"time\":\"2026年1月6日 10:00\",\"timeExplicit\":false,\"confidence\":\"medium\"}," +
            "{\"type\":\"todo\",\"title\":\"\"}]}\n```"
        val result = AIService.getInstance().parseMultiTaskFromJson(answer)
        assertEquals(listOf("晨会", "交房租"), result.tasks.map { it.title })
        // Moved from midnight to nine, it keeps its hour.
        assertEquals(LocalTime.of(9, 0) to LocalTime.of(10, 0), result.tasks[0].startTime to result.tasks[0].endTime)
        result.tasks[1].let {
            assertEquals(LocalDate.of(2026, 1, 6), it.date)
            assertNull(it.startTime)
            assertTrue(!it.isEvent)
        }
    }

    @Test
    fun localParserWords() {
        val parser = AIParseService()
        val today = LocalDate.now()
        parser.parse("明天下午3点半开会").let {
            assertEquals(AnpaItemType.EVENT, it.type)
            assertEquals(today.plusDays(1), it.date)
            assertEquals(LocalTime.of(15, 30), it.startTime)
        }
        parser.parse("大后天交电费").let {
            assertEquals(AnpaItemType.TODO, it.type)
            assertEquals(today.plusDays(3), it.date)
            assertNull(it.startTime)
        }
        // Only asserts that some date is found for the next-week weekday form.
        assertNotNull(parser.parse("下周三 10:00 面试").date)
        // A range of two times is today's; noon's hours and the 时-分 form are times of day.
        assertEquals(today, parser.parse("14:00-15:30 开会").date)
        assertEquals(LocalTime.of(13, 0), parser.parse("中午1点吃饭").startTime)
        assertEquals(LocalTime.of(15, 30), parser.parse("15时30分体检").startTime)
    }
}
