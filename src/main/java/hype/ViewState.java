/*
 * A mutable StateBase holding a visibility flag, a count and a changed flag.
 */
package hype;

public final class ViewState extends StateBase {
    public boolean isVisible;
    public int count;
    public boolean changed;
}
