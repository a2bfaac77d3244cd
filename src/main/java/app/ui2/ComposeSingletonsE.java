/*
 * Holds one w0.a_2 wrapper around ScreenContentLambdas.lambda7, built once during static
 * initialization.
 */
package app.ui2;

public abstract class ComposeSingletonsE {
    public static final w0.a_2 lambda1 = new w0.a_2(ScreenContentLambdas.lambda7, 255940903, false);
}
