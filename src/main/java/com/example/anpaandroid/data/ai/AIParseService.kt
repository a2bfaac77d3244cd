/*
 * Turns a free-text Chinese note into an AIParseResult using only local keyword tables and regular
 * expressions. parse trims the input and runs four independent extractors over the same text: item
 * type, date, start and end time, and title. None of them reads another's output. The keyword maps
 * are shared read-only tables. Dates are resolved against LocalDate.now() at the moment of the
 * call, and the result keeps the untrimmed input.
 */
package com.example.anpaandroid.data.ai

import com.example.anpaandroid.data.model.AnpaItemType
import java.time.LocalDate
import java.time.LocalTime
import java.util.regex.Pattern

class AIParseService {

    // 事件关键词（用于判断是否有具体时间安排）
    private val eventKeywords = listOf(
        "开会", "会议", "约", "见面", "面试", "电话", "通话",
        "吃饭", "午餐", "晚餐", "早餐", "聚餐", "宴会",
        "出差", "飞", "航班", "火车", "高铁",
        "看病", "就诊", "体检", "检查",
        "上课", "课程", "培训", "讲座", "演讲", "直播",
        "活动", "比赛", "演出", "音乐会"
    )

    // 时间模式：匹配各种时间表达
    private val timePatterns = listOf(
        Pattern.compile("(\\d{1,2})[:：](\\d{2})"),  // 3:30, 15:30
        Pattern.compile("(上午|下午|晚上|早上|中午)(\\d{1,2})点(半)?"),  // 下午3点半
        Pattern.compile("(\\d{1,2})点(半)?"),  // 3点半, 15点
        Pattern.compile("(\\d{1,2})时(\\d{1,2})?分?")  // 3时30分, 15时
    )

    // 相对日期关键词（"大后天"须在"后天"之前匹配）
    private val dateKeywords = mapOf(
        "今天" to 0,
        "今日" to 0,
        "明天" to 1,
        "明日" to 1,
        "大后天" to 3,
        "后天" to 2
    )

    /**
     * Values follow ISO DayOfWeek numbering (Monday 1 to Sunday 7), which extractDate compares
     * against today.dayOfWeek.value.
     */
    private val weekdayKeywords = mapOf(
        "周一" to 1, "星期一" to 1,
        "周二" to 2, "星期二" to 2,
        "周三" to 3, "星期三" to 3,
        "周四" to 4, "星期四" to 4,
        "周五" to 5, "星期五" to 5,
        "周六" to 6, "星期六" to 6,
        "周日" to 7, "星期日" to 7, "周天" to 7, "星期天" to 7
    )

    /**
     * 本地规则引擎解析（无需联网）
     * 使用启发式规则提取日期、时间、标题
     */
    fun parse(input: String): AIParseResult {
        val text = input.trim()
        val type = determineType(text)
        val date = extractDate(text)
        val time = extractTime(text)
        // Only the HH:mm branch of extractTime ever produces an end time; Chinese-style times
        // always leave it null.
        val endTime = time.second
        val title = extractTitle(text)

        return AIParseResult(
            type = type,
            title = title,
            date = date,
            startTime = time.first,
            endTime = endTime,
            rawInput = input
        )
    }

    /**
     * 判断类型：有时间或事件关键词 → EVENT，其他 → TODO
     */
    private fun determineType(text: String): AnpaItemType {
        // A bare 点 or 时 anywhere in the text counts as a time even without a digit, so such text
        // is always classified as EVENT.
        val hasTime = timePatterns.any { it.matcher(text).find() } ||
                text.contains("点") || text.contains("时")
        val hasEventKeyword = eventKeywords.any { text.contains(it) }

        return when {
            hasTime || hasEventKeyword -> AnpaItemType.EVENT
            else -> AnpaItemType.TODO
        }
    }

    /**
     * 提取日期
     */
    private fun extractDate(text: String): LocalDate? {
        val today = LocalDate.now()

        // 相对日期
        dateKeywords.forEach { (keyword, offset) ->
            if (text.contains(keyword)) {
                return today.plusDays(offset.toLong())
            }
        }

        // 星期
        weekdayKeywords.forEach { (keyword, dayOfWeek) ->
            if (text.contains(keyword)) {
                val currentDow = today.dayOfWeek.value
                // 如果是"下周X"，从本周一起算到下周对应的那一天
                if (Pattern.compile("下个?(周|星期)").matcher(text).find()) {
                    // Example: today is Wednesday (3) and the text says 下周五 (5). Going back 2 days
                    // reaches Monday, and adding 11 days lands on the following week's Friday.
                    return today.minusDays((currentDow - 1).toLong()).plusDays((dayOfWeek + 6).toLong())
                }
                // Example: today is Friday (5) and the text says 周三 (3). The difference is -2,
                // which becomes 5, giving next Wednesday; the same weekday gives 0, meaning today.
                var daysToAdd = dayOfWeek - currentDow
                if (daysToAdd < 0) daysToAdd += 7
                return today.plusDays(daysToAdd.toLong())
            }
        }

        // 绝对日期：3月5日, 3/5, 3-5
        val dateMatch = Pattern.compile("(?<![\\d:：])(\\d{1,2})[月/\\-](\\d{1,2})[日号]?").matcher(text)
        // The lookbehind stops a match from starting in the middle of a number or right after a
        // colon.
        if (dateMatch.find()) {
            val month = dateMatch.group(1)?.toIntOrNull() ?: return null
            val day = dateMatch.group(2)?.toIntOrNull() ?: return null
            return try {
                // An impossible date such as 2/30 makes LocalDate.of throw, and the catch turns
                // that into null. A date already past rolls to next year: on March 10, 3/5 means
                // next year's March 5.
                val d = LocalDate.of(today.year, month, day)
                if (d.isBefore(today)) d.plusYears(1) else d
            } catch (e: Exception) {
                null
            }
        }

        // "5号"、"17号" - 指定日期
        val dayMatch = Pattern.compile("(?<![月\\d])(\\d{1,2})\\s*号").matcher(text)
        if (dayMatch.find()) {
            val day = dayMatch.group(1)?.toIntOrNull()
            if (day != null && day in 1..31) {
                // 找到最近的该日期（最多往后找 12 个月）
                for (i in 0..11) {
                    // Example: on the 20th, 17号 skips this month's 17th as past and returns next
                    // month's; 31号 skips months shorter than 31 days.
                    val candidateMonth = today.withDayOfMonth(1).plusMonths(i.toLong())
                    if (day <= candidateMonth.lengthOfMonth()) {
                        val d = candidateMonth.withDayOfMonth(day)
                        if (!d.isBefore(today)) return d
                    }
                }
            }
        }

        // 如果有时间但没有日期，默认今天
        if (timePatterns.any { it.matcher(text).find() }) {
            return today
        }
        if (text.contains("点") || text.contains("时")) {
            return today
        }

        return null
    }

    /**
     * 提取时间，返回 (startTime, endTime)
     */
    private fun extractTime(text: String): Pair<LocalTime?, LocalTime?> {
        // 先尝试匹配 HH:mm 格式
        val hhmmPattern = Pattern.compile("(\\d{1,2})[:：](\\d{2})")
        val matcher = hhmmPattern.matcher(text)
        val times = mutableListOf<LocalTime>()
        // Out-of-range values such as 25:00 are skipped. The first two valid matches become start
        // and end, e.g. 14:00-15:30.
        while (matcher.find()) {
            val h = matcher.group(1)?.toIntOrNull() ?: continue
            val m = matcher.group(2)?.toIntOrNull() ?: continue
            if (h in 0..23 && m in 0..59) {
                times.add(LocalTime.of(h, m))
            }
        }
        if (times.isNotEmpty()) {
            return Pair(times[0], if (times.size > 1) times[1] else null)
        }

        // 匹配中文时间：上午3点30分, 下午2点, 晚上8点半
        val cnTimePattern = Pattern.compile("(上午|下午|晚上|早上|中午)?(\\d{1,2})[点时](半|(\\d{1,2})分?)?")
        val cnMatcher = cnTimePattern.matcher(text)
        // Only the first Chinese time is used. Group 3 is either 半 or the minute part, and group 4
        // holds just its digits.
        if (cnMatcher.find()) {
            val prefix = cnMatcher.group(1)
            val hourStr = cnMatcher.group(2) ?: return Pair(null, null)
            var hour = hourStr.toIntOrNull() ?: return Pair(null, null)
            val minuteStr = cnMatcher.group(3)

            // 处理上下午
            when (prefix) {
                "上午", "早上" -> if (hour == 12) hour = 0
                "下午", "晚上" -> if (hour < 12) hour += 12
                "中午" -> if (hour < 11) hour += 12
            }

            val minute = when {
                minuteStr == "半" -> 30
                minuteStr != null -> cnMatcher.group(4)?.toIntOrNull() ?: 0
                else -> 0
            }

            if (hour in 0..23 && minute in 0..59) {
                return Pair(LocalTime.of(hour, minute), null)
            }
        }

        // Reached when there is no match or the adjusted hour or minute is out of range.
        return Pair(null, null)
    }

    /**
     * 提取标题：去掉日期和时间相关词汇后的剩余文本
     */
    private fun extractTitle(text: String): String {
        // Keywords are removed before the regex passes, so the time and date patterns run on the
        // already shortened text.
        var result = text

        // 移除日期关键词
        dateKeywords.keys.forEach { result = result.replace(it, "") }
        weekdayKeywords.keys.forEach { result = result.replace(it, "") }

        // 移除时间表达
        val timePattern = Pattern.compile("(上午|下午|晚上|早上|中午)?\\d{1,2}[:：]\\d{2}")
        result = timePattern.matcher(result).replaceAll("")

        val cnTimePattern = Pattern.compile("(上午|下午|晚上|早上|中午)?\\d{1,2}[点时](半|\\d{1,2}分?)?")
        result = cnTimePattern.matcher(result).replaceAll("")

        // 移除日期格式 月/日
        val datePattern = Pattern.compile("\\d{1,2}[月/\\-]\\d{1,2}[日号]?")
        result = datePattern.matcher(result).replaceAll("")

        // 清理多余标点和空格
        result = Pattern.compile("[,，、\\s]+").matcher(result).replaceAll(" ").trim()

        // 去除首尾常见连接词
        result = result.trim().trim('和', '跟', '与', '去', '要')

        // 如果什么都没有剩下，返回原始输入
        if (result.isEmpty()) result = text

        return result
    }
}
