// Stand-in for Kotlin's two-argument (suspend) function type.
package hype;

public interface SuspendFunction2 {
    /** The body; sessions name it runSession. */
    Object runSession(Object first, Object second);

    default Object invoke(Object first, Object second) {
        return runSession(first, second);
    }
}
