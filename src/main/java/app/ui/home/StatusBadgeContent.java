/*
 * Function2 that draws either a check mark or a count inside colored layers, picked by kind. Kind
 * 1 makes three r8.f_2.a calls derived from this.color and puts a kind-0 instance in the last one;
 * kind 0 shows the mark when completed, otherwise a CountLabel built from count, total and color.
 * The constructors differ only in parameter order, and that order alone sets kind.
 */
package app.ui.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StatusBadgeContent implements Function2
{
    public final int kind;
    public final long color;
    public final boolean completed;
    public final int count;
    public final int total;

    /**
     * (boolean, int, long, int) selects kind 0, the form that kind 1 builds for its inner content.
     */
    public StatusBadgeContent(boolean completed, int count, long color, int total) {
        this.kind = 0;
        this.completed = completed;
        this.count = count;
        this.color = color;
        this.total = total;
    }

    public StatusBadgeContent(long color, boolean completed, int count, int total) {
        this.kind = 1;
        this.color = color;
        this.completed = completed;
        this.count = count;
        this.total = total;
    }

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        switch (this.kind)
        {
        case 0: {
            o0.p_2 composer = (o0.p_2) obj;
            if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                composer.R();
            } else if (this.completed) {
                // Each branch opens with composer.Y under its own int constant and closes with
                // composer.q(false), so both paths keep the same pairing.
                composer.Y(719156064);
                // m4.b_2(700) goes into this style, whose last argument is 120 rather than the 124
                // used in PreviewContentLambda.
                long fontSize = j0.h_2.n(21);
                n4.g_2 textColor = new n4.g_2(
                        h1.o0_2.d(4281648985L));
                u2.m_2 composeVar = new u2.m_2(fontSize);
                m4.b_2 fontWeight = new m4.b_2(700);
                m4.f_2 composeStyle = new m4.f_2(textColor, composeVar, fontWeight, null, 120);
                j0.d_2.u("✓", null, composeStyle, 0, composer, 6, 10);
                composer.q(false);
            } else {
                composer.Y(719519694);
                v5.f_2.b(null, 0, 1,
                        w0.b_2.c(1966252272, new CountLabel(this.count, this.total, this.color), composer), composer, 3072, 3);
                composer.q(false);
            }
            return Unit.INSTANCE;
        }

        default: {
            o0.p_2 composer = (o0.p_2) obj;
            if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                composer.R();
            } else {
                // three nested circles: two translucent rings around the badge
                b4.o_2 outerRing =
                        r8.f_2.g(j9.b_2.z(58), 29);
                // The outer and middle layers take h1.w_2.c of this.color with 0.18F and 0.34F;
                // the inner one uses a fixed constant instead.
                long outerColor = h1.w_2.c(0.18F, this.color);
                // The content is ScreenTitleContent.lambda1, which wraps contentStep0 and draws
                // nothing of its own.
                r8.f_2.a(a.a_2.f(outerRing, new n4.g_2(outerColor)),
                        null, ScreenTitleContent.lambda1,
                        composer, 384, 2);
                b4.o_2 middleRing =
                        r8.f_2.g(j9.b_2.z(50), 25);
                long middleColor = h1.w_2.c(0.34F, this.color);
                r8.f_2.a(a.a_2.f(middleRing, new n4.g_2(middleColor)),
                        null, ScreenTitleContent.lambda2,
                        composer, 384, 2);
                b4.o_2 innerRing =
                        r8.f_2.g(j9.b_2.z(42), 21);
                long innerColor = h1.o0_2.d(4294638335L);
                b4.o_2 innerModifier = a.a_2.f(innerRing, new n4.g_2(innerColor));
                w0.a_2 badgeContent = w0.b_2.c(-1884538038,
                        new StatusBadgeContent(this.completed, this.count, this.color, this.total), composer);
                // Only this inner call passes i4.c_2.d and 0 as its last argument; the outer two
                // pass null and 2.
                r8.f_2.a(innerModifier,
                        i4.c_2.d, badgeContent, composer, 384,
                        0);
            }
            return Unit.INSTANCE;
        }
        }
    }
}
