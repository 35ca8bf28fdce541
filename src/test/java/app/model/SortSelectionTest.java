package app.model;

import static org.junit.Assert.assertEquals;

import app.resources.LayoutRes;

import android.content.Context;

import b.v.a.i8;
import b.v.a.v7;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The label of a sort choice, from the search and collection sort lists.
 */
@RunWith(RobolectricTestRunner.class)
public class SortSelectionTest {

    private static String label(boolean isSearch, Object key, boolean descending) {
        SortSelection selection = new SortSelection();
        selection.sortType = key;
        selection.descending = descending;
        selection.updateSortLabel(isSearch);
        return selection.sortLabel;
    }

    @Test
    public void labelsFollowKeyAndDirection() {
        Context context = RuntimeEnvironment.getApplication();
        String[] search = context.getResources().getStringArray(LayoutRes.product_sort_list);
        String[] collection = context.getResources().getStringArray(LayoutRes.product_collection_sort_list);
        assertEquals(search[0], label(true, i8.RELEVANCE, false));
        assertEquals(search[5], label(true, i8.PRICE, true));
        assertEquals(collection[0], label(false, v7.COLLECTION_DEFAULT, false));
        assertEquals(collection[2], label(false, v7.CREATED, false));
    }
}
