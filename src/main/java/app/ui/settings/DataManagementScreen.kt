/*
 * Runs the data management page: the cloud and LAN sync sections, an export card, an import card,
 * the last backup result, the attachment storage row and a footer note. Export and import each go
 * through a system document picker. Export writes straight to the returned Uri. Import parks the
 * Uri in pendingImportUri and raises showModeDialog, and the dialog then starts importData with
 * the chosen ImportMergeMode or drops the Uri. Both jobs run in the view model's scope, and their
 * outcome comes back through backupResult, which this page shows and clears.
 */
package app.ui.settings

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.DeleteSweep
import androidx.compose.material.icons.outlined.Error
import androidx.compose.material.icons.outlined.Merge
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import android.net.Uri
import android.text.format.Formatter
import app.todo.actions.HomeViewModel
import app.ui2.CloudSyncContent
import app.ui2.LanSyncScreen
import com.example.anpaandroid.data.backup.ImportMergeMode
import kotlinx.coroutines.launch

/**
 * The 数据管理 page (DATA_MANAGEMENT), following DefaultDispatchers kind 1: the export card, the
 * import card, the last result and the footer. Export asks where to save (CreateDocument, a
 * suggested anpa_backup_<time>.json) and writes there; import asks for a file (OpenDocument), then
 * for the mode (合并 or 替换, SettingsActionHandler 0 and 1) and imports it. The titles and the
 * mode rows are those of SettingsPageContent (DataManagementTitle, SelectImportModeTitle,
 * MergeModeTitle), which is not in the build.
 */
@Composable
fun DataManagementScreen(viewModel: HomeViewModel, onNavigateBack: () -> Unit) {
    // The picked file waits here while the mode dialog is open.
    val pendingImportUri = remember { mutableStateOf<Uri?>(null) }
    // Raised only by the restore launcher after a file is picked and lowered by every dialog
    // action; it and pendingImportUri are always set and cleared together.
    val showModeDialog = remember { mutableStateOf(false) }

    // A null Uri means the user backed out of the save picker, so nothing runs; the export is
    // launched in viewModelScope, so leaving the page does not cancel a write in progress.
    val backupLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.CreateDocument("application/json")
    ) { uri ->
        if (uri != null) viewModel.viewModelScope.launch { viewModel.exportData(uri) }
    }
    // Picking a file does not import yet, and a cancelled picker returns null and leaves both
    // state values untouched.
    val restoreLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { uri ->
        if (uri != null) {
            pendingImportUri.value = uri
            showModeDialog.value = true
        }
    }

    InfoPageScaffold("数据管理", onNavigateBack) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            CloudSyncContent()
            // Computed once per composition and shared by the export and import cards, so both get
            // the same half-transparent surface and zero elevation.
            val cardColors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)
            )
            val flat = CardDefaults.cardElevation(defaultElevation = 0.dp)
            // The sync cards come first (DefaultDispatchers kind 1): the LAN one is RestoreSection.
            LanSyncScreen()
            // Each card's content comes from BackupCardContent with its own launcher: the
            // CreateDocument one for export and the OpenDocument one for import.
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                colors = cardColors,
                elevation = flat,
                content = BackupCardContent(backupLauncher, 0)
            )
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                colors = cardColors,
                elevation = flat,
                content = BackupCardContent(restoreLauncher, 1)
            )

            val backupResult by viewModel.backupResult.collectAsState()
            // Copied to a local val because a delegated property can't be smart-cast; after the
            // null check, result is non-null inside the if.
            val result = backupResult
            if (result != null) {
                // The same color tints the icon at full strength and the card background at 10%
                // alpha.
                val resultColor = if (result.success) Color(0xFF34C759) else Color(0xFFFF3B30)
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    colors = CardDefaults.cardColors(containerColor = resultColor.copy(alpha = 0.1f)),
                    elevation = flat
                ) {
                    Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            if (result.success) Icons.Outlined.CheckCircle else Icons.Outlined.Error,
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = resultColor
                        )
                        Spacer(Modifier.width(12.dp))
                        // weight(1f) lets a long message wrap while keeping the 关闭 button at the
                        // end; that button writes null into backupResult, which removes the card
                        // on the next recomposition.
                        Text(result.message, modifier = Modifier.weight(1f), fontSize = 14.sp)
                        // 关闭 clears the result (SettingsActions 0).
                        TextButton(onClick = { viewModel.backupResult.value = null }) { Text("关闭") }
                    }
                }
            }

            // 附件占用的空间（AttachmentFileManager.getStorageUsage），每次打开本页时计算
            val storageUsage by produceState(0L) { value = viewModel.attachmentStorageUsage() }
            // Until the producer finishes, storageUsage holds its initial 0, so the row first
            // shows a zero size and then updates.
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text("附件", modifier = Modifier.weight(1f), fontSize = 14.sp)
                // formatFileSize picks the unit from the byte count and formats it for the
                // context's locale, so a few thousand bytes appear in kilobytes rather than as a
                // raw number.
                Text(
                    Formatter.formatFileSize(LocalContext.current, storageUsage),
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    fontSize = 14.sp
                )
            }

            // align is available because this Text sits in a Column, so the footer is centred
            // while the other children fill the width.
            Text(
                "备份文件与 iOS 版 Anpa 兼容，支持跨平台数据迁移。",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 8.dp, bottom = 16.dp),
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f),
                fontSize = 12.sp
            )
        }
    }

    if (showModeDialog.value) {
        // Either mode launches the import without waiting for it and closes the dialog at once
        // (SettingsActionHandler 0 and 1); 取消 drops the picked file.
        val importWith = { mode: ImportMergeMode ->
            val uri = pendingImportUri.value
            if (uri != null) viewModel.viewModelScope.launch { viewModel.importData(uri, mode) }
            showModeDialog.value = false
            pendingImportUri.value = null
        }
        // Used both for 取消 and onDismissRequest, so a back press or outside tap also forgets the
        // picked file.
        val cancel = {
            showModeDialog.value = false
            pendingImportUri.value = null
        }
        AlertDialog(
            onDismissRequest = cancel,
            title = { Text("选择导入模式") },
            text = { ImportModeOptions() },
            confirmButton = {
                Row {
                    // importWith reads the Uri into a local before clearing the state, so the
                    // launched coroutine keeps its file even though pendingImportUri is reset at
                    // once.
                    TextButton(onClick = { importWith(ImportMergeMode.MERGE) }) { Text("合并") }
                    // The red label is the only difference from 合并; REPLACE starts as soon as it
                    // is tapped, with no second confirmation step.
                    TextButton(onClick = { importWith(ImportMergeMode.REPLACE) }) {
                        Text("替换", color = Color(0xFFFF3B30), fontWeight = FontWeight.Medium)
                    }
                }
            },
            dismissButton = { TextButton(onClick = cancel) { Text("取消") } }
        )
    }
}

/** The two mode rows of the import dialog (SettingsPageContent.MergeModeTitle); they only explain. */
@Composable
private fun ImportModeOptions() {
    // The order matches the buttons, 合并 then 替换, and neither row takes clicks.
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        ImportModeRow(Icons.Outlined.Merge, Color(0xFF007AFF), "合并模式", "保留现有数据，追加导入内容")
        ImportModeRow(Icons.Outlined.DeleteSweep, Color(0xFFFF3B30), "替换模式", "清除所有现有数据后导入")
    }
}

@Composable
private fun ImportModeRow(icon: ImageVector, tint: Color, title: String, description: String) {
    // weight(1f) keeps the text column beside the 24 dp icon and lets the description wrap.
    Row(modifier = Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = tint)
        Spacer(Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(title, fontSize = 15.sp, fontWeight = FontWeight.Medium)
            Text(description, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f), fontSize = 12.sp)
        }
    }
}
