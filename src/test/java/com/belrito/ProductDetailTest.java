package com.belrito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.alerts.AppHelper;
import app.model.Variant;
import b.s.f.r.rule.RuleSet;
import com.belrito.base.activity.CustomizeProductDetailActivity;
import com.belrito.base.activity.SizeGuideActivity;
import app.util.AppUtils;

import com.belrito.base.adapter.ProductVariantAdapter;
import com.belrito.theme5.activity.Theme5ProductDetailActivity;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The product screen over a stored product (the Denim Jacket, stored as the product lists store what they show). */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {

    /** gid://shopify/Product/3, the Denim Jacket: sizes S, M, L (sold out), XL (dearer). */
    private static final String JACKET = "Z2lkOi8vc2hvcGlmeS9Qcm9kdWN0LzM=";

    private final StartupHarness harness = new StartupHarness();
    private Theme5ProductDetailActivity screen;
    private RecyclerView variants;

    @Before
    public void startUp() throws Exception {
        assertNotNull("start-up opened no screen", harness.start(StartupHarness.BACKEND_DATA).launch(30000));
        StartupHarness.storeProduct(JACKET);
    }

    @After
    public void stopServers() throws InterruptedException {
        harness.stop();
    }

    private Theme5ProductDetailActivity open(String productId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Theme5ProductDetailActivity.class).putExtra("productId", productId);
        screen = Robolectric.buildActivity(Theme5ProductDetailActivity.class, intent).setup().get();
        StartupHarness.pump(300);
        variants = screen.findViewById(R.id.variants);
        if (variants != null) {
            variants.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
            variants.layout(0, 0, 2000, 200);
        }
        return screen;
    }

    private void choose(int position) throws InterruptedException {
        variants.findViewHolderForAdapterPosition(position).itemView.performClick();
        StartupHarness.pump(100);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aProductWithOptionsShowsThem() throws Exception {
        open(JACKET);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.variant_layout).getVisibility());
        assertEquals(4, variants.getAdapter().getItemCount());
        assertEquals("XL", ((TextView) variants.findViewHolderForAdapterPosition(3).itemView).getText().toString());
    }

    @Test
    public void choosingAVariantChangesThePrice() throws Exception {
        open(JACKET);
        choose(0);
        String small = text(R.id.salePrice);
        choose(3);
        Variant xl = ((ProductVariantAdapter) variants.getAdapter()).variants.get(3);
        assertEquals(AppHelper.formatCurrency(xl.getPrice(), xl.getCurrencyCode()), text(R.id.salePrice));
        assertFalse(small.equals(text(R.id.salePrice)));
    }

    @Test
    public void addToCartPutsTheVariantAndQuantityIntoTheCart() throws Exception {
        open(JACKET);
        choose(1);
        screen.findViewById(R.id.plus).performClick();
        assertEquals("2", text(R.id.amount));
        screen.findViewById(R.id.addtoCart).performClick();
        StartupHarness.pump(200);

        Variant chosen = ((ProductVariantAdapter) variants.getAdapter()).variants.get(1);
        assertEquals(Integer.valueOf(2), BelritoApplication.instance.getCart().get(chosen.getId()));
        assertEquals("2", text(R.id.cartBadgeTv));
    }

    @Test
    public void theFavouriteTogglePersists() throws Exception {
        open(JACKET);
        screen.findViewById(R.id.favoriteLv).performClick();
        assertTrue(AppUtils.findProduct(Realm.getDefaultInstance(), JACKET).isFavorite());
        assertEquals(1, AppUtils.queryFavorites(Realm.getDefaultInstance()).size());
        screen.findViewById(R.id.favoriteLv).performClick();
        assertFalse(AppUtils.findProduct(Realm.getDefaultInstance(), JACKET).isFavorite());
    }

    @Test
    public void theSizeChartOfTheVendorsRuleOpensTheGuide() throws Exception {
        open(JACKET);
        screen.findViewById(R.id.sizeChartLy).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(SizeGuideActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18081/pages/size-guide", ((RuleSet) started.getSerializableExtra("sizeChart")).url);
    }

    @Test
    public void theSilkScarfShowsItsCustomizeButtonWhichOpensTheDesignTool() throws Exception {
        // gid://shopify/Product/9, the Silk Scarf: the design tool's product tag in its description.
        String scarf = "Z2lkOi8vc2hvcGlmeS9Qcm9kdWN0Lzk=";
        StartupHarness.storeProduct(scarf);
        open(scarf);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.customizeLy).getVisibility());
        choose(0);
        screen.findViewById(R.id.customizeLy).performClick();
        assertEquals(CustomizeProductDetailActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aProductThatIsNotStoredClosesTheScreen() throws Exception {
        assertTrue(open("Z2lkOi8vc2hvcGlmeS9Qcm9kdWN0Lzk5OQ==").isFinishing());
        // an id that is not base64 (a plain gid) leaves the review id at 0 instead of failing
        assertTrue(open("gid://shopify/Product/999").isFinishing());
    }
}
