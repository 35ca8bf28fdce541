/*
 * Comparator for FilterOption values whose ordering is chosen on each call by the sortType string
 * in the given JSON options.
 */
package b.s.f.r.filter;

import java.util.Comparator;

import org.json.JSONObject;

public final class SortComparator implements Comparator<Object> {

    public final JSONObject sortOptions;

    public SortComparator(JSONObject sortOptions) {
        this.sortOptions = sortOptions;
    }

    @Override
    public int compare(Object fs1, Object fs2) {
        // These casts sit outside the try, so a non-FilterOption argument throws
        // ClassCastException to the caller.
        FilterOption filterSet1 = (FilterOption) fs1;
        FilterOption filterSet2 = (FilterOption) fs2;

        // The result stays 1 when sortType matches none of the four names, or when reading it or
        // comparing a null key throws.
        int result = 1;

        try {
            // For example, key-asc puts key a before key b, and doc_count-desc puts a count of 9
            // ahead of 3.
            if (sortOptions.getString("sortType").equals("key-asc")) {
                result = filterSet1.key.compareTo(filterSet2.key);
            } else if (sortOptions.getString("sortType").equals("key-desc")) {
                result = filterSet2.key.compareTo(filterSet1.key);
            } else if (sortOptions.getString("sortType").equals("doc_count-asc")) {
                result = Integer.compare(filterSet1.docCount, filterSet2.docCount);
            } else if (sortOptions.getString("sortType").equals("doc_count-desc")) {
                result = Integer.compare(filterSet2.docCount, filterSet1.docCount);
            }
        } catch (Exception e) {
        }

        return result;
    }

}
