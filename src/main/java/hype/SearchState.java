package hype;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * What the drawer list shows: every app's title, and the titles matching the query while a search
 * has results (null otherwise); each title's package, and the packages with active notifications.
 */
public class SearchState {
    public final ArrayList apps = new ArrayList();
    public final HashMap<Object, String> packages = new HashMap<>();
    public final HashSet<String> notified = new HashSet<>();
    public ArrayList results;
    public AppsAdapter adapter;

    public void setResults(ArrayList results) {
        this.results = results;
        adapter.notifyDataSetChanged();
    }

    /**
     * Called once results was emptied: the list shows every app again.
     */
    public void clearResults() {
        adapter.notifyDataSetChanged();
    }
}
