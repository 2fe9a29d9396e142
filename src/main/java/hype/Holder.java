package hype;

/**
 * Holds one Delegate at a time; the delegate knows its holder until detached.
 */
public class Holder {
    public Delegate delegate;

    public static void detach(Delegate delegate) {
        Holder holder = delegate.holder;
        if (holder != null && holder.delegate == delegate) {
            holder.delegate = null;
        }
        delegate.holder = null;
    }
}
