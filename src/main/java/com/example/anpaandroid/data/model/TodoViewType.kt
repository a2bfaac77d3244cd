/*
 * View modes with display labels, restorable from a stored ordinal or enum name; out-of-range
 * ordinals and unknown or null names both give LIST.
 */
package com.example.anpaandroid.data.model

/**
 * 视图类型枚举
 */
enum class TodoViewType(val displayName: String) {
    LIST("列表"),
    KANBAN("看板"),
    CALENDAR("日历"),
    CATEGORY("分类");

    companion object {
        fun fromOrdinal(ordinal: Int): TodoViewType {
            return if (ordinal in 0 until entries.size) entries[ordinal] else LIST
        }

        /**
         * Matches the exact, case-sensitive enum name.
         */
        fun fromName(name: String?): TodoViewType {
            return entries.find { it.name == name } ?: LIST
        }
    }
}
