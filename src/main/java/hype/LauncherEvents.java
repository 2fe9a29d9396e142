package hype;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * Launcher-wide event channels. PRIMARY tells whether the drawer's predictions are shown
 * (Boolean); SECONDARY carries the accent colour (Integer) and keeps the last one, which a new
 * subscriber gets at once.
 */
public final class LauncherEvents {
    public static final LauncherEvents PRIMARY = new LauncherEvents(false);
    public static final LauncherEvents SECONDARY = new LauncherEvents(true);

    public final ArrayList<Consumer<Object>> listeners = new ArrayList<>();
    public final boolean sticky;
    public Object last;

    public LauncherEvents(boolean sticky) {
        this.sticky = sticky;
    }

    /**
     * Hands value to every listener subscribed now.
     */
    public void post(Object value) {
        if (sticky) {
            last = value;
        }
        for (Consumer<Object> listener : new ArrayList<>(listeners)) {
            listener.accept(value);
        }
    }
}
