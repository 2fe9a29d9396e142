// Stand-in for Compose's RecomposeScope (not served here): a group's slot in the composer's table.
package hype;

import java.util.ArrayList;
import java.util.List;

public final class RestartScope {
    public final int key;
    public int size;
    public List<Object> nodes = new ArrayList<>();
    /** Reruns the group's body: invoked with the composer. */
    public TwoArgFunction restartBlock;

    public RestartScope(int key) {
        this.key = key;
    }
}
