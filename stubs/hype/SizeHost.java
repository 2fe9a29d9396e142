// Stand-in for a Compose UI layout node size owner (not served here): stored and measured sizes, and invalidation.
package hype;

public final class SizeHost {
    public long packedSize;
    public final MutableValue measuredSize = MutableValues.mutableValueOf(null);
    public int invalidations;

    public void invalidate() {
        invalidations++;
    }
}
