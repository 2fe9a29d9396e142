// Stand-in for Compose UI Modifier companion (not served here): the empty spec.
package hype;

public final class Specs implements Spec {
    public static final Specs EMPTY = new Specs();

    @Override
    public Spec apply(Spec other) {
        return other;
    }
}
