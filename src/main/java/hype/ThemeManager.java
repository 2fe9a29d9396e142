package hype;

import android.app.ActivityThread;
import android.content.res.TypedArray;

/** The app's theme colours, read once from the system. */
public final class ThemeManager {
    private static ThemeManager instance;
    /** The theme's accent colour (ARGB, boxed). */
    public final Object accentColor;

    private ThemeManager() {
        TypedArray attrs = ActivityThread.currentApplication()
                .obtainStyledAttributes(new int[] {android.R.attr.colorAccent});
        accentColor = attrs.getColor(0, 0);
        attrs.recycle();
    }

    public static synchronized ThemeManager getInstance() {
        if (instance == null) {
            instance = new ThemeManager();
        }
        return instance;
    }
}
