// Stand-in for a Compose UI lambda (not served here): tag 6 reads the node's latest state.
package hype;

public final class NodeCallback {
    public final Object node;
    public final byte tag;

    public NodeCallback(Object node, byte tag) {
        this.node = node;
        this.tag = tag;
    }

    public Object invoke() {
        switch (tag) {
            case 6:
                return ((StateDelegatingNode) node).state.getValue();
            default:
                throw new IllegalStateException("tag " + tag);
        }
    }
}
