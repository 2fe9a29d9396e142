/*
 * Runs the body of a session. Its arguments are cast to a Writer and a flag word, and if the
 * writer accepts the flags, a SessionRunner is built from the captured fields, bound to the
 * session with its cache, index and ref, the holder is registered, and one of two codes is emitted
 * depending on store state. Otherwise the session is stopped, and every path returns
 * Outcome.SUCCESS.
 */
package hype;

public final class SessionBodyFunction implements SuspendFunction2 {
    public final SessionHolder holder;

    public final SessionStore store;
    public final boolean cursorAllowed;
    public final SessionFactory factory;
    public final Source source;
    public final ValueAction action;
    public final SessionTracker tracker;
    public final SessionListener listener;
    public final SessionObserver observer;
    public final SessionCallback callback;
    public final int mode;

    public SessionBodyFunction(SessionHolder holder, SessionStore store, boolean cursorAllowed, SessionFactory factory, Source source, ValueAction action, SessionTracker tracker, SessionListener listener, SessionObserver observer, SessionCallback callback, int mode) {
        this.holder = holder;
        this.store = store;
        this.cursorAllowed = cursorAllowed;
        this.factory = factory;
        this.source = source;
        this.action = action;
        this.tracker = tracker;
        this.listener = listener;
        this.observer = observer;
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public final Object runSession(Object writer, Object flagWord) {
        Writer session = (Writer) writer;
        int flags = (Integer) flagWord;
        // Bit 0 is passed as the first argument; the second is true unless the low two bits are
        // exactly 2, so flags 2 gives (0, false) and flags 3 gives (1, true).
        if (session.handleFlags(flags & 1, (flags & 3) != 2)) {
            SessionRunner runner = new SessionRunner(store, holder, factory, source, action, tracker, listener, observer, callback, mode);
            // The index binding is the 64-bit session id folded into an int hash.
            int id = Long.hashCode(session.sessionId);
            SessionCache cache = session.getCache();
            SessionRef ref = SessionRefs.create(session, RefKind.DEFAULT);

            session.beginSession();

            if (session.isAttached) {
                session.setState(SessionState.READY);
            } else
                session.keepState();

            Bindings.bind(BindKey.SESSION, session, runner);
            Bindings.bind(BindKey.CACHE, session, cache);
            Bindings.bind(BindKey.INDEX, session, id);
            Bindings.start(session);
            Bindings.bind(BindKey.REF, session, ref);

            // The flag is set before registration and cleared on both branches once the emit has
            // happened.
            session.setFlag(true);

            // Queueing needs a state other than None, a ready owner and cursorAllowed; the null
            // check on getOwner keeps isReady from being called on null.
            boolean shouldQueue = store.getState() != StoreState.None &&
                    store.getOwner() != null &&
                    store.getOwner().isReady() &&
                    cursorAllowed;

            Registry.register(holder, shouldQueue, session, 0);

            // In Cursor state with cursors allowed, the holder is unregistered right after the
            // emit, so its registration lasts only for that emit; otherwise it stays registered.
            if (store.getState() == StoreState.Cursor && cursorAllowed) {
                session.emit(-713510518);

                Registry.unregister(holder, session, 0);
                session.setFlag(false);
            } else {
                session.emit(-713433638);

                session.setFlag(false);
            }
        } else
            session.stop();

        return Outcome.SUCCESS;
    }
}
