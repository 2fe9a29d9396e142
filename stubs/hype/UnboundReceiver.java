// Stand-in for Kotlin's CallableReference.NO_RECEIVER.
package hype;

public enum UnboundReceiver {
    INSTANCE
}
