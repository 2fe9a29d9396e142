/*
 * Keeps the latest NodeState in a mutable value and delegates to a callback node created at
 * construction.
 */
package hype;

public final class StateDelegatingNode extends DelegatingNodeBase implements StateProviderNode, StateConsumer {
    public final MutableValue state = new MutableValue(null, EqualityPolicy.DEFAULT);
    public NodeModel model;

    public StateDelegatingNode(NodeModel model) {
        super();
        this.model = model;
        // The delegate's callback receives this node and is tagged 6.
        addDelegate(new CallbackNode(null, null, new NodeCallback(this, (byte) 6)));
    }

    @Override
    public final void updateState(NodeState state) {
        this.state.setValue(state);
    }
}
