package app.ui.settings

import com.example.anpaandroid.data.calendar.RecurrenceExpander
import com.example.anpaandroid.data.model.CustomCategory
import com.example.anpaandroid.data.model.RepeatConfig
import com.example.anpaandroid.data.model.Todo
import com.example.anpaandroid.data.model.UnifiedEvent
import com.example.anpaandroid.data.user.CategoryUsage
import com.example.anpaandroid.data.user.UserMemoryManager
import app.update.UiAction
import calendar.EventSpan
import app.todo.ui.SelectionOption
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * 屏幕级懒加载列表、纯函数等 lambda 的集合，按 kind 分派。
 */
class ScreenLambdas(private val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val scope = p1 as u.g_2
            // Six fixed items are added, each with the same null and 3 arguments; kind 1 repeats
            // this pattern with seventeen items.
            u.g_2.D(scope, null, SecondaryStyleTokens.firstListItem1, 3)
            u.g_2.D(scope, null, SecondaryStyleTokens.firstListItem2, 3)
            u.g_2.D(scope, null, SecondaryStyleTokens.firstListItem3, 3)
            u.g_2.D(scope, null, SecondaryStyleTokens.firstListItem4, 3)
            u.g_2.D(scope, null, SecondaryStyleTokens.firstListItem5, 3)
            u.g_2.D(scope, null, SecondaryStyleTokens.firstListItem6, 3)
            Unit
        }
        1 -> {
            val scope = p1 as u.g_2
            u.g_2.D(scope, null, SecondaryStyleTokens.secondListItem1, 3)
            u.g_2.D(scope, null, SecondaryStyleTokens.secondListItem2, 3)
            u.g_2.D(scope, null, SecondaryStyleTokens.secondListItem3, 3)
            u.g_2.D(scope, null, SecondaryStyleTokens.secondListItem4, 3)
            u.g_2.D(scope, null, SecondaryStyleTokens.secondListItem5, 3)
            u.g_2.D(scope, null, SecondaryStyleTokens.secondListItem6, 3)
            u.g_2.D(scope, null, SecondaryStyleTokens.secondListItem7, 3)
            u.g_2.D(scope, null, SecondaryStyleTokens.secondListItem8, 3)
            u.g_2.D(scope, null, SecondaryStyleTokens.secondListItem9, 3)
            u.g_2.D(scope, null, SecondaryStyleTokens.secondListItem10, 3)
            u.g_2.D(scope, null, SecondaryStyleTokens.secondListItem11, 3)
            u.g_2.D(scope, null, SecondaryStyleTokens.secondListItem12, 3)
            u.g_2.D(scope, null, SecondaryStyleTokens.secondListItem13, 3)
            u.g_2.D(scope, null, SecondaryStyleTokens.secondListItem14, 3)
            u.g_2.D(scope, null, SecondaryStyleTokens.secondListItem15, 3)
            u.g_2.D(scope, null, SecondaryStyleTokens.secondListItem16, 3)
            u.g_2.D(scope, null, SecondaryStyleTokens.secondListItem17, 3)
            Unit
        }
        2 -> {
            val scope = p1 as u.g_2
            // 每条更新记录各占一个列表项
            for (entry in ChangelogEntries.entries as List<ChangelogEntry>) {
                val itemContent = ChangelogItemContent(entry, 0)
                // Every entry uses the same key, -1133692230, and the flag true; only the
                // ChangelogItemContent differs per entry.
                u.g_2.D(scope, null, w0.a_2(itemContent, -1133692230, true), 3)
            }
            Unit
        }
        3 -> RecurrenceExpander.nextDate(p1 as LocalDate)
        4 -> RecurrenceExpander.nextDateAlternate(p1 as LocalDate)
        5 -> UserMemoryManager.describeCategoryUsage(p1 as CategoryUsage)
        6 -> {
            // Kinds 6, 15 and 20 only enforce the argument's type and return Unit; a null argument
            // throws.
            p1 as UiAction
            Unit
        }
        // The cast is to Int?, so null passes through to RepeatConfig.fromInt unchanged.
        7 -> RepeatConfig.fromInt(p1 as Int?)
        // A key k yields "allday_" followed by k's string form, so 42 gives "allday_42".
        8 -> "allday_" + (p1 as UnifiedEvent).key
        // Kinds 9 and 13 return the same value, as do kinds 17, 19 and 26.
        9 -> !(p1 as UnifiedEvent).isAllDay
        10 -> (p1 as UnifiedEvent).key
        11 -> (p1 as EventSpan).start
        12 -> (p1 as EventSpan).end
        13 -> !(p1 as UnifiedEvent).isAllDay
        14 -> (p1 as UnifiedEvent).title
        15 -> {
            p1 as UnifiedEvent
            Unit
        }
        16 -> (p1 as CustomCategory).id
        17 -> (p1 as Todo).id
        // p1 must be a bb.i_2 whose field a is a bb.n_2; the result is that object's own field a.
        18 -> ((p1 as bb.i_2<*, *>).a as bb.n_2).a
        19 -> (p1 as Todo).id
        20 -> {
            p1 as Long
            Unit
        }
        // Negation reverses the order: priorities 3 and 1 give -3 and -1, so ascending order on
        // this value puts 3 first.
        21 -> -(p1 as Todo).priority
        22 -> (p1 as Todo).dueDate
        // A missing reminderDate becomes LocalDateTime.MAX, which compares after every real date.
        23 -> (p1 as Todo).reminderDate ?: LocalDateTime.MAX
        24 -> (p1 as Todo).createdAt
        25 -> {
            p1 as m.l_2
            // Enter and exit each combine two parts built from n.c_2.p(0.0f, 0.0f, null, 7). Both
            // sides use 0.6f, and only the exit passes origin h1.w0_2.b.
            val enter = m.d0_2.c(n.c_2.p(0.0f, 0.0f, null, 7), 2)
                .a(m.d0_2.e(n.c_2.p(0.0f, 0.0f, null, 7), 0.6f))
            val fadeExit = m.d0_2.d(n.c_2.p(0.0f, 0.0f, null, 7), 2)
            val scaleSpec = n.c_2.p(0.0f, 0.0f, null, 7)
            val origin = h1.w0_2.b
            val exit = fadeExit.a(m.j0_2(m.t0_2(null, null, null, m.o0_2(0.6f, origin, scaleSpec), null, 55)))
            m.u_2(enter, exit)
        }
        26 -> (p1 as Todo).id
        27 -> {
            p1 as Int
            // The Int argument is ignored and every call returns 20.
            20
        }
        // Any other kind, including negative ones, divides an Int by 4 and truncates toward zero:
        // 7 gives 1 and -7 gives -1.
        28 -> (p1 as SelectionOption).name
        else -> (p1 as Int) / 4
    }
}
