/*
 * Stores each invoked value on a mutable target and returns Outcome.SUCCESS, whatever the mode
 * byte.
 */
package hype;

public final class ValueSetAction implements ActionFunction {
    public final byte mode;

    public final MutableValue target;

    public ValueSetAction(MutableValue target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value, Completion completion) {
        // Mode 0 and every other mode both pass the value unchanged to setValue.
        switch (mode) {
            case 0:
                target.setValue(value);
                break;

            default:
                target.setValue(value);
        }

        return Outcome.SUCCESS;
    }
}
