// Stand-in for AppCompat's resource-wrapping flags (not served).
package hype;

public final class ResourcesFlags {
    public static int value;
}
