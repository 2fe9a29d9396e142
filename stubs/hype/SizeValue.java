// Stand-in for Compose UI IntSize (not served here): a width and height.
package hype;

public final class SizeValue {
    public final int width;
    public final int height;

    public SizeValue(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Packs width and height as floats, moved by the packed float offset (0L is none). */
    public long toPackedSize(long offset) {
        float w = width + Float.intBitsToFloat((int) (offset >> 32));
        float h = height + Float.intBitsToFloat((int) offset);
        return (long) Float.floatToRawIntBits(w) << 32 | (Float.floatToRawIntBits(h) & 0xFFFFFFFFL);
    }
}
