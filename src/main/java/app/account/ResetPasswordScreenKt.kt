/*
 * Builds an account profile screen and the label-and-value row it uses. ResetPasswordScreen gets
 * the shared service instances once, follows the current user as Compose state, and keeps every
 * screen flag locally. Child composables receive each value together with a setter lambda. The
 * avatar picker hands its result to uploadAvatar. The change-phone dialog is drawn over the
 * Scaffold only while its flag is set, and its confirm action uses the same message and failure
 * setters as the profile content.
 */
package app.account

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.unit.sp
import com.example.anpaandroid.data.user.BmobService
import com.example.anpaandroid.data.user.OSSUploadService

/**
 * Places a dimmed label at the start of a full-width row and the value at the end. A null color
 * falls back to the theme's onSurface, and the label uses that color at 60% alpha.
 */
@Composable
fun LabeledText(label: String, text: String, color: Color? = null) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
            fontSize = 14.sp
        )
        Text(
            text = text,
            color = color ?: MaterialTheme.colorScheme.onSurface,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal
        )
    }
}

/**
 * Holds the screen state and passes it to ProfileContent and the dialog. onNavigateBack goes both
 * to the top bar and to the dialog's confirm button.
 */
@Composable
fun ResetPasswordScreen(onNavigateBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // remember keeps the same service objects across recompositions, so getInstance is not called
    // again on each pass.
    val service = remember { BmobService.getInstance(context) }
    val ossUploadService = remember { OSSUploadService.getInstance() }

    val currentUser by service.getCurrentUser().collectAsState()
    // Keyed on currentUser, so each new user value resets the edited nickname to that user's
    // nickname, or to an empty string when there is no user. Local edits last only until the user
    // object changes.
    var nickname by remember(currentUser) { mutableStateOf(currentUser?.nickname ?: "") }

    // Heavy ops progress for avatar upload
    var isProcessing by remember { mutableStateOf(false) }
    // showLocationPicker, opMessage and opFailed are only held here. ProfileContent reads them and
    // changes them through the lambdas passed to it.
    var showLocationPicker by remember { mutableStateOf(false) }
    var opMessage by remember { mutableStateOf<String?>(null) }
    var opFailed by remember { mutableStateOf(false) }

    var showChangePhoneDialog by remember { mutableStateOf(false) }
    var isChangingPhone by remember { mutableStateOf(false) }

    // Avatar picker
    val avatarLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uploadAvatar(
            uri = uri,
            scope = scope,
            ossUploadService = ossUploadService,
            context = context,
            bmobService = service,
            onProcessingChange = { isProcessing = it },
            onOpMessageChange = { opMessage = it },
            onOpFailedChange = { opFailed = it }
        )
    }

    Scaffold(
        topBar = { ResetPasswordTopBar(onNavigateBack = onNavigateBack) }
    ) { innerPadding ->
        ProfileContent(
            innerPadding = innerPadding,
            currentUser = currentUser,
            nickname = nickname,
            onNicknameChange = { nickname = it },
            scope = scope,
            bmobService = service,
            context = context,
            onAvatarClick = { avatarLauncher.launch("image/*") },
            isProcessing = isProcessing,
            onProcessingChange = { isProcessing = it },
            showLocationPicker = showLocationPicker,
            onShowLocationPickerChange = { showLocationPicker = it },
            opMessage = opMessage,
            onOpMessageChange = { opMessage = it },
            opFailed = opFailed,
            onOpFailedChange = { opFailed = it },
            isChangingPhone = isChangingPhone,
            showChangePhoneDialog = showChangePhoneDialog,
            onShowChangePhoneDialog = { showChangePhoneDialog = it }
        )
    }

    // The dialog sits outside the Scaffold and appears only while showChangePhoneDialog is true.
    // Both dismiss paths just clear that flag, while isChangingPhone stays under the control of
    // the confirm button.
    if (showChangePhoneDialog) {
        AlertDialog(
            onDismissRequest = { showChangePhoneDialog = false },
            confirmButton = {
                ResetPasswordSubmitButton(
                    context = context,
                    bmobService = service,
                    scope = scope,
                    onDismiss = { showChangePhoneDialog = false },
                    isChangingPhone = isChangingPhone,
                    onChangingPhoneChange = { isChangingPhone = it },
                    onOpMessageChange = { opMessage = it },
                    onOpFailedChange = { opFailed = it },
                    onNavigateBack = onNavigateBack
                )
            },
            dismissButton = {
                ResetPasswordDismissButton(onDismiss = { showChangePhoneDialog = false })
            },
            title = { ResetPasswordDialogTitle() },
            text = { ResetPasswordDialogText() }
        )
    }
}
