// Stand-in for Compose runtime frame time (not served here).
package hype;

public final class FrameTime {
}
