/*
 * Builds the account pages of the settings tab in Compose, along with the card that leads to them.
 * Each page keeps its inputs and its error, success and loading flags in remembered MutableState
 * holders. It passes those same holders into the step functions it launches, such as login,
 * sendVerificationCode, SubmitAction, SettingsCoroutineAction and ChangePasswordValidator, so the
 * page recomposes whenever one of them is set. All pages share the AccountPage frame, Field inputs
 * routed through FieldValueUpdater, and the Messages and loadingLabel helpers. Signed-in state
 * comes from BmobService.currentUser, which the card and the profile page collect as Compose
 * state.
 */
package app.account

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.example.anpaandroid.data.user.BmobResult
import com.example.anpaandroid.data.user.OSSUploadService
import java.util.Locale
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.todo.ui.SettingsCoroutineAction
import app.todo.ui.TabType
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import app.ui2.SubmitAction
import com.example.anpaandroid.data.user.BmobService
import kotlinx.coroutines.launch

// The settings tab's account pages (TabType LOGIN, REGISTER, FORGOT_PASSWORD, CHANGE_PASSWORD,
// USER_PROFILE) and its account card. The decompiled holders of these pages cannot compile; these
// readable pages use their texts and run the first commit's steps (login, sendVerificationCode,
// sendSmsCodeCoroutine, SubmitAction, CheckPhoneAndSendCode, SettingsCoroutineAction,
// ChangePasswordValidator, saveProfileCoroutine).

/** Signed out: the login prompt; signed in: name, masked phone and membership. A tap opens LOGIN or USER_PROFILE. */
@Composable
fun AccountCard(onNavigate: (TabType) -> Unit) {
    val context = LocalContext.current
    // remember keeps the one service reference across recompositions instead of calling
    // getInstance on every redraw.
    val service = remember { BmobService.getInstance(context) }
    // Collecting currentUser as state makes the card redraw when the user signs in or out, and the
    // click handler below reads the same delegated value.
    val user by service.currentUser.collectAsState()
    // The whole card is the tap target, and user is read when the click happens, so a sign-in
    // since the last draw still routes to USER_PROFILE.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onNavigate(if (user == null) TabType.LOGIN else TabType.USER_PROFILE) }
    ) {
        Column(Modifier.padding(16.dp)) {
            // This is copied to a local val so the null check smart-casts inside the else branch,
            // which the delegated property cannot do.
            val signedIn = user
            if (signedIn == null) {
                Text("登录 Anpa", fontSize = 18.sp, fontWeight = FontWeight.Bold)
                Text("登录同步数据 · 解锁高级功能", fontSize = 13.sp, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f))
            } else {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(signedIn.displayName, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
                    Spacer(Modifier.width(8.dp))
                    Text(if (signedIn.isMembershipActive) "PRO" else signedIn.membershipDisplayName, fontSize = 12.sp)
                }
                // Keeps the first three and last four characters, so 13812345678 shows as
                // 138****5678; a five-character value such as 12345 gives 123****2345 because the
                // two ends overlap, and a null number shows an empty line.
                Text(
                    signedIn.mobilePhoneNumber?.let { it.take(3) + "****" + it.takeLast(4) } ?: "",
                    fontSize = 13.sp,
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
                )
            }
        }
    }
}

/**
 * This is the frame every account page shares: a top bar with a back arrow that calls
 * onNavigateBack, and the page content below it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AccountPage(title: String, onNavigateBack: () -> Unit, content: @Composable () -> Unit) {
    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text(title) },
            navigationIcon = {
                IconButton(onClick = onNavigateBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回") }
            }
        )
        // Only this body scrolls, so the top bar stays fixed. spacedBy(12.dp) puts a gap between
        // every child the page emits, so pages add spacers only inside their own rows.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) { content() }
    }
}

@Composable
private fun Field(label: String, hint: String, state: MutableState<String>, error: MutableState<String?>, secret: Boolean = false) {
    // Every Field on a page receives the same error holder, which FieldValueUpdater case 0 gets
    // together with this field's own value holder.
    OutlinedTextField(
        value = state.value,
        onValueChange = FieldValueUpdater(0, state, error),
        modifier = Modifier.fillMaxWidth(),
        label = { Text(label) },
        placeholder = { Text(hint) },
        singleLine = true,
        visualTransformation = if (secret) PasswordVisualTransformation() else androidx.compose.ui.text.input.VisualTransformation.None
    )
}

@Composable
private fun Messages(error: MutableState<String?>, success: MutableState<String?>) {
    // Both messages can show at once, the red error above the green success, and a null holder
    // draws nothing.
    error.value?.let { Text(it, color = Color(0xFFFF3B30), fontSize = 14.sp) }
    success.value?.let { Text(it, color = Color(0xFF34C759), fontSize = 14.sp) }
}

// The button labels of ProfileContent.kt (loginContent, sendCodeContent, …), which stays out of
// the build: a spinner while loading, else the label.
private fun loadingLabel(loading: MutableState<Boolean>, label: String): @Composable RowScope.() -> Unit = {
    if (loading.value) {
        // The spinner is white for every caller, including CodeButton's outlined button.
        CircularProgressIndicator(modifier = Modifier.size(24.dp), color = Color.White, strokeWidth = 2.dp)
    } else {
        Text(text = label, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    }
}

/** The send-code button: 获取验证码 until a code was sent, then the countdown and 重新发送. */
@Composable
private fun CodeButton(countdown: MutableIntState, sent: Boolean, loading: MutableState<Boolean>, onClick: () -> Unit) {
    // Keyed on the countdown value, so each change cancels the running effect and starts
    // CountdownLoop again; it stops when the button leaves composition.
    LaunchedEffect(countdown.intValue) { CountdownLoop(countdown) }
    // The button is disabled while the countdown is above zero or loading is true, so a second
    // send cannot start during either one.
    OutlinedButton(onClick = onClick, enabled = countdown.intValue == 0 && loading.value != true) {
        // sent comes from the page's success message, so any success text switches the label to
        // ResendButtonLabel. loadingLabel returns a RowScope lambda that is invoked here inside
        // the button's row.
        if (sent) ResendButtonLabel(countdown) else loadingLabel(loading, "获取验证码")()
    }
}

@Composable
fun LoginScreen(onNavigateBack: () -> Unit, onLoginSuccess: () -> Unit, onRegister: () -> Unit, onForgotPassword: () -> Unit) {
    val context = LocalContext.current
    val service = remember { BmobService.getInstance(context) }
    val scope = rememberCoroutineScope()
    // All three methods share one error, success, loading and countdown holder, so switching
    // method keeps a running countdown and the resend label.
    val method = remember { mutableStateOf(LoginMethod.PASSWORD) }
    val account = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val phone = remember { mutableStateOf("") }
    val email = remember { mutableStateOf("") }
    val code = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    val success = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(false) }
    val countdown = remember { mutableIntStateOf(0) }
    AccountPage("登录", onNavigateBack) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // A chip tap clears only error; text typed under any method stays in its holder.
            listOf(LoginMethod.PASSWORD to "密码登录", LoginMethod.SMS to "验证码登录", LoginMethod.EMAIL to "邮箱登录").forEach { (m, label) ->
                FilterChip(selected = method.value == m, onClick = { method.value = m; error.value = null }, label = { Text(label) })
            }
        }
        when (method.value) {
            LoginMethod.PASSWORD -> {
                Field("手机号或邮箱", "请输入手机号或邮箱", account, error)
                Field("密码", "请输入密码", password, error, secret = true)
            }
            // SMS and EMAIL share the code field and code button, and only the address field above
            // them depends on method.
            LoginMethod.SMS, LoginMethod.EMAIL -> {
                if (method.value == LoginMethod.SMS) Field("手机号", "请输入手机号", phone, error)
                else Field("邮箱", "请输入邮箱", email, error)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) { Field("验证码", "6 位验证码", code, error) }
                    Spacer(Modifier.width(8.dp))
                    CodeButton(countdown, success.value != null, loading) {
                        // The method holder is passed together with both the phone and the email
                        // holders, whichever field is currently visible.
                        scope.launch { sendVerificationCode(service, method, email, error, loading, phone, success, countdown) }
                    }
                }
            }
        }
        Messages(error, success)
        // login receives every field holder, including those the selected method hides. The button
        // is off while loading is true, and that flag is shared with the code button.
        Button(onClick = {
            scope.launch { login(service, onLoginSuccess, account, method, error, loading, phone, code, password, email, success) }
        }, enabled = loading.value != true, modifier = Modifier.fillMaxWidth(), content = loadingLabel(loading, "登录"))
        Row {
            TextButton(onClick = onRegister) { Text("注册账号") }
            Spacer(Modifier.weight(1f))
            TextButton(onClick = onForgotPassword) { Text("忘记密码") }
        }
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
fun RegisterScreen(bmobService: BmobService, onBack: () -> Unit, onSuccess: () -> Unit, onLogin: () -> Unit) {
    val scope = rememberCoroutineScope()
    val phone = remember { mutableStateOf("") }
    val code = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val confirm = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    val success = remember { mutableStateOf<String?>(null) }
    // sending drives the code button and loading drives the submit button, so sending a code
    // leaves registration enabled.
    val sending = remember { mutableStateOf(false) }
    val loading = remember { mutableStateOf(false) }
    // verified is not read on this page; it is only handed to SubmitAction.
    val verified = remember { mutableStateOf(false) }
    val countdown = remember { mutableIntStateOf(0) }
    // errorCountdown is only passed to sendSmsCodeCoroutine; nothing here displays it.
    val errorCountdown = remember { mutableIntStateOf(0) }
    AccountPage("注册账号", onBack) {
        Field("手机号", "请输入手机号", phone, error)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) { Field("验证码", "6 位验证码", code, error) }
            Spacer(Modifier.width(8.dp))
            CodeButton(countdown, success.value != null, sending) {
                scope.launch { sendSmsCodeCoroutine(bmobService, sending, error, phone, success, countdown, errorCountdown) }
            }
        }
        Field("密码", "请设置6-20位新密码", password, error, secret = true)
        Field("确认新密码", "请再次输入新密码", confirm, error, secret = true)
        Messages(error, success)
        // The casts widen the String and Boolean holders to MutableState<Any?> for SubmitAction
        // case 1. They succeed because of erasure, so whatever is written through them must stay a
        // String or a Boolean for this page's typed reads. success is passed uncast.
        Button(
            onClick = SubmitAction(
                1, scope, bmobService, onSuccess, phone, code as MutableState<Any?>, error as MutableState<Any?>,
                password as MutableState<Any?>, confirm as MutableState<Any?>, loading as MutableState<Any?>,
                verified as MutableState<Any?>, success
            ),
            enabled = loading.value != true, modifier = Modifier.fillMaxWidth(), content = loadingLabel(loading, "完成注册")
        )
        TextButton(onClick = onLogin) { Text("登录") }
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
fun ForgotPasswordScreen(onNavigateBack: () -> Unit) {
    val context = LocalContext.current
    val service = remember { BmobService.getInstance(context) }
    val scope = rememberCoroutineScope()
    val phone = remember { mutableStateOf("") }
    val code = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val confirm = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    val success = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(false) }
    val countdown = remember { mutableIntStateOf(0) }
    // remainingAttempts is handed only to CheckPhoneAndSendCode and is never shown.
    val remainingAttempts = remember { mutableIntStateOf(0) }
    AccountPage("忘记密码", onNavigateBack) {
        Field("手机号", "请输入注册时的手机号", phone, error)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) { Field("验证码", "6位验证码", code, error) }
            Spacer(Modifier.width(8.dp))
            CodeButton(countdown, success.value != null, loading) {
                // Only the length is checked before launching, so 13812345678 goes ahead while a
                // 10-digit 1381234567 sets the error and sends nothing.
                if (phone.value.length != 11) error.value = "请输入正确的11位手机号"
                else scope.launch {
                    // The first send, made while no success message exists, goes through
                    // CheckPhoneAndSendCode; once success is set, later taps use ResendCode
                    // instead.
                    if (success.value == null) CheckPhoneAndSendCode(service, loading, error, phone, success, countdown, remainingAttempts)
                    else ResendCode(service, loading, error, phone, success, countdown)
                }
            }
        }
        Field("新密码", "请设置6-20位新密码", password, error, secret = true)
        Field("确认新密码", "请再次输入新密码", confirm, error, secret = true)
        Messages(error, success)
        // The reset button shares loading with the code button, so either one running disables
        // both.
        Button(
            onClick = SettingsCoroutineAction(
                scope, code, error as MutableState<String>, password, confirm, service, onNavigateBack, loading, phone, success
            ),
            enabled = loading.value != true, modifier = Modifier.fillMaxWidth(), content = loadingLabel(loading, "重置密码")
        )
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
fun ChangePasswordScreen(onNavigateBack: () -> Unit) {
    val context = LocalContext.current
    val service = remember { BmobService.getInstance(context) }
    val scope = rememberCoroutineScope()
    val old = remember { mutableStateOf("") }
    val new = remember { mutableStateOf("") }
    val confirm = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    val success = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(false) }
    AccountPage("修改密码", onNavigateBack) {
        Field("当前密码", "请输入当前密码", old, error, secret = true)
        Field("新密码", "请输入新密码(6-20位)", new, error, secret = true)
        Field("确认新密码", "请再次输入新密码", confirm, error, secret = true)
        Messages(error, success)
        // Case 0 of ChangePasswordValidator gets the three fields and error widened to
        // MutableState<Any?>, while loading and success keep their types. Case 1 of the same class
        // is the delete confirmation on the profile page and takes a different argument list.
        Button(
            onClick = ChangePasswordValidator(
                0, scope, old as MutableState<Any?>, error as MutableState<Any?>, new as MutableState<Any?>,
                confirm as MutableState<Any?>, service, loading, success
            ),
            enabled = loading.value != true, modifier = Modifier.fillMaxWidth(), content = loadingLabel(loading, "确认修改")
        )
    }
}

/** The signed-in user's page: nickname, account details, change password, log out, delete account. */
@Suppress("UNCHECKED_CAST")
@Composable
fun UserProfileScreen(onNavigateBack: () -> Unit, onNavigate: (TabType) -> Unit) {
    val context = LocalContext.current
    val service = remember { BmobService.getInstance(context) }
    val scope = rememberCoroutineScope()
    val user by service.currentUser.collectAsState()
    // Keyed on user, so a fresh holder starting from the latest user is made each time the flow
    // emits.
    val userState = remember(user) { mutableStateOf(user) }
    // Keyed on objectId, so a typed nickname survives updates to the same user, such as an avatar
    // save, but resets when another account signs in.
    val nickname = remember(user?.objectId) { mutableStateOf(user?.nickname ?: "") }
    val saveMessage = remember { mutableStateOf<String?>(null) }
    // editing starts true and is only passed to saveProfileCoroutine; nothing on this page reads
    // it.
    val editing = remember { mutableStateOf(true) }
    val saving = remember { mutableStateOf(false) }
    // The delete holders are typed Any? to match ChangePasswordValidator's parameters, so the page
    // compares them with == true and shows the error through toString().
    val showDelete = remember { mutableStateOf<Any?>(false) }
    val deleting = remember { mutableStateOf<Any?>(false) }
    val deleteError = remember { mutableStateOf<Any?>(null) }
    val deleted = remember { mutableStateOf<Any?>(false) }
    val uploading = remember { mutableStateOf(false) }
    // The avatar: a picked image goes to the object store (OSSUploadService), its URL to the user.
    val avatarLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) scope.launch {
            // While uploading is true the avatar tap is disabled and its letter becomes a spinner,
            // until both the upload and the user update return.
            uploading.value = true
            val url = OSSUploadService.getInstance().uploadImage(context, uri)
            // A null URL skips updateUser and reports failure; otherwise the URL is saved under
            // avatarUrl. Either outcome goes to saveMessage, which is shown under the nickname
            // field.
            saveMessage.value = if (url == null) "保存失败" else when (val result = service.updateUser(mapOf("avatarUrl" to url))) {
                is BmobResult.Success -> "保存成功"
                is BmobResult.Error -> "保存失败: ${result.message}"
            }
            uploading.value = false
        }
    }
    AccountPage("账号", onNavigateBack) {
        // With no signed-in user the body is empty but the top bar stays, so back still works.
        // This inner user shadows the delegated one as a non-null value.
        val user = user ?: return@AccountPage
        // No image loader is served here, so the avatar shows the name's first letter, as it does
        // before a picture is set.
        Box(
            modifier = Modifier
                .size(64.dp)
                .clip(RoundedCornerShape(32.dp))
                .background(Color(0xFF5856D6))
                .clickable(enabled = !uploading.value) { avatarLauncher.launch("image/*") }
                .semantics { contentDescription = "头像" },
            contentAlignment = Alignment.Center
        ) {
            // Shows the first character of displayName, uppercased with Locale.ROOT so the result
            // does not change with the device locale.
            if (uploading.value) CircularProgressIndicator(modifier = Modifier.size(24.dp), color = Color.White, strokeWidth = 2.dp)
            else Text(user.displayName.take(1).uppercase(Locale.ROOT), color = Color.White, fontSize = 20.sp)
        }
        // Input is neither trimmed nor capped, so typing 21 characters makes the counter below
        // read 21/20.
        OutlinedTextField(value = nickname.value, onValueChange = { nickname.value = it }, modifier = Modifier.fillMaxWidth(), label = { Text("昵称") }, singleLine = true)
        Text("${nickname.value.length}/20", fontSize = 12.sp)
        saveMessage.value?.let { Text(it, fontSize = 14.sp) }
        // saving is set before the launch, so the button disables on the same click that starts
        // the save.
        Button(onClick = {
            saving.value = true
            scope.launch { saveProfileCoroutine(service, nickname, userState, saveMessage, editing, saving) }
        }, enabled = !saving.value, modifier = Modifier.fillMaxWidth(), content = loadingLabel(saving, "保存"))
        Text("手机号  " + (user.mobilePhoneNumber?.let { it.take(3) + "****" + it.takeLast(4) } ?: "未绑定"))
        user.email?.let { Text("邮箱  $it") }
        // Shows only the first ten characters of createdAt; a null value shows 未知.
        Text("注册时间  " + (user.createdAt?.take(10) ?: "未知"))
        Text("会员状态  " + if (user.isMembershipActive) user.membershipDisplayName else "普通用户")
        Spacer(Modifier.height(8.dp))
        OutlinedButton(onClick = { onNavigate(TabType.CHANGE_PASSWORD) }, modifier = Modifier.fillMaxWidth()) { Text("修改密码") }
        // logout is called first and then onNavigateBack, both within the same click.
        OutlinedButton(onClick = { service.logout(); onNavigateBack() }, modifier = Modifier.fillMaxWidth()) { Text("退出") }
        deleteError.value?.let { Text(it.toString(), color = Color(0xFFFF3B30)) }
        // Disabled while deleting is true, so the dialog cannot be reopened during a delete.
        TextButton(onClick = { showDelete.value = true }, enabled = deleting.value != true) {
            Text(text = "注销账号", color = Color(0xFFFF3B30), fontSize = 13.sp)
        }
    }
    // The dialog sits outside AccountPage's content, so its display does not depend on that body's
    // early return for a null user.
    if (showDelete.value == true) {
        AlertDialog(
            onDismissRequest = { showDelete.value = false },
            title = { Text("注销账号") },
            confirmButton = {
                TextButton(onClick = ChangePasswordValidator(1, scope, showDelete, deleting, deleteError, deleted, service, context, onNavigateBack)) {
                    Text("确定", color = Color(0xFFFF3B30))
                }
            },
            dismissButton = { TextButton(onClick = { showDelete.value = false }) { Text("取消") } }
        )
    }
}
