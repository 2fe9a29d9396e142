// Stand-in for a Compose UI node state (not served here).
package hype;

public class NodeState {
}
