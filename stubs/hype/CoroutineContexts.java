// Stand-in for the background coroutine context (kotlinx.coroutines' IO dispatcher).
package hype;

public final class CoroutineContexts {
    public static final Dispatcher BACKGROUND = DispatcherPool.IO;
}
