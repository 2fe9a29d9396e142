package hype;

/** The composition local that provides the preference store. */
public final class PreferenceLocals {
    public static final CompositionLocal LocalPreferenceStore = new CompositionLocal("LocalPreferenceStore");
}
