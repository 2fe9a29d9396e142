// Stand-in for kotlinx.coroutines' default scheduler.
package hype;

public final class DispatchTargets {
    public static final DispatchTarget defaultTarget = new DispatchTarget("DefaultDispatcher-worker");
}
