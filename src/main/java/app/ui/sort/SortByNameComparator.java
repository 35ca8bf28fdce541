/*
 * Orders FilterOption items by their label, lower-cased and compared with a Collator built for the
 * Turkish locale, so the order follows that locale's collation rules.
 */
package app.ui.sort;

import b.s.f.r.filter.FilterOption;

import com.belrito.base.fragment.filters.FilterRatingTypeFragment;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * sorts the filters by name
 */
public class SortByNameComparator implements Comparator {

    /**
     * The fragment argument is not used, and the comparator keeps no state.
     */
    public SortByNameComparator(FilterRatingTypeFragment filterRatingTypeFragment) {
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        FilterOption filter1 = (FilterOption) obj1;
        FilterOption filter2 = (FilterOption) obj2;

        Collator turkishCollator = Collator.getInstance( new Locale( "tr" , "TR" ));

        // A null label throws NullPointerException here, so every compared option must have a
        // label.
        String s1 = filter1.label.toLowerCase();
        String s2 = filter2.label.toLowerCase();

        return turkishCollator.compare(s1, s2);
    }
}
