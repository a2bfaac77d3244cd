package app.ui.settings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Checklist
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.Wifi
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.anpaandroid.data.model.SubTask
import com.example.anpaandroid.data.sync.LanDevice
import com.example.anpaandroid.data.sync.LanSyncManager
import com.example.anpaandroid.data.sync.LanSyncResult
import com.example.anpaandroid.data.sync.LanSyncStatus
import theme.AccentColor
import app.viewmodel.SettingsViewModel

@Composable
fun SettingsScreenBody(
    padding: PaddingValues,
    viewModel: SettingsViewModel,
    showClearDialog: MutableState<Boolean>,
    showExportDialog: MutableState<Boolean>,
    showImportDialog: MutableState<Boolean>,
    showAboutDialog: MutableState<Boolean>,
    showThemeDialog: MutableState<Boolean>,
    showLanguageDialog: MutableState<Boolean>,
    showFeedbackDialog: MutableState<Boolean>,
    showLogoutDialog: MutableState<Boolean>
) {
    // The outer padding keeps the list clear of the scaffold bars, and contentPadding adds 16dp
    // inside the scroll area, so the first and last items do not touch the edges when scrolled.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Arguments are positional and in a different order from this function's parameters:
        // theme, language, clear, feedback, logout, export, import, about. They must match
        // settingsItems' parameter order, or one dialog's flag would open another dialog.
        settingsItems(
            viewModel,
            showThemeDialog,
            showLanguageDialog,
            showClearDialog,
            showFeedbackDialog,
            showLogoutDialog,
            showExportDialog,
            showImportDialog,
            showAboutDialog
        )
    }
}

@Composable
fun TodoDetailSubTaskSection(
    subTasks: List<SubTask>,
    expanded: MutableState<Boolean>,
    newDraft: MutableState<String>,
    onToggle: (Int) -> Unit,
    editingIndex: MutableState<Int?>,
    onRename: (Int, String) -> Unit,
    onDelete: (Int) -> Unit,
    onReorder: (List<SubTask>) -> Unit,
    editingText: MutableState<String>
) {
    Card {
        Column(modifier = Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A null contentDescription marks the icon as decorative, so accessibility
                // services read only the text label beside it.
                Icon(
                    imageVector = Icons.Filled.Checklist,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = AccentColor
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(text = "子任务", fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                // Shows completed over total, for example 2 of 5 subtasks done gives "2/5". With
                // an empty list both the counter and its spacer are skipped rather than showing
                // "0/0".
                if (subTasks.isNotEmpty()) {
                    Spacer(modifier = Modifier.width(8.dp))
                    val done = subTasks.count { it.isCompleted }
                    Text(
                        text = "$done/${subTasks.size}",
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                        fontSize = 13.sp
                    )
                }
                // The weighted spacer takes up all leftover row width, which pushes the expand
                // button to the trailing edge.
                Spacer(modifier = Modifier.weight(1f))
                // Flipping the shared state triggers recomposition: the arrow icon swaps and the
                // visibility below changes together. Because the caller owns the flag, the open or
                // closed choice persists across recompositions.
                IconButton(onClick = { expanded.value = !expanded.value }) {
                    Icon(
                        imageVector = if (expanded.value) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore,
                        contentDescription = null
                    )
                }
            }
            // When expanded is false, the editor list animates out and is then removed from
            // composition. Its edit state still lives in the passed holders, so drafts remain
            // after collapsing.
            AnimatedVisibility(visible = expanded.value) {
                SubTaskEditorList(
                    subTasks,
                    newDraft,
                    onToggle,
                    editingIndex,
                    onRename,
                    onDelete,
                    onReorder,
                    editingText
                )
            }
        }
    }
}

// LanSyncSection stands in LanSyncSection.kt, which builds while this file waits for
// SettingsViewModel, settingsItems and SubTaskEditorList.
