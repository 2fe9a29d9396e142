/*
 * Passes the Choice pairs straight through as the arguments of mapOf.
 */
package hype;

import java.util.Map;

/** Leads to MapsKt.mapOf. */
public final class MapHelpers {
    public static Map mapOf(Choice... pairs) {
        return MapsKt.mapOf(pairs);
    }
}
