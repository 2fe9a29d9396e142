// Stand-in for a Compose UI modifier node kind (not served here): a node that provides state.
package hype;

public interface StateProviderNode {
}
