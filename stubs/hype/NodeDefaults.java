// Stand-in for Compose UI node defaults (not served here).
package hype;

public final class NodeDefaults {
    public static final NodeConfig CONFIG = new NodeConfig();
}
