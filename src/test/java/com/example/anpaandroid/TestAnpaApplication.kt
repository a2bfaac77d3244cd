package com.example.anpaandroid

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import app.update.AppUpdateManager
import app.update.ReleaseUpdater
import com.tencent.bugly.crashreport.CrashReport
import java.lang.reflect.Modifier
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import org.robolectric.shadows.ShadowChoreographer

/**
 * The app as Robolectric starts it here (it picks a class named Test<Application> over the
 * manifest's): the real AnpaApplication, with Bugly's reports and the release server pointed at
 * this machine.
 */
class TestAnpaApplication : AnpaApplication() {
    override fun onCreate() {
        val restart = last === this
        endLastProcess()
        // A new process has a new scope (the start command's `restart` runs this object again).
        AnpaApplication::class.java.getDeclaredField("scope").apply { isAccessible = true }
            .set(this, CoroutineScope(SupervisorJob() + Dispatchers.Default))
        // Frames come at the display's pace as the clock moves, not at once whenever asked for, so
        // a screen that keeps asking for frames (a menu's popup) still lets the clock run.
        ShadowChoreographer.setPaused(true)
        resetSingletons()
        CrashReport.setServerUrl(System.getProperty("bugly.server", "http://127.0.0.1:9/"))
        if (System.getProperty("anpa.update.url") == null) {
            System.setProperty("anpa.update.url", "http://127.0.0.1:9/app/version.json")
        }
        // WorkManager is ready before the app's own start-up work (CloudSyncStarter schedules its
        // periodic sync), as androidx.startup's provider makes it on a device.
        Device.start()
        super.onCreate()
        last = this
        if (!restart) registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) {
                (activity as? ComponentActivity)?.let(activities::add)
            }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /**
     * The last test's process ends as a device's would: its coroutines (the app's own scope, the
     * view models', the update checks) stop, so none of them reaches the next test's database.
     */
    private fun endLastProcess() {
        last?.let { app ->
            val field = AnpaApplication::class.java.getDeclaredField("scope").apply { isAccessible = true }
            (field.get(app) as CoroutineScope).cancel()
        }
        activities.forEach {
            it.findViewById<ViewGroup>(android.R.id.content)?.removeAllViews()
            it.viewModelStore.clear()
        }
        activities.clear()
        AppUpdateManager.scope.coroutineContext.cancelChildren()
        // Compose's main dispatcher lives as long as the JVM and posts to the main looper only when
        // nothing is pending; a post that the last test's looper dropped leaves it waiting forever.
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (name in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.set(dispatcher, false)
        }
        dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
    }

    /**
     * Robolectric runs every test in one JVM, where a real device would start a new process: the
     * app's singletons, which hold the last test's database and settings, and the cached release
     * manifest are dropped first.
     */
    private fun resetSingletons() {
        listOf(
            "com.example.anpaandroid.data.local.AnpaDatabase", "com.example.anpaandroid.data.settings.AppSettings",
            "com.example.anpaandroid.data.ai.AIService", "com.example.anpaandroid.data.user.OSSUploadService",
            "com.example.anpaandroid.data.user.BmobService", "com.example.anpaandroid.data.user.UserMemoryManager",
            "com.example.anpaandroid.data.user.ProFeatureManager", "com.example.anpaandroid.data.files.AttachmentFileManager",
            "com.example.anpaandroid.data.sync.cloud.CloudSyncManager", "com.example.anpaandroid.data.sync.LanSyncManager"
        ).forEach { name ->
            val field = Class.forName(name).declaredFields
                .firstOrNull { (it.name == "INSTANCE" || it.name == "instance") && !Modifier.isFinal(it.modifiers) }
                ?: return@forEach
            field.isAccessible = true
            field.set(null, null)
        }
        // FileProvider keeps each authority's folders (the last test's files and cache) for the JVM's life.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        ReleaseUpdater.cachedManifest = null
        ReleaseUpdater.cacheTime = 0L
        // The view models' default factory keeps the first Application it was given, so the
        // next test's view models would run on the last test's app (its alarms, its services).
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
            .apply { isAccessible = true }.set(null, null)
    }

    private companion object {
        var last: TestAnpaApplication? = null
        val activities = mutableListOf<ComponentActivity>()
    }
}
