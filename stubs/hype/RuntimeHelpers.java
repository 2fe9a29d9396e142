// Stand-in for Kotlin runtime helpers: Intrinsics.areEqual and kotlinx.coroutines' Job() factory.
package hype;

public final class RuntimeHelpers {
    public static Job createJob() {
        return new Job();
    }

    public static boolean areEqual(Object a, Object b) {
        return Equality.areEqual(a, b);
    }
}
