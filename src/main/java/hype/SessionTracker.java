package hype;

/** A participant a session runner is built with. */
public interface SessionTracker {
}
