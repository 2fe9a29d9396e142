// Stand-in for Kotlin's Throwable.addSuppressed helper.
package hype;

public final class ExceptionUtils {
    public static void attach(Throwable throwable, Throwable info) {
        if (throwable != info) {
            throwable.addSuppressed(info);
        }
    }
}
