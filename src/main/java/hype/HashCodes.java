/*
 * Hashes a long as Long.hashCode does, XORing its high and low halves.
 */
package hype;

public final class HashCodes {
    public static int ofLong(long value) {
        return Long.hashCode(value);
    }
}
