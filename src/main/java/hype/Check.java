package hype;

public final class Check {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
