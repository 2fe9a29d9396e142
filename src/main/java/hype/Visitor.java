package hype;

/** A task that acts on a {@link Target}. */
public interface Visitor {
    void visit(Target target);
}
