/*
 * Computes a value once from a Stepper and publishes it with a compare-and-set on the volatile
 * value field, which starts at the UNINITIALIZED sentinel; after publication the initializer is
 * dropped.
 */
package hype;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SafeLazy implements Lazy, Serializable {

    public volatile Stepper initializer;

    // Field name is looked up by the updater below.
    public volatile Object value;

    public SafeLazy(Stepper initializer) {
        this.initializer = initializer;
        value = State.UNINITIALIZED;
    }

    @Override
    public final Object getValue() {
        Object currentValue = value;
        State uninitialized = State.UNINITIALIZED;
        if (currentValue != uninitialized) {
            return currentValue;
        }
        // Several threads may each run compute, but only the first swap wins; losers loop while
        // the field is still the sentinel, then return whatever was published. A null initializer
        // means the value was already published.
        Stepper stepper = initializer;
        if (stepper != null) {
            Object computed = stepper.compute();
            AtomicReferenceFieldUpdater<SafeLazy, Object> updater = valueUpdater;
            do {
                if (updater.compareAndSet(this, uninitialized, computed)) {
                    initializer = null;
                    return computed;
                }
            } while (updater.get(this) == uninitialized);
        }
        return value;
    }

    @Override
    public final String toString() {
        if (value != State.UNINITIALIZED) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }

    public static final AtomicReferenceFieldUpdater<SafeLazy, Object> valueUpdater = AtomicReferenceFieldUpdater.newUpdater(SafeLazy.class, Object.class, "value");

}
