package hype;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preference store. sharedPreferences and prefs are the same object.
 */
public final class Prefs {
    private static Prefs instance;
    public final Context context;
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences prefs;

    private Prefs(final Context context) {
        this.context = context;
        this.sharedPreferences = context.getSharedPreferences("projekt.launcher_preferences", Context.MODE_PRIVATE);
        this.prefs = sharedPreferences;
    }

    /**
     * Built from the running application, and built again when that application changes.
     */
    public static synchronized Prefs getInstance() {
        final Application application = ActivityThread.currentApplication();
        if (instance == null || instance.context != application) {
            instance = new Prefs(application);
        }
        return instance;
    }

    public static Prefs getPrefs() {
        return getInstance();
    }

    public void addListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener);
    }

    /** The preference's state, remembered in the composer's slot. */
    public static PreferenceState observe(Pref pref, Writer composer) {
        Object state = composer.rememberedValue();
        if (state == EmptyMarker.EMPTY) {
            state = new PreferenceState(pref);
            composer.updateValue(state);
        }
        return (PreferenceState) state;
    }

    public static MutableState observeState(Pref pref, Composer composer) {
        return observe(pref, composer);
    }

    /** The element's weight raised by delta (kept in 1..1000); ordinal 1 makes it italic. */
    public static Element mix(Element element, int delta, int ordinal) {
        return new Element(Math.max(1, Math.min(1000, element.weight + delta)), ordinal == 1);
    }

    /** As mix, with the weight lowered by delta. */
    public static Element mixAlternate(Element element, int delta, int ordinal) {
        return new Element(Math.max(1, Math.min(1000, element.weight - delta)), ordinal == 1);
    }
}
