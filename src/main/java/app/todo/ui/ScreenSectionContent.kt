/*
 * Picks one of several header or action widgets by kind, and each variant receives the same
 * onNavigate callback.
 */
package app.todo.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.SectionActionIcon

@Composable
fun ScreenSectionContent(kind: Int, onNavigate: () -> Unit) {
    when (kind) {
        0 -> TextButton(onNavigate) { TopBarActionLabel() }
        1 -> PermissionHeader(onNavigate)
        // Kinds 2 and 3 share the PermissionGroup wrapper and differ only in the variant number, 6
        // or 7, passed to PermissionGroupContent.
        2 -> PermissionGroup { PermissionGroupContent(6, onNavigate) }
        3 -> PermissionGroup { PermissionGroupContent(7, onNavigate) }
        4 -> SettingsEntry(onNavigate)
        else -> Row(
            a1.a_2.a(Modifier.fillMaxWidth(), t.l0_2(3, 5)).padding(16.dp),
            horizontalArrangement = Arrangement.End
        ) {
            // For kinds outside 0 to 4, End arrangement pushes this button to the trailing edge of
            // a full-width, 16dp-padded row.
            IconButton(onNavigate) { SectionActionIcon() }
        }
    }
}
