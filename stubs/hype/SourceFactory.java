// Stand-in for Compose's rememberCoroutineScope (not served here): a scope for the composition.
package hype;

public final class SourceFactory {
    public static ProducerSource create(UiComposer composer) {
        return new ProducerSource();
    }
}
