/*
 * Holds five w0.a_2 wrappers built once during static initialization from ScreenContentLambdas
 * entries. The field numbers do not follow the source lambda numbers: lambda2 wraps
 * ScreenContentLambdas.lambda6.
 */
package app.ui2;

public abstract class ComposeSingletonsD {
    public static final w0.a_2 lambda1 = new w0.a_2(ScreenContentLambdas.lambda1, 1187397548, false);
    public static final w0.a_2 lambda2 = new w0.a_2(ScreenContentLambdas.lambda6, 192189261, false);
    public static final w0.a_2 lambda3 = new w0.a_2(ScreenContentLambdas.lambda3, -1481386493, false);
    public static final w0.a_2 lambda4 = new w0.a_2(ScreenContentLambdas.lambda4, 1750993742, false);
    public static final w0.a_2 lambda5 = new w0.a_2(ScreenContentLambdas.lambda5, 722342315, false);
}
