package hype;

/** Something a {@link Visitor} acts on; the launcher activity is one. */
public interface Target {
}
