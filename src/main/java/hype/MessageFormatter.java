package hype;

public final class MessageFormatter {
    public static String concat(String prefix, Object value) {
        return prefix + value;
    }
}
