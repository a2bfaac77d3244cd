/*
 * Renders the content of a row slot, taking the row scope, a composer and an int flag word. The
 * variant selects the layout, and isRecognizing selects what is shown. Variant 0 emits one of two
 * label groups, each opened with its own key and closed on the composer. Any other variant emits,
 * only when not recognizing, a box that hosts a tinted surface.
 */
package app.ui2

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.RowScope
import app.ui.CategoryComposables
import app.composables.ComposableLambdas
import app.theme.ThemeColors
import l0.k6_2
import l0.o7_2

/**
 * Holds no mutable state, so the two constructor values fixed at creation decide every branch that
 * invoke takes.
 */
class ComposeSlotLambda(
    private val variant: Int,
    private val isRecognizing: Boolean,
) : (RowScope, o0.p_2, Int) -> Unit {
    override fun invoke(text: RowScope, composer: o0.p_2, int: Int) {
        when (variant) {
            0 -> {
                // The mask keeps bits 0 and 4 of int. For int = 16 the result is 16, and if
                // composer.D() is also true, composer.R() runs instead of any emission. For int =
                // 17 the result is 17, so the content is emitted.
                if ((int and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    val modifier = androidx.compose.ui.Modifier
                    if (isRecognizing) {
                        // Each branch passes its own key to composer.Y and ends with
                        // composer.q(false), which keeps the two label groups apart. Both branches
                        // place an 8 spacer between the leading element and the text.
                        composer.Y(-2019988877)
                        l0.n4_2.a(androidx.compose.foundation.layout.c_2.l(modifier, 20), h1.w_2.d, 2, 0L, 0, composer, 438, 24)
                        t.c_2.b(androidx.compose.foundation.layout.c_2.p(modifier, 8), composer)
                        o7_2.b("正在识别...", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                        composer.q(false)
                    } else {
                        composer.Y(-2019661021)
                        l0.p2_2.b(CategoryComposables.recognizeIcon(), null, null, 0L, composer, 48, 12)
                        t.c_2.b(androidx.compose.foundation.layout.c_2.p(modifier, 8), composer)
                        o7_2.b("开始识别", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                        composer.q(false)
                    }
                }
            }
            else -> {
                // This is the inverse of the variant 0 test. While recognizing, this branch emits
                // nothing and does not call composer.R().
                if ((int and 0x11) != 16 || !composer.D()) {
                    if (!isRecognizing) {
                        val fill: FillElement = androidx.compose.foundation.layout.c_2.c
                        val mod = androidx.compose.foundation.layout.a_2.m(
                            fill,
                            20,
                            4,
                        )
                        // Emits a box layout node that hosts the tinted surface.
                        val measurePolicy = t.o_2.e(a1.b_2.a, false)
                        // The key hash and local map are read before composer.c0() is called, and
                        // are then written through o0.d_2.W and h4.a_2.q below.
                        val keyHash = composer.P
                        val localMap = composer.m()
                        val materialized = a1.a_2.c(mod, composer)
                        val factory = z1.j_2.b
                        composer.c0()
                        if (composer.O) {
                            composer.l(factory)
                        } else {
                            composer.l0()
                        }
                        o0.d_2.W(measurePolicy, composer, z1.j_2.f)
                        o0.d_2.W(localMap, composer, z1.j_2.e)
                        val setKeyHash = z1.j_2.g
                        // The key hash is written only when composer.O is true or composer.M()
                        // differs from the value read earlier.
                        if (composer.O || composer.M() != keyHash) {
                            h4.a_2.q(keyHash, composer, keyHash, setKeyHash)
                        }
                        o0.d_2.W(materialized, composer, z1.j_2.d)
                        val tint = h1.w_2.c(0.1f, ThemeColors.swipeTintColor)
                        k6_2.a(fill, a0.e.a(12), tint, 0L, 0.0f, 0.0f, null, ComposableLambdas.swipeBackgroundContent, composer, 12582918, 120)
                        // Unlike the variant 0 branches, which pass false, this group ends with
                        // composer.q(true).
                        composer.q(true)
                    }
                } else {
                    composer.R()
                }
            }
        }
    }
}
