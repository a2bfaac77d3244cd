package com.example.anpaandroid.data.deeplink

import android.content.Intent
import android.net.Uri
import android.util.Log

/**
 * Deep link handling for `anpai://` intents.
 *
 * Supports parameterized deep links:
 * - `anpai://voice`              → Voice parse mode
 * - `anpai://create?type=task`   → Pre-fill task creation
 * - `anpai://create?type=event`  → Pre-fill event creation
 * - `anpai://confirm-pending`    → Navigate to pending confirmation screen
 */
object DeepLinkManager {

    private const val TAG = "DeepLinkManager"
    private const val SCHEME = "anpai"

    /**
     * Describes the action to take after parsing a deep link URI.
     */
    sealed class DeepLinkAction {
        /** Open the app and start voice parse mode. */
        data object Voice : DeepLinkAction()

        /** Pre-fill the create form with parameters from the intent. */
        data class Create(
            val isEvent: Boolean = false,
            val title: String? = null,
            val date: String? = null,
            val priority: Int? = null,
            val category: String? = null
        ) : DeepLinkAction()

        /** Navigate to the pending items confirmation screen. */
        data object ConfirmPending : DeepLinkAction()

        /** Unable to parse the deep link; fall back to default behavior. */
        data object Unknown : DeepLinkAction()

        /** 打开输入面板时预填的文字：新建链接的标题和日期，其它链接没有。 */
        val prefillText: String?
            get() = (this as? Create)?.let { listOfNotNull(it.title, it.date).joinToString(" ").trim() }
    }

    /**
     * Parse an incoming intent for deep link data.
     *
     * @param intent The launch intent.
     * @return A [DeepLinkAction] describing what to do, or null if not a deep link.
     */
    fun parseIntent(intent: Intent?): DeepLinkAction? {
        if (intent == null) return null

        val data: Uri? = intent.data
        if (data == null) return null

        // The scheme must match exactly and case-sensitively, so any other scheme yields null
        // instead of Unknown.
        if (data.scheme != SCHEME) return null  // Not our deep link

        return parseUri(data)
    }

    /**
     * Parse a deep link URI into a [DeepLinkAction].
     */
    fun parseUri(uri: Uri): DeepLinkAction {
        // Any exception during parsing ends in Unknown, so this method never throws and never
        // returns null; null is left to parseIntent for intents that are not deep links.
        return try {
            // A URI with no host, such as `anpai:voice`, cannot be routed and maps to Unknown.
            val host = uri.host ?: return DeepLinkAction.Unknown  // the part after `anpai://`
            when (host) {
                "voice" -> DeepLinkAction.Voice
                "create" -> {
                    val type = uri.getQueryParameter("type")
                    // Only a type of "event", in any letter case, makes an event; a missing type,
                    // "task" or any other value gives a task form.
                    DeepLinkAction.Create(
                        isEvent = type?.equals("event", ignoreCase = true) == true,
                        title = uri.getQueryParameter("title"),
                        date = uri.getQueryParameter("date"),
                        priority = uri.getQueryParameter("priority")?.toIntOrNull(),
                        category = uri.getQueryParameter("category")
                    )
                }
                "confirm-pending" -> DeepLinkAction.ConfirmPending
                else -> {
                    Log.w(TAG, "Unknown deep link host: $host")
                    DeepLinkAction.Unknown
                }
            }
        } catch (e: Exception) {
            // The logged URI includes every query parameter.
            Log.e(TAG, "Failed to parse deep link: $uri", e)
            DeepLinkAction.Unknown
        }
    }
}
