/*
 * Unchecked exception that pairs a thrown cause with the int held in callbackName; getCause
 * returns the stored cause, which is the same object handed to super.
 */
package app.storage;

public final class CallbackException extends RuntimeException {

    public final int callbackName;

    public final Throwable cause;

    public CallbackException(int callbackName, Throwable th) {
        super(th);
        this.callbackName = callbackName;
        this.cause = th;
    }

    @Override // java.lang.Throwable
    public final Throwable getCause() {
        return this.cause;
    }
}
