package hype;

import android.app.Activity;

/** The launcher activity; only the members issue 7's files use. */
public class Host extends Activity {
    public Grid grid;
}
