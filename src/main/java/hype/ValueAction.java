package hype;

/**
 * An action run with one value that returns a result.
 */
public interface ValueAction {
    Object apply(Object value);
}
