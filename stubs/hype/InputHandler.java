// Stand-in for a Compose text field selection manager (not served here): its mode and listener.
package hype;

public final class InputHandler {
    public InputMode mode = InputMode.None;
    public InputListener listener;

    public InputMode getMode() {
        return mode;
    }
}
