// Stand-in for a Compose UI node model (not served here).
package hype;

public class NodeModel {
}
