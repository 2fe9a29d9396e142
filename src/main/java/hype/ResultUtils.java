package hype;

/** Unwraps stored result values. */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** The int a stored colour or number value holds. */
    public static int resolve(Object value) {
        return ((Number) value).intValue();
    }
}
