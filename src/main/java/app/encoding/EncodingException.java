/*
 * Unchecked exception built from a message, optionally with the throwable that caused it.
 */
package app.encoding;

public final class EncodingException extends RuntimeException {
    public EncodingException(String str) {
        super(str);
    }

    public EncodingException(String str, Throwable cause) {
        super(str, cause);
    }
}
