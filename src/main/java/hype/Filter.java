package hype;

/** Tells whether a piece of text passes; a match may change the filter state. */
public interface Filter {
    boolean matches(CharSequence text, int start, int end, FilterState state);
}
