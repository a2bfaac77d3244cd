// Part of the stand-in for the Anpai AI gateway (see GatewayStandIn): the rules that stand in for the
// language model. plan() reads a user's sentence into the {"results":[...]} JSON the app's prompts
// ask for; insights() answers an insight prompt from the numbers in it, weeklyFocus() a weekly-focus
// prompt from its tasks.
package standin.gateway

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import org.json.JSONArray
import org.json.JSONObject

/**
 * Turns free Chinese text into the {"results":[...]} item JSON by fixed rules, with no state kept
 * between calls. plan() splits the text into clauses and takes each clause's date from
 * relative-day words, weekdays, month-day or day-of-month forms, carrying the date to later
 * clauses that name none. It reads clock times, including period words and Chinese numerals, and
 * makes an event only when there is a start time plus a range, a duration or an event word; an
 * event with no end gets one hour. divergent() builds fixed goal steps at 09:00, spread evenly
 * from tomorrow to the goal's date, or one a day when there is no later date. insights() and
 * weeklyFocus() fill fixed sentences from the numbers and task lines that their regexes find in
 * the prompt. Dates are counted from today in the given zone, so the same text can give different
 * dates on different days.
 */
object TextPlanner {
    private val dateFormat = DateTimeFormatter.ofPattern("yyyy年MM月dd日")
    private val timeFormat = DateTimeFormatter.ofPattern("HH:mm")
    private val relativeDays = listOf("大后天" to 3L, "后天" to 2L, "明天" to 1L, "明日" to 1L, "今天" to 0L, "今日" to 0L, "今晚" to 0L)
    private val weekdayNames = mapOf('一' to 1, '二' to 2, '三' to 3, '四' to 4, '五' to 5, '六' to 6, '日' to 7, '天' to 7)
    private val weekdayRegex = Regex("(下个?|本|这个?)?(?:周|星期|礼拜)([一二三四五六日天])")
    private val monthDayRegex = Regex("(\\d{1,2})月(\\d{1,2})[日号]")
    private val dayRegex = Regex("(\\d{1,2})号")
    private val numberTime = "(\\d{1,2}|[零一二两三四五六七八九十]{1,3})"
    private val timeRegex = Regex("(凌晨|早上|早晨|上午|中午|下午|傍晚|晚上|今晚)?$numberTime(?:[:：](\\d{2})|点(半|一刻|(\\d{1,2})分?)?)")
    private val rangeRegex = Regex("(到|至|-|~|—)")
    private val durationRegex = Regex("(\\d+|一|两|半)(个)?(小时|分钟)")
    private val fillerWords = Regex("(提醒我|记得|别忘了|帮我|我要|需要|要去|的时候)")
    private val eventWords = listOf("开会", "会议", "例会", "面试", "见面", "约", "聚餐", "吃饭", "上课", "培训", "讲座", "航班", "出差", "看病", "体检", "演出", "比赛")
    private val categories = linkedMapOf(
        "work" to listOf("开会", "会议", "报告", "项目", "客户", "同事", "邮件", "加班", "面试", "汇报", "周报"),
        "health" to listOf("健身", "跑步", "游泳", "瑜伽", "体检", "吃药", "看病"),
        "study" to listOf("读书", "课程", "考试", "作业", "培训", "笔记", "上课"),
        "shopping" to listOf("买", "超市", "快递", "网购"),
        "finance" to listOf("房租", "信用卡", "转账", "缴费", "电费", "水费", "报税"),
        "home" to listOf("做饭", "打扫", "维修", "家务", "接孩子", "送孩子"),
        "social" to listOf("聚餐", "约会", "聚会", "拜访", "打电话", "生日"),
        "personal" to listOf("理发", "办证", "预约")
    )

    /**
     * The items of [text], one for each clause; a date word carries over to the clauses after it. A
     * 早上 with no clock time is at the hour the user's [memory] says they get up (「6 点起床」).
     */
    fun plan(text: String, zone: ZoneId, memory: String = ""): JSONObject {
        val today = LocalDate.now(zone)
        val wakeHour = Regex("(\\d{1,2}) ?点起床").find(memory)?.groupValues?.get(1)?.toInt()?.takeIf { it < 24 }
        val results = JSONArray()
        var carriedDate: LocalDate? = null
        for (clause in clauses(text)) {
            val (head, subtasks) = clause.split('：', ':', limit = 2).let { parts ->
                if (parts.size == 2 && parts[1].isNotBlank()) parts[0] to parts[1].split('、').map { it.trim() }.filter { it.isNotEmpty() }
                else clause to emptyList()
            }
            val date = dateIn(head, today) ?: carriedDate
            if (dateIn(head, today) != null) carriedDate = date
            val times = timeRegex.findAll(head).toList()
            val start = times.firstOrNull()?.let { timeOf(it) }
                ?: wakeHour?.takeIf { head.contains("早上") || head.contains("早晨") }?.let { LocalTime.of(it, 0) }
            var end = times.getOrNull(1)?.takeIf { rangeRegex.containsMatchIn(head.substring(times[0].range.last + 1, it.range.first)) }
                ?.let { timeOf(it, afternoon = start != null && start.hour >= 12) }
            if (start != null && end == null) durationRegex.find(head)?.let { end = start.plusMinutes(minutes(it)) }
            val title = titleOf(head)
            if (title.isEmpty()) continue
            val isEvent = start != null && (end != null || eventWords.any { head.contains(it) })
            if (isEvent && end == null) end = start!!.plusHours(1)
            val day = date ?: if (start != null) today else null
            val item = JSONObject()
                .put("type", if (isEvent) "event" else "todo")
                .put("title", title)
                .put("time", when {
                    day == null -> ""
                    start == null -> day.format(dateFormat)
                    else -> day.format(dateFormat) + " " + start.format(timeFormat)
                })
                .put("endtime", if (isEvent && day != null) day.format(dateFormat) + " " + end!!.format(timeFormat) else "")
                .put("priority", if (Regex("重要|紧急|尽快|马上").containsMatchIn(clause)) "high" else "medium")
                .put("confidence", if (start != null) "high" else if (day != null) "medium" else "uncertain")
                .put("timeExplicit", start != null)
                .put("recurrence", recurrenceOf(head))
                .put("subtasks", JSONArray(subtasks.take(3)))
                .put("category", categories.entries.firstOrNull { (_, words) -> words.any { clause.contains(it) } }?.key ?: "none")
            results.put(item)
        }
        return JSONObject().put("results", results)
    }

    /**
     * A goal split into steps, as the goal-splitting prompt asks: understand and prepare, one step for
     * each part the goal names (or one for the goal itself), then a check. The steps are spread from
     * tomorrow to the goal's date (or one a day), each at 09:00, in the {"results":[...]} JSON.
     */
    fun divergent(goal: String, zone: ZoneId): JSONObject {
        val today = LocalDate.now(zone)
        val deadline = dateIn(goal, today)
        val core = titleOf(goal).replace(Regex("^(在|于|之前|以前|前)|(之前|以前|前)$"), "").trim().ifEmpty { goal.trim() }
        val parts = core.split('、', '，', ',', '和', '及').map { it.trim() }.filter { it.isNotEmpty() }.take(5)
        val steps = mutableListOf(
            Triple("明确目标：$core", listOf("写下要达到的结果", "列出需要的时间和资源"), "high"),
            Triple("准备：$core", parts.takeIf { it.size > 1 }.orEmpty().map { "准备$it" }.take(3), "medium")
        )
        if (parts.size > 1) parts.forEach { steps.add(Triple(it, emptyList(), "medium")) }
        else steps.add(Triple("执行：$core", emptyList(), "high"))
        steps.add(Triple("检查并复盘：$core", listOf("对照目标检查结果", "记下下次可改进之处"), "low"))
        val first = today.plusDays(1)
        val span = if (deadline != null && deadline.isAfter(first)) deadline.toEpochDay() - first.toEpochDay() else steps.size - 1L
        val results = JSONArray()
        steps.forEachIndexed { i, (title, subtasks, priority) ->
            val day = first.plusDays(if (steps.size > 1) span * i / (steps.size - 1) else 0)
            val time = day.format(dateFormat) + " 09:00"
            results.put(JSONObject()
                .put("time", time).put("endtime", "").put("title", title).put("location", "")
                .put("notes", "目标：" + goal.trim()).put("priority", priority).put("type", "todo")
                .put("confidence", "high").put("timeExplicit", true)
                .put("recurrence", if (title.startsWith("执行")) recurrenceOf(goal) else "none")
                .put("subtasks", JSONArray(subtasks)))
        }
        return JSONObject().put("results", results)
    }

    /** An insight answer built from the statistics lines of an insight prompt. */
    fun insights(prompt: String): JSONObject {
        fun number(label: String) = Regex("$label：(\\d+)").find(prompt)?.groupValues?.get(1)?.toInt() ?: 0
        val total = number("总任务数")
        val done = number("已完成")
        val pending = number("待办中")
        val overdue = number("已过期")
        val high = number("高优先级")
        val recentDone = number("完成任务")
        val recentCreated = number("创建任务")
        val rate = if (total == 0) 0 else done * 100 / total
        return JSONObject()
            .put("coreInsight", "共 $total 个任务，已完成 $done 个（$rate%），还有 $pending 个待办")
            .put("efficiencyHighlights", JSONArray(listOfNotNull(
                "近7天完成了 $recentDone 个任务",
                if (rate >= 50) "完成率达到 $rate%" else null,
                if (overdue == 0) "没有过期的任务" else null
            )))
            .put("improvementSuggestions", JSONArray(listOfNotNull(
                if (overdue > 0) "先处理 $overdue 个已过期的任务" else null,
                if (high > 0) "优先完成 $high 个高优先级任务" else null,
                if (recentCreated > recentDone) "近7天新建 $recentCreated 个、完成 $recentDone 个，少接一些新任务" else "保持现在的节奏"
            )))
            .put("timeManagementTips", JSONArray(listOf("把大任务拆成小步骤", "每天开始前挑出最重要的三件事")))
    }

    /**
     * The one-sentence weekly focus for a weekly-report prompt: next week's first high-priority
     * task (else its first task), then the first task left over from this week, else the week's count.
     */
    fun weeklyFocus(prompt: String): String {
        val due = Regex("^- (.+)（(高优先级|普通)）$", RegexOption.MULTILINE).findAll(prompt).map { it.groupValues[1] to (it.groupValues[2] == "高优先级") }.toList()
        val stagnant = Regex("滞留未完成：(.*)").find(prompt)?.groupValues?.get(1)?.trim()?.takeIf { it != "无" }?.split('、').orEmpty()
        val (dueCount, done) = Regex("本周到期任务 (\\d+) 个，完成 (\\d+) 个").find(prompt)?.destructured?.let { (a, b) -> a to b } ?: ("0" to "0")
        val first = (due.firstOrNull { it.second } ?: due.firstOrNull())?.first
        return listOf(
            first?.let { "下周先完成「$it」" } ?: "下周没有到期任务，可以安排新计划",
            stagnant.firstOrNull()?.let { "顺手清掉滞留的「$it」" } ?: "本周到期 $dueCount 项已完成 $done 项"
        ).joinToString("，")
    }

    private fun clauses(text: String): List<String> =
        text.split('，', ',', '；', ';', '。', '\n', '！', '!').flatMap { part ->
            // 顿号 lists split into items, unless they follow a colon (then they are subtasks).
            if (part.contains('：') || part.contains(':')) listOf(part) else part.split('、')
        }.map { it.trim() }.filter { it.isNotEmpty() }

    private fun dateIn(text: String, today: LocalDate): LocalDate? {
        relativeDays.firstOrNull { text.contains(it.first) }?.let { return today.plusDays(it.second) }
        weekdayRegex.find(text)?.let { m ->
            val day = DayOfWeek.of(weekdayNames.getValue(m.groupValues[2][0]))
            val monday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
            return when {
                m.groupValues[1].startsWith("下") -> monday.plusWeeks(1).with(TemporalAdjusters.nextOrSame(day))
                m.groupValues[1].isNotEmpty() -> monday.with(TemporalAdjusters.nextOrSame(day))
                else -> today.with(TemporalAdjusters.nextOrSame(day))
            }
        }
        monthDayRegex.find(text)?.let { m ->
            val date = runCatching { LocalDate.of(today.year, m.groupValues[1].toInt(), m.groupValues[2].toInt()) }.getOrNull() ?: return null
            return if (date.isBefore(today)) date.plusYears(1) else date
        }
        dayRegex.find(text)?.let { m ->
            val day = m.groupValues[1].toInt()
            val thisMonth = runCatching { today.withDayOfMonth(day) }.getOrNull()
            return if (thisMonth != null && !thisMonth.isBefore(today)) thisMonth
            else runCatching { today.plusMonths(1).withDayOfMonth(day) }.getOrNull()
        }
        return null
    }

    private fun timeOf(m: MatchResult, afternoon: Boolean = false): LocalTime? {
        var hour = chineseNumber(m.groupValues[2]) ?: return null
        val minute = when {
            m.groupValues[3].isNotEmpty() -> m.groupValues[3].toInt()
            m.groupValues[4] == "半" -> 30
            m.groupValues[4] == "一刻" -> 15
            m.groupValues[5].isNotEmpty() -> m.groupValues[5].toInt()
            else -> 0
        }
        val period = m.groupValues[1]
        if ((period in listOf("下午", "傍晚", "晚上", "今晚") || (period.isEmpty() && afternoon)) && hour < 12) hour += 12
        if (period == "中午" && hour < 6) hour += 12
        if (hour > 23 || minute > 59) return null
        return LocalTime.of(hour, minute)
    }

    private fun chineseNumber(s: String): Int? {
        s.toIntOrNull()?.let { return it }
        val digits = mapOf('零' to 0, '一' to 1, '二' to 2, '两' to 2, '三' to 3, '四' to 4, '五' to 5, '六' to 6, '七' to 7, '八' to 8, '九' to 9)
        if (!s.contains('十')) return digits[s.singleOrNull() ?: return null]
        val tens = s.substringBefore('十').let { if (it.isEmpty()) 1 else digits[it.single()] ?: return null }
        val ones = s.substringAfter('十').let { if (it.isEmpty()) 0 else digits[it.single()] ?: return null }
        return tens * 10 + ones
    }

    private fun minutes(m: MatchResult): Long {
        val n = when (val v = m.groupValues[1]) { "一" -> 1.0; "两" -> 2.0; "半" -> 0.5; else -> v.toDouble() }
        return if (m.groupValues[3] == "小时") (n * 60).toLong() else n.toLong()
    }

    private fun recurrenceOf(text: String): String = when {
        text.contains("每天") || text.contains("每日") -> "daily"
        text.contains("工作日") -> "weekdays"
        text.contains("每周末") -> "weekends"
        text.contains("每两周") -> "biweekly"
        text.contains("每周") || text.contains("每星期") -> "weekly"
        text.contains("每月") -> "monthly"
        text.contains("每年") -> "yearly"
        else -> "none"
    }

    /** The clause without its date, time, recurrence and filler words. */
    private fun titleOf(text: String): String {
        var t = text
        relativeDays.forEach { t = t.replace(it.first, "") }
        t = weekdayRegex.replace(t, "")
        t = monthDayRegex.replace(t, "")
        t = dayRegex.replace(t, "")
        t = timeRegex.replace(t, "")
        t = durationRegex.replace(t, "")
        t = Regex("(每天|每日|每周末|每两周|每周|每星期|每月|每年|工作日|(?<=^|\\s)(到|至)(?=\\s|$))").replace(t, "")
        t = fillerWords.replace(t, "")
        return t.trim(' ', '到', '至', '-', '~', '—', '在', '，', ',').ifEmpty { t.trim() }
    }
}
