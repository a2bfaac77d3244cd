package app.ui2

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.ui.settings.LanSyncSection
import com.example.anpaandroid.data.sync.LanDevice
import com.example.anpaandroid.data.sync.LanSyncManager

/**
 * The LAN sync card of the 数据管理 page (LanSyncScreenKt.java, which is not in the build): the
 * manager's state drives [LanSyncSection]; a device picked there opens the connect dialog, whose
 * code goes to [LanSyncManager.connect] (CalendarCallback kind 4).
 */
@Composable
fun LanSyncScreen(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val manager = remember { LanSyncManager.getInstance(context) }
    val status = manager.status.collectAsState()
    val serverRunning = manager.serverRunning.collectAsState()
    val pairingCode = manager.pairingCode.collectAsState()
    val devices = manager.devices.collectAsState()
    val connectedDevice = manager.connectedDevice.collectAsState()
    val lastResult = manager.lastResult.collectAsState()
    val errorMessage = manager.errorMessage.collectAsState()
    // The connect dialog is shown while a device is stored here.
    val selectedDevice = remember { mutableStateOf<LanDevice?>(null) }

    LanSyncSection(
        manager, serverRunning, pairingCode, status, connectedDevice, devices, selectedDevice, lastResult, errorMessage
    )
    val device = selectedDevice.value
    if (device != null) {
        DeviceNameRow(
            device.name,
            onDismiss = { selectedDevice.value = null },
            onConfirm = { code ->
                // The selection is cleared before the connection attempt starts.
                selectedDevice.value = null
                manager.connect(device, code)
            }
        )
    }
}

/** The connect dialog: 连接 <name>, the other device's pairing code, 连接 / 取消. */
@Composable
fun DeviceNameRow(name: String, onDismiss: () -> Unit, onConfirm: (String) -> Unit) {
    val code = remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onConfirm(code.value) }) { SyncComposableLambdas.ConnectDialogButton(this) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { SyncComposableLambdas.CancelConnectButton(this) }
        },
        title = { Text("连接 $name") },
        text = {
            OutlinedTextField(
                value = code.value,
                onValueChange = { code.value = it },
                label = { Text("配对码") },
                singleLine = true
            )
        }
    )
}
