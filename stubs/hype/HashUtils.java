// Stand-in for Kotlin data class hashing (not served as a helper here).
package hype;

public final class HashUtils {
    /** Adds the float's bits to hash and multiplies by factor. */
    public static int mixFloat(float value, int hash, int factor) {
        return (hash + Float.floatToIntBits(value)) * factor;
    }
}
