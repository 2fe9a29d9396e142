// Stand-in for kotlinx.coroutines' CoroutineContext.Element: one keyed entry of a Dispatcher context.
package hype;

public interface ContextElement {
    ContextKey getKey();

    /** This element plus the other context; the other's entries win. */
    default Dispatcher provide(Dispatcher other) {
        return ResourceCache.combine(this, other);
    }

    default Dispatcher wrap(ContextKey key) {
        return StringUtils.removeKey(this, key);
    }

    default Object dispatch(SuspendFunction2 function, Object initial) {
        return function.invoke(initial, this);
    }

    default ContextElement lookup(ContextKey key) {
        return StringUtils.getElement(this, key);
    }
}
