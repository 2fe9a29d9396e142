package hype;

import java.util.concurrent.ExecutorService;

/**
 * An executor whose termination can be awaited.
 */
public interface AwaitableExecutor extends ExecutorService {
}
