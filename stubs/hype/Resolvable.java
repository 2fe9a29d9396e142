// Stand-in for Play services' RemoteCall/Result (not served here): a call run against a client.
package hype;

public interface Resolvable {
    Object self();

    Object fail();

    void accept(Object client, Object host);
}
