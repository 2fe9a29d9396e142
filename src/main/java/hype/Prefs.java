package hype;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

/** The app's one preference store. */
public final class Prefs {
    private static Prefs instance;
    public final SharedPreferences sharedPreferences;

    private Prefs(Context context) {
        sharedPreferences = context.getSharedPreferences("projekt.launcher.prefs",
                Context.MODE_PRIVATE);
    }

    public static synchronized Prefs getInstance() {
        if (instance == null) {
            instance = new Prefs(ActivityThread.currentApplication());
        }
        return instance;
    }

    public void addListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener);
    }
}
