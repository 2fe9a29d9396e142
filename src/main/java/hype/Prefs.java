package hype;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

/** The app's one preference store, and preferences observed as composition state. */
public final class Prefs {
    private static Prefs instance;
    public final SharedPreferences sharedPreferences;

    private Prefs(Context context) {
        this.sharedPreferences = context.getSharedPreferences("projekt.launcher.prefs", Context.MODE_PRIVATE);
    }

    public static synchronized Prefs getInstance() {
        if (instance == null) {
            instance = new Prefs(ActivityThread.currentApplication());
        }
        return instance;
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
}
