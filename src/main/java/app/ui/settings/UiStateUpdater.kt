/*
 * Packs many one-argument callbacks into one class that picks a branch by caseId and writes two
 * Compose states, target and status, from the incoming value. Every branch returns Unit. Each
 * branch casts the argument to the type it expects, and a wrong type for the caseId throws
 * ClassCastException. Text branches either store the text and reset status to null, or first apply
 * a digit-only length check and leave both states untouched when the input fails it, so the field
 * keeps its previous text.
 */
package app.ui.settings

import android.net.Uri
import androidx.compose.runtime.MutableState
import app.todo.ui.HomeScreenKt
import app.todo.ui.ScheduleScreenKt
import app.ui2.DetailComposables
import calendar.ScheduleMode
import app.ui.text.StateHelpers
import com.example.anpaandroid.data.model.CustomCategory
import com.example.anpaandroid.data.model.RepeatConfig
import com.example.anpaandroid.data.user.ProFeature
import java.time.LocalDate
import java.time.LocalTime
import java.time.YearMonth
import java.util.Locale

/**
 * 按 caseId 处理单参数回调，并更新两个界面状态。
 */
class UiStateUpdater(
    val caseId: Int,
    val target: MutableState<Any?>,
    val status: MutableState<Any?>
) : (Any?) -> Any? {
    /**
     * Any caseId above 27, or any negative one, falls to the else branch and its six-digit rule.
     */
    override fun invoke(value: Any?): Any? {
        val result = Unit
        return when (caseId) {
            // A null URI leaves both states untouched. Only a non-null URI is stored, with status
            // set to true.
            0 -> {
                val uri = value as Uri?
                if (uri != null) {
                    target.value = uri
                    StateHelpers.setBoolean(status, true)
                }
                result
            }
            1 -> {
                val date = value as LocalDate
                val yearMonth = YearMonth.from(date)
                // The month is written only when it differs from the current one, while the
                // selected day in status is set every time.
                if (yearMonth != target.value) {
                    target.value = yearMonth
                }
                status.value = date
                result
            }
            2 -> {
                val uri = value as Uri?
                if (uri != null) {
                    target.value = uri
                    status.value = DetailComposables.IMAGE
                }
                result
            }
            3 -> {
                // A null category clears the stored id. The selector is closed either way.
                target.value = (value as CustomCategory?)?.id
                status.value = false
                result
            }
            4 -> {
                val date = value as LocalDate
                // Requires target to already hold a RepeatConfig. copy replaces only stopDate and
                // keeps every other field.
                target.value = (target.value as RepeatConfig).copy(stopDate = date)
                status.value = false
                result
            }
            5 -> {
                target.value = value as LocalDate
                status.value = false
                result
            }
            6 -> {
                target.value = (value as CustomCategory?)?.id
                status.value = false
                result
            }
            7 -> {
                target.value = value as LocalDate
                status.value = false
                result
            }
            8 -> {
                if (value as Boolean) {
                    // true gives a span from 00:00 to 23:59; false restores a default of 09:00 to
                    // 10:00.
                    target.value = LocalTime.MIDNIGHT
                    status.value = LocalTime.of(23, 59)
                } else {
                    target.value = LocalTime.of(9, 0)
                    status.value = LocalTime.of(10, 0)
                }
                result
            }
            9 -> {
                // The action is stored for later rather than run here, and status is set to true.
                val action = value as () -> Any?
                target.value = action
                status.value = true
                result
            }
            10 -> {
                val feature = value as ProFeature
                // The paywall is hidden through HomeScreenKt.setPaywallVisible before the chosen
                // feature is recorded in status.
                HomeScreenKt.setPaywallVisible(target, false)
                status.value = feature
                result
            }
            11 -> {
                val date = value as LocalDate
                val headerHeight = ScheduleScreenKt.headerHeight
                // Picking a day focuses the schedule on that date and switches it to DAY mode.
                target.value = date
                status.value = ScheduleMode.DAY
                result
            }
            12 -> {
                val yearMonth = value as java.time.YearMonth
                // A month maps to its first day, so any YearMonth becomes day 1 of that month, and
                // the mode switches to MONTH.
                val firstDay = yearMonth.atDay(1)
                val headerHeight = ScheduleScreenKt.headerHeight
                target.value = firstDay
                status.value = ScheduleMode.MONTH
                result
            }
            13 -> {
                val date = value as LocalDate
                target.value = date
                status.value = false
                result
            }
            14 -> {
                // Cases 14 to 16 store the text as typed, with no filtering, and reset status to
                // null.
                target.value = value as String
                status.value = null
                result
            }
            15 -> {
                target.value = value as String
                status.value = null
                result
            }
            16 -> {
                target.value = value as String
                status.value = null
                result
            }
            17 -> {
                // 只接受最多 11 位的纯数字，否则忽略输入
                val raw = value as String
                // For example, "0123" is stored, while "12a" or a 12-digit string leaves both
                // states as they were. isDigit accepts any Unicode decimal digit, not only ASCII 0
                // to 9.
                if (raw.length <= 11 && raw.all { it.isDigit() }) {
                    target.value = raw
                    status.value = null
                }
                result
            }
            18 -> {
                // 只接受最多 6 位的纯数字，否则忽略输入
                val raw = value as String
                if (raw.length <= 6 && raw.all { it.isDigit() }) {
                    target.value = raw
                    status.value = null
                }
                result
            }
            19 -> {
                target.value = value as String
                status.value = null
                result
            }
            20 -> {
                target.value = value as String
                status.value = null
                result
            }
            21 -> {
                val raw = value as String
                // Same 11-digit rule as case 17.
                if (raw.length <= 11 && raw.all { it.isDigit() }) {
                    target.value = raw
                    status.value = null
                }
                result
            }
            22 -> {
                // Leading and trailing whitespace is trimmed on every change, so spaces typed at
                // either end are dropped.
                target.value = (value as String).trim()
                status.value = null
                result
            }
            23 -> {
                target.value = (value as String).trim()
                status.value = null
                result
            }
            24 -> {
                target.value = value as String
                status.value = null
                result
            }
            25 -> {
                val raw = value as String
                // Same 6-digit rule as case 18.
                if (raw.length <= 6 && raw.all { it.isDigit() }) {
                    target.value = raw
                    status.value = null
                }
                result
            }
            26 -> {
                // 转为大写并去掉字母、数字和连字符以外的字符，超过 19 位时不更新
                val raw = value as String
                // For example, "ab-1 2" becomes "AB-12". Locale.ROOT keeps upper-casing
                // independent of the device language. Unlike the digit branches, status is cleared
                // even when an over-long result is rejected.
                val formatted = raw.uppercase(Locale.ROOT)
                    .replace(Regex("[^A-Z0-9-]"), "")
                if (formatted.length <= 19) {
                    target.value = formatted
                }
                status.value = null
                result
            }
            27 -> {
                val raw = value as String
                // Same 11-digit rule as cases 17 and 21.
                if (raw.length <= 11 && raw.all { it.isDigit() }) {
                    target.value = raw
                    status.value = null
                }
                result
            }
            else -> {
                val raw = value as String
                // Same 6-digit rule as cases 18 and 25, applied to every caseId without its own
                // branch.
                if (raw.length <= 6 && raw.all { it.isDigit() }) {
                    target.value = raw
                    status.value = null
                }
                result
            }
        }
    }

}
