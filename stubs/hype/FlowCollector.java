// Stand-in for kotlinx.coroutines FlowCollector/ProducerScope: where a flow sends its values.
package hype;

public interface FlowCollector {
    void emit(Object value);
}
