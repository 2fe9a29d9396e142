// Stand-in for a tracing library's thread-bound section (not served here): label, parent and thread.
package hype;

public final class ThreadTraceSection implements TraceSection {
    public final String label;
    public final String threadLabel;
    public final TraceSection parent;
    public final Thread thread;

    public ThreadTraceSection(String label, TraceSection parent) {
        this.label = label;
        this.parent = parent;
        this.thread = Thread.currentThread();
        this.threadLabel = thread.getName();
    }
}
