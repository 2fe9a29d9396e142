// Stand-in for Compose runtime SnapshotMutationPolicy (not served here).
package hype;

import java.util.Objects;

public interface EqualityPolicy {
    /** Structural equality. */
    EqualityPolicy DEFAULT = Objects::equals;

    boolean equivalent(Object a, Object b);
}
