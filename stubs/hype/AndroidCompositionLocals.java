// Stand-in for Compose UI's AndroidCompositionLocals (not served here).
package hype;

public final class AndroidCompositionLocals {
    public static final CompositionLocal LocalContext = hype.LocalContext.INSTANCE;
    public static final CompositionLocal LocalConfiguration = new CompositionLocal("LocalConfiguration");
}
