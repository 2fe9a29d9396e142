package hype;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * The launcher activity as folders see it; {@link Host} is the activity itself and extends this.
 */
public class LauncherHost extends Activity {
    /** Holds the bottom sheets and other floating views. */
    public ViewGroup sheetContainer;
}
