// Stand-in for Kotlin's ArraysKt.zip: pairs by index, stopping at the shorter array.
package hype;

import java.util.ArrayList;
import java.util.List;

public final class ArraysKt {
    public static List<Choice> zip(Object[] first, Object[] second) {
        int size = Math.min(first.length, second.length);
        List<Choice> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            list.add(new Choice(first[i], second[i]));
        }
        return list;
    }
}
