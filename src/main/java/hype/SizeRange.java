/*
 * An immutable value: the constructor sets the three ints once and callers read them directly.
 */
package hype;

/** A slider's bounds and step. */
public final class SizeRange {
    public final int min;
    public final int max;
    public final int step;

    public SizeRange(int min, int max, int step) {
        this.min = min;
        this.max = max;
        this.step = step;
    }
}
