// Stand-in for Compose runtime frame id counter (not served here).
package hype;

public final class FrameIdGenerator {
    public static final Object lock = new Object();
    public static long nextId = 1;
}
