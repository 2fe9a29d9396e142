package hype;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What a StateStepper steps: the values provided to it (read through ContextLookup) and the
 * connections attached to it.
 */
public final class StepContext {
    public final Settings settings;
    public final boolean connectionOption;
    public final float connectionFactor;
    public final Map<Object, Object> provided = new HashMap<>();
    public final List<Connection> attached = new ArrayList<>();
    public Connection connection;

    public StepContext(Settings settings, boolean connectionOption, float connectionFactor) {
        this.settings = settings;
        this.connectionOption = connectionOption;
        this.connectionFactor = connectionFactor;
    }

    public void attach(Connection connection) {
        attached.add(connection);
    }

    public void detach(Connection connection) {
        attached.remove(connection);
    }
}
