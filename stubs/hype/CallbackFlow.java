// Stand-in for kotlinx.coroutines callbackFlow's flow: each collection runs the block with the collector.
package hype;

public final class CallbackFlow implements Flow {
    public final TwoArgFunction block;

    public CallbackFlow(TwoArgFunction block) {
        this.block = block;
    }

    @Override
    public void collect(FlowCollector collector) {
        block.invoke(collector, null);
    }
}
