/*
 * Builds calendar UI content from one class whose integer variant picks a branch of c: a
 * single-day timeline, a horizontal day strip with lanes of event blocks, a week range header, or
 * a month grid page. Each constructor stores its arguments in the shared untyped fields anchor,
 * content, flag, handler and state, and c casts them back according to variant. A field therefore
 * means something different in each branch, so the constructor used and the casts in c must agree.
 * Callbacks handed to child content are kept in composer slots and rebuilt only when the values
 * they capture change.
 */
package calendar

import app.ui.settings.ActionInvoker
import app.ui.settings.ScreenLambdas
import app.ui.settings.UiStateUpdater
import com.example.anpaandroid.data.model.UnifiedEvent
import d7.AppColors
import h4.IdFormatter
import app.ui.CalendarUiHelpers
import app.ui.DpKt
import app.ui.UiHelpersKt
import java.time.LocalDate
import java.time.LocalTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import l0.l1_2
import l0.n1_2
import l0.o7_2
import o0.u0_2
import app.alarm.ComposerStateHelpers
import app.ui2.DateSetter
import app.todo.ui.ScheduleComponents
import app.todo.ui.StateUpdater

/**
 * Reads as a callback with three arguments; c ignores arg1 in variants 0 and 2, uses it as the
 * layout scope in variant 1, and as the page date in variant 3.
 */
class AgendaPageContent : ob.f_2 {
    /**
     * Selects the branch in c: 0 timeline, 1 day strip, 2 week header, and any other value the
     * month grid; the two short constructors fix it to 1 and 3.
     */
    @JvmField
    val variant: Int

    /**
     * A LocalDate in variants 0, 1 and 2 (the start of the range in 2), but a u0_2 state holder in
     * variant 3, so its type depends on variant.
     */
    @JvmField
    val anchor: Any?

    @JvmField
    val content: Any?

    @JvmField
    val flag: Boolean

    /**
     * The event click callback in variants 0, 1 and 3, but in variant 2 it holds today's date,
     * cast to LocalDate.
     */
    @JvmField
    val handler: Any?

    @JvmField
    val state: Any?

    constructor(date: LocalDate, content: Any?, flag: Boolean, handler: Any?, state: u0_2, variant: Int) {
        // General constructor used for variants 0 and 2; state is typed u0_2 here, while the
        // variant 1 constructor stores a callback in state instead.
        this.variant = variant
        this.anchor = date
        this.content = content
        this.flag = flag
        this.handler = handler
        this.state = state
    }

    /**
     * Always returns unit; every branch calls composer.Y and composer.q in matching pairs, so new
     * or moved steps must keep that pairing intact.
     */
    override fun c(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val empty = o0.l_2.a
        val unit = bb.p_2.a
        when (variant) {
            0 -> {
                val composer = arg2 as o0.p_2
                val changed = (arg3 as Number).toInt()
                // When bits 0x11 of changed equal 16 and composer.D() is true, the branch only
                // calls composer.R() and draws nothing new.
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    val date = anchor as LocalDate
                    val events = content as List<*>
                    // The minute of day comes from state on every call, for example 845 for 14:05,
                    // and is passed to TimelineContent as a plain Int.
                    val currentMinute = ((state as u0_2).getValue() as Number).toInt()
                    val onEventClick = handler as ob.c_2
                    CalendarContent.TimelineContent(date, events, flag, currentMinute, onEventClick, composer, 0)
                }
                return unit
            }
            1 -> {
                val scope = arg1 as t.q_2
                val composer = arg2 as o0.p_2
                val changed = (arg3 as Number).toInt()
                val topStart = a1.b_2.a
                val events = content as List<*>
                val onShowMore = state as ob.a_2
                // Bit value 4 or 2 is added only when the low bits (mask 6) are still zero, using
                // composer.f(scope); the 0x13 test below then reads the merged value.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.f(scope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.D()) {
                    composer.R()
                } else {
                    val width = scope.b()
                    val topCenter = a1.b_2.h
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    val modifier = a1.o_2.a
                    val fullWidth = androidx.compose.foundation.layout.c_2.d(boxScope.a(modifier, topCenter), 1.0F)
                    val lineThickness = 1f
                    val baseline = androidx.compose.foundation.layout.c_2.f(fullWidth, lineThickness)
                    val baselineColor = h1.w_2.c(0.12F, AppColors.mutedColor(composer))
                    val rectangle = h1.o0_2.a_3
                    t.o_2.a(androidx.compose.foundation.a_2.b(baseline, baselineColor, rectangle), composer, 0)

                    // Hour ticks every three hours; the outer ticks stay transparent.
                    composer.Y(-2021969590)
                    // The loop steps hour by 3 from 0 and stops only when hour equals lastHour
                    // exactly, so lastHour must be reachable in steps of 3 from 0.
                    val lastHour = UiHelpersKt.lastStepElement(0, 24, 3)
                    if (lastHour >= 0) {
                        var hour = 0
                        while (true) {
                            val tick = androidx.compose.foundation.layout.c_2.p(androidx.compose.foundation.layout.a_2.j(modifier,
                                    hour / 24.0F * width, 0.0F, 2).k(androidx.compose.foundation.layout.c_2.b), lineThickness)
                            composer.Y(-2021960472)
                            val tickColor: Long
                            // Ticks at hour 0 and hour 24 lie on the strip edges and get color
                            // h1.w_2.g; inner ticks get muted color at 0.08 alpha.
                            if (hour != 0 && hour != 24) {
                                tickColor = h1.w_2.c(0.08F, AppColors.mutedColor(composer))
                            } else {
                                tickColor = h1.w_2.g
                            }
                            composer.q(false)
                            t.o_2.a(androidx.compose.foundation.a_2.b(tick, tickColor, rectangle), composer, 0)
                            if (hour == lastHour) {
                                break
                            }
                            hour += 3
                        }
                    }
                    composer.q(false)

                    // Current time marker.
                    composer.Y(-2021952767)
                    if (flag) {
                        // The x position is (minute / 1440 + hour / 24) times width; at 13:30 that
                        // is 0.0208 + 0.5417 = 0.5625 of the width.
                        val hourFraction = LocalTime.now().hour / 24.0F
                        t.o_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.p(androidx.compose.foundation.layout.a_2.j(modifier,
                                (LocalTime.now().minute / 1440.0F + hourFraction) * width, 0.0F, 2)
                                .k(androidx.compose.foundation.layout.c_2.b), 2f), (composer.k(n1_2.a) as l1_2).a, rectangle), composer,
                                0)
                    }
                    composer.q(false)

                    val allEvents = events as Iterable<*>
                    val allDayEvents = ArrayList<Any?>()
                    for (event in allEvents) {
                        if ((event as UnifiedEvent).isAllDay) {
                            allDayEvents.add(event)
                        }
                    }
                    // A nonzero height pushes every lane down by one 22 unit row, so lanes start
                    // below the banner only when an all-day event exists.
                    val allDayRowHeight: Float
                    if (allDayEvents.isEmpty()) {
                        allDayRowHeight = 0f
                    } else {
                        allDayRowHeight = 22f
                    }

                    // All-day banner showing up to two titles and the count of the rest.
                    composer.Y(-2021932592)
                    if (!allDayEvents.isEmpty()) {
                        val shownEvents = cb.o_2.g0(allDayEvents, 2) as Iterable<*>
                        composer.Y(-2021930484)
                        var titleOf = composer.M()
                        if (titleOf == empty) {
                            titleOf = ScreenLambdas(14)
                            composer.i0(titleOf)
                        }
                        composer.q(false)
                        // The suffix counts the titles left out; with 5 all-day events it is built
                        // from 3, and with 2 or fewer it is empty.
                        val summary = ComposerStateHelpers.concat(cb.o_2.W(shownEvents, " \u00b7 ", null, null, titleOf as ob.c_2, 30),
                                if (allDayEvents.size > 2) IdFormatter.withCount(allDayEvents.size - 2, " +") else "")
                        val bannerBase = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.a_2.j(boxScope.a(modifier,
                                topStart), 0.0F, 2f, 1), 1.0F), 18f)
                        val padding = 4f
                        val clipped = m5.e0_2.p(androidx.compose.foundation.layout.a_2.p(bannerBase, 0.0F, 0.0F, padding, 0.0F,
                                11), a0.e.a(5))
                        val bannerBackground = androidx.compose.foundation.a_2.b(clipped,
                                AppColors.containerColor(CalendarContent.categoryColor("event", composer), composer), rectangle)
                        composer.Y(-2021912338)
                        // onShowMore is captured in the banner click, so a change in it, or an
                        // empty slot, builds a new CallbackInvoker with code 7.
                        val showMoreChanged = composer.f(onShowMore)
                        var onBannerClick = composer.M()
                        if (showMoreChanged || onBannerClick == empty) {
                            onBannerClick = CallbackInvoker(onShowMore, 7)
                            composer.i0(onBannerClick)
                        }
                        composer.q(false)
                        val bannerModifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.a_2.f(bannerBackground,
                                false, null, onBannerClick as ob.a_2, 7), padding, 0.0F, 2)
                        val bannerPolicy = t.o_2.e(a1.b_2.d, false)
                        val keyHash = composer.P
                        val locals = composer.m()
                        val materialized = a1.a_2.c(bannerModifier, composer)
                        val factory = z1.j_2.b
                        composer.c0()
                        if (composer.O) {
                            composer.l(factory)
                        } else {
                            composer.l0()
                        }
                        o0.d_2.W(bannerPolicy, composer, z1.j_2.f)
                        o0.d_2.W(locals, composer, z1.j_2.e)
                        val setKeyHash = z1.j_2.g
                        // The key hash is written when composer.O is true or when the slot value
                        // differs from keyHash, and not otherwise.
                        if (composer.O || composer.M() != keyHash) {
                            IdFormatter.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                        }
                        o0.d_2.W(materialized, composer, z1.j_2.d)
                        val bannerText = "\u5168\u5929 \u00b7 " + summary
                        val fontSize = DpKt.sp(9)
                        o7_2.b(bannerText, null, AppColors.contentColor(CalendarContent.categoryColor("event", composer), composer), fontSize, null, 0L, null, null, 0L, 2, false, 1,
                                0, null, composer, 3072, 3120, 120818)
                        composer.q(true)
                    }
                    composer.q(false)

                    // Lane count is (scope.a() minus the all-day height) divided by the 22 unit
                    // pitch, truncated and clamped to 1..4; for 80 with a banner, (80 - 22) / 22 =
                    // 2.6 gives 2.
                    val maxLanes = UiHelpersKt.coerceIn(((scope.a() - allDayRowHeight) / 22).toInt(), 1, 4)
                    // Shortest duration, in minutes, that still yields a 28 dp wide block.
                    var minDuration = (28.0F / width * 24.0F * 60.0F).toInt()
                    // For width 360 the formula gives 28 / 360 × 1440 = 112 minutes; for width
                    // 3000 it gives 13, raised to the 15 minute floor.
                    if (minDuration < 15) {
                        minDuration = 15
                    }
                    val date = anchor as LocalDate
                    val eventSequence = cb.v_2(allEvents, 0)
                    val eventFilter = ScreenLambdas(13)
                    // Events pass through ScreenLambdas(13) and EventDateFilter for this date
                    // before being sorted with EventStartComparator; lane reuse below depends on
                    // that start order.
                    val daySpans = vb.j_2.J(vb.g_2(eventSequence, true, eventFilter), EventDateFilter(date, 1))
                    val byStart = EventStartComparator(2)
                    val spans = vb.j_2.K(mb.h_2(3, daySpans, byStart))

                    // Greedy lane assignment; events that fit no lane are only counted.
                    val placed = ArrayList<WeekLaneItem>()
                    val laneEnds = ArrayList<Int>()
                    var hiddenCount = 0
                    // Event A at 540–570 with minDuration 112 takes lane 0, which stays busy until
                    // 652; event B at 600 starts before 652, so it opens lane 1.
                    for (span in spans as List<EventSpan>) {
                        val start = span.startMinute
                        val end = span.endMinute
                        // Lanes stay busy for at least minDuration, because a short event is still
                        // drawn that wide and would otherwise overlap the next block in the same
                        // lane.
                        val occupiedUntil = Math.max(end, start + minDuration)
                        val laneCount = laneEnds.size
                        var lane = 0
                        while (true) {
                            if (lane >= laneCount) {
                                lane = -1
                                break
                            }
                            // An event may start exactly when the lane frees, since the test is >=
                            // and not >.
                            if (start >= laneEnds[lane]) {
                                laneEnds[lane] = occupiedUntil
                                break
                            }
                            lane++
                        }
                        if (lane == -1) {
                            // Once maxLanes lanes exist, an event that fits none of them is
                            // counted in hiddenCount and gets no WeekLaneItem.
                            if (laneEnds.size >= maxLanes) {
                                hiddenCount++
                                continue
                            }
                            lane = laneEnds.size
                            laneEnds.add(occupiedUntil)
                        }
                        placed.add(WeekLaneItem(span.event, start, end, lane))
                    }

                    composer.Y(-2021882564)
                    val onEventClick = handler as ob.c_2
                    val placedCount = placed.size
                    var index = 0
                    while (index < placedCount) {
                        val item = placed[index]
                        index++
                        val itemStart = item.startMinute
                        val startFraction = itemStart / 1440.0F
                        var duration = item.endMinute - itemStart
                        if (duration < minDuration) {
                            duration = minDuration
                        }
                        // Block width is duration / 1440 × width, but never under 28; a 30 minute
                        // event on width 360 gives 7.5, raised to 28.
                        val blockWidth = (UiHelpersKt.coerceAtLeast(u2.e(duration / 1440.0F * width), u2.e(28f)) as u2.e).a
                        var left = u2.e(startFraction * width)
                        val maxLeft = u2.e(width - blockWidth)
                        // The left edge is clamped so the block ends inside the strip: on width
                        // 360 an event at 1380 minutes with width 28 moves from 345 to 332.
                        if (left.compareTo(maxLeft) > 0) {
                            left = maxLeft
                        }
                        // Each lane adds 22 to the y offset below the all-day row; the +2 applied
                        // next leaves a gap above each block.
                        val top = item.lane * 22.0F + allDayRowHeight
                        val blockModifier = androidx.compose.foundation.layout.a_2.i(modifier, left.a, top + 2)
                        val blockPolicy = t.o_2.e(topStart, false)
                        val blockKeyHash = composer.P
                        val blockLocals = composer.m()
                        val blockMaterialized = a1.a_2.c(blockModifier, composer)
                        val blockFactory = z1.j_2.b
                        composer.c0()
                        if (composer.O) {
                            composer.l(blockFactory)
                        } else {
                            composer.l0()
                        }
                        o0.d_2.W(blockPolicy, composer, z1.j_2.f)
                        o0.d_2.W(blockLocals, composer, z1.j_2.e)
                        val setBlockKeyHash = z1.j_2.g
                        if (composer.O || composer.M() != blockKeyHash) {
                            IdFormatter.updateKeyHash(blockKeyHash, composer, blockKeyHash, setBlockKeyHash)
                        }
                        o0.d_2.W(blockMaterialized, composer, z1.j_2.d)
                        val event = item.event
                        composer.Y(-1522832294)
                        // The click is rebuilt when onEventClick changes or when item differs per
                        // composer.h, so each block's ActionInvoker captures its own item.
                        val clickChanged = composer.f(onEventClick) or composer.h(item)
                        var onClick = composer.M()
                        if (clickChanged || onClick == empty) {
                            onClick = ActionInvoker(5, onEventClick, item)
                            composer.i0(onClick)
                        }
                        composer.q(false)
                        UiHelpersKt.EventBlock(event, blockWidth, onClick as ob.a_2, composer, 0)
                        composer.q(true)
                    }
                    composer.q(false)

                    // The chip appears only when events were dropped; its label is built from
                    // hiddenCount, and clicking it calls onShowMore through CallbackInvoker code
                    // 8.
                    if (hiddenCount > 0) {
                        val moreLabel = IdFormatter.withCount(hiddenCount, "+")
                        val fontSize = DpKt.sp(10)
                        val fontWeight = n2.k_2.d
                        val textColor = AppColors.mutedColor(composer)
                        val corner = boxScope.a(modifier, a1.b_2.c)
                        val chipPadding = 4f
                        val chip = m5.e0_2.p(androidx.compose.foundation.layout.a_2.p(corner, 0.0F, 2f, chipPadding, 0.0F, 9),
                                a0.e.a(chipPadding))
                        composer.Y(-2021834706)
                        val moreChanged = composer.f(onShowMore)
                        var onMoreClick = composer.M()
                        if (moreChanged || onMoreClick == empty) {
                            onMoreClick = CallbackInvoker(onShowMore, 8)
                            composer.i0(onMoreClick)
                        }
                        composer.q(false)
                        o7_2.b(moreLabel,
                                androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.f(chip,
                                false, null, onMoreClick as ob.a_2, 7), 3f, lineThickness), textColor, fontSize, fontWeight, 0L, null, null, 0L, 0, false, 0, 0, null,
                                composer, 199680, 0, 131024)
                    }
                }
                return unit
            }
            2 -> {
                val composer = arg2 as o0.p_2
                val changed = (arg3 as Number).toInt()
                val today = handler as LocalDate
                val weekState = state as u0_2
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    // The range end is exclusive, so the title shows the day before it.
                    val rangeTitle = ComposerStateHelpers.concat((anchor as LocalDate).format(DateTimeFormatter.ofPattern("M\u6708d\u65e5")),
                            " \u2013 ",
                            (content as LocalDate).minusDays(1L).format(DateTimeFormatter.ofPattern("M\u6708d\u65e5")))
                    composer.Y(-1860763351)
                    var onPrevious = composer.M()
                    if (onPrevious == empty) {
                        onPrevious = StateUpdater(4, weekState)
                        composer.i0(onPrevious)
                    }
                    // onNext and onPrevious capture only weekState, so they are built when their
                    // slots are empty and never rebuilt afterward.
                    var onNext = ComposerStateHelpers.nextGroupSlot(-1860760920, composer, false)
                    if (onNext == empty) {
                        onNext = StateUpdater(5, weekState)
                        composer.i0(onNext)
                    }
                    composer.q(false)
                    composer.Y(-1860758316)
                    // onToday is the only header callback that captures today, so a new date
                    // builds a new DateSetter.
                    val todayChanged = composer.h(today)
                    var onToday = composer.M()
                    if (todayChanged || onToday == empty) {
                        onToday = DateSetter(today, weekState, 2)
                        composer.i0(onToday)
                    }
                    composer.q(false)
                    // flag is passed to DateRangeHeader unchanged; this branch does not read it
                    // otherwise.
                    ScheduleComponents.DateRangeHeader(rangeTitle, flag, "\u672c\u5468", onPrevious as ob.a_2, onNext as ob.a_2, onToday as ob.a_2, composer, 28032)
                }
                return unit
            }
            else -> {
                val pageDate = arg1 as LocalDate
                val composer = arg2 as o0.p_2
                // arg1 is the page date and only its year and month are kept, so any day of a
                // month yields the same grid.
                val month = YearMonth.from(pageDate)
                composer.Y(923845102)
                val selectedState = state as u0_2
                val selectedChanged = composer.f(selectedState)
                val pagerState = anchor as u0_2
                // onDayClick captures both state holders, so a change in either one builds a new
                // UiStateUpdater with code 11.
                val statesChanged = selectedChanged or composer.f(pagerState)
                var onDayClick = composer.M()
                if (statesChanged || onDayClick == empty) {
                    onDayClick = UiStateUpdater(11, selectedState, pagerState)
                    composer.i0(onDayClick)
                }
                composer.q(false)
                val events = content as List<*>
                val onEventClick = handler as ob.c_2
                // selectedDate may be null and is passed to MonthGrid as it is, read fresh from
                // selectedState on each call.
                val selectedDate = selectedState.getValue() as LocalDate?
                CalendarUiHelpers.MonthGrid(month, onDayClick as ob.c_2, events, onEventClick, flag, selectedDate, composer, 0, 0)
                return unit
            }
        }
    }

    /**
     * Month grid constructor: sets variant 3, with both anchor and state holding u0_2 holders.
     */
    constructor(state: u0_2, anchor: u0_2, content: List<*>, handler: ob.c_2, flag: Boolean) {
        this.variant = 3
        this.state = state
        this.anchor = anchor
        this.content = content
        this.handler = handler
        this.flag = flag
    }

    /**
     * Day strip constructor: sets variant 1 and stores the show-more callback in state, which the
     * branch casts to ob.a_2.
     */
    constructor(flag: Boolean, content: List<*>, state: ob.a_2, anchor: LocalDate, handler: ob.c_2) {
        this.variant = 1
        this.flag = flag
        this.content = content
        this.state = state
        this.anchor = anchor
        this.handler = handler
    }
}
