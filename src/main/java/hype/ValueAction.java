package hype;

/** An action on a value, run by its holder. */
public interface ValueAction {
}
