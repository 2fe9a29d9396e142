// Stand-in for Material top app bar defaults (not served here): the least title offset, in dp.
package hype;

public final class LayoutDefaults {
    public static final float minOffset = 16.0F;
}
