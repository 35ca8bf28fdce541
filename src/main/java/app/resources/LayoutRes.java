/*
 * Two named int constants for layout entries, with consecutive values, inlined into callers as
 * compile-time constants.
 */
package app.resources;

public final class LayoutRes {
    public static final int product_collection_sort_list = 2130903040;
    public static final int product_sort_list = 2130903041;
}
