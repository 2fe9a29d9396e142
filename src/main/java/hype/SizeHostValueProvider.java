/*
 * Produces one value from a size host, chosen by mode. Mode 0 invalidates the host and returns
 * unit. Mode 1 wraps the host's packed size, and any other mode wraps its measured size.
 */
package hype;

public final class SizeHostValueProvider implements ValueProvider {
    public final byte mode;
    public final SizeHost host;

    public SizeHostValueProvider(SizeHost host, byte mode) {
        super();
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final Object get() {
        switch (mode) {
            case 0: {
                // Mode 0 is used for its side effect; the returned unit carries no data.
                host.invalidate();
                return UnitValue.INSTANCE;
            }
            case 1: {
                return new PackedSize(host.packedSize);
            }
            default: {
                // Two packed NaN floats: no size known yet
                long measuredSize = 9205357640488583168L;
                SizeValue sizeValue = (SizeValue) host.measuredSize.getValue();
                // With no measured value the NaN pair is returned as is; otherwise the value is
                // converted with 0 as its argument.
                if (sizeValue != null) {
                    measuredSize = sizeValue.toPackedSize(0L);
                }
                return new PackedSize(measuredSize);
            }
        }
    }
}
