// Stand-in for a Compose UI callback modifier node (not served here): calls its callback on demand.
package hype;

public final class CallbackNode {
    public final NodeCallback callback;

    public CallbackNode(Object first, Object second, NodeCallback callback) {
        this.callback = callback;
    }

    public Object invoke() {
        return callback.invoke();
    }
}
