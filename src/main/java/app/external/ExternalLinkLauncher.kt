/*
 * Performs one of four fixed external actions, chosen by the action value given at construction.
 * These are copying a fixed text to the clipboard, opening an app through a custom URI scheme with
 * a web fallback, starting a mail composer with a preset subject, and opening a help web page.
 * Each intent launch adds FLAG_ACTIVITY_NEW_TASK because the stored context need not be an
 * Activity.
 */
package app.external

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri

class ExternalLinkLauncher(@JvmField val context: Context, @JvmField val action: Int) : Function0<Any?> {
    override fun invoke(): Any? =
        when (action) {
            0 -> {
                val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Replaces whatever the primary clip held. The first string is the clip's label
                // and the second is the copied text.
                clipboardManager.setPrimaryClip(ClipData.newPlainText("小红书账号", "示例开发者"))
            }
            // Open the Xiaohongshu app, falling back to its website when the app is unavailable.
            1 -> try {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("xhsdiscover://")
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            } catch (_: Exception) {
                // Reached when the first launch throws, for example when no app handles the
                // scheme. If this fallback launch also fails, its exception propagates to the
                // caller.
                val webIntent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("https://www.xiaohongshu.com")
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(webIntent)
            }
            2 -> {
                // ACTION_SENDTO with a mailto URI limits matching apps to mail handlers.
                val subjectIntent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:feedback@mail.example")
                    putExtra(Intent.EXTRA_SUBJECT, "Anpa Android 反馈")
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // A failed launch, for instance with no mail app installed, is caught and ignored,
                // so the action does nothing.
                try {
                    context.startActivity(subjectIntent)
                } catch (_: Exception) {
                }
            }
            else -> try {
                // Any action other than 0, 1 or 2 lands here, and launch failures are ignored.
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://pages.example/help"))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } catch (_: Exception) {
            }
        }
}
