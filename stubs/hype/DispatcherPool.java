// Stand-in for kotlinx.coroutines' Dispatchers.IO.
package hype;

public final class DispatcherPool {
    public static final Dispatcher IO = new Dispatcher(new DispatchTarget("IO-worker"), 64);
}
