/*
 * Turns free text, images, goals and task statistics into structured task, insight and
 * weekly-focus results by sending chat requests through AnpaiGatewayClient and parsing the JSON
 * the model returns. Each entry point picks a prompt builder and sends the prompt through one of
 * the three sendToDoubao* methods, which all lead into gatewayChat. It then hands the raw reply to
 * a parser. Parsers first strip reasoning tags, code fences and surrounding text with
 * cleanJsonResponse, then read fields with Gson's tree API; parseTaskJsonObject also applies the
 * midnight shift and drops clock times the model marks as not given. The suspend entry points run
 * on Dispatchers.IO and turn any exception into a failed, empty or null result instead of
 * throwing. Every prompt builder reads the clock on each call, so the prompt always describes the
 * current day.
 */
package com.example.anpaandroid.data.ai

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.regex.Pattern

// ============ AI服务类 ============

/**
 * AI服务类 - 豆包
 */
class AIService {

    /**
     * Process-wide single instance; the only field the class holds is a Gson, so getInstance hands
     * every caller the same object.
     */
    companion object {
        private const val TAG = "AIService"

        /**
         * Volatile so that a thread reading INSTANCE outside the lock sees an object fully
         * constructed by another thread.
         */
        @Volatile
        private var INSTANCE: AIService? = null

        fun getInstance(): AIService {
            // Double-checked locking: the unsynchronised read keeps repeat calls cheap, and the
            // second check inside the lock stops two threads that both saw null from each creating
            // an instance.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: AIService().also { INSTANCE = it }
            }
        }
    }

    /**
     * Used in gatewayChat to serialise the messages lists; the parsers call JsonParser directly
     * rather than this instance.
     */
    private val gson = Gson()

    /**
     * 🔥 午夜特殊处理：00:00 → 09:00
     */
    private fun adjustMidnightToMorning(time: java.time.LocalTime?): java.time.LocalTime? {
        // Null passes straight through.
        if (time == null) return null
        // 仅针对 00:00 做处理
        if (time.hour == 0 && time.minute == 0) {
            // Example: a parsed 00:00 becomes 09:00, while 00:01 or 23:59 are returned unchanged.
            // Only hour and minute are compared; times from parseDateTime have zero seconds
            // because every pattern stops at minutes.
            return java.time.LocalTime.of(9, 0)
        }
        return time
    }

    /**
     * 构建目标拆解Prompt（把一个目标拆成多个待办任务）
     */
    internal fun buildDivergentPrompt(): String {
        // Embeds the current local date, time and weekday (Chinese locale) plus the system zone id
        // so the model can turn relative dates into absolute ones. The requested schema matches
        // what parseTaskJsonObject reads, and the prompt fixes confidence=high and
        // timeExplicit=true, so the planned times survive the confidence check there.
        return """
你是一个专业的目标拆解助手。用户会给你一个目标、想法或计划，你需要将它拆解为一系列具体可执行的待办任务。

当前时间：${LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy年MM月dd日 HH:mm EEEE", Locale.CHINESE))}（时区：${ZoneId.systemDefault().id}）

【核心任务】
将用户的一句话目标/想法，智能拆解为 3-7 个可执行的待办任务，并为每个任务安排合理的时间。
每个任务可以包含子任务（subtasks），用于更细化的执行步骤。

【拆解原则】
1. 按照逻辑顺序拆解，每个任务都是独立可完成的
2. 任务粒度适中：不要太大（如"完成项目"）也不要太碎（如"打开电脑"）
3. 复杂任务应该包含 2-5 个子任务，简单任务可以不需要子任务
4. 为每个任务分配合理的执行时间，考虑：
   - 任务的依赖关系（前置任务要先做）
   - 合理的时间间隔（不要太紧凑）
   - 工作时间优先（9:00-18:00），除非是休闲活动
5. 根据任务紧急程度设置优先级

【时间安排规则】
- 如果目标有明确截止日期，倒推安排各步骤时间
- 如果没有截止日期，从今天/明天开始合理安排
- 准备类任务安排在执行任务之前
- 每个任务预留充足执行时间
- 同一天的任务间隔至少1小时

【重复任务识别】
如果目标涉及持续性行为（如"每天锻炼"），设置对应的 recurrence：
- daily: 每天
- weekly: 每周
- weekdays: 工作日
- weekends: 周末
- monthly: 每月

【输出格式】
{"results":[
  {
    "time":"YYYY年MM月DD日 HH:MM",
    "endtime":"YYYY年MM月DD日 HH:MM",
    "title":"任务标题",
    "location":"",
    "notes":"具体说明",
    "priority":"high/medium/low",
    "type":"todo",
    "confidence":"high",
    "timeExplicit":true,
    "recurrence":"none/daily/weekly/weekdays/weekends/monthly",
    "subtasks":["子任务1","子任务2","子任务3"]
  },
  ...
]}

【注意事项】
- 必须将相对时间（今天+1、明天等）转换为绝对日期
- 任务数量控制在 3-7 个，太多会让用户无从下手
- 第一个任务应该是最容易开始的，降低启动门槛
- 子任务是可选的，只有复杂任务才需要
- 拆解规划的时间是助手主动安排的，confidence 固定输出 high、timeExplicit 固定输出 true
- 仅输出 JSON，禁止输出其他内容
""".trimIndent()
    }

    /**
     * 构建单任务解析Prompt
     */
    private fun buildSingleTaskPrompt(): String {
        val today = java.time.LocalDate.now()
        val currentTime = java.time.LocalDateTime.now()
        val dayOfWeek = today.dayOfWeek.value

        val weekDayNames = listOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")
        // ISO day-of-week runs from 1 (Monday) to 7 (Sunday), so todayIndex is 0..6 and indexes
        // weekDayNames directly. Example: on a Wednesday, dayOfWeek is 3, todayIndex is 2, and
        // monday is today minus two days.
        val todayIndex = dayOfWeek - 1
        val monday = today.minusDays(todayIndex.toLong())

        // Lists the 14 dates from this Monday through next Sunday with Chinese weekday names and
        // marks today, so the model looks up phrases like "next Friday" in a table instead of
        // doing calendar arithmetic. The same block is repeated in buildImageParsePrompt and
        // buildMultiTaskPrompt, so a change to the table format has to be made in all three.
        val weekDates = buildString {
            append("本周日期：\n")
            for (i in 0..6) {
                val date = monday.plusDays(i.toLong())
                val dayName = weekDayNames[i]
                val isToday = if (date == today) " (今天)" else ""
                append("  $dayName: ${date.year}年${date.monthValue}月${date.dayOfMonth}日$isToday\n")
            }
            append("下周日期：\n")
            for (i in 0..6) {
                // Offset i + 7 moves into the following week. Today is never marked here because
                // it always falls in the first seven rows.
                val date = monday.plusDays((i + 7).toLong())
                val dayName = weekDayNames[i]
                append("  $dayName: ${date.year}年${date.monthValue}月${date.dayOfMonth}日\n")
            }
        }

        // Asks for a date-only or empty time string when no clock time was given, plus confidence
        // and timeExplicit flags. parseDateTime accepts both the full and date-only forms
        // requested, and parseTaskJsonObject acts on the flags whether or not the model followed
        // the rules.
        return """
你是一个智能任务解析助手。请将用户输入的自然语言解析为结构化的任务或日程信息。

【当前时间信息】
今天是：${today.year}年${today.monthValue}月${today.dayOfMonth}日 ${weekDayNames[todayIndex]}
现在时间：${currentTime.hour}点${currentTime.minute}分
时区：${java.time.ZoneId.systemDefault().id}

$weekDates

【相对时间解析规则 - 重要！】
- “本周X”、“这周X”、“这个周X” → 查询上面的「本周日期」表
- “下周X”、“下个周X” → 查询上面的「下周日期」表
- “明天” → 今天+1天
- “后天” → 今天+2天
- “下个月” → 下个月的对应日期
- 只说“X月X日/X月X号”（没说年份）→ 取今天及以后最近的该日期；今年已过则取明年
- 只说“X号”（没说月份）→ 取今天及以后最近的该日；本月已过则取下个月
- 用户说了具体日期但没说时刻 → time 只输出该日期“YYYY年M月D日”，不得改成今天，也不得丢掉日期
- 必须输出完整的绝对日期（如"2026年1月31日 10:30"），禁止输出相对时间

【核心判断规则 - Apple 标准】
判断依据：是否"占用时间轴"
- 占用一段确定时间 → 日程（event）
- 不占用时间，只是提醒去做 → 待办（todo）

【判定为日程(event)的强信号 - 任意一个即可】
1. 明确 开始时间 + 结束时间（如"3点到4点"）
2. 明确 持续时长（如"开会一小时"、"面试30分钟"）
3. 使用"从A到B"的时间语义
4. 时间段表达（如"下午3:00-4:00"、"上午9点半到11点"）
5. 全天事件（如"明天全天出差"、"周末休假"）

【判定为待办(todo)的强信号】
1. 没有时间段，只有单一时间点或无时间
2. 本质是"需要完成的任务"
3. 包含提醒类关键词：提醒我、记得、别忘了、帮我、要做、需要
4. 包含动作类关键词：买、交、发、写、做、完成、处理、准备
5. 有地点触发（到家后、到公司后）

【典型日程示例】
- "下午3点到4点开会" → event（有时间段）
- "明天10点面试，大约1小时" → event（有持续时长）
- "周六全天团建" → event（全天事件）
- "下周一9:30-11:00电话会议" → event（明确时间段）

【典型待办示例】
- "买牛奶" → todo（无时间）
- "明天交房租" → todo（只是提醒，不占时间）
- "记得给妈妈打电话" → todo（提醒类）
- "下午6点提醒我取快递" → todo（只是提醒时间，不占用时间段）
- "完成报告" → todo（任务型）

【关键原则】
⚠️ 不确定时，默认判定为待办(todo)
因为：错误创建日程会污染时间轴，成本高；创建待办成本低，用户可随时调整

【时间推断规则】
- 今天/明天/下周等相对时间必须转为绝对日期
- 对于日程，必须设置开始和结束时间；没有明确结束时间时，默认持续1小时
- 禁止使用 00:00 作为时间

【时间置信度规则（核心承诺：不乱猜时间）】★★★重要★★★
- 只有用户明确给出时刻或时段（如"下午3点"、"15:00"、"晚上"、"一早"）才输出具体时刻，且 timeExplicit=true
- 只提了日期没提时刻（如"明天交房租"）→ time 只输出日期"YYYY年MM月DD日"（不带时刻），禁止编造钟点，timeExplicit=false，confidence 不得为 high
- 时间完全模糊（如"记得买菜"、"最近要体检"）→ time 输出空字符串""，timeExplicit=false，confidence 输出 uncertain
- 禁止根据事项类型猜测钟点（如缴费→10:00、购物→18:00 这类推断一律禁止）

【重复规则 - 支持灵活的周期设置】
重复类型(recurrence)支持以下值：
- none: 不重复
- daily: 每天
- weekly: 每周同一天
- biweekly: 每两周
- monthly: 每月同一天
- yearly: 每年
- weekdays: 工作日（周一到周五）
- weekends: 周末（周六周日）
- custom_weekly: 自定义每周几（需配合weekDays字段）
- custom_monthly: 自定义每月几号（需配合monthDays字段）

自定义重复规则：
- 当recurrence为"custom_weekly"时，weekDays数组指定星期几（1=周一，2=周二，...，7=周日）
- 当recurrence为"custom_monthly"时，monthDays数组指定日期（1-31，-1表示每月最后一天）

【输出格式】
仅输出JSON，格式如下：
{
  "results": [{
    "type": "event" 或 "todo",
    "title": "任务标题",
    "time": "YYYY年MM月DD日 HH:mm（无明确时刻时只给日期或空字符串）",
    "endtime": "YYYY年MM月DD日 HH:mm（仅日程需要）",
    "location": "地点",
    "priority": "high/medium/low",
    "confidence": "high/medium/uncertain（判断置信度；时间非用户明确给出时不得为 high）",
    "timeExplicit": true/false（时间是否为用户明确给出；推断或猜测的时间一律为 false）,
    "recurrence": "none/daily/weekly/monthly/custom_weekly/custom_monthly",
    "weekDays": [1, 3, 5],
    "monthDays": [1, 15],
    "subtasks": []
  }]
}

【示例】
输入："明天下午三点见客户"
输出：{"results":[{"type":"event","title":"见客户","time":"2026年01月06日 15:00","endtime":"2026年01月06日 16:00","priority":"medium","confidence":"high","timeExplicit":true,"recurrence":"none","subtasks":[]}]}

输入："明天交房租"
输出：{"results":[{"type":"todo","title":"交房租","time":"2026年01月06日","endtime":"","priority":"high","confidence":"medium","timeExplicit":false,"recurrence":"none","subtasks":[]}]}

输入："记得买菜"
输出：{"results":[{"type":"todo","title":"买菜","time":"","endtime":"","priority":"medium","confidence":"uncertain","timeExplicit":false,"recurrence":"none","subtasks":[]}]}
""".trimIndent()
    }

    /**
     * 构建图片解析Prompt
     */
    internal fun buildImageParsePrompt(): String {
        val today = java.time.LocalDate.now()
        val currentTime = java.time.LocalDateTime.now()
        val dayOfWeek = today.dayOfWeek.value

        val weekDayNames = listOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")
        val todayIndex = dayOfWeek - 1

        val monday = today.minusDays(todayIndex.toLong())
        // Same this-week/next-week table as in buildSingleTaskPrompt, anchored on the Monday
        // computed just above.
        val weekDates = buildString {
            append("本周日期：\n")
            for (i in 0..6) {
                val date = monday.plusDays(i.toLong())
                val dayName = weekDayNames[i]
                val isToday = if (date == today) " (今天)" else ""
                append("  $dayName: ${date.year}年${date.monthValue}月${date.dayOfMonth}日$isToday\n")
            }
            append("下周日期：\n")
            for (i in 0..6) {
                val date = monday.plusDays((i + 7).toLong())
                val dayName = weekDayNames[i]
                append("  $dayName: ${date.year}年${date.monthValue}月${date.dayOfMonth}日\n")
            }
        }

        // Used both as the system prompt and as the text part of the user message in
        // parseTaskFromImage. Its schema has no recurrence, weekDays, monthDays or category, so
        // image results get the string none passed to RecurrenceType.fromString, empty day lists
        // and category none from the defaults in parseTaskJsonObject.
        return """
你是一个智能任务识别助手。请分析图片内容，提取其中的任务或日程信息。

【当前时间信息】
今天是：${today.year}年${today.monthValue}月${today.dayOfMonth}日 ${weekDayNames[todayIndex]}
现在时间：${currentTime.hour}点${currentTime.minute}分
时区：${java.time.ZoneId.systemDefault().id}

$weekDates

【相对时间解析规则 - 重要！】
- "本周X"、"这周X"、"这个周X" → 查询上面的「本周日期」表
- "下周X"、"下个周X" → 查询上面的「下周日期」表
- "明天" → 今天+1天
- "后天" → 今天+2天
- 必须输出完整的绝对日期（如"2026年1月31日 10:30"），禁止输出相对时间

【识别规则】
1. 识别图片中的文字、日期、时间、地点等信息
2. 如果是日程表/课程表，提取每个时间段的事项
3. 如果是聊天截图，提取约定的事项
4. 如果是通知/提醒截图，提取需要处理的事项

【核心判断规则 - Apple 标准】
判断依据：是否"占用时间轴"
- 占用一段确定时间 → 日程（event）
- 不占用时间，只是需要完成 → 待办（todo）

【判定为日程的信号】
- 有明确时间段（开始+结束时间）
- 有持续时长
- 课程表、会议安排等

【判定为待办的信号】
- 没有时间段
- 是需要完成的任务
- 通知类信息

【关键原则】
⚠️ 不确定时，默认判定为待办(todo)

【时间置信度规则（核心承诺：不乱猜时间）】★★★重要★★★
- 只有图片中明确写出时刻或时段（如"下午3点"、"15:00"）才输出具体时刻，且 timeExplicit=true
- 只有日期没提时刻 → time 只输出日期"YYYY年MM月DD日"（不带时刻），禁止编造钟点，timeExplicit=false，confidence 不得为 high
- 时间完全模糊 → time 输出空字符串""，timeExplicit=false，confidence 输出 uncertain
- 禁止根据事项类型猜测钟点（如缴费→10:00、购物→18:00 这类推断一律禁止）

【输出格式】
仅输出JSON，格式如下：
{
  "results": [
    {
      "type": "event" 或 "todo",
      "title": "任务标题",
      "time": "YYYY年MM月DD日 HH:mm（无明确时刻时只给日期或空字符串）",
      "endtime": "YYYY年MM月DD日 HH:mm（仅日程需要）",
      "location": "地点",
      "priority": "high/medium/low",
      "confidence": "high/medium/uncertain（判断置信度；时间非用户明确给出时不得为 high）",
      "timeExplicit": true/false（时间是否为用户明确给出；推断或猜测的时间一律为 false）,
      "subtasks": []
    }
  ]
}
""".trimIndent()
    }

    /**
     * 构建多任务解析Prompt（支持一句话包含多个任务/日程）
     */
    internal fun buildMultiTaskPrompt(): String {
        val today = java.time.LocalDate.now()
        val currentTime = java.time.LocalDateTime.now()
        val dayOfWeek = today.dayOfWeek.value

        val weekDayNames = listOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")
        val todayIndex = dayOfWeek - 1

        val monday = today.minusDays(todayIndex.toLong())
        // Identical two-week table; keep it in step with the other two prompt builders.
        val weekDates = buildString {
            append("本周日期：\n")
            for (i in 0..6) {
                val date = monday.plusDays(i.toLong())
                val dayName = weekDayNames[i]
                val isToday = if (date == today) " (今天)" else ""
                append("  $dayName: ${date.year}年${date.monthValue}月${date.dayOfMonth}日$isToday\n")
            }
            append("下周日期：\n")
            for (i in 0..6) {
                val date = monday.plusDays((i + 7).toLong())
                val dayName = weekDayNames[i]
                append("  $dayName: ${date.year}年${date.monthValue}月${date.dayOfMonth}日\n")
            }
        }

        // Unlike the single-task prompt, this one allows several results from one sentence, caps
        // subtasks at three and adds a category field. parseTaskJsonObject keeps whatever category
        // string the model returns, not only the nine listed.
        return """
你是一个智能任务解析助手。请将用户输入的自然语言解析为一个或多个任务/日程。

【当前时间信息】
今天是：${today.year}年${today.monthValue}月${today.dayOfMonth}日 ${weekDayNames[todayIndex]}
现在时间：${currentTime.hour}点${currentTime.minute}分
时区：${java.time.ZoneId.systemDefault().id}

$weekDates

【相对时间解析规则 - 重要！】
- “本周X”、“这周X”、“这个周X” → 查询上面的「本周日期」表
- “下周X”、“下个周X” → 查询上面的「下周日期」表
- “明天” → 今天+1天
- “后天” → 今天+2天
- “下个月” → 下个月的对应日期
- 只说“X月X日/X月X号”（没说年份）→ 取今天及以后最近的该日期；今年已过则取明年
- 只说“X号”（没说月份）→ 取今天及以后最近的该日；本月已过则取下个月
- 用户说了具体日期但没说时刻 → time 只输出该日期“YYYY年M月D日”，不得改成今天，也不得丢掉日期
- 必须输出完整的绝对日期（如"2026年1月31日 10:30"），禁止输出相对时间

【多任务判断规则】
1. 如果输入包含多个独立的事项（用顿号、逗号、分号、换行分隔），每个作为独立任务
2. 如果是一个主任务包含多个子项/问题/步骤，作为一个任务+子任务
3. 子任务识别场景：
   - 带序号的多个问题（如"1、xxx；2、xxx；3、xxx"）→ 主任务+子任务
   - 有明确主题+分步骤（如"准备出差：订机票、订酒店"）→ 主任务+子任务
   - 沟通/汇报类带多个要点 → 主任务+子任务
4. 子任务提取：从序号列表中提取关键问题作为子任务（最多3个，每个不超过15字）

【核心判断规则 - Apple 标准】
判断依据：是否"占用时间轴"
- 占用一段确定时间 → 日程（event）
- 不占用时间，只是提醒去做 → 待办（todo）

【判定为日程(event)的强信号 - 任意一个即可】
1. 明确 开始时间 + 结束时间（如"3点到4点"）
2. 明确 持续时长（如"开会一小时"、"面试30分钟"）
3. 使用"从A到B"的时间语义
4. 时间段表达（如"下午3:00-4:00"、"上午9点半到11点"）
5. 全天事件（如"明天全天出差"、"周末休假"）

【判定为待办(todo)的强信号】
1. 没有时间段，只有单一时间点或无时间
2. 本质是"需要完成的任务"
3. 包含提醒类关键词：提醒我、记得、别忘了、帮我、要做、需要
4. 包含动作类关键词：买、交、发、写、做、完成、处理、准备、取、寄、还
5. 有地点触发（到家后、到公司后）

【典型日程示例】
- "下午3点到4点开会" → event（有时间段）
- "明天10点面试，大约1小时" → event（有持续时长）
- "周六全天团建" → event（全天事件）

【典型待办示例】
- "买菜、取快递、交电费" → 3个独立 todo
- "明天交房租" → todo（只是提醒）
- "记得给妈妈打电话" → todo（提醒类）
- "准备出差：订机票、订酒店" → 1个 todo + 子任务

【关键原则】
⚠️ 不确定时，默认判定为待办(todo)
因为：错误创建日程会污染时间轴，成本高；创建待办成本低，用户可随时调整

【时间推断规则】
- 今天/明天/下周等相对时间必须转为绝对日期
- 对于日程，必须设置开始和结束时间；没有明确结束时间时，默认持续1小时
- 禁止使用 00:00 作为时间

【时间置信度规则（核心承诺：不乱猜时间）】★★★重要★★★
- 只有用户明确给出时刻或时段（如"下午3点"、"15:00"、"晚上"、"一早"）才输出具体时刻，且 timeExplicit=true
- 只提了日期没提时刻（如"明天交房租"）→ time 只输出日期"YYYY年MM月DD日"（不带时刻），禁止编造钟点，timeExplicit=false，confidence 不得为 high
- 时间完全模糊（如"记得买菜"、"最近要体检"）→ time 输出空字符串""，timeExplicit=false，confidence 输出 uncertain
- 禁止根据事项类型猜测钟点（如缴费→10:00、购物→18:00 这类推断一律禁止）

【重复规则 - 支持灵活的周期设置】
重复类型(recurrence)支持以下值：
- none: 不重复
- daily: 每天
- weekly: 每周同一天
- biweekly: 每两周
- monthly: 每月同一天
- yearly: 每年
- weekdays: 工作日（周一到周五）
- weekends: 周末（周六周日）
- custom_weekly: 自定义每周几（需配合weekDays字段）
- custom_monthly: 自定义每月几号（需配合monthDays字段）

自定义重复规则：
- 当recurrence为"custom_weekly"时，weekDays数组指定星期几（1=周一，2=周二，...，7=周日）
- 当recurrence为"custom_monthly"时，monthDays数组指定日期（1-31，-1表示每月最后一天）

【输出格式】
仅输出JSON，格式如下：
{
  "results": [
    {
      "type": "event" 或 "todo",
      "title": "任务标题",
      "time": "YYYY年MM月DD日 HH:mm（无明确时刻时只给日期或空字符串）",
      "endtime": "YYYY年MM月DD日 HH:mm（仅日程需要）",
      "location": "地点",
      "priority": "high/medium/low",
      "confidence": "high/medium/uncertain（判断置信度；时间非用户明确给出时不得为 high）",
      "timeExplicit": true/false（时间是否为用户明确给出；推断或猜测的时间一律为 false）,
      "recurrence": "none/daily/weekly/monthly/custom_weekly/custom_monthly",
      "weekDays": [1, 3, 5],
      "monthDays": [1, 15],
      "subtasks": ["子任务1", "子任务2"],
      "category": "none/work/personal/health/study/shopping/finance/home/social"
    }
  ]
}

【分类规则】
根据任务内容自动推断分类：
- work: 工作相关（开会、项目、报告、客户、同事、邮件、加班、面试、汇报）
- personal: 个人事务（理发、看病、办证、预约、个人）
- health: 健康运动（健身、跑步、游泳、瑜伽、体检、吃药）
- study: 学习（读书、课程、考试、作业、培训、笔记）
- shopping: 购物（买菜、买东西、网购、超市、快递）
- finance: 财务（交房租、还信用卡、转账、缴费、报税）
- home: 家庭（做饭、打扫、维修、家务、接送孩子）
- social: 社交（聚餐、约会、聚会、拜访、打电话、生日）
- none: 无法明确分类时使用

【示例】
输入："明天买菜、取快递、交电费"
输出：{"results":[{"type":"todo","title":"买菜","time":"2026年01月06日","priority":"medium","confidence":"medium","timeExplicit":false,"recurrence":"none","subtasks":[]},{"type":"todo","title":"取快递","time":"2026年01月06日","priority":"medium","confidence":"medium","timeExplicit":false,"recurrence":"none","subtasks":[]},{"type":"todo","title":"交电费","time":"2026年01月06日","priority":"medium","confidence":"medium","timeExplicit":false,"recurrence":"none","subtasks":[]}]}

输入："记得买菜"
输出：{"results":[{"type":"todo","title":"买菜","time":"","priority":"medium","confidence":"uncertain","timeExplicit":false,"recurrence":"none","subtasks":[]}]}

输入："准备周五出差：订机票、订酒店、整理行李"
输出：{"results":[{"type":"todo","title":"准备周五出差","time":"2026年01月09日","priority":"high","confidence":"medium","timeExplicit":false,"recurrence":"none","subtasks":["订机票","订酒店","整理行李"]}]}

输入："明天下午2点到3点开产品会"
输出：{"results":[{"type":"event","title":"开产品会","time":"2026年01月06日 14:00","endtime":"2026年01月06日 15:00","priority":"high","confidence":"high","timeExplicit":true,"recurrence":"none","subtasks":[]}]}

输入："每周一三五下午6点提醒我去健身"
输出：{"results":[{"type":"todo","title":"去健身","time":"2026年01月05日 18:00","priority":"medium","confidence":"high","timeExplicit":true,"recurrence":"custom_weekly","weekDays":[1,3,5],"subtasks":[]}]}

输入："每月1号和15号提醒我还信用卡"
输出：{"results":[{"type":"todo","title":"还信用卡","time":"2026年02月01日","priority":"high","confidence":"medium","timeExplicit":false,"recurrence":"custom_monthly","monthDays":[1,15],"subtasks":[]}]}

输入："每个工作日早上9点站会"
输出：{"results":[{"type":"event","title":"站会","time":"2026年01月05日 09:00","endtime":"2026年01月05日 09:30","priority":"medium","confidence":"high","timeExplicit":true,"recurrence":"weekdays","subtasks":[]}]}
""".trimIndent()
    }

    // ------------------- 核心AI请求方法 -------------------

    /**
     * 豆包快速模式（用于文本解析）
     */
    internal fun sendToDoubaoFast(text: String, systemPrompt: String): String? {
        // System prompt first, then the user text, in the role/content shape that gatewayChat
        // serialises with Gson.
        val messages = listOf(
            mapOf("role" to "system", "content" to systemPrompt),
            mapOf("role" to "user", "content" to text)
        )

        // Temperature 0.1 strongly favours the most likely tokens, which suits fixed-format JSON.
        // max_tokens 1024 is forwarded by gatewayChat as maxTokens.
        return executeRequest(mapOf(
            "messages" to messages,
            "temperature" to 0.1,
            "max_tokens" to 1024
        ))
    }

    /**
     * 豆包深度思考模式
     */
    internal fun sendToDoubaoDeepThinking(text: String, systemPrompt: String): Pair<String?, String?> {
        val messages = listOf(
            mapOf("role" to "system", "content" to systemPrompt),
            mapOf("role" to "user", "content" to text)
        )

        // reasoning_effort is not forwarded as such: gatewayChat only checks that the key exists
        // and switches thinking on. max_completion_tokens 4096 is used only because this body has
        // no max_tokens key.
        val response = executeRequestWithThinking(mapOf(
            "messages" to messages,
            "reasoning_effort" to "medium",
            "max_completion_tokens" to 4096
        ))
        // The second element comes from executeRequestWithThinking, which always puts null there.
        return response
    }

    /**
     * 豆包视觉模式（用于图片分析）
     */
    internal fun sendToDoubaoVision(text: String, imageUrl: String, systemPrompt: String): String? {
        // The user turn is a two-part content array: the instruction text and the image as a URL.
        // parseTaskFromImage passes a base64 data URL here.
        val contentArray = listOf(
            mapOf("type" to "text", "text" to text),
            mapOf("type" to "image_url", "image_url" to mapOf("url" to imageUrl))
        )

        val messages = listOf(
            mapOf("role" to "system", "content" to systemPrompt),
            mapOf("role" to "user", "content" to contentArray)
        )

        // There is no temperature key, so gatewayChat passes a null temperature; 2048 tokens leave
        // room for several results from one image.
        return executeRequest(mapOf(
            "messages" to messages,
            "max_tokens" to 2048
        ))
    }

    /**
     * 执行AI请求（网关代理，无本地密钥）
     */
    private fun executeRequest(body: Map<String, Any>): String? = gatewayChat(body)

    /**
     * 执行AI请求 - 深度思考模式（网关代理，thinking=enabled）
     */
    private fun executeRequestWithThinking(body: Map<String, Any>): Pair<String?, String?> =
        Pair(gatewayChat(body, thinking = true), null)

    /**
     * 统一的网关对话入口：把 OpenAI 式的 body（messages/temperature/max_tokens）
     * 转为 messagesJson + temperature + maxTokens + thinking 后调用
     * AnpaiGatewayClient.chat(...)。
     */
    private fun gatewayChat(body: Map<String, Any>, thinking: Boolean = false): String? {
        // Round-trips the messages through Gson into an org.json JSONArray for the client. A
        // missing messages entry or a serialisation failure returns null before any network call,
        // and every caller treats that as a failed parse.
        val messagesJson = body["messages"]?.let { runCatching { JSONArray(gson.toJson(it)) }.getOrNull() }
            ?: return null
        // Absent or non-numeric values become null rather than a default.
        val temperature = (body["temperature"] as? Number)?.toDouble()
        // max_tokens wins when both keys are present. The deep-thinking body has only
        // max_completion_tokens, so its 4096 comes through the fallback.
        val maxTokens = ((body["max_tokens"] as? Number)?.toInt())
            ?: ((body["max_completion_tokens"] as? Number)?.toInt())
        // Thinking is on if either the explicit flag is set or the body has a reasoning_effort
        // key. The key's value is never read.
        val wantThinking = thinking || body.containsKey("reasoning_effort")
        return AnpaiGatewayClient.chat(messagesJson, temperature, maxTokens, wantThinking)
    }

    // ------------------- 时间解析辅助方法 -------------------

    /**
     * 解析日期时间字符串
     * 例如："2025年01月05日 14:30"
     */
    private fun parseDateTime(timeStr: String?): Pair<LocalDate?, LocalTime?> {
        // Null, empty and whitespace-only strings all mean no date and no time. The prompts tell
        // the model to send "" when the time is vague, and such replies land here.
        if (timeStr.isNullOrBlank()) {
            Log.d(TAG, "⚠️ parseDateTime: 输入为空")
            return Pair(null, null)
        }

        android.util.Log.d("AIService", "🔍 parseDateTime 开始解析: '$timeStr'")

        // The outer catch only logs and returns an empty pair. Each pattern attempt has its own
        // catch below, so a mismatch simply moves on to the next pattern.
        try {
            // 支持的时间格式：
            // 1. 2025年01月05日 14:30  (阿拉伯数字) ← 优先
            // 2. 2025年1月5日 14:30   (单数字月日)
            // 3. 2025年12月01日 9:05   (单数字小时)

            val formats = listOf(
                // 完整格式：年月日 时:分
                "yyyy年MM月dd日 HH:mm",      // 优先：2025年01月05日 14:30
                "yyyy年M月d日 HH:mm",        // 兼容：2025年1月5日 14:30
                "yyyy年MM月dd日 H:mm",       // 兼容：2025年01月05日 9:05
                "yyyy年M月d日 H:mm",         // 兼容：2025年1月5日 9:05

                // 短格式：横线/斜线
                "yyyy-MM-dd HH:mm",
                "yyyy/MM/dd HH:mm",

                // 日期格式：仅年月日
                "yyyy年MM月dd日",
                "yyyy年M月d日",
                "yyyy-MM-dd",
                "yyyy/MM/dd"
            )

            // The first pattern that parses wins. Example: "2025年12月01日 9:05" fails the two HH
            // patterns, matches yyyy年MM月dd日 H:mm and yields 2025-12-01 with 09:05. "2025-01-05"
            // fails every time pattern and both Chinese date patterns, then matches yyyy-MM-dd
            // with a null time.
            for (format in formats) {
                try {
                    val formatter = DateTimeFormatter.ofPattern(format)

                    // 如果包含时间部分，解析为 LocalDateTime 后提取
                    if (format.contains("H")) {
                        // The whole string must match, so extra text such as seconds makes this
                        // pattern fail rather than being ignored.
                        val dateTime = LocalDateTime.parse(timeStr, formatter)
                        android.util.Log.d("AIService", "✅ 解析成功！使用模式: $format, 结果: $dateTime")
                        return Pair(dateTime.toLocalDate(), dateTime.toLocalTime())
                    } else {
                        // 仅日期格式：先按完整字符串解析，失败再取末尾与模式同长的部分
                        val date = try {
                            LocalDate.parse(timeStr, formatter)
                        } catch (e: Exception) {
                            // The fallback keeps only as many trailing characters as the pattern
                            // text has, which drops a leading label. Example: for "截止
                            // 2025年01月05日", the 11-character pattern yyyy年MM月dd日 takes the last 11
                            // characters, "2025年01月05日", and parses them. The count follows the
                            // pattern text, so it lines up only when each letter group matches the
                            // digits in the input.
                            LocalDate.parse(timeStr.takeLast(format.length), formatter)
                        }
                        android.util.Log.d("AIService", "✅ 日期解析成功！使用模式: $format, 结果: $date")
                        // Date-only match: the time is null, which parseTaskJsonObject reads as no
                        // clock time and no start time.
                        return Pair(date, null)
                    }
                } catch (e: Exception) {
                    // 尝试下一个格式
                    continue
                }
            }

            // 所有格式都失败，记录警告
            android.util.Log.w("AIService", "⚠️ 所有格式都无法解析: '$timeStr'")
        } catch (e: Exception) {
            android.util.Log.e("AIService", "❌ 解析异常: $timeStr", e)
            return Pair(null, null)
        }

        // Reached when no pattern matched; the result is the same empty pair as for blank input.
        return Pair(null, null)
    }

    // ------------------- JSON解析方法 -------------------

    /**
     * 清理AI返回的JSON响应
     */
    private fun cleanJsonResponse(response: String): String {
        // Steps run in order: remove <think>...</think> blocks (non-greedy, across lines), strip
        // ```json and bare ``` fences, then cut from the first { to the last }. Example:
        // "```json\n{\"results\":[]}\n```" becomes "{\"results\":[]}".
        var text = response.trim()

        // 去除<think>标签及其内容
        text = text.replace(Pattern.compile("<think>.*?</think>", Pattern.DOTALL).toRegex(), "")

        // 去除markdown代码块标记
        text = text.replace(Pattern.compile("```json\\s*", Pattern.MULTILINE).toRegex(), "")
        // Runs after the json-tagged removal, so a ```json fence is removed whole rather than
        // leaving the word json behind. This pattern also removes whitespace that follows any
        // remaining fence.
        text = text.replace(Pattern.compile("```\\s*", Pattern.MULTILINE).toRegex(), "")

        // 提取JSON对象
        val startIndex = text.indexOf("{")
        // lastIndexOf gives -1 when there is no }, making endIndex 0, so the check fails and the
        // text is returned as is. Otherwise prose before the first { and after the last } is
        // dropped, while nested objects in between are kept.
        val endIndex = text.lastIndexOf("}") + 1
        if (startIndex >= 0 && endIndex > startIndex) {
            text = text.substring(startIndex, endIndex)
        }

        return text
    }

    /**
     * 解析多任务JSON响应
     */
    internal fun parseMultiTaskFromJson(jsonString: String): AIMultiTaskParseResult {
        // Accepts either a {"results":[...]} wrapper or a bare task object. With the wrapper, each
        // element is parsed on its own and failed ones are dropped. The call counts as a success
        // when at least one task parsed, so an empty results array gives parseSuccess=false with
        // no tasks. Any exception, including text that is not a JSON object, gives a failure
        // carrying the exception message.
        return try {
            Log.d(TAG, "📥 AI多任务原始响应: $jsonString")

            val cleanedJson = cleanJsonResponse(jsonString)
            Log.d(TAG, "🧹 清理后JSON: $cleanedJson")

            // asJsonObject throws if the cleaned text is a JSON array or primitive; the catch
            // below handles that.
            val jsonObject = JsonParser.parseString(cleanedJson).asJsonObject

            // getAsJsonArray returns null when the key is absent, which selects the bare-object
            // branch.
            val resultsArray = jsonObject.getAsJsonArray("results")

            if (resultsArray != null) {
                resultsArray.forEach { taskJson ->
                    val timeStr = taskJson.asJsonObject.get("time")?.asString
                    val title = taskJson.asJsonObject.get("title")?.asString
                    Log.d(TAG, "🕒 任务[$title] time字段: $timeStr")
                }

                val results = resultsArray.map { taskElement ->
                    parseTaskJsonObject(taskElement.asJsonObject)
                }
                // 🔥 过滤掉不成功的任务
                val validResults = results.filter { it.parseSuccess }
                // any() runs on the unfiltered list, which here is the same as validResults being
                // non-empty.
                return AIMultiTaskParseResult(
                    parseSuccess = results.any { it.parseSuccess },
                    tasks = validResults
                )
            } else {
                // No results key: the top-level object itself is read as one task.
                val result = parseTaskJsonObject(jsonObject)
                AIMultiTaskParseResult(
                    parseSuccess = result.parseSuccess,
                    tasks = if (result.parseSuccess) listOf(result) else emptyList()
                )
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to parse multi-task JSON: ${e.message}", e)
            AIMultiTaskParseResult(parseSuccess = false, errorMessage = e.message)
        }
    }

    /**
     * 解析任务JSON响应（单任务兼容）
     */
    private fun parseTaskFromJson(jsonString: String): AITaskParseResult {
        // Keeps only the first element of results; later tasks in the same reply are discarded. An
        // empty or missing results array falls back to reading the top-level object, which has no
        // title in the wrapper form and so yields parseSuccess=false.
        return try {
            Log.d(TAG, "📥 AI原始响应: $jsonString")

            val cleanedJson = cleanJsonResponse(jsonString)
            Log.d(TAG, "🧹 清理后JSON: $cleanedJson")

            val jsonObject = JsonParser.parseString(cleanedJson).asJsonObject

            val resultsArray = jsonObject.getAsJsonArray("results")

            if (resultsArray != null && resultsArray.size() > 0) {
                val firstResult = resultsArray[0].asJsonObject
                val timeStr = firstResult.get("time")?.asString
                Log.d(TAG, "🕒 解析到的time字段: $timeStr")
                parseTaskJsonObject(firstResult)
            } else {
                parseTaskJsonObject(jsonObject)
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to parse task JSON: ${e.message}", e)
            AITaskParseResult(parseSuccess = false)
        }
    }

    /**
     * 解析 timeExplicit 字段（支持布尔/字符串两种形态；缺失或无法解析时视为 true）
     */
    private fun parseTimeExplicit(jsonObject: JsonObject): Boolean {
        val element = jsonObject.get("timeExplicit") ?: jsonObject.get("hasSpecificTime")
            ?: return true
        // Boolean values are used as is. Any other primitive is read as text, and only "false" in
        // any letter case counts as false, so "no" or 0 give true. Arrays and objects throw in
        // asJsonPrimitive and also give true.
        return try {
            val primitive = element.asJsonPrimitive
            if (primitive.isBoolean) primitive.asBoolean
            else primitive.asString.lowercase() != "false"
        } catch (e: Exception) {
            true
        }
    }

    /**
     * 解析单个任务JSON对象
     */
    private fun parseTaskJsonObject(jsonObject: JsonObject): AITaskParseResult {
        // Builds one AITaskParseResult from a task object. Any exception while reading a field,
        // for example an object inside subtasks, gives parseSuccess=false for this task only.
        return try {
            // 标题为空视为无效输出
            val title = jsonObject.get("title")?.asString ?: ""
            // A missing or empty title marks the task invalid, and parseMultiTaskFromJson then
            // filters it out.
            if (title.isEmpty()) {
                return AITaskParseResult(parseSuccess = false)
            }

            val typeStr = jsonObject.get("type")?.asString ?: "todo"
            var isSchedule = typeStr.equals("event", ignoreCase = true)
                || typeStr.equals("schedule", ignoreCase = true)
                || typeStr.equals("日程", ignoreCase = true)

            val timeStr = jsonObject.get("time")?.asString
            Log.d(TAG, "📅 解析任务[$title] - AI返回的time: $timeStr")

            // Date and start time both come from the time field, and either may be null.
            val (date, startTime) = parseDateTime(timeStr)
            Log.d(TAG, "📅 解析结果 - date: $date, startTime: $startTime")
            // Only the clock part of endtime is used. Its date is discarded, so the result carries
            // just a LocalTime end.
            val (_, rawEndTime) = parseDateTime(jsonObject.get("endtime")?.asString)

            // 🔥 午夜特殊处理：00:00 → 09:00
            var startTimeAdjusted = startTime?.let { adjustMidnightToMorning(it) }
            // When the start is moved by the midnight shift and the end would fall before it, the
            // end keeps the original duration after the moved start; otherwise it is kept as parsed.
            var endTime = if (startTime != null && startTimeAdjusted != null && startTimeAdjusted != startTime &&
                rawEndTime != null && rawEndTime.isBefore(startTimeAdjusted)
            ) {
                // Example: start 00:00 with end 01:00 becomes 09:00 with 10:00, keeping the
                // one-hour length. With start 00:00 and end 10:00, the end is not before 09:00, so
                // it stays 10:00 and the span shrinks.
                startTimeAdjusted.plus(java.time.Duration.between(startTime, rawEndTime))
            } else rawEndTime

            // Blank location and notes become null rather than empty strings.
            val location = jsonObject.get("location")?.asString?.takeIf { it.isNotBlank() }
            val notes = jsonObject.get("notes")?.asString?.takeIf { it.isNotBlank() }
            val priorityStr = jsonObject.get("priority")?.asString ?: "medium"
            // Maps the labels to 2/1/0; unknown strings and a missing field both give 1. lowercase
            // only affects the English labels.
            val priority = when (priorityStr.lowercase()) {
                "高", "high" -> 2
                "中", "medium" -> 1
                "低", "low" -> 0
                else -> 1
            }

            val subtasks = jsonObject.getAsJsonArray("subtasks")?.map { it.asString } ?: emptyList()
            val recurrenceStr = jsonObject.get("recurrence")?.asString ?: "none"
            val recurrence = RecurrenceType.fromString(recurrenceStr)
            // weekDays and monthDays are copied without range checks. The prompt defines 1..7 for
            // weekdays and 1..31 for month days, with -1 meaning the last day of the month.
            val weekDays = jsonObject.getAsJsonArray("weekDays")?.map { it.asInt } ?: emptyList()
            val monthDays = jsonObject.getAsJsonArray("monthDays")?.map { it.asInt } ?: emptyList()

            // Category is kept as any string the model sends; if absent it is none.
            val category = jsonObject.get("category")?.asString ?: "none"

            // ===== 时间置信度防坑逻辑：不乱猜时间 =====
            // 解析模型显式给出的 confidence / timeExplicit
            val rawConfidence = jsonObject.get("confidence")?.asString?.lowercase()
            // Defaults to true when the field is missing; see parseTimeExplicit.
            val timeExplicit = parseTimeExplicit(jsonObject)

            // confidence 缺失或无法识别时：有时刻为 high，只有日期为 medium，都没有为 uncertain
            val confidence = when (rawConfidence) {
                "high" -> "high"
                "medium" -> "medium"
                "uncertain" -> "uncertain"
                else -> when {
                    // Example with no confidence field: "2026年01月06日 15:00" gives high,
                    // "2026年01月06日" gives medium and "" gives uncertain. startTimeAdjusted is null
                    // exactly when startTime is.
                    startTimeAdjusted != null -> "high"
                    date == null -> "uncertain"
                    else -> "medium"
                }
            }

            // 时刻非明确给出且 confidence 不为 high：按待办处理，保留日期，清空时刻
            if (!timeExplicit && confidence != "high") {
                isSchedule = false
                Log.d(TAG, "📅 任务[$title] 无明确时刻，保留日期=${date}，不设提醒（不乱猜时间）")
                startTimeAdjusted = null
                endTime = null
            }

            // confidence is always one of high, medium or uncertain here, whatever the model sent.
            AITaskParseResult(
                parseSuccess = true,
                title = title,
                isEvent = isSchedule,
                date = date,
                startTime = startTimeAdjusted,
                endTime = endTime,
                location = location,
                notes = notes,
                priority = priority,
                subTasks = subtasks,
                recurrenceType = recurrence,
                weekDays = weekDays,
                monthDays = monthDays,
                category = category,
                confidence = confidence,
                timeExplicit = timeExplicit
            )
        } catch (e: Exception) {
            Log.e(TAG, "Failed to parse task object: ${e.message}", e)
            AITaskParseResult(parseSuccess = false)
        }
    }

    // ------------------- 洞察解析方法 -------------------

    private fun buildInsightSystemPrompt(): String {
        // Reply schema read by parseInsightFromJson: one string and three string arrays.
        return """
你是一个专业的时间管理顾问。请根据用户的任务数据，提供个性化的效率分析和建议。

【输出格式】
仅输出JSON，格式如下：
{
  "coreInsight": "一句话总结用户当前状态",
  "efficiencyHighlights": ["效率亮点1", "效率亮点2", "效率亮点3"],
  "improvementSuggestions": ["具体可执行的建议1", "具体可执行的建议2", "具体可执行的建议3"],
  "timeManagementTips": ["时间管理技巧1", "时间管理技巧2"]
}

【语气要求】
- 友好、鼓励性
- 建议要具体可执行
- 不要使用过于专业的术语
""".trimIndent()
    }

    /**
     * completionRate is multiplied by 100, so it is expected as a fraction; for example, 0.756
     * prints as 75.6% with one decimal.
     */
    private fun buildInsightPrompt(summary: UserDataSummary): String {
        return """
请分析以下用户任务数据，提供效率洞察：

【任务统计】
- 总任务数：${summary.totalTasks}
- 已完成：${summary.completedTasks}
- 待办中：${summary.pendingTasks}
- 已过期：${summary.overdueTasks}

【优先级分布】
- 高优先级：${summary.highPriorityCount}
- 中优先级：${summary.mediumPriorityCount}
- 低优先级：${summary.lowPriorityCount}

【近7天表现】
- 完成任务：${summary.recentCompletedTasks}
- 创建任务：${summary.recentCreatedTasks}

【日程统计】
- 总日程数：${summary.totalEvents}
- 即将到来：${summary.upcomingEvents}

【完成率】
${String.format("%.1f", summary.completionRate * 100)}%
""".trimIndent()
    }

    /**
     * Missing fields become empty strings or lists. Unparsable text or a non-string array element
     * falls back to a default-constructed AIInsightResult, the same value returned when the
     * request fails.
     */
    private fun parseInsightFromJson(jsonString: String): AIInsightResult {
        return try {
            val cleanedJson = cleanJsonResponse(jsonString)
            val jsonObject = JsonParser.parseString(cleanedJson).asJsonObject

            AIInsightResult(
                coreInsight = jsonObject.get("coreInsight")?.asString ?: "",
                efficiencyHighlights = jsonObject.getAsJsonArray("efficiencyHighlights")?.map { it.asString } ?: emptyList(),
                improvementSuggestions = jsonObject.getAsJsonArray("improvementSuggestions")?.map { it.asString } ?: emptyList(),
                timeManagementTips = jsonObject.getAsJsonArray("timeManagementTips")?.map { it.asString } ?: emptyList()
            )
        } catch (e: Exception) {
            Log.e(TAG, "Failed to parse insight JSON: ${e.message}", e)
            AIInsightResult()
        }
    }

    // ------------------- 对外公开方法 -------------------

    /**
     * 快速解析单个任务
     */
    suspend fun quickParseTask(inputText: String): AITaskParseResult = withContext(Dispatchers.IO) {
        // Runs on Dispatchers.IO around the gateway call. A null reply or any exception yields
        // parseSuccess=false instead of a thrown error.
        try {
            // Uses the single-task prompt with the fast settings, and parseTaskFromJson keeps only
            // the first result.
            val response = sendToDoubaoFast(inputText, buildSingleTaskPrompt())
            response?.let { parseTaskFromJson(it) } ?: AITaskParseResult(parseSuccess = false)
        } catch (e: Exception) {
            Log.e(TAG, "quickParseTask error: ${e.message}", e)
            AITaskParseResult(parseSuccess = false)
        }
    }

    /**
     * 快速解析多个任务
     */
    private suspend fun quickParseMultipleTasks(inputText: String): AIMultiTaskParseResult = withContext(Dispatchers.IO) {
        try {
            // Same fast request with the multi-task prompt; every successfully parsed result is
            // returned.
            val response = sendToDoubaoFast(inputText, buildMultiTaskPrompt())
            response?.let { parseMultiTaskFromJson(it) } ?: AIMultiTaskParseResult(parseSuccess = false)
        } catch (e: Exception) {
            Log.e(TAG, "quickParseMultipleTasks error: ${e.message}", e)
            AIMultiTaskParseResult(parseSuccess = false)
        }
    }

    /**
     * 深度解析（深度思考模式）
     */
    suspend fun parseTaskDeepThinking(inputText: String): Pair<AITaskParseResult, String?> =
        withContext(Dispatchers.IO) {
            try {
                // Uses the multi-task prompt but parses with parseTaskFromJson, so only the first
                // of several returned tasks survives. The reasoning value is the second slot of
                // sendToDoubaoDeepThinking, which executeRequestWithThinking fills with null.
                val (response, reasoning) = sendToDoubaoDeepThinking(inputText, buildMultiTaskPrompt())
                val result = response?.let { parseTaskFromJson(it) } ?: AITaskParseResult(parseSuccess = false)
                Pair(result, reasoning)
            } catch (e: Exception) {
                Log.e(TAG, "parseTaskDeepThinking error: ${e.message}", e)
                Pair(AITaskParseResult(parseSuccess = false), null)
            }
        }

    /**
     * 深度解析多个任务（深度思考模式）
     */
    private suspend fun parseMultiTaskDeepThinking(inputText: String): AIMultiTaskParseResult =
        withContext(Dispatchers.IO) {
            try {
                val (response, reasoning) = sendToDoubaoDeepThinking(inputText, buildMultiTaskPrompt())

                // Log previews are cut at 1000 characters. This branch runs only when the second
                // element is non-null.
                reasoning?.let {
                    // 日志只截取前 1000 字
                    val preview = if (it.length > 1000) it.substring(0, 1000) + "...(已截断以防LogCat拥堵)" else it
                    Log.d(TAG, "🧠 豆包深度思考模型: $preview")
                }

                val result = response?.let { json ->
                    val preview = if (json.length > 1000) json.substring(0, 1000) + "...(已截断)" else json
                    Log.d(TAG, "🎯 🎯 🎯 🎯 🎯 🎯 🎯 🎯 🎯 🎯 🎯 🎯 🎯 🎯 🎯 🎯 \n【 AI 成功识别了 】:\n$preview\n🎯 🎯 🎯 🎯 🎯 🎯 🎯 🎯 🎯 🎯 🎯 🎯 🎯 🎯 🎯 🎯")
                    // The full response is parsed, not the preview.
                    parseMultiTaskFromJson(json)
                } ?: AIMultiTaskParseResult(parseSuccess = false)

                result
            } catch (e: Exception) {
                Log.e(TAG, "parseMultiTaskDeepThinking error: ${e.message}", e)
                AIMultiTaskParseResult(parseSuccess = false)
            }
        }

    /**
     * 从图片解析任务（经网关调用视觉模型）
     *
     * @param imageBytes 图片字节数组
     * @param additionalText 页面文字（选填），附加到提示词中用于核对日期
     */
    private suspend fun parseTaskFromImage(imageBytes: ByteArray, additionalText: String = ""): AIMultiTaskParseResult =
        withContext(Dispatchers.IO) {
            try {
                Log.d(TAG, "📷 开始解析图片，字节数: ${imageBytes.size}, 页面文字长度: ${additionalText.length}")
                // Bytes are base64-encoded without line breaks into a data URL labelled
                // image/jpeg. The label is the same whatever format the bytes are in.
                val imageUrl = "data:image/jpeg;base64,${android.util.Base64.encodeToString(imageBytes, android.util.Base64.NO_WRAP)}"
                Log.d(TAG, "📷 图片Base64长度: ${imageUrl.length}")

                // Optional page text is appended to the user message so the model can cross-check
                // small day numbers; blank text sends the plain image prompt.
                val promptWithContext = if (additionalText.isNotBlank()) {
                    "${buildImageParsePrompt()}\n\n【当前页面文字（来自日历/界面识别，日期是个位数且极小，极易看错成相邻日期，请据此核对日期，切勿把 7 看成 1、8 看成 3 等）】\n$additionalText"
                } else {
                    buildImageParsePrompt()
                }

                // The image prompt is also sent as the system prompt, so the instructions appear
                // twice, and each build call reads the clock again.
                val response = sendToDoubaoVision(promptWithContext, imageUrl, buildImageParsePrompt())
                // Only the first 500 characters of the reply are logged.
                Log.d(TAG, "📷 图片解析API响应: ${response?.take(500) ?: "null"}")
                response?.let { parseMultiTaskFromJson(it) } ?: AIMultiTaskParseResult(parseSuccess = false)
            } catch (e: Exception) {
                Log.e(TAG, "parseTaskFromImage error: ${e.message}", e)
                AIMultiTaskParseResult(parseSuccess = false)
            }
        }

    /**
     * 把一个目标拆成多条结构化任务
     */
    private suspend fun divergentParse(goal: String, deepThinking: Boolean = false): AIMultiTaskParseResult =
        withContext(Dispatchers.IO) {
            try {
                // deepThinking chooses the thinking request and keeps only its response string.
                // Either way the reply goes to parseMultiTaskFromJson, since the divergent prompt
                // asks for several tasks.
                val response = if (deepThinking) {
                    sendToDoubaoDeepThinking(goal, buildDivergentPrompt()).first
                } else {
                    sendToDoubaoFast(goal, buildDivergentPrompt())
                }
                response?.let { parseMultiTaskFromJson(it) } ?: AIMultiTaskParseResult(parseSuccess = false)
            } catch (e: Exception) {
                Log.e(TAG, "divergentParse error: ${e.message}", e)
                AIMultiTaskParseResult(parseSuccess = false)
            }
        }

    // ------------------- 洞察对外公开方法 -------------------

    /**
     * 生成AI洞察
     */
    suspend fun generateInsights(summary: UserDataSummary): AIInsightResult = withContext(Dispatchers.IO) {
        try {
            // The statistics prompt is the user message and the JSON schema is the system prompt;
            // a null reply returns a default AIInsightResult.
            val prompt = buildInsightPrompt(summary)
            val systemPrompt = buildInsightSystemPrompt()
            val response = sendToDoubaoFast(prompt, systemPrompt)
            response?.let { parseInsightFromJson(it) } ?: AIInsightResult()
        } catch (e: Exception) {
            Log.e(TAG, "generateInsights error: ${e.message}", e)
            AIInsightResult()
        }
    }

    /** 生成本周焦点（走网关） */
    suspend fun generateWeeklyFocus(
        totalTasks: Int,
        completedTasks: Int,
        pendingTasks: List<String>,
        allEvents: List<Pair<String, LocalTime?>>
    ): WeeklyFocusData? = withContext(Dispatchers.IO) {
        // Nothing to summarise, so null is returned without a request. completedTasks is not part
        // of this check.
        if (allEvents.isEmpty() && pendingTasks.isEmpty() && totalTasks == 0) {
            return@withContext null
        }

        try {
            // 获取当前日期和下周日期
            val today = java.time.LocalDate.now()
            // Sets the date to the Monday of the current ISO week, then moves one week ahead. The
            // seven listed dates start from there.
            val nextMonday = today.with(java.time.DayOfWeek.MONDAY).plusWeeks(1)

            val dateFormatter = DateTimeFormatter.ofPattern("M月d日")
            val todayStr = today.format(dateFormatter)
            // Joins seven entries, each a short Chinese weekday name plus an M月d日 date, with 、 to
            // give the prompt's next-week range.
            val nextWeekDates = (0..6).map { i ->
                val date = nextMonday.plusDays(i.toLong())
                "${date.dayOfWeek.getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.CHINA)}${date.format(dateFormatter)}"
            }.joinToString("、")

            // The sample JSON fixes the keys parsed below, and todayStr is inserted as the
            // date-format example for the can field.
            val systemPrompt = """你是一个温暖的生活助手"安排"。

【当前日期】
今天是 $todayStr
下周时间范围：$nextWeekDates

根据用户的日程和待办，用**亲切温暖**的"鹿鹿风格"给出**本周之后的规划**：

要求：
1. 只关注 **下周**（下周一到周日）的事项，不要提到已过去的日期
2. 用词像朋友聊天一样自然温暖，但不需要每句称呼用户
3. can 必须是下周有日程安排的日期（格式：M月d日,如 $todayStr）
4. 语气轻快，可以加 emoji，展示时用户看不到标签

输出JSON格式：
{
  "can": {"date": "7月13日", "weekDay": "周一", "tip": "工时稍满，记得自己过得舒服点呀～🍃"},
  "shouldNot": "下周周三午饭别跑太远～河粉最香啦～🥟",
  "never": "周二下午不要飞跨省，不然连机场书店都没得逛啦～📚",
  "focusSummary": "下周有点小密集，记得见缝插针给自己留点喘息～☕"
}

注意：只输出JSON，不要其他文字。"""

            // Lists at most 15 events, with an HH:mm suffix when a time is set; a longer list adds
            // a total-count line. Example: with 20 events, the first 15 are named and the line
            // reports 20 in total.
            val eventsSummary = if (allEvents.isEmpty()) "下周暂无日程安排" else buildString {
                appendLine("下周日程安排：")
                allEvents.take(15).forEach { (title, time) ->
                    append("- $title")
                    if (time != null) append(" (${time.format(DateTimeFormatter.ofPattern("HH:mm"))})")
                    appendLine()
                }
                if (allEvents.size > 15) {
                    appendLine("... 等共${allEvents.size}个日程")
                }
            }

            // At most five pending titles are named; the rest are only counted.
            val tasksSummary = buildString {
                appendLine("待办任务状态：")
                appendLine("- 共${totalTasks}个任务")
                if (pendingTasks.isNotEmpty()) {
                    appendLine("- 待办中：${pendingTasks.take(5).joinToString("、")}")
                    if (pendingTasks.size > 5) appendLine("  ... 等共${pendingTasks.size}个待办")
                } else {
                    appendLine("- 暂无待办事项")
                }
                appendLine("- 已完成：${completedTasks}个")
            }

            // Today's date is read from the clock again here and written in the long yyyy年M月d日
            // form with the weekday.
            val prompt = """请根据以下信息生成"下周"的安排建议：

$eventsSummary

$tasksSummary

今日是：${java.time.LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy年M月d日 EEEE", java.util.Locale.CHINA))}"""

            // A null reply makes the whole result null through the safe call below.
            val response = sendToDoubaoFast(prompt, systemPrompt)
            response?.let { jsonString ->
                try {
                    val json = cleanJsonResponse(jsonString)
                    val obj = JsonParser.parseString(json).asJsonObject

                    // can is optional: getAsJsonObject returns null when the key is absent, giving
                    // a null can. It throws when can is present but not an object, and the inner
                    // catch turns that into a null result.
                    val canObj = obj.getAsJsonObject("can")
                    val can = if (canObj != null) {
                        FocusItem(
                            date = canObj.get("date")?.asString ?: "",
                            weekDay = canObj.get("weekDay")?.asString ?: "周二",
                            tip = canObj.get("tip")?.asString ?: ""
                        )
                    } else null

                    // Missing text fields are replaced with fixed friendly fallbacks, so a parsed
                    // result always has non-null shouldNot, never and focusSummary.
                    WeeklyFocusData(
                        can = can,
                        shouldNot = obj.get("shouldNot")?.asString ?: "记得给自己放轻松",
                        never = obj.get("never")?.asString ?: "不要太辛苦哦",
                        focusSummary = obj.get("focusSummary")?.asString ?: "祝你有个好心情呀～🍀"
                    )
                } catch (e: Exception) {
                    // A reply that cannot be read as this JSON object gives null instead of
                    // partial data.
                    Log.e(TAG, "\u89e3\u6790\u672c\u5468\u7126\u70b9\u5931\u8d25: ${e.message}")
                    null
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "generateWeeklyFocus error: ${e.message}", e)
            null
        }
    }
}
