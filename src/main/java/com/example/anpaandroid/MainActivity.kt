/*
 * Hosts the Compose UI and turns incoming intents into deep-link actions that the UI reads from a
 * state flow. onCreate styles the system bars, starts an update check, parses the launch intent
 * and then sets the content. onNewIntent parses intents delivered to the running activity.
 */
package com.example.anpaandroid

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.example.anpaandroid.data.deeplink.DeepLinkManager
import com.example.anpaandroid.data.settings.AppSettings
import kotlinx.coroutines.flow.MutableStateFlow
import app.update.AppUpdateManager

class MainActivity : ComponentActivity() {
    /**
     * Keeps only the latest recognized action, so a newer one replaces an unconsumed older one.
     * Null or Unknown parses leave it unchanged.
     */
    private val pendingDeepLinkAction = MutableStateFlow<DeepLinkManager.DeepLinkAction?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 使用 SystemBarStyle 实现 edge-to-edge
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(
                Color.TRANSPARENT,  // light mode: 无遮罩
                Color.TRANSPARENT   // dark mode: 无遮罩
            )
        )

        val appSettings = AppSettings.getInstance(this)

        // 检查应用更新
        AppUpdateManager.checkForUpdates(this, appSettings)

        // 处理深度链接
        handleIntent(intent)

        setContent {
            AnpaApp(pendingDeepLinkAction)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // After this call, later getIntent reads return this intent instead of the launch one.
        setIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        val action = DeepLinkManager.parseIntent(intent)
        if (action != null && action !is DeepLinkManager.DeepLinkAction.Unknown) {
            pendingDeepLinkAction.value = action
        }
    }
}
