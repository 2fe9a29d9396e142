package hype;

public final class StringChecks {
    public static boolean isNullOrEmpty(final String value) {
        return value == null || value.isEmpty();
    }
}
