package app.ui.settings

import androidx.compose.foundation.layout.HorizontalAlignElement
import backup.BackupResultLambda
import com.example.anpaandroid.data.ai.AITaskParseResult
import com.example.anpaandroid.data.backup.BackupResult
import com.example.anpaandroid.data.model.Todo
import com.example.anpaandroid.data.user.ProFeature
import components.BackupSection
import components.ProSheetAction
import components.ProSheetLambdas
import components.ProcessingState
import components.DialogState
import components.RestoreSection
import l0.o7_2
import l0.p2_2
import l0.z2_2
import l0.z5_2
import todo.ItemMenuLambdas
import todo.MenuItemAction
import app.todo.ui.ScheduleShortcutAction
import app.todo.ui.TodoComponents
import todo.TodoHeaders
import app.todo.ui.TodoPostponeAction
import app.todo.actions.HomeViewModel
import widgets.AppContent
import widgets.PageGridAdapter4
import widgets.ProBenefits

/**
 * Shared body of several composable lambdas; [kind] selects which one runs.
 */
class DefaultDispatchers(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Builds a kind 7 instance, the weekday grid. The list goes into second and the two callbacks
     * into first and third, which is the order the kind 7 branch reads them back in.
     */
    constructor(secondList: List<*>, first: Function1<*, *>, third: Function1<*, *>) : this(
        first = first,
        second = secondList,
        third = third,
        kind = 7,
    )

    /**
     * p1 and p2 are always cast. p3 must be a Number, and its Int value drives the skip checks.
     * Every branch pairs each composer.Y(...) with a later composer.q(false) and each
     * composer.c0() with a later composer.q(true) on the same path, so keep each opener and its
     * closer together when editing a branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Shared starting modifier value. Most branches chain their size and padding calls from
        // it, so it is read once here.
        val baseModifier = a1.o_2.a
        // Compared by identity (===) with whatever composer.M() returns. A match means no handler
        // object exists yet, so the branch has to build one.
        val emptyValue = o0.l_2.a
        // The Int value of p3. Example: p3 = 16 gives 16 and 0x11 = 16, which passes the skip
        // test. p3 = 17 gives 17, which fails it.
        val fourthArg = (p3 as Number).toInt()
        when (kind) {
            0 -> {
                // The cast result is unused. The line only checks p1's type and throws
                // ClassCastException if it is wrong.
                p1 as u.c_2
                val composer = p2 as o0.p_2
                val coroutineScope = this.second as dc.e
                val onSelect = this.first as Function1<*, *>
                // The skip path is taken only when bit 0x10 is set, bit 0x01 is clear and
                // composer.D() returns true. The D() call is evaluated only if the mask test
                // passes.
                if ((fourthArg and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    composer.Y(-1024485004)
                    // Boolean or does not short-circuit, so both composer checks run on every pass
                    // in a fixed order. The result feeds the rebuild decision below.
                    val invalid = composer.f(onSelect) or composer.h(coroutineScope)
                    // sheetState is captured by the new action but does not feed the invalid flag.
                    // A different third value alone therefore does not cause a rebuild.
                    val sheetState = this.third as z5_2
                    var action = composer.M()
                    // A new SheetItemAction is built on the first pass, when composer.M() gives
                    // the emptyValue sentinel, or whenever onSelect or coroutineScope is flagged.
                    // In every other case the object from composer.M() is used.
                    if (invalid || action === emptyValue) {
                        action = SheetItemAction(onSelect, coroutineScope, sheetState, 0)
                        composer.i0(action)
                    }
                    val onClick = action as Function0<*>
                    composer.q(false)
                    // Renders the button with the cached click handler and a fixed label lambda.
                    // The literal numbers are passed through as given.
                    z2_2.m(
                        onClick,
                        androidx.compose.foundation.layout.a_2.n(baseModifier, 12f, 0.0f, 2),
                        false,
                        null,
                        null,
                        null,
                        SettingsLambdas.itemButtonLabel,
                        composer,
                        805306416,
                        508,
                    )
                }
            }

            1 -> {
                // Branch 1 builds the settings page column. p1 carries the padding values applied
                // before the spacing modifier.
                val paddingValues = p1 as t.c1_2
                val composer = p2 as o0.p_2
                // The padding's bit is filled in only when p3 has neither bit 2 nor bit 4 set.
                // Example: p3 = 16 becomes 16 or 2 = 18 if composer.f(paddingValues) is false, and
                // 16 or 4 = 20 if it is true.
                val contentPadding = if ((fourthArg and 6) == 0) {
                    fourthArg or if (composer.f(paddingValues)) 4 else 2
                } else fourthArg
                // Continuing the example, 18 and 0x13 = 18 allows the skip when composer.D() is
                // true. 20 and 0x13 = 16 always renders the column.
                if ((contentPadding and 0x13) == 18 && composer.D()) {
                    composer.R()
                } else {
                    val scrollModifier = j0.h_2.J(
                        androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.c, paddingValues),
                        j0.h_2.A(composer),
                    )
                    val spacing = 16f
                    val columnModifier = androidx.compose.foundation.layout.a_2.l(scrollModifier, spacing)
                    val arrangement = t.j_2.g(spacing)
                    // The three stored values are cast here, before the layout node is opened. A
                    // wrong type fails before anything is emitted.
                    val viewModel = this.first as HomeViewModel
                    val backupLauncher = this.second as d.h_2
                    val restoreLauncher = this.third as d.h_2
                    val measurePolicy = t.r_2.a(arrangement, a1.b_2.m, composer, 6)
                    val keyHash = composer.P
                    val localMap = composer.m()
                    val materialized = a1.a_2.c(columnModifier, composer)
                    val nodeFactory = z1.j_2.b
                    // Opens the column node. Which of composer.l(nodeFactory) and composer.l0()
                    // runs depends on composer.O. The measure policy, locals and modifier then go
                    // through o0.d_2.W in a fixed order before any child is emitted.
                    composer.c0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    o0.d_2.W(measurePolicy, composer, z1.j_2.f)
                    o0.d_2.W(localMap, composer, z1.j_2.e)
                    val setKeyHash = z1.j_2.g
                    // The key hash is applied when composer.O is true or composer.M() differs from
                    // keyHash. It is skipped only when O is false and the two values are equal.
                    if (composer.O || composer.M() != keyHash) {
                        h4.a_2.q(keyHash, composer, keyHash, setKeyHash)
                    }
                    o0.d_2.W(materialized, composer, z1.j_2.d)
                    // Both section composables receive null and 0 and take no stored state from
                    // this instance.
                    BackupSection.show(null, composer, 0)
                    RestoreSection.show(null, composer, 0)
                    val fullWidth = androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f)
                    val cardShape = a0.e.a(spacing)
                    val colorSchemeLocal = l0.n1_2.a
                    val cardColors = z2_2.n(h1.w_2.c(0.5f, (composer.k(colorSchemeLocal) as l0.l1_2).r), composer, 0)
                    val noElevation = 0f
                    // First card. Its content is a LauncherCardContent built from backupLauncher
                    // with index 0. The card colors come from the color scheme local, read each
                    // time through composer.k.
                    z2_2.c(
                        fullWidth,
                        cardShape,
                        cardColors,
                        z2_2.o(noElevation, 62),
                        null,
                        w0.b_2.c(-375548589, LauncherCardContent(backupLauncher, 0), composer),
                        composer,
                        196614,
                        16,
                    )
                    // Second card, built the same way as the first but with restoreLauncher and
                    // index 1. Its modifier, shape and colors are rebuilt inline and not shared
                    // with the first card.
                    z2_2.c(
                        androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f),
                        a0.e.a(spacing),
                        z2_2.n(h1.w_2.c(0.5f, (composer.k(colorSchemeLocal) as l0.l1_2).r), composer, 0),
                        z2_2.o(noElevation, 62),
                        null,
                        w0.b_2.c(-1023451126, LauncherCardContent(restoreLauncher, 1), composer),
                        composer,
                        196614,
                        16,
                    )
                    // The current backup result is read from the view model's backupResult through
                    // o0.d_2.w. A null value means no result card is shown.
                    val backupResult = o0.d_2.w(viewModel.backupResult, composer).value as BackupResult?
                    composer.Y(1560451131)

                    // The surrounding composer.Y(1560451131) and composer.q(false) run whether or
                    // not backupResult is null, so that pair is present on both paths.
                    if (backupResult != null) {
                        // The success flag picks between two fixed color constants, each given a
                        // 0.1f factor. The BackupResultLambda content also receives the view
                        // model.
                        val backgroundColor = if (backupResult.success) {
                            h1.w_2.c(0.1f, h1.o0_2.d(4281648985L))
                        } else {
                            h1.w_2.c(0.1f, h1.o0_2.d(4294916912L))
                        }
                        z2_2.c(
                            androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f),
                            a0.e.a(12f),
                            z2_2.n(backgroundColor, composer, 0),
                            z2_2.o(noElevation, 62),
                            null,
                            w0.b_2.c(286791263, BackupResultLambda(1, backupResult, viewModel), composer),
                            composer,
                            196614,
                            16,
                        )
                    }

                    // Closes the group opened before the null check, after the optional result
                    // card.
                    composer.q(false)
                    val fontSize = j0.h_2.n(12)
                    val textColor = h1.w_2.c(0.4f, (composer.k(colorSchemeLocal) as l0.l1_2).q)
                    val centerHorizontally = a1.b_2.n
                    // Fixed footer text, given 12 as its size and a 0.4f-scaled color from the
                    // same scheme.
                    o7_2.b(
                        "备份文件与 iOS 版 Anpa 兼容，支持跨平台数据迁移。",
                        androidx.compose.foundation.layout.a_2.p(
                            HorizontalAlignElement(centerHorizontally), 0.0f, 8f, 0.0f, spacing, 5,
                        ),
                        textColor,
                        fontSize,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        3078,
                        0,
                        131056,
                    )
                    // Closes the column node opened by composer.c0() in this branch.
                    composer.q(true)
                }
            }

            // Branch 2 shows a dialog. Its dismiss handler is an ActionLambda built from first and
            // second.
            2 -> {
                p1 as m.q_2
                val composer = p2 as o0.p_2
                composer.Y(-1127241409)
                val dialogState = this.first as DialogState
                val stateChanged = composer.f(dialogState)
                val onDismiss = this.second as Function0<*>
                // invalid is flagged by either dialogState or onDismiss changing. this.third is
                // not checked here and goes straight into the content lambda.
                val invalid = stateChanged or composer.f(onDismiss)
                var dismissAction = composer.M()
                if (invalid || dismissAction === emptyValue) {
                    // ActionLambda index 9 captures both the dialog state and onDismiss. It is
                    // passed as the dismiss-request handler.
                    dismissAction = ActionLambda(9, dialogState, onDismiss)
                    composer.i0(dismissAction)
                }
                val onDismissRequest = dismissAction as Function0<*>
                composer.q(false)
                // A dialog in the processing state cannot be dismissed.
                val dismissible = dialogState !is ProcessingState
                // dismissible goes into the first two parameters of x2.q_2, so a ProcessingState
                // sets both to false. The content lambda receives the state, onDismiss and the
                // third callback with index 4.
                j0.c_2.h(
                    onDismissRequest,
                    x2.q_2(dismissible, dismissible, false),
                    w0.b_2.c(-248745747, ContentLambda(dialogState, onDismiss, this.third as Function0<*>, 4), composer),
                    composer,
                    384,
                )
            }

            // Branch 3 builds the pro-feature sheet: a column holding a handle bar, a glowing
            // badge, title, description, a badge label, the benefit list and two buttons.
            3 -> {
                p1 as t.u_2
                val composer = p2 as o0.p_2
                // Same skip rule as branch 0: bit 0x10 set, 0x01 clear and composer.D() true.
                if ((fourthArg and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    val fullWidth = androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f)
                    val sheetPadding = 24f
                    val clipped = m5.e0_2.p(fullWidth, a0.e.b(sheetPadding, sheetPadding))
                    // Two fixed color constants fill the sheet background. The shape is created
                    // with 24f twice, the same value also used as padding.
                    val sheetColors = listOf(
                        h1.w_2(h1.o0_2.d(4279900718L)),
                        h1.w_2(h1.o0_2.d(4279176995L)),
                    )
                    val sheetModifier = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.a_2.a(clipped, fa.e.r(sheetColors), null, 6),
                        sheetPadding,
                    )
                    val centerHorizontally = a1.b_2.n
                    val feature = this.first as ProFeature
                    val onDismiss = this.second as Function0<*>
                    val onUpgrade = this.third as Function0<*>
                    // Measure policy for the outer column. It uses horizontal centering, and the
                    // setter constants declared below are reused by both nested boxes.
                    val columnPolicy = t.r_2.a(t.j_2.c, centerHorizontally, composer, 48)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.m()
                    val columnModifier = a1.a_2.c(sheetModifier, composer)
                    val nodeFactory = z1.j_2.b
                    // Opens the outer column node. It stays open until the last composer.q(true)
                    // in this branch, after the dismiss button and final spacer.
                    composer.c0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    val setMeasurePolicy = z1.j_2.f
                    o0.d_2.W(columnPolicy, composer, setMeasurePolicy)
                    val setLocals = z1.j_2.e
                    o0.d_2.W(columnLocals, composer, setLocals)
                    val setKeyHash = z1.j_2.g
                    if (composer.O || composer.M() != columnKeyHash) {
                        h4.a_2.q(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = z1.j_2.d
                    o0.d_2.W(columnModifier, composer, setModifier)
                    val handleModifier = m5.e0_2.p(
                        androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.p(baseModifier, 40f), 4f),
                        a0.e.a(2f),
                    )
                    val contentColor = h1.w_2.d
                    t.o_2.a(androidx.compose.foundation.a_2.b(handleModifier, h1.w_2.c(0.3f, contentColor), h1.o0_2.a_3), composer, 0)
                    t.c_2.b(androidx.compose.foundation.layout.c_2.f(baseModifier, sheetPadding), composer)

                    // A box nested inside the column holds the glow and the badge.
                    val center = a1.b_2.e
                    val boxPolicy = t.o_2.e(center, false)
                    val boxKeyHash = composer.P
                    val boxLocals = composer.m()
                    val boxModifier = a1.a_2.c(baseModifier, composer)
                    // Opens the glow box node, using the same node factory and setters as the
                    // column.
                    composer.c0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    o0.d_2.W(boxPolicy, composer, setMeasurePolicy)
                    o0.d_2.W(boxLocals, composer, setLocals)
                    if (composer.O || composer.M() != boxKeyHash) {
                        h4.a_2.q(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    o0.d_2.W(boxModifier, composer, setModifier)
                    val glowModifier = androidx.compose.foundation.layout.c_2.l(baseModifier, 80f)
                    val circle = a0.e.a
                    val clippedGlow = m5.e0_2.p(glowModifier, circle)
                    val glowColors = listOf(
                        h1.w_2(h1.w_2.c(0.3f, h1.o0_2.d(4294956800L))),
                        h1.w_2(h1.w_2.c(0.05f, h1.o0_2.d(4294956800L))),
                        h1.w_2(h1.w_2.g),
                    )
                    // The glow is drawn from three color stops built from a fixed color constant
                    // at 0.3f and 0.05f, followed by h1.w_2.g.
                    t.o_2.a(androidx.compose.foundation.a_2.a(clippedGlow, h1.n0_2(glowColors), null, 6), composer, 0)
                    val badgeModifier = m5.e0_2.p(androidx.compose.foundation.layout.c_2.l(baseModifier, 56f), circle)
                    val badgeColors = listOf(
                        h1.w_2(h1.o0_2.d(4294956800L)),
                        h1.w_2(h1.o0_2.d(4294942720L)),
                    )
                    val badgeBackground = androidx.compose.foundation.a_2.a(
                        badgeModifier,
                        h1.g0(badgeColors, 0L, 9187343241974906880L),
                        null,
                        6,
                    )
                    val badgePolicy = t.o_2.e(center, false)
                    val badgeKeyHash = composer.P
                    val badgeLocals = composer.m()
                    val badgeMaterialized = a1.a_2.c(badgeBackground, composer)
                    // Opens the badge node inside the glow box. The icon below is its only child.
                    composer.c0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    o0.d_2.W(badgePolicy, composer, setMeasurePolicy)
                    o0.d_2.W(badgeLocals, composer, setLocals)
                    if (composer.O || composer.M() != badgeKeyHash) {
                        h4.a_2.q(badgeKeyHash, composer, badgeKeyHash, setKeyHash)
                    }
                    o0.d_2.W(badgeMaterialized, composer, setModifier)
                    p2_2.b(j0.d_2.S0(), null, androidx.compose.foundation.layout.c_2.l(baseModifier, 28f), contentColor, composer, 3504, 0)
                    // These two closers end the badge node and then the glow box. The outer column
                    // stays open.
                    composer.q(true)
                    composer.q(true)
                    t.c_2.b(androidx.compose.foundation.layout.c_2.f(baseModifier, 20f), composer)

                    // The title text is derived from feature.icon, a space and
                    // feature.displayName, at size 22.
                    o7_2.b(
                        s6.j_2.q(feature.icon, " ", feature.displayName),
                        null,
                        contentColor,
                        j0.h_2.n(22),
                        n2.k_2.f,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        200064,
                        0,
                        131026,
                    )
                    val smallGap = 8f
                    t.c_2.b(androidx.compose.foundation.layout.c_2.f(baseModifier, smallGap), composer)
                    // The description comes from the stored ProFeature. It is drawn at 15 size
                    // with 22 line height and a 0.7f-scaled content color.
                    val description = feature.description
                    val descriptionSize = j0.h_2.n(15)
                    val descriptionColor = h1.w_2.c(0.7f, contentColor)
                    val descriptionLineHeight = j0.h_2.n(22)
                    o7_2.b(
                        description,
                        null,
                        descriptionColor,
                        descriptionSize,
                        null,
                        0L,
                        null,
                        t2.i_2(3),
                        descriptionLineHeight,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        3456,
                        6,
                        129522,
                    )
                    val badgeTextSize = s6.j_2.a(baseModifier, smallGap, composer, 13)
                    val badgeWeight = n2.k_2.d
                    o7_2.b(
                        "PRO 专属功能",
                        null,
                        h1.o0_2.d(4294956800L),
                        badgeTextSize,
                        badgeWeight,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        200070,
                        0,
                        131026,
                    )
                    t.c_2.b(androidx.compose.foundation.layout.c_2.f(baseModifier, sheetPadding), composer)
                    ProBenefits.BenefitList(0, composer)
                    t.c_2.b(androidx.compose.foundation.layout.c_2.f(baseModifier, sheetPadding), composer)
                    composer.Y(59929337)
                    // The upgrade handler depends on both callbacks, so a change to either one
                    // rebuilds it.
                    val invalid = composer.f(onDismiss) or composer.f(onUpgrade)
                    var upgradeAction = composer.M()
                    if (invalid || upgradeAction === emptyValue) {
                        // ProSheetAction captures onDismiss and onUpgrade with index 1. It is the
                        // primary button's only click handler.
                        upgradeAction = ProSheetAction(onDismiss, onUpgrade, 1)
                        composer.i0(upgradeAction)
                    }
                    val onUpgradeClick = upgradeAction as Function0<*>
                    composer.q(false)
                    val buttonModifier = androidx.compose.foundation.layout.c_2.f(
                        androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f),
                        54f,
                    )
                    val buttonShape = a0.e.a(14f)
                    z2_2.b(
                        onUpgradeClick,
                        buttonModifier,
                        false,
                        buttonShape,
                        l0.f0_2.a(h1.o0_2.d(4294956800L), 0L, composer, 14),
                        null,
                        null,
                        null,
                        ProSheetLambdas.primaryButtonLabel,
                        composer,
                        805306416,
                        484,
                    )
                    t.c_2.b(androidx.compose.foundation.layout.c_2.f(baseModifier, 12f), composer)
                    // The secondary button takes onDismiss directly, without a cached wrapper.
                    z2_2.m(
                        onDismiss,
                        androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f),
                        false,
                        null,
                        null,
                        null,
                        ProSheetLambdas.secondaryButtonLabel,
                        composer,
                        805306416,
                        508,
                    )
                    t.c_2.b(androidx.compose.foundation.layout.c_2.f(baseModifier, smallGap), composer)
                    composer.q(true)
                }
            }

            // Branch 4 emits two menu items. Each one's click wraps one stored action together
            // with the expanded state from third.
            4 -> {
                p1 as t.u_2
                val composer = p2 as o0.p_2
                val secondAction = this.second as Function0<*>
                val expanded = this.third as o0.u0_2
                val firstAction = this.first as Function0<*>
                // Same skip rule as branches 0 and 3.
                if ((fourthArg and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    val firstText = ItemMenuLambdas.firstItemText
                    composer.Y(137180712)
                    // Only firstAction is checked. A different expanded object alone does not
                    // rebuild the first handler.
                    val firstChanged = composer.f(firstAction)
                    var firstClick = composer.M()
                    if (firstChanged || firstClick === emptyValue) {
                        // MenuItemAction index 1 pairs firstAction with expanded.
                        firstClick = MenuItemAction(firstAction, expanded, 1)
                        composer.i0(firstClick)
                    }
                    val onFirstClick = firstClick as Function0<*>
                    composer.q(false)
                    l0.r_2.b(firstText, onFirstClick, null, ItemMenuLambdas.firstItemIcon, null, false, null, null, composer, 3078, 500)
                    val secondText = ItemMenuLambdas.secondItemText
                    composer.Y(137199847)
                    val secondChanged = composer.f(secondAction)
                    var secondClick = composer.M()
                    if (secondChanged || secondClick === emptyValue) {
                        // Same pattern for the second item, with index 2 and secondAction.
                        secondClick = MenuItemAction(secondAction, expanded, 2)
                        composer.i0(secondClick)
                    }
                    val onSecondClick = secondClick as Function0<*>
                    composer.q(false)
                    l0.r_2.b(secondText, onSecondClick, null, ItemMenuLambdas.secondItemIcon, null, false, null, null, composer, 3078, 500)
                }
            }

            // Branch 5 shows a task card for a parse result. It has no skip check and reads no
            // bits from p3.
            5 -> {
                p1 as m.q_2
                val composer = p2 as o0.p_2
                // A null result emits nothing at all, not even a group, and never casts second or
                // third.
                val result = this.first as AITaskParseResult?
                if (result != null) {
                    val viewModel = this.second as HomeViewModel
                    val resultState = this.third as o0.u0_2
                    composer.Y(113211715)
                    // The edit handler is keyed only on result. resultState is captured but not
                    // checked.
                    val resultChanged = composer.h(result)
                    var editAction = composer.M()
                    if (resultChanged || editAction === emptyValue) {
                        editAction = ActionLambda(18, result, resultState)
                        composer.i0(editAction)
                    }
                    val onEdit = editAction as Function0<*>
                    // s6.j_2.o is called with the composer, a group key and the view model. Its
                    // result is combined, without short-circuit, with the result check.
                    val confirmInvalid = s6.j_2.o(composer, false, 113232696, viewModel) or composer.h(result)
                    var confirmAction = composer.M()
                    if (confirmInvalid || confirmAction === emptyValue) {
                        // ActionLambda index 19 captures the view model and the result as the
                        // confirm handler.
                        confirmAction = ActionLambda(19, viewModel, result)
                        composer.i0(confirmAction)
                    }
                    val onConfirm = confirmAction as Function0<*>
                    // The dismiss handler depends only on the outcome of the s6.j_2.o call for the
                    // view model.
                    val dismissInvalid = s6.j_2.o(composer, false, 113235444, viewModel)
                    var dismissAction = composer.M()
                    if (dismissInvalid || dismissAction === emptyValue) {
                        dismissAction = ViewModelAction(viewModel, 16)
                        composer.i0(dismissAction)
                    }
                    val onDismiss = dismissAction as Function0<*>
                    composer.q(false)
                    // The card receives the result and its three handlers. The last argument
                    // combines the result type's stable flag with 0x6000.
                    AppContent.taskCard(
                        result,
                        onEdit,
                        onConfirm,
                        onDismiss,
                        androidx.compose.foundation.layout.a_2.m(baseModifier, 16f, 8f),
                        composer,
                        AITaskParseResult.`$stable` or 0x6000,
                    )
                }
            }

            6 -> {
                p1 as t.u_2
                val composer = p2 as o0.p_2
                val todo = this.first as Todo
                val onAction = this.second as Function2<*, *, *>
                if ((fourthArg and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else if (todo.isOverdue()) {
                    // Overdue path: two postpone items and a delete item inside one group keyed
                    // 807662460.
                    composer.Y(807662460)
                    val firstLabel = TodoComponents.postponeLabel
                    composer.Y(-1775058592)
                    val firstInvalid = composer.f(onAction) or composer.h(todo)
                    var firstClick = composer.M()
                    if (firstInvalid || firstClick === emptyValue) {
                        firstClick = TodoPostponeAction(onAction, todo, 0)
                        composer.i0(firstClick)
                    }
                    val onFirstClick = firstClick as Function0<*>
                    composer.q(false)
                    l0.r_2.b(firstLabel, onFirstClick, null, null, null, false, null, null, composer, 6, 508)
                    val secondLabel = TodoComponents.postponeLabel2
                    composer.Y(-1775052900)
                    val secondInvalid = composer.f(onAction) or composer.h(todo)
                    var secondClick = composer.M()
                    if (secondInvalid || secondClick === emptyValue) {
                        secondClick = TodoPostponeAction(onAction, todo, 1)
                        composer.i0(secondClick)
                    }
                    val onSecondClick = secondClick as Function0<*>
                    composer.q(false)
                    l0.r_2.b(secondLabel, onSecondClick, null, null, null, false, null, null, composer, 6, 508)
                    // The delete item takes this.third directly, with no cached wrapper, so third
                    // is cast only on this path.
                    l0.r_2.b(TodoComponents.deleteLabel, this.third as Function0<*>, null, null, null, false, null, null, composer, 6, 508)
                    composer.q(false)
                } else if (todo.dueDate == null) {
                    composer.Y(808196807)
                    val dateLabel = TodoComponents.setDateLabel
                    composer.Y(-1775041222)
                    val dateChanged = composer.f(onAction)
                    var dateClick = composer.M()
                    if (dateChanged || dateClick === emptyValue) {
                        // ScheduleShortcutAction index 0 is for the date and index 1 for the time.
                        // Both depend only on onAction.
                        dateClick = ScheduleShortcutAction(onAction, 0)
                        composer.i0(dateClick)
                    }
                    val onDateClick = dateClick as Function0<*>
                    composer.q(false)
                    l0.r_2.b(dateLabel, onDateClick, null, null, null, false, null, null, composer, 6, 508)
                    val timeLabel = TodoComponents.setTimeLabel
                    composer.Y(-1775035650)
                    val timeChanged = composer.f(onAction)
                    var timeClick = composer.M()
                    if (timeChanged || timeClick === emptyValue) {
                        timeClick = ScheduleShortcutAction(onAction, 1)
                        composer.i0(timeClick)
                    }
                    val onTimeClick = timeClick as Function0<*>
                    composer.q(false)
                    l0.r_2.b(timeLabel, onTimeClick, null, null, null, false, null, null, composer, 6, 508)
                    composer.q(false)
                } else {
                    composer.Y(808559414)
                    composer.q(false)
                }
            }

            // Branch 7 is the weekday grid, built by the secondary constructor.
            7 -> {
                p1 as u.c_2
                val composer = p2 as o0.p_2
                if ((fourthArg and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    // Box modifier: full width at 1.0f, then a 500f size call.
                    val boxModifier = androidx.compose.foundation.layout.c_2.f(
                        androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f),
                        500f,
                    )
                    val sortedEvents = this.second as List<*>
                    val onFirst = this.first as Function1<*, *>
                    val onSecond = this.third as Function1<*, *>
                    val boxPolicy = t.o_2.e(a1.b_2.a, false)
                    val keyHash = composer.P
                    val localMap = composer.m()
                    val materialized = a1.a_2.c(boxModifier, composer)
                    val nodeFactory = z1.j_2.b
                    composer.c0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    o0.d_2.W(boxPolicy, composer, z1.j_2.f)
                    o0.d_2.W(localMap, composer, z1.j_2.e)
                    val setKeyHash = z1.j_2.g
                    if (composer.O || composer.M() != keyHash) {
                        h4.a_2.q(keyHash, composer, keyHash, setKeyHash)
                    }
                    o0.d_2.W(materialized, composer, z1.j_2.d)

                    // The grid receives the list and both callbacks in the order first and then
                    // third, the same order the secondary constructor stored them in.
                    PageGridAdapter4.Weekday(sortedEvents, onFirst, onSecond, null, composer, 0)
                    composer.q(true)
                }
            }

            else -> {
                // Every kind outside 0 to 7 lands here. Example: kind 8 or -1 draws a section
                // header.
                p1 as u.c_2
                val composer = p2 as o0.p_2
                if ((fourthArg and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    // first may be null. second must be a non-null List, because its size is the
                    // count shown, and a null throws on the cast. third is passed on as the click
                    // callback.
                    TodoHeaders.SectionHeader(
                        this.first as String?,
                        (this.second as List<*>).size,
                        this.third as Function0<*>,
                        composer,
                        0,
                    )
                }
            }
        }
    }
}
