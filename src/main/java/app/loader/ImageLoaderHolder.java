/*
 * Holds one shared instance and a settable static ImageLoader, null until assigned.
 */
package app.loader;

public final class ImageLoaderHolder {

    public static final ImageLoaderHolder Instance = new ImageLoaderHolder();
    public static ImageLoader loader;
}
