package projekt.launcher;

import android.app.Application;

import java.util.HashSet;

public class App extends Application {
    /**
     * The launcher activities alive in this process: a Host adds itself when created and leaves
     * when destroyed.
     */
    public static final HashSet registry = new HashSet();
}
