// Stand-in for Kotlin's MapsKt (kotlin-stdlib's takes Pair, which the code does not build): pairs to maps and back.
package hype;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MapsKt {
    public static List<Choice> toList(Map<?, ?> map) {
        List<Choice> list = new ArrayList<>(map.size());
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            list.add(new Choice(entry.getKey(), entry.getValue()));
        }
        return list;
    }

    /** A repeated key keeps the last value, in the position of its first appearance. */
    public static Map<Object, Object> toMap(List<? extends Choice> pairs) {
        Map<Object, Object> map = new LinkedHashMap<>(MapsJvmKt.mapCapacity(pairs.size()));
        for (Choice pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }

    public static Map<Object, Object> mapOf(Choice... pairs) {
        return toMap(Arrays.asList(pairs));
    }
}
