package app.todo.actions

/**
 * 监听系统日历同步开关的变化。
 */
internal suspend fun HomeViewModel.startupSyncJob() {
    // Suspends as long as the setting flow emits. Sync stays off without calendar permission
    // even when true is emitted.
    appSettings.syncCalendar.collect { enabled ->
        calendarSyncEnabled.value = calendarSyncManager.hasCalendarPermission() && enabled
    }
}

/**
 * 分析用户习惯，写入用户记忆库。
 */
internal suspend fun HomeViewModel.analyzeUserHabitsJob() {
    userMemoryManager.analyzeUserHabits()
}

/**
 * 删除已完成的待办记录。
 */
internal suspend fun HomeViewModel.deleteCompletedTodosJob() {
    todoRepository.deleteCompletedTodos()
}

/**
 * 确保应用自己的日历存在，再拉取系统日历事件并交给 dialogState。
 */
internal suspend fun HomeViewModel.syncSystemCalendarJob() {
    // Runs before the fetch so the app's calendar exists when events are read.
    calendarSyncManager.ensureAnpaCalendarId()
    val systemEvents = calendarSyncManager.fetchSystemCalendarEvents()
    calendarState.value = systemEvents
}
