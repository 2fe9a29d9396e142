// Stand-in for Compose UI Placeable.PlacementScope (not served here): records where each item is placed.
package hype;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ItemPlacer {
    public final Map<MeasuredItem, int[]> positions = new LinkedHashMap<>();

    public static void placeAt(ItemPlacer placer, MeasuredItem item, int x, int y) {
        placer.positions.put(item, new int[] {x, y});
    }
}
