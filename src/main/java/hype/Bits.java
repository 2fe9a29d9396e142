package hype;

public final class Bits {
    /** The value's 64-bit pattern without leading zeros, as Long.toBinaryString gives it. */
    public static String format(long value) {
        return Long.toBinaryString(value);
    }
}
