// Stand-in for Compose runtime MutableState (not served here): stores a value and tells observers of changes.
package hype;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class MutableValue {
    public final EqualityPolicy policy;
    public final List<Consumer<Object>> observers = new ArrayList<>();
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
        for (Consumer<Object> observer : new ArrayList<>(observers)) {
            observer.accept(newValue);
        }
    }
}
