// Stand-in for Kotlin's MapsKt__MapsJVMKt: the hash map capacity for an expected size.
package hype;

public final class MapsJvmKt {
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 3) return expectedSize + 1;
        if (expectedSize < (1 << 30)) return (int) (expectedSize / 0.75F + 1.0F);
        return Integer.MAX_VALUE;
    }
}
