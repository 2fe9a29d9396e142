// Stand-in for Compose runtime Snapshot thread state (not served here): the scope current on this thread.
package hype;

public final class Tracker {
    private static final ThreadLocal<Scope> CURRENT = new ThreadLocal<>();

    public static Scope current() {
        return CURRENT.get();
    }

    /** Makes scope current and returns the one it replaces. */
    public static Scope enter(Scope scope) {
        Scope previous = CURRENT.get();
        CURRENT.set(scope);
        return previous;
    }

    /** Restores previous and closes the handle opened on current, if any. */
    public static void exit(Scope current, Scope previous, Handle handle) {
        CURRENT.set(previous);
        if (handle != null) {
            handle.close();
        }
    }
}
