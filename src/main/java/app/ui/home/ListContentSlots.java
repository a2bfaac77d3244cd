/*
 * Five static holders, each built from a content lambda, an int constant and false; lambda0 wraps
 * HomeSectionContent.sectionStep4, and lambda1 to lambda4 wrap PreviewContentLambda.contentStep10
 * to contentStep13, which only run the flag check.
 */
package app.ui.home;

public abstract class ListContentSlots {

    public static final w0.a_2 lambda0 = new w0.a_2(HomeSectionContent.sectionStep4, 459852852, false);

    public static final w0.a_2 lambda1 = new w0.a_2(PreviewContentLambda.contentStep10, -1803928178, false);

    public static final w0.a_2 lambda2 = new w0.a_2(PreviewContentLambda.contentStep11, -1471333001, false);

    public static final w0.a_2 lambda3 = new w0.a_2(PreviewContentLambda.contentStep12, -1227796138, false);

    public static final w0.a_2 lambda4 = new w0.a_2(PreviewContentLambda.contentStep13, -212713991, false);
}
