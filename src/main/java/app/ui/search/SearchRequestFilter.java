/*
 * Passes every request in a Volley queue to SearchRecentAndPopularFragments.handleRequest and
 * returns true for each, through one shared instance.
 */
package app.ui.search;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.belrito.base.fragment.search.SearchRecentAndPopularFragments;

public final class SearchRequestFilter implements RequestQueue.RequestFilter {
    /**
     * The private constructor makes this the only instance.
     */
    public static final SearchRequestFilter INSTANCE = new SearchRequestFilter();

    private SearchRequestFilter() {
    }

    // matches every request
    @Override
    public final boolean apply(Request request) {
        SearchRecentAndPopularFragments.handleRequest(request);
        return true;
    }
}
