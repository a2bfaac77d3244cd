/*
 * Single-method decoder whose decode takes a coroutine continuation and returns an object.
 */
package app.image;

import kotlin.coroutines.Continuation;

public interface Decoder {
    Object decode(Continuation continuation);
}
