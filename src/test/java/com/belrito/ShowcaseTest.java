package com.belrito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.alerts.ShowcaseBuilder;
import app.listeners.ShowcaseWebViewClient;
import app.model.ShowcaseItem;
import app.model.SortSelection;
import app.util.AppUtils;

import b.v.a.v7;

import com.belrito.base.activity.CommonShowcaseUrlActivity;
import com.belrito.base.fragment.CommonShowcaseFragment;
import com.belrito.theme5.activity.Theme5MainActivity;
import com.belrito.theme5.activity.Theme5ProductDetailActivity;
import com.belrito.theme5.fragment.Theme5CategoryFragment;

import io.realm.Realm;
import io.swagger.client.model.ShowcaseItemDto;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The home page that start-up opens, built from the stand-in backend's showcase, and its taps. */
@RunWith(RobolectricTestRunner.class)
public class ShowcaseTest {

    private final StartupHarness harness = new StartupHarness();
    private Theme5MainActivity main;
    private CommonShowcaseFragment home;
    private List<ShowcaseItem> sections;

    private void openHome() throws Exception {
        main = harness.openMain(StartupHarness.BACKEND_DATA, 1000);
        Fragment page = main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(String.valueOf(page), page instanceof CommonShowcaseFragment);
        home = (CommonShowcaseFragment) page;
        sections = AppUtils.getShowcaseSections(Realm.getDefaultInstance());
    }

    @After
    public void stopServers() throws InterruptedException {
        harness.stop();
    }

    private View sectionView(String type) {
        for (int i = 0; i < sections.size(); i++) {
            if (type.equals(sections.get(i).getType())) {
                return home.sectionsLayout.getChildAt(i);
            }
        }
        throw new AssertionError("no " + type + " section");
    }

    @Test
    public void theHomePageDrawsAViewForEachSectionType() throws Exception {
        openHome();
        Set<String> types = new HashSet<>();
        for (ShowcaseItem section : sections) {
            types.add(section.getType());
        }
        for (ShowcaseItemDto.TypeEnum type : ShowcaseItemDto.TypeEnum.values()) {
            assertTrue("the stand-in has no " + type + " section", types.contains(type.toString()));
        }
        assertEquals(sections.size(), home.sectionsLayout.getChildCount());
        for (int i = 0; i < sections.size(); i++) {
            View view = home.sectionsLayout.getChildAt(i);
            // A section without entries or of an unknown kind gets a bare View.
            assertNotEquals(sections.get(i).getType(), View.class, view.getClass());
            assertEquals(sections.get(i).getType(), View.VISIBLE, view.getVisibility());
        }
        assertTrue(home.builder.pagers.size() > 0);
    }

    @Test
    public void tappingAProductItemOpensThatProductsScreen() throws Exception {
        openHome();
        RecyclerView grid = sectionView("GRID").findViewById(R.id.itemRecycler);
        ShowcaseBuilder.GridAdapter adapter = (ShowcaseBuilder.GridAdapter) grid.getAdapter();
        ShowcaseBuilder.GridAdapter.GridViewHolder holder = (ShowcaseBuilder.GridAdapter.GridViewHolder) adapter.createViewHolder(grid, 0);
        adapter.bindViewHolder(holder, 0);
        holder.layout.performClick();

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Theme5ProductDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(adapter.items.get(0).getTargetId(), started.getStringExtra("productId"));
        assertEquals("Denim Jacket", holder.titleView.getText().toString());
        assertTrue(holder.priceView.getText().toString().contains("$"));
    }

    @Test
    public void viewAllOpensTheListWithTheSectionsSort() throws Exception {
        openHome();
        ShowcaseItem section = sections.get(home.sectionsLayout.indexOfChild(sectionView("SHOWCASE_CAROUSEL")));
        sectionView("SHOWCASE_CAROUSEL").findViewById(R.id.itemTitleLy).performClick();
        StartupHarness.pump(1000);

        Fragment page = main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(String.valueOf(page), page instanceof Theme5CategoryFragment);
        SortSelection sort = (SortSelection) page.getArguments().getSerializable("sortKey");
        assertEquals(v7.PRICE, sort.sortType);
        assertTrue(sort.descending);
        assertEquals(section.getLinkUrl(), page.getArguments().getString("categoryId"));
    }

    @Test
    public void aDiscountWithAnEmptyBasketKeepsItsCodeAndSaysSo() throws Exception {
        openHome();
        ViewGroup banners = sectionView("SHOWCASE_DISCOUNT").findViewById(R.id.imageLy);
        banners.getChildAt(0).findViewById(R.id.item_layout).performClick();
        StartupHarness.pump(100);

        assertEquals("WELCOME10", BelritoApplication.instance.discountCode);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(StartupTest.hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                RuntimeEnvironment.getApplication().getString(R.string.chat_application_alert_title_discount)));
    }

    @Test
    public void theUrlPageLoadsItsLinkAndSendsOtherSchemesOut() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonShowcaseUrlActivity.class)
                .putExtra("url", "https://belrito-demo.myshopify.com/pages/lookbook").putExtra("title", "Lookbook");
        CommonShowcaseUrlActivity page = Robolectric.buildActivity(CommonShowcaseUrlActivity.class, intent).setup().get();
        assertEquals("https://belrito-demo.myshopify.com/pages/lookbook", shadowOf(page.webView).getLastLoadedUrl());

        ShowcaseWebViewClient client = (ShowcaseWebViewClient) shadowOf(page.webView).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(page.webView, StartupHarness.request("https://belrito-demo.myshopify.com/pages/about-us")));
        assertTrue(client.shouldOverrideUrlLoading(page.webView, StartupHarness.request("tel:+15550100")));
        Intent out = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("tel:+15550100", out.getDataString());
    }
}
