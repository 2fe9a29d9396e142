package hype;

import java.util.ArrayList;
import java.util.List;

/** Dispatches tasks; only the members issue 7's files use. */
public class Dispatcher {
    public final List<Object> queue = new ArrayList<>();
    public final List<Integer> kinds = new ArrayList<>();

    /** Queues the task in order, with the kind it was dispatched under. */
    public void dispatch(int kind, Object task) {
        kinds.add(kind);
        queue.add(task);
    }
}
