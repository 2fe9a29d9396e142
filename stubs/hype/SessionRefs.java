// Stand-in for Compose's rememberCompositionContext (not served here).
package hype;

public final class SessionRefs {
    public static SessionRef create(Writer writer, RefKind kind) {
        return new SessionRef(writer, kind);
    }
}
