package com.example.anpaandroid.data.settings

/**
 * 提醒闹钟重复类型枚举
 */
enum class AlarmRepeatType(val displayName: String, val description: String) {
    /** 不重复 - 仅提醒一次 */
    NONE("不重复", "仅提醒一次"),
    /** 每天 - 每天同一时间提醒 */
    DAILY("每天", "每天同一时间提醒"),
    /** 工作日 - 周一至周五提醒 */
    WEEKDAYS("工作日", "周一至周五提醒"),
    /** 周末 - 周六、周日提醒 */
    WEEKENDS("周末", "周六、周日提醒"),
    /** 每周 - 每周同一天提醒 */
    WEEKLY("每周", "每周同一天提醒"),
    /** 每月 - 每月同一天提醒 */
    MONTHLY("每月", "每月同一天提醒");

    companion object {
        /**
         * Lookup follows declaration order, so reordering entries changes what a stored number
         * means.
         */
        fun fromOrdinal(value: Int): AlarmRepeatType {
            // Out-of-range values such as -1 or 6 yield NONE instead of throwing.
            return entries.getOrElse(value) { NONE }
        }
    }
}
