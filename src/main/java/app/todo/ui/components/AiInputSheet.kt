/*
 * Shows a bottom sheet where the user types or speaks one sentence for AI parsing, and offers
 * manual creation and screenshot recognition from the same text. The typed text lives in local
 * state. Each edit is reported through onTextChange, and the text is sent to onSubmit when online
 * or to onSubmitWithOption(text, false) when offline. Voice input only calls the recording
 * callbacks; the finished text comes back through speechState, and a LaunchedEffect forwards a new
 * Success to onVoiceSubmit. quotaUsedUp, computed from isPro and remainingAiCount, decides both
 * the voice button's paywall branch and which line AiQuotaHint shows. VoiceStatusRow and
 * AiQuotaHint only render status below the field and call back into the callbacks passed down.
 */
package app.todo.ui.components

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.outlined.Image
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.ui2.AiHintContent
import app.ui2.EntryInputContent
import app.ui2.VoiceInputContent
import com.example.anpaandroid.data.ai.AITaskParseResult
import com.example.anpaandroid.data.ai.VoiceRecognitionState
import com.example.anpaandroid.data.settings.AppSettings
import com.example.anpaandroid.data.user.ProFeature
import com.example.anpaandroid.data.user.ProFeatureManager

/**
 * AI 输入面板：输入一句话（或语音）交给 AI 解析成待办/日程。
 * 只在 visible 为 true 时显示；打开时输入框预填 prefill（例如深度链接带来的文字）。
 * HomeScreen passes the arguments by position, so the order of this parameter list is part of the contract.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AiInputSheet(
    visible: Boolean,
    onDismiss: () -> Unit,
    onSubmit: (String) -> Unit,
    onVoiceSubmit: (String) -> Unit,
    onSubmitWithOption: (String, Boolean) -> Unit,
    onTextChange: (String) -> Unit,
    isLoading: Boolean,
    prefill: String,
    speechState: VoiceRecognitionState,
    isRecording: Boolean,
    onStartRecording: () -> Unit,
    onStopRecording: () -> Unit,
    onCancelRecording: () -> Unit,
    hasMicPermission: Boolean,
    isOnline: Boolean,
    onRequestMicPermission: () -> Unit,
    cloudAiEnabled: Boolean,
    onRetry: () -> Unit,
    isPro: Boolean,
    remainingAiCount: Int,
    onPaywall: (ProFeature) -> Unit,
    onShowPreview: (AITaskParseResult) -> Unit,
    onRecognizeImage: (Uri, String) -> Unit = { _, _ -> }
) {
    // Returning before any remember call means that hiding the sheet also discards the picked
    // image, the speech state captured at opening and the focus requester, not only the text.
    if (!visible) return

    val context = LocalContext.current
    // Read once per opening. The two mode flags below are flows, so toggling a mode elsewhere
    // recomposes the hint row while the sheet is open.
    val settings = remember { AppSettings.getInstance(context) }
    val divergentMode by settings.divergentModeEnabled.collectAsState()
    val alarmMode by settings.alarmModeEnabled.collectAsState()

    // The sheet leaves composition when hidden, so every opening starts again from prefill.
    var text by remember(prefill) { mutableStateOf(prefill) }
    val focusRequester = remember { FocusRequester() }
    // Free users whose daily AI calls are used up get the quota hint instead of the counter.
    val quotaUsedUp = !isPro && remainingAiCount <= 0

    // 截图智能识别（PRO）：选一张图片，连同输入框里的文字一起交给 AI 识别
    var pickedImage by remember { mutableStateOf<Uri?>(null) }
    // A cancelled pick delivers null and keeps any image picked earlier in this opening. A new
    // pick replaces it, and nothing here clears it after recognition.
    val imagePicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) pickedImage = uri
    }

    // A result still held from before this opening is not sent again.
    val stateAtOpen = remember { speechState }

    // 语音识别完成：识别文本直接交给语音解析
    LaunchedEffect(speechState) {
        // The check uses identity (!==), so only the very object captured at opening is skipped. A
        // new Success object with the same text is still sent.
        val state = speechState
        // Blank recognised text is dropped rather than sent as an empty request.
        if (state is VoiceRecognitionState.Success && state !== stateAtOpen && state.text.isNotBlank()) {
            // LaunchedEffect restarts only when the key changes by equals. A later Success that is
            // equal to the previous one does not rerun the effect, so it is not sent a second
            // time.
            onVoiceSubmit(state.text)
        }
    }

    // Offline, the text goes to the local parser. Online it goes to the cloud AI, which first asks
    // for the privacy consent while cloudAiEnabled (the consent) is not given.
    val submit: () -> Unit = {
        if (text.isNotBlank() && !isLoading) {
            // The guard also covers the keyboard's send action, which, unlike the send button, has
            // no enabled flag. For example, pressing send on "   " or while a request is loading
            // does nothing.
            if (isOnline) onSubmit(text) else onSubmitWithOption(text, false)
        }
    }
    // One button starts and stops recording. Free users with no AI calls left see the paywall, and
    // without the microphone permission the permission is asked for first.
    val onVoiceClick: () -> Unit = {
        when {
            // Stopping is checked first, so a running recording can always be ended even if the
            // quota or the permission changed while recording.
            isRecording -> onStopRecording()
            // Checked before the permission, so a free user with 0 calls left gets the paywall and
            // is never asked for the microphone.
            quotaUsedUp -> onPaywall(ProFeature.VOICE_INPUT)
            !hasMicPermission -> onRequestMicPermission()
            else -> onStartRecording()
        }
    }

    // Dismissing cancels a running recording before onDismiss, so no recording outlives the sheet.
    // skipPartiallyExpanded opens the sheet straight to its full height.
    ModalBottomSheet(
        onDismissRequest = {
            if (isRecording) onCancelRecording()
            onDismiss()
        },
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = MaterialTheme.colorScheme.surface
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Each hint is passed its own flag, so only the modes that are on get their hint. With
            // both off the row animates away.
            AnimatedVisibility(visible = divergentMode || alarmMode) {
                AiHintContent(showGoalHint = divergentMode, showAlarmHint = alarmMode)
            }

            Surface(
                shape = RoundedCornerShape(16.dp),
                color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.6f)
            ) {
                Row(
                    modifier = Modifier.padding(start = 14.dp, end = 8.dp, top = 8.dp, bottom = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Locked while loading or recording, so the text cannot change under a request
                    // in flight or a dictation in progress.
                    BasicTextField(
                        value = text,
                        onValueChange = {
                            text = it
                            onTextChange(it)
                        },
                        modifier = Modifier
                            .weight(1f)
                            .heightIn(min = 48.dp)
                            .focusRequester(focusRequester),
                        enabled = !isLoading && !isRecording,
                        textStyle = MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.onSurface),
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                        keyboardActions = KeyboardActions(onSend = { submit() }),
                        cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
                        decorationBox = { innerTextField ->
                            EntryInputContent(text, isRecording)(innerTextField)
                        }
                    )
                    Spacer(Modifier.width(8.dp))
                    // Busy wins over text: 2 shows the progress box, 1 the send button, 0 the voice toggle.
                    val actionState = if (isLoading) 2 else if (text.isNotBlank() && !isRecording) 1 else 0
                    // VoiceInputContent receives the AnimatedContent scope and the target number
                    // and draws the matching control, so the morph runs whenever actionState moves
                    // between 0, 1 and 2.
                    AnimatedContent(targetState = actionState, label = "micSendMorph") { state ->
                        VoiceInputContent(submit, onVoiceClick, isRecording)(this, state)
                    }
                }
            }

            // Runs once the field above is in the sheet, so the requester is attached.
            LaunchedEffect(Unit) {
                // Keyed on Unit, it runs once per opening, not on every recomposition.
                focusRequester.requestFocus()
            }

            // Renders nothing unless there is a status text or a recording in progress.
            VoiceStatusRow(speechState, isRecording, onCancelRecording, onRetry)

            // Pro users see no quota line at all.
            if (!isPro) {
                AiQuotaHint(quotaUsedUp, remainingAiCount, onPaywall)
            }

            // Manual creation builds a result with parseSuccess true, the trimmed text as title
            // and the untrimmed text as rawText. It stays enabled for blank text, and the preview
            // dialog then keeps its confirm button disabled until a title is typed.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // 手动创建：不经 AI，用输入的文字作为标题打开预览
                IconButton(
                    onClick = {
                        onShowPreview(AITaskParseResult(parseSuccess = true, title = text.trim(), rawText = text))
                    },
                    enabled = !isLoading
                ) {
                    Icon(Icons.Default.Edit, contentDescription = "手动创建")
                }
                // Free users are sent to the paywall for IMAGE_RECOGNITION instead of the picker.
                IconButton(
                    onClick = { if (isPro) imagePicker.launch("image/*") else onPaywall(ProFeature.IMAGE_RECOGNITION) },
                    enabled = !isLoading
                ) {
                    Icon(Icons.Outlined.Image, contentDescription = "截图智能识别")
                }
                // Copied to a local value so the click lambda captures a non-null Uri.
                val image = pickedImage
                if (image != null) {
                    // Sends whatever text is in the field together with the image, blank or not.
                    TextButton(onClick = { onRecognizeImage(image, text) }, enabled = !isLoading) {
                        Text(if (isLoading) "正在识别..." else "开始识别")
                    }
                }
                // The weighted spacer pushes the submit button to the far end of the row.
                Spacer(Modifier.weight(1f))
                // Enabled on the same conditions the submit lambda checks, and additionally
                // disabled while recording.
                Button(
                    onClick = submit,
                    enabled = text.isNotBlank() && !isLoading && !isRecording,
                    shape = RoundedCornerShape(12.dp)
                ) {
                    EntryInputContent(isLoading, null)(Unit)
                }
            }
        }
    }
}

/**
 * 语音状态：录音中可取消，识别中显示已识别的部分文字，识别失败可重试。
 */
@Composable
private fun VoiceStatusRow(
    speechState: VoiceRecognitionState,
    isRecording: Boolean,
    onCancelRecording: () -> Unit,
    onRetry: () -> Unit
) {
    // While listening the field's placeholder already reads 正在聆听…, so only the cancel button shows here.
    val statusText = when (speechState) {
        is VoiceRecognitionState.PartialResult -> speechState.text
        is VoiceRecognitionState.Processing -> "正在识别..."
        is VoiceRecognitionState.Error -> speechState.message
        else -> null
    }
    // With no status and no recording the row takes no space. For example, an idle or Success
    // state while not recording shows nothing.
    if (statusText == null && !isRecording) return
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The spinner appears only while the speech state is Processing.
        if (speechState is VoiceRecognitionState.Processing) {
            CircularProgressIndicator(modifier = Modifier.size(14.dp), strokeWidth = 2.dp)
            Spacer(Modifier.width(6.dp))
        }
        // While recording with no status text this is an empty string, and its weight still pushes
        // the cancel button to the end.
        Text(
            text = statusText.orEmpty(),
            modifier = Modifier.weight(1f),
            color = if (speechState is VoiceRecognitionState.Error) {
                MaterialTheme.colorScheme.error
            } else {
                MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
            },
            style = MaterialTheme.typography.bodySmall
        )
        // Error wins over recording: if isRecording is still true when an Error arrives, the row
        // shows 重试, not 取消.
        if (speechState is VoiceRecognitionState.Error) {
            TextButton(onClick = onRetry) { Text("重试") }
        } else if (isRecording) {
            TextButton(onClick = onCancelRecording) { Text("取消") }
        }
    }
}

/**
 * 免费用户的 AI 次数提示；用完后提示手动创建，并可升级 PRO。
 */
@Composable
private fun AiQuotaHint(quotaUsedUp: Boolean, remainingAiCount: Int, onPaywall: (ProFeature) -> Unit) {
    // Only called for free users, so quotaUsedUp here amounts to remainingAiCount <= 0.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = if (quotaUsedUp) {
                "今日 AI 次数已用完，可手动创建"
            } else {
                // Used calls are the daily limit minus the remaining ones, floored at 0. A
                // remaining count equal to the limit reads 0 / limit, and one above the limit also
                // reads 0 rather than a negative number.
                val used = (ProFeatureManager.FREE_DAILY_AI_LIMIT - remainingAiCount).coerceAtLeast(0)
                "AI 使用次数: $used / ${ProFeatureManager.FREE_DAILY_AI_LIMIT}"
            },
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
            style = MaterialTheme.typography.bodySmall
        )
        // The upgrade button shows only once the calls are used up, and it opens the paywall for
        // UNLIMITED_AI.
        if (quotaUsedUp) {
            TextButton(onClick = { onPaywall(ProFeature.UNLIMITED_AI) }) {
                Text("升级 PRO 解锁全部功能", style = MaterialTheme.typography.labelSmall)
            }
        }
    }
}
