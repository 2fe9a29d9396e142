// Stand-in for Compose runtime MutableVector (not served here): a growable array.
package hype;

import java.util.Arrays;

public final class CallbackList {
    public Object[] elements = new Object[4];
    public int size;

    public void add(Object element) {
        if (size == elements.length) {
            elements = Arrays.copyOf(elements, size * 2);
        }
        elements[size++] = element;
    }

    public void clear() {
        Arrays.fill(elements, 0, size, null);
        size = 0;
    }
}
