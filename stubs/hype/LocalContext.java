// Stand-in for Compose UI's LocalContext (not served here).
package hype;

public final class LocalContext extends CompositionLocal {
    public static final LocalContext INSTANCE = new LocalContext();

    private LocalContext() {
        super("LocalContext");
    }
}
