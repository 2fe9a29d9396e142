// Stand-in for Compose UI Density (not served here): dp to pixels.
package hype;

public final class SizeConverter {
    public final float density;

    public SizeConverter(float density) {
        this.density = density;
    }

    public int toPixels(float dp) {
        return Math.round(dp * density);
    }
}
