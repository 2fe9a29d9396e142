package hype;

/** A slider item's bounds and step. */
public final class SliderRange {
    public final int min;
    public final int max;
    public final int step;

    public SliderRange(int min, int max, int step) {
        this.min = min;
        this.max = max;
        this.step = step;
    }
}
