// Stand-in for Compose UI SubcomposeLayoutState lambdas (not served here): tag 0 attaches a state, 1 sets its context, 2 its measure policy.
package hype;

public final class StateSlot {
    public final LayoutStateHolder holder;
    public final byte tag;

    public StateSlot(LayoutStateHolder holder, byte tag) {
        this.holder = holder;
        this.tag = tag;
    }

    public Object invoke(Object value) {
        switch (tag) {
            case 0:
                holder.activeState = (SubcomposeState) value;
                break;
            case 1:
                holder.requireActiveState().compositionContext = value;
                break;
            default:
                holder.requireActiveState().measurePolicy = value;
        }
        return UnitValue.INSTANCE;
    }
}
