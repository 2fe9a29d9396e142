package hype;

/** A specification a builder produces. */
public interface Spec {
}
