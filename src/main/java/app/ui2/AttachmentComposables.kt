package app.ui2

import android.graphics.BitmapFactory
import android.media.MediaPlayer
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Image
import androidx.compose.material.icons.outlined.Pause
import androidx.compose.material.icons.outlined.PlayArrow
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import app.todo.actions.HomeViewModel
import app.ui.settings.FilePickerAction
import com.example.anpaandroid.data.files.AttachmentFileManager
import com.example.anpaandroid.data.model.AttachmentItem
import java.io.File
import kotlinx.coroutines.launch

/**
 * The image attachments of the attachment card (DetailSectionLambda mode 0), one tile each, as
 * calendar.TodoComposeLambda mode 1 lays them out: the local copy when it exists (else the cloud
 * URL, which shows the placeholder); a tap sets [previewState], the delete icon [pendingDeleteState].
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun AttachmentList(
    attachments: Collection<*>,
    fileManager: AttachmentFileManager,
    previewState: MutableState<*>,
    pendingDeleteState: MutableState<*>,
) {
    attachments.forEach { element ->
        val item = element as AttachmentItem
        val resolved = remember(item.id) {
            val file = fileManager.getAttachmentFile(item.fileName)
            if (file.exists()) file else item.cloudUrl
        }
        val bitmap = remember(resolved) { (resolved as? File)?.let { BitmapFactory.decodeFile(it.path) }?.asImageBitmap() }
        Box(
            Modifier
                .size(72.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(MaterialTheme.colorScheme.surfaceVariant)
                .clickable { (previewState as MutableState<AttachmentItem?>).value = item }
        ) {
            if (bitmap != null) {
                Image(bitmap, item.originalFileName, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            } else {
                Icon(Icons.Outlined.Image, item.originalFileName, Modifier.align(Alignment.Center))
            }
            IconButton(
                onClick = { (pendingDeleteState as MutableState<AttachmentItem?>).value = item },
                modifier = Modifier.align(Alignment.TopEnd).size(28.dp)
            ) {
                Icon(Icons.Outlined.Delete, "删除附件", Modifier.size(18.dp), tint = Color(0xFFFF3B30))
            }
        }
    }
}

/**
 * One audio attachment of the attachment card: play/pause (暂停 while [isPlaying], else 播放, as
 * PlayPauseContent kind 0), its name with its length or size, and the delete icon.
 */
@Composable
fun AttachmentRow(attachment: AttachmentItem, isPlaying: Boolean, onPlay: () -> Unit, onDelete: () -> Unit) {
    Row(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = if (isPlaying) 1f else 0.5f))
            .padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onPlay) {
            Icon(if (isPlaying) Icons.Outlined.Pause else Icons.Outlined.PlayArrow, if (isPlaying) "暂停" else "播放")
        }
        Column(Modifier.weight(1f)) {
            Text(attachment.originalFileName, fontSize = 14.sp, maxLines = 1)
            Text(
                attachment.formattedDuration() ?: attachment.formattedFileSize(),
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                fontSize = 12.sp
            )
        }
        IconButton(onClick = onDelete) {
            Icon(Icons.Outlined.Delete, "删除附件", Modifier.size(18.dp), tint = Color(0xFFFF3B30))
        }
    }
}

/**
 * The todo editor's attachment card: DetailSectionLambda mode 0 over the todo's attachments
 * (images as tiles, audio as rows). Tapping the card picks a picture to attach (FilePickerAction
 * 3, pictures); a tile opens in the system viewer; the delete icon asks 删除附件？ first, then stops
 * the player if it plays that attachment and removes it (EditorCallback kind 0).
 */
@Composable
fun TodoAttachmentCard(viewModel: HomeViewModel, todoId: Long) {
    val context = LocalContext.current
    val attachments by remember(todoId) { viewModel.attachmentsOf(todoId) }.collectAsState(initial = emptyList())
    val fileManager = remember { AttachmentFileManager.getInstance(context) }
    val player = remember { MediaPlayer() }
    DisposableEffect(player) { onDispose { player.release() } }
    val preview = remember { mutableStateOf<AttachmentItem?>(null) }
    val pendingDelete = remember { mutableStateOf<AttachmentItem?>(null) }
    val playingId = remember { mutableStateOf<Long?>(null) }
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        // A file that can no longer be read attaches nothing.
        if (uri != null) viewModel.viewModelScope.launch { runCatching { viewModel.addAttachment(todoId, uri) } }
    }
    val images = ArrayList(attachments.filter { it.isImage })
    val audio = ArrayList(attachments.filter { it.isAudio })
    Card(onClick = remember(picker) { FilePickerAction(picker, 3) }, modifier = Modifier.fillMaxWidth()) {
        DetailSectionLambda(images, audio, attachments, fileManager, preview, pendingDelete, player, playingId)(this)
    }

    preview.value?.let { item ->
        LaunchedEffect(item) {
            fileManager.open(item)
            preview.value = null
        }
    }
    pendingDelete.value?.let { item ->
        AlertDialog(
            onDismissRequest = { pendingDelete.value = null },
            title = { Text("删除附件？") },
            text = { Text("删除后无法恢复") },
            confirmButton = {
                TextButton(onClick = {
                    if (playingId.value == item.id) {
                        runCatching { player.stop() }
                        playingId.value = null
                    }
                    pendingDelete.value = null
                    viewModel.viewModelScope.launch { viewModel.deleteAttachment(item) }
                }) { Text("删除", color = Color(0xFFFF3B30)) }
            },
            dismissButton = { TextButton(onClick = { pendingDelete.value = null }) { Text("取消") } }
        )
    }
}
