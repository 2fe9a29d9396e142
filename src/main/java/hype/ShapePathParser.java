package hype;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** List helpers the settings code uses (issue 6's members only). */
public final class ShapePathParser {
    public static List toList(Object[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    public static List listOf(Object[] items) {
        return toList(items);
    }
}
