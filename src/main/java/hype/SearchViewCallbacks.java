package hype;

/**
 * What the search field's watcher asks of the search view.
 */
public interface SearchViewCallbacks {
    void dispatchQuery();

    void clearSearchResults();
}
