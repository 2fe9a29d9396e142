// Stand-in for Kotlin Unit as Compose lambdas return it (not served as such here).
package hype;

public final class VoidResult {
    public static final VoidResult INSTANCE = new VoidResult();
}
