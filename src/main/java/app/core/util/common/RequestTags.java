package app.core.util.common;

/**
 * Tags of the app's queued HTTP requests, so a group can be cancelled together.
 */
public final class RequestTags {
    public static final String SEARCH_SUGGESTIONS = "searchSuggestions";

    private RequestTags() {
    }
}
