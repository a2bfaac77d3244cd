package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Wifi
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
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
import com.example.anpaandroid.data.sync.LanDevice
import com.example.anpaandroid.data.sync.LanSyncManager
import com.example.anpaandroid.data.sync.LanSyncResult
import com.example.anpaandroid.data.sync.LanSyncStatus

/** 局域网同步（同一 Wi-Fi 下与桌面端 / iOS 直接互传）。 */
@Composable
fun LanSyncSection(
    manager: LanSyncManager,
    isPaired: State<Boolean>,
    pairedPeerName: State<String?>,
    status: State<LanSyncStatus>,
    pairingDevice: State<LanDevice?>,
    devices: State<List<LanDevice>>,
    deviceToPair: MutableState<LanDevice?>,
    lastResult: State<LanSyncResult?>,
    errorMessage: State<String?>
) {
    Card {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = Icons.Filled.Wifi,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = Color(0xFF5856D6)
                )
                Spacer(modifier = Modifier.width(12.dp))
                Text(text = "局域网同步", fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
            }
            Text(
                text = "同一 Wi-Fi 下与桌面端 / iOS 直接互传数据，无需联网。先配对，后同步。",
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                fontSize = 14.sp,
                lineHeight = 20.sp
            )
            // Unpaired shows only the pair button. Paired shows the peer name and an unpair action
            // instead.
            if (!isPaired.value) {
                Button(
                    onClick = { manager.startServer() },
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp)
                ) { Text(text = "配对") }
            } else {
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    color = Color(0xFF5856D6).copy(alpha = 0.08f)
                ) {
                    // A null peer name still renders the card, just with empty text.
                    Text(text = pairedPeerName.value ?: "", modifier = Modifier.padding(12.dp))
                }
                TextButton(
                    onClick = { manager.stopServer() },
                    modifier = Modifier.align(Alignment.End)
                ) { Text(text = "取消配对") }
            }
            // Scanning is blocked while a scan runs or a pairing is pending.
            Button(
                onClick = { manager.startDiscovery() },
                modifier = Modifier.fillMaxWidth(),
                enabled = status.value != LanSyncStatus.SCANNING && pairingDevice.value == null,
                shape = RoundedCornerShape(12.dp)
            ) {
                // The label follows status, so it switches back as soon as status leaves SCANNING.
                Text(text = if (status.value == LanSyncStatus.SCANNING) "正在扫描…" else "扫描设备")
            }
            // Every discovered device is composed eagerly in this Column. An empty list renders no
            // rows.
            for (device in devices.value) {
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    color = MaterialTheme.colorScheme.surface
                ) {
                    Row(
                        modifier = Modifier.padding(12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(text = device.name, modifier = Modifier.weight(1f))
                        // Tapping only records the choice in deviceToPair; nothing in this
                        // function calls the manager for it.
                        TextButton(onClick = { deviceToPair.value = device }) { Text(text = "配对") }
                    }
                }
            }
            // Read once into a local so the null check smart-casts. The sync button also acts on
            // the same device whose name is shown.
            val pending = pairingDevice.value
            if (pending != null) {
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    color = Color(0xFF34C759).copy(alpha = 0.08f)
                ) {
                    Row(
                        modifier = Modifier.padding(12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(text = pending.name, modifier = Modifier.weight(1f))
                        // Disabled while SYNCING so another tap cannot call sync again until the
                        // status changes.
                        TextButton(
                            onClick = { manager.syncAll() },
                            enabled = status.value != LanSyncStatus.SYNCING
                        ) { Text(text = "同步") }
                    }
                }
            }
            // The progress row depends only on status, so it shows even if the pending device has
            // been cleared.
            if (status.value == LanSyncStatus.SYNCING) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
                    Spacer(modifier = Modifier.width(10.dp))
                    Text(text = "正在同步…", fontSize = 14.sp)
                }
            }
            // The result line and the error row are independent; both can be visible at once.
            val result = lastResult.value
            if (result != null) {
                Text(
                    text = "同步完成：新增 ${result.added} · 更新 ${result.updated} · 删除 ${result.deleted}",
                    color = Color(0xFF34C759),
                    fontSize = 14.sp
                )
            }
            val error = errorMessage.value
            if (error != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = error,
                        modifier = Modifier.weight(1f),
                        color = Color(0xFFFF3B30),
                        fontSize = 13.sp
                    )
                    // The error stays on screen until clearError is called; this button is the
                    // only place here that does so.
                    TextButton(onClick = { manager.clearError() }) { Text(text = "关闭") }
                }
            }
        }
    }
}
