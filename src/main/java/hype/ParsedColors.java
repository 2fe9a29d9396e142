package hype;

/** Wallpaper colours as ARGB ints; 0 where a colour is unknown. */
public final class ParsedColors {
    public final int primary;
    public final int secondary;
    public final int tertiary;

    public ParsedColors(int primary, int secondary, int tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }
}
