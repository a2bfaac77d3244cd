/*
 * Defines the reminder lead times offered for new events, each pairing a display label with a
 * minute offset that fromMinutes maps back to an entry.
 */
package com.example.anpaandroid.data.settings

/**
 * 默认提醒时间选项
 * 用于设置新建事件时的默认提醒时间
 */
enum class DefaultReminderTime(
    val displayName: String,
    val minutesBefore: Int
) {
    NONE("无提醒", -1),              // 不设置提醒
    ON_TIME("准时", 0),              // 事件开始时提醒
    FIVE_MINUTES("5分钟前", 5),
    TEN_MINUTES("10分钟前", 10),
    FIFTEEN_MINUTES("15分钟前", 15),
    THIRTY_MINUTES("30分钟前", 30),
    ONE_HOUR("1小时前", 60),
    ONE_DAY("1天前", 1440);

    companion object {
        /**
         * 从分钟数获取对应的选项
         * @param minutes 提醒提前的分钟数
         * @return 对应的提醒时间选项，如果不匹配则返回默认的15分钟前
         */
        fun fromMinutes(minutes: Int): DefaultReminderTime {
            // NONE stores -1, so fromMinutes(-1) returns NONE, while fromMinutes(20) matches
            // nothing and falls back.
            return entries.find { it.minutesBefore == minutes }
                ?: FIFTEEN_MINUTES // 默认选择15分钟前
        }
    }
}
