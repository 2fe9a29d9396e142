// Stand-in for Compose's produceState (not served here): a remembered state the producer fills in.
package hype;

public final class StateProducers {
    /** The producer is invoked with the state on the first pass and whenever it is a new instance. */
    public static MutableState produce(TwoArgFunction producer, UiComposer composer, Object initial) {
        Object state = composer.rememberedValue();
        if (state == EmptyMarker.EMPTY) {
            state = new MutableState(initial);
            composer.updateValue(state);
        }
        if (composer.changedInstance(producer)) {
            producer.invoke(state, null);
        }
        return (MutableState) state;
    }
}
