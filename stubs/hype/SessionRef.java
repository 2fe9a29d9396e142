// Stand-in for Compose's CompositionContext reference (not served here): the writer it came from.
package hype;

public final class SessionRef {
    public final Writer writer;

    public SessionRef(Writer writer, RefKind kind) {
        this.writer = writer;
    }
}
