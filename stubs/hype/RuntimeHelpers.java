// Stand-in for kotlinx.coroutines' Job() factory.
package hype;

public final class RuntimeHelpers {
    public static Job createJob() {
        return new Job();
    }
}
