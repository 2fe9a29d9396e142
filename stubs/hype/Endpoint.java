// Stand-in for a Compose UI window endpoint (not served here): the dispatcher requests go to.
package hype;

public final class Endpoint {
    public final Dispatcher dispatcher;

    public Endpoint(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
