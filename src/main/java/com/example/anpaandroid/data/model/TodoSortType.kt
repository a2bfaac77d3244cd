/*
 * Sort choices with display labels; fromOrdinal turns a stored position back into an entry and
 * falls back to CREATED_TIME when out of range.
 */
package com.example.anpaandroid.data.model

/**
 * 排序类型枚举
 */
enum class TodoSortType(val displayName: String) {
    CREATED_TIME("创建时间"),
    DUE_DATE("截止日期"),
    PRIORITY("优先级");
    
    companion object {
        fun fromOrdinal(ordinal: Int): TodoSortType {
            return if (ordinal in 0 until entries.size) entries[ordinal] else CREATED_TIME
        }
    }
}
