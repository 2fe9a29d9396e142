// Stand-in for Compose foundation LayoutWeightElement (not served here).
package hype;

public final class Weight implements Spec {
    public final float weight;

    public Weight(float weight, boolean fill) {
        this.weight = weight;
    }
}
