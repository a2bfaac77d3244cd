package app.todo.ui

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.format.Formatter
import com.example.anpaandroid.Device
import com.example.anpaandroid.Screen
import com.example.anpaandroid.data.model.AttachmentItem
import com.example.anpaandroid.data.model.Todo
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A todo's attachments, from the editor's attachment card, and their storage on the 数据管理 page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AttachmentJobsTest : TodoTabTest() {
    /**
     * Writes an 8x8 PNG into cacheDir and returns the file.
     */
    private fun picture(name: String): File = File(context.cacheDir, name).apply {
        outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun attachments(todoId: Long): List<AttachmentItem> = runBlocking { viewModel.attachmentsOf(todoId).first() }

    @Test
    fun attachAPictureInTheEditorOpenItAndDeleteIt() {
        start()
        add(Todo(title = "交房租"))
        val id = todos().single().id
        picture("receipt.png")
        Screen.tap("交房租")
        waitFor("editor open") { "编辑任务" in Screen.texts() }

        // Tapping the attachment card opens the system picker; the person picks receipt.png.
        Screen.tap("附件")
        Device.pickFile(activity, "receipt.png")
        waitFor("attached") { attachments(id).size == 1 && "receipt.png" in Screen.texts() }
        val item = attachments(id).single()
        assertEquals("image/png", item.mimeType)
        // The attachment is copied under filesDir/attachments using its stored fileName; the equal
        // length below shows the whole picture was copied.
        val stored = viewModel.appContext().filesDir.resolve("attachments/${item.fileName}")
        assertEquals(File(context.cacheDir, "receipt.png").length(), stored.length())

        // A tile opens in the system's viewer.
        Screen.tap("receipt.png")
        // nextStartedActivity pops the intent the tile launched, so its action and MIME type can
        // be checked.
        val opened = shadowOf(viewModel.appContext() as Application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("image/png", opened.type)

        Screen.tap("删除附件")
        waitFor("asked") { "删除附件？" in Screen.texts() }
        Screen.tap("删除")
        waitFor("deleted") { attachments(id).isEmpty() && "receipt.png" !in Screen.texts() }
        // Deleting removes the stored file from disk as well as the row.
        assertFalse(stored.exists())
    }

    @Test
    fun theDataPageShowsTheAttachmentsStorage() {
        start()
        add(Todo(title = "交房租"))
        val file = picture("receipt.png")
        // Adds the attachment through the view model, without the editor.
        runBlocking { viewModel.addAttachment(todos().single().id, Uri.fromFile(file)) }
        Screen.tap("设置")
        Screen.tap("数据管理")
        // Formatter.formatFileSize gives the same size text the page shows for this single file.
        val figure = Formatter.formatFileSize(context, file.length())
        waitFor("storage shown") { figure in Screen.texts() }
        assertTrue(runBlocking { viewModel.attachmentStorageUsage() } == file.length())
    }

    @Test
    fun aRecordingIsKeptAsAudioAndListedAsARowToPlay() {
        start()
        add(Todo(title = "听录音"))
        val id = todos().single().id
        // 2048 zero bytes with a .wav name are still kept as type audio.
        val clip = File(context.cacheDir, "clip.wav").apply { writeBytes(ByteArray(2048)) }
        runBlocking { viewModel.addAttachment(id, Uri.fromFile(clip)) }
        assertEquals("audio", attachments(id).single().type)
        Screen.tap("听录音")
        // The 2048-byte file is expected to appear as 2.0 KB.
        waitFor("row shown") { Screen.texts().containsAll(listOf("clip.wav", "播放", "2.0 KB")) }
    }
}
