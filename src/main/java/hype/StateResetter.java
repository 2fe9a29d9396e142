/*
 * A shared StateAction that resets an EditState by setting both indices to -1 and copying the
 * origin's initial value into currentValue. It ignores its other arguments.
 */
package hype;

public final class StateResetter extends StateAction {
    public static final StateResetter INSTANCE = new StateResetter(0, 0, 7);

    @Override
    public final void apply(
            final ActionContext context,
            final ActionSource source,
            final EditState state,
            final ActionEnvironment
                    environment,
            final ActionOptions options) {
        state.primaryIndex = -1;
        state.secondaryIndex = -1;
        state.currentValue =
                state.origin.initialValue;
    }

    public StateResetter(int first, int second, int third) {
        super(first, second, third);
    }
}
