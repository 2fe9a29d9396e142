// Stand-in for Compose animation transition history (not served here): the entries visited, oldest first.
package hype;

import java.util.ArrayList;
import java.util.List;

public final class StateHolder {
    public final List<Object> value = new ArrayList<>();
}
