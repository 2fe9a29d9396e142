package hype;

/** An executor that can be shut down; only what ExecutorUtils (reached from issue 7's HelpersKt) needs. */
public interface ShutdownExecutor {
    void shutdown();
}
