/*
 * Creates a Decoder for a data object and its PasswordInfo options.
 */
package app.image;

import app.options.PasswordInfo;

public interface ResultFactory {
    Decoder create(Object data, PasswordInfo options);
}
