// Stand-in for Compose runtime MutableState (not served here): stores a value unless the policy finds it equivalent.
package hype;

public class MutableValue {
    public final EqualityPolicy policy;
    private Object value;

    public MutableValue(Object value, EqualityPolicy policy) {
        this.value = value;
        this.policy = policy;
    }

    public Object getValue() {
        return value;
    }

    /** A value the policy finds equivalent to the current one changes nothing. */
    public void setValue(Object newValue) {
        if (policy.equivalent(value, newValue)) {
            return;
        }
        value = newValue;
    }
}
