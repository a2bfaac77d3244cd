/*
 * Maps a global item index to a key and a content value through the interval that holds it, and
 * keeps a set of static helpers beside it. The helpers mix Compose UI (a plan dialog, a date
 * pager, a lazy grid, a permission screen with its rows and intro, an input bar, a label and a
 * task card), permission launching, pointer-event loops, and small math, reflection and time-unit
 * utilities. Every composable follows one pattern: it builds a dirty mask from changed and
 * argument comparisons, skips when every slot reports no change, otherwise recreates cached values
 * only when their inputs change, and finally stores a restart object. PermissionScreen and
 * PermissionRow apply the same per-API-level support rule to each AuthorizationStatus entry.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.effects.PagerEffects
import app.loader.CalendarPageRestart
import app.loader.SpecialPermissionCheck
import app.permissions.PermissionResultCallbacks
import app.screens.PermissionScreenRestart
import app.theme.Palette
import app.todo.ui.AuthorizationStatus
import app.todo.ui.PermissionIntroContent
import app.todo.ui.PermissionIntroRestart
import app.todo.ui.PermissionRowContent
import app.todo.ui.PermissionScreenContent
import app.todo.ui.PermissionTopBar
import app.ui.settings.ContentTransitions
import app.ui.settings.PlanDialogButtons
import app.ui.settings.PlanDialogRestart
import app.ui.settings.RowRestart
import app.ui.settings.SharedCallbacks
import app.ui.settings.TaskCardContent
import app.ui2.InputBarPlaceholder
import app.ui2.InputBarRestart
import app.ui2.MicSendContent
import app.ui2.PlanDialogText
import app.ui2.PlanDialogTitle
import app.ui2.SectionLabelContent
import app.ui2.SubmitAction
import app.ui2.TaskCardRestart
import calendar.BackCallbacks
import calendar.CalendarPageContent
import calendar.CalendarScale
import com.example.anpaandroid.data.ai.AITaskParseResult
import com.example.anpaandroid.data.sync.SyncFunctions
import java.io.Closeable
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.coroutines.coroutineContext
import kotlin.random.Random

/**
 * Subclasses supply lazyState. Both methods find the interval covering a global index through its
 * e lookup, then turn the index into a position inside that interval before calling the interval's
 * own functions.
 */
abstract class LazyItemsBase {
    abstract val lazyState: f0.l_2

    /**
     * Returns the interval's key for the item. It falls back to w.f_2(index) both when the
     * interval has no key function and when that function returns null for this item.
     */
    fun getItemKey(index: Int): Any {
        val interval = this.lazyState.e(index)
        // Worked example: for global index 12 in an interval whose a field is 10, the key function
        // receives local index 2.
        val localIndex = index - interval.a
        val key = interval.c.getKey()
        if (key == null) return w.f_2(index)
        val keyValue = key.invoke(localIndex)
        return keyValue ?: w.f_2(index)
    }

    /**
     * Uses the same lookup as getItemKey but has no fallback: the covering interval's content
     * function is always called with the local index, and its result, possibly null, is returned
     * as is.
     */
    fun getItemContent(index: Int): Any? =
        this.lazyState.e(index).let { it.c.a().invoke(index - it.a) }

    companion object {
        /**
         * Shared, mutable and nullable, starting as null. As a JvmField it is read and written
         * directly by any caller, so every user sees the same value.
         */
        @JvmField
        var firstIconCache: n1.f_2? = null

        /**
         * A second shared slot with the same rules as firstIconCache: it is null until assigned,
         * and nothing synchronises reads or writes.
         */
        @JvmField
        var secondIconCache: n1.f_2? = null

        /**
         * Interpolates in double precision and rounds the offset before adding it to start.
         * Example: fraction 0.25 from 10 to 20 gives offset round(2.5) = 3, so 13. Fractions
         * outside 0..1 extrapolate beyond the two ends.
         */
        @JvmStatic
        fun lerpInt(fraction: Float, start: Int, stop: Int): Int =
            start + Math.round((stop - start).toDouble() * fraction).toInt()

        /**
         * Wraps block with a1.n_2 and returns a v5.l_2 that holds the wrapped block together with
         * the unchanged mapper. The x0.m_2.a read in between keeps no value.
         */
        @JvmStatic
        fun newPagingFlow(block: Function2<Any?, Any?, Any?>, mapper: Function1<Any?, Any?>): v5.l_2 {
            val wrapped = a1.n_2(block)
            x0.m_2.a
            return v5.l_2(wrapped, mapper)
        }

        /**
         * Returns a value inside the inclusive range. It shifts one bound so the exclusive-upper
         * nextInt can be used, because range.last + 1 would overflow when last is Int.MAX_VALUE.
         */
        @JvmStatic
        fun randomInt(range: IntRange): Int {
            var first = range.first
            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot get random in empty range: $range")
            }
            var last = range.last
            // Common case: 1..6 becomes nextInt(1, 7), which yields 1 through 6.
            if (last < Int.MAX_VALUE) {
                last++
                return Random.Default.nextInt(first, last)
            }
            // The upper bound is Int.MAX_VALUE, so the lower bound moves down instead. For
            // 0..MAX_VALUE the call is nextInt(-1, MAX_VALUE), giving -1..MAX_VALUE-1, and adding
            // 1 restores 0..MAX_VALUE.
            if (first > Int.MIN_VALUE) {
                first--
                return Random.Default.nextInt(first, last) + 1
            }
            // Reached only when the range spans every Int, which the unbounded nextInt covers
            // exactly.
            return Random.Default.nextInt()
        }

        /**
         * Shows a dialog through l0.z2_2.a whose confirm, dismiss, title and text slots are
         * lambdas. They share two states, one derived from the list and one holding the selection,
         * so the buttons and the text read and update the same values.
         */
        @JvmStatic
        fun ShowPlanDialog(list: List<*>, onConfirm: (Any?) -> Unit, onDismiss: () -> Unit, composer: o0.p_2, changed: Int) {
            val policy = o0.p0_2.f
            composer.a0(-2018826091)
            // Each argument gets a three-bit slot: list uses bits 1-3, onConfirm bits 4-6 and
            // onDismiss bits 7-9. The values 4, 32 and 256 mark a reported change; 2, 16 and 128
            // mark none.
            val dirty = changed or (if (composer.h(list)) 4 else 2) or (if (composer.h(onConfirm)) 32 else 16) or
                (if (composer.h(onDismiss)) 256 else 128)
            // With no change reported, the mask under 0x93 is 2|16|128 = 146, and if composer.D()
            // is also true the body is skipped. Any 4, 32 or 256 bit breaks the equality and the
            // dialog is recomposed.
            if ((dirty and 0x93) == 146 && composer.D()) {
                composer.R()
            } else {
                composer.Y(1629732615)
                // The items state is created from the list only when the slot reads back as the
                // empty marker. Later calls with a different list therefore keep the first state
                // instead of rebuilding it.
                var itemsValue = composer.M()
                val empty = o0.l_2.a
                if (itemsValue == empty) {
                    itemsValue = o0.d_2.N(cb.o_2.m0(list), policy)
                    composer.i0(itemsValue)
                }
                val itemsState = itemsValue as o0.u0_2
                composer.q(false)
                composer.Y(1629735111)
                var selectionValue = composer.M()
                if (selectionValue == empty) {
                    // The selection state is seeded from cb.p_2.z(list) under the same create-once
                    // rule and with the same policy as the items state.
                    selectionValue = o0.d_2.N(cb.o_2.o0(cb.p_2.z(list)), policy)
                    composer.i0(selectionValue)
                }
                val selectionState = selectionValue as o0.u0_2
                composer.q(false)
                // Month-and-day and 24-hour time patterns. They are created on every pass through
                // this branch and handed only to the text slot.
                val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("M月d日")
                val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
                // The flag ((dirty shr 6) and 0xe) moves the onDismiss bits 7-9 down to bits 1-3,
                // the slot of the first argument, which here is onDismiss. The constant 0x1b0c30
                // adds fixed bits for the other arguments.
                l0.z2_2.a(
                    onDismiss,
                    w0.b_2.c(1778648397, PlanDialogButtons(onConfirm, selectionState, itemsState, 2), composer),
                    null,
                    w0.b_2.c(1514000907, PlanDialogButtons(list, onDismiss, selectionState, 3), composer),
                    null,
                    w0.b_2.c(1249353417, PlanDialogTitle(list, selectionState, 0), composer),
                    w0.b_2.c(1117029672, PlanDialogText(list, dateFormatter, timeFormatter, selectionState, itemsState, 1), composer),
                    null,
                    0L,
                    0L,
                    0L,
                    0L,
                    0.0f,
                    null,
                    composer,
                    ((dirty shr 6) and 0xe) or 0x1b0c30,
                    16276,
                )
            }

            // Runs on both the skip path and the recompose path. When composer.u() returns
            // non-null, its d field receives a PlanDialogRestart holding the original arguments
            // and the unmodified changed value.
            val scope = composer.u()
            if (scope != null) {
                scope.d = PlanDialogRestart(list, onConfirm, onDismiss, changed, 4)
            }
        }

        /**
         * A pager whose page keys and page content derive from an anchor date and the scale. Two
         * PagerEffects lambdas run keyed on the pager state and the anchor, one also on date, and
         * both receive the same settledState.
         */
        @JvmStatic
        fun CalendarPage(scale: CalendarScale, date: LocalDate, onPageSettled: (Any?) -> Unit, pageContent: w0.a_2, composer: o0.p_2, changed: Int) {
            composer.a0(464716834)
            // Only date (bits 4-6) and onPageSettled (bits 7-9) are compared here; scale and
            // pageContent contribute bits only through changed.
            val dirty = changed or (if (composer.h(date)) 32 else 16) or (if (composer.h(onPageSettled)) 256 else 128)
            // 1170 = 0x492 = 2|16|128|1024, so skipping also needs bits 2 and 1024 to arrive
            // already set in changed, since no comparison in this method sets them.
            if ((dirty and 0x493) == 1170 && composer.D()) {
                composer.R()
            } else {
                composer.Y(-2031382190)
                var pageCountValue = composer.M()
                val empty = o0.l_2.a
                if (pageCountValue == empty) {
                    // The page-count provider is built once and reused, and pagerState comes from
                    // x.b0_2.b using it.
                    pageCountValue = SyncFunctions(2)
                    composer.i0(pageCountValue)
                }
                val pageCount = pageCountValue as () -> Any?
                composer.q(false)
                val pagerState = x.b0_2.b(pageCount, composer, 438, 0)
                composer.Y(-2031379515)
                var anchorValue = composer.M()
                if (anchorValue == empty) {
                    // The anchor is the date from the first composition at this call site. It is
                    // written only when the slot is empty, so later date values never replace it
                    // and instead reach the scroll lambda below.
                    composer.i0(date)
                    anchorValue = date
                }
                val anchorDate = anchorValue as LocalDate
                composer.q(false)
                composer.Y(-2031369368)
                var settledValue = composer.M()
                if (settledValue == empty) {
                    // Starts as null and is the single state that both PagerEffects lambdas
                    // receive.
                    settledValue = o0.d_2.N(null, o0.p0_2.f)
                    composer.i0(settledValue)
                }
                val settledState = settledValue as o0.u0_2
                composer.q(false)
                composer.Y(-2031366066)
                // The scroll lambda is rebuilt when the anchor, the date or the pager state
                // reports a change, so it captures the current date. o0.d_2.e then runs it keyed
                // on date, pagerState and anchorDate.
                val scrollChanged = composer.h(anchorDate) or composer.h(date) or composer.f(pagerState)
                var scrollValue = composer.M()
                if (scrollChanged || scrollValue == empty) {
                    scrollValue = PagerEffects(date, pagerState, anchorDate, scale, settledState, null, 12)
                    composer.i0(scrollValue)
                }
                val scrollEffect = scrollValue as Function2<*, *, *>
                composer.q(false)
                o0.d_2.e(date, pagerState, anchorDate, scrollEffect, composer)
                composer.Y(-2031351428)
                val stateChanged = composer.f(pagerState)
                var pagesBeyond = 1
                // (dirty and 0x380) == 256 means the onPageSettled slot reported a change. A new
                // callback therefore yields a new settle lambda, as do changes to the pager state,
                // the anchor or the scale.
                val settleChanged = stateChanged or ((dirty and 0x380) == 256) or composer.h(anchorDate) or composer.f(scale)
                var settleValue = composer.M()
                if (settleChanged || settleValue == empty) {
                    settleValue = PagerEffects(pagerState, onPageSettled, settledState, anchorDate, scale, null, 13)
                    composer.i0(settleValue)
                }
                val settleEffect = settleValue as Function2<*, *, *>
                composer.q(false)
                o0.d_2.e(pagerState, scale, anchorDate, settleEffect, composer)
                // For the DAY scale, pagesBeyond drops from 1 to 0 and becomes the second argument
                // of j0.h_2.a; every other scale keeps 1.
                if (scale == CalendarScale.DAY) {
                    pagesBeyond = 0
                }
                composer.Y(-2031335126)
                val anchorChanged = composer.h(anchorDate)
                var pageKeyValue = composer.M()
                if (anchorChanged || pageKeyValue == empty) {
                    // Page keys come from SharedCallbacks with the anchor and the scale, rebuilt
                    // only when the anchor reports a change. A change of scale alone reuses the
                    // cached key lambda.
                    pageKeyValue = SharedCallbacks(4, anchorDate, scale)
                    composer.i0(pageKeyValue)
                }
                val pageKey = pageKeyValue as (Any?) -> Any?
                composer.q(false)
                j0.h_2.a(
                    0.0f,
                    pagesBeyond,
                    0,
                    7150,
                    null,
                    null,
                    composer,
                    pageKey,
                    null,
                    null,
                    null,
                    null,
                    w0.b_2.c(-344242880, CalendarPageContent(pageContent, anchorDate, scale), composer),
                    null,
                    pagerState,
                    false,
                )
            }

            val scope = composer.u()
            if (scope != null) {
                scope.d = CalendarPageRestart(scale, date, onPageSettled, pageContent, changed, 1)
            }
        }

        /**
         * Converts a pager index to a date relative to baseDate, in units chosen by scale.ordinal:
         * 0 is days, 1 weeks, 2 months and 3 years. Example: page 399998 with ordinal 0 gives
         * baseDate minus 2 days, and any other ordinal throws a4.g_2().
         */
        @JvmStatic
        fun shiftDate(baseDate: LocalDate, scale: CalendarScale, page: Int): LocalDate {
            // Page index 400000 maps to baseDate.
            val offset = (page - 400000).toLong()
            return when (scale.ordinal) {
                0 -> baseDate.plusDays(offset)
                1 -> baseDate.plusWeeks(offset)
                // plusMonths clamps to the last valid day, so Jan 31 plus one month gives Feb 28
                // or 29. Because every offset is applied to baseDate itself, the clamping never
                // accumulates across pages.
                2 -> baseDate.plusMonths(offset)
                3 -> baseDate.plusYears(offset)
                else -> throw a4.g_2()
            }
        }

        /**
         * Builds a u2.d_2 from the context's display density and font scale. The third argument is
         * v2.b_2.a(fontScale) when that is non-null, and otherwise a u2.l_2 built from the same
         * font scale.
         */
        @JvmStatic
        fun createDensity(context: Context): u2.d_2 {
            val fontScale = context.resources.configuration.fontScale
            return u2.d_2(
                context.resources.displayMetrics.density,
                fontScale,
                v2.b_2.a(fontScale) ?: u2.l_2(fontScale),
            )
        }

        /**
         * Wraps a lazy grid. It resolves the state, padding, fling and scroll flag, caches the
         * cell slot calculation built from cells, padding and horizontal spacing, and hands all of
         * them to j0.b_2.l.
         */
        @JvmStatic
        fun ScrollableList(
            cells: v.a_2,
            modifier: a1.r_2,
            gridState: v.u_2,
            padding: t.c1_2,
            verticalSpacing: t.h_2,
            horizontalSpacing: t.f_2,
            fling: q.n0_2,
            scrollEnabled: Boolean,
            content: (Any?) -> Unit,
            composer: o0.p_2,
            changed: Int,
            defaults: Int,
        ) {
            composer.a0(1485410512)
            var dirty = (if (composer.f(cells)) 4 else 2) or changed
            // When changed already carries bits 4-6, the modifier is not compared. gridState
            // always gets the fixed bit 0x80 without any comparison.
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 32 else 16)
            }
            var dirtyWithState = dirty or 0x80
            // Bit 8 of defaults means padding was omitted. In that case bits 10-12 are filled with
            // 0xc00 instead of comparing, and zero padding replaces the argument further down.
            val paddingDefault = defaults and 8
            var currentPadding = padding
            if (paddingDefault != 0) {
                dirtyWithState = dirty or 0xc80
            } else if ((changed and 0xc00) == 0) {
                dirtyWithState = dirtyWithState or (if (composer.f(padding)) 2048 else 1024)
            }
            // 0x6406000 fills the spacing, fling and scroll slots with fixed bits. content is
            // compared into bits 28-30, using 0x20000000 for a change and 0x10000000 for none.
            val fullDirty = 0x6406000 or dirtyWithState or (if (composer.h(content)) 536870912 else 268435456)
            val currentState: v.u_2
            val currentFling: q.n0_2
            var currentScrollEnabled = scrollEnabled
            // 306783378 = 0x12492492 is the value 2 in every slot under the 0x12492493 mask. The
            // grid is skipped only when all slots report no change and composer.D() agrees.
            if ((0x12492493 and fullDirty) == 306783378 && composer.D()) {
                composer.R()
                currentState = gridState
                currentFling = fling
            } else {
                composer.T()
                val empty = o0.l_2.a
                val resolvedDirty: Int
                // When bit 0 of changed is set and composer.B() is false, this path keeps the
                // passed state and fling as they are.
                if ((changed and 1) != 0 && !composer.B()) {
                    composer.R()
                    // 0xfe3ffc7f clears bits 0x380 and 0x1c00000 from the mask before it is split
                    // into the flags below.
                    resolvedDirty = fullDirty and 0xfe3ffc7f.toInt()
                    currentFling = fling
                    currentState = gridState
                } else {
                    v.w_2.a
                    val inputs = arrayOfNulls<Any>(0)
                    val saver = v.u_2.t
                    val inputsChanged = composer.d(0) or composer.d(0)
                    var initValue = composer.M()
                    if (inputsChanged || initValue == empty) {
                        initValue = v.v_2(0)
                        composer.i0(initValue)
                    }
                    currentState = j0.b_2.Q(inputs, saver, initValue as () -> Any?, composer, 0, 4) as v.u_2
                    // With padding defaulted, all four sides become 0.
                    if (paddingDefault != 0) {
                        val zero = 0f
                        currentPadding = t.e1_2(zero, zero, zero, zero)
                    }
                    val overscroll = m.s0_2.a(composer)
                    val overscrollChanged = composer.f(overscroll)
                    var flingValue = composer.M()
                    // The default fling object depends on the overscroll value, so it is rebuilt
                    // whenever that value reports a change.
                    if (overscrollChanged || flingValue == empty) {
                        flingValue = q.l_2(overscroll)
                        composer.i0(flingValue)
                    }
                    val defaultFling = flingValue as q.l_2
                    resolvedDirty = fullDirty and 0xfe3ffc7f.toInt()
                    currentFling = defaultFling
                    currentScrollEnabled = true
                }
                composer.r()
                val shifted = resolvedDirty shr 3
                // slotDirty keeps cells in bits 1-3 and, through shr 3, moves padding from bits
                // 10-12 into bits 7-9, with 0x30 as a fixed middle slot. The change test below
                // reads both values from these new positions.
                val slotDirty = (resolvedDirty and 0xe) or 0x30 or (shifted and 0x380)
                val slotsChanged =
                    (if ((((slotDirty and 0xe) xor 6) > 4 && composer.f(cells)) || (slotDirty and 6) == 4) 1 else 0) or
                        (if ((((slotDirty and 0x380) xor 0x180) <= 256 || !composer.f(currentPadding)) && (slotDirty and 0x180) != 256) 0 else 1)
                // The slot calculation is recreated only when cells or padding is judged changed.
                // A new horizontalSpacing alone reuses the cached value, even though the
                // calculation is built from it.
                var slotsValue = composer.M()
                if (slotsChanged != 0 || slotsValue == empty) {
                    slotsValue = v.c_2(a2.a1_2(currentPadding, cells, horizontalSpacing, 9))
                    composer.i0(slotsValue)
                }
                // shifted and 0xe carries the modifier slot into bits 1-3, and resolvedDirty and
                // 0x1c00 keeps the padding slot where it is. The second flag moves the content
                // bits 28-30 down to bits 1-3.
                j0.b_2.l(
                    modifier,
                    currentState,
                    slotsValue as v.c_2,
                    currentPadding,
                    currentFling,
                    currentScrollEnabled,
                    verticalSpacing,
                    horizontalSpacing,
                    content,
                    composer,
                    (shifted and 0xe) or 0x30000 or (resolvedDirty and 0x1c00) or 0x36c06000,
                    (resolvedDirty shr 27) and 0xe,
                )
            }

            val scope = composer.u()
            if (scope != null) {
                scope.d = l0.l0_2(cells, modifier, currentState, currentPadding, verticalSpacing, horizontalSpacing, currentFling, currentScrollEnabled, content, changed, defaults)
            }
        }

        /**
         * A card for one permission. Its color and fifth argument depend on granted, and its
         * content lambda also receives the computed support flag.
         */
        @JvmStatic
        fun PermissionRow(permission: AuthorizationStatus, granted: Boolean, onClick: () -> Unit, composer: o0.p_2, changed: Int) {
            composer.a0(-471101631)
            if (((changed or (if (composer.f(permission)) 4 else 2) or (if (composer.g(granted)) 32 else 16) or
                    (if (composer.h(onClick)) 256 else 128)) and 0x93) == 146 && composer.D()
            ) {
                composer.R()
            } else {
                val ordinal = permission.ordinal
                // Support by ordinal: 0 needs API level 33 or higher, 5 needs 31 or higher, and
                // every other ordinal is supported at any level. PermissionScreen applies the same
                // rule when it computes statuses.
                val supported = if (ordinal != 0) {
                    ordinal != 5 || Build.VERSION.SDK_INT >= 31
                } else {
                    Build.VERSION.SDK_INT >= 33
                }

                // Granted rows use color field p. Other rows use field r passed through h1.w_2.c
                // with 0.42f. Each color is read inside its own keyed group.
                val containerColor = if (granted) {
                    composer.Y(505129983)
                    val value = (composer.k(l0.n1_2.a) as l0.l1_2).p
                    composer.q(false)
                    value
                } else {
                    composer.Y(505185380)
                    val value = h1.w_2.c(0.42f, (composer.k(l0.n1_2.a) as l0.l1_2).r)
                    composer.q(false)
                    value
                }

                // Only ungranted rows pass a non-null fifth argument, built from 1f and the accent
                // color passed through h1.w_2.c with 0.22f; granted rows pass null.
                l0.z2_2.c(
                    androidx.compose.foundation.layout.c_2.d(a1.o_2.a, 1.0f),
                    a0.e.a(18f),
                    l0.z2_2.n(containerColor, composer, 0),
                    null,
                    if (!granted) j0.c_2.a(1f, h1.w_2.c(0.22f, Palette.accent)) else null,
                    w0.b_2.c(1594415887, PermissionRowContent(permission, supported, granted, onClick), composer),
                    composer,
                    196614,
                    8,
                )
            }

            val scope = composer.u()
            if (scope != null) {
                scope.d = RowRestart(changed, 3, permission, onClick, granted)
            }
        }

        /**
         * A header column holding a title, an explanation, a summary card built from grantedCount
         * and totalCount, and a section heading with 4f top padding. The column policy uses 12f.
         */
        @JvmStatic
        fun PermissionIntro(grantedCount: Int, totalCount: Int, composer: o0.p_2, changed: Int) {
            composer.a0(-1029177954)
            // grantedCount uses bits 1-3 and totalCount bits 4-6. Under mask 0x13, 18 = 2|16 is
            // the value when neither has changed.
            if (((changed or (if (composer.d(grantedCount)) 4 else 2) or (if (composer.d(totalCount)) 32 else 16)) and 0x13) == 18 && composer.D()) {
                composer.R()
            } else {
                val columnPolicy = t.r_2.a(t.j_2.g(12f), a1.b_2.m, composer, 6)
                val compoundKey = composer.P
                val locals = composer.m()
                val base = a1.o_2.a
                val materialized = a1.a_2.c(base, composer)
                val factory = z1.j_2.b
                composer.c0()
                // A new node is created through the factory when composer.O is true; otherwise the
                // existing one is reused. The W calls then write the policy, the locals and the
                // modifier, and the compound key is set only when O is true or the stored key
                // differs.
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.l0()
                }

                o0.d_2.W(columnPolicy, composer, z1.j_2.f)
                o0.d_2.W(locals, composer, z1.j_2.e)
                val setKey = z1.j_2.g
                if (composer.O || composer.M() != compoundKey) {
                    h4.a_2.q(compoundKey, composer, compoundKey, setKey)
                }

                o0.d_2.W(materialized, composer, z1.j_2.d)
                val typography = l0.r8_2.a
                val titleStyle = (composer.k(typography) as l0.q8_2).f
                val titleWeight = n2.k_2.f
                val colorScheme = l0.n1_2.a
                l0.o7_2.b(
                    "让 Orvane 更懂你的使用方式",
                    null,
                    (composer.k(colorScheme) as l0.l1_2).o,
                    0L,
                    titleWeight,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    titleStyle,
                    composer,
                    196614,
                    0,
                    65498,
                )
                val bodyStyle = (composer.k(typography) as l0.q8_2).k
                l0.o7_2.b(
                    "下面每一项权限都对应一个具体功能。先了解用途，再按需要开启，不会一次性打扰你。",
                    null,
                    h1.w_2.c(0.65f, (composer.k(colorScheme) as l0.l1_2).q),
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    j0.h_2.n(21f),
                    0,
                    false,
                    0,
                    0,
                    bodyStyle,
                    composer,
                    6,
                    6,
                    64506,
                )
                l0.z2_2.c(
                    androidx.compose.foundation.layout.c_2.d(base, 1.0f),
                    a0.e.a(18f),
                    l0.z2_2.n(h1.w_2.c(0.55f, (composer.k(colorScheme) as l0.l1_2).c), composer, 0),
                    null,
                    null,
                    w0.b_2.c(320758150, PermissionIntroContent(grantedCount, totalCount, 0), composer),
                    composer,
                    196614,
                    24,
                )
                val sectionStyle = (composer.k(typography) as l0.q8_2).h
                val sectionWeight = n2.k_2.e
                l0.o7_2.b(
                    "功能权限",
                    androidx.compose.foundation.layout.a_2.p(base, 0.0f, 4f, 0.0f, 0.0f, 13),
                    0L,
                    0L,
                    sectionWeight,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    sectionStyle,
                    composer,
                    196662,
                    0,
                    65500,
                )
                // Closes, with true, the group opened around the column node before its children
                // were emitted; every other group in this method is closed with false.
                composer.q(true)
            }

            val scope = composer.u()
            if (scope != null) {
                scope.d = PermissionIntroRestart(grantedCount, totalCount, changed, 0)
            }
        }

        /**
         * A permission overview screen. A counter given to both the lifecycle observer and the
         * launcher result callback is read as a tick, each new tick re-reads every status, and the
         * derived missing list and granted count feed the content lambda.
         */
        @JvmStatic
        fun PermissionScreen(onComplete: () -> Unit, composer: o0.p_2, changed: Int) {
            composer.a0(-812014503)
            val dirty = (if (composer.h(onComplete)) 4 else 2) or changed
            if ((dirty and 3) == 2 && composer.D()) {
                composer.R()
            } else {
                val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
                val lifecycleOwner = composer.k(q4.b_2.a) as androidx.lifecycle.t_2
                composer.Y(-1039400508)
                var refreshValue = composer.M()
                val empty = o0.l_2.a
                if (refreshValue == empty) {
                    // An integer state starting at 0. Its current value is the tick that
                    // invalidates the cached status map.
                    refreshValue = o0.d_2.M(0)
                    composer.i0(refreshValue)
                }

                val refreshCounter = refreshValue as o0.y0_2
                composer.q(false)
                composer.Y(-1039396315)
                val ownerChanged = composer.h(lifecycleOwner)
                var observerValue = composer.M()
                if (ownerChanged || observerValue == empty) {
                    // The observer lambda is rebuilt for a new lifecycle owner and passed to
                    // o0.d_2.d keyed on that owner.
                    observerValue = SharedCallbacks(7, lifecycleOwner, refreshCounter)
                    composer.i0(observerValue)
                }

                val observerEffect = observerValue as (Any?) -> Any?
                composer.q(false)
                o0.d_2.d(lifecycleOwner, observerEffect, composer)
                val contract = g.a_2(3)
                composer.Y(-1039381695)
                var resultValue = composer.M()
                if (resultValue == empty) {
                    // Built once, so the callback keeps the first refreshCounter, which is itself
                    // built once and never replaced.
                    resultValue = PermissionResultCallbacks(refreshCounter, 6)
                    composer.i0(resultValue)
                }

                val onResult = resultValue as (Any?) -> Unit
                composer.q(false)
                val launcher = r8.f_2.u(contract, onResult, composer, 48)
                val refreshTick = refreshCounter.f()
                composer.Y(-1039379701)
                val tickChanged = composer.d(refreshTick)
                var statusValue = composer.M()
                // The status map is recomputed only on first use or when the tick reports a
                // change. Permission changes made between ticks are not seen until the counter
                // value moves.
                if (tickChanged || statusValue == empty) {
                    statusValue = AuthorizationStatus.entries.associateWith { permission ->
                        val ordinal = permission.ordinal
                        val supported = if (ordinal != 0) {
                            ordinal != 5 || Build.VERSION.SDK_INT >= 31
                        } else {
                            Build.VERSION.SDK_INT >= 33
                        }
                        // Unsupported entries count as granted, so they never appear in missing
                        // and they do add to grantedCount.
                        if (supported) {
                            when (permission) {
                                // EXACT_ALARM is checked through SpecialPermissionCheck. Every
                                // other entry needs each string from requiredPermissions to get 0
                                // from checkSelfPermission, and a null list counts as granted.
                                AuthorizationStatus.EXACT_ALARM -> SpecialPermissionCheck.isGranted(context)
                                else -> permission.requiredPermissions()?.all {
                                    b3.h_2.checkSelfPermission(context, it) == 0
                                } ?: true
                            }
                        } else {
                            true
                        }
                    }
                    composer.i0(statusValue)
                }

                val statuses = statusValue as Map<AuthorizationStatus, Boolean>
                composer.q(false)
                // associateWith fills a value for every entry, so each entry lands either in
                // missing or in the granted count, never both and never neither.
                val missing = AuthorizationStatus.entries.filter { statuses[it] == false }
                val grantedCount = AuthorizationStatus.entries.count { statuses[it] == true }

                composer.Y(-1039357645)
                // onComplete sits in bits 1-3; the value 4 means it reported a change, which
                // rebuilds the BackCallbacks lambda.
                val completeChanged = (dirty and 0xe) == 4
                var backValue = composer.M()
                if (completeChanged || backValue == empty) {
                    backValue = BackCallbacks(onComplete, 16)
                    composer.i0(backValue)
                }

                val onBack = backValue as () -> Unit
                composer.q(false)
                // v5.f_2.a receives false as its first argument, together with the cached onBack
                // lambda.
                v5.f_2.a(false, onBack, composer, 0, 1)
                val background = (composer.k(l0.n1_2.a) as l0.l1_2).n
                l0.x4_2.a(
                    null,
                    w0.b_2.c(1495687709, PermissionTopBar(onComplete, 4), composer),
                    null,
                    null,
                    null,
                    0,
                    background,
                    0L,
                    null,
                    w0.b_2.c(
                        -2078610008,
                        PermissionScreenContent(grantedCount, statuses, launcher, context, missing, onComplete),
                        composer,
                    ),
                    composer,
                    805306416,
                    445,
                )
            }

            val scope = composer.u()
            if (scope != null) {
                scope.d = PermissionScreenRestart(onComplete, changed, 10)
            }
        }

        /**
         * An input row made of a plus icon with tap and gesture handlers, a weighted text field, a
         * manual-create icon, and an animated action slot whose state depends on busy and text.
         */
        @JvmStatic
        fun InputBar(
            text: String,
            onTextChange: (String) -> Unit,
            isBusy: Boolean,
            isListening: Boolean,
            onSubmit: () -> Unit,
            onVoiceClick: () -> Unit,
            onPlus: () -> Unit,
            onExpandAdvanced: () -> Unit,
            onLongPressPlus: () -> Unit,
            onManualCreate: () -> Unit,
            modifier: a1.r_2,
            composer: o0.p_2,
            changed: Int,
        ) {
            composer.a0(1491679249)
            // Ten arguments each get a three-bit slot, from bits 1-3 for text up to bits 28-30 for
            // onManualCreate; modifier has no slot here.
            val dirty = changed or (if (composer.f(text)) 4 else 2) or (if (composer.h(onTextChange)) 32 else 16) or
                (if (composer.g(isBusy)) 256 else 128) or (if (composer.g(isListening)) 2048 else 1024) or
                (if (composer.h(onSubmit)) 16384 else 8192) or (if (composer.h(onVoiceClick)) 131072 else 65536) or
                (if (composer.h(onPlus)) 1048576 else 524288) or (if (composer.h(onExpandAdvanced)) 8388608 else 4194304) or
                (if (composer.h(onLongPressPlus)) 67108864 else 33554432) or (if (composer.h(onManualCreate)) 536870912 else 268435456)
            val currentModifier: a1.r_2
            // Skips only when every slot holds 2, the 0x12492492 pattern, and composer.D() is
            // true. The modifier is then passed through unchanged to the restart.
            if ((dirty and 0x12492493) == 306783378 && composer.D()) {
                composer.R()
                currentModifier = modifier
            } else {
                composer.Y(1824414379)
                var focusValue = composer.M()
                val empty = o0.l_2.a
                if (focusValue == empty) {
                    // The focus requester is created once and shared by the field modifier and the
                    // focus lambda.
                    focusValue = f1.o_2()
                    composer.i0(focusValue)
                }

                val focusRequester = focusValue as f1.o_2
                composer.q(false)
                val blank = wb.g_2.a0(text)
                val hasText = !blank
                composer.Y(1824418801)
                var focusEffectValue = composer.M()
                if (focusEffectValue == empty) {
                    // The focus lambda is built once and run by o0.d_2.g with Unit as its key, a
                    // key that never differs between passes.
                    focusEffectValue = b0.i1_2(focusRequester, null, 17)
                    composer.i0(focusEffectValue)
                }

                val focusEffect = focusEffectValue as Function2<*, *, *>
                composer.q(false)
                o0.d_2.g(Unit, composer, focusEffect)
                val base = a1.o_2.a
                // The bar fills the width at a height of 56 and is clipped with a corner value of
                // 28, half that height.
                val barClip = m5.e0_2.p(
                    androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.d(base, 1.0f), 56f),
                    a0.e.a(28f),
                )
                val colorScheme = l0.n1_2.a
                val barModifier = androidx.compose.foundation.layout.a_2.n(
                    androidx.compose.foundation.a_2.b(barClip, h1.w_2.c(0.6f, (composer.k(colorScheme) as l0.l1_2).r), h1.o0_2.a_3),
                    14f,
                    0.0f,
                    2,
                )
                val rowAlignment = a1.b_2.k
                val rowPolicy = t.j1_2.b(t.j_2.a, rowAlignment, composer, 48)
                val compoundKey = composer.P
                val locals = composer.m()
                val materialized = a1.a_2.c(barModifier, composer)
                val factory = z1.j_2.b
                composer.c0()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.l0()
                }

                o0.d_2.W(rowPolicy, composer, z1.j_2.f)
                o0.d_2.W(locals, composer, z1.j_2.e)
                val setKey = z1.j_2.g
                if (composer.O || composer.M() != compoundKey) {
                    h4.a_2.q(compoundKey, composer, compoundKey, setKey)
                }

                o0.d_2.W(materialized, composer, z1.j_2.d)
                val plusIcon = j0.d_2.F()
                val iconTint = (composer.k(colorScheme) as l0.l1_2).q
                val plusSize = androidx.compose.foundation.layout.c_2.l(base, 32f)
                val circle = a0.e.a
                val plusClip = m5.e0_2.p(plusSize, circle)
                composer.Y(694381670)
                // Rebuilt when onLongPressPlus (bits 25-27 equal to 0x4000000) or onExpandAdvanced
                // (bits 22-24 equal to 0x800000) reports a change, because the gesture block
                // captures both.
                val gestureChanged = ((dirty and 0xe000000) == 67108864) or ((dirty and 0x1c00000) == 8388608)
                var gestureValue = composer.M()
                if (gestureChanged || gestureValue == empty) {
                    gestureValue = q.p1_2(onExpandAdvanced, onLongPressPlus, null, 6)
                    composer.i0(gestureValue)
                }

                val gestureBlock = gestureValue as Function2<*, *, *>
                composer.q(false)
                // The plus icon is clipped to a 32-size circle, gets the gesture block through
                // t1.t_2.a and onPlus through androidx.compose.foundation.a_2.f, and then 4 of
                // padding.
                l0.p2_2.b(
                    plusIcon,
                    "高级创建",
                    androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.a_2.f(t1.t_2.a(plusClip, Unit, gestureBlock), false, null, onPlus, 7),
                        4f,
                    ),
                    iconTint,
                    composer,
                    48,
                    0,
                )
                t.c_2.b(androidx.compose.foundation.layout.c_2.p(base, 10f), composer)
                // The weight is the constant 1.0, so this check always passes, and the
                // Float.MAX_VALUE clamp leaves it at 1.0.
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight ${1.0f}; must be greater than zero")
                }
                val fieldModifier = androidx.compose.ui.focus.a_2.a(
                    LayoutWeightElement(if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE, true),
                    focusRequester,
                )
                val textStyle = i2.j0_2.a(
                    (composer.k(l0.r8_2.a) as l0.q8_2).j,
                    (composer.k(colorScheme) as l0.l1_2).q,
                    0L,
                    null,
                    null,
                    0L,
                    0L,
                    null,
                    16777214,
                )
                // The field is disabled while busy. Its keyboard options come from b0.z0_2, and
                // its action handler is wrapped by b0.y0_2.
                val enabled = !isBusy
                val cursorBrush = h1.v0_2(Palette.accent)
                val keyboardOptions = b0.z0_2(0, 4, 119)
                composer.Y(694422762)
                // The send handler captures hasText, so it is rebuilt when hasText flips or when
                // onSubmit (bits 13-15 equal to 0x4000) reports a change.
                val submitChanged = composer.g(hasText) or ((dirty and 0xe000) == 16384)
                var submitValue = composer.M()
                if (submitChanged || submitValue == empty) {
                    submitValue = SubmitAction(hasText, onSubmit, 0)
                    composer.i0(submitValue)
                }

                val onSend = submitValue as (Any?) -> Unit
                composer.q(false)
                b0.k_2.a(
                    text,
                    onTextChange,
                    fieldModifier,
                    enabled,
                    textStyle,
                    keyboardOptions,
                    b0.y0_2(null, null, onSend, 31),
                    true,
                    0,
                    0,
                    null,
                    null,
                    null,
                    cursorBrush,
                    w0.b_2.c(48933298, InputBarPlaceholder(text, isListening), composer),
                    composer,
                    (dirty and 0xe) or 0x6180000 or (dirty and 0x70),
                    196608,
                    15888,
                )
                val spacing = 6f
                currentModifier = base
                t.c_2.b(androidx.compose.foundation.layout.c_2.p(currentModifier, spacing), composer)
                val manualIcon = j0.d_2.Z()
                // The manual icon dims from 0.7 to 0.3 while busy, and its click handler is
                // enabled only when not busy.
                val manualTint = h1.w_2.c(if (isBusy) 0.3f else 0.7f, (composer.k(colorScheme) as l0.l1_2).q)
                l0.p2_2.b(
                    manualIcon,
                    "手动创建",
                    androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.a_2.f(
                            m5.e0_2.p(androidx.compose.foundation.layout.c_2.l(currentModifier, 34f), circle),
                            enabled,
                            null,
                            onManualCreate,
                            6,
                        ),
                        spacing,
                    ),
                    manualTint,
                    composer,
                    48,
                    0,
                )
                t.c_2.b(androidx.compose.foundation.layout.c_2.p(currentModifier, spacing), composer)
                // The state used by the morph: busy wins with 2; otherwise text present gives 1,
                // and none gives 0. For example, busy with text gives 2.
                val actionState: Int = if (isBusy) 2 else if (!blank) 1 else 0
                composer.Y(694465830)
                var transitionValue = composer.M()
                if (transitionValue == empty) {
                    transitionValue = ContentTransitions(25)
                    composer.i0(transitionValue)
                }

                val transitionSpec = transitionValue as (Any?) -> Any?
                composer.q(false)
                // The animated slot switches its content on actionState, using a transition spec
                // built once from ContentTransitions and the label micSendMorph.
                j0.b_2.a(
                    actionState,
                    null,
                    transitionSpec,
                    null,
                    "micSendMorph",
                    null,
                    w0.b_2.c(-868679489, MicSendContent(onSubmit, onVoiceClick, isListening), composer),
                    composer,
                    1597824,
                )
                composer.q(true)
            }

            val scope = composer.u()
            if (scope != null) {
                scope.d = InputBarRestart(text, onTextChange, isBusy, isListening, onSubmit, onVoiceClick, onPlus, onExpandAdvanced, onLongPressPlus, onManualCreate, currentModifier, changed)
            }
        }

        /**
         * A label surface using color field p and 6f, with content from SectionLabelContent. The
         * skip value 146 is 2|16|128; the 128 bit can only come from changed, since modifier is
         * not compared.
         */
        @JvmStatic
        fun SectionLabel(label: String, selected: Boolean, modifier: a1.r_2, composer: o0.p_2, changed: Int) {
            composer.a0(1669452112)
            if (((changed or (if (composer.f(label)) 4 else 2) or (if (composer.g(selected)) 32 else 16)) and 0x93) == 146 && composer.D()) {
                composer.R()
            } else {
                l0.k6_2.a(
                    modifier,
                    a0.e.a,
                    (composer.k(l0.n1_2.a) as l0.l1_2).p,
                    0L,
                    0.0f,
                    6f,
                    null,
                    w0.b_2.c(-153079979, SectionLabelContent(selected, label, 1), composer),
                    composer,
                    12779526,
                    88,
                )
            }

            val scope = composer.u()
            if (scope != null) {
                scope.d = RowRestart(changed, 2, label, modifier, selected)
            }
        }

        @JvmStatic
        fun TaskCard(item: AITaskParseResult, onToggleType: () -> Unit, onConfirm: () -> Unit, onCancel: () -> Unit, modifier: a1.r_2, composer: o0.p_2, changed: Int) {
            composer.a0(-1431525195)
            // When changed bits 1-3 are zero, the item is compared, with f if changed bit 3 is
            // clear and with h if it is set. Every other slot is compared only when its bits in
            // changed are zero.
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.f(item) else composer.h(item)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(onToggleType)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(onConfirm)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(onCancel)) 2048 else 1024)
            }
            val fullDirty = if ((changed and 0x6000) == 0) dirty or (if (composer.f(modifier)) 16384 else 8192) else dirty
            // 9362 = 0x2492 is the no-change value 2 in all five slots under 0x2493.
            if ((fullDirty and 0x2493) == 9362 && composer.D()) {
                composer.R()
            } else {
                val cardModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                val shape = a0.e.a(16f)
                val colorScheme = l0.n1_2.a
                // A full-width card with a 16 shape, color field p and 6f. Its seventh argument is
                // built from 0.5f and field A passed through h1.w_2.c with 0.3f.
                l0.k6_2.a(
                    cardModifier,
                    shape,
                    (composer.k(colorScheme) as l0.l1_2).p,
                    0L,
                    0.0f,
                    6f,
                    j0.c_2.a(0.5f, h1.w_2.c(0.3f, (composer.k(colorScheme) as l0.l1_2).A)),
                    w0.b_2.c(2133804410, TaskCardContent(item, onCancel, onToggleType, onConfirm, 1), composer),
                    composer,
                    12779520,
                    24,
                )
            }

            val scope = composer.u()
            if (scope != null) {
                scope.d = TaskCardRestart(item, onToggleType, onConfirm, onCancel, modifier, changed)
            }
        }

        /**
         * Uses the launcher whenever requiredPermissions returns a list. Otherwise only
         * EXACT_ALARM on API level 31 or higher opens a settings screen, and any other entry with
         * a null list does nothing.
         */
        @JvmStatic
        fun requestPermission(launcher: d.h_2, context: Context, permission: AuthorizationStatus) {
            val permissions = permission.requiredPermissions()
            if (permissions != null) {
                launcher.u(permissions)
            } else if (permission === AuthorizationStatus.EXACT_ALARM && Build.VERSION.SDK_INT >= 31) {
                // The package URI scopes the exact-alarm request to this app's package.
                val intent = Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM").apply {
                    data = Uri.parse("package:${context.packageName}")
                }
                // If the exact-alarm screen cannot be started, the app details screen for the same
                // package is opened instead. An exception from that second call is not caught.
                try {
                    context.startActivity(intent)
                } catch (error: Exception) {
                    context.startActivity(
                        Intent("android.settings.APPLICATION_DETAILS_SETTINGS").apply {
                            data = Uri.parse("package:${context.packageName}")
                        },
                    )
                }
            }
        }

        /**
         * Suspends until a pointer event arrives in which no change has its d flag set. The
         * current event is checked first, and an empty change list ends the loop because any() is
         * then false.
         */
        @JvmStatic
        suspend fun dispatchFinalEvents(scope: t1.w_2) {
            var changes = scope.e.r.a as List<*>
            // Keep consuming final-pass events while any pointer is still down.
            while (changes.any { (it as t1.p_2).d }) {
                changes = (scope.a(t1.h_2.Final) as t1.g_2).a as List<*>
            }
        }

        @JvmStatic
        suspend fun runInContext(pointerScope: t1.x_2, block: Function2<*, *, *>) {
            // The caller's coroutine context is captured so the wrapper passed to F0 carries it
            // along with block.
            val context = coroutineContext
            pointerScope.F0(b0.e1_2(context, block, null))
        }

        /**
         * A null closeable is ignored. Without a cause, an exception from close propagates; with a
         * cause, a close failure is handed to r1.c_2.b together with that cause and is not
         * rethrown.
         */
        @JvmStatic
        fun closeQuietly(closeable: Closeable?, cause: Throwable?) {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close()
                } else {
                    try {
                        closeable.close()
                    } catch (closeError: Throwable) {
                        r1.c_2.b(cause, closeError)
                    }
                }
            }
        }

        @JvmStatic
        fun rectContains(rect: g1.d_2, x: Float, y: Float): Boolean {
            // All four edges are inclusive, with a and c bounding x and b and d bounding y. A
            // point exactly on c passes, while NaN fails every comparison and returns false.
            if ((x <= rect.c && x >= rect.a) && y <= rect.d && y >= rect.b) {
                return true
            }

            return false
        }

        /**
         * Calls convert on the target's a field, passing the source's a field, so value moves from
         * sourceUnit into targetUnit.
         */
        @JvmStatic
        fun convertTimeUnit(value: Long, sourceUnit: xb.c_2, targetUnit: xb.c_2): Long {
            return targetUnit.a.convert(value, sourceUnit.a)
        }

        /**
         * Instantiates the class through its declared no-argument constructor. The three caught
         * reflection failures become a RuntimeException naming the class; an exception thrown by
         * the constructor or a failed cast propagates unwrapped.
         */
        @JvmStatic
        fun createViewModel(modelClass: Class<*>): androidx.lifecycle.s0_2 {
            try {
                val instance = modelClass.getDeclaredConstructor().newInstance()
                return instance as androidx.lifecycle.s0_2
            } catch (error: NoSuchMethodException) {
                throw RuntimeException("Cannot create an instance of $modelClass", error)
            } catch (error: InstantiationException) {
                throw RuntimeException("Cannot create an instance of $modelClass", error)
            } catch (error: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of $modelClass", error)
            }
        }

        @JvmStatic
        fun cbrtApprox(value: Float): Float {
            // Bit-level initial guess refined by two Newton steps.
            var estimate = Float.fromBits(((value.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
            // Each line is one Newton step for x^3 = value. The step x - (x^3 - value)/(3x^2) is
            // rewritten as x - (x - value/x^2)/3, with 0.33333334f as the float nearest one third.
            estimate -= (estimate - value / (estimate * estimate)) * 0.33333334f
            return estimate - (estimate - value / (estimate * estimate)) * 0.33333334f
        }

        /**
         * Returns container.a() cast to Class; a result of any other type throws
         * ClassCastException.
         */
        @JvmStatic
        fun getJavaClass(container: kotlin.jvm.internal.e): Class<*> {
            val javaClass = container.a() as Class<*>
            return javaClass
        }

        /**
         * Maps a primitive class to its boxed counterpart, for example int to java.lang.Integer
         * and void to java.lang.Void. A non-primitive class, or an unlisted name, is returned as
         * is.
         */
        @JvmStatic
        fun getWrapperClass(kClass: ub.c_2): Class<*> {
            val javaClass = (kClass as kotlin.jvm.internal.d_2).a()
            if (javaClass.isPrimitive) {
                when (javaClass.name) {
                    "boolean" -> return Boolean::class.javaObjectType
                    "int" -> return Int::class.javaObjectType
                    "byte" -> return Byte::class.javaObjectType
                    "char" -> return Char::class.javaObjectType
                    "long" -> return Long::class.javaObjectType
                    "void" -> return Void::class.java
                    "float" -> return Float::class.javaObjectType
                    "short" -> return Short::class.javaObjectType
                    "double" -> return Double::class.javaObjectType
                    else -> {
                    }
                }
            }

            return javaClass
        }

        @JvmStatic
        fun isPunctuation(codePoint: Int): Boolean {
            // True only for the seven Character.getType category codes listed; a code point in any
            // other category returns false.
            val type = Character.getType(codePoint)
            return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
        }

        /**
         * Unlike lerpInt, fraction comes last here. The weighted form returns exactly start at 0
         * and exactly stop at 1; for example, start 2, stop 6 and fraction 0.25 give 0.25*6 +
         * 0.75*2 = 3.
         */
        @JvmStatic
        fun lerpFloat(start: Float, stop: Float, fraction: Float): Float {
            return fraction * stop + (1 - fraction) * start
        }
    }
}
