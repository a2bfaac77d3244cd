package com.example.anpaandroid

import androidx.room.RoomDatabase
import app.update.ReleaseUpdater
import com.tencent.bugly.crashreport.CrashReport
import java.lang.reflect.Modifier

/**
 * The app as Robolectric starts it here (it picks a class named Test<Application> over the
 * manifest's): the real AnpaApplication, with Bugly's reports and the release server pointed at
 * this machine.
 */
class TestAnpaApplication : AnpaApplication() {
    override fun onCreate() {
        resetSingletons()
        CrashReport.setServerUrl(System.getProperty("bugly.server", "http://127.0.0.1:9/"))
        if (System.getProperty("anpa.update.url") == null) {
            System.setProperty("anpa.update.url", "http://127.0.0.1:9/app/version.json")
        }
        super.onCreate()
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
            (field.get(null) as? RoomDatabase)?.close()
            field.set(null, null)
        }
        ReleaseUpdater.cachedManifest = null
        ReleaseUpdater.cacheTime = 0L
    }
}
