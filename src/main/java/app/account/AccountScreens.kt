/*
 * Builds the account screen and its cards from plain functions that each take a p_2 composer and
 * an Int i. Every function calls composer.a0 with its own constant. It then either emits its
 * content or calls composer.R(), depending on a test on i and the result of composer.D(). If
 * composer.u() returns an object, the function stores in its d field a new object built from its
 * own arguments. AccountScreen creates or reuses two service instances and four state holders,
 * then hands them, with both callbacks, to EditScreenContent inside x4_2.a.
 */
package app.account

import app.callbacks.c2_2
import app.callbacks.h3_2
import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.external.ActionInvoker
import app.todo.ui.DispatchLambda
import app.todo.ui.EditScreenContent
import app.todo.ui.HomeScreenLambda
import app.todo.ui.MembershipCardContent
import app.ui.home.DeferredAction
import app.ui.settings.ComposeSwitchLambda
import com.example.anpaandroid.data.user.BmobService
import com.example.anpaandroid.data.user.BmobUser
import com.example.anpaandroid.data.user.RedeemCodeService
import l0.l1_2
import l0.n1_2
import l0.o7_2
import l0.x4_2
import l0.z2_2
import o0.p_2
import o0.u0_2
import t.j1_2

internal fun SectionSpacer(
    i: Int,
    composer: p_2,
) {
    composer.a0(-339812256)
    // The card is emitted whenever i is nonzero. Only when i == 0 is composer.D() consulted, and a
    // true result leads to composer.R() instead of the card.
    if (i != 0 ||
        !composer.D()
    ) {
    // The card takes full width with shape a0.e.a(12). Its colour is l1_2.r from n1_2.a, passed
    // through h1.w_2.c with 0.5f and then z2_2.n. CancelHandler.sectionCardContent is the only
    // part that differs from FooterSpacer's card.
    z2_2.c(
        androidx.compose.foundation.layout.c_2.d(a1.o_2.a, 1.0f),
        a0.e.a(12),
        z2_2.n(
            h1.w_2.c(0.5f, (composer.k(n1_2.a) as l1_2).r),
            composer,
            0
        ),
        null,
        null,
        CancelHandler.sectionCardContent, composer, 196614, 24
    )
} else {
        composer.R()
    }
    val u = composer.u()
    if (u != null) {
        u.d = ActionInvoker(
            i,
            15
        )
    }
}

internal fun MembershipBadge(
    user: BmobUser,
    composer: p_2,
    i: Int,
) {
    composer.a0(-1865182573)
    // Infix or/and bind before !=, so this reads ((4 or 2) or i) and 3 != 2. With i = 0, f(user)
    // true gives 4 and 3 = 0, so the card is drawn. f false gives 2 and 3 = 2, which falls through
    // to composer.D(). Any i with bit 0 set gives 3, which always draws.
    if ((if (composer.f(user)) 4 else 2) or i and 3 != 2 ||
        !composer.D()
    ) {
        val modifier = androidx.compose.foundation.layout.c_2.d(a1.o_2.a, 1.0f)
    val shape = a0.e.a(12)
    // An active membership uses the constant 4281648985L through h1.o0_2.d at 0.1f. Otherwise the
    // same 0.5f l1_2.r colour as the spacer cards is used. composer.Y and composer.q(false) are
    // called around this choice.
    val containerColor = z2_2.n(
        composer.Y(1989266201).let { if (user.isMembershipActive) h1.w_2.c(0.1f, h1.o0_2.d(4281648985L)) else h1.w_2.c(
            0.5f,
            (composer.k(n1_2.a) as l1_2).r
        ) }.also { composer.q(false) },
        composer,
        0
    )
    z2_2.c(
        modifier,
        shape,
        containerColor,
        null,
        null,
        w0.b_2.c(
            -61297275,
            MembershipCardContent(
                user,
                1
            ),
            composer
        ),
        composer,
        196614,
        24
    )
} else {
        composer.R()
    }
    val u = composer.u()
    if (u != null) {
        u.d = DeferredAction(
            user,
            i,
            8
        )
    }
}

// Row of a tinted box holding the label, the weighted value text and a dimmed hint.
internal fun InfoRow(
    value: String,
    label: String,
    hint: String,
    baseColor: Long,
    composer: p_2,
    i: Int,
) {
    composer.a0(1584926204)
    // The card is drawn unless i and 1171 equals 1170. For example, i = 0 gives 0, which draws. i
    // = 1170 matches, so only composer.D() decides.
    if (i and 1171 != 1170 ||
        !composer.D()
    ) {
        val modifier =
            androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.c_2.d(a1.o_2.a, 1.0f), 0.0f, 6.0f, 1)
    val alignment = a1.b_2.k
    val d = j1_2.b(t.j_2.a, alignment, composer, 48)
    val i2 = composer.P
    val q = composer.m()
    val modifier2 = a1.a_2.c(modifier, composer)
    val factory2 = z1.j_2.b
    composer.c0()
    if (composer.O) {
        composer.l(factory2)
    } else {
        composer.l0()
    }
    o0.d_2.W(d, composer, z1.j_2.f)
    o0.d_2.W(q, composer, z1.j_2.e)
    val setter = z1.j_2.g
    if (composer.O || composer.M() != Integer.valueOf(i2)) {
        h4.a_2.q(
            i2,
            composer,
            i2,
            setter
        )
    }
    o0.d_2.W(
        modifier2,
        composer,
        z1.j_2.d
    )
    // The box background is baseColor at 0.15f, and the label inside is drawn in baseColor itself,
    // so one baseColor argument styles both.
    val modifier3 = androidx.compose.foundation.a_2.b(
        m5.e0_2.p(androidx.compose.foundation.layout.c_2.l(
            a1.o_2.a,
            28
        ), a0.e.a(6.0f)), h1.w_2.c(0.15f, baseColor), h1.o0_2.a_3
    )
    val e = t.o_2.e(a1.b_2.e, false)
    val i3 = composer.P
    val q2 = composer.m()
    val modifier4 = a1.a_2.c(modifier3, composer)
    composer.c0()
    if (composer.O) {
        composer.l(factory2)
    } else {
        composer.l0()
    }
    o0.d_2.W(e, composer, z1.j_2.f)
    o0.d_2.W(q2, composer, z1.j_2.e)
    if (composer.O || composer.M() != Integer.valueOf(
            i3
        )
    ) {
        h4.a_2.q(
            i3,
            composer,
            i3,
            setter
        )
    }
    o0.d_2.W(
        modifier4,
        composer,
        z1.j_2.d
    )
    o7_2.b(
        label,
        null,
        baseColor,
        j0.h_2.n(13),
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
        200070,
        0,
        131026
    )
    composer.q(true)
    t.c_2.b(androidx.compose.foundation.layout.c_2.p(
        a1.o_2.a,
        12
    ), composer)
    val fontSize = j0.h_2.n(14)
    val color = (composer.k(n1_2.a) as l1_2).q
    require(1.0f > 0.0f) { "invalid weight 1.0; must be greater than zero" }
    // LayoutWeightElement(1.0f, true) gives the value text the leftover width of the row, between
    // the label box and the hint. The clamp keeps 1.0f.
    o7_2.b(
        value,
        LayoutWeightElement(
            if (1.0f > Float.MAX_VALUE)
                Float.MAX_VALUE
            else
                1.0f, true),
        color,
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
        131056
    )
    // The hint uses the same l1_2.q colour as the value, but through h1.w_2.c with 0.5f, and size
    // 13 instead of 14.
    val color2 = h1.w_2.c(0.5f, (composer.k(n1_2.a) as l1_2).q)
    val fontSize2 = j0.h_2.n(13)
    o7_2.b(
        hint,
        null,
        color2,
        fontSize2,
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
        131058
    )
    composer.q(true)
} else {
        composer.R()
    }
    val u = composer.u()
    if (u != null) {
        u.d = ComposeSwitchLambda(
            value,
            label,
            hint,
            baseColor,
            i
        )
    }
}

fun AccountScreen(
    onNavigateBack: () -> Unit,
    onEditDone: () -> Unit,
    composer: p_2,
    i: Int,
) {
    val paletteProvider = o0.p0_2.f
    composer.a0(1221760967)
    // Each callback sets bits only when its own mask is clear in i. For example, i = 0 with both
    // h() false gives i2 = 2 and changed = 18, and 18 and 19 = 18, so composer.D() decides. If
    // h(onNavigateBack) is true, i2 = 4 and changed = 20, and 20 and 19 = 16, which always draws.
    val i2 = if (i and 6 == 0) {
        (if (composer.h(onNavigateBack)) 4 else 2) or i
    } else {
        i
    }
    val changed = if (i and 48 == 0) (if (composer.h(onEditDone)) 32 else 16) or i2 else i2
        if (changed and 19 != 18 ||
            !composer.D()
        ) {
            // Both service getInstance calls receive this Context, read from
            // AndroidCompositionLocals_androidKt.b.
            val palette2 =
                (composer.k(AndroidCompositionLocals_androidKt.b) as Context)
    val composerEmpty = o0.l_2.a
    val rememberedScope = composer.M()
    // If composer.M() equals o0.l_2.a, n.f_2.d builds a new o0.w_2 from o0.d_2.z(composer).
    // Otherwise the returned o0.w_2 is reused. Its field a is what EditScreenContent receives.
    val palette =
        ((if (rememberedScope == composerEmpty) n.f_2.d(
            o0.d_2.z(composer),
            composer
        ) else rememberedScope) as o0.w_2).a
    val membershipState =
        composer.k(c2_2.n) as h3_2
    composer.Y(-2023052843)
    // Each slot is handled the same way. When the value from composer.M() or s6.j_2.c (each with
    // its own key) equals o0.l_2.a, a new instance is made and passed to composer.i0. Otherwise
    // the value is cast and reused.
    val rememberedService = composer.M()
    val bmobService =
        (if (rememberedService == composerEmpty) {
            BmobService.getInstance(palette2)
                .also { composer.i0(it) }
        } else {
            rememberedService
        }) as BmobService
    val rememberedRedeem = s6.j_2.c(-2023050469, composer, false)
    val redeemCodeService =
        (if (rememberedRedeem == composerEmpty) RedeemCodeService.getInstance(palette2)
            .also {
            composer.i0(
                it
            )
        } else rememberedRedeem) as RedeemCodeService
    composer.q(false)
    val currentUser =
        o0.d_2.w(bmobService.currentUser, composer)
    composer.Y(-2023046041)
    val rememberedText = composer.M()
    // Four holders are made with o0.d_2.N and paletteProvider, with starting values "", FALSE,
    // null and FALSE.
    val mutableStateOf =
        (if (rememberedText == composerEmpty) {
            o0.d_2.N(
                "",
                paletteProvider
            )
                .also { composer.i0(it) }
        } else {
            rememberedText
        }) as u0_2<String>
    val rememberedFlag = s6.j_2.c(-2023044342, composer, false)
    val mutableStateOf2 =
        (if (rememberedFlag == composerEmpty) o0.d_2.N(
            java.lang.Boolean.FALSE,
            paletteProvider
        ).also { composer.i0(it) } else rememberedFlag) as u0_2<Boolean>
    val rememberedMessage = s6.j_2.c(-2023042414, composer, false)
    val mutableStateOf3 =
        (if (rememberedMessage == composerEmpty) o0.d_2.N(
            null,
            paletteProvider
        ).also { composer.i0(it) } else rememberedMessage) as u0_2<String?>
    val rememberedFlag2 = s6.j_2.c(-2023040374, composer, false)
    val mutableStateOf4 =
        (if (rememberedFlag2 == composerEmpty) o0.d_2.N(
            java.lang.Boolean.FALSE,
            paletteProvider
        ).also { composer.i0(it) } else rememberedFlag2) as u0_2<Boolean>
    composer.q(false)
    // EditScreenContent takes the holders by position in this order: second Boolean, String?,
    // text, first Boolean. Swapping two holders of the same type would still type-check but mix up
    // their roles.
    x4_2.a(
        null,
        w0.b_2.c(436851587, HomeScreenLambda(onNavigateBack, 13), composer),
        null,
        null,
        null,
        0,
        0L,
        0L,
        null,
        w0.b_2.c(
            -637233128,
            EditScreenContent(
                onEditDone,
                membershipState,
                currentUser,
                palette,
                redeemCodeService,
                bmobService,
                mutableStateOf4,
                mutableStateOf3,
                mutableStateOf,
                mutableStateOf2
            ),
            composer
        ),
        composer,
        805306416,
        509
    )
} else {
            composer.R()
        }
    val u = composer.u()
    if (u != null) {
        u.d = DispatchLambda(
            onNavigateBack,
            i,
            1,
            onEditDone
        )
    }
}

internal fun FooterSpacer(
    i: Int,
    composer: p_2,
) {
    composer.a0(-2085064751)
    if (i != 0 ||
        !composer.D()
    ) {
    // This is identical to SectionSpacer except that it uses CancelHandler.footerCardContent and
    // passes 16 instead of 15 to ActionInvoker.
    z2_2.c(
        androidx.compose.foundation.layout.c_2.d(a1.o_2.a, 1.0f),
        a0.e.a(12),
        z2_2.n(
            h1.w_2.c(0.5f, (composer.k(n1_2.a) as l1_2).r),
            composer,
            0
        ),
        null,
        null,
        CancelHandler.footerCardContent, composer, 196614, 24
    )
} else {
        composer.R()
    }
    val u = composer.u()
    if (u != null) {
        u.d = ActionInvoker(
            i,
            16
        )
    }
}
