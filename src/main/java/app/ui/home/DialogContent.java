/*
 * Static holders over shared content lambdas; lambda0 wraps HomeSectionContent.sectionStep3 and is
 * passed on by PreviewContentLambda case 8.
 */
package app.ui.home;

public abstract class DialogContent
{
    public static final w0.a_2 lambda0 = new w0.a_2(HomeSectionContent.sectionStep3, -399959321, false);

    public static final w0.a_2 lambda1 = new w0.a_2(PreviewContentLambda.contentStep8, 1919064093, false);

    public static final w0.a_2 lambda2 = new w0.a_2(PreviewContentLambda.contentStep9, 1113215549, false);
}
