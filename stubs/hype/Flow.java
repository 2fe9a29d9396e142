// Stand-in for kotlinx.coroutines Flow (its suspend API does not fit Java callers): a cold stream of values.
package hype;

public interface Flow {
    void collect(FlowCollector collector);
}
