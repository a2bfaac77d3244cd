/*
 * Dispatches one two-argument call to one of seven behaviours chosen by mode. Each behaviour reads
 * the five captured fields with its own meaning. Three constructors fix the mode at 4, 2 or 6 and
 * place their arguments in the matching fields. The six-argument constructor accepts any mode and
 * is the only way to reach modes 0, 1, 3 and 5. In the composing modes p0 is cast to o0.p_2 and p1
 * to a number of flags, and callbacks are cached through the composer's M and i0 calls; mode 5
 * instead takes a date-time and a message.
 */
package app.ui2

import android.media.MediaPlayer
import app.common.ShowMessageTask
import app.ui.CategoryComposables
import app.ui.DateFormatHolder
import app.todo.ui.SettingsComposablesKt
import app.todo.ui.SettingsKeys
import app.todo.ui.TodoEditFields
import app.ui.settings.SettingsAction
import com.example.anpaandroid.data.calendar.SystemCalendarEvent
import com.example.anpaandroid.data.model.AttachmentItem
import com.example.anpaandroid.data.model.CategoryCatalog
import com.example.anpaandroid.data.model.CustomCategory
import com.example.anpaandroid.data.model.Todo
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/**
 * Shared content lambda for several screens; [mode] selects which composable
 * content or callback is run, and the captured values are read according to it.
 */
class ScreenContentLambda2 : Function2<Any?, Any?, Any?> {
    /**
     * Picks the branch in invoke: 0 to 5 each have their own branch, while 6 and any other value
     * run the calendar-event button branch.
     */
    val mode: Int
    /**
     * What target, extra, primaryState, secondaryState and handler hold depends on mode. Invoke
     * casts each one per branch, so a field of the wrong type for the mode fails with a
     * ClassCastException when that branch runs.
     */
    val target: Any?
    val extra: Any?
    val primaryState: Any?
    val secondaryState: Any?
    val handler: Any?

    constructor(
        catalog: CategoryCatalog?,
        category: CustomCategory?,
        firstState: o0.u0_2<*>?,
        secondState: o0.u0_2<*>?,
        thirdState: o0.u0_2<*>?
    ) {
        // Category picker setup: the catalog and the selected category go to target and extra, and
        // the three states go to primaryState, secondaryState and handler, which are the slots
        // mode 4 reads back.
        mode = 4
        target = catalog
        extra = category
        primaryState = firstState
        secondaryState = secondState
        handler = thirdState
    }

    /**
     * General form: stores each argument in the field of the same name under any mode, so the
     * caller must pass values whose types fit the branch that mode selects.
     */
    constructor(target: Any?, extra: Any?, handler: Any?, primaryState: Any?, secondaryState: Any?, mode: Int) {
        this.mode = mode
        this.target = target
        this.extra = extra
        this.handler = handler
        this.primaryState = primaryState
        this.secondaryState = secondaryState
    }

    /**
     * Time-range row setup for mode 2: the end state goes to extra and the end picker state to
     * handler rather than to the state fields, and branch 2 reads them from those slots.
     */
    constructor(
        formatter: DateTimeFormatter?,
        startState: o0.u0_2<*>?,
        startPickerState: o0.u0_2<*>?,
        endState: o0.u0_2<*>?,
        endPickerState: o0.u0_2<*>?
    ) {
        mode = 2
        target = formatter
        primaryState = startState
        secondaryState = startPickerState
        extra = endState
        handler = endPickerState
    }

    /**
     * Calendar-event setup for mode 6, which invoke handles in its else branch; the click callback
     * is kept in handler and the event in target.
     */
    constructor(
        onClick: Function1<*, *>?,
        event: SystemCalendarEvent?,
        scope: yb.f0_2?,
        state: o0.u0_2<*>?,
        snackbarState: l0.z5_2?
    ) {
        mode = 6
        handler = onClick
        target = event
        extra = scope
        primaryState = state
        secondaryState = snackbarState
    }

    /**
     * In the composing branches p0 must be an o0.p_2 and p1 a Number; in mode 5 p0 must be a
     * LocalDateTime and p1 a String, or the casts throw.
     */
    override operator fun invoke(p0: Any?, p1: Any?): Any? {
        // Marker compared by identity against composer.M() results; getting it back means nothing
        // was stored yet at that point, so a new callback is built.
        val emptyValue = o0.l_2.a
        when (mode) {
            // Attachment button: target is the AttachmentItem, extra a MediaPlayer and handler a
            // one-argument callback, and all of them plus both state fields go to EditorCallback.
            0 -> {
                val item = target as AttachmentItem?
                val composer = p0 as o0.p_2
                // Only the low two bits of p1 are tested. With p1 = 6 they are 2, so when D() also
                // returns true, R() runs and nothing is built; with p1 = 7 they are 3 and the
                // button is built.
                if (((p1 as Number).toInt() and 3) == 2 && composer.D()) {
                    composer.R()
                } else {
                    composer.Y(1197752047)
                    // The `or` operator, unlike `||`, makes all three calls run every time, so
                    // none is skipped after an earlier one returns true; the result is true if any
                    // of them returns true.
                    val changed = composer.f(item) or composer.h(extra as MediaPlayer?) or composer.f(handler as Function1<*, *>?)
                    val onPlay = handler as Function1<*, *>?
                    val firstState = primaryState as o0.u0_2<*>?
                    val mediaPlayer = extra as MediaPlayer?
                    val secondState = secondaryState as o0.u0_2<*>?
                    var remembered = composer.M()
                    // The stored callback is reused unless an input changed or nothing was stored
                    // yet; in those cases a fresh EditorCallback is handed to i0 and used in its
                    // place.
                    if (changed || remembered === emptyValue) {
                        val callback = EditorCallback(item, onPlay, firstState, mediaPlayer, secondState)
                        composer.i0(callback)
                        remembered = callback
                    }
                    val onClick = remembered as Function0<*>
                    composer.q(false)
                    // The cached callback becomes this button's click action, and
                    // AttachmentItemSingletons.buttonContent supplies its content.
                    l0.z2_2.m(onClick, null, false, null, null, null, AttachmentItemSingletons.buttonContent, composer, 805306368, 510)
                }
            }
            1 -> {
                val todos = target as List<*>?
                val composer = p0 as o0.p_2
                if (((p1 as Number).toInt() and 3) == 2 && composer.D()) {
                    composer.R()
                } else {
                    val listModifier = androidx.compose.foundation.layout.c_2.h(
                        androidx.compose.foundation.layout.c_2.d(a1.o_2.a, 1.0f), 0.0f, 400, 1
                    )
                    val arrangement = t.j_2.g(8)
                    composer.Y(-327282078)
                    // The cached ListSectionContent is rebuilt whenever the list or either
                    // formatter reports a change; the two state fields are not compared.
                    val changed = composer.h(todos) or composer.h(extra as DateTimeFormatter?) or composer.h(handler as DateTimeFormatter?)
                    val firstState = primaryState as o0.u0_2<*>?
                    val secondState = secondaryState as o0.u0_2<*>?
                    val formatter = extra as DateTimeFormatter?
                    val otherFormatter = handler as DateTimeFormatter?
                    var remembered = composer.M()
                    if (changed || remembered === emptyValue) {
                        val sectionContent = ListSectionContent(todos, firstState, secondState, formatter, otherFormatter, 0)
                        composer.i0(sectionContent)
                        remembered = sectionContent
                    }
                    val content = remembered as Function1<*, *>
                    composer.q(false)
                    // The cached content is passed to j0.g_2.i together with listModifier and
                    // arrangement.
                    j0.g_2.i(listModifier, null, null, arrangement, null, null, false, content, composer, 24582, 238)
                }
            }
            // Start–end time row: the formatter is in target, the start state and its picker state
            // are in primaryState and secondaryState, and the end state and its picker state are
            // in extra and handler.
            2 -> {
                val composer = p0 as o0.p_2
                if (((p1 as Number).toInt() and 3) == 2 && composer.D()) {
                    composer.R()
                } else {
                    val verticalAlignment = a1.b_2.k
                    val formatter = target as DateTimeFormatter?
                    val startState: o0.g2_2<*> = primaryState as o0.u0_2<*>
                    val startPickerState = secondaryState as o0.u0_2<*>?
                    val endState: o0.g2_2<*> = extra as o0.u0_2<*>
                    val endPickerState = handler as o0.u0_2<*>?
                    val rowPolicy = t.j1_2.b(t.j_2.a, verticalAlignment, composer, 48)
                    // Emits the row node and applies its policy, locals and modifier.
                    val keyHash = composer.P
                    val localMap = composer.m()
                    val nodeModifier = a1.a_2.c(a1.o_2.a, composer)
                    val nodeFactory = z1.j_2.b
                    composer.c0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    o0.d_2.W(rowPolicy, composer, z1.j_2.f)
                    o0.d_2.W(localMap, composer, z1.j_2.e)
                    val setKeyHash = z1.j_2.g
                    // h4.a_2.q runs when composer.O is true or when M() returns something other
                    // than keyHash; otherwise nothing is written for the key.
                    if (composer.O || composer.M() != keyHash) {
                        h4.a_2.q(keyHash, composer, keyHash, setKeyHash)
                    }
                    o0.d_2.W(nodeModifier, composer, z1.j_2.d)
                    val referenceTime = TaskComposables.defaultTime
                    // A null start time shows the placeholder "--:--"; any other time is formatted
                    // with the formatter taken from target.
                    val startText = (startState.value as LocalTime?)?.format(formatter) ?: "--:--"
                    composer.Y(-858493018)
                    var rememberedStart = composer.M()
                    // No input is compared here, so the callback is built only when nothing is
                    // stored yet, and the picker state captured on that first pass stays in it
                    // afterwards.
                    if (rememberedStart === emptyValue) {
                        // ActionButtonHolderTime gets kind 0 with the start picker state here, and
                        // kind 1 with the end picker state for the second chip.
                        rememberedStart = ActionButtonHolderTime(0, startPickerState)
                        composer.i0(rememberedStart)
                    }
                    val onStartClick = rememberedStart as Function0<*>
                    composer.q(false)
                    TaskComposables.TimeChip(startText, onStartClick, false, composer, 48, 4)
                    // Separator text between the two chips; its style is read from the object that
                    // composer.k returns for l0.n1_2.a.
                    l0.o7_2.b("  –  ", null, (composer.k(l0.n1_2.a) as l0.l1_2).s, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066)
                    // Same placeholder rule as the start time: null gives "--:--".
                    val endText = (endState.value as LocalTime?)?.format(formatter) ?: "--:--"
                    composer.Y(-858479964)
                    var rememberedEnd = composer.M()
                    if (rememberedEnd === emptyValue) {
                        rememberedEnd = ActionButtonHolderTime(1, endPickerState)
                        composer.i0(rememberedEnd)
                    }
                    val onEndClick = rememberedEnd as Function0<*>
                    composer.q(false)
                    TaskComposables.TimeChip(endText, onEndClick, false, composer, 48, 4)
                    // This q(true) follows the c0() call that opened the row, and comes after both
                    // chips and the separator.
                    composer.q(true)
                }
            }
            // Settings list of four rows separated by dividers: target, handler, primaryState and
            // secondaryState are the four click actions, and extra is the calendar row's subtitle.
            3 -> {
                val composer = p0 as o0.p_2
                if (((p1 as Number).toInt() and 3) == 2 && composer.D()) {
                    composer.R()
                } else {
                    // Builds and caches the Outlined.Psychology icon on first use.
                    var psychologyIcon: n1.f_2? = a.a_2.o
                    // The built icon is written back to a.a_2.o, so later passes skip the path
                    // building and reuse the same object.
                    if (psychologyIcon == null) {
                        val builder = n1.e("Outlined.Psychology", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val defaultFillType = n1.h0.a
                        val black = h1.w_2.b
                        val gearFill = h1.v0_2(black)
                        // First of two paths. Each path is added to the builder with its own fill
                        // through n1.e.a, and builder.b() is called only after both are added.
                        val gear = n.m1_2()
                        gear.h(15.82f, 7.22f)
                        gear.g(-1.0f, 0.4f)
                        gear.c(-0.21f, -0.16f, -0.43f, -0.29f, -0.67f, -0.39f)
                        gear.f(14.0f, 6.17f)
                        gear.b(13.98f, 6.07f, 13.9f, 6.0f, 13.8f, 6.0f)
                        gear.e(-1.6f)
                        gear.c(-0.1f, 0.0f, -0.18f, 0.07f, -0.19f, 0.17f)
                        gear.g(-0.15f, 1.06f)
                        gear.c(-0.24f, 0.1f, -0.47f, 0.23f, -0.67f, 0.39f)
                        gear.g(-1.0f, -0.4f)
                        gear.c(-0.09f, -0.03f, -0.2f, 0.0f, -0.24f, 0.09f)
                        gear.g(-0.8f, 1.38f)
                        gear.c(-0.05f, 0.09f, -0.03f, 0.2f, 0.05f, 0.26f)
                        gear.g(0.85f, 0.66f)
                        gear.b(10.02f, 9.73f, 10.0f, 9.87f, 10.0f, 10.0f)
                        gear.c(0.0f, 0.13f, 0.01f, 0.26f, 0.03f, 0.39f)
                        gear.g(-0.84f, 0.66f)
                        gear.c(-0.08f, 0.06f, -0.1f, 0.17f, -0.05f, 0.25f)
                        gear.g(0.8f, 1.39f)
                        gear.c(0.05f, 0.09f, 0.15f, 0.12f, 0.25f, 0.09f)
                        gear.g(0.99f, -0.4f)
                        gear.c(0.21f, 0.16f, 0.43f, 0.29f, 0.68f, 0.39f)
                        gear.f(12.0f, 13.83f)
                        gear.c(0.02f, 0.1f, 0.1f, 0.17f, 0.2f, 0.17f)
                        gear.e(1.6f)
                        gear.c(0.1f, 0.0f, 0.18f, -0.07f, 0.2f, -0.17f)
                        gear.g(0.15f, -1.06f)
                        gear.c(0.24f, -0.1f, 0.47f, -0.23f, 0.67f, -0.39f)
                        gear.g(0.99f, 0.4f)
                        gear.c(0.09f, 0.04f, 0.2f, 0.0f, 0.24f, -0.09f)
                        gear.g(0.8f, -1.39f)
                        gear.c(0.05f, -0.09f, 0.03f, -0.19f, -0.05f, -0.25f)
                        gear.g(-0.83f, -0.66f)
                        gear.b(15.99f, 10.26f, 16.0f, 10.13f, 16.0f, 10.0f)
                        gear.c(0.0f, -0.14f, -0.01f, -0.27f, -0.03f, -0.39f)
                        gear.g(0.85f, -0.66f)
                        gear.c(0.08f, -0.06f, 0.1f, -0.17f, 0.05f, -0.26f)
                        gear.g(-0.8f, -1.38f)
                        gear.b(16.02f, 7.22f, 15.91f, 7.19f, 15.82f, 7.22f)
                        gear.a()
                        gear.h(13.0f, 11.43f)
                        gear.c(-0.79f, 0.0f, -1.43f, -0.64f, -1.43f, -1.43f)
                        gear.j(12.21f, 8.57f, 13.0f, 8.57f)
                        gear.k(1.43f, 0.64f, 1.43f, 1.43f)
                        gear.j(13.79f, 11.43f, 13.0f, 11.43f)
                        gear.a()
                        n1.e.a(builder, gear.a, gearFill)
                        val headFill = h1.v0_2(black)
                        val head = s6.j_2.j(19.94f, 9.06f)
                        head.c(-0.43f, -3.27f, -3.23f, -5.86f, -6.53f, -6.05f)
                        head.b(13.27f, 3.0f, 13.14f, 3.0f, 13.0f, 3.0f)
                        head.b(9.47f, 3.0f, 6.57f, 5.61f, 6.08f, 9.0f)
                        head.g(-1.93f, 3.48f)
                        head.b(3.74f, 13.14f, 4.22f, 14.0f, 5.0f, 14.0f)
                        head.e(1.0f)
                        head.m(2.0f)
                        head.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        head.e(1.0f)
                        head.m(3.0f)
                        head.e(7.0f)
                        head.m(-4.68f)
                        head.b(18.62f, 15.07f, 20.35f, 12.24f, 19.94f, 9.06f)
                        s6.j_2.n(head, 14.89f, 14.63f, 14.0f, 15.05f)
                        head.l(19.0f)
                        head.e(-3.0f)
                        head.m(-3.0f)
                        head.d(8.0f)
                        head.m(-4.0f)
                        head.d(6.7f)
                        head.g(1.33f, -2.33f)
                        head.b(8.21f, 7.06f, 10.35f, 5.0f, 13.0f, 5.0f)
                        head.c(2.76f, 0.0f, 5.0f, 2.24f, 5.0f, 5.0f)
                        head.b(18.0f, 12.09f, 16.71f, 13.88f, 14.89f, 14.63f)
                        head.a()
                        n1.e.a(builder, head.a, headFill)
                        psychologyIcon = builder.b()
                        a.a_2.o = psychologyIcon
                    }
                    // The first row uses target as its click action, with its color from the fixed
                    // value passed to h1.o0_2.d.
                    val onClickMemory = target as Function0<*>?
                    SettingsComposablesKt.SettingsItemRow(psychologyIcon, "AI 记忆", "推断习惯、身份信息，提升 AI 解析", h1.o0_2.d(4294939904L), onClickMemory, composer, 3504)
                    SettingsComposablesKt.SectionDivider(0, composer)
                    val calendarIcon = CategoryComposables.calendarIcon()
                    val calendarColor = c7.a_2.c
                    // The calendar row takes its subtitle from extra, so the caller supplies that
                    // text; the other rows use fixed subtitles.
                    val onClickCalendar = handler as Function0<*>?
                    SettingsComposablesKt.SettingsItemRow(calendarIcon, "系统日历同步", extra as String?, calendarColor, onClickCalendar, composer, 48)
                    SettingsComposablesKt.SectionDivider(0, composer)
                    val onClickPermission = primaryState as Function0<*>?
                    SettingsComposablesKt.SettingsItemRow(CategoryComposables.permissionIcon(), "权限管理", "查看并按需开启功能权限", c7.a_2.a, onClickPermission, composer, 432)
                    SettingsComposablesKt.SectionDivider(0, composer)
                    // Builds and caches the Outlined.Storage icon on first use.
                    var storageIcon: n1.f_2? = j9.b_2.n
                    // Same one-time build as the first icon, cached in j9.b_2.n instead.
                    if (storageIcon == null) {
                        val builder = n1.e("Outlined.Storage", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val defaultFillType = n1.h0.a
                        val fill = h1.v0_2(h1.w_2.b)
                        val path = n.m1_2()
                        path.h(2.0f, 20.0f)
                        path.e(20.0f)
                        path.m(-4.0f)
                        s6.j_2.m(path, 2.0f, 16.0f, 4.0f)
                        s6.j_2.r(path, 4.0f, 17.0f, 2.0f, 2.0f)
                        s6.j_2.m(path, 4.0f, 19.0f, -2.0f)
                        path.h(2.0f, 4.0f)
                        path.m(4.0f)
                        path.e(20.0f)
                        path.f(22.0f, 4.0f)
                        path.f(2.0f, 4.0f)
                        path.a()
                        path.h(6.0f, 7.0f)
                        path.f(4.0f, 7.0f)
                        path.f(4.0f, 5.0f)
                        path.e(2.0f)
                        path.m(2.0f)
                        path.a()
                        s6.j_2.r(path, 2.0f, 14.0f, 20.0f, -4.0f)
                        s6.j_2.m(path, 2.0f, 10.0f, 4.0f)
                        s6.j_2.r(path, 4.0f, 11.0f, 2.0f, 2.0f)
                        s6.j_2.m(path, 4.0f, 13.0f, -2.0f)
                        n1.e.a(builder, path.a, fill)
                        storageIcon = builder.b()
                        j9.b_2.n = storageIcon
                    }
                    // The last row uses secondaryState as its click action and has no divider
                    // after it.
                    val onClickData = secondaryState as Function0<*>?
                    SettingsComposablesKt.SettingsItemRow(storageIcon, "数据管理", "导入/导出数据备份", h1.o0_2.d(4278221567L), onClickData, composer, 3504)
                }
            }
            // Category picker: a no-category row followed by one row per visible category, where
            // each row's action receives the three captured states.
            4 -> {
                val composer = p0 as o0.p_2
                val changedFlags = (p1 as Number).toInt()
                val selectedCategory = extra as CustomCategory?
                if ((changedFlags and 3) == 2 && composer.D()) {
                    composer.R()
                } else {
                    // Target must be a non-null CategoryCatalog or the cast throws;
                    // visibleIncluding gets the selected id, or null when nothing is selected.
                    val visible: List<CustomCategory> = (target as CategoryCatalog).visibleIncluding(selectedCategory?.id)
                    val modifier = j0.h_2.J(a1.o_2.a, j0.h_2.A(composer))
                    val firstState = primaryState as o0.u0_2<*>?
                    val secondState = secondaryState as o0.u0_2<*>?
                    val thirdState = handler as o0.u0_2<*>?
                    val columnPolicy = t.r_2.a(t.j_2.c, a1.b_2.m, composer, 0)
                    // Emits the column node and applies its policy, locals and modifier.
                    val keyHash = composer.P
                    val localMap = composer.m()
                    val nodeModifier = a1.a_2.c(modifier, composer)
                    val nodeFactory = z1.j_2.b
                    composer.c0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    o0.d_2.W(columnPolicy, composer, z1.j_2.f)
                    o0.d_2.W(localMap, composer, z1.j_2.e)
                    val setKeyHash = z1.j_2.g
                    if (composer.O || composer.M() != keyHash) {
                        h4.a_2.q(keyHash, composer, keyHash, setKeyHash)
                    }
                    o0.d_2.W(nodeModifier, composer, z1.j_2.d)
                    val noCategoryIcon = CategoryComposables.defaultIcon()
                    val noCategoryColor = CategoryUi.defaultColor
                    // The no-category row counts as selected exactly when no category is selected.
                    val noneSelected = selectedCategory == null
                    composer.Y(2002182605)
                    var rememberedReset = composer.M()
                    // The reset action is built only once, because no input is compared; it takes
                    // the three states and 2 as its last argument.
                    if (rememberedReset === emptyValue) {
                        rememberedReset = RepeatResetAction(firstState, secondState, thirdState, 2)
                        composer.i0(rememberedReset)
                    }
                    val onNoCategory = rememberedReset as Function0<*>
                    composer.q(false)
                    TodoEditFields.SettingItemRow(24582, noCategoryColor, "无分类", noCategoryIcon, composer, onNoCategory, noneSelected)
                    composer.Y(2002190572)
                    // An empty visible list leaves only the no-category row.
                    for (category in visible) {
                        val name = category.name
                        val iconVector = CategoryUi.categoryIcon(category.icon)
                        val tintColor = CategoryUi.categoryColor(category)
                        // Selection is matched by id, not by object, so a different instance with
                        // the same id still counts as selected.
                        val selected = selectedCategory != null && selectedCategory.id == category.id
                        composer.Y(1509719713)
                        // Only the category is compared, so a cached action keeps the states it
                        // was built with for as long as the category reports no change.
                        val changed = composer.f(category)
                        var rememberedSelect = composer.M()
                        if (changed || rememberedSelect === emptyValue) {
                            // SettingsAction gets the category, the three states and 13 as its
                            // last argument.
                            rememberedSelect = SettingsAction(category, firstState, secondState, thirdState, 13)
                            composer.i0(rememberedSelect)
                        }
                        val onCategorySelected = rememberedSelect as Function0<*>
                        composer.q(false)
                        TodoEditFields.SettingItemRow(0, tintColor, name, iconVector, composer, onCategorySelected, selected)
                    }
                    // This q(false) follows the Y call made before the loop, and the q(true) after
                    // it follows the c0() that opened the column.
                    composer.q(false)
                    composer.q(true)
                }
            }
            // Mode 5 does not compose: p0 is the trigger time and p1 the message text.
            5 -> {
                val triggerTime = p0 as LocalDateTime
                val message = p1 as String
                val pendingState = primaryState as o0.u0_2<Any?>
                val formatter = DateFormatHolder.formatter
                // The pending state is cleared first, so it is already null while the target
                // callback runs and when the message task is passed on.
                pendingState.value = null
                (target as Function2<Any?, Any?, *>).invoke(extra as Todo?, triggerTime)
                // A ShowMessageTask carrying secondaryState and the message, with null and 28 as
                // its other arguments, goes to yb.g0.v together with handler. This runs only after
                // the target callback returns, so if that callback throws, no task is created.
                yb.g0.v(handler as yb.f0_2?, null, ShowMessageTask(secondaryState as l0.z5_2?, message, null, 28), 3)
            }
            else -> {
                // Calendar-event button, reached for mode 6 and for any mode not matched above:
                // handler is the import callback and extra is the value passed as the scope.
                val event = target as SystemCalendarEvent?
                val composer = p0 as o0.p_2
                if (((p1 as Number).toInt() and 3) == 2 && composer.D()) {
                    composer.R()
                } else {
                    composer.Y(-163026342)
                    // The cache is rebuilt when the callback, the event or the scope reports a
                    // change; the two state fields are not compared.
                    val changed = composer.f(handler as Function1<*, *>?) or composer.h(event) or composer.h(extra as yb.f0_2?)
                    val onImport = handler as Function1<*, *>?
                    val scope = extra as yb.f0_2?
                    val firstState = primaryState as o0.u0_2<*>?
                    val snackbarState = secondaryState as l0.z5_2?
                    var remembered = composer.M()
                    if (changed || remembered === emptyValue) {
                        // This EditorCallback takes the callback, the event, the scope and both
                        // states, which is a different argument set from the one used in mode 0.
                        remembered = EditorCallback(onImport, event, scope, firstState, snackbarState)
                        composer.i0(remembered)
                    }
                    val onClick = remembered as Function0<*>
                    composer.q(false)
                    // SettingsKeys.eventButtonContent supplies the content of this button.
                    l0.z2_2.m(onClick, null, false, null, null, null, SettingsKeys.eventButtonContent, composer, 805306368, 510)
                }
            }
        }
        // Every branch runs only for its effects, so the result is Unit in all modes.
        return Unit
    }
}
