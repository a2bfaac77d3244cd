/*
 * Renders a profile card through a fixed series of calls on the o0.p_2 value passed to c, choosing
 * one of two layouts from loggedIn. When logged in, a header row holds an avatar, a name line, a
 * masked phone number and a toggle element, followed by a sync button and two edit buttons.
 * Otherwise a single row shows an icon, a title with a badge and a subtitle. Every composer.Y call
 * is later matched by composer.q(false) and every composer.c0() by composer.q(true), so these
 * pairs must stay balanced when elements are added or removed.
 */
package app.todo.ui

import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.callbacks.CallbackLambda
import app.ui.theme.ThemeColors
import com.chenxi.anpaandroidreal.R
import com.example.anpaandroid.data.user.BmobUser
import java.util.Locale
import l0.k6_2
import l0.o7_2

/**
 * Holds the inputs of one card render as read-only properties; c reads them on every call, so
 * showing different data needs a new instance.
 */
class UserProfileCard(val loggedIn: Boolean, val showHint: Boolean, val onSyncClick: ob.a_2, val onEditNickname: ob.a_2, val onEditPhone: ob.a_2, val user: BmobUser?, val onAvatarClick: ob.a_2, val onToggle: ob.a_2) : ob.f_2 {
    /**
     * o2 is cast to the composer type and o3 to a Number carrying the changed flags. rowAlignment
     * and columnAlignment are shared by every row and column in both layouts.
     */
    override fun c(o1: Any?, o2: Any?, o3: Any?): Any {
        val composer = o2 as o0.p_2
        val changed = (o3 as Number).toInt()
        val rowAlignment = a1.b_2.k
        val columnAlignment = a1.b_2.m
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x11) == 16 && composer.D()) {
            composer.R()
        } else {
            val modifier = a1.o_2.a
            val contentScale = x1.i_2.a
            val rowScope = t.m1_2.a
            if (loggedIn) {
                composer.Y(-21917834)
                val outerModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 16.0f)
                val verticalArrangement = t.j_2.c
                // Every container below repeats this order: get its measure policy, read
                // composer.P and composer.m(), and build the modifier with a1.a_2.c. Then call
                // composer.c0(), followed by composer.l(nodeFactory) when composer.O is true or
                // composer.l0() otherwise. Finally hand the policy, locals, hash and modifier to
                // their z1.j_2 setters; the hash setter runs through h4.a_2.q only when composer.O
                // is true or composer.M() differs from the saved hash.
                val columnPolicy = t.r_2.a(verticalArrangement, columnAlignment, composer, 0)
                val columnHash = composer.P
                val columnLocals = composer.m()
                val columnModifier = a1.a_2.c(outerModifier, composer)
                val nodeFactory = z1.j_2.b
                composer.c0()
                if (composer.O) composer.l(nodeFactory)
                else composer.l0()
                val setMeasurePolicy = z1.j_2.f
                o0.d_2.W(columnPolicy, composer, setMeasurePolicy)
                val setLocals = z1.j_2.e
                o0.d_2.W(columnLocals, composer, setLocals)
                val setHash = z1.j_2.g
                if (composer.O || composer.M() != columnHash) h4.a_2.q(columnHash, composer, columnHash, setHash)
                val setModifier = z1.j_2.d
                o0.d_2.W(columnModifier, composer, setModifier)
                val headerBase = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                val horizontalArrangement = t.j_2.a
                val headerPolicy = t.j1_2.b(horizontalArrangement, rowAlignment, composer, 48)
                val headerHash = composer.P
                val headerLocals = composer.m()
                val headerModifier = a1.a_2.c(headerBase, composer)
                composer.c0()
                if (composer.O) composer.l(nodeFactory)
                else composer.l0()
                o0.d_2.W(headerPolicy, composer, setMeasurePolicy)
                o0.d_2.W(headerLocals, composer, setLocals)
                if (composer.O || composer.M() != headerHash) h4.a_2.q(headerHash, composer, headerHash, setHash)
                o0.d_2.W(headerModifier, composer, setModifier)
                // The URL is read once to choose the branch and again when filling the request;
                // the user!! there relies on the first read having been non-null, which is only
                // possible when user is not null.
                val avatarUrl = user?.getAvatarUrl()
                val emptySlot = o0.l_2.a
                if (avatarUrl != null) {
                    composer.Y(-1079025877)
                    val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
                    val requestBuilder = l6.h_2(context)
                    requestBuilder.c = user!!.getAvatarUrl()
                    requestBuilder.g = o6.a_2(100)
                    val request = requestBuilder.a()
                    val avatarModifier = m5.e0_2.p(androidx.compose.foundation.layout.c_2.l(modifier, 48.0f), a0.e.a(24.0f))
                    composer.Y(1489231210)
                    // A new CallbackLambda wrapping onAvatarClick is made only when
                    // composer.f(onAvatarClick) returns true or composer.M() yields the o0.l_2.a
                    // marker; the new one is passed to composer.i0, otherwise the value from
                    // composer.M() is reused. The image branch builds it with 20 and the fallback
                    // branch with 21.
                    val clickChanged = composer.f(onAvatarClick)
                    var clickAction = composer.M()
                    if (clickChanged || clickAction == emptySlot) {
                        clickAction = CallbackLambda(onAvatarClick, 20)
                        composer.i0(clickAction)
                    }
                    composer.q(false)
                    b6.q_2.b(request, "头像", androidx.compose.foundation.a_2.f(avatarModifier, false, null, clickAction as ob.a_2, 7), contentScale, composer, 1572912)
                    composer.q(false)
                } else {
                    composer.Y(-1078277134)
                    // Uses the same size and shape arguments as the image branch (48 and 24), so
                    // both avatar variants occupy the same space.
                    val avatarModifier = m5.e0_2.p(androidx.compose.foundation.layout.c_2.l(modifier, 48.0f), a0.e.a(24.0f))
                    // Two fixed color values feed h1.g0 for the fallback avatar's background.
                    val gradientColors = arrayOf(h1.w_2(h1.o0_2.d(4284907242L)), h1.w_2(h1.o0_2.d(4285942690L)))
                    val backgroundModifier = androidx.compose.foundation.a_2.a(avatarModifier, h1.g0(cb.p_2.B(*gradientColors), 0L, 9187343241974906880L), null, 6)
                    composer.Y(1489256618)
                    val clickChanged = composer.f(onAvatarClick)
                    var clickAction = composer.M()
                    if (clickChanged || clickAction == emptySlot) {
                        clickAction = CallbackLambda(onAvatarClick, 21)
                        composer.i0(clickAction)
                    }
                    composer.q(false)
                    val clickableModifier = androidx.compose.foundation.a_2.f(backgroundModifier, false, null, clickAction as ob.a_2, 7)
                    val boxPolicy = t.o_2.e(a1.b_2.e, false)
                    val boxHash = composer.P
                    val boxLocals = composer.m()
                    val boxModifier = a1.a_2.c(clickableModifier, composer)
                    composer.c0()
                    if (composer.O) composer.l(nodeFactory)
                    else composer.l0()
                    o0.d_2.W(boxPolicy, composer, setMeasurePolicy)
                    o0.d_2.W(boxLocals, composer, setLocals)
                    if (composer.O || composer.M() != boxHash) h4.a_2.q(boxHash, composer, boxHash, setHash)
                    o0.d_2.W(boxModifier, composer, setModifier)
                    // Takes the first character of the display name in upper case, using
                    // Locale.ROOT so the result does not depend on the device language; "alice"
                    // gives "A". A null name gives "U", but an empty name gives an empty string,
                    // since take(1) on "" returns "".
                    val initial: String
                    val displayName = user?.getDisplayName()
                    if (displayName != null) {
                        initial = displayName.take(1).uppercase(Locale.ROOT)
                    } else {
                        initial = "U"
                    }
                    val initialSize = j0.h_2.n(20)
                    val initialWeight = n2.k_2.f
                    o7_2.b(initial, null, h1.w_2.d, initialSize, initialWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 200064, 0, 131026)
                    composer.q(true)
                    composer.q(false)
                }
                val spacing = 12.0f
                // The 12-unit spacing separates the avatar from the info column and is reused for
                // the gap below the header row.
                t.c_2.b(androidx.compose.foundation.layout.c_2.p(modifier, spacing), composer)
                val infoBase = rowScope.b(modifier, 1.0f)
                val infoPolicy = t.r_2.a(verticalArrangement, columnAlignment, composer, 0)
                val infoHash = composer.P
                val infoLocals = composer.m()
                val infoModifier = a1.a_2.c(infoBase, composer)
                composer.c0()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.l0()
                }
                o0.d_2.W(infoPolicy, composer, setMeasurePolicy)
                o0.d_2.W(infoLocals, composer, setLocals)
                if (composer.O || composer.M() != infoHash) h4.a_2.q(infoHash, composer, infoHash, setHash)
                o0.d_2.W(infoModifier, composer, setModifier)
                val nameRowPolicy = t.j1_2.b(horizontalArrangement, rowAlignment, composer, 48)
                val nameRowHash = composer.P
                val nameRowLocals = composer.m()
                val nameRowModifier = a1.a_2.c(modifier, composer)
                composer.c0()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.l0()
                }
                o0.d_2.W(nameRowPolicy, composer, setMeasurePolicy)
                o0.d_2.W(nameRowLocals, composer, setLocals)
                if (composer.O || composer.M() != nameRowHash) h4.a_2.q(nameRowHash, composer, nameRowHash, setHash)
                o0.d_2.W(nameRowModifier, composer, setModifier)
                // The name line falls back to "用户" when there is no user or no display name, while
                // the avatar initial above falls back to "U".
                val displayName = user?.getDisplayName() ?: "用户"
                val nameWeight = n2.k_2.e
                val textColor = h1.w_2.d
                o7_2.b(displayName, null, textColor, j0.h_2.n(17), nameWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 200064, 0, 131026)
                composer.Y(-109411453)
                // showHint adds an 8-unit spacer and the ProfileCardComposables.hintBadge content
                // after the name; it also decides the sync button's content further down.
                if (showHint) {
                    t.c_2.b(androidx.compose.foundation.layout.c_2.p(modifier, 8.0f), composer)
                    k6_2.a(null, a0.e.a(4.0f), ThemeColors.accent, 0L, 0.0f, 0.0f, null, ProfileCardComposables.hintBadge, composer, 12582912, 121)
                }
                composer.q(false)
                composer.q(true)
                // Show only the first three and last four digits of the phone number
                val maskedPhone = user?.getMobilePhoneNumber()?.let { it.take(3) + "****" + it.takeLast(4) } ?: ""
                val phoneSize = j0.h_2.n(13)
                o7_2.b(maskedPhone, null, h1.w_2.c(0.6f, textColor), phoneSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058)
                composer.q(true)
                // onToggle is bound here, after the info column and inside the header row, with
                // ProfileCardComposables.toggleIcon as content.
                l0.z2_2.m(onToggle, null, false, null, null, null, ProfileCardComposables.toggleIcon, composer, 805306368, 510)
                composer.q(true)
                t.c_2.b(androidx.compose.foundation.layout.c_2.f(modifier, spacing), composer)
                // Both branches bind onSyncClick with the same width, 10-unit corner value and
                // colors; only the content differs. With showHint it is ProfileButtonContent(user,
                // 0) passed through w0.b_2.c; without it, it is the static
                // ProfileCardComposables.syncButtonLabel.
                if (showHint) {
                    composer.Y(1976875200)
                    l0.z2_2.b(onSyncClick, androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), false, a0.e.a(10.0f), l0.f0_2.a(ThemeColors.accent, 0L, composer, 14), null, null, null, w0.b_2.c(-929194405, ProfileButtonContent(user, 0), composer), composer, 805306416, 484)
                    composer.q(false)
                } else {
                    composer.Y(1979200324)
                    l0.z2_2.b(onSyncClick, androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), false, a0.e.a(10.0f), l0.f0_2.a(ThemeColors.accent, 0L, composer, 14), null, null, null, ProfileCardComposables.syncButtonLabel, composer, 805306416, 484)
                    composer.q(false)
                }
                val buttonSpacing = 8.0f
                t.c_2.b(androidx.compose.foundation.layout.c_2.f(modifier, buttonSpacing), composer)
                val cornerRadius = 10.0f
                // The two edit buttons share the 10-unit corner value and a color from
                // h1.w_2.c(0.7f, textColor), separated by 8-unit spacers; they differ only in
                // callback and label.
                l0.z2_2.k(onEditNickname, androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), false, a0.e.a(cornerRadius), l0.f0_2.e(h1.w_2.c(0.7f, textColor), composer), null, null, ProfileCardComposables.editNicknameLabel, composer, 805306416, 484)
                t.c_2.b(androidx.compose.foundation.layout.c_2.f(modifier, buttonSpacing), composer)
                l0.z2_2.k(onEditPhone, androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), false, a0.e.a(cornerRadius), l0.f0_2.e(h1.w_2.c(0.7f, textColor), composer), null, null, ProfileCardComposables.editPhoneLabel, composer, 805306416, 484)
                composer.q(true)
                composer.q(false)
            } else {
                // The logged-out layout reads neither user nor any of the constructor's callbacks,
                // so nothing in this branch can invoke them.
                composer.Y(-12352133)
                val padding = 16.0f
                val outerModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), padding)
                val horizontalArrangement = t.j_2.a
                val rowPolicy = t.j1_2.b(horizontalArrangement, rowAlignment, composer, 48)
                val rowHash = composer.P
                val rowLocals = composer.m()
                val rowModifier = a1.a_2.c(outerModifier, composer)
                val nodeFactory = z1.j_2.b
                composer.c0()
                if (composer.O) composer.l(nodeFactory)
                else composer.l0()
                val setMeasurePolicy = z1.j_2.f
                o0.d_2.W(rowPolicy, composer, setMeasurePolicy)
                val setLocals = z1.j_2.e
                o0.d_2.W(rowLocals, composer, setLocals)
                val setHash = z1.j_2.g
                if (composer.O || composer.M() != rowHash) h4.a_2.q(rowHash, composer, rowHash, setHash)
                val setModifier = z1.j_2.d
                o0.d_2.W(rowModifier, composer, setModifier)
                // The app drawable is shown at 48 units, with 12 passed as its shape value, before
                // a 16-unit spacer that reuses the padding value.
                j0.g_2.f(r1.c_2.p(R.drawable.anpa_icon, composer), "Anpa", m5.e0_2.p(androidx.compose.foundation.layout.c_2.l(modifier, 48.0f), a0.e.a(12.0f)), null, contentScale, 0.0f, composer, 24624, 104)
                t.c_2.b(androidx.compose.foundation.layout.c_2.p(modifier, padding), composer)
                val infoBase = rowScope.b(modifier, 1.0f)
                val infoPolicy = t.r_2.a(t.j_2.c, columnAlignment, composer, 0)
                val infoHash = composer.P
                val infoLocals = composer.m()
                val infoModifier = a1.a_2.c(infoBase, composer)
                composer.c0()
                if (composer.O) composer.l(nodeFactory)
                else composer.l0()
                o0.d_2.W(infoPolicy, composer, setMeasurePolicy)
                o0.d_2.W(infoLocals, composer, setLocals)
                if (composer.O || composer.M() != infoHash) h4.a_2.q(infoHash, composer, infoHash, setHash)
                o0.d_2.W(infoModifier, composer, setModifier)
                val titleRowPolicy = t.j1_2.b(horizontalArrangement, rowAlignment, composer, 48)
                val titleRowHash = composer.P
                val titleRowLocals = composer.m()
                val titleRowModifier = a1.a_2.c(modifier, composer)
                composer.c0()
                if (composer.O) composer.l(nodeFactory)
                else composer.l0()
                o0.d_2.W(titleRowPolicy, composer, setMeasurePolicy)
                o0.d_2.W(titleRowLocals, composer, setLocals)
                if (composer.O || composer.M() != titleRowHash) h4.a_2.q(titleRowHash, composer, titleRowHash, setHash)
                o0.d_2.W(titleRowModifier, composer, setModifier)
                val textColor = h1.w_2.d
                // The title is a fixed string placed in its own row, with
                // ProfileCardComposables.loginBadge after an 8-unit spacer.
                o7_2.b("登录 Anpa", null, textColor, j0.h_2.n(18), n2.k_2.f, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131026)
                t.c_2.b(androidx.compose.foundation.layout.c_2.p(modifier, 8.0f), composer)
                k6_2.a(null, a0.e.a(4.0f), ThemeColors.accent, 0L, 0.0f, 0.0f, null, ProfileCardComposables.loginBadge, composer, 12582912, 121)
                composer.q(true)
                // The subtitle is a fixed login prompt, colored via h1.w_2.c(0.7f, textColor) like
                // the edit buttons in the other layout.
                o7_2.b("登录同步数据 · 解锁高级功能", null, h1.w_2.c(0.7f, textColor), j0.h_2.n(13), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058)
                composer.q(true)
                // The three composer.q(true) calls around here match the title row, info column
                // and outer row opened above, in reverse order of opening.
                l0.p2_2.b(j0.d_2.j0(), null, null, h1.w_2.c(0.5f, textColor), composer, 3120, 4)
                composer.q(true)
                composer.q(false)
            }
        }
        // The skip path and both layouts all end with this same return value.
        return bb.p_2.a
    }
}
