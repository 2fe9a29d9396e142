package hype;

public final class StringUtils {
    /**
     * Null-safe and case-insensitive, as country codes come lower-case from telephony and
     * upper-case from Locale. Two nulls are equal.
     */
    public static boolean equals(final String a, final String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }
}
