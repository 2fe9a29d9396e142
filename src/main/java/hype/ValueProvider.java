package hype;

/** Provides a value. Implementations name it get or createValue; each leads to the other. */
public interface ValueProvider {
    default Object get() {
        return createValue();
    }

    default Object createValue() {
        return get();
    }
}
