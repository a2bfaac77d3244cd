/*
 * Renders cloud sync UI pieces chosen by kind from one untyped State. Kind 0 is the password field
 * label. Kind 1 is a status card with the URL, the username, the last sync time, and result counts
 * and a red error line when lastResult and lastError are non-null. Any other kind shows a pairing
 * code. Kinds 0 and 1 cast the state's value to CloudSyncState and the rest cast it to String, so
 * a mismatched value throws ClassCastException during composition. Each read goes through
 * syncState.value, so the panel recomposes when that state changes.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.anpaandroid.data.sync.cloud.CloudSyncState
import java.time.Instant
import java.time.format.DateTimeFormatter

@Composable
fun CloudSyncPanel(
    kind: Int, syncState: State<*>,
) {
    when (kind) {
        0 -> {
            // When an account is already configured, the label says an empty field keeps the
            // stored password; otherwise it asks for a password or app password.
            Text(if ((syncState.value as CloudSyncState).configured) "密码（留空则不修改）" else "密码 / 应用密码")
        }

        1 -> {
            Column(
                modifier = Modifier.padding(14.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text(
                    text = (syncState.value as CloudSyncState).url,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium
                )
                Text(
                    text = "账号：${(syncState.value as CloudSyncState).username}",
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                    fontSize = 12.sp
                )
                // lastSync is in epoch seconds and is shown in the device's default time zone; for
                // example, 0 in a UTC zone renders as 1月1日 00:00, and null shows the
                // not-yet-synced text instead.
                val lastSync = (syncState.value as CloudSyncState).lastSyncAt
                val text = if (lastSync != null) {
                    "上次同步：" + DateTimeFormatter.ofPattern("M月d日 HH:mm")
                        .format(Instant.ofEpochSecond(lastSync).atZone(java.time.ZoneId.systemDefault()))
                } else {
                    "尚未同步"
                }
                Text(
                    text = text,
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                    fontSize = 12.sp
                )
                (syncState.value as CloudSyncState).lastResult?.let { result ->
                    Text(
                        text = "新增 ${result.added} · 更新 ${result.updated} · 删除 ${result.deleted}",
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                        fontSize = 12.sp
                    )
                }
                (syncState.value as CloudSyncState).lastError?.let { error ->
                    Text(
                        text = error,
                        color = Color(0xFFFF3B30),
                        fontSize = 12.sp
                    )
                }
            }
        }

        else -> {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "配对码",
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                    fontSize = 12.sp
                )
                // The pairing code is shown exactly as stored, large and letter-spaced, between a
                // caption and an instruction to enter it on another device.
                Text(
                    text = syncState.value as String,
                    fontSize = 30.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 6.sp
                )
                Text(
                    text = "在其他设备上输入此码完成配对",
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    fontSize = 12.sp
                )
            }
        }
    }
}
