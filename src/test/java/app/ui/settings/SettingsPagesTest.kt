/*
 * Drives the settings tab's pages through MainActivity under Robolectric, tapping rows by their
 * visible text through Screen and asserting on the texts then shown. Each test opens the app with
 * openSettings, then taps into one page. waitFor polls the screen because page content arrives
 * after coroutines and database reads finish. The update test points the app at a local release
 * server through the anpa.update.url system property and waits on AppUpdateManager's scope. The
 * reminder test calls Device.start first so WorkManager exists when a switch schedules work.
 */
package app.ui.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.update.AppUpdateManager
import app.update.ReleaseUpdater
import com.example.anpaandroid.Device
import com.example.anpaandroid.MainActivity
import com.example.anpaandroid.Screen
import com.example.anpaandroid.data.local.AnpaDatabase
import com.example.anpaandroid.data.model.TaskCategory
import com.example.anpaandroid.data.model.Todo
import com.example.anpaandroid.data.settings.AppSettings
import java.nio.file.Files
import java.time.LocalDate
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import standin.keystore.AndroidKeyStoreStandIn
import standin.release.ReleaseServerStandIn

/** The settings tab's pages as a person opens them from 设置 and uses them. */
@RunWith(RobolectricTestRunner::class)
// Tall enough that each page shows all its rows at once (a lazy list composes only what is on screen).
@Config(qualifiers = "w411dp-h1800dp-xxhdpi")
class SettingsPagesTest {
    /**
     * The application context, through which the test reaches the same database and AppSettings
     * singletons the app reads.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun openSettings(vararg rows: String): Activity {
        // Installed before the activity is built, so it is in place from the activity's first
        // creation in setup().
        AndroidKeyStoreStandIn.install()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screen.settle()
        // Taps go in order: the tab first, then each row in rows, each on the page the previous
        // tap opened.
        Screen.tap("设置")
        rows.forEach(Screen::tap)
        return activity
    }

    private fun waitFor(vararg texts: String) {
        // Up to 50 rounds 100 ms apart, about five seconds plus settle time. It returns as soon as
        // every wanted text is on screen at once.
        repeat(50) {
            Screen.settle()
            if (Screen.texts().containsAll(texts.toList())) return
            Thread.sleep(100)
        }
        // Repeats the condition after the timeout so that the failure message carries the texts
        // actually shown.
        assertTrue("timed out; screen: ${Screen.texts()}", Screen.texts().containsAll(texts.toList()))
    }

    @Test
    fun aiMemoryReanalysesTheTodosIntoHoursAndTopCategories() {
        openSettings("AI 记忆")
        waitFor("起床时间", "07:00", "22:00")
        assertFalse(Screen.texts().contains("常用分类"))
        runBlocking {
            val dao = AnpaDatabase.getDatabase(context).todoDao()
            val day = LocalDate.of(2026, 12, 1)
            listOf(6 to TaskCategory.WORK, 6 to TaskCategory.WORK, 14 to TaskCategory.WORK, 21 to TaskCategory.HEALTH, 21 to TaskCategory.NONE)
                .forEach { (hour, category) -> dao.insertTodo(Todo(title = "t$hour", reminderDate = day.atTime(hour, 0), category = category.value)) }
        }
        Screen.tap("重新分析")
        waitFor("06:00", "14:00", "21:00", "常用分类", "工作", "3 次", "健康", "1 次")
    }

    @Test
    fun helpCenterAnswersAndSendsFeedbackByMail() {
        val activity = openSettings("帮助中心")
        waitFor("欢迎使用 Anpa", "如何创建任务", "常见问题", "没有收到提醒？")
        Screen.tap("发送反馈")
        // Robolectric records the started intent rather than opening a mail app, so the test reads
        // it from the activity's shadow.
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:feedback@mail.example", mail.data.toString())
    }

    @Test
    fun quickStartShowsTheStepsAndBackReturnsToTheList() {
        openSettings("快速入门")
        waitFor("1. 输入你的任务", "4. 管理你的时间", "试试这些输入")
        Screen.tap("返回")
        waitFor("帮助与支持", "关于 Anpa")
    }

    @Test
    fun aboutShowsTheVersionAndChecksForUpdates() {
        // The property is set before the activity exists and is cleared in finally, so later tests
        // do not inherit the server's URL.
        val releases = ReleaseServerStandIn.start(Files.createTempDirectory("releases").toFile())
        System.setProperty("anpa.update.url", releases.manifestUrl)
        try {
            // Version 1.0 with code 1 matches the version the page shows, so the first check
            // reports being up to date.
            releases.publish("1.0", 1)
            openSettings("关于 Anpa")
            waitFor("版本 1.0")
            checkUpdate()
            assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast())
            releases.publish("1.1", 2)
            // Clearing the cached manifest forces a refetch. Otherwise the cache, which
            // AppUpdateTest shows lasting five minutes, would answer with 1.0 again.
            ReleaseUpdater.cachedManifest = null
            checkUpdate()
            assertEquals("新版本 v1.1 已发布，是否下载更新？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        } finally {
            releases.stop()
            System.clearProperty("anpa.update.url")
        }
    }

    /** Taps 检查更新 and waits for the check (network on IO, then the result on Main). */
    private fun checkUpdate() {
        Screen.tap("检查更新")
        // The scope's Job is the parent of every coroutine launched in it, so its children show
        // whether the check is still running.
        val job = AppUpdateManager.scope.coroutineContext[Job]!!
        // Up to 150 frames 20 ms apart, about three seconds. The last frame after the loop
        // delivers a result posted to Main even on timeout.
        repeat(150) {
            Screen.frame()
            if (job.children.none { it.isActive }) return
            Thread.sleep(20)
        }
        Screen.frame()
    }

    @Test
    fun reminderSwitchesAreTappedByTheirRowTexts() {
        // Must come before the activity so that WorkManager is initialized when the switch is
        // flipped.
        Device.start() // the morning summary's switch schedules its worker
        openSettings("任务与提醒")
        val settings = AppSettings.getInstance(context)
        Screen.tap("闹钟强提醒")
        // Asserted right after the tap with no waiting, so each switch's value is expected to
        // change during the tap itself.
        assertTrue(settings.alarmModeEnabled.value)
        Screen.tap("早间任务提醒")
        assertTrue(settings.morningReminderEnabled.value)
        // Waits for the time row before going on to the next switch.
        waitFor("早间提醒时间")
        Screen.tap("显示已完成的待办")
        assertTrue(settings.showCompletedTodos.value)
    }
}
