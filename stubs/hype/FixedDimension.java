// Stand-in for Compose UI fixed TextUnit (not served here): a value in a unit.
package hype;

public final class FixedDimension implements SizeSpec {
    public final int unit;
    public final float value;

    public FixedDimension(int unit, float value) {
        this.unit = unit;
        this.value = value;
    }

    @Override
    public SizeSpec resolve(Resolver base) {
        return this;
    }
}
