// Stand-in for a Compose runtime int state record (not served here).
package hype;

public final class IntValue {
    public final int value;

    public IntValue(int value) {
        this.value = value;
    }
}
