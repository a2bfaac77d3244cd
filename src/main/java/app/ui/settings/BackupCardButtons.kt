/*
 * Holds the export and import button contents, each an icon, an 8 dp gap and a label laid out in
 * the button's RowScope. They are object properties, so each lambda is created once and the same
 * instance is passed on every recomposition.
 */
package app.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.FileDownload
import androidx.compose.material.icons.outlined.FileUpload
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Labels of the export and import card buttons (SettingsScreenContent2 lambdas 9 and 10). */
internal object BackupCardButtons {
    val exportButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Outlined.FileDownload, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text("选择导出位置")
    }

    val importButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Outlined.FileUpload, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text("选择备份文件")
    }
}
