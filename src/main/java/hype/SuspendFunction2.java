package hype;

/** A two-argument body run by a session. */
public interface SuspendFunction2 {
    Object runSession(Object first, Object second);
}
