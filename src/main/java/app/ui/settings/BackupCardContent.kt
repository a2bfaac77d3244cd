/*
 * Builds a backup card body as a composable ColumnScope lambda. One variant test picks the icon,
 * tint, title, description and button: 0 gives the export layout and anything else the import
 * layout. The returned lambda keeps the host launcher and passes it to FilePickerAction with
 * action code 0 or 1. That click handler is remembered per launcher so it survives recomposition.
 */
package app.ui.settings

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Download
import androidx.compose.material.icons.outlined.Upload
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Card body for the export (variant 0) and import (any other variant) backup cards.
fun BackupCardContent(
    host: ActivityResultLauncher<*>,
    variant: Int,
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The header row pairs the variant's icon with its title, and the two are centred
        // vertically against each other.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon is decorative, so contentDescription is null and accessibility services
            // announce only the title beside it.
            Icon(
                imageVector = if (variant == 0) Icons.Outlined.Upload 
                             else Icons.Outlined.Download, 
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = if (variant == 0) Color(0xFF34C759) else Color(0xFF007AFF),
            )
            // The gap between icon and title is 12dp, the same as the column's spacing between
            // rows.
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                text = if (variant == 0) "导出数据" else "导入数据", 
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
        // The description uses onSurface at 60% alpha so it reads as secondary to the title. The
        // import text spans several lines through embedded \n breaks.
        Text(
            text = if (variant == 0) "将所有待办、日程、子任务和自定义分类导出为 backup.json 文件。可用于跨设备迁移或数据备份。" 
                  else "从 backup.json 文件导入数据。支持两种模式：\n• 合并模式：保留现有数据，追加导入内容\n• 替换模式：清除所有现有数据后导入",
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
            fontSize = 14.sp,
            lineHeight = 20.sp,
        )
        // Export gets a filled Button and import an OutlinedButton, so the cards differ in
        // emphasis as well as colour. Both take their inner content from BackupCardButtons.
        if (variant == 0) {
            // remember(host) reuses one click handler while the launcher instance stays the same,
            // and a new host builds a new handler. Export passes action code 0.
            Button(
                onClick = remember(host) { FilePickerAction(host, 0) }, 
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF34C759)),
                content = BackupCardButtons.exportButtonContent,
            )
        } else {
            // This uses the same keyed remember as export but with action code 1, and it keeps the
            // theme's default outlined colours.
            OutlinedButton(
                onClick = remember(host) { FilePickerAction(host, 1) }, 
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                content = BackupCardButtons.importButtonContent,
            )
        }
    }
}
