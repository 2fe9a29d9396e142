// Stand-in for kotlinx.coroutines FlowKt: builds a callback flow from a block.
package hype;

public final class FlowKt {
    public static CallbackFlow callbackFlow(TwoArgFunction block) {
        return new CallbackFlow(block);
    }
}
