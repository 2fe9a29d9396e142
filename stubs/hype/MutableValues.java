// Stand-in for Compose runtime mutableStateOf (not served here).
package hype;

public final class MutableValues {
    public static MutableValue mutableValueOf(Object value) {
        return new MutableValue(value, EqualityPolicy.DEFAULT);
    }
}
