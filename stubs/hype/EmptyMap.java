// Stand-in for Kotlin's EmptyMap.
package hype;

import java.util.Collections;
import java.util.Map;

public final class EmptyMap {
    public static final Map INSTANCE = Collections.emptyMap();
}
