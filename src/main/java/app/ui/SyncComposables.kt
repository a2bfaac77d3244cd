/*
 * Provides the icons of the two sync buttons and a card that reports one calendar sync result. The
 * JvmName annotation fixes the Java class name generated for these top-level functions. The card
 * reads only SyncResult's success flag, its exported and imported counts and its optional error
 * message. Every choice of icon, tint, heading and body follows from success alone.
 */
@file:JvmName("SyncComposables")

package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Sync
import androidx.compose.material.icons.filled.Wifi
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.example.anpaandroid.data.calendar.SyncResult

/** Icon of the "开启本机同步服务" button (SyncComposableLambdas index 21). */
fun serviceIcon(): ImageVector = Icons.Filled.Wifi

/** Icon of the "开始同步" button (SyncComposableLambdas index 24). */
fun syncIcon(): ImageVector = Icons.Filled.Sync

/**
 * The calendar sync result (SyncResultCardContent): a status row with the success or failure icon
 * and 同步成功/同步失败, then the exported and imported counts, or the error message when there is one.
 */
@Composable
fun SyncResultCard(result: SyncResult) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                // Icon and tint both switch on success: CheckCircle in the primary colour, or
                // Error in the error colour. No description is given, and the heading beside it
                // states the same outcome.
                Icon(
                    imageVector = if (result.success) Icons.Filled.CheckCircle else Icons.Filled.Error,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = if (result.success) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error
                )
                Text(
                    text = if (result.success) "同步成功" else "同步失败",
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // With success true the counts are shown even if errorMessage is set; the message is
            // read only on failure.
            if (result.success) {
                // Built by concatenation: exportedCount 3 and importedCount 0 read 导出 3 个事件，导入 0
                // 个事件, zero included.
                Text(
                    text = "导出 " + result.exportedCount + " 个事件，导入 " + result.importedCount + " 个事件",
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                    style = MaterialTheme.typography.bodySmall
                )
            } else {
                // A failure with a null errorMessage shows just the status row.
                result.errorMessage?.let {
                    Text(text = it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
