/*
 * Immutable pair of a left host and a view host; the constructor takes the view host first.
 */
package hype;

public final class HostPair {
    public final LeftHost left;
    public final ViewHost right;

    public HostPair(final ViewHost viewHost, final LeftHost leftHost) {
        super();
        this.left = leftHost;
        this.right = viewHost;
    }
}
