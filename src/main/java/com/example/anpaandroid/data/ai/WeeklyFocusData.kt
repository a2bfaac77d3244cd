package com.example.anpaandroid.data.ai

/**
 * 本周焦点（generateWeeklyFocus 的 JSON 结果）
 */
data class WeeklyFocusData(
    val can: FocusItem?,
    val shouldNot: String,
    val never: String,
    val focusSummary: String
)
