package calendar

import android.icu.util.ChineseCalendar
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

/**
 * Chinese lunar labels of the calendar cells (the "显示农历" setting): the first day of a lunar
 * month shows the month's name, every other day its day name.
 */
object CategoryContent {
    private val monthNames = listOf("正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月")
    private val dayNames = listOf(
        "初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十",
        "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
        "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十",
    )

    fun format(date: LocalDate): String {
        val calendar = ChineseCalendar()
        calendar.time = Date.from(date.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant())
        val day = calendar.get(ChineseCalendar.DAY_OF_MONTH)
        if (day != 1) return dayNames[day - 1]
        val leap = calendar.get(ChineseCalendar.IS_LEAP_MONTH) == 1
        return (if (leap) "闰" else "") + monthNames[calendar.get(ChineseCalendar.MONTH)]
    }
}
