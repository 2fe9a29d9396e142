// Stand-in for a tracing library's registry (not served here): the section current in this process.
package hype;

import java.util.concurrent.atomic.AtomicReference;

public final class TraceRegistry {
    public static final AtomicReference<TraceSection> current = new AtomicReference<>();
}
