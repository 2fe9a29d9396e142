/*
 * Pairs an icon pack's package name with its display label, which getName returns.
 */
package hype;

/** An installed icon pack. */
public final class IconPack {
    public final String packageName;
    public final CharSequence name;

    public IconPack(String packageName, CharSequence name) {
        this.packageName = packageName;
        this.name = name;
    }

    public final CharSequence getName() {
        return name;
    }
}
