package com.belrito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.activity.IntegrationSearchFilterActivity;
import com.belrito.base.fragment.search.SearchRecentAndPopularFragments;
import com.belrito.theme5.activity.Theme5MainActivity;
import com.belrito.theme5.adapter.Theme5ItemListAdapter;
import com.belrito.theme5.fragment.Theme5CategoryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model.Item;
import app.model.ShopConfig;
import app.util.AppUtils;
import io.realm.Realm;

import static org.robolectric.Shadows.shadowOf;

/** The product lists from the drawer of the main screen, with the stand-ins' data (8 products a page). */
@RunWith(RobolectricTestRunner.class)
public class ProductListTest {

    private final StartupHarness harness = new StartupHarness();
    private Theme5MainActivity main;

    @Before
    public void startUp() throws Exception {
        main = harness.openMain(StartupHarness.BACKEND_DATA, 500);
    }

    @After
    public void stopServers() throws InterruptedException {
        harness.stop();
    }

    /** On a phone-sized screen (480x800) a page fills more than the list, so a swipe reaches the second page. */
    @Test
    @Config(qualifiers = "w480dp-h800dp")
    public void aListPagesToItsSecondPageAndASortReordersIt() throws Exception {
        Theme5CategoryFragment list = openMenuRow("All products");
        assertEquals("All products", ((TextView) main.findViewById(R.id.titleTv)).getText().toString());
        assertEquals(8, titles(list).size());

        list.recyclerView.scrollBy(0, 400);
        StartupHarness.pump(1500);
        assertEquals(12, titles(list).size());

        main.findViewById(R.id.sortTv).performClick();
        RecyclerView sortRows = main.findViewById(R.id.sortRv);
        RecyclerView.ViewHolder titleDescending = sortRows.getAdapter().createViewHolder(sortRows, 0);
        sortRows.getAdapter().bindViewHolder(titleDescending, 7);
        titleDescending.itemView.performClick();
        StartupHarness.pump(1500);
        assertEquals(Arrays.asList("Wool Beanie", "Sunglasses Classic", "Silk Scarf", "Running Sneakers", "Rain Parka", "Linen Summer Shirt",
                "Leather Belt", "Gift Card"), titles(list));
    }

    @Test
    public void aCategoryFromTheDrawerShowsItsCountdown() throws Exception {
        assertNotNull(openMenuRow("Accessories").getView().findViewById(R.id.countdownTimer));
    }

    @Test
    public void aSearchSuggestsAndFindsTheProductAndANoMatchSearchShowsTheEmptyState() throws Exception {
        Theme5CategoryFragment list = openMenuRow("Accessories");
        list.getView().findViewById(R.id.searchTv).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(IntegrationSearchFilterActivity.class.getName(), intent.getComponent().getClassName());
        IntegrationSearchFilterActivity search = Robolectric.buildActivity(IntegrationSearchFilterActivity.class, intent).setup().get();

        search.searchView.setQuery("leat", false);
        StartupHarness.pump(1500);
        assertEquals(Arrays.asList("Suggestions", "Leather Belt"), texts(search.suggestionFragment.getView()));

        // the GET-style service of the other search integration, within the list's collection
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        ShopConfig boost = new ShopConfig();
        boost.id = "boostsearch";
        boost.key = "search";
        realm.where(ShopConfig.class).equalTo("id", "searchspring").findFirst().deleteFromRealm();
        realm.copyToRealmOrUpdate(boost);
        realm.commitTransaction();
        search.searchView.setQuery("s", false);
        search.searchView.setQuery("sil", false);
        StartupHarness.pump(1500);
        assertEquals(Arrays.asList("Suggestions", "Silk Scarf"), texts(search.suggestionFragment.getView()));

        search.searchView.setQuery("belt", true);
        StartupHarness.pump(1500);
        assertEquals(Arrays.asList("Leather Belt"), titles(search.resultFragment));
        assertEquals(View.GONE, search.resultFragment.noProductLayout.getVisibility());

        search.searchView.setQuery("zzzz", true);
        StartupHarness.pump(1500);
        assertEquals(View.VISIBLE, search.resultFragment.noProductLayout.getVisibility());
        assertEquals("NO RESULTS", search.resultFragment.noProductTextView.getText().toString());
        assertEquals(Arrays.asList("zzzz", "belt"), SearchRecentAndPopularFragments.getRecentSearches());
    }

    @Test
    public void twoOptionsOfOneFilterFacetGiveTheProductsOfBoth() throws Exception {
        openMenuRow("Accessories").getView().findViewById(R.id.searchTv).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        IntegrationSearchFilterActivity search = Robolectric.buildActivity(IntegrationSearchFilterActivity.class, intent).setup().get();
        search.searchView.setQuery("cotton", true);
        StartupHarness.pump(1500);
        for (String type : new String[] {"T-Shirts", "Trousers"}) {
            search.findViewById(R.id.filterTv).performClick();
            ArrayList<View> options = new ArrayList<>();
            search.filterFragment.getView().findViewsWithText(options, type, View.FIND_VIEWS_WITH_TEXT);
            options.get(0).performClick();
            StartupHarness.pump(1500);
        }
        assertEquals(View.GONE, search.resultFragment.noProductLayout.getVisibility());
        assertEquals(Arrays.asList("Cotton Crew T-Shirt", "Chino Trousers"), titles(search.resultFragment));
    }

    @Test
    public void favouritesShowWhatWasFavouritedAlsoAfterItsListIsLoadedAgain() throws Exception {
        Theme5CategoryFragment favourites = openMenuRow("Favourites");
        assertEquals(View.VISIBLE, favourites.noProductLayout.getVisibility());

        String beltId = ((Theme5ItemListAdapter) openMenuRow("Accessories").recyclerView.getAdapter()).items.get(1).getId();
        Realm realm = Realm.getDefaultInstance();
        AppUtils.setFavorite(realm, AppUtils.findProduct(realm, beltId), true);
        openMenuRow("Accessories");
        favourites = openMenuRow("Favourites");
        assertEquals(Arrays.asList("Leather Belt"), titles(favourites));
        assertEquals(View.GONE, favourites.noProductLayout.getVisibility());
    }

    private Theme5CategoryFragment openMenuRow(String title) throws Exception {
        Object shown = main.getSupportFragmentManager().findFragmentById(R.id.container);
        StartupHarness.tapDrawerRow(main, title);
        for (int wait = 0; wait < 50; wait++) {
            StartupHarness.pump(200);
            Object page = main.getSupportFragmentManager().findFragmentById(R.id.container);
            if (page != shown && page instanceof Theme5CategoryFragment && ((Theme5CategoryFragment) page).menuName.equals(title)
                    && (((Theme5CategoryFragment) page).progressBar.getVisibility() != View.VISIBLE)) {
                StartupHarness.pump(300);
                return (Theme5CategoryFragment) page;
            }
        }
        throw new AssertionError("no page for " + title);
    }

    private static List<String> titles(Theme5CategoryFragment list) {
        List<String> titles = new ArrayList<>();
        for (Item item : ((Theme5ItemListAdapter) list.recyclerView.getAdapter()).items) {
            titles.add(item.getTitle());
        }
        return titles;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
