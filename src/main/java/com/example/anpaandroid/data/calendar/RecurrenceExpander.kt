/*
 * Expands a repeating date rule into the actual dates that fall inside an inclusive window, in
 * ascending order. occurrences trims the end by the config end date and a count limit. It then
 * jumps to the first candidate on or after the window start with firstCandidateOnOrAfter and
 * numbers that candidate with occurrenceIndexAt. From there it steps forward with nextOccurrence
 * until it passes the end, reaches the count, or hits a 10,000-pass cap. Fixed-step types jump
 * straight into the window, while weekday, weekend and custom types start from the seed and walk
 * forward. An interval below 1 is treated as 1 throughout.
 */
package com.example.anpaandroid.data.calendar

import com.example.anpaandroid.data.model.RepeatConfig
import com.example.anpaandroid.data.model.RepeatEndType
import com.example.anpaandroid.data.model.RepeatType
import java.time.LocalDate

/**
 * 重复日程的展开器：把"种子（base）+ RepeatType/RepeatConfig"展开为指定时间范围内的所有发生日期。
 *
 * 设计目标：
 * - 支持所有 RepeatType（NONE/DAILY/WEEKLY/BIWEEKLY/MONTHLY/YEARLY/WEEKDAYS/WEEKENDS/CUSTOM_WEEKLY/CUSTOM_MONTHLY）；
 * - 可按 repeatConfig.endType=COUNT 限制总发生次数（从种子起算），endDate 限制结束日期。
 */
object RecurrenceExpander {

    /**
     * 在 [rangeStart, rangeEnd]（含两端）范围内展开 [baseDate] 的所有发生日期（升序）。
     */
    fun occurrences(
        baseDate: LocalDate,
        type: RepeatType,
        config: RepeatConfig,
        rangeStart: LocalDate,
        rangeEnd: LocalDate
    ): List<LocalDate> {
        if (type == RepeatType.NONE) {
            return if (baseDate >= rangeStart && baseDate <= rangeEnd) listOf(baseDate) else emptyList()
        }

        // endDate only matters when it is earlier than rangeEnd; an endDate on or after rangeEnd
        // leaves rangeEnd as the limit.
        val until: LocalDate? = config.endDate?.takeIf { it < rangeEnd }
        val effectiveEnd: LocalDate = until ?: rangeEnd

        val maxOccurrences: Int = when (config.endType) {
            // A negative count is clamped to 0, so the check below returns an empty list.
            RepeatEndType.COUNT -> config.repeatCount.coerceAtLeast(0)
            else -> Int.MAX_VALUE
        }
        if (maxOccurrences == 0) return emptyList()
        if (baseDate > effectiveEnd) return emptyList()

        val result = mutableListOf<LocalDate>()
        // 直接从种子起算：先算出 >= rangeStart 的首个发生日期，再从这里起按步骤发散（避免长序列全程展开）
        var current = firstCandidateOnOrAfter(baseDate, rangeStart, type, config)
        // For fixed-step types the index counts the occurrences skipped before the window. For
        // example, DAILY with interval 2, seed Jan 1 and rangeStart Jan 6 gives current Jan 7 and
        // idx 3, so COUNT 3 returns nothing. Other types start at the seed with idx 0.
        var idx = occurrenceIndexAt(current, baseDate, type, config)  // current 对应的发生序号（种子 idx=0）

        // 兜底：防无限
        val safety = 10_000
        var safetyCounter = 0
        // Stops at the first of three limits: past the effective end, the count reached, or the
        // safety cap.
        while (current <= effectiveEnd && idx < maxOccurrences && safetyCounter < safety) {
            safetyCounter++
            if (current >= rangeStart) {
                result.add(current)
            }
            val next = nextOccurrence(current, baseDate, type, config) ?: break
            // A step that does not move forward ends the expansion instead of looping.
            if (next <= current) break
            current = next
            idx++
        }
        return result
    }

    /**
     * 返回 [target] 对应的发生序号（种子=0、下一发生=1），固定步长以外的类型返回 0。
     * 用于 occurrences 计算 endType=COUNT 限制（从种子起算，包括被跳过的前面次数）。
     */
    private fun occurrenceIndexAt(target: LocalDate, base: LocalDate, t: RepeatType, cfg: RepeatConfig): Int {
        val raw = cfg.interval
        val interval = if (raw < 1) 1L else raw.toLong()
        // Floors the calendar distance divided by the step. MONTHLY compares year-months, so the
        // day of month is ignored.
        return when (t) {
            RepeatType.DAILY -> divisibleIndex(java.time.temporal.ChronoUnit.DAYS.between(base, target), interval)
            RepeatType.WEEKLY -> divisibleIndex(java.time.temporal.ChronoUnit.WEEKS.between(base, target), interval)
            RepeatType.BIWEEKLY -> divisibleIndex(java.time.temporal.ChronoUnit.WEEKS.between(base, target), 2L * interval)
            RepeatType.MONTHLY -> {
                val months = java.time.temporal.ChronoUnit.MONTHS.between(
                    java.time.YearMonth.from(base), java.time.YearMonth.from(target)
                )
                divisibleIndex(months, interval)
            }
            RepeatType.YEARLY -> divisibleIndex(java.time.temporal.ChronoUnit.YEARS.between(base, target), interval)
            else -> 0
        }
    }

    private fun divisibleIndex(diff: Long, step: Long): Int {
        // A target before the seed gives a negative quotient, which is clamped to 0.
        val q = diff / step
        return if (q < 0) 0 else q.toInt()
    }

    /**
     * 找到 >= rangeStart 的最早发生日期。
     * 算法：按 (rangeStart - base) / step 向下取整推进到 rangeStart 附近，仍早于 rangeStart 则再补一步。
     */
    private fun firstCandidateOnOrAfter(base: LocalDate, rangeStart: LocalDate, t: RepeatType, cfg: RepeatConfig): LocalDate {
        // A seed already inside the window is its own first candidate.
        if (base >= rangeStart) return base
        val raw = cfg.interval
        val interval = if (raw < 1) 1L else raw.toLong()
        return when (t) {
            RepeatType.DAILY -> {
                val days = java.time.temporal.ChronoUnit.DAYS.between(base, rangeStart)
                // Rounds the gap down to a whole number of steps. The line below adds one more
                // step if that still lands before rangeStart.
                val stepCount = (days / interval) * interval
                val cand = base.plusDays(stepCount)
                if (cand >= rangeStart) cand else cand.plusDays(interval)
            }
            RepeatType.WEEKLY -> {
                val weeks = java.time.temporal.ChronoUnit.WEEKS.between(base, rangeStart)
                val stepCount = (weeks / interval) * interval
                val cand = base.plusWeeks(stepCount)
                if (cand >= rangeStart) cand else cand.plusWeeks(interval)
            }
            RepeatType.BIWEEKLY -> {
                val weeks = java.time.temporal.ChronoUnit.WEEKS.between(base, rangeStart)
                val s = 2L * interval
                val stepCount = (weeks / s) * s
                val cand = base.plusWeeks(stepCount)
                if (cand >= rangeStart) cand else cand.plusWeeks(s)
            }
            RepeatType.MONTHLY -> {
                val months = java.time.temporal.ChronoUnit.MONTHS.between(
                    java.time.YearMonth.from(base), java.time.YearMonth.from(rangeStart)
                )
                val stepCount = (months / interval) * interval
                // plusMonths clamps to the month's length, so a Jan 31 seed plus one month lands
                // on Feb 28 or 29.
                val cand = base.plusMonths(stepCount)
                if (cand >= rangeStart) cand else cand.plusMonths(interval)
            }
            RepeatType.YEARLY -> {
                val years = java.time.temporal.ChronoUnit.YEARS.between(base, rangeStart)
                val stepCount = (years / interval) * interval
                val cand = base.plusYears(stepCount)
                if (cand >= rangeStart) cand else cand.plusYears(interval)
            }
            // 其余类型从种子开始，由 occurrences 逐次递推
            else -> base
        }
    }

    /**
     * 给定前一个发生日期 [current]，返回下一发生的日期；自定义周期按种子 [base] 所在的周/月对齐。
     */
    private fun nextOccurrence(current: LocalDate, base: LocalDate, type: RepeatType, cfg: RepeatConfig): LocalDate? {
        val interval = cfg.interval.let { if (it < 1) 1 else it }.toLong()
        return when (type) {
            RepeatType.DAILY -> current.plusDays(interval)
            RepeatType.WEEKLY -> current.plusWeeks(interval)
            RepeatType.BIWEEKLY -> current.plusWeeks(2 * interval)
            // Counts months from the seed rather than from current, so a clamped day does not
            // drift. For example, Jan 31 goes to Feb 29 and then back to Mar 31.
            RepeatType.MONTHLY -> base.plusMonths(
                java.time.temporal.ChronoUnit.MONTHS.between(
                    java.time.YearMonth.from(base), java.time.YearMonth.from(current)
                ) + interval
            )
            // Also steps from the seed, so a Feb 29 seed becomes Feb 28 in common years and
            // returns to Feb 29 in leap years.
            RepeatType.YEARLY -> base.plusYears((current.year - base.year).toLong() + interval)
            // ISO day numbers run from 1 for Monday to 7 for Sunday, so values below 6 are Monday
            // through Friday.
            RepeatType.WEEKDAYS -> nextMatchingDay(current) { it.dayOfWeek.value < 6 }
            RepeatType.WEEKENDS -> nextMatchingDay(current) { it.dayOfWeek.value >= 6 }
            RepeatType.CUSTOM_WEEKLY -> {
                // With no weekdays selected there is no next date, and occurrences stops after the
                // current one.
                if (cfg.weekDays.isEmpty()) return null
                var cursor = current.plusDays(1)
                // Bounds the day-by-day search to eight days per week of interval.
                val maxSearch = 8 * (if (cfg.interval < 1) 1 else cfg.interval)
                repeat(maxSearch) {
                    // Measures whole weeks between the Monday of the seed's week and the Monday of
                    // the cursor's week. Only multiples of interval qualify; with interval 2, that
                    // means weeks 0, 2, 4 and so on.
                    val sameRepeatWeek = java.time.temporal.ChronoUnit.WEEKS.between(
                        base.with(java.time.DayOfWeek.MONDAY),
                        cursor.with(java.time.DayOfWeek.MONDAY)
                    ) >= 0L && (java.time.temporal.ChronoUnit.WEEKS.between(
                        base.with(java.time.DayOfWeek.MONDAY),
                        cursor.with(java.time.DayOfWeek.MONDAY)
                    ) % interval == 0L)
                    if (sameRepeatWeek) {
                        val dow = cursor.dayOfWeek.value
                        // weekDays is matched against ISO day numbers 1 to 7.
                        if (cfg.weekDays.contains(dow)) {
                            return cursor
                        }
                    }
                    cursor = cursor.plusDays(1)
                }
                null
            }
            RepeatType.CUSTOM_MONTHLY -> {
                if (cfg.monthDays.isEmpty()) return null
                var cursor = current.plusDays(1)
                // Bounds the search to 31 × 13 days per interval.
                val maxSearch = 31 * 13 * (if (cfg.interval < 1) 1 else cfg.interval)
                repeat(maxSearch) {
                    // A month qualifies only if its distance from the seed's month is a
                    // non-negative multiple of interval.
                    val sameRepeatCycle = java.time.temporal.ChronoUnit.MONTHS.between(
                        java.time.YearMonth.from(base), java.time.YearMonth.from(cursor)
                    ).let { m -> m >= 0L && m % interval == 0L }
                    if (sameRepeatCycle) {
                        val last = cursor.lengthOfMonth()
                        val ok = cfg.monthDays.any { d ->
                            if (d == -1) cursor.dayOfMonth == last else d == cursor.dayOfMonth
                        }
                        if (ok) return cursor
                    }
                    cursor = cursor.plusDays(1)
                }
                null
            }
            RepeatType.NONE -> null
        }
    }

    private fun nextMatchingDay(start: LocalDate, predicate: (LocalDate) -> Boolean): LocalDate {
        // Has no upper bound; it returns within a week because every week contains both weekdays
        // and weekend days.
        var d = start.plusDays(1)
        while (true) {
            if (predicate(d)) return d
            d = d.plusDays(1)
        }
    }
}
