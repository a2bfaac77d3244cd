/*
 * Holds advanced repeat settings and derives display text, an end check and a compact JSON-style
 * string from them. toJsonString writes only fields that differ from their defaults, and
 * fromJsonString reads each field back with its own regex using the same defaults, so a config
 * survives the round trip. fromAIResult picks the RepeatType and its matching config together.
 */
package com.example.anpaandroid.data.model

import java.time.LocalDate

/**
 * 高级重复配置
 */
data class RepeatConfig(
    val weekDays: List<Int> = emptyList(),      // 自定义周日：1-7
    val monthDays: List<Int> = emptyList(),     // 自定义月日：1-31, -1表示最后一天
    val interval: Int = 1,                       // 间隔：每N天/周/月
    val endType: RepeatEndType = RepeatEndType.NEVER,
    val repeatCount: Int = 0,
    val endDate: LocalDate? = null,
    val completedCount: Int = 0
) {
    /**
     * Joins a repeat part and an end part; for example CUSTOM_WEEKLY with weekDays [5,1], interval
     * 2, COUNT and repeatCount 3 gives "每2周 周一、周五，共3次".
     */
    fun getDisplayName(repeatType: RepeatType): String {
        val base = when (repeatType) {
            RepeatType.CUSTOM_WEEKLY -> {
                if (weekDays.isEmpty()) "自定义每周"
                else {
                    // Index is the weekday minus one, so 1 is Monday and 7 Sunday; a value outside
                    // 1-7 becomes an empty name.
                    val names = listOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")
                    val prefix = if (interval > 1) "每${interval}周 " else "每周 "
                    "$prefix${weekDays.sorted().joinToString("、") { names.getOrElse(it - 1) { "" } }}"
                }
            }
            RepeatType.CUSTOM_MONTHLY -> {
                if (monthDays.isEmpty()) "自定义每月"
                else {
                    val prefix = if (interval > 1) "每${interval}月 " else "每月 "
                    "$prefix${monthDays.sorted().joinToString("、") { 
                        if (it == -1) "最后一天" else "${it}号" 
                    }}"
                }
            }
            else -> repeatType.displayName
        }
        
        // Every repeat type gets this suffix, while weekDays, monthDays and interval only shape
        // the two custom types; UNTIL without an endDate adds nothing.
        val endDesc = when (endType) {
            RepeatEndType.NEVER -> ""
            RepeatEndType.COUNT -> "，共${repeatCount}次"
            RepeatEndType.UNTIL -> endDate?.let { "，至${it.monthValue}月${it.dayOfMonth}日" } ?: ""
        }
        
        return "$base$endDesc"
    }
    
    fun getEndDescription(): String {
        return when (endType) {
            RepeatEndType.NEVER -> "永不结束"
            // Remaining is repeatCount minus completedCount, so 5 and 2 read as 3 remaining.
            RepeatEndType.COUNT -> "共${repeatCount}次（剩余${repeatCount - completedCount}次）"
            RepeatEndType.UNTIL -> endDate?.let { "${it.year}年${it.monthValue}月${it.dayOfMonth}日结束" } ?: "永不结束"
        }
    }
    
    fun isRepeatEnded(): Boolean {
        return when (endType) {
            RepeatEndType.NEVER -> false
            // With repeatCount 0 the repeat counts as ended at once, since 0 >= 0.
            RepeatEndType.COUNT -> completedCount >= repeatCount
            // Uses today from the system clock and default zone; the end date itself is still
            // inside the repeat, and only the day after ends it.
            RepeatEndType.UNTIL -> endDate?.let { LocalDate.now().isAfter(it) } ?: false
        }
    }
    
    /**
     * Default values are left out, so an all-default config yields an empty string, which
     * fromJsonString maps back to the defaults.
     */
    fun toJsonString(): String {
        val parts = mutableListOf<String>()
        if (weekDays.isNotEmpty()) {
            parts.add("\"weekDays\":[${weekDays.joinToString(",")}]")
        }
        if (monthDays.isNotEmpty()) {
            parts.add("\"monthDays\":[${monthDays.joinToString(",")}]")
        }
        if (interval != 1) {
            parts.add("\"interval\":$interval")
        }
        if (endType != RepeatEndType.NEVER) {
            parts.add("\"endType\":\"${endType.value}\"")
        }
        if (repeatCount > 0) {
            parts.add("\"repeatCount\":$repeatCount")
        }
        if (endDate != null) {
            parts.add("\"endDate\":\"${endDate}\"")
        }
        if (completedCount > 0) {
            parts.add("\"completedCount\":$completedCount")
        }
        return if (parts.isEmpty()) "" else "{${parts.joinToString(",")}}"
    }
    
    companion object {
        /**
         * Finds each key anywhere in the text rather than parsing JSON, and a missing key keeps
         * its default; for example {"weekDays":[1,3],"interval":2} gives weekDays [1,3], interval
         * 2 and NEVER.
         */
        fun fromJsonString(json: String?): RepeatConfig {
            if (json.isNullOrBlank()) return RepeatConfig()
            try {
                // The list group takes everything up to the first ], so the -1 last-day marker in
                // monthDays is captured and parsed back.
                val weekDaysMatch = Regex("\"weekDays\":\\s*\\[([^]]+)]").find(json)
                val monthDaysMatch = Regex("\"monthDays\":\\s*\\[([^]]+)]").find(json)
                val intervalMatch = Regex("\"interval\":\\s*(\\d+)").find(json)
                val endTypeMatch = Regex("\"endType\":\\s*\"([^\"]+)\"").find(json)
                val repeatCountMatch = Regex("\"repeatCount\":\\s*(\\d+)").find(json)
                val endDateMatch = Regex("\"endDate\":\\s*\"([^\"]+)\"").find(json)
                val completedCountMatch = Regex("\"completedCount\":\\s*(\\d+)").find(json)
                
                return RepeatConfig(
                    weekDays = weekDaysMatch?.let { 
                        // Items that are not integers after trimming are dropped instead of
                        // failing the parse.
                        it.groupValues[1].split(",").mapNotNull { v -> v.trim().toIntOrNull() }
                    } ?: emptyList(),
                    monthDays = monthDaysMatch?.let { 
                        it.groupValues[1].split(",").mapNotNull { v -> v.trim().toIntOrNull() }
                    } ?: emptyList(),
                    interval = intervalMatch?.let { it.groupValues[1].toIntOrNull() } ?: 1,
                    endType = endTypeMatch?.let { RepeatEndType.fromValue(it.groupValues[1]) } ?: RepeatEndType.NEVER,
                    repeatCount = repeatCountMatch?.let { it.groupValues[1].toIntOrNull() } ?: 0,
                    endDate = endDateMatch?.let { 
                        // An unparsable date becomes null while the other fields still load.
                        try { LocalDate.parse(it.groupValues[1]) } catch (e: Exception) { null }
                    },
                    completedCount = completedCountMatch?.let { it.groupValues[1].toIntOrNull() } ?: 0
                )
            } catch (_: Exception) {
                return RepeatConfig()
            }
        }
        
        /**
         * 从 AI 识别结果创建配置
         */
        fun fromAIResult(
            recurrence: String,
            repeatWeekdays: List<Int>?,
            repeatMonthDays: List<Int>?
        ): Pair<RepeatType, RepeatConfig> {
            // Non-empty weekdays win over month days; recurrence is looked up only when both are
            // absent or empty, and an unknown value gives NONE.
            val type = when {
                repeatWeekdays != null && repeatWeekdays.isNotEmpty() -> RepeatType.CUSTOM_WEEKLY
                repeatMonthDays != null && repeatMonthDays.isNotEmpty() -> RepeatType.CUSTOM_MONTHLY
                else -> RepeatType.fromValue(recurrence)
            }
            // Repeats the same checks in the same order, so the config carries the list that chose
            // the type.
            val config = when {
                repeatWeekdays != null && repeatWeekdays.isNotEmpty() -> RepeatConfig(weekDays = repeatWeekdays)
                repeatMonthDays != null && repeatMonthDays.isNotEmpty() -> RepeatConfig(monthDays = repeatMonthDays)
                else -> RepeatConfig()
            }
            return type to config
        }
    }
}
