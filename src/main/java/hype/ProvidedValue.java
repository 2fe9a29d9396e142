/*
 * Holds a provided value together with its source, accessor, action and lazy and nullable flags,
 * and exposes the value only for entries that are not lazy.
 */
package hype;

public final class ProvidedValue {
    public final ProviderRef source;
    public final Object value;
    public final boolean isLazy;
    public final ValueAccessor accessor;
    public final ValueAction action;
    public final boolean isNullable;

    public boolean wasRead;

    public ProvidedValue(ProviderRef source, Object value, boolean isLazy, ValueAccessor accessor, ValueAction action, boolean isNullable) {
        this.source = source;
        this.isLazy = isLazy;
        this.accessor = accessor;
        this.action = action;
        this.isNullable = isNullable;
        this.value = value;

        this.wasRead = true;
    }

    /**
     * Lazy entries give null without any check; a non-lazy entry holding null is logged and passed
     * to Assertions.fail, then null is returned.
     */
    public final Object getValue() {
        if (isLazy)
            return null;

        if (value == null) {
            Logger.error("Unexpected form of a provided value");
            Assertions.fail();
            return null;
        }

        return value;
    }
}
