// Stand-in for Play services' client feature level (not served here).
package hype;

public final class ClientFeatures {
    public static int featureLevel = 1;
}
