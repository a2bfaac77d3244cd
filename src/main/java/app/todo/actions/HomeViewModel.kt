/*
 * A home-screen view model that turns typed, spoken or photographed input into to-do items or
 * calendar events, stores them through the repositories, schedules their reminders and, when sync
 * is on, copies new events to the system calendar. Repository and settings flows are re-exposed as
 * StateFlows, and visibleTodos combines three of them into the filtered home list. Typed input
 * goes from parseTask to deliverParseResults, then to deliverParseResult, which either saves
 * through saveParsedTask or holds a draft for the user to confirm. Each step replaces _uiState as
 * a whole. The four init blocks run in declaration order and start category seeding, a startup
 * sync, a home calendar fetch and, when enabled, postponing of overdue items.
 */
package app.todo.actions

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.example.anpaandroid.data.ai.AIParseService
import com.example.anpaandroid.data.calendar.SyncResult
import com.example.anpaandroid.data.calendar.SystemCalendarEvent
import com.example.anpaandroid.data.model.AnpaItemType
import com.example.anpaandroid.data.model.SortOrder
import com.example.anpaandroid.data.model.TodoFilter
import com.example.anpaandroid.data.model.TodoSortType
import kotlinx.coroutines.flow.first
import java.time.YearMonth
import androidx.lifecycle.viewModelScope
import com.example.anpaandroid.data.ai.AIImageParseResult
import com.example.anpaandroid.data.ai.AIService
import com.example.anpaandroid.data.ai.quickParseMultipleTasks
import com.example.anpaandroid.data.ai.AITaskParseResult
import com.example.anpaandroid.data.ai.ImageRecognitionService
import com.example.anpaandroid.data.ai.SpeechRecognitionService
import com.example.anpaandroid.data.backup.BackupManager
import com.example.anpaandroid.data.backup.BackupResult
import com.example.anpaandroid.data.backup.ImportMergeMode
import com.example.anpaandroid.data.calendar.CalendarSyncManager
import com.example.anpaandroid.data.files.AttachmentFileManager
import com.example.anpaandroid.data.local.AnpaDatabase
import com.example.anpaandroid.data.model.CategoryCatalog
import com.example.anpaandroid.data.model.CustomCategory
import com.example.anpaandroid.data.model.Event
import com.example.anpaandroid.data.model.RepeatConfig
import com.example.anpaandroid.data.model.Todo
import com.example.anpaandroid.data.repository.CustomCategoryRepository
import com.example.anpaandroid.data.repository.EventRepository
import com.example.anpaandroid.data.repository.TodoRepository
import com.example.anpaandroid.data.settings.AppSettings
import com.example.anpaandroid.data.user.CategoryUsage
import com.example.anpaandroid.data.user.InferredSchedule
import com.example.anpaandroid.data.user.ProFeatureManager
import com.example.anpaandroid.data.user.UserMemoryManager
import app.alarm.ReminderManager
import app.ui2.computeEndTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * 主页ViewModel
 * 处理待办事项的增删改查和AI解析
 */
class HomeViewModel(application: Application) : AndroidViewModel(application) {
    
    /**
     * Every repository and DAO below is built from this single database instance, so they all
     * share its connection.
     */
    private val database = AnpaDatabase.getDatabase(application)
    internal val todoRepository = TodoRepository(database.todoDao())
    internal val eventRepository = EventRepository(database.eventDao())
    internal val subTaskDao = database.subTaskDao()
    internal val customCategoryRepository = CustomCategoryRepository(database)
    /**
     * The AI, settings, pro-feature and user-memory objects come from getInstance, while the
     * speech and image services are created for this view model. Only the speech service is
     * released in onCleared.
     */
    internal val aiService = AIService.getInstance()
    internal val speechRecognitionService = SpeechRecognitionService(application)
    internal val imageRecognitionService = ImageRecognitionService(application)
    internal val calendarSyncManager = CalendarSyncManager(application, eventRepository)
    internal val appSettings = AppSettings.getInstance(application)
    internal val proFeatureManager = ProFeatureManager.getInstance(application)
    internal val userMemoryManager = UserMemoryManager.getInstance(application)
    
    // 用户记忆 StateFlow
    val userName: StateFlow<String?> = userMemoryManager.userName
    val userNotes: StateFlow<String?> = userMemoryManager.userNotes
    val inferredSchedule: StateFlow<InferredSchedule> = userMemoryManager.inferredSchedule
    val topCategories: StateFlow<List<CategoryUsage>> = userMemoryManager.topCategories
    val frequentLocations: StateFlow<List<String>> = userMemoryManager.frequentLocations
    
    private val attachmentFileManager = AttachmentFileManager.getInstance(application)
    private val attachmentDao = database.attachmentDao()
    
    // 通知设置 StateFlow（供 UI 使用）
    val morningReminderEnabled = appSettings.morningReminderEnabled
    val eveningReminderEnabled = appSettings.eveningReminderEnabled
    val morningReminderHour = appSettings.morningReminderHour
    val eveningReminderHour = appSettings.eveningReminderHour
    
    // UI状态
    val allTodos: StateFlow<List<Todo>> = todoRepository.getAllTodos()
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())
    /**
     * Both to-do flows use SharingStarted.Lazily. Collection starts at the first subscriber and
     * continues until viewModelScope ends, and the value stays an empty list until then.
     */
    val todayTodos: StateFlow<List<Todo>> = todoRepository.getTodayTodos()
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())
    
    // 日历事件 StateFlow（前 60 天到后 90 天）
    private val calendarEventStartDate = LocalDate.now().minusDays(60)
    private val calendarEventEndDate = LocalDate.now().plusDays(90)
    val eventsInRange: StateFlow<List<Event>> = eventRepository.getEventsInRange(calendarEventStartDate, calendarEventEndDate)
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())
    val todayEvents: StateFlow<List<Event>> = eventRepository.getTodayEvents()
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())
    val upcomingEvents: StateFlow<List<Event>> = eventRepository.getUpcomingEvents()
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())
    
    // 自定义分类
    val allCustomCategories: StateFlow<List<CustomCategory>> = customCategoryRepository.getAllCustomCategories()
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())
    
    // 统一分类目录
    val categoryCatalog: StateFlow<CategoryCatalog> = customCategoryRepository.catalogFlow()
        .stateIn(viewModelScope, SharingStarted.Eagerly, CategoryCatalog())
    
    // 首页分类筛选
    val homeCategoryFilter: StateFlow<Long> = appSettings.homeCategoryFilter
    val showHomeCategoryBar: StateFlow<Boolean> = appSettings.showHomeCategoryBar
    
    // 过滤后的待办列表：先按分类筛选，已完成排在末尾
    val visibleTodos: StateFlow<List<Todo>> = combine(
        allTodos,
        homeCategoryFilter,
        categoryCatalog
    ) { todos, filterId, catalog ->
        val filtered = todos.let { list ->
            if (filterId == AppSettings.HOME_FILTER_ALL) list
            else list.filter { todo ->
                (catalog.effective(todo)?.id ?: AppSettings.HOME_FILTER_NONE) == filterId
            }
        }
        // 组合键 (active, id)：未完成(false) 优先，完成(true) 次之；同组内按 ID 升序保持创建顺序
        filtered.sortedWith(compareBy({ it.isCompleted }, { it.id }))
    }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())
    
    // 首次启动时填充默认分类（幂等 - 只补充一次）
    init {
        // Launched rather than called, so seeding runs asynchronously and construction does not
        // wait for it.
        viewModelScope.launch {
            seedCategoriesJob()
        }
    }
    
    private val _uiState = MutableStateFlow(UiState())
    /**
     * Every step of the parse, save, import and image flows replaces this value with a fresh
     * UiState. Whatever the last writer leaves out is reset to its default.
     */
    val uiState: MutableStateFlow<UiState> = _uiState
    
    val speechState = speechRecognitionService.state
    val isListening = speechRecognitionService.isListening

    // ===== 首页（HomeScreen）状态 =====
    internal val calendarSyncEnabled get() = _calendarSyncEnabled
    internal val calendarState = MutableStateFlow<List<SystemCalendarEvent>>(emptyList())
    val systemCalendarEvents: StateFlow<List<SystemCalendarEvent>> = calendarState.asStateFlow()
    internal val lastSyncResult = MutableStateFlow<SyncResult?>(null)
    val calendarLoadingFlow: StateFlow<Boolean> get() = calendarLoading
    val categoryFilter: StateFlow<Long> get() = homeCategoryFilter
    val showCompleted: StateFlow<Boolean> = appSettings.showCompletedTodos
    val voiceRecognizer: SpeechRecognitionService get() = speechRecognitionService
    val isRecording: StateFlow<Boolean> get() = isListening
    val cloudAiEnabled: StateFlow<Boolean> = appSettings.aiPrivacyConsentGiven

    /**
     * Checked once at construction, and checked again only at the start of each parseTask call.
     */
    private val _isOnline = MutableStateFlow(checkOnline())
    val isOnline: StateFlow<Boolean> = _isOnline.asStateFlow()

    private val _todoFilter = MutableStateFlow(TodoFilter.ALL)
    val todoFilter: StateFlow<TodoFilter> = _todoFilter.asStateFlow()
    private val _sortType = MutableStateFlow(TodoSortType.CREATED_TIME)
    val sortType: StateFlow<TodoSortType> = _sortType.asStateFlow()
    private val _sortOrder = MutableStateFlow(SortOrder.DESCENDING)
    val sortOrder: StateFlow<SortOrder> = _sortOrder.asStateFlow()
    private val _selectedDate = MutableStateFlow(LocalDate.now())
    val selectedDate: StateFlow<LocalDate> = _selectedDate.asStateFlow()
    private val _visibleMonth = MutableStateFlow(YearMonth.now())
    val visibleMonth: StateFlow<YearMonth> = _visibleMonth.asStateFlow()
    /**
     * A snapshot of the permission taken at construction. refreshCalendarPermission must be called
     * after the user grants or revokes access, or this value goes stale.
     */
    private val _calendarPermissionGranted = MutableStateFlow(calendarSyncManager.hasCalendarPermission())
    val calendarPermissionGranted: StateFlow<Boolean> = _calendarPermissionGranted.asStateFlow()

    // AI 解析得到、等待用户确认的草稿
    private val _pendingDraft = MutableStateFlow<AITaskParseResult?>(null)
    /**
     * Holds the single draft currently shown for confirmation. Further drafts from the same
     * sentence wait in pendingDrafts.
     */
    val pendingTodoDraft: StateFlow<AITaskParseResult?> = _pendingDraft.asStateFlow()
    // 与已有日程时间冲突、等待用户处理的日程
    private val _conflictCandidates = MutableStateFlow<List<Event>?>(null)
    /**
     * The last text passed to parseTask or parseVoiceTask. retryLastParse and parseWithLocalParser
     * reuse it when given no text.
     */
    private var lastParseText: String? = null

    fun setTodoFilter(filter: TodoFilter) { _todoFilter.value = filter }
    fun setSortType(type: TodoSortType) { _sortType.value = type }
    fun setSortOrder(order: SortOrder) { _sortOrder.value = order }
    fun selectDate(date: LocalDate) { _selectedDate.value = date }
    fun setVisibleMonth(month: YearMonth) { _visibleMonth.value = month }
    /**
     * Category filter and show-completed state live in AppSettings, so changes persist and reach
     * visibleTodos through homeCategoryFilter.
     */
    fun setCategoryFilter(filter: Long) = appSettings.setHomeCategoryFilter(filter)
    fun setShowCompleted(show: Boolean) = appSettings.setShowCompletedTodos(show)

    fun refreshCalendarPermission() {
        _calendarPermissionGranted.value = calendarSyncManager.hasCalendarPermission()
        refreshCalendarSyncState()
    }

    /**
     * Re-reads the permission whether it was granted or not, so a denial also clears
     * calendarSyncEnabled. A fetch starts only on a grant.
     */
    fun onCalendarPermissionResult(granted: Boolean) {
        refreshCalendarPermission()
        if (granted) syncHomeCalendarEvents()
    }

    fun startRecording() = speechRecognitionService.startListening()
    fun stopRecording() = speechRecognitionService.stopListening()
    fun cancelRecording() = speechRecognitionService.cancel()
    fun resetSpeechState() = speechRecognitionService.reset()

    /** 麦克风权限由界面申请；这里只在未授权时给出提示。 */
    fun requestMicrophonePermission() {
        // Only reports a missing permission through uiState; the permission request itself is made
        // by the UI.
        if (!speechRecognitionService.hasPermission()) {
            _uiState.value = UiState(errorMessage = "需要麦克风权限才能使用语音输入")
        }
    }

    fun onMicrophonePermissionResult(granted: Boolean) {
        // On a grant the recognizer is initialised again. On a denial the error message is set, as
        // long as the permission is still missing.
        if (granted) speechRecognitionService.initialize() else requestMicrophonePermission()
    }

    fun conflictCandidates(): StateFlow<List<Event>?> = _conflictCandidates.asStateFlow()

    /** 保留所选的日程，删除与之冲突的其余日程。 */
    fun resolveConflict(keep: Event) {
        // The candidates are captured and the flow is cleared before launching, so the dialog
        // closes at once. Every candidate whose id differs from keep.id is then deleted. If keep
        // is not in the list, all candidates are removed.
        val candidates = _conflictCandidates.value.orEmpty()
        _conflictCandidates.value = null
        viewModelScope.launch {
            candidates.filter { it.id != keep.id }.forEach { eventDeleteJob(it) }
        }
    }

    fun dismissConflicts() { _conflictCandidates.value = null }

    /**
     * 解析用户输入：云端 AI（需同意隐私条款并有剩余次数）解析失败时退回本地解析。
     * 开启“创建前确认”时结果进入待确认草稿，否则直接保存。
     */
    fun parseTask(text: String, useCloudAi: Boolean = true) {
        // Blank input is ignored, as is a call while an earlier parse still shows isLoading;
        // retryParse clears that flag first.
        if (text.isBlank() || _uiState.value.isLoading) return
        lastParseText = text
        // Refreshes connectivity so the UI can show the online state that applied to this parse.
        _isOnline.value = checkOnline()
        viewModelScope.launch {
            // Consent and quota are checked only for cloud parsing. A local-only call (useCloudAi
            // = false) goes straight to parsing.
            if (useCloudAi && !ensureAiPrivacyConsent()) return@launch
            if (useCloudAi && !proFeatureManager.canUseAI()) {
                _uiState.value = UiState(quotaExceeded = true)
                return@launch
            }
            _uiState.value = UiState(isLoading = true)
            // One sentence may hold several items (the gateway's /plan splits them).
            val cloud = if (useCloudAi) aiService.quickParseMultipleTasks(text, userMemoryManager.getUserContextForAI()) else null
            // Quota is charged only for a successful cloud parse, so failed requests do not use up
            // the daily allowance.
            if (cloud != null && cloud.parseSuccess) proFeatureManager.recordAIUsage()
            // Uses the cloud tasks only if the parse succeeded and returned at least one task;
            // otherwise a one-item list with the local parse. The list passed on is therefore
            // never empty. Example: a cloud failure with input text T gives listOf(localParse(T)).
            val results = cloud?.tasks?.takeIf { cloud.parseSuccess && it.isNotEmpty() } ?: listOf(localParse(text))
            // Every result is stamped with the full input sentence as rawText, including each item
            // split from a multi-item sentence.
            deliverParseResults(results.map { it.copy(rawText = text) })
        }
    }

    /** 语音转写的文字：解析后先预览。 */
    fun parseVoiceTask(text: String) {
        // Voice input always goes through the cloud path. Its result goes to UiState.parseResult
        // for preview, not through deliverParseResult, so confirmBeforeCreate does not apply here.
        if (text.isBlank() || _uiState.value.isLoading) return
        lastParseText = text
        viewModelScope.launch {
            if (!ensureAiPrivacyConsent()) return@launch
            if (!proFeatureManager.canUseAI()) {
                _uiState.value = UiState(quotaExceeded = true)
                return@launch
            }
            _uiState.value = UiState(isLoading = true)
            // Uses the single-task parser, so a spoken sentence with several items yields at most
            // one result.
            val cloud = aiService.quickParseTask(text)
            if (cloud.parseSuccess) proFeatureManager.recordAIUsage()
            val result = (cloud.takeIf { it.parseSuccess } ?: localParse(text)).copy(rawText = text)
            _uiState.value = UiState(parseResult = result)
        }
    }

    /** 次数用尽时改用本地解析。 */
    fun parseWithLocalParser(text: String?) {
        // Explicit text wins, then lastParseText. If both are null, nothing happens.
        val input = text ?: lastParseText ?: return
        if (input.isBlank()) return
        // No consent or quota check, because only the local parser runs. The result still goes
        // through deliverParseResult, so the confirm-before-create setting applies.
        viewModelScope.launch { deliverParseResult(localParse(input).copy(rawText = input)) }
    }

    fun retryLastParse() { lastParseText?.let { retryParse(it) } }

    fun retryParse(text: String) {
        // Clearing uiState first drops isLoading, which would otherwise make parseTask return at
        // once.
        _uiState.value = UiState()
        parseTask(text)
    }

    fun clearParseResult() { _uiState.value = _uiState.value.copy(parseResult = null) }
    fun clearError() { _uiState.value = _uiState.value.copy(errorMessage = null) }
    fun dismissAiStatus() { _uiState.value = UiState() }

    fun confirmPendingDraft(draft: AITaskParseResult) {
        // Moves the next queued draft, or null when the queue is empty, into view before saving
        // the confirmed one. A sentence with three items therefore shows its drafts one after
        // another.
        _pendingDraft.value = pendingDrafts.removeFirstOrNull()
        confirmModifiedResult(draft)
    }

    fun dismissPendingDraft() { _pendingDraft.value = pendingDrafts.removeFirstOrNull() }

    // Further items of the same sentence, each confirmed in turn after the current draft.
    private val pendingDrafts = ArrayDeque<AITaskParseResult>()

    private fun localParse(text: String): AITaskParseResult {
        // A new local parser is created per call. Success depends only on whether it produced a
        // non-blank title.
        val parsed = AIParseService().parse(text)
        return AITaskParseResult(
            parseSuccess = parsed.title.isNotBlank(),
            title = parsed.title,
            isEvent = parsed.type == AnpaItemType.EVENT,
            date = parsed.date,
            startTime = parsed.startTime,
            endTime = parsed.endTime
        )
    }

    private suspend fun deliverParseResults(results: List<AITaskParseResult>) {
        val parsed = results.filter { it.parseSuccess }
        // With zero or one successful result, the single path handles it. If none succeeded, the
        // first result is passed, so the user sees the failure message.
        if (parsed.size <= 1) return deliverParseResult(parsed.firstOrNull() ?: results.first())
        // With confirmation on, the first item becomes the pending draft and the rest are queued;
        // clearing first drops leftovers from an earlier sentence.
        if (appSettings.confirmBeforeCreate.value) {
            pendingDrafts.clear()
            pendingDrafts.addAll(parsed.drop(1))
            return deliverParseResult(parsed.first())
        }
        // Each call to deliverParseResult overwrites uiState, so isSuccess is read right after
        // each save to count it. Example: three parsed and two saved gives "已创建 2 个事项" with
        // multipleTasksCreated = 2. Only the last overlapping event's candidates stay in
        // _conflictCandidates.
        val saved = parsed.count { deliverParseResult(it); _uiState.value.isSuccess }
        _uiState.value = UiState(message = "已创建 $saved 个事项", isSuccess = saved > 0, multipleTasksCreated = saved)
    }

    private suspend fun deliverParseResult(result: AITaskParseResult) {
        if (!result.parseSuccess) {
            _uiState.value = UiState(errorMessage = "未能识别出任务，请换个说法再试")
            return
        }
        // With confirmation on, nothing is saved here. The draft waits for confirmPendingDraft,
        // and uiState is cleared to drop the loading indicator.
        if (appSettings.confirmBeforeCreate.value) {
            _pendingDraft.value = result
            _uiState.value = UiState()
            return
        }
        val saved = saveParsedTask(result)
        _uiState.value = UiState(message = "已添加：" + result.title, isSuccess = saved)
        if (saved && result.isEvent) {
            val date = result.date ?: LocalDate.now()
            // Takes one snapshot of that date's events from the flow. The conflict check only runs
            // after the new event is saved.
            val sameDay = eventRepository.getEventsByDate(date).first()
            val start = result.startTime
            // Two intervals overlap when each one starts before the other ends, and a missing end
            // time counts as start plus one hour. Example: new 10:00 with no end (so 11:00)
            // against an existing 10:30 to 12:00 overlaps, since 10:30 < 11:00 and 10:00 < 12:00.
            // Events with no start time are never checked.
            val overlapping = if (start == null) emptyList() else sameDay.filter { event ->
                event.startTime < (result.endTime ?: start.plusHours(1)) && start < (event.endTime ?: event.startTime.plusHours(1))
            }
            // The dialog opens only when more than one event overlaps the new interval.
            if (overlapping.size > 1) _conflictCandidates.value = overlapping
        }
    }

    private fun checkOnline(): Boolean {
        // A missing service or no active network both count as offline. NET_CAPABILITY_INTERNET
        // means the network claims internet access, not that access has been validated.
        val manager = getApplication<Application>().getSystemService(ConnectivityManager::class.java) ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    internal fun appContext(): Context = getApplication()
    
    private val _isImageProcessing = MutableStateFlow(false)
    val isImageProcessingFlow: StateFlow<Boolean> = _isImageProcessing
    
    // 防止重复提交/AI请求的标志
    private val _isSubmitting = MutableStateFlow(false)
    val isSubmittingFlow: StateFlow<Boolean> = _isSubmitting.asStateFlow()
    
    private val _isVoiceProcessing = MutableStateFlow(false)
    val isVoiceProcessingFlow: StateFlow<Boolean> = _isVoiceProcessing.asStateFlow()
    
    // 待用户确认的待办事项草稿（用于修改对话框）
    private val _pendingTodoDraft = MutableStateFlow<Todo?>(null)
    val pendingTodoDraftFlow: StateFlow<Todo?> = _pendingTodoDraft.asStateFlow()
    
    // 日程功能 - 事件草稿（用于修改对话框）
    private val _pendingEventDraft = MutableStateFlow<Event?>(null)
    val pendingEventDraftFlow: StateFlow<Event?> = _pendingEventDraft.asStateFlow()
    
    // 日历同步设置
    private val _calendarSyncEnabled = MutableStateFlow(false)
    val calendarSyncEnabledFlow: StateFlow<Boolean> = _calendarSyncEnabled.asStateFlow()
    
    // 日历同步 - 待同步事件（直接添加新事件时使用）
    private val _pendingCalendarEvent = MutableStateFlow<Event?>(null)
    val pendingCalendarEvent: StateFlow<Event?> = _pendingCalendarEvent.asStateFlow()
    
    // 对话框管理
    private val _dialogState = MutableStateFlow<List<AITaskParseResult>>(emptyList())
    val dialogState: StateFlow<List<AITaskParseResult>> = _dialogState.asStateFlow()
    
    // 当前选中的待办事项
    var selectedTodo: Todo? = null
    
    // 日历事件同步进度指示器
    private val _isSyncInProgress = MutableStateFlow(false)
    val isSyncInProgressFlow: StateFlow<Boolean> = _isSyncInProgress.asStateFlow()
    
    // 是否显示农历日历（设置开关）
    val showLunarCalendar: StateFlow<Boolean> = appSettings.showLunarCalendar
    
    /**
     * Runs after the earlier init and property initialisers, in the order they appear. It enables
     * sync only when the permission is held and the setting is on.
     */
    init {
        speechRecognitionService.initialize()
        // 从设置中初始化日历同步状态
        _calendarSyncEnabled.value = calendarSyncManager.hasCalendarPermission() && 
                                     appSettings.syncCalendar.value
        
        // 启动时同步日历
        viewModelScope.launch {
            startupSyncJob()
        }
    }
    
    // 首页日历数据源：-1 = 仅本地，其他值为系统日历 ID
    private val _homeCalendarId = MutableStateFlow<Long>(appSettings.homeSystemCalendarId.value)
    val homeCalendarId: MutableStateFlow<Long> get() = _homeCalendarId
    
    // 日历名称用于 UI 显示
    private val _homeCalendarName = MutableStateFlow<String?>(appSettings.homeSystemCalendarName.value)
    val homeCalendarName: MutableStateFlow<String?> get() = _homeCalendarName
    
    // 首页日历列表，无日历权限时清空
    private val _calendarPermissionRequest = MutableStateFlow<List<Event>>(emptyList())
    val calendarPermissionRequest: StateFlow<List<Event>> = _calendarPermissionRequest.asStateFlow()

    // 日历加载状态 - 首页日历页面显示加载旋转图标
    private val _calendarLoading = MutableStateFlow(false)
    val calendarLoading: StateFlow<Boolean> = _calendarLoading.asStateFlow()

    private val _calendarRefreshSignal = MutableStateFlow<List<Event>>(emptyList())
    val calendarRefreshSignal: StateFlow<List<Event>> = _calendarRefreshSignal.asStateFlow()

    // 加载序列号：在 syncHomeCalendarEvents 中递增，用于忽略过期的加载结果
    internal var calendarLoadSeq = 0L
    
    /**
     * Must stay below the declarations of _homeCalendarId, _calendarPermissionRequest,
     * _calendarLoading and calendarLoadSeq. Kotlin runs initialisers in textual order, so
     * syncHomeCalendarEvents would otherwise see uninitialised fields.
     */
    init {
        if (_homeCalendarId.value != -1L) {
            syncHomeCalendarEvents()
        }
    }
    
    internal val backupManager = BackupManager(application)
    
    private val _backupStatus = MutableStateFlow<String?>(null)
    val backupStatus: StateFlow<String?> = _backupStatus.asStateFlow()
    
    override fun onCleared() {
        super.onCleared()
        // Releases the recognizer that the second init block initialised.
        speechRecognitionService.release()
    }
    
    /**
     * 检查用户是否已同意 AI 隐私条款，未同意时通过 UI 状态提示
     */
    private fun ensureAiPrivacyConsent(): Boolean {
        // Reads the current setting value, so a consent given after construction takes effect on
        // the next call.
        if (appSettings.aiPrivacyConsentGiven.value) {
            return true
        }
        // Returns false and sets message to the constant AI_PRIVACY_CONSENT_REQUIRED with
        // isSuccess false. The parse, voice, submit and image flows all stop on this false.
        _uiState.value = UiState(message = "AI_PRIVACY_CONSENT_REQUIRED", isSuccess = false)
        return false
    }
    
    /**
     * 保存图片识别出的所有任务，并更新 UI 状态
     */
    private suspend fun processImageParseResult(result: AIImageParseResult) {
        // A reported success with an empty task list is treated like a failure, and the service's
        // error message is preferred when present.
        if (!result.parseSuccess || result.tasks.isEmpty()) {
            _uiState.value = UiState(
                message = result.errorMessage ?: "未能从图片中识别到任务",
                isSuccess = false
            )
            return
        }
        var createdCount = 0
        // Each task is saved independently, so one failure does not stop the others. createdCount
        // counts only the saves that returned true.
        for (task in result.tasks) {
            if (saveParsedTask(task)) {
                createdCount++
            }
        }
        // A count appears only when more than one task was saved. For exactly one, the message
        // names the first parsed task; when none was saved, it reports the failure.
        val message = if (createdCount > 1) {
            "从图片中识别并创建了 " + createdCount + " 个事项"
        } else if (createdCount == 0) {
            "未能保存从图片中识别到的任务"
        } else {
            "已添加：" + (result.tasks.firstOrNull()?.title ?: "任务")
        }
        _uiState.value = UiState(
            message = message,
            isSuccess = createdCount > 0,
            multipleTasksCreated = createdCount
        )
    }
    
    /**
     * 清除所有对话框状态
     * 在UI中对话框关闭或导航时调用
     */
    fun dismissDialogs() {
        _pendingTodoDraft.value = null
        _pendingEventDraft.value = null
        // Also clears the loading, message and error fields, not just the dialog drafts.
        _uiState.value = UiState()  // 重置整个 UI 状态
    }
    
    /**
     * 在用户确认或关闭消息后重置 UI 状态
     * 在消息对话框确认或关闭后调用
     */
    fun resetUiState() {
        _uiState.value = UiState()
    }
    
    /**
     * 确认并保存修改后的结果
     */
    fun confirmModifiedResult(modifiedResult: AITaskParseResult) {
        // Saves even when a dialog edit turned a to-do into an event or the reverse, because
        // saveParsedTask decides by isEvent. uiState carries only the success flag, with no
        // message.
        viewModelScope.launch {
            val saved = saveParsedTask(modifiedResult)
            _uiState.value = UiState(isSuccess = saved)
        }
    }
    
    /**
     * 刷新已修改待办项的提醒。
     */
    fun refreshTodoReminder(todo: Todo) {
        viewModelScope.launch {
            todoRepository.addTodo(todo)
            // 取消现有提醒并重新调度
            ReminderManager.cancelTodoReminders(getApplication(), todo.id)
            ReminderManager.scheduleTodoReminder(getApplication(), todo, todo.isAlarmEnabled)
        }
    }
    
    /**
     * 将事件转换为待办事项。
     * 启用日历同步且事件关联系统日历时，同时从系统日历中删除该事件。
     * 成功返回新的待办事项，失败返回 null。
     */
    suspend fun convertEventToTodo(event: Event): Todo? {
        return try {
            // 创建与事件相同数据的待办事项
            val reminderDate = LocalDateTime.of(event.date, event.startTime)
            val newTodo = Todo(
                title = event.title,
                dueDate = event.date,
                priority = 1,
                notes = event.notes,
                reminderDate = reminderDate,
                repeatType = event.repeatType,
                repeatConfig = event.repeatConfig
            )
            val newId = todoRepository.addTodo(newTodo)
            
            // 启用日历同步且事件关联系统日历时，从日历中删除
            if (_calendarSyncEnabled.value && event.systemCalendarEventId != null) {
                calendarSyncManager.deleteEventFromCalendar(event)
            }
            
            // 从事件仓库中删除
            eventRepository.deleteEvent(event)
            ReminderManager.cancelEventReminders(getApplication(), event.id)
            
            // 为新待办事项调度提醒
            val savedTodo = newTodo.copy(id = newId)
            ReminderManager.scheduleTodoReminder(getApplication(), savedTodo, isAlarmMode = false)
            
            savedTodo
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    
    /**
     * 将待办事项转换为事件。
     * 成功返回新的事件，失败返回 null。
     */
    suspend fun convertTodoToEvent(todo: Todo): Event? {
        return try {
            // 从待办事项创建事件
            val effectiveDate = todo.reminderDate ?: todo.dueDate?.atTime(9, 0) ?: LocalDateTime.now()
            
            val newEvent = Event(
                title = todo.title,
                date = effectiveDate.toLocalDate(),
                startTime = effectiveDate.toLocalTime(),
                endTime = computeEndTime(effectiveDate.toLocalTime(), null, effectiveDate.toLocalTime()),
                notes = todo.notes,
                repeatType = todo.repeatType,
                repeatConfig = todo.repeatConfig
            )
            val newId = eventRepository.addEvent(newEvent)
            
            // Delete from todo repository
            todoRepository.deleteTodo(todo)
            ReminderManager.cancelTodoReminders(getApplication(), todo.id)
            
            // Schedule reminder for new event
            val savedEvent = newEvent.copy(id = newId)
            ReminderManager.scheduleEventReminder(getApplication(), savedEvent)
            
            savedEvent
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    
    /**
     * Save parsed task to database
     * @return true if saved successfully
     */
    internal suspend fun saveParsedTask(result: AITaskParseResult): Boolean {
        return try {
            // isEvent chooses the table. Events default to today at 09:00 when the parse gave no
            // date or start, and blank notes are stored as null.
            if (result.isEvent) {
                // 创建事件
                val event = Event(
                    title = result.title,
                    date = result.date ?: java.time.LocalDate.now(),
                    startTime = result.startTime ?: java.time.LocalTime.of(9, 0),
                    endTime = result.endTime,
                    location = result.location,
                    notes = result.notes?.takeIf { it.isNotBlank() },
                    reminderOffset = result.reminderOffset
                )
                val eventId = eventRepository.addEvent(event)
                val savedEvent = event.copy(id = eventId)
                // The reminder uses the copy carrying the generated id, because the id is needed
                // to cancel it later.
                ReminderManager.scheduleEventReminder(getApplication(), savedEvent)
                // 如果启用了日历同步，同步到系统日历（同步结果不影响保存结果）
                if (_calendarSyncEnabled.value) {
                    // The stored row is read back before syncing; if the lookup returns null, the
                    // sync is skipped. Sync failures do not change the returned true.
                    val insertedEvent = eventRepository.getEventById(eventId)
                    if (insertedEvent != null) {
                        calendarSyncManager.syncEventToCalendar(insertedEvent)
                    }
                }
                true
            } else {
                // 解析重复参数以获取类型 + 配置
                val (repeatType, repeatConfig) = RepeatConfig.fromAIResult(
                    result.recurrenceType.value,
                    result.weekDays.takeIf { it.isNotEmpty() },
                    result.monthDays.takeIf { it.isNotEmpty() }
                )

                // 日期和时间都存在时组合为提醒时间，提前 reminderOffset 分钟；负值为无提醒（同 TodoReminderJob）
                val reminderDate = if (result.date != null && result.startTime != null && result.reminderOffset >= 0) {
                    LocalDateTime.of(result.date, result.startTime).minusMinutes(result.reminderOffset.toLong())
                } else null

                val todo = Todo(
                    title = result.title,
                    dueDate = result.date,
                    priority = result.priority,
                    subTasks = result.subTasks,
                    reminderDate = reminderDate,
                    category = result.category,
                    customCategoryId = result.customCategoryId ?: categoryCatalog.value.defaultFor(result.category)?.id,
                    notes = result.notes?.takeIf { it.isNotBlank() },
                    repeatType = repeatType.value,
                    repeatConfig = repeatConfig.toJsonString().takeIf { it.isNotBlank() },
                    isAlarmEnabled = appSettings.alarmModeEnabled.value
                )
                val todoId = todoRepository.addTodo(todo)
                result.subTasks.forEach { addSubTaskJob(todoId, it) }
                ReminderManager.scheduleTodoReminder(getApplication(), todo.copy(id = todoId), isAlarmMode = false)
                true
            }
        } catch (e: Exception) {
            // Any exception in either branch becomes false. Callers show that as an unsuccessful
            // save and get no message from the exception.
            false
        }
    }
    
    /**
     * 同步首页所选系统日历的事件。
     */
    fun syncHomeCalendarEvents() {
        val calId = _homeCalendarId.value
        // With local-only mode selected, nothing is fetched and the loading flag is left
        // untouched.
        if (calId == -1L) {
            return
        }
        
        // 无日历权限时清空列表
        if (!calendarSyncManager.hasCalendarPermission()) {
            _calendarPermissionRequest.value = emptyList()
            return
        }
        
        // 递增序列号，使旧的加载结果失效
        val mySeq = ++calendarLoadSeq
        _calendarLoading.value = true

        viewModelScope.launch {
            // runCatching also catches cancellation of this coroutine, which then runs the failure
            // branch.
            runCatching { calendarSyncManager.fetchEventsByCalendar(calId) }
                .onSuccess { events ->
                    // 仅当没有更新的加载请求时发布结果并清除加载状态
                    if (calendarLoadSeq == mySeq) {
                        calendarState.value = events
                        _calendarLoading.value = false
                    }
                }
                .onFailure { e ->
                    if (e is SecurityException) {
                        _calendarPermissionRequest.value = emptyList()
                    }
                    if (calendarLoadSeq == mySeq) {
                        _calendarLoading.value = false
                    }
                }
        }
    }

    /**
     * 当设置更改（例如，启用/禁用日历同步）时刷新日历同步状态。
     * 在设置更改后调用此方法以更新首页日历同步。
     */
    fun refreshCalendarSyncState() {
        // Both the permission and the user's setting are required. Revoking either one stops
        // saveParsedTask and convertEventToTodo from touching the system calendar.
        _calendarSyncEnabled.value = calendarSyncManager.hasCalendarPermission() && 
                                     appSettings.syncCalendar.value
    }
    
    /**
     * 处理用户输入的文本
     */
    fun submitInput(input: String) {
        // Unlike parseTask, this path checks no quota, does not block a second call while loading,
        // and has no local fallback. A failed cloud parse only shows the error.
        if (input.isBlank()) return
        viewModelScope.launch {
            if (!ensureAiPrivacyConsent()) return@launch
            _uiState.value = UiState(isLoading = true)
            val result = aiService.quickParseTask(input)
            if (!result.parseSuccess) {
                _uiState.value = UiState(errorMessage = "未能识别出任务，请换个说法再试")
                return@launch
            }
            val saved = saveParsedTask(result)
            // The message is the bare title, without the "已添加：" prefix the other save paths add.
            _uiState.value = UiState(message = result.title, isSuccess = saved)
        }
    }
    
    data class UiState(
        val isLoading: Boolean = false,
        val message: String? = null,
        val isSuccess: Boolean = false,
        val multipleTasksCreated: Int = 0,  // 通过图像创建的任务数量
        val shouldAddToCalendar: Boolean = false,  // 是否显示 "是否添加日历？" 对话框
        val parseResult: AITaskParseResult? = null,  // 等待预览的解析结果
        val quotaExceeded: Boolean = false,  // 今日 AI 次数已用完
        val errorMessage: String? = null,
        val isProcessing: Boolean = false  // 目标拆解时是否开启了深度思考
    ) {
        /** 顶部状态条：解析中、或可重试的错误；快捷输入模式下不显示解析中。 */
        fun aiStatus(inlineMode: Boolean): AiStatus? = when {
            // In inline mode a loading state yields no bar unless errorMessage is also set.
            // Example: isLoading with inline true and no error gives null.
            isLoading && !inlineMode -> AiStatus(loading = true, message = message, canRetry = false)
            // Any error makes the bar retryable and wins over an empty state, whatever isLoading
            // is.
            errorMessage != null -> AiStatus(loading = false, message = errorMessage, canRetry = true)
            else -> null
        }
    }

    data class AiStatus(val loading: Boolean, val message: String?, val canRetry: Boolean)

    /** 最近一次导出/导入的结果，数据管理页显示它；关闭时置为 null（BlockSuspendLambda 和 SettingsActions 称之为 pendingNavigation） */
    val backupResult = MutableStateFlow<BackupResult?>(null)

    /** 导出所有数据到 [uri] */
    suspend fun exportData(uri: android.net.Uri) {
        /**
         * The backup manager's result is published as is, whether it succeeded or failed.
         */
        backupResult.value = backupManager.exportBackup(uri)
    }

    /** 从 [uri] 导入备份（BlockSuspendLambda 7）：导入期间显示“正在导入...” */
    suspend fun importData(uri: android.net.Uri, mode: ImportMergeMode) {
        _uiState.value = UiState(isLoading = true, message = "正在导入...")
        // The loading state set just before stays until importBackup returns. The result is then
        // published to both backupResult and uiState.
        val result = backupManager.importBackup(uri, mode)
        backupResult.value = result
        _uiState.value = UiState(message = result.message, isSuccess = result.success)
    }

    init {
        // 自动顺延过期任务：每天首次打开应用时（已顺延的不再过期）
        if (appSettings.autoPostponeOverdue.value) viewModelScope.launch { postponeOverdueTodosJob() }
    }

    // 目标拆解（parseDivergent）与保存候选事项（saveAll）用到的成员
    internal fun requireAiConsent(): Boolean = ensureAiPrivacyConsent()

    // The call that asked for the AI consent: 同意并继续 reruns it, 暂不使用 parses its text locally.
    internal var consentCall: (() -> Unit)? = null
    internal var consentText: String? = null

    /**
     * Stores the call and its text before running it, so the consent dialog can rerun the same
     * call or fall back to parsing consentText locally.
     */
    internal fun runAskingConsent(text: String?, call: () -> Unit) {
        consentCall = call
        consentText = text
        call()
    }
    internal val isImageProcessing: MutableStateFlow<Boolean> get() = _isImageProcessing
    internal val pendingEventDraft: MutableStateFlow<Event?> get() = _pendingEventDraft

    // 图片识别（输入面板“开始识别”，BlockSuspendLambda 13 → 9 的做法）：附上面板里的文字作说明
    internal suspend fun handleImageResult(result: AIImageParseResult) = processImageParseResult(result)

    fun recognizeImage(uri: android.net.Uri, additionalText: String) {
        viewModelScope.launch {
            // Uses the same consent check as the other AI paths but no quota check.
            if (!requireAiConsent()) return@launch
            _uiState.value = UiState(isLoading = true)
            try {
                // Any exception thrown during recognition or saving is shown with its message, and
                // the loading state is replaced.
                handleImageResult(imageRecognitionService.recognizeFromUri(uri, additionalText))
            } catch (e: Exception) {
                _uiState.value = UiState(message = "图片识别失败：${e.message}", isSuccess = false)
            }
        }
    }

    // 待办附件（编辑页的附件卡片）与附件占用空间（数据管理页）
    @Suppress("UNCHECKED_CAST")
    fun attachmentsOf(todoId: Long): kotlinx.coroutines.flow.Flow<List<com.example.anpaandroid.data.model.AttachmentItem>> =
        attachmentDao.getAttachmentsByTaskId(todoId) as kotlinx.coroutines.flow.Flow<List<com.example.anpaandroid.data.model.AttachmentItem>>

    suspend fun addAttachment(todoId: Long, uri: android.net.Uri) {
        attachmentDao.insertAttachment(attachmentFileManager.saveFromUri(uri, todoId))
    }

    suspend fun deleteAttachment(attachment: com.example.anpaandroid.data.model.AttachmentItem) {
        // The database row is removed before the file. If deleteFile throws, the file stays on
        // disk with no row pointing to it.
        attachmentDao.deleteAttachment(attachment)
        attachmentFileManager.deleteFile(attachment)
    }

    suspend fun attachmentStorageUsage(): Long = attachmentFileManager.getStorageUsage()
}
