// Stand-in for Kotlin's exhaustive when failure (not served as a helper here).
package hype;

import kotlin.NoWhenBranchMatchedException;

public final class Unreachable {
    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }
}
