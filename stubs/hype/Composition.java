// Stand-in for Compose runtime SubcomposeLayoutState composition (not served here): its executor and the indices it precomposed.
package hype;

import java.util.ArrayList;
import java.util.List;

public final class Composition {
    public final Object executor;
    public final List<Integer> precomposed = new ArrayList<>();

    public Composition(Object executor) {
        this.executor = executor;
    }

    public void precompose(int index) {
        precomposed.add(index);
    }
}
