package hype;

import java.util.Objects;

public final class ArrayUtils {
    /**
     * Index of the first element equal to value (null matches null), or -1.
     */
    public static int indexOf(final Object[] array, final Object value) {
        for (int i = 0; i < array.length; i++) {
            if (Objects.equals(array[i], value)) {
                return i;
            }
        }
        return -1;
    }
}
