/*
 * Releases the holder's delegate by first detaching it through Holder.detach and then calling the
 * delegate's own release.
 */
package hype;

public abstract class AbstractRelease extends ReleasableBase {

    public AbstractRelease(Holder holder) {
        super(holder);
    }

    @Override
    public final void release() {
        final Delegate delegate = ((Holder) this.holder).delegate;
        Holder.detach(delegate);
        delegate.release();
    }
}
