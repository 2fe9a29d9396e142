package hype;

public final class Errors {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
