// Stand-in for Compose UI FocusManager (not served here): moves focus in a direction (3 left, 4 right, 5 up, 6 down).
package hype;

public interface KeyDispatcher {
    boolean sendKey(int direction, boolean force);
}
