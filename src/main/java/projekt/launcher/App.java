package projekt.launcher;

import android.app.Application;

import java.util.HashSet;

/** The application. */
public class App extends Application {
    /** Names registered for the app's lifetime. */
    public static final HashSet registry = new HashSet();
}
