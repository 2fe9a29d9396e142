package hype;

/** An icon pack option: its label and the remembered content that draws its preview. */
public final class IconPackValue {
    public final String name;
    public final RememberedContent icon;

    public IconPackValue(String name, RememberedContent icon) {
        this.name = name;
        this.icon = icon;
    }
}
