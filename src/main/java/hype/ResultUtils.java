package hype;

/** Unwraps stored result values. */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** The int a stored colour or number value holds. */
    public static int resolve(Object value) {
        return ((Number) value).intValue();
    }

    /** The weight in the low 16 bits, with bit 16 set for italic. */
    public static int weigh(Element element) {
        return element.weight | (element.italic ? 0x10000 : 0);
    }
}
