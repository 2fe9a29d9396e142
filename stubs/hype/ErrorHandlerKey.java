// Stand-in for kotlinx.coroutines' CoroutineExceptionHandler.Key.
package hype;

public enum ErrorHandlerKey implements ContextKey {
    INSTANCE
}
