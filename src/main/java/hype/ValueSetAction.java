package hype;

/**
 * Stores the received value into target. completion is not used, and SUCCESS is always returned.
 */
public final class ValueSetAction implements ActionFunction {
    public final byte mode;

    public final MutableValue target;

    public ValueSetAction(MutableValue target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object prevValue, Completion completion) {
        switch (mode) {
            case 0:
                target.setValue(prevValue);
                break;

            default:
                target.setValue(prevValue);
        }

        return Outcome.SUCCESS;
    }
}
