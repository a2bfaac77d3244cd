/*
 * Draws one small fixed piece of account UI per instance, chosen by kind: either an icon through
 * p2_2.b or a text through o7_2.b. Nineteen shared constants cover kinds 0 to 18, and the
 * composable holder classes wrap them with w0.a_2 keys. Because an instance holds nothing but its
 * kind, one constant is reused wherever its piece appears. Kind 3 is the only case with extra
 * work: it builds its key icon path once and keeps it in the static field wc.g_2.j for later
 * calls.
 */
package app.account;

import h1.v0_2;

import l0.o7_2;
import l0.p2_2;

import n.m1_2;

import app.ui.theme.ThemeColors;

public final class ScreenTextLambda implements ob.e {
    /**
     * Kinds 0, 3, 4, 5 and 15 draw icons; every other kind draws text.
     */
    public static final ScreenTextLambda BACK_ICON = new ScreenTextLambda(0);
    public static final ScreenTextLambda REDEEM_CODE_LABEL = new ScreenTextLambda(1);
    public static final ScreenTextLambda REDEEM_CODE_HINT = new ScreenTextLambda(2);
    public static final ScreenTextLambda KEY_ICON = new ScreenTextLambda(3);
    public static final ScreenTextLambda CLEAR_ICON = new ScreenTextLambda(4);
    public static final ScreenTextLambda TINTED_BACK_ICON = new ScreenTextLambda(5);
    public static final ScreenTextLambda PHONE_LABEL = new ScreenTextLambda(6);
    public static final ScreenTextLambda PHONE_HINT = new ScreenTextLambda(7);
    public static final ScreenTextLambda CODE_LABEL = new ScreenTextLambda(8);
    public static final ScreenTextLambda CODE_HINT = new ScreenTextLambda(9);
    public static final ScreenTextLambda PASSWORD_LABEL = new ScreenTextLambda(10);
    public static final ScreenTextLambda PASSWORD_HINT = new ScreenTextLambda(11);
    public static final ScreenTextLambda CONFIRM_PASSWORD_LABEL = new ScreenTextLambda(12);
    public static final ScreenTextLambda CONFIRM_PASSWORD_HINT = new ScreenTextLambda(13);
    public static final ScreenTextLambda PROFILE_TITLE = new ScreenTextLambda(14);
    public static final ScreenTextLambda PROFILE_BACK_ICON = new ScreenTextLambda(15);
    public static final ScreenTextLambda NICKNAME_HINT = new ScreenTextLambda(16);
    public static final ScreenTextLambda DELETE_ACCOUNT_TITLE = new ScreenTextLambda(17);
    /**
     * Kind 18 has no numbered case. It is served by the default branch, as is any kind outside 0
     * to 17.
     */
    public static final ScreenTextLambda DELETE_ACCOUNT_MESSAGE = new ScreenTextLambda(18);
    /**
     * Sole field. It is set once in the constructor and read at the top of invoke to pick the
     * branch.
     */
    public final int kind;

    /**
     * The constructor is public, so kinds other than the constants can be built. Any value outside
     * 0 to 17 renders the default text.
     */
    public ScreenTextLambda(int kind) {
        this.kind = kind;
    }

    // Each case skips when nothing changed and the composer allows skipping; otherwise it emits its icon or text.
    @Override
    public final Object invoke(Object composerObject, Object changed) {
        int kind = this.kind;
        bb.p_2 unit = bb.p_2.a;
        switch (kind) {
            case 0:
                {
                    o0.p_2 composer = (o0.p_2) composerObject;
                    // Worked values for the guard shared by every case: changed = 2 gives 2 & 3 =
                    // 2, so with composer.D() true only composer.R() runs. changed = 1 gives 1 & 3
                    // = 1, so the icon is always emitted.
                    if ((((Number) changed).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        // Icon calls that pass 0L as the fourth argument (kinds 0, 4 and 15) end
                        // with the ints 48 and 12. Kinds 3 and 5, which pass a color instead, end
                        // with 3120 and 4.
                        p2_2.b(j0.d_2.J(), "\u8fd4\u56de", null, 0L, composer, 48, 12);
                    }
                    return unit;
                }
            case 1:
                {
                    o0.p_2 composer = (o0.p_2) composerObject;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        // Every text case calls o7_2.b with the same shape: its string first, then
                        // the same run of null, 0L, 0 and false arguments, then composer and the
                        // ints 6, 0 and 131070. Only the string differs from case to case.
                        o7_2.b("\u5151\u6362\u7801", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                                6, 0, 131070);
                    }
                    return unit;
                }
            case 2:
                {
                    o0.p_2 composer = (o0.p_2) composerObject;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        // Same call as kind 1, except that the text is a fixed ASCII pattern
                        // rather than an escaped string.
                        o7_2.b("ANPA-XXXX-XXXX-XXXX", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                                6, 0, 131070);
                    }
                    return unit;
                }
            case 3:
                {
                    o0.p_2 composer = (o0.p_2) composerObject;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        // The key icon is built once and cached.
                        n1.f_2 keyIcon = wc.g_2.j;
                        // The cache is a static field outside this class, so it outlives any
                        // single instance or call. A call that finds it set skips the whole path
                        // construction and draws the stored n1.f_2.
                        if (keyIcon == null) {
                            n1.e builder = new n1.e("Outlined.Key", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = n1.h0.a;
                            v0_2 fill = new v0_2(h1.w_2.b);
                            // The path is recorded on one m1_2 in two parts. The first part starts
                            // with h(21.0F, 10.0F) and runs up to the h4.a_2.t call; the second
                            // starts with h(7.0F, 15.0F) and ends with path.a(). Reordering these
                            // calls changes the outline.
                            m1_2 path = new m1_2();
                            path.h(21.0F, 10.0F);
                            path.e(-8.35F);
                            path.b(11.83F, 7.67F, 9.61F, 6.0F, 7.0F, 6.0F);
                            path.c(-3.31F, 0.0F, -6.0F, 2.69F, -6.0F, 6.0F);
                            path.k(2.69F, 6.0F, 6.0F, 6.0F);
                            path.c(2.61F, 0.0F, 4.83F, -1.67F, 5.65F, -4.0F);
                            path.d(13.0F);
                            path.g(2.0F, 2.0F);
                            path.g(2.0F, -2.0F);
                            path.g(2.0F, 2.0F);
                            h4.a_2.t(path, 4.0F, -4.04F, 21.0F, 10.0F);
                            path.h(7.0F, 15.0F);
                            path.c(-1.65F, 0.0F, -3.0F, -1.35F, -3.0F, -3.0F);
                            path.c(0.0F, -1.65F, 1.35F, -3.0F, 3.0F, -3.0F);
                            path.k(3.0F, 1.35F, 3.0F, 3.0F);
                            path.b(10.0F, 13.65F, 8.65F, 15.0F, 7.0F, 15.0F);
                            path.a();
                            // path.a is handed to the builder, with the fill made from h1.w_2.b,
                            // before builder.b() produces the n1.f_2 that gets cached.
                            n1.e.a(builder, path.a, fill);
                            keyIcon = builder.b();
                            // The icon is stored before drawing, so even the first call draws the
                            // same object that later calls reuse.
                            wc.g_2.j = keyIcon;
                        }
                        // Unlike the other icon cases, this one passes null as the second argument
                        // and ThemeColors.iconTint as the color.
                        p2_2.b(keyIcon, null, null, ThemeColors.iconTint, composer, 3120, 4);
                    }
                    return unit;
                }
            case 4:
                {
                    o0.p_2 composer = (o0.p_2) composerObject;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        // Same shape as kind 0, but with j0.d_2.U() and its own escaped
                        // description string.
                        p2_2.b(j0.d_2.U(), "\u6e05\u9664", null, 0L, composer, 48, 12);
                    }
                    return unit;
                }
            case 5:
                {
                    o0.p_2 composer = (o0.p_2) composerObject;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        // Same image and description string as kind 0. It adds h1.w_2.d as the
                        // color and switches the trailing ints to 3120 and 4.
                        p2_2.b(j0.d_2.J(), "\u8fd4\u56de", null, h1.w_2.d, composer, 3120, 4);
                    }
                    return unit;
                }
            case 6:
                {
                    o0.p_2 composer = (o0.p_2) composerObject;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        o7_2.b("\u624b\u673a\u53f7", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                                6, 0, 131070);
                    }
                    return unit;
                }
            case 7:
                {
                    o0.p_2 composer = (o0.p_2) composerObject;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        o7_2.b("\u8bf7\u8f93\u5165\u624b\u673a\u53f7", null, 0L, 0L, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, composer, 6, 0, 131070);
                    }
                    return unit;
                }
            case 8:
                {
                    o0.p_2 composer = (o0.p_2) composerObject;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        o7_2.b("\u9a8c\u8bc1\u7801", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                                6, 0, 131070);
                    }
                    return unit;
                }
            case 9:
                {
                    o0.p_2 composer = (o0.p_2) composerObject;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        o7_2.b("6\u4f4d\u9a8c\u8bc1\u7801", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, composer, 6, 0, 131070);
                    }
                    return unit;
                }
            case 10:
                {
                    o0.p_2 composer = (o0.p_2) composerObject;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        o7_2.b("\u8bbe\u7f6e\u5bc6\u7801", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                composer, 6, 0, 131070);
                    }
                    return unit;
                }
            case 11:
                {
                    o0.p_2 composer = (o0.p_2) composerObject;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        o7_2.b("\u8bf7\u8bbe\u7f6e6-20\u4f4d\u5bc6\u7801", null, 0L, 0L, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, composer, 6, 0, 131070);
                    }
                    return unit;
                }
            case 12:
                {
                    o0.p_2 composer = (o0.p_2) composerObject;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        o7_2.b("\u786e\u8ba4\u5bc6\u7801", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                composer, 6, 0, 131070);
                    }
                    return unit;
                }
            case 13:
                {
                    o0.p_2 composer = (o0.p_2) composerObject;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        o7_2.b("\u8bf7\u518d\u6b21\u8f93\u5165\u5bc6\u7801", null, 0L, 0L, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, composer, 6, 0, 131070);
                    }
                    return unit;
                }
            case 14:
                {
                    o0.p_2 composer = (o0.p_2) composerObject;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        o7_2.b("\u4e2a\u4eba\u8d44\u6599", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                composer, 6, 0, 131070);
                    }
                    return unit;
                }
            case 15:
                {
                    o0.p_2 composer = (o0.p_2) composerObject;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        // Identical call to kind 0. PasswordComposables wraps this kind as
                        // profileBackIcon.
                        p2_2.b(j0.d_2.J(), "\u8fd4\u56de", null, 0L, composer, 48, 12);
                    }
                    return unit;
                }
            case 16:
                {
                    o0.p_2 composer = (o0.p_2) composerObject;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        o7_2.b("\u8f93\u5165\u4f60\u7684\u6635\u79f0", null, 0L, 0L, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, composer, 6, 0, 131070);
                    }
                    return unit;
                }
            case 17:
                {
                    o0.p_2 composer = (o0.p_2) composerObject;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        o7_2.b("\u786e\u5b9a\u6ce8\u9500\u8d26\u53f7\uff1f", null, 0L, 0L, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, composer, 6, 0, 131070);
                    }
                    return unit;
                }
            default:
                {
                    o0.p_2 composer = (o0.p_2) composerObject;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        // Default branch. Kind 18 and any other unlisted kind land here and render
                        // this longer escaped text.
                        o7_2.b("\u4e91\u7aef\u8d26\u53f7\u548c\u8d26\u53f7\u4f1a\u5458\u5c06\u88ab\u6c38\u4e45\u5220\u9664\uff0c\u4e14\u65e0\u6cd5\u6062\u590d\u3002\u672c\u673a\u4efb\u52a1\u6570\u636e\u4f1a\u4fdd\u7559\u3002",
                                null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    }
                    return unit;
                }
        }
    }
}
