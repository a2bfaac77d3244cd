/*
 * Renders a sync result as Compose UI through one Function3 class whose index picks the body.
 * Index 0 emits SyncComposables.SyncResultCard for the result. Any other index builds a column
 * that holds a status row with an icon and a title, followed by either the export/import counts or
 * the error message. Both bodies fall through to composer.R() when p3 masked with 0x11 equals 16
 * and composer.D() returns true. Layout nodes are emitted by direct composer calls in a fixed
 * sequence, so that order must be kept when editing.
 */
package app.ui2

import com.example.anpaandroid.data.calendar.SyncResult
import app.ui.CategoryComposables
import app.ui.SyncComposables
import l0.o7_2
import l0.q8_2
import l0.r8_2

class SyncResultCardContent(val result: SyncResult, val index: Int) : Function3<Any, o0.p_2, Int, Unit> {

    override fun invoke(p1: Any, p2: o0.p_2, p3: Int) {
        val composer = p2
        when (index) {
            // lazy list item showing the sync result card
            0 -> {
                // For example, p3 = 16 gives 16 and 17 = 16, so the D() result decides whether to
                // skip. p3 = 17 gives 17, so the card is always rendered.
                if (p3 and 0x11 == 16 && composer.D()) {
                    composer.R()
                } else {
                    SyncComposables.SyncResultCard(result, composer, 0)
                }
            }
            // card body: status row, then counts or error message
            else -> {
                // This is the same test as in index 0, inverted, so the rendering work sits in the
                // first branch and R() in the else.
                if (p3 and 0x11 != 16 || !composer.D()) {
                    val companion = a1.o_2.a
                    val paddedModifier = androidx.compose.foundation.layout.a_2.l(companion, 12f)
                    val columnPolicy = t.r_2.a(t.j_2.g(4f), a1.b_2.m, composer, 6)
                    val columnHash = composer.P
                    val columnLocals = composer.m()
                    val columnModifier = a1.a_2.c(paddedModifier, composer)
                    val composeNodeFactory = z1.j_2.b
                    // The node is created from composeNodeFactory via l when composer.O is true,
                    // otherwise l0 is called. The row below repeats this exact sequence.
                    composer.c0()
                    if (composer.O) {
                        composer.l(composeNodeFactory)
                    } else {
                        composer.l0()
                    }
                    val setMeasurePolicy = z1.j_2.f
                    o0.d_2.W(columnPolicy, composer, setMeasurePolicy)
                    val setLocals = z1.j_2.e
                    o0.d_2.W(columnLocals, composer, setLocals)
                    val composeNodeSetter = z1.j_2.g
                    // The setter runs when O is true, or when M() no longer matches the hash that
                    // was read from P before c0.
                    if (composer.O || composer.M() != columnHash) {
                        h4.a_2.q(columnHash, composer, columnHash, composeNodeSetter)
                    }
                    val setModifier = z1.j_2.d
                    o0.d_2.W(columnModifier, composer, setModifier)
                    val verticalAlignment = a1.b_2.k
                    val rowPolicy = t.j1_2.b(t.j_2.g(8f), verticalAlignment, composer, 54)
                    val rowHash = composer.P
                    val rowLocals = composer.m()
                    val rowModifier = a1.a_2.c(companion, composer)
                    composer.c0()
                    if (composer.O) {
                        composer.l(composeNodeFactory)
                    } else {
                        composer.l0()
                    }
                    // The row reuses the setter objects read for the column, so its W calls differ
                    // from the column's only in the values passed.
                    o0.d_2.W(rowPolicy, composer, setMeasurePolicy)
                    o0.d_2.W(rowLocals, composer, setLocals)
                    if (composer.O || composer.M() != rowHash) {
                        h4.a_2.q(rowHash, composer, rowHash, composeNodeSetter)
                    }
                    o0.d_2.W(rowModifier, composer, setModifier)
                    // Icon, tint, title and body are all chosen together from result.success. The
                    // two tints are fields a and w of the same l1_2 lookup.
                    val icon = if (result.success) CategoryComposables.successIcon() else CategoryComposables.failureIcon()
                    val iconTint: Long
                    if (result.success) {
                        // Each branch passes its own constant to Y and closes with q(false). Keep
                        // that pair intact when editing either branch.
                        composer.Y(-698394920)
                        iconTint = (composer.k(l0.n1_2.a) as l0.l1_2).a
                        composer.q(false)
                    } else {
                        composer.Y(-698392266)
                        iconTint = (composer.k(l0.n1_2.a) as l0.l1_2).w
                        composer.q(false)
                    }
                    l0.p2_2.b(icon, null, androidx.compose.foundation.layout.c_2.l(companion, 20f), iconTint, composer, 432, 0)
                    val title = if (result.success) "同步成功" else "同步失败"
                    val typographyLocal = r8_2.a
                    val next = (composer.k(typographyLocal) as q8_2).k
                    val fontWeight = n2.k_2.e
                    o7_2.b(title, null, 0L, 0L, fontWeight, 0L, null, null, 0L, 0, false, 0, 0, next, composer, 196608, 0, 65502)
                    // The two c0 calls are matched by two q(true) calls: this one after the row's
                    // children, and the last one after the body. Adding a nested layout needs
                    // another matched pair.
                    composer.q(true)
                    if (result.success) {
                        composer.Y(-595163510)
                        // For example, exportedCount 3 and importedCount 5 give "导出 3 个事件，导入 5
                        // 个事件".
                        val summary = "导出 " + result.exportedCount + " 个事件，导入 " + result.importedCount + " 个事件"
                        val bodyStyle = (composer.k(typographyLocal) as q8_2).l
                        o7_2.b(summary, null, h1.w_2.c(0.7f, (composer.k(l0.n1_2.a) as l0.l1_2).q), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 65530)
                        composer.q(false)
                    } else {
                        composer.Y(-594865507)
                        val errorMessage = result.errorMessage
                        // A null errorMessage emits no body text, so a failed card then shows only
                        // the status row.
                        if (errorMessage != null) {
                            val bodyStyle = (composer.k(typographyLocal) as q8_2).l
                            // The message text uses field w, the same value used for the failure
                            // icon tint.
                            o7_2.b(errorMessage, null, (composer.k(l0.n1_2.a) as l0.l1_2).w, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 65530)
                        }
                        composer.q(false)
                    }
                    composer.q(true)
                } else {
                    composer.R()
                }
            }
        }
    }
}
