/*
 * Holds a subcompose owner, the currently attached state, and three state slots tagged 0, 1 and 2
 * that each refer back to this holder.
 */
package hype;

public final class LayoutStateHolder {
    public SubcomposeState activeState;
    public final SubcomposeOwner owner;
    public final StateSlot mainSlot;
    public final StateSlot precomposeSlot;
    public final StateSlot reusableSlot;

    public LayoutStateHolder(SubcomposeOwner owner) {
        this.owner = owner;
        this.mainSlot = new StateSlot(this, (byte) 0);
        this.precomposeSlot = new StateSlot(this, (byte) 1);
        this.reusableSlot = new StateSlot(this, (byte) 2);
    }

    /**
     * If no state is attached, it reports through StateChecks.fail and returns null if that call
     * returns. activeState must therefore be set before use.
     */
    public final SubcomposeState requireActiveState() {
        SubcomposeState state = this.activeState;
        if (state != null) {
            return state;
        }
        StateChecks.fail("SubcomposeLayoutState is not attached to SubcomposeLayout");
        return null;
    }
}
