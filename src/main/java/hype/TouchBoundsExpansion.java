/*
 * Value type for a fixed, layout-direction-aware touch expansion of 10 on start and end and 40 on
 * top and bottom. It has no fields, so any two instances are equal.
 */
package hype;

public final class TouchBoundsExpansion {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Each Dp comparison compares a constant with itself, so equality reduces to the type
        // check.
        return other instanceof TouchBoundsExpansion && DpUnits.areEqual(10.0F, 10.0F)
                && DpUnits.areEqual(40.0F, 40.0F)
                && DpUnits.areEqual(10.0F, 10.0F)
                && DpUnits.areEqual(40.0F, 40.0F);
    }

    @Override
    public final int hashCode() {
        int hash = HashUtils.mixFloat(10.0F, HashUtils.mixFloat(40.0F, Float.floatToIntBits(10.0F) * 31, 31), 31);
        // 1231 is Boolean.hashCode(true) and accounts for the layout-direction flag.
        return (Float.floatToIntBits(40.0F) + hash) * 31 + 1231;
    }

    @Override
    public final String toString() {
        String start = DpUnits.format(10.0F);
        String top = DpUnits.format(40.0F);
        String end = DpUnits.format(10.0F);
        String bottom = DpUnits.format(40.0F);
        
        return MessageFormatter.finishBuilder(MessageFormatter.startBuilder("DpTouchBoundsExpansion(start=", start, ", top=", top, ", end="), end, ", bottom=", bottom, ", isLayoutDirectionAware=true)");
    }
}
