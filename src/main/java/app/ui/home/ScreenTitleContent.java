/*
 * Static holders over shared content lambdas; lambda1 and lambda2 wrap contentStep0 and
 * contentStep1, check-only bodies that StatusBadgeContent uses as ring content.
 */
package app.ui.home;

public abstract class ScreenTitleContent
{
    public static final w0.a_2 lambda0 = new w0.a_2(HomeSectionContent.sectionStep0, 1357173550, false);

    public static final w0.a_2 lambda1 = new w0.a_2(PreviewContentLambda.contentStep0, 1847614802, false);

    public static final w0.a_2 lambda2 = new w0.a_2(PreviewContentLambda.contentStep1, 1155647241, false);
}
