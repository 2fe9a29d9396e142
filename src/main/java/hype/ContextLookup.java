package hype;

public final class ContextLookup {
    /** The value provided to the context under key, null when none. */
    public static Object find(StepContext context, Object key) {
        return context.provided.get(key);
    }
}
