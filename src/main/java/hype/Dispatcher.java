package hype;

import java.util.ArrayList;
import java.util.List;

/** Dispatches tasks; only the members issue 7's files use. */
public class Dispatcher {
    public final List<Object> queue = new ArrayList<>();

    /** Queues the task count times. */
    public void dispatch(int count, Object task) {
        for (int i = 0; i < count; i++) {
            queue.add(task);
        }
    }
}
