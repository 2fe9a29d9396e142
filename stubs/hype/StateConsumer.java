// Stand-in for a Compose UI modifier node kind (not served here): a node told of new state.
package hype;

public interface StateConsumer {
    void updateState(NodeState state);
}
