/*
 * Shares one mutable value, starting at IntValue 0, across every subclass.
 */
package hype;

public abstract class ValueSpecBase implements ValueSpec {
    public static final MutableValue INITIAL_VALUE = MutableValues.mutableValueOf(new IntValue(0));
}
