// Stand-in for Compose UI Dp (not served here): equality and text of dp values.
package hype;

public final class DpUnits {
    public static boolean areEqual(float a, float b) {
        return Float.compare(a, b) == 0;
    }

    public static String format(float dp) {
        return Float.isNaN(dp) ? "Dp.Unspecified" : dp + ".dp";
    }
}
