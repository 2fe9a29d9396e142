package hype;

import android.app.ActivityThread;

/** The app's theme colours, read once from the system. */
public final class ThemeManager {
    private static ThemeManager instance;
    /** The system accent colour (ARGB, boxed). */
    public final Object accentColor;

    private ThemeManager() {
        accentColor = ActivityThread.currentApplication()
                .getColor(android.R.color.system_accent1_500);
    }

    public static synchronized ThemeManager getInstance() {
        if (instance == null) {
            instance = new ThemeManager();
        }
        return instance;
    }
}
