package hype;

/**
 * The app's runtime error. Tag 5 is a parse failure with a message and cause; tag 6 a bare error
 * whose stack trace is kept only when writable.
 */
public final class SessionKey extends RuntimeException {
    public final byte tag;

    public SessionKey(String message, Throwable cause, byte tag) {
        super(message, cause);
        this.tag = tag;
    }

    public SessionKey(byte tag, boolean writable) {
        super(null, null, false, writable);
        this.tag = tag;
    }
}
