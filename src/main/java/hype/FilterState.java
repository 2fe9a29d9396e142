package hype;

/** The flags a filter leaves after a match. */
public final class FilterState {
    public int flags;

    public FilterState(int flags) {
        this.flags = flags;
    }
}
