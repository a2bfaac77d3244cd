/*
 * Static holders, each built from a shared content lambda, an int constant and false; lambda0
 * wraps contentStep2 and is what PreviewContentLambda case 3 passes on.
 */
package app.ui.home;

public abstract class ButtonContentBlock
{
    public static final w0.a_2 lambda0 = new w0.a_2(PreviewContentLambda.contentStep2, 1753449655, false);

    public static final w0.a_2 lambda1 = new w0.a_2(PreviewContentLambda.contentStep3, 1906019712, false);

    public static final w0.a_2 lambda2 = new w0.a_2(HomeSectionContent.sectionStep1, 1674834643, false);

}
