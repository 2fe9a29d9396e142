package hype;

/**
 * Holds one Delegate at a time; the delegate knows its holder until detached. Also holds the
 * animation an effect runs.
 */
public class Holder {
    public Delegate delegate;
    public FloatAnimation effect;

    public static void detach(Delegate delegate) {
        Holder holder = delegate.holder;
        if (holder != null && holder.delegate == delegate) {
            holder.delegate = null;
        }
        delegate.holder = null;
    }
}
