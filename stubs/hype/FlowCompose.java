// Stand-in for Compose's collectAsState (not served here): a remembered state fed by the flow once the pass is over.
package hype;

public final class FlowCompose {
    public static MutableState collectAsState(Flow flow, Object initial, Object context, Composer composer, int changed, int defaults) {
        Object state = composer.rememberedValue();
        if (state == EmptyMarker.EMPTY) {
            state = new MutableState(initial);
            composer.updateValue(state);
        }
        final MutableState target = (MutableState) state;
        if (composer.changedInstance(flow)) {
            new ProducerSource().launch(() -> flow.collect(target::setValue));
        }
        return target;
    }
}
