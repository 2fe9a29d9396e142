// Stand-in for a Compose UI node configuration (not served here).
package hype;

public final class NodeConfig {
}
