package app.todo.ui

import android.content.Intent
import android.net.Uri
import com.example.anpaandroid.Device
import com.example.anpaandroid.MainActivity
import com.example.anpaandroid.Screen
import com.example.anpaandroid.data.local.AnpaDatabase
import com.example.anpaandroid.data.settings.AppSettings
import com.example.anpaandroid.data.user.BmobService
import com.example.anpaandroid.data.user.BmobUser
import com.example.anpaandroid.data.user.UserMemoryManager
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import standin.gateway.GatewayStandIn
import standin.gateway.MicrophoneHost
import standin.keystore.AndroidKeyStoreStandIn

/** The AI jobs beyond plain text, from the app's start: goal splitting, voice, image. */
@RunWith(RobolectricTestRunner::class)
class AiMoreJobsFlowTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val db get() = AnpaDatabase.getDatabase(app)

    @Before
    fun setUp() {
        GatewayStandIn.startIfAsked()
        AndroidKeyStoreStandIn.install()
        Device.online()
        // With consent already stored, tapping 记录这件事 sends the sentence on at once instead of
        // showing the consent dialog.
        AppSettings.getInstance(app).setAIPrivacyConsentGiven(true)
    }

    /** A signed-in lifetime member (set by code: the account server is not part of these jobs). */
    private fun signInAsPro() {
        // The private backing field is opened by reflection; the cast below assumes it holds a
        // MutableStateFlow<BmobUser?>, and setting its value makes every collector see this user
        // as signed in.
        val field = BmobService::class.java.getDeclaredField("_currentUser").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        (field.get(BmobService.getInstance(app)) as MutableStateFlow<BmobUser?>).value =
            BmobUser(objectId = "u1", username = "pro", isPro = true, proType = "lifetime")
    }

    /** Lets the app's threads and the stand-ins answer: the UI settles until [done] holds (up to 20 s). */
    private fun waitFor(what: String, done: () -> Boolean) {
        // The deadline is 20 000 ms of wall time; check throws IllegalStateException naming the
        // awaited thing and listing the visible texts.
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; screen: ${Screen.texts()}" }
            Screen.settle()
        }
    }

    private fun openSheetWith(text: String): MainActivity {
        // The title is URL-encoded so Chinese text and punctuation such as 、 survive the query
        // string and arrive in the sheet unchanged.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("anpai://create?title=" + Uri.encode(text)))
        // setup() takes the activity through create, start and resume before it is returned.
        val activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        Screen.settle()
        return activity
    }

    /**
     * first() takes the flow's current list, so each call is a fresh snapshot of the table.
     */
    private fun todos() = runBlocking { db.todoDao().getAllTodos().first() }

    @Test
    fun inDivergentModeAProUsersGoalIsSplitIntoTodos() {
        AppSettings.getInstance(app).setDivergentModeEnabled(true)
        signInAsPro()
        openSheetWith("打包、搬家和退租")
        // The hint text shows the sheet is in goal-splitting mode before anything is sent.
        assertTrue(Screen.texts().toString(), "输入一个目标，AI会帮你拆解为多个可执行的待办任务" in Screen.texts())
        Screen.tap("记录这件事")
        waitFor("the goal's todos") { todos().size >= 6 }
        val titles = todos().map { it.title }
        assertTrue(titles.toString(), titles.containsAll(listOf("打包", "搬家", "退租")))
        assertTrue(todos().all { it.dueDate!! > LocalDate.now() && it.reminderDate != null })
        assertEquals(2, todos().single { it.title.startsWith("明确目标") }.subTasks.size)
        assertTrue(GatewayStandIn.calls.contains("/chat"))
    }

    @Test
    fun whatTheUserToldTheAiMemoryGoesWithTheSentence() {
        // The note is stored before the sheet opens, so it is in place when the sentence is sent.
        UserMemoryManager.getInstance(app).setUserNotes("我一般 6 点起床")
        openSheetWith("明天早上跑步")
        Screen.tap("记录这件事")
        waitFor("the todo") { todos().isNotEmpty() }
        // At the hour the memory gives, reminded the AI result's 10 minutes before.
        assertEquals(LocalDate.now().plusDays(1).atTime(5, 50), todos().single().reminderDate)
    }

    @Test
    fun aSpokenSentenceIsRecognizedThenPreviewedAndAdded() {
        // The first tap asks for the microphone, which the person allows; the second records.
        MicrophoneHost.install(allowed = false)
        Device.answerPermissions()
        // The phrase is queued first, so it is what the second tap on 语音输入 records.
        MicrophoneHost.say("明天上午10点开会")
        // An empty title opens the sheet with nothing typed.
        openSheetWith("")
        Screen.tap("语音输入")
        Screen.tap("语音输入")
        waitFor("the preview") { "确认添加" in Screen.texts() }
        assertTrue(Screen.texts().toString(), "开会" in Screen.texts())
        Screen.tap("确认添加")
        // Waits for the event row itself, since the preview is shown before anything is saved.
        waitFor("the event") { runBlocking { db.eventDao().getAllEvents().first() }.any { it.title == "开会" } }
        val event = runBlocking { db.eventDao().getAllEvents().first() }.single { it.title == "开会" }
        assertEquals(LocalDate.now().plusDays(1), event.date)
        assertEquals(java.time.LocalTime.of(10, 0), event.startTime)
        assertTrue(GatewayStandIn.calls.contains("/asr/ticket"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aProUsersPictureGoesToTheGatewayWithItsNoteAndBecomesItems() {
        signInAsPro()
        // A photo in the app's cache, which the system picker hands back.
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(640, 480, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg",
            java.io.File(app.cacheDir, "bill.jpg"))
        // The prefilled sentence goes along with the picture as its note.
        val activity = openSheetWith("后天上午9点交物业费")
        Screen.tap("截图智能识别")
        Device.pickFile(activity, "bill.jpg")
        Screen.tap("开始识别")
        waitFor("the item") { todos().any { it.title == "交物业费" } }
        // 后天 resolves to two days after today.
        assertEquals(LocalDate.now().plusDays(2), todos().single { it.title == "交物业费" }.dueDate)
    }
}
