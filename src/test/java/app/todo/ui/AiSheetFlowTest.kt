/*
 * Starts the app on the AI input sheet without stored consent, so sending a sentence always brings
 * up the consent dialog. Each test then either agrees or declines and checks what reaches the Room
 * database. send does all of the setup itself, since there is no @Before. waitUntil polls with
 * real sleeps because the gateway answers on other threads.
 */
package app.todo.ui

import android.content.Intent
import android.net.Uri
import com.example.anpaandroid.Device
import com.example.anpaandroid.MainActivity
import com.example.anpaandroid.Screen
import com.example.anpaandroid.data.local.AnpaDatabase
import com.example.anpaandroid.data.settings.AppSettings
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.gateway.GatewayStandIn
import standin.keystore.AndroidKeyStoreStandIn

/** A new user types a sentence into the AI input sheet, gives the AI consent (or not), and gets its items. */
@RunWith(RobolectricTestRunner::class)
class AiSheetFlowTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val db get() = AnpaDatabase.getDatabase(app)
    private fun events() = runBlocking { db.eventDao().getAllEvents().first() }
    private fun todos() = runBlocking { db.todoDao().getAllTodos().first() }

    /** Lets real time pass for the gateway's answer, however slow the machine. */
    private fun waitUntil(done: () -> Boolean) = repeat(300) { if (!done()) { Thread.sleep(50); Screen.settle() } }

    /** Starts the app on the sheet holding [text], online, and sends it: the consent is asked for. */
    private fun send(text: String) {
        GatewayStandIn.startIfAsked()
        AndroidKeyStoreStandIn.install()
        Device.online()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("anpai://create?title=" + Uri.encode(text)))
        Robolectric.buildActivity(MainActivity::class.java, link).setup()
        Screen.settle()
        Screen.tap("记录这件事")
        // Consent was never given, so the dialog must be showing before any test goes on.
        assertTrue(Screen.texts().toString(), "同意并继续" in Screen.texts())
    }

    @Test
    fun aSentenceInTheSheetAsksForConsentThenBecomesItems() {
        send("明天下午3点开会，周五交报告")
        Screen.tap("同意并继续")
        waitUntil { events().any { it.title == "开会" } && todos().any { it.title == "交报告" } }
        assertTrue(todos().toString(), todos().any { it.title == "交报告" })
        val event = events().single { it.title == "开会" }
        assertEquals(LocalDate.now().plusDays(1), event.date)
        // 明天下午3点 resolves to tomorrow at 15:00.
        assertEquals(LocalTime.of(15, 0), event.startTime)
    }

    @Test
    fun inDivergentModeTheConsentRerunsTheGoalIntoItsProCheck() {
        AppSettings.getInstance(app).setDivergentModeEnabled(true)
        send("打包、搬家和退租")
        Screen.tap("同意并继续")
        Screen.waitFor("将目标自动拆解为多个可执行待办")
        assertTrue(todos().isEmpty())
    }

    @Test
    fun aDeclinedSentenceIsParsedLocallyOnceAndALaterConsentRerunsOnlyTheWeeklyFocus() {
        send("买牛奶")
        Screen.tap("暂不使用")
        waitUntil { todos().isNotEmpty() }
        Screen.tap("菜单")
        Screen.tap("数据统计")
        Screen.tap("生成建议")
        Screen.tap("同意并继续")
        Screen.waitFor("重新生成")
        assertEquals(listOf("买牛奶"), todos().map { it.title })
    }
}
