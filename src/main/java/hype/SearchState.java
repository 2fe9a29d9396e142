package hype;

import java.util.ArrayList;

/**
 * What the drawer list shows: every app's title, and the titles matching the query while a search
 * has results (null otherwise).
 */
public class SearchState {
    public final ArrayList apps = new ArrayList();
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
