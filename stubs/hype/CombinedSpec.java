// Stand-in for Compose UI CombinedModifier (not served here): outer spec followed by inner.
package hype;

public final class CombinedSpec implements Spec {
    public final Spec outer;
    public final Spec inner;

    public CombinedSpec(Spec outer, Spec inner) {
        this.outer = outer;
        this.inner = inner;
    }
}
