/*
 * Five static holders over shared content lambdas; lambda0 wraps HomeSectionContent.sectionStep2
 * for PreviewContentLambda case 4, and lambda1 to lambda4 wrap contentStep4 to contentStep7.
 */
package app.ui.home;

public abstract class ToolbarContent
{
    public static final w0.a_2 lambda0 = new w0.a_2(HomeSectionContent.sectionStep2, 1300635016, false);

    public static final w0.a_2 lambda1 = new w0.a_2(PreviewContentLambda.contentStep4, -139325506, false);

    public static final w0.a_2 lambda2 = new w0.a_2(PreviewContentLambda.contentStep5, 1127866106, false);

    public static final w0.a_2 lambda3 = new w0.a_2(PreviewContentLambda.contentStep6, -577726545, false);

    public static final w0.a_2 lambda4 = new w0.a_2(PreviewContentLambda.contentStep7, -1398893736, false);

}
