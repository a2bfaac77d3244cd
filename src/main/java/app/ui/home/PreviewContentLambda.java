/*
 * Fourteen shared Function2 instances, contentStep0 to contentStep13, whose kind picks what invoke
 * draws for a composer and an int flag. Every case first checks the low two bits of the flag
 * together with composer.D(); kinds 0, 1, 5 and 9 to 13 do nothing beyond that check, while 2, 3,
 * 4, 6, 7 and 8 emit content, some by passing on holders such as ButtonContentBlock.lambda0 that
 * themselves wrap other steps.
 */
package app.ui.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewContentLambda implements Function2
{
    public static final PreviewContentLambda contentStep0 = new PreviewContentLambda(0);
    public static final PreviewContentLambda contentStep1 = new PreviewContentLambda(1);
    public static final PreviewContentLambda contentStep2 = new PreviewContentLambda(2);
    public static final PreviewContentLambda contentStep3 = new PreviewContentLambda(3);
    public static final PreviewContentLambda contentStep4 = new PreviewContentLambda(4);
    public static final PreviewContentLambda contentStep5 = new PreviewContentLambda(5);
    public static final PreviewContentLambda contentStep6 = new PreviewContentLambda(6);
    public static final PreviewContentLambda contentStep7 = new PreviewContentLambda(7);
    public static final PreviewContentLambda contentStep8 = new PreviewContentLambda(8);
    public static final PreviewContentLambda contentStep9 = new PreviewContentLambda(9);
    public static final PreviewContentLambda contentStep10 = new PreviewContentLambda(10);
    public static final PreviewContentLambda contentStep11 = new PreviewContentLambda(11);
    public static final PreviewContentLambda contentStep12 = new PreviewContentLambda(12);
    public static final PreviewContentLambda contentStep13 = new PreviewContentLambda(13);

    /**
     * Selects the switch case in invoke; 13 and any value outside 0 to 12 take the default.
     */
    public final int kind;

    public PreviewContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        o0.p_2 composer = (o0.p_2) param1;

        // Computed once for all cases; for example a flag of 7 gives 7 & 3 = 3, so the
        // composer.R() branch is skipped whatever composer.D() returns.
        int flag = (((Number) param2).intValue() & 3);

        switch (this.kind) {
            case 0:

                // Only composer.R() can run here; nothing is emitted when the check fails.
                if (flag == 2 && composer.D()) {
                    composer.R();
                }

                return Unit.INSTANCE;

            case 1:

                if (flag == 2 && composer.D())
                {
                    composer.R();
                }

                return Unit.INSTANCE;

            case 2:

                if (flag == 2 && composer.D())
                {
                    composer.R();
                } else
                {
                    // Kind 2 is wrapped by ButtonContentBlock.lambda0, so this call is what case 3
                    // reaches through that holder.
                    v5.f_2.d(0, composer);
                }

                return Unit.INSTANCE;

            case 3:

                if (flag == 2 && composer.D())
                {
                    composer.R();
                } else
                {
                    // ButtonContentBlock.lambda1 wraps contentStep3 itself, giving the chain
                    // lambda1, case 3, lambda0, case 2, v5.f_2.d. The holders are read only inside
                    // invoke, not in static initializers, so class initialization has no cycle
                    // between the two classes.
                    j9.b_2.a(null,
                    ButtonContentBlock.lambda0,
                    composer, 48);
                }

                return Unit.INSTANCE;

            case 4:

                if (flag == 2 && composer.D())
                {
                    composer.R();
                } else
                {
                    // Passes ToolbarContent.lambda0, which wraps HomeSectionContent.sectionStep2,
                    // with the same fixed int arguments that case 8 uses.
                    v5.f_2.b(null, 0, 1,
                            ToolbarContent.lambda0,
                            composer, 3072, 3);
                }

                return Unit.INSTANCE;

            case 5:

                // contentStep5 is wrapped by ToolbarContent.lambda2.
                if (flag == 2 && composer.D())
                    composer.R();

                return Unit.INSTANCE;

            case 6:

                if (flag == 2 && composer.D())
                    composer.R();
                else {
                    // Cases 6 and 7 differ only in the label and the constant given to h1.o0_2.d;
                    // both use j0.h_2.n(9) for fontSize and 124 as the last m4.f_2 argument.
                    long fontSize = j0.h_2.n(9);
                    n4.g_2 textColor = new n4.g_2(
                            h1.o0_2.d(4281648985L));
                    u2.m_2 composeVar = new u2.m_2(fontSize);
                    final String statusLabel = "进行中";
                    m4.f_2 composeStyle =
                            new m4.f_2(textColor, composeVar, null, null, 124);
                    j0.d_2.u(statusLabel,
                            null,
                            composeStyle, 0, composer, 6,
                            10);
                }

                return Unit.INSTANCE;

            case 7:

                if (flag == 2 && composer.D()) {
                    composer.R();
                } else {
                    long fontSize = j0.h_2.n(9);
                    n4.g_2 textColor = new n4.g_2(
                            h1.o0_2.d(4294939904L));
                    u2.m_2 composeVar = new u2.m_2(fontSize);
                    m4.f_2 composeStyle = new m4.f_2(textColor, composeVar, null, null, 124);
                    j0.d_2.u("即将开始",
                            null,
                            composeStyle, 0, composer, 6,
                            10);
                }

                return Unit.INSTANCE;

            case 8:

                if (flag == 2 && composer.D()) {
                    composer.R();
                } else {
                    // Like case 4 but with DialogContent.lambda0, which wraps
                    // HomeSectionContent.sectionStep3.
                    v5.f_2.b(null, 0, 1,
                            DialogContent.lambda0,
                            composer, 3072, 3);
                }
                return Unit.INSTANCE;

            case 9:

                // Kinds 9 to 12 and the default share this check-only body; DialogContent and
                // ListContentSlots wrap several of them.
                if (flag == 2 && composer.D())
                    composer.R();

                return Unit.INSTANCE;

            case 10:

                if (flag == 2 && composer.D())
                    composer.R();

                return Unit.INSTANCE;

            case 11:

                if (flag == 2 && composer.D())
                    composer.R();

                return Unit.INSTANCE;

            case 12:

                if (flag == 2 && composer.D())
                    composer.R();

                return Unit.INSTANCE;

            default:

                if (flag == 2 && composer.D()) {
                    composer.R();
                }

                return Unit.INSTANCE;
        }
    }
}
