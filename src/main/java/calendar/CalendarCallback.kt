package calendar

import app.callbacks.d2_2
import app.callbacks.h1_2
import com.example.anpaandroid.data.model.Todo
import com.example.anpaandroid.data.model.UnifiedEvent
import com.example.anpaandroid.data.sync.LanDevice
import com.example.anpaandroid.data.sync.LanSyncManager
import java.time.LocalDate
import java.time.LocalTime
import java.time.YearMonth
import o0.g2_2
import o0.u0_2
import app.core.p1_2
import app.ui2.c4_2
import app.ui2.h3_2
import app.ui2.s1_2

class CalendarCallback(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val variant: Int
) : ob.c_2 {
    /**
     * Passes pickerVisible as second and endTimeState as third, which is the order case 5 reads
     * them in.
     */
    constructor(startTime: LocalTime, endTimeState: u0_2, pickerVisible: u0_2) : this(startTime, pickerVisible, endTimeState, 5)

    override fun invoke(event: Any?): Any {
        when (variant) {
            0 -> {
                val todos = first as Map<Any?, Todo>
                val onTodoClick = second as ob.c_2
                val selectedDate = third as u0_2
                val unifiedEvent = event as UnifiedEvent
                selectedDate.value = unifiedEvent.date
                val todo = todos[unifiedEvent.sourceId]
                if (todo != null) {
                    onTodoClick.invoke(todo)
                }
                return bb.p_2.a
            }
            1 -> {
                val shownMonth = first as YearMonth
                val highlightedDate = second as LocalDate?
                val eventDays = third as HashSet<LocalDate>
                val drawScope = event as j1.d_2
                val gap = drawScope.x(2f)
                // Square cell size that fits a 7 x 6 grid, never below one pixel.
                var cellSize = Math.min((g1.f_2.d(drawScope.d()) - 6 * gap) / 7.0f, (g1.f_2.b(drawScope.d()) - 5 * gap) / 6.0f)
                if (cellSize < 1.0f) {
                    cellSize = 1.0f
                }
                // day runs from 1 to the month's length, starting in the top-left cell and filling
                // each row left to right. A 31-day month fills rows 0 to 3 and three cells of row
                // 4, and row 5 draws nothing.
                var day = 1
                for (row in 0 until 6) {
                    var col = 0
                    while (col < 7 && day <= shownMonth.lengthOfMonth()) {
                        val date = shownMonth.atDay(day)
                        val isHighlighted = date == highlightedDate
                        val hasEvents = eventDays.contains(date)
                        // The highlight colour wins over the event colour when a date is both
                        // highlighted and has events; all other days get the third colour.
                        val color = if (isHighlighted) d7.a_2.e else if (hasEvents) h1.o0_2.d(4283076834L) else h1.o0_2.d(4293717226L)
                        // With cellSize 30 and gap 4, the cell at col 3, row 2 starts at (102,
                        // 68).
                        val step = cellSize + gap
                        j1.d_2.I(drawScope, color, r8.f_2.b(col * step, row * step), a.a_2.c(cellSize, cellSize), 0.0f, 120)
                        day++
                        col++
                    }
                }
                return bb.p_2.a
            }
            2 -> {
                val viewModel = first as e7.s_2
                val scope = second as dc.e
                val state = third as u0_2
                val permissions = event as Map<*, *>
                // Only continues when every requested permission was granted.
                if (!permissions.values.all { it as Boolean }) {
                    return bb.p_2.a
                }
                // An empty result map counts as all granted, because all() is true when there are
                // no values.
                viewModel.r()
                yb.g0.v(androidx.lifecycle.m0_2.i(viewModel), null, h1_2(viewModel, null, 21), 3)
                yb.g0.v(scope, null, p1_2(viewModel, state, null, 4), 3)
                return bb.p_2.a
            }
            3 -> {
                val items = first as ArrayList<*>
                val onItemClick = second as ob.c_2
                val onItemAction = third as ob.c_2
                val listScope = event as u.g_2
                // Items are added as one block, with keys and content types taken per item from
                // items and each item rendered by h3_2 in mode 0.
                val keyFactory = b7.p0_2(19)
                val size = items.size
                val key = m0.p0_2(28, keyFactory, items)
                val contentType = f0.e0_2(2, items)
                val itemContent = h3_2(items, onItemClick, onItemAction, 0)
                listScope.E(size, key, contentType, w0.a_2(itemContent, -632812321, true))
                // The extra entry from s1_2.a is added only when there are no items, after the
                // zero-length item block.
                if (items.isEmpty()) {
                    u.g_2.D(listScope, null, s1_2.a, 3)
                }
                return bb.p_2.a
            }
            4 -> {
                val syncManager = first as LanSyncManager
                val device = second as LanDevice
                val pairingState = third as u0_2
                val code = event as String
                // Clears the pairing state before connecting with the entered code; this case
                // returns through the shared return at the end.
                pairingState.value = null
                syncManager.connect(device, code)
            }
            5 -> {
                val startTime = first as LocalTime
                val showStartPicker = third as u0_2
                val pickerVisible = second as u0_2
                val selectedTime = event as LocalTime
                // A time after startTime is stored as is; an equal or earlier one is replaced by
                // the result of c4_2.p on startTime. The second state is cleared afterwards in
                // both cases.
                showStartPicker.value = if (selectedTime.isAfter(startTime)) selectedTime else c4_2.p(startTime, null, startTime)
                pickerVisible.value = false
            }
            6 -> {
                val eventsByDay = first as LinkedHashMap<*, *>
                val onItemClick = second as ob.c_2
                val onItemAction = third as ob.c_2
                val listScope = event as u.g_2
                // LinkedHashMap iterates in insertion order, so sections appear in the order the
                // dates were put in the map. Each section is a header keyed header_<date> followed
                // by that date's items.
                for (entry in eventsByDay.entries) {
                    val key = entry.key as LocalDate
                    val value = entry.value as List<*>
                    val headerKey = "header_$key"
                    val header = y6.f_2(key, 0)
                    u.g_2.D(listScope, headerKey, w0.a_2(header, 928731857, true), 2)
                    val keyFactory = b7.p0_2(26)
                    val size = value.size
                    val itemKey = x2.g_2(2, keyFactory, value)
                    val contentType = b7.a0_2(8, value)
                    // h3_2 gets mode 1 here instead of the 0 used in case 3, with the same two
                    // callbacks.
                    val itemContent = h3_2(value, onItemClick, onItemAction, 1)
                    listScope.E(size, itemKey, contentType, w0.a_2(itemContent, -632812321, true))
                }
                return bb.p_2.a
            }
            else -> {
                val keyboardController = first as a2.h3_2?
                val keyboardVisible = second as g2_2
                val expandedState = third as u0_2
                // When keyboardVisible is true the controller is called and expandedState is left
                // alone, and with no controller nothing happens. When it is false, only
                // expandedState is cleared.
                if (keyboardVisible.value as Boolean) {
                    if (keyboardController != null) {
                        (keyboardController as d2_2).a()
                    }
                } else {
                    expandedState.value = false
                }
                return bb.p_2.a
            }
        }
        // Reached by cases 4 and 5, which do not return inside their branches.
        return bb.p_2.a
    }
}
