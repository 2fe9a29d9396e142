// Stand-in for Compose's MutableState (not served here): a value holder the composition reads.
package hype;

public class MutableState {
    public volatile Object value;

    public MutableState(Object value) {
        this.value = value;
    }

    public final Object getValue() {
        return value;
    }

    public final void setValue(Object value) {
        this.value = value;
    }
}
