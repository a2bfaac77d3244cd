/*
 * Lists the repeat types, each with a stored value and a display label; fromValue matches the
 * value ignoring case and falls back to NONE.
 */
package com.example.anpaandroid.data.model

/**
 * 重复类型
 */
enum class RepeatType(val value: String, val displayName: String) {
    NONE("none", "不重复"),
    DAILY("daily", "每天"),
    WEEKLY("weekly", "每周"),
    BIWEEKLY("biweekly", "每两周"),
    MONTHLY("monthly", "每月"),
    YEARLY("yearly", "每年"),
    WEEKDAYS("weekdays", "工作日"),
    WEEKENDS("weekends", "周末"),
    CUSTOM_WEEKLY("custom_weekly", "自定义每周"),
    CUSTOM_MONTHLY("custom_monthly", "自定义每月");
    
    companion object {
        fun fromValue(value: String): RepeatType {
            return entries.find { it.value.equals(value, ignoreCase = true) } ?: NONE
        }
        
        /**
         * The index follows declaration order, so reordering entries changes what a stored ordinal
         * means; -1 or 10 gives NONE.
         */
        fun fromOrdinal(ordinal: Int): RepeatType {
            return entries.getOrElse(ordinal) { NONE }
        }
    }
}
