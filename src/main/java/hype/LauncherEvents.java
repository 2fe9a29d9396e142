package hype;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * Launcher-wide event channels. PRIMARY tells whether the drawer's predictions are shown
 * (Boolean); SECONDARY carries the accent colour (Integer).
 */
public final class LauncherEvents {
    public static final LauncherEvents PRIMARY = new LauncherEvents();
    public static final LauncherEvents SECONDARY = new LauncherEvents();

    public final ArrayList<Consumer<Object>> listeners = new ArrayList<>();

    /**
     * Hands value to every listener subscribed now.
     */
    public void post(Object value) {
        for (Consumer<Object> listener : new ArrayList<>(listeners)) {
            listener.accept(value);
        }
    }
}
