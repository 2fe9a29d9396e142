// Stand-in for kotlinx.coroutines' CoroutineContext.plus.
package hype;

public final class ContextCombiner {
    public static Dispatcher plus(Dispatcher context, ContextElement element) {
        return context.provide(element);
    }
}
