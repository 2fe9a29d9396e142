package hype;

import kotlin.jvm.functions.Function2;

public final class FlowKt {
    /** The block runs for each collection with a producer scope; sent values reach the collector. */
    public static CallbackFlow callbackFlow(Function2 block) {
        return new CallbackFlow(kotlinx.coroutines.flow.FlowKt.callbackFlow(block));
    }
}
