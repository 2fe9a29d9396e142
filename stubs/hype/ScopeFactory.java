// Stand-in for kotlinx.coroutines' CoroutineScope(context) factory.
package hype;

public final class ScopeFactory {
    public static Scope create(Dispatcher context) {
        return MathUtils.createScope(context);
    }
}
