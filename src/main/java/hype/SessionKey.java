package hype;

/**
 * A failure tagged with its kind; the flag says whether it records a stack trace.
 */
public class SessionKey extends RuntimeException {
    public final byte tag;

    public SessionKey(byte tag, boolean withStackTrace) {
        super(null, null, true, withStackTrace);
        this.tag = tag;
    }
}
