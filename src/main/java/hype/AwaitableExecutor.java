package hype;

import java.util.concurrent.ExecutorService;

/** An executor whose termination can be awaited; only what ExecutorUtils (reached from issue 7's HelpersKt) needs. */
public interface AwaitableExecutor extends ExecutorService {
}
