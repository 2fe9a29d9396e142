/*
 * Pairs a holder object with a release step each subclass defines.
 */
package hype;

public abstract class ReleasableBase {
    public final Object holder;

    public ReleasableBase(Object holder) {
        this.holder = holder;
    }

    public abstract void release();
}
