// Stand-in for kotlinx.coroutines' CoroutineContext.Key: identifies one element of a context.
package hype;

public interface ContextKey {
}
