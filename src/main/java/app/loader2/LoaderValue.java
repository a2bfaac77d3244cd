/*
 * Wraps either a LoaderDelivery or a string with a mutable flag. kind records which constructor
 * ran, so toString knows how to cast object.
 */
package app.loader2;

import loading.LoaderController;
import loading.LoaderDelivery;

/**
 * Holds either a loader delivery (kind 0) or a string with a flag (kind 1).
 */
public final class LoaderValue {

    public LoaderValue(
            final LoaderController mutex,
            final LoaderDelivery result
    ) {
        // Kind 0 always starts with flag false.
        this.kind = 0;
        this.flag = false;
        this.object = result;
    }

    public final Object object;
    public final int kind;
    public boolean flag;

    public LoaderValue(final String object, final boolean flag) {
        this.kind = 1;
        this.object = object;
        this.flag = flag;
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                return ((LoaderDelivery) this.object).toString();
            default:
                // Kind 1 prints as {text}flag; for example ("abc", true) gives {abc}true. The
                // extra capacity of 7 covers the two braces plus the five letters of false.
                return new StringBuilder(7 + String.valueOf(object).length())
                        .append("{")
                        .append((String) object)
                        .append("}")
                        .append(flag)
                        .toString();
        }
    }
}
