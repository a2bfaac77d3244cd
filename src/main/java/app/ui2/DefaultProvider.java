/*
 * Exposes one shared, field-less ActionResult instance through DEFAULT.
 */
package app.ui2;

public final class DefaultProvider extends ActionResult {
    public static final DefaultProvider DEFAULT = new DefaultProvider();
}
