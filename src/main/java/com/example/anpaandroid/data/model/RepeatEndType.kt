/*
 * Lists the ways a repeat can end; value is the string toJsonString stores, and fromValue maps it
 * back ignoring case, with unknown strings giving NEVER.
 */
package com.example.anpaandroid.data.model

/**
 * 重复结束类型
 */
enum class RepeatEndType(val value: String, val displayName: String) {
    NEVER("never", "永不结束"),
    COUNT("count", "按次数"),
    UNTIL("until", "截止日期");

    companion object {
        fun fromValue(value: String): RepeatEndType {
            return entries.find { it.value.equals(value, ignoreCase = true) } ?: NEVER
        }
    }
}
