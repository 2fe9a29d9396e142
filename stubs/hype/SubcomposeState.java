// Stand-in for Compose UI LayoutNodeSubcompositionsState (not served here): the parent context and measure policy set on it.
package hype;

public final class SubcomposeState {
    public Object compositionContext;
    public Object measurePolicy;
}
