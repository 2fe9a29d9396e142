/*
 * An immutable bundle: the constructor stores each of its ten arguments unchanged in a public
 * final field of the same name, so nothing here validates or combines them.
 */
package hype;

/** The parts a session runs with, bound to its node. */
public final class SessionRunner {
    public final SessionStore store;
    public final SessionHolder holder;
    public final SessionFactory factory;
    public final Source source;
    public final ValueAction action;
    public final SessionTracker tracker;
    public final SessionListener listener;
    public final SessionObserver observer;
    public final SessionCallback callback;
    /**
     * Mode is stored as given; no code here reads or range-checks it.
     */
    public final int mode;

    /**
     * Null arguments are accepted and stored as is.
     */
    public SessionRunner(SessionStore store, SessionHolder holder, SessionFactory factory, Source source, ValueAction action,
            SessionTracker tracker, SessionListener listener, SessionObserver observer, SessionCallback callback, int mode) {
        this.store = store;
        this.holder = holder;
        this.factory = factory;
        this.source = source;
        this.action = action;
        this.tracker = tracker;
        this.listener = listener;
        this.observer = observer;
        this.callback = callback;
        this.mode = mode;
    }
}
