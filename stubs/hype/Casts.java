// Stand-in for Kotlin's CollectionsKt.last with an unchecked cast (not served as a helper here).
package hype;

import java.util.List;

public final class Casts {
    public static Object cast(List list) {
        return list.get(list.size() - 1);
    }
}
