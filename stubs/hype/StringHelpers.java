// Stand-in for Kotlin's Intrinsics.stringPlus.
package hype;

public final class StringHelpers {
    public static String concat(String first, Object second) {
        return first + second;
    }
}
