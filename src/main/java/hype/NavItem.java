package hype;

/** A settings item that opens the screen named by its route. The int is the builder's default mask. */
public final class NavItem implements SectionEntry {
    public final String title;
    public final String summary;
    public final Painter icon;
    public final boolean highlighted;
    public final String route;

    public NavItem(String title, String summary, Painter icon, boolean highlighted, String route, int defaults) {
        this.title = title;
        this.summary = summary;
        this.icon = icon;
        this.highlighted = highlighted;
        this.route = route;
    }
}
