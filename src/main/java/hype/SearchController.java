package hype;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.Locale;

import projekt.launcher.views.qsb.FallbackAppsSearchView;

/**
 * Runs the drawer search: message 100 carries a SearchRequest; the titles with a word starting
 * with the query (any case) become the search state's results.
 */
public class SearchController implements Handler.Callback {
    public final Handler handler = new Handler(Looper.getMainLooper(), this);
    private final Locale locale;

    public SearchController(Context context) {
        locale = context.getResources().getConfiguration().getLocales().get(0);
    }

    /**
     * Ends the search in progress before the next one. A query already queued is still answered
     * unless interrupt is true, as when the field was emptied and nothing may bring results back.
     */
    public void setSearching(boolean interrupt) {
        if (interrupt) {
            handler.removeMessages(100);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != 100) {
            return false;
        }
        SearchRequest request = (SearchRequest) msg.obj;
        FallbackAppsSearchView view = request.searchView;
        String query = request.query.toLowerCase(locale);
        ArrayList matches = new ArrayList();
        for (Object app : view.searchState.apps) {
            if (matchesWordStart(app.toString().toLowerCase(locale), query)) {
                matches.add(app);
            }
        }
        view.searchState.setResults(matches);
        view.appsContainer.pendingScrollReset = true;
        return true;
    }

    private static boolean matchesWordStart(String title, String query) {
        for (int i = title.indexOf(query); i >= 0; i = title.indexOf(query, i + 1)) {
            if (i == 0 || !Character.isLetterOrDigit(title.charAt(i - 1))) {
                return true;
            }
        }
        return false;
    }
}
