package com.example.anpaandroid.data.ai

/**
 * 本周焦点里“可以”一项：日期、星期和一句提示
 */
data class FocusItem(
    val date: String,
    val weekDay: String,
    val tip: String
)
