/*
 * Renders a card for setting up and running WebDAV sync, driven by the observable state of a
 * CloudSyncManager that CloudSyncContent looks up. The card shows one of two modes, chosen by the
 * state's configured flag and a local editing flag. One mode is a status panel with manual sync,
 * auto-interval chips and edit or disconnect actions; the other is a credentials form. Form fields
 * are local drafts seeded once from the saved state. They reach the manager only through
 * testConnection or saveConfig, launched on the caller's scope. A successful save starts a sync
 * and then returns to the panel; failures appear in statusMessage below the fields.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CloudSync
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.anpaandroid.data.sync.cloud.CloudSyncManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import theme.LinkColor as AccentBlue
import theme.AppColors as Dimens

/**
 * WebDAV 同步设置段。
 */
@Composable
private fun CloudSyncSettingsContent(
    scope: CoroutineScope,
    syncManager: CloudSyncManager,
) {
    // Collected as State so every read of syncState.value below, including inside button and chip
    // content lambdas, recomposes the card when the manager publishes a new state such as running
    // or configured changing.
    val syncState = syncManager.state.collectAsState()

    // ── 表单草稿 ────────────────────────────────────────
    var editing by remember { mutableStateOf(false) }
    // These drafts live only in this composition and are not written to the manager until
    // saveConfig succeeds, so leaving the screen discards unsaved edits.
    var serverUrl by remember { mutableStateOf("") }
    var username by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    // A null value hides the message line. Starting a test and entering edit mode both reset it to
    // null.
    var statusMessage by remember { mutableStateOf<Pair<Boolean, String>?>(null) }   // (ok, text)
    // Set only by the test button, which disables itself and shows a spinner while true; the save
    // button does not read it.
    var busy by remember { mutableStateOf(false) }

    // 已保存的配置 → 填到 UI
    LaunchedEffect(Unit) {
        // A failing read of the saved config is swallowed here. The draft fields then stay empty
        // instead of the effect ending with an exception.
        runCatching {
            // Reads the current state value once instead of observing it, because the effect is
            // keyed on Unit and runs only when the card enters composition. The password draft is
            // never prefilled, so it starts empty and the form can rely on the saved password.
            val cfg = syncManager.state.value
            if (cfg.configured) {
                serverUrl = cfg.url
                username = cfg.username
            }
        }
    }

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = Dimens.bgCard,
        ),
    ) {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // 标题
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    Icons.Outlined.CloudSync,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = AccentBlue,
                )
                Spacer(Modifier.width(12.dp))
                Text(
                    "WebDAV 同步",
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            Text(
                "通过坚果云、NAS、Nextcloud 等 WebDAV 服务，与 iOS、桌面端同步待办、日程和分类。" +
                    "数据只存在你自己的网盘里。",
                fontSize = 14.sp,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                lineHeight = 20.sp,
            )

            // 区分两种模式：
            //   A) 已配置且未在编辑凭证 → 状态面板 + 同步按钮
            //   B) 未配置或正在编辑凭证 → 配置表单
            val showStatusOnly = syncState.value.configured && !editing
            // Any change to configured or editing flips between the two branches on the next
            // recomposition, for example disconnect turning configured off shows the form.
            if (showStatusOnly) {
                // ─── 模式 A：状态面板 ───
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    color = AccentBlue.copy(alpha = 0.08f),
                ) {
                    // The State object itself is passed rather than its value, so the panel reads
                    // the live state on its own.
                    CloudSyncPanel(1, syncState)
                }
                // Disabled while a sync is running, so a second tap cannot start an overlapping
                // syncNow.
                Button(
                    onClick = { scope.launch { syncManager.syncNow() } },
                    enabled = !syncState.value.running,
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = AccentBlue,
                    ),
                ) {
                    // While running, the content changes to a spinner and a busy label, and the
                    // button is disabled at the same time by the enabled check above.
                    if (syncState.value.running) {
                        CircularProgressIndicator(
                            strokeWidth = 2.dp,
                            modifier = Modifier.size(16.dp),
                            color = Color.Black,
                        )
                        Spacer(Modifier.width(8.dp))
                        Text("同步中...", fontSize = 13.sp)
                    } else {
                        Text("立即同步", fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                    }
                }
                Text(
                    "自动同步",
                    fontSize = 13.sp,
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                )
                // 自动同步间隔选项
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // A chip counts as selected only when its value equals the state's
                    // autoIntervalMinutes, so the highlight moves after setAutoInterval updates
                    // the state, not on the click itself. If no option matches, no chip is
                    // selected.
                    CloudSyncManager.INTERVAL_OPTIONS.forEach { mins ->
                        val selected = syncState.value.autoIntervalMinutes == mins
                        FilterChip(
                            selected = selected,
                            onClick = {
                                syncManager.setAutoInterval(mins)
                            },
                            label = { Text(
                                when (mins) {
                                    // Labels map minutes to text: 60 becomes "1 小时" and 120
                                    // becomes "2 小时". Any value not listed falls to the else
                                    // branch, so 45 would read "45 分钟".
                                    10 -> "10 分钟"
                                    20 -> "20 分钟"
                                    30 -> "30 分钟"
                                    60 -> "1 小时"
                                    120 -> "2 小时"
                                    else -> "${mins} 分钟"
                                },
                                fontSize = 12.sp,
                            ) },
                        )
                    }
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // Entering edit mode reloads the drafts from the saved state so earlier
                    // unsaved typing is dropped. The password is cleared, so leaving it blank
                    // keeps the stored one, and any old message is removed.
                    TextButton(
                        onClick = {
                            // 切到"编辑凭证"模式（再次显示配置表单）
                            serverUrl = syncState.value.url
                            username = syncState.value.username
                            password = ""
                            statusMessage = null
                            editing = true
                        },
                    ) { Text("编辑凭证") }
                    Spacer(Modifier.weight(1f))
                    // Only calls clearConfig; the card moves to the form once the state reports
                    // configured as false. The draft fields keep whatever values they held.
                    TextButton(
                        onClick = { syncManager.clearConfig() },
                    ) { Text("断开连接") }
                }
            } else {
                // ─── 模式 B：凭证配置表单 ───
                OutlinedTextField(
                    value = serverUrl,
                    onValueChange = { serverUrl = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("WebDAV 地址") },
                    placeholder = { Text("https://dav.jianguoyun.com/dav/ran/") },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri),
                )

                OutlinedTextField(
                    value = username,
                    onValueChange = { username = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("账号") },
                    singleLine = true,
                )

                // The label changes once a config exists, because canSave then accepts an empty
                // password.
                OutlinedTextField(
                    value = password,
                    onValueChange = { password = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = {
                        Text(
                            if (syncState.value.configured) "密码（留空保留已保存的凭证密码）" else "密码",
                        )
                    },
                    singleLine = true,
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                )
                Text(
                    "坚果云请在「账户信息 → 安全选项」中添加应用后使用应用密码。",
                    fontSize = 12.sp,
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                )

                // The pair is destructured so the ok flag picks the text color and the second
                // value is shown as the message.
                statusMessage?.let { (ok, text) ->
                    Text(
                        text,
                        fontSize = 13.sp,
                        color = if (ok) Color(0xFF34C759) else Color(0xFFFF3B30),
                    )
                }

                // 只接受 https:// 地址：明文 http 会泄露密码，安卓系统也会拦截明文 HTTP。
                val isHttpsUrl = serverUrl.trim().startsWith("https://")
                val canSave = isHttpsUrl &&
                    username.isNotBlank() &&
                    (password.isNotEmpty() || syncState.value.configured)
                // An empty or blank field shows no warning, so the hint appears only after
                // something that is not https has been typed.
                if (!serverUrl.isBlank() && !isHttpsUrl) {
                    Text(
                        "请使用 https:// 地址：明文 http 会泄露密码，安卓系统也会拦截。",
                        fontSize = 12.sp,
                        color = Color(0xFFFF9500),
                    )
                }

                val scopeHolder = scope
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // Testing also needs a typed password, even when one is saved, because
                    // testConnection receives only the draft values. The busy check blocks a
                    // second test while one is pending.
                    val canTest = canSave && password.isNotEmpty() && !busy

                    // 第一个按钮：只测试连接
                    OutlinedButton(
                        onClick = {
                            busy = true; statusMessage = null
                            scopeHolder.launch {
                                // Two failure paths exist. A failed Result from testConnection
                                // gives "连接失败", while an exception thrown by the call itself gives
                                // "测试异常". Either way, finally clears busy so the button is enabled
                                // again.
                                try {
                                    val err = syncManager.testConnection(
                                        url = serverUrl,
                                        username = username,
                                        password = password,
                                    ).exceptionOrNull()?.let { it.message ?: "未知错误" }
                                    statusMessage = if (err == null) {
                                        true to "连接成功"
                                    } else {
                                        false to "连接失败：$err"
                                    }
                                } catch (e: Exception) {
                                    statusMessage = false to "测试异常：${e.message ?: "未知错误"}"
                                } finally {
                                    busy = false
                                }
                            }
                        },
                        enabled = canTest,
                        modifier = Modifier.weight(1f),
                        shape = RoundedCornerShape(12.dp),
                    ) {
                        if (busy) {
                            CircularProgressIndicator(
                                strokeWidth = 2.dp,
                                modifier = Modifier.size(16.dp),
                            )
                            Spacer(Modifier.width(6.dp))
                            Text("测试中…", fontSize = 13.sp)
                        } else {
                            Text("测试", fontSize = 13.sp)
                        }
                    }

                    // 第二个按钮：保存配置
                    Button(
                        onClick = {
                            scopeHolder.launch {
                                // The password passed here may be empty when editing an existing
                                // config; the form label says that keeps the saved one. A throw
                                // from saveConfig is caught and turned into err instead of
                                // escaping the coroutine.
                                val err = runCatching { syncManager.saveConfig(
                                    url = serverUrl,
                                    username = username,
                                    password = password,
                                ) }.exceptionOrNull()
                                // The order matters: syncNow runs before editing is cleared, so
                                // the form stays visible until syncNow returns, and only then does
                                // the card switch back to the status panel.
                                if (err == null) {
                                    // 触发首次同步
                                    syncManager.syncNow()
                                    // 保存成功后切回状态面板
                                    editing = false
                                } else {
                                    statusMessage = false to "保存失败：${err.message ?: "未知错误"}"
                                }
                            }
                        },
                        enabled = canSave,
                        modifier = Modifier.weight(1f),
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = AccentBlue,
                        ),
                    ) {
                        Text("保存配置", fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                    }
                }

                // 编辑凭证时可放弃修改，回到状态面板
                if (editing) {
                    // Cancel only resets editing; the drafts are reloaded from the state the next
                    // time edit mode is entered.
                    TextButton(
                        onClick = { editing = false },
                        modifier = Modifier.align(Alignment.End),
                    ) { Text("取消") }
                }
            }
        }
    }
}

/**
 * The WebDAV section at the top of the 数据管理 page (CloudSyncScreen.CloudSyncContent, which the
 * page calls as BackupSection.show): this app's manager and a scope for its jobs.
 */
@Composable
fun CloudSyncContent() {
    val context = LocalContext.current
    // The lookup is remembered, so recompositions reuse the same manager instead of calling
    // getInstance again.
    val syncManager = remember { CloudSyncManager.getInstance(context) }
    // The scope comes from rememberCoroutineScope, so test, save and sync jobs started by the
    // buttons are cancelled when this composable leaves composition.
    CloudSyncSettingsContent(rememberCoroutineScope(), syncManager)
}
