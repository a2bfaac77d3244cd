/*
 * Draws one of five small icon slots chosen by kind, with the playing flag selecting the variant.
 * Kind 0 shows a pause or play vector that is built on first use and cached in a static field.
 * Kind 1 shows CategoryComposables.nextIcon with a color that depends on playing. Kind 2 picks a
 * filled or an outlined search icon. Kinds 3 and above show a default icon when playing, and
 * otherwise call t.c_2.b. Every branch skips drawing and calls composer.R() instead when the low
 * two bits of the changed argument equal 2 and composer.D() returns true.
 */
package app.ui2;

import app.ui.CategoryComposables;

public final class PlayPauseContent implements ob.e {
    public final int kind;
    public final boolean playing;

    public PlayPauseContent(int kind, boolean playing) {
        this.kind = kind;
        this.playing = playing;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Read once, before the switch. The companion value is used only by kind 3 and the default
        // branch, and unit is the value that every branch returns.
        a1.o_2 companion = a1.o_2.a;
        bb.p_2 unit = bb.p_2.a;
        boolean playing = this.playing;
        switch (this.kind) {
            case 0: {
                o0.p_2 composer = (o0.p_2) composerObject;
                // Drawing is skipped only when both tests fail. For example, changed 6 has low
                // bits 2, so if D() also returns true the branch calls R(). Changed 7 has low bits
                // 3, so it always draws, whatever D() returns.
                if ((((Number) changedObject).intValue() & 3) != 2 || !composer.D()) {
                    n1.f_2 icon;
                    if (playing) {
                        // The pause vector is kept in the static a.a_2.n, so its path is built
                        // only while that field is still null. Every later call, in any instance,
                        // reuses the same object.
                        icon = a.a_2.n;
                        if (icon == null) {
                            // Named Outlined.Pause and given four dimensions of 24. The shape is
                            // built as a path in pathBuilder and then added to the builder with a
                            // fill made from h1.w_2.b.
                            n1.e builder = new n1.e("Outlined.Pause", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int vectorDefault = n1.h0.a;
                            h1.v0_2 fill = new h1.v0_2(h1.w_2.b);
                            n.m1_2 pathBuilder = new n.m1_2();
                            // The path coordinates are fixed numbers. Because the finished icon is
                            // cached in a static field, an edit here shows up only in a fresh
                            // process, never in one that has already built the icon.
                            pathBuilder.h(6.0F, 19.0F);
                            pathBuilder.e(4.0F);
                            pathBuilder.f(10.0F, 5.0F);
                            s6.j_2.m(pathBuilder, 6.0F, 5.0F, 14.0F);
                            pathBuilder.h(14.0F, 5.0F);
                            pathBuilder.m(14.0F);
                            pathBuilder.e(4.0F);
                            pathBuilder.f(18.0F, 5.0F);
                            pathBuilder.e(-4.0F);
                            pathBuilder.a();
                            n1.e.a(builder, pathBuilder.a, fill);
                            icon = builder.b();
                            a.a_2.n = icon;
                        }
                    } else {
                        // The play vector uses the same lazy caching, held in v5.f_2.k. The
                        // chained assignment at the end both stores the built icon in the static
                        // field and keeps it as the local result.
                        icon = v5.f_2.k;
                        if (icon == null) {
                            n1.e builder2 = new n1.e("Outlined.PlayArrow", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int vectorDefault2 = n1.h0.a;
                            h1.v0_2 fill2 = new h1.v0_2(h1.w_2.b);
                            n.m1_2 pathBuilder2 = new n.m1_2();
                            pathBuilder2.h(10.0F, 8.64F);
                            pathBuilder2.f(15.27F, 12.0F);
                            pathBuilder2.f(10.0F, 15.36F);
                            pathBuilder2.l(8.64F);
                            pathBuilder2.h(8.0F, 5.0F);
                            pathBuilder2.m(14.0F);
                            h4.a_2.t(pathBuilder2, 11.0F, -7.0F, 8.0F, 5.0F);
                            n1.e.a(builder2, pathBuilder2.a, fill2);
                            icon = v5.f_2.k = builder2.b();
                        }
                    }
                    // The description string is chosen by playing in the same way as the icon, so
                    // the two always match. The color c7.a_2.a and the integers 3072 and 4 are the
                    // same for both variants.
                    l0.p2_2.b(icon, playing ? "暂停" : "播放", null, c7.a_2.a, composer, 3072, 4);
                } else {
                    composer.R();
                }
                return unit;
            }
            case 1: {
                o0.p_2 composer = (o0.p_2) composerObject;
                if ((((Number) changedObject).intValue() & 3) != 2 || !composer.D()) {
                    n1.f_2 nextIcon = CategoryComposables.nextIcon();
                    long tint;
                    if (playing) {
                        // Each half of this if wraps its color read between Y, called with its own
                        // integer, and q(false). Keep that pairing when editing either half.
                        composer.Y(212191264);
                        // When playing, color field q of the value read through
                        // composer.k(l0.n1_2.a) is passed through h1.w_2.c with 0.2 before use;
                        // when not playing, q is used directly.
                        tint = h1.w_2.c(0.2F, ((l0.l1_2) composer.k(l0.n1_2.a)).q);
                        composer.q(false);
                    } else {
                        composer.Y(212194007);
                        tint = ((l0.l1_2) composer.k(l0.n1_2.a)).q;
                        composer.q(false);
                    }
                    l0.p2_2.b(nextIcon, "下一期", null, tint, composer, 48, 4);
                } else {
                    composer.R();
                }
                return unit;
            }
            case 2: {
                o0.p_2 composer = (o0.p_2) composerObject;
                if ((((Number) changedObject).intValue() & 3) != 2 || !composer.D()) {
                    // Playing selects the filled search icon and not playing selects the outlined
                    // one. The color argument here is 0, and the last integer is 12, unlike kinds
                    // 0 and 1.
                    l0.p2_2.b(playing ? CategoryComposables.searchIconFilled() : CategoryComposables.searchIconOutlined(), "搜索", null, 0L, composer, 48, 12);
                } else {
                    composer.R();
                }
                return unit;
            }
            case 3: {
                o0.p_2 composer = (o0.p_2) composerObject;
                if ((((Number) changedObject).intValue() & 3) != 2 || !composer.D()) {
                    // Kind 3 and the default branch differ only in their Y integers. When playing,
                    // they draw the default icon in color field a of the value read through
                    // composer.k(l0.n1_2.a). When not playing, they call t.c_2.b with
                    // androidx.compose.foundation.layout.c_2.l(companion, 24).
                    if (playing) {
                        composer.Y(2026529772);
                        n1.f_2 defaultIcon = CategoryComposables.defaultIcon();
                        l0.l1_2 themeColors = (l0.l1_2) composer.k(l0.n1_2.a);
                        l0.p2_2.b(defaultIcon, null, null, themeColors.a, composer, 48, 4);
                        composer.q(false);
                    } else {
                        composer.Y(2026680680);
                        t.c_2.b(androidx.compose.foundation.layout.c_2.l(companion, 24), composer);
                        composer.q(false);
                    }
                } else {
                    composer.R();
                }
                return unit;
            }
            default: {
                o0.p_2 composer = (o0.p_2) composerObject;
                if ((((Number) changedObject).intValue() & 3) != 2 || !composer.D()) {
                    if (playing) {
                        composer.Y(2027142828);
                        n1.f_2 defaultIcon = CategoryComposables.defaultIcon();
                        l0.l1_2 themeColors = (l0.l1_2) composer.k(l0.n1_2.a);
                        l0.p2_2.b(defaultIcon, null, null, themeColors.a, composer, 48, 4);
                        composer.q(false);
                    } else {
                        composer.Y(2027293736);
                        t.c_2.b(androidx.compose.foundation.layout.c_2.l(companion, 24), composer);
                        composer.q(false);
                    }
                } else {
                    composer.R();
                }
                return unit;
            }
        }
    }
}
