// Stand-in for Compose UI DelegatingNode (not served here): keeps the nodes it delegates to.
package hype;

import java.util.ArrayList;
import java.util.List;

public abstract class DelegatingNodeBase {
    public final List<Object> delegates = new ArrayList<>();

    public Object addDelegate(Object node) {
        delegates.add(node);
        return node;
    }
}
