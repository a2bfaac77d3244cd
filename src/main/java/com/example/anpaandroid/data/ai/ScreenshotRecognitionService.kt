package com.example.anpaandroid.data.ai

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log

/**
 * Service for recognizing content from screenshots.
 */
class ScreenshotRecognitionService(
    private val context: Context,
    private val imageService: ImageRecognitionService = ImageRecognitionService(context)
) {
    companion object {
        private const val TAG = "ScreenshotRecognition"
    }

    /**
     * A non-blank note asks only for task or schedule extraction. A blank note asks for a broader
     * analysis that also covers reminders.
     */
    private fun buildScreenshotPrompt(note: String): String {
        return if (note.isNotBlank()) {
            "这是一张手机截图。用户说明：$note。请提取其中的任务或日程信息。"
        } else {
            "这是一张手机截图，请分析其中的内容，提取可能的任务、日程、提醒等信息。"
        }
    }

    /**
     * Recognize content from a screenshot URI.
     *
     * @param uri URI of the screenshot image
     * @param note Optional note from the user
     */
    suspend fun recognizeScreenshot(
        uri: Uri,
        note: String = ""
    ): AIImageParseResult {
        Log.d(TAG, "Recognizing screenshot: $uri")
        // Only the prompt is screenshot-specific; loading the image and recognition are left to
        // ImageRecognitionService.
        return imageService.recognizeFromUri(uri, buildScreenshotPrompt(note))
    }

    /**
     * Recognize content from a screenshot bitmap.
     */
    suspend fun recognizeScreenshotBitmap(
        bitmap: Bitmap,
        note: String = ""
    ): AIImageParseResult {
        Log.d(TAG, "Recognizing screenshot bitmap")
        return imageService.recognizeFromBitmap(bitmap, buildScreenshotPrompt(note))
    }
}
