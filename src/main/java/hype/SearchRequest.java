/*
 * Carries one search query and the drawer search view whose state receives the results.
 */
package hype;

import projekt.launcher.views.qsb.FallbackAppsSearchView;

public class SearchRequest {
    public final String query;
    public final FallbackAppsSearchView searchView;

    public SearchRequest(String query, FallbackAppsSearchView searchView) {
        this.query = query;
        this.searchView = searchView;
    }
}
