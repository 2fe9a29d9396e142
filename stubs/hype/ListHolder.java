// Stand-in for Compose runtime listener list (not served here): listeners under a lock.
package hype;

import java.util.ArrayList;

public final class ListHolder {
    public final Object lock = new Object();
    public final ArrayList<Object> items = new ArrayList<>();
}
