package app.todo.ui

import android.Manifest
import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewModelScope
import app.task.parse.parseDivergent
import app.todo.actions.HomeViewModel
import app.todo.navigation.HomeTab
import app.todo.ui.common.AiPrivacyConsentDialog
import app.todo.ui.common.AiQuotaDialog
import app.todo.ui.common.AiStatusBanner
import app.todo.ui.common.ConflictCandidatesDialog
import app.todo.ui.common.ParseResultConfirmDialog
import app.todo.ui.common.ProPaywallDialog
import app.todo.ui.common.ScheduleTabIcon
import app.todo.ui.common.SettingsTabIcon
import app.todo.ui.common.TodoTabIcon
import app.todo.ui.common.UnifiedEventDetailDialog
import app.todo.ui.components.AiInputSheet
import app.todo.ui.components.AiParsePreviewDialog
import app.todo.ui.upgrade.PurchaseDialog
import app.todo.ui.upgrade.UpgradeDialog
import com.example.anpaandroid.data.ai.AITaskParseResult
import com.example.anpaandroid.data.ai.VoiceRecognitionState
import com.example.anpaandroid.data.deeplink.DeepLinkManager
import com.example.anpaandroid.data.model.Event
import com.example.anpaandroid.data.model.Todo
import com.example.anpaandroid.data.model.UnifiedEvent
import com.example.anpaandroid.data.model.UnifiedEventSource
import com.example.anpaandroid.data.user.ProFeature
import com.example.anpaandroid.data.user.ProFeatureManager
import kotlinx.coroutines.launch

/**
 * Toggle-style Surface
 */
@Composable
fun HomeTabToggle(
    item: HomeTabItem,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // Surface with onClick makes the whole pill tappable, and RoundedCornerShape(12) with an Int
    // gives corners of 12 percent of the shape's size.
    Surface(
        onClick = onClick,
        modifier = modifier.clip(RoundedCornerShape(12)),
        color = if (selected) {
            // The selected tab gets surfaceVariant at half alpha (0.5f), so it stands out slightly
            // from unselected tabs drawn on plain surface.
            MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)
        } else {
            MaterialTheme.colorScheme.surface
        }
    ) {
        // One colour is worked out here and used for both the icon tint and the label, so the two
        // always switch together on selection.
        val contentColor = if (selected) {
            MaterialTheme.colorScheme.primary
        } else {
            MaterialTheme.colorScheme.onSurface
        }
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The visible label doubles as the icon's content description.
            Icon(imageVector = item.icon, contentDescription = item.label, tint = contentColor)
            Text(text = item.label, color = contentColor, modifier = Modifier.padding(start = 6.dp))
        }
    }
}

/**
 * 主屏幕
 */
@Composable
fun HomeScreen(
    viewModel: HomeViewModel = viewModel(),
    deepLinkAction: DeepLinkManager.DeepLinkAction?
) {
    // This scope is bound to HomeScreen's composition and is cancelled when the screen leaves it;
    // snackbars and opening the AI sheet run on it.
    val coroutineScope = rememberCoroutineScope()

    // 状态
    var selectedTab by remember { mutableStateOf(HomeTab.TODOS) }
    var showAiSheet by remember { mutableStateOf(false) }
    var voiceModeActive by remember { mutableStateOf(false) }
    var quickInputText by remember { mutableStateOf("") }
    // True when the current parse came from the quick input bar; it routes the result to inline
    // display in the bottom bar instead of the preview or confirm dialogs.
    var inlineParseMode by remember { mutableStateOf(false) }
    // While non-null, this text replaces the typed text in the quick input field.
    var voiceTranscript by remember { mutableStateOf<String?>(null) }
    // Marks a parse started from speech, so the bar stays in its loading state until uiState stops
    // loading.
    var voiceParsing by remember { mutableStateOf(false) }
    // The inline result is reset whenever pendingTodoDraft changes (see the effect keyed on it
    // below).
    var inlineParseResult by remember { mutableStateOf<AITaskParseResult?>(null) }
    var showAddTodoSheet by remember { mutableStateOf(false) }
    var showAddEventSheet by remember { mutableStateOf(false) }
    var showCategorySheet by remember { mutableStateOf(false) }
    var showSearchSheet by remember { mutableStateOf(false) }
    var editingTodo by remember { mutableStateOf<Todo?>(null) }
    var editingEvent by remember { mutableStateOf<Event?>(null) }
    // A non-null value opens UnifiedEventDetailDialog near the end of this function.
    var selectedUnifiedEvent by remember { mutableStateOf<UnifiedEvent?>(null) }
    var todoSelectionMode by remember { mutableStateOf(false) }
    var selectedTodos by remember { mutableStateOf(emptyList<Todo>()) }

    // Each collectAsState recomposes HomeScreen on every emission of its flow.
    val allTodos by viewModel.allTodos.collectAsState()
    val todoFilter by viewModel.todoFilter.collectAsState()
    val sortOrder by viewModel.sortOrder.collectAsState()
    val todayEvents by viewModel.todayEvents.collectAsState()
    val selectedDate by viewModel.selectedDate.collectAsState()
    val uiState by viewModel.uiState.collectAsState()
    val speechState by viewModel.speechState.collectAsState()
    val isRecording by viewModel.isRecording.collectAsState()
    val isOnline by viewModel.isOnline.collectAsState()
    val cloudAiEnabled by viewModel.cloudAiEnabled.collectAsState()
    val pendingTodoDraft by viewModel.pendingTodoDraft.collectAsState()
    val categoryCatalog by viewModel.categoryCatalog.collectAsState()
    val categoryFilter by viewModel.categoryFilter.collectAsState()
    val showCompleted by viewModel.showCompleted.collectAsState()
    val systemCalendarEvents by viewModel.systemCalendarEvents.collectAsState()
    val eventsInRange by viewModel.eventsInRange.collectAsState()
    val visibleMonth by viewModel.visibleMonth.collectAsState()

    // Event selection is hoisted here so the back handler can leave selection mode and empty the
    // list.
    var eventSelectionMode by remember { mutableStateOf(false) }
    var selectedEvents by remember { mutableStateOf(emptyList<UnifiedEvent>()) }
    var eventSearchQuery by remember { mutableStateOf("") }

    val calendarPermissionGranted by viewModel.calendarPermissionGranted.collectAsState()
    val isSyncInProgress by viewModel.isSyncInProgressFlow.collectAsState()
    val showLunarCalendar by viewModel.showLunarCalendar.collectAsState()
    val homeCalendarId by viewModel.homeCalendarId.collectAsState()
    val calendarLoading by viewModel.calendarLoadingFlow.collectAsState()

    val snackbarHostState = remember { SnackbarHostState() }

    val lifecycleOwner = LocalLifecycleOwner.current
    // 回到前台时重新检查日历权限
    LaunchedEffect(lifecycleOwner) {
        // repeatOnLifecycle runs the block each time the lifecycle reaches RESUMED and cancels it
        // on leaving. Returning from the system settings app therefore re-checks the permission,
        // but only when it is not already granted.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            if (!calendarPermissionGranted) {
                viewModel.refreshCalendarPermission()
            }
        }
    }

    // 深度链接：预填内容并打开 AI 输入面板
    var aiInputPrefill by remember { mutableStateOf("") }
    // Keyed on the action, this effect runs again only when a different action arrives. A null
    // action does nothing, and a null prefillText opens the sheet with an empty prefill.
    LaunchedEffect(deepLinkAction) {
        if (deepLinkAction != null) {
            aiInputPrefill = deepLinkAction.prefillText.orEmpty()
            showAiSheet = true
        }
    }

    val context = LocalContext.current
    // If the context is not an Activity, this is null and the final back step does nothing.
    val activity = context as? Activity
    // remember keeps the same manager instance across recompositions instead of looking it up on
    // each pass.
    val proFeatureManager = remember { ProFeatureManager.getInstance(context) }
    var paywallFeature by remember { mutableStateOf<ProFeature?>(null) }
    var aiPreviewResult by remember { mutableStateOf<AITaskParseResult?>(null) }
    var showAiPreview by remember { mutableStateOf(false) }
    var showUpgradeDialog by remember { mutableStateOf(false) }
    var showPurchaseDialog by remember { mutableStateOf(false) }
    var showQuotaDialog by remember { mutableStateOf(false) }
    // Holds the text of the last parse request so the quota dialog can rerun it with the local
    // parser.
    var pendingQuotaText by remember { mutableStateOf<String?>(null) }

    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val density = LocalDensity.current
    val imeInsets = WindowInsets.ime
    // derivedStateOf only triggers recomposition when the boolean flips. A bottom inset going from
    // 0 to 300 px changes it once, not on every pixel of the keyboard animation. remember is keyed
    // on density and insets so it rebuilds if either changes.
    val isImeVisible by remember(density, imeInsets) {
        derivedStateOf { imeInsets.getBottom(density) > 0 }
    }

    // Entering voice mode hides the soft keyboard so it does not cover the recording UI.
    LaunchedEffect(voiceModeActive) {
        if (voiceModeActive) {
            keyboardController?.hide()
        }
    }

    // 返回键：依次关闭面板、退出选择模式、回到待办页
    BackHandler(enabled = selectedTab != HomeTab.SETTINGS) {
        when {
            showAiSheet -> showAiSheet = false
            // A running recording is stopped through the view model rather than by flipping a
            // local flag.
            isRecording -> viewModel.stopRecording()
            voiceModeActive -> voiceModeActive = false
            editingTodo != null -> editingTodo = null
            editingEvent != null -> editingEvent = null
            showAddTodoSheet -> showAddTodoSheet = false
            showAddEventSheet -> showAddEventSheet = false
            showCategorySheet -> showCategorySheet = false
            showUpgradeDialog -> showUpgradeDialog = false
            todoSelectionMode -> {
                todoSelectionMode = false
                selectedTodos = emptyList()
            }
            eventSelectionMode -> {
                eventSelectionMode = false
                selectedEvents = emptyList()
            }
            selectedTab != HomeTab.TODOS -> selectedTab = HomeTab.TODOS
            else -> activity?.moveTaskToBack(true)
        }
    }

    val remainingAiCount by proFeatureManager.remainingAICount.collectAsState()
    // remember has no keys, but derivedStateOf tracks its reads of uiState and inlineParseMode, so
    // the status is recomputed whenever either changes.
    val aiStatus by remember {
        derivedStateOf { uiState.aiStatus(inlineParseMode) }
    }
    // The AI status banner's retry reparses this text, and the AI sheet updates it as the user
    // types.
    var lastSubmittedText by remember { mutableStateOf("") }

    // 根据解析状态决定展示预览、额度提示或错误信息
    LaunchedEffect(uiState) {
        // The branches are exclusive and checked in order. If quotaExceeded is set together with
        // an error, only the quota path runs.
        val parsed = uiState.parseResult
        when {
            uiState.quotaExceeded -> {
                voiceParsing = false
                // The quota dialog is held back while the paywall is already showing, so the two
                // never stack.
                if (paywallFeature == null) {
                    showQuotaDialog = true
                }
            }
            // Inline parses skip this branch; their result reaches the bar through
            // pendingTodoDraft instead.
            parsed != null && !inlineParseMode -> {
                aiPreviewResult = parsed
                showAiPreview = true
                voiceParsing = false
                voiceTranscript = null
                lastSubmittedText = ""
                // Clearing the result changes uiState, so when this effect runs again for the new
                // state it does not reopen the preview.
                viewModel.clearParseResult()
            }
            uiState.errorMessage != null -> {
                // The message is copied before clearError, so the snackbar coroutine still shows
                // it after the state is cleared.
                val message = uiState.errorMessage.orEmpty()
                coroutineScope.launch { snackbarHostState.showSnackbar(message) }
                viewModel.clearError()
            }
        }
    }

    // In inline mode, a local inlineParseResult takes precedence over the view model's draft.
    // Outside inline mode this is null, so the submit button parses the typed text instead of
    // confirming a draft.
    val inlineResult = if (inlineParseMode) inlineParseResult ?: pendingTodoDraft else null

    // The AI sheet's voice button asks through this launcher and learns the answer from micGranted.
    var micGranted by remember { mutableStateOf(viewModel.voiceRecognizer.hasPermission()) }
    val microphonePermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        micGranted = granted
        // The launcher only records the answer, so after a grant the user taps voice again to
        // start recording.
        viewModel.onMicrophonePermissionResult(granted)
    }
    // Sync reads and writes the system calendar, so both calendar permissions are asked for.
    val calendarPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { results ->
        viewModel.onCalendarPermissionResult(results.isNotEmpty() && results.values.all { it })
    }

    // Blank text and taps during a running parse are ignored, so "   " does nothing.
    // inlineParseMode is set before the parse starts, so the uiState effects already see inline
    // mode when the result arrives.
    val submitQuickInput: (String) -> Unit = { text ->
        if (text.isNotBlank() && !uiState.isLoading) {
            inlineParseMode = true
            lastSubmittedText = text
            pendingQuotaText = text
            quickInputText = ""
            // The parse is passed as a lambda. The consent dialog further down reads
            // viewModel.consentCall and consentText to rerun it or fall back to the local parser.
            viewModel.runAskingConsent(text) { viewModel.parseTask(text) }
        }
    }

    // The preview reopens only when nothing is loading, a preview result is still held and the
    // field is empty. Otherwise the Done button just clears focus and hides the keyboard.
    val onQuickInputDone: () -> Unit = {
        focusManager.clearFocus()
        keyboardController?.hide()
        if (!uiState.isLoading && aiPreviewResult != null && quickInputText.isBlank()) {
            showAiPreview = true
        }
    }

    // 非 Pro 用户额度用完时弹出付费墙，否则请求麦克风权限或开始录音
    val onVoiceClick: () -> Unit = {
        if (!proFeatureManager.isProUser() && proFeatureManager.remainingAICount.value <= 0) {
            paywallFeature = ProFeature.VOICE_INPUT
        } else if (!viewModel.voiceRecognizer.hasPermission()) {
            // Without microphone permission this click only asks for it; recording does not start
            // in the same tap.
            microphonePermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
        } else {
            voiceModeActive = true
            viewModel.startRecording()
        }
    }

    // The sheet is opened from a coroutine on the composition scope, after focus is cleared and
    // the keyboard hidden.
    val onOpenAiSheet: () -> Unit = {
        focusManager.clearFocus()
        keyboardController?.hide()
        coroutineScope.launch { showAiSheet = true }
    }

    // Every change of the draft, including to null, drops the local inline result, so inlineResult
    // falls back to the new draft.
    LaunchedEffect(pendingTodoDraft) {
        inlineParseResult = null
    }

    // 语音识别完成后把识别文本交给快速输入解析
    LaunchedEffect(speechState) {
        // The delegated property is copied to a local so the is-check can smart-cast it.
        val state = speechState
        // Success is handled here only while the AI sheet is closed. The sheet receives
        // speechState itself.
        if (state is VoiceRecognitionState.Success && !showAiSheet) {
            val text = state.text
            // Only a recording started from the quick bar submits its text. Any other success is
            // just reset.
            if (voiceModeActive) {
                voiceTranscript = text
                voiceParsing = true
                quickInputText = ""
                voiceModeActive = false
                // submitQuickInput turns on inline mode, so a spoken request ends as an inline
                // draft, like typed quick input.
                submitQuickInput(text)
            }
            viewModel.resetSpeechState()
        }
    }

    // Once loading ends after a voice parse, the transcript is cleared so the field shows typed
    // text again.
    LaunchedEffect(uiState) {
        if (!uiState.isLoading && voiceParsing) {
            voiceParsing = false
            voiceTranscript = null
            // When the parse was not inline, voice mode is also switched off here.
            if (!inlineParseMode) {
                voiceModeActive = false
            }
            viewModel.resetSpeechState()
        }
    }

    val incompleteTodoCount = allTodos.count { !it.isCompleted }
    val todayEventCount = todayEvents.size
    // The list order sets the order of the bottom tab row.
    val tabs = listOf(
        HomeTabItem(HomeTab.TODOS, "待办", TodoTabIcon),
        HomeTabItem(HomeTab.SCHEDULE, "日程", ScheduleTabIcon),
        HomeTabItem(HomeTab.SETTINGS, "设置", SettingsTabIcon)
    )
    // 有编辑弹窗或面板打开时隐藏底栏
    val bottomBarVisible = editingTodo == null && editingEvent == null && !showAddTodoSheet &&
        !showAddEventSheet && !showCategorySheet && !showSearchSheet

    Scaffold(
        bottomBar = {
            Column(modifier = Modifier.fillMaxWidth()) {
                // Hidden on the settings tab. loading also covers voiceParsing, so the bar stays
                // busy between the transcript arriving and the parse finishing.
                QuickInputPanel(
                    visible = bottomBarVisible && selectedTab != HomeTab.SETTINGS,
                    text = voiceTranscript ?: quickInputText,
                    onTextChange = { quickInputText = it },
                    voiceActive = voiceModeActive || isRecording,
                    loading = uiState.isLoading || voiceParsing,
                    onSubmit = {
                        if (inlineResult != null) {
                            viewModel.confirmPendingDraft(inlineResult)
                        } else {
                            submitQuickInput(quickInputText)
                        }
                    },
                    onVoiceClick = onVoiceClick,
                    onAiClick = onOpenAiSheet,
                    onDone = onQuickInputDone,
                    onClearDraft = {
                        inlineParseResult = null
                        inlineParseMode = false
                        viewModel.dismissPendingDraft()
                    },
                    onDismissTranscript = { voiceTranscript = null }
                )
                // The tab row is dropped while the keyboard is up, so only the input panel sits
                // above it.
                if (bottomBarVisible && !isImeVisible) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Each toggle has weight 1f, so the three tabs share the width equally.
                        // Switching tabs also hides the keyboard.
                        tabs.forEach { item ->
                            HomeTabToggle(
                                item = item,
                                selected = selectedTab == item.tab,
                                onClick = {
                                    keyboardController?.hide()
                                    selectedTab = item.tab
                                },
                                modifier = Modifier.weight(1f)
                            )
                        }
                    }
                }
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = MaterialTheme.colorScheme.background,
        contentWindowInsets = WindowInsets.safeDrawing
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            // Only the selected tab's content is composed. State kept in HomeScreen, such as
            // selections and the event search query, survives tab switches.
            when (selectedTab) {
                // Sheet and selection flags are passed down along with their setters, so the tab
                // and the back handler change the same state.
                HomeTab.TODOS -> TodoTabContent(
                    viewModel = viewModel,
                    todos = allTodos,
                    incompleteCount = incompleteTodoCount,
                    todayEventCount = todayEventCount,
                    selectedDate = selectedDate,
                    todoFilter = todoFilter,
                    sortOrder = sortOrder,
                    categoryFilter = categoryFilter,
                    showCompleted = showCompleted,
                    categoryCatalog = categoryCatalog,
                    selectionMode = todoSelectionMode,
                    selectedTodos = selectedTodos,
                    editingTodo = editingTodo,
                    showAddSheet = showAddTodoSheet,
                    showCategorySheet = showCategorySheet,
                    showSearchSheet = showSearchSheet,
                    compactLayout = isImeVisible || voiceModeActive || showAiSheet,
                    onSelectionChange = { mode, todos ->
                        todoSelectionMode = mode
                        selectedTodos = todos
                    },
                    onEditTodo = { editingTodo = it },
                    onShowAddSheet = { showAddTodoSheet = it },
                    onShowCategorySheet = { showCategorySheet = it },
                    onShowSearchSheet = { showSearchSheet = it },
                    onHideKeyboard = { keyboardController?.hide() },
                    onMessage = { message ->
                        coroutineScope.launch { snackbarHostState.showSnackbar(message) }
                    }
                )
                HomeTab.SCHEDULE -> ScheduleTabContent(
                    viewModel = viewModel,
                    events = todayEvents,
                    eventsInRange = eventsInRange,
                    systemCalendarEvents = systemCalendarEvents,
                    visibleMonth = visibleMonth,
                    calendarPermissionGranted = calendarPermissionGranted,
                    calendarLoading = calendarLoading,
                    isSyncInProgress = isSyncInProgress,
                    showLunarCalendar = showLunarCalendar,
                    homeCalendarId = homeCalendarId,
                    editingEvent = editingEvent,
                    showAddSheet = showAddEventSheet,
                    selectionMode = eventSelectionMode,
                    selectedEvents = selectedEvents,
                    searchQuery = eventSearchQuery,
                    onSearchQueryChange = { eventSearchQuery = it },
                    onSelectionChange = { mode, events ->
                        eventSelectionMode = mode
                        selectedEvents = events
                    },
                    onEditEvent = { editingEvent = it },
                    onShowAddSheet = { showAddEventSheet = it },
                    onEventClick = { event ->
                        // A todo on the schedule opens in the todo editor (CalendarCallback kind 0's onTodoClick).
                        val todo = viewModel.allTodos.value.find { event.source == UnifiedEventSource.Todo && it.id == event.sourceId }
                        if (todo != null) { editingTodo = todo; selectedTab = HomeTab.TODOS } else selectedUnifiedEvent = event
                    },
                    onRequestCalendarPermission = {
                        calendarPermissionLauncher.launch(arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR))
                    }
                )
                // The back handler is disabled on this tab, so back is not handled by HomeScreen
                // here.
                HomeTab.SETTINGS -> SettingsTabContent(
                    viewModel = viewModel,
                    categoryCatalog = categoryCatalog
                )
            }
        }
    }

    // Sheet submissions turn inline mode off, so their result is shown in the preview dialog by
    // the uiState effect. The divergent setting is read when the parse actually runs, so an
    // earlier consent wait uses the current value.
    val onSheetSubmit: (String) -> Unit = { text ->
        showAiSheet = false
        inlineParseMode = false
        voiceModeActive = false
        lastSubmittedText = text
        pendingQuotaText = text
        // 发散模式：把输入当作目标交给 AI 拆解
        viewModel.runAskingConsent(text) {
            // parseDivergent is launched on viewModelScope, so it keeps running even if HomeScreen
            // leaves composition; parseTask is called directly.
            if (viewModel.appSettings.divergentModeEnabled.value) viewModel.viewModelScope.launch { viewModel.parseDivergent(text) } else viewModel.parseTask(text)
        }
    }
    // Same as a text submit, except that the view model's voice parse is used.
    val onSheetVoiceSubmit: (String) -> Unit = { text ->
        showAiSheet = false
        inlineParseMode = false
        voiceModeActive = false
        lastSubmittedText = text
        pendingQuotaText = text
        viewModel.runAskingConsent(text) { viewModel.parseVoiceTask(text) }
    }
    // This path leaves lastSubmittedText unchanged, so the banner retry uses whatever
    // onSheetTextChange last recorded.
    val onSheetSubmitWithOption: (String, Boolean) -> Unit = { text, useCloudAi ->
        showAiSheet = false
        inlineParseMode = false
        voiceModeActive = false
        pendingQuotaText = text
        viewModel.runAskingConsent(text) { viewModel.parseTask(text, useCloudAi) }
    }
    val onSheetTextChange: (String) -> Unit = { text ->
        lastSubmittedText = text
    }

    // The arguments are positional, so their order must match AiInputSheet's parameter list
    // exactly.
    AiInputSheet(
        showAiSheet,
        {
            // Clearing the prefill on dismiss means that reopening the sheet does not show
            // deep-link text again.
            showAiSheet = false
            aiInputPrefill = ""
        },
        onSheetSubmit,
        onSheetVoiceSubmit,
        onSheetSubmitWithOption,
        onSheetTextChange,
        uiState.isLoading,
        aiInputPrefill,
        speechState,
        isRecording,
        { viewModel.startRecording() },
        { viewModel.stopRecording() },
        { viewModel.cancelRecording() },
        micGranted,
        isOnline,
        { microphonePermissionLauncher.launch(Manifest.permission.RECORD_AUDIO) },
        cloudAiEnabled,
        { viewModel.retryLastParse() },
        proFeatureManager.isProUser(),
        remainingAiCount,
        { feature: ProFeature ->
            showAiSheet = false
            // The sheet closes before the paywall opens, so the two are never shown together.
            paywallFeature = feature
        },
        { result: AITaskParseResult ->
            showAiSheet = false
            // A result handed back by the sheet opens the preview directly, without going through
            // uiState.
            showAiPreview = true
            aiPreviewResult = result
        },
        { uri, text ->
            showAiSheet = false
            // Image recognition goes through runAskingConsent with null as its text.
            viewModel.runAskingConsent(null) { viewModel.recognizeImage(uri, text) }
        }
    )

    // The value is copied to a local so it can be smart-cast to non-null for the dialog.
    val currentPaywallFeature = paywallFeature
    if (currentPaywallFeature != null) {
        // Upgrading goes from the paywall to UpgradeDialog and then to PurchaseDialog, with each
        // step closing the one before.
        ProPaywallDialog(
            currentPaywallFeature,
            { paywallFeature = null },
            {
                paywallFeature = null
                showUpgradeDialog = true
            },
            remainingAiCount
        )
    }

    val previewResult = aiPreviewResult
    if (previewResult != null) {
        // The dialog stays as long as aiPreviewResult is non-null; each callback clears it to
        // close the dialog.
        AiParsePreviewDialog(
            previewResult,
            { result ->
                viewModel.confirmModifiedResult(result)
                // Confirming saves the edited result and leaves inline mode, so the next quick
                // submit starts fresh.
                aiPreviewResult = null
                showAiPreview = false
                inlineParseMode = false
                quickInputText = ""
            },
            {
                // Going back puts the raw text into the quick field so the user can edit and
                // resubmit it.
                quickInputText = previewResult.rawText
                aiPreviewResult = null
                showAiPreview = false
            },
            categoryCatalog
        )
    }

    // Cloud AI asks for the privacy consent first: agreeing reruns the call that asked, declining
    // parses its text locally; both drop it.
    if (uiState.message == "AI_PRIVACY_CONSENT_REQUIRED") {
        // The call and text are captured before dropAsking clears them on the view model. Agreeing
        // stores consent, resets the state and then reruns the captured call.
        val call = viewModel.consentCall
        val text = viewModel.consentText
        // Resetting uiState clears the message, so the dialog leaves composition on the next
        // recomposition.
        val dropAsking = {
            viewModel.resetUiState()
            viewModel.consentCall = null
            viewModel.consentText = null
        }
        AiPrivacyConsentDialog(
            {
                viewModel.appSettings.setAIPrivacyConsentGiven(true)
                dropAsking()
                call?.invoke()
            },
            {
                dropAsking()
                // Declining sends the captured text to the local parser only when it is non-null.
                text?.let { viewModel.parseWithLocalParser(it) }
            }
        )
    }

    // Both choices clear the pending text. Only the first one reparses it locally.
    if (showQuotaDialog) {
        AiQuotaDialog(
            {
                viewModel.parseWithLocalParser(pendingQuotaText)
                showQuotaDialog = false
                pendingQuotaText = null
            },
            {
                showQuotaDialog = false
                pendingQuotaText = null
            }
        )
    }

    // Closing and the second callback both just hide the dialog. The third one moves on to
    // purchase.
    if (showUpgradeDialog) {
        UpgradeDialog(
            { showUpgradeDialog = false },
            { showUpgradeDialog = false },
            {
                showUpgradeDialog = false
                showPurchaseDialog = true
            }
        )
    }

    if (showPurchaseDialog) {
        PurchaseDialog(
            { showPurchaseDialog = false },
            { showPurchaseDialog = false }
        )
    }

    // 快速输入模式下草稿在底栏内联展示，不弹确认框
    val draft = pendingTodoDraft
    // In inline mode the draft stays in the bottom bar and no confirm dialog is shown.
    if (draft != null) {
        if (!inlineParseMode) {
            ParseResultConfirmDialog(
                draft,
                { viewModel.confirmPendingDraft(it) },
                { viewModel.dismissPendingDraft() },
                categoryCatalog
            )
        }
    }

    // A null candidates value means there is no conflict to resolve and no dialog.
    val conflictCandidates by viewModel.conflictCandidates().collectAsState()
    val candidates = conflictCandidates
    if (candidates != null) {
        ConflictCandidatesDialog(
            candidates,
            { viewModel.resolveConflict(it) },
            { viewModel.dismissConflicts() }
        )
    }

    // The banner is always composed, and aiStatus decides what it shows. Retry reparses
    // lastSubmittedText.
    AiStatusBanner(
        aiStatus,
        { viewModel.dismissAiStatus() },
        { viewModel.retryParse(lastSubmittedText) }
    )

    val detailEvent = selectedUnifiedEvent
    if (detailEvent != null) {
        // A system calendar event is matched by sourceId. It is null when the event did not come
        // from the system calendar or is not loaded, and the dialog receives that null.
        val systemEvent = systemCalendarEvents.firstOrNull { detailEvent.source == UnifiedEventSource.SystemCalendar && it.id == detailEvent.sourceId }
        // The matched system event is passed alongside the unified event, and closing clears the
        // selection.
        UnifiedEventDetailDialog(
            detailEvent,
            systemEvent,
            { selectedUnifiedEvent = null }
        )
    }

    // This is the third effect keyed on uiState, and each of them runs on every change. Resetting
    // the state after opening the paywall keeps the message from triggering it again.
    LaunchedEffect(uiState) {
        // 发散模式仅限 PRO：被拒时打开付费墙
        if (uiState.message == "PRO_FEATURE_DIVERGENT") {
            paywallFeature = ProFeature.DIVERGENT_MODE
            viewModel.resetUiState()
        }
    }
}

/**
 * The panel holds no state of its own: HomeScreen owns the text and the flags, and every button
 * only calls back.
 */
@Composable
fun QuickInputPanel(
    visible: Boolean,
    text: String,
    onTextChange: (String) -> Unit,
    voiceActive: Boolean,
    loading: Boolean,
    onSubmit: () -> Unit,
    onVoiceClick: () -> Unit,
    onAiClick: () -> Unit,
    onDone: () -> Unit,
    onClearDraft: () -> Unit,
    onDismissTranscript: () -> Unit
) {
    // Fading uses the default spring, while expanding and shrinking use StiffnessMediumLow, so the
    // height change is slower than the fade.
    AnimatedVisibility(
        visible = visible,
        modifier = Modifier.fillMaxWidth(),
        enter = fadeIn(animationSpec = spring()) +
            expandVertically(animationSpec = spring(stiffness = Spring.StiffnessMediumLow)),
        exit = fadeOut(animationSpec = spring()) +
            shrinkVertically(animationSpec = spring(stiffness = Spring.StiffnessMediumLow))
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // The field is disabled during recording and loading, so the text cannot change while
            // a request is running.
            OutlinedTextField(
                value = text,
                onValueChange = onTextChange,
                modifier = Modifier.weight(1f),
                enabled = !voiceActive && !loading,
                singleLine = true
            )
            // Only submit and voice are disabled while loading. The other four buttons stay
            // enabled.
            IconButton(onClick = onSubmit, enabled = !loading) {
                Icon(Icons.Filled.Check, contentDescription = null)
            }
            IconButton(onClick = onVoiceClick, enabled = !loading) {
                Icon(Icons.Filled.PlayArrow, contentDescription = null)
            }
            IconButton(onClick = onAiClick) {
                Icon(Icons.Filled.Star, contentDescription = null)
            }
            IconButton(onClick = onDone) {
                Icon(Icons.Filled.Done, contentDescription = null)
            }
            IconButton(onClick = onClearDraft) {
                Icon(Icons.Filled.Delete, contentDescription = null)
            }
            IconButton(onClick = onDismissTranscript) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
    }
}
