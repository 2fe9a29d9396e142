package hype;

/** A releasable resource; only the members issue 7's files use. Tag 22 guards a prefetch. */
public class Releasable {
    public final byte tag;

    public Releasable(byte tag) {
        this.tag = tag;
    }
}
