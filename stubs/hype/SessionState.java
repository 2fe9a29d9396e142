// Stand-in for a Compose node's creation state (not served here): a new node or a reused one.
package hype;

public enum SessionState {
    READY, REUSED
}
