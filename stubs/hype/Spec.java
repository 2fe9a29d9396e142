// Stand-in for Compose UI Modifier (not served here): a chain of layout elements.
package hype;

public interface Spec {
    /** Appends other after this one; the empty spec adds nothing. */
    default Spec apply(Spec other) {
        return HelpersKt.combineWith(this, other);
    }
}
