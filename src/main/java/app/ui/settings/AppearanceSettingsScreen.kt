/*
 * Shows the appearance and language page and lets the user change the appearance mode. The current
 * mode is collected from the AppSettings instance and shown as the first row's value. Tapping that
 * row sets a local flag that opens a dialog listing every AppearanceMode entry. Choosing an entry
 * calls setAppearanceMode and closes the dialog. The language row has no handler and always shows
 * a fixed 跟随系统 label. AppearanceItemRow draws both rows and adds the click behaviour and chevron
 * only when it is given a handler.
 */
package app.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.outlined.DarkMode
import androidx.compose.material.icons.outlined.Language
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
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.anpaandroid.data.settings.AppSettings
import com.example.anpaandroid.data.settings.AppearanceMode
import theme.AccentColor

/**
 * The 外观与语言 page (GENERAL): the appearance mode row, which opens the mode choice, and the
 * app language row, which follows the system (SettingsContent opcode 0, SettingsScreenContent2
 * 15–21, SettingsPageContent titles). A chosen mode is stored in AppSettings at once.
 */
@Composable
fun AppearanceSettingsScreen(onNavigateBack: () -> Unit) {
    val context = LocalContext.current
    // Looked up once and kept across recompositions; the key-less remember does not look it up
    // again if the context changes.
    val appSettings = remember { AppSettings.getInstance(context) }
    // collectAsState with no initial value starts from the StateFlow's current value, so the row
    // never shows a blank mode; each new value recomposes the row and the dialog's check mark.
    val appearanceMode by appSettings.appearanceMode.collectAsState()
    // Plain UI state that is lost when the page leaves composition, so the dialog always starts
    // closed.
    var showModeDialog by remember { mutableStateOf(false) }

    InfoPageScaffold("外观与语言", onNavigateBack) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 32.dp)
        ) {
            // Title, card and description share one item so the group scrolls as a unit.
            item {
                GroupTitle("外观")
                GroupCard {
                    AppearanceItemRow(
                        icon = Icons.Outlined.DarkMode,
                        tint = Color(0xFF5856D6),
                        title = "外观模式",
                        value = appearanceMode.displayName,
                        onClick = { showModeDialog = true }
                    )
                }
                GroupDescription("选择应用的外观模式。跟随系统会自动适应设备的深色模式设置。")
            }
            item {
                GroupTitle("语言")
                GroupCard {
                    // onClick = null makes AppearanceItemRow skip both the clickable modifier and
                    // the chevron, so this row is display only.
                    AppearanceItemRow(
                        icon = Icons.Outlined.Language,
                        tint = Color(0xFF34C759),
                        title = "应用语言",
                        value = "跟随系统",
                        onClick = null
                    )
                }
                GroupDescription("应用语言默认跟随系统设置。您可以在设备设置中更改语言。")
            }
        }
    }

    // Declared after the scaffold, but AlertDialog opens in its own window, so it appears above
    // the page whatever its place here.
    if (showModeDialog) {
        AlertDialog(
            onDismissRequest = { showModeDialog = false },
            title = { Text("外观模式", fontWeight = FontWeight.Medium) },
            text = {
                Column {
                    // entries yields the modes in declaration order, which is the order of the
                    // rows; each row clips to 8 dp before clickable so the ripple gets rounded
                    // corners.
                    AppearanceMode.entries.forEach { mode ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(8.dp))
                                .clickable {
                                    // The mode is saved first and the dialog closes on the same
                                    // tap, even when the chosen mode equals the current one.
                                    appSettings.setAppearanceMode(mode)
                                    showModeDialog = false
                                }
                                .padding(horizontal = 4.dp, vertical = 12.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The weighted column takes the width left of the check mark, keeping
                            // the mark at the right edge in every row.
                            Column(modifier = Modifier.weight(1f)) {
                                Text(mode.displayName, fontSize = 16.sp, color = MaterialTheme.colorScheme.onSurface)
                                Text(
                                    mode.description,
                                    fontSize = 12.sp,
                                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
                                )
                            }
                            // Compared with the collected state, so the mark shows the stored mode
                            // rather than the last tapped row.
                            if (mode == appearanceMode) {
                                Icon(Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(20.dp), tint = AccentColor)
                            }
                        }
                    }
                }
            },
            confirmButton = {
                TextButton(onClick = { showModeDialog = false }) {
                    // Only closes the dialog; no mode is written, the same as tapping outside it.
                    Text("取消")
                }
            }
        )
    }
}

@Composable
private fun AppearanceItemRow(
    icon: ImageVector,
    tint: Color,
    title: String,
    value: String,
    onClick: (() -> Unit)?
) {
    // clickable comes before padding, so the whole padded row takes touches and shows the ripple,
    // not just its content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(horizontal = 14.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        RowIcon(icon, tint)
        Spacer(Modifier.width(14.dp))
        // weight(1f) on the title pushes the value and chevron to the right end.
        Text(title, modifier = Modifier.weight(1f), fontSize = 15.sp, color = MaterialTheme.colorScheme.onSurface)
        Text(value, fontSize = 14.sp, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f))
        // The chevron appears only on rows that react to taps.
        if (onClick != null) {
            Icon(
                Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f)
            )
        }
    }
}
