// Stand-in for a Compose UI observer owner (not served here).
package hype;

public final class CallbackHolderOwner {
    public final CallbackHolder holder;

    public CallbackHolderOwner(CallbackHolder holder) {
        this.holder = holder;
    }
}
