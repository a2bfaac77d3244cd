package com.example.anpaandroid.data.model

/**
 * 統一イベントの出所 (UnifiedEvent.source)
 */
enum class UnifiedEventSource {
    AppEvent,
    SystemCalendar,
    Todo
}
