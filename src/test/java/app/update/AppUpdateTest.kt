/*
 * Exercises the self-update flow against a local release server. At start, MainActivity checks the
 * manifest and offers a newer build in an AlertDialog. The positive button downloads the APK into
 * cacheDir/updates, and a second positive click opens the system installer on a FileProvider URI.
 * The negative button records the version in AppSettings. Each test gets a fresh server and the
 * anpa.update.url property in @Before, both removed in @After. Because the update work runs on
 * AppUpdateManager.scope, awaitUpdateWork pumps the main looper until that scope's children
 * finish. ReleaseUpdater caches the manifest, so tests clear cachedManifest or age cacheTime
 * before they expect a new release.
 */
package app.update

import com.example.anpaandroid.Screen
import android.app.AlertDialog
import android.content.Intent
import app.todo.actions.UpdateCheckTask
import com.example.anpaandroid.MainActivity
import com.example.anpaandroid.data.settings.AppSettings
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import standin.keystore.AndroidKeyStoreStandIn
import standin.release.ReleaseServerStandIn

// The self-update against the release server stand-in, from the app's start.
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {
    private lateinit var releases: ReleaseServerStandIn

    @Before
    fun serveReleases() {
        AndroidKeyStoreStandIn.install()
        releases = ReleaseServerStandIn.start(Files.createTempDirectory("releases").toFile())
        System.setProperty("anpa.update.url", releases.manifestUrl)
    }

    @After
    fun stopServing() {
        releases.stop()
        System.clearProperty("anpa.update.url")
    }

    /**
     * Waits for the update check the start launches, so the test sees its dialog or toast.
     */
    private fun startApp(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { awaitUpdateWork() }

    /** Runs the main looper until the update coroutines (network on IO, dialogs on Main) are done. */
    private fun awaitUpdateWork() {
        val job = AppUpdateManager.scope.coroutineContext[Job]!!
        // A 15-second deadline bounds the wait. The do-while runs at least one frame before it
        // checks, giving a just-launched check a turn.
        val deadline = System.currentTimeMillis() + 15_000
        do {
            Screen.frame()
            Thread.sleep(20)
        } while (job.children.any { it.isActive } && System.currentTimeMillis() < deadline)
        // One more frame delivers what the last coroutine posted to Main.
        Screen.frame()
    }

    private fun latestDialog(): AlertDialog = ShadowAlertDialog.getLatestAlertDialog()

    private fun click(button: Int) {
        // A click can launch further update work, such as a download, so the click is followed by
        // a wait.
        latestDialog().getButton(button).performClick()
        awaitUpdateWork()
    }

    private fun message(dialog: AlertDialog = latestDialog()) = shadowOf(dialog).message.toString()

    @Test
    fun startOffersTheNewerVersion() {
        // Version 1.1 with code 2 is newer than the installed 1.0 with code 1.
        releases.publish("1.1", 2)
        startApp()
        assertTrue(latestDialog().isShowing)
        assertEquals("发现新版本", shadowOf(latestDialog()).title)
        assertEquals("新版本 v1.1 已发布，是否下载更新？", message())
    }

    @Test
    fun downloadPutsTheServedApkInTheCache() {
        val served = releases.publish("1.1", 2)
        val activity = startApp()
        click(AlertDialog.BUTTON_POSITIVE)
        // The expected file name is built from the published name 1.1 and code 2.
        val file = File(activity.cacheDir, "updates/Anpa-v1.1-release-vc2.apk")
        assertArrayEquals(served.readBytes(), file.readBytes())
        assertEquals("新版本 v1.1 已下载，是否立即安装？", message())
    }

    @Test
    fun installOpensTheSystemInstallerOnTheDownloadedApk() {
        releases.publish("1.1", 2)
        val activity = startApp()
        click(AlertDialog.BUTTON_POSITIVE)
        // The first click downloads the APK. The second answers the install prompt that follows.
        click(AlertDialog.BUTTON_POSITIVE)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("application/vnd.android.package-archive", intent.type)
        assertEquals("content://com.chenxi.anpaandroidreal.fileprovider/updates/Anpa-v1.1-release-vc2.apk", intent.data.toString())
        // Without the read grant the installer could not open the content URI.
        assertTrue(intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun aDismissedVersionIsNotOfferedAgain() {
        releases.publish("1.1", 2)
        val activity = startApp()
        click(AlertDialog.BUTTON_NEGATIVE)
        // Dismissing stores the offered version name.
        assertEquals("1.1", AppSettings.getInstance(activity).dismissedUpdateVersion)
        val offered = latestDialog()
        startApp()
        // The same dialog object stays the latest, so the second start offered nothing new.
        assertSame(offered, latestDialog())
        // A still newer one is offered.
        releases.publish("1.2", 3)
        // Cleared so that the start reads the manifest listing 1.2 instead of the cached one.
        ReleaseUpdater.cachedManifest = null
        startApp()
        assertEquals("新版本 v1.2 已发布，是否下载更新？", message())
    }

    @Test
    fun checkFromSettingsTellsUpToDateNewerOrFailed() {
        // Nothing is served at the start; settings' check then runs as ActionInvoker 21 launches it.
        val context = startApp()
        val settings = AppSettings.getInstance(context)
        val results = ArrayList<ReleaseUpdateCheckResult>()
        fun check() {
            ReleaseUpdater.cachedManifest = null
            // Set as the launcher of the task would set it. check() then asserts that the task
            // clears it when done.
            AppUpdateManager.updateInProgress = true
            // Runs the task with installed version 1.0 and code 1, and the callback collects each
            // result.
            AppUpdateManager.scope.launch(block = UpdateCheckTask("1.0", 1, context, settings, { results += it }, null))
            awaitUpdateWork()
            assertFalse(AppUpdateManager.updateInProgress)
        }
        releases.publish("1.0", 1)
        check()
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast())
        releases.publish("1.1", 2)
        check()
        assertEquals("新版本 v1.1 已发布，是否下载更新？", message())
        // With the server stopped, the third check cannot fetch and fails.
        releases.stop()
        check()
        assertEquals("检查更新失败，请稍后重试", ShadowToast.getTextOfLatestToast())
        // The first two checks report ok whether the app is up to date or a newer version exists;
        // only the failed fetch reports false.
        assertEquals(listOf(true, true, false), results.map { it.ok })
    }

    @Test
    fun versionComparisonAndManifestCache() = runBlocking {
        // Each call publishes one release and refetches, comparing it with the installed 1.9 and
        // code 5.
        fun served(name: String, code: Long): Boolean = runBlocking {
            releases.publish(name, code)
            ReleaseUpdater.cachedManifest = null
            ReleaseUpdater.checkUpdate("1.9", 5).updateAvailable
        }
        assertTrue(served("1.9", 6))      // higher versionCode
        // The names are compared part by part as numbers, so the 10 in 1.10 beats the 9 in 1.9.
        assertTrue(served("1.10", 5))     // same code, higher name part by part
        assertFalse(served("1.9", 5))
        assertFalse(served("2.0", 4))     // a lower code wins over the name
        // The manifest is fetched once per five minutes.
        releases.publish("3.0", 9)
        // The last served() call left 2.0 cached, so 3.0 is not read yet.
        assertEquals("2.0", ReleaseUpdater.checkUpdate("1.9", 5).latestVersion)
        // Moving the cache time back 300,000 ms (five minutes) makes the cache stale, so the next
        // check fetches 3.0.
        ReleaseUpdater.cacheTime -= 300_000L
        assertEquals("3.0", ReleaseUpdater.checkUpdate("1.9", 5).latestVersion)
    }
}
