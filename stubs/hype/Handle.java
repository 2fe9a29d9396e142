// Stand-in for a Compose runtime snapshot handle (not served here): closing releases it from its scope once.
package hype;

public class Handle {
    public final Scope scope;
    public boolean closed;

    public Handle(Scope scope) {
        this.scope = scope;
    }

    public void close() {
        if (!closed) {
            closed = true;
            scope.openHandles--;
        }
    }
}
