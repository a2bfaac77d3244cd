/*
 * Sets up process-wide services once when the app process starts: the gateway client, crash
 * reporting, Firebase analytics and Crashlytics, and notification channels. It then starts two
 * background jobs. Each SDK step sits in its own try/catch, so a failure is logged and the
 * remaining steps still run. The gateway client init is not guarded, so an exception there ends
 * onCreate before any later step.
 */
package com.example.anpaandroid

import android.app.Application
import app.background.CloudSyncStarter
import app.background.WidgetDataObserver
import com.example.anpaandroid.data.ai.AnpaiGatewayClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tencent.bugly.crashreport.CrashReport
import firebase.FirebaseInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import notification.NotificationChannels

open class AnpaApplication : Application() {

    /**
     * The SupervisorJob stops a failure in one launched job from cancelling the other. The Default
     * dispatcher keeps both jobs off the main thread. Nothing here cancels this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun onCreate() {
        super.onCreate()

        AnpaiGatewayClient.init(this)

        // Initialize Bugly
        try {
            CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
            android.util.Log.d("AnpaApplication", "Bugly initialized successfully, debug mode: false")
        } catch (e: Exception) {
            android.util.Log.e("AnpaApplication", "Failed to initialize Bugly", e)
        }

        // Initialize Firebase
        try {
            // Analytics and Crashlytics are configured in the same try block as this call, so if
            // it throws, both are skipped.
            FirebaseInitializer.init(this)
            // Configure Analytics
            val analytics = FirebaseAnalytics.getInstance(this)
            analytics.setAnalyticsCollectionEnabled(true)
            android.util.Log.d("AnpaApplication", "Firebase Analytics initialized successfully")

            // Configure Crashlytics
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.setCrashlyticsCollectionEnabled(true)
            crashlytics.log("App started - Firebase initialized")
            android.util.Log.d("AnpaApplication", "Firebase Crashlytics initialized successfully")
            android.util.Log.d("AnpaApplication", "Crashlytics collection enabled: ${crashlytics.isCrashlyticsCollectionEnabled}")
        } catch (e: Exception) {
            android.util.Log.e("AnpaApplication", "Failed to initialize Firebase", e)
        }

        // Create notification channels
        try {
            NotificationChannels.create(this)
            android.util.Log.d("AnpaApplication", "Notification channels created")
        } catch (e: Exception) {
            android.util.Log.e("AnpaApplication", "Failed to create notification channels", e)
        }

        // Both jobs are launched without waiting for them, so onCreate returns before they do any
        // work, and neither is ordered before the other.
        scope.launch { WidgetDataObserver(this@AnpaApplication).observe() }

        scope.launch { CloudSyncStarter(this@AnpaApplication).start() }
    }
}
