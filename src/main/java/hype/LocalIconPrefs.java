package hype;

/** The composition local that provides the icon and notification preferences. */
public final class LocalIconPrefs extends CompositionLocal {
    public static final LocalIconPrefs INSTANCE = new LocalIconPrefs();

    private LocalIconPrefs() {
        super("LocalIconPrefs");
    }
}
