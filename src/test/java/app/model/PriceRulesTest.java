package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.alerts.AppHelper;

import com.belrito.BelritoApplication;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Price texts of products, currency formatting, and conversion into the chosen currency with its price rules.
 */
@RunWith(RobolectricTestRunner.class)
public class PriceRulesTest {

    private Realm realm;

    @Before
    public void storeConfig() {
        realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(AppConfig.class);
        realm.delete(ShopConfig.class);
        realm.copyToRealmOrUpdate(new AppConfig());
        realm.commitTransaction();
        BelritoApplication.instance.shopCurrencyCode = "USD";
        BelritoApplication.instance.preferences.edit().clear().commit();
    }

    private static Variant variant(String id, Double price, Double compareAtPrice) {
        Variant variant = new Variant();
        variant.id = id;
        variant.price = price;
        variant.originalPrice = compareAtPrice;
        variant.currency = "USD";
        variant.sku = "SKU-" + id;
        return variant;
    }

    private static Item product(Variant... variants) {
        Item item = new Item();
        item.setId("p1");
        item.setVariants(new RealmList<>(variants));
        return item;
    }

    @Test
    public void variantPricesCountOnlyWhenPositive() {
        assertNull(variant("v", 0d, null).getPrice());
        assertEquals(Double.valueOf(7), product(variant("a", 10d, null), variant("b", null, null), variant("c", 7d, null)).getPrice());
    }

    @Test
    public void priceTextsAreInTheProductsCurrency() {
        Item onSale = product(variant("a", 15d, 20d), variant("b", 12.5, 18d));
        assertEquals("$12.50", onSale.getFormattedPrice());
        assertEquals("$18.00", onSale.getFormattedOriginalPrice());

        Item notOnSale = product(variant("a", 15d, 15d));
        assertNull(notOnSale.getFormattedOriginalPrice());
    }

    @Test
    public void priceRulesRoundTheFraction() {
        Currency2 euro = new com.google.gson.Gson().fromJson(
                "{\"iso_name\":\"EUR\",\"significantDigits\":2,\"rules\":[{\"low\":0.4,\"high\":0.5,\"value\":0.49,\"significant_digits\":2}]}",
                Currency2.class);
        ExchangeRate rate = ShopConfig.roundWithPriceRules(3.47, euro.rules, 2);
        assertEquals(3.49, rate.rate, 1e-9);
        assertEquals(2, rate.decimals);
        // no rule holds 0.2: the amount stays
        assertEquals(3.2, ShopConfig.roundWithPriceRules(3.2, euro.rules, 2).rate, 1e-9);
    }

    @Test
    public void amountsAreConvertedIntoTheChosenCurrency() {
        ShopConfig multiCurrency = new ShopConfig();
        multiCurrency.setId("shopneymc");
        LabelEntry currencies = new LabelEntry();
        currencies.setKey("enabledCurrencies");
        currencies.setValue("[{\"iso_name\":\"EUR\",\"significantDigits\":2,"
                + "\"rules\":[{\"low\":0.4,\"high\":0.5,\"value\":0.49}]}]");
        multiCurrency.setValues(new RealmList<>(currencies));
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(multiCurrency);
        realm.commitTransaction();
        ShopConfig.setSelectedCurrencyCode("EUR");
        BelritoApplication.instance.preferences.edit().putFloat("shopneyMCCurrencyRate", 0.9f).commit();

        assertTrue(ShopConfig.isShopneyMCEnabled());
        assertEquals(Arrays.asList("EUR"), Arrays.asList(ShopConfig.getEnabledCurrencies().get(0).isoName));
        // 10.50 USD at 0.9 is 9.45 EUR, which the rule (0.4, 0.5) makes 9.49
        assertEquals("€9.49", AppHelper.formatCurrency(10.5d, "USD"));
    }

    @Test
    public void onlyVariantsForSaleAreOffered() {
        Variant forSale = variant("a", 10d, null);
        forSale.available = true;
        Variant soldOut = variant("b", 10d, null);
        assertEquals(Arrays.asList(forSale), AppHelper.filterAvailable(new RealmList<>(forSale, soldOut)));
    }
}
