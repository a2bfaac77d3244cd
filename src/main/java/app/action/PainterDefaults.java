/*
 * Holds one shared static h2_2 that is built from DefaultPainterLocalFactory.INSTANCE.
 */
package app.action;

import o0.h2_2;

public abstract class PainterDefaults {

    public static final h2_2 defaultPainterLocal = new h2_2(DefaultPainterLocalFactory.INSTANCE);
}
