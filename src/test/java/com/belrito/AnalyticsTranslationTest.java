package com.belrito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrito.base.fragment.CommonShowcaseFragment;
import com.belrito.theme5.activity.Theme5MainActivity;
import com.belrito.theme5.activity.Theme5ProductDetailActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.shopify.graphql.support.ID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

import app.model.Menu;
import app.shop.request.AppStartupManager;
import io.realm.Realm;

/** The analytics back ends that the backend's config turns on, and the translation integration. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTranslationTest {

    private final StartupHarness harness = new StartupHarness();

    @After
    public void stopServers() throws InterruptedException {
        harness.stop();
    }

    @Test
    public void addingToCartSendsTheAddToCartEventToFirebase() throws Exception {
        assertNotNull(harness.start(StartupHarness.BACKEND_DATA).launch(30000));
        String toteBag = "Z2lkOi8vc2hvcGlmeS9Qcm9kdWN0LzU=";
        AppStartupManager.loadProducts(ok -> { }, new ArrayList<>(Collections.singletonList(new ID(toteBag))));
        StartupHarness.pump(1500);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Theme5ProductDetailActivity.class);
        intent.putExtra("productId", toteBag);
        intent.putExtra("productIdList", new String[]{toteBag});
        Theme5ProductDetailActivity detail = Robolectric.buildActivity(Theme5ProductDetailActivity.class, intent).setup().get();
        StartupHarness.pump(300);

        detail.findViewById(R.id.addtoCart).performClick();
        StartupHarness.pump(300);

        assertEquals(1, BelritoApplication.instance.getCart().size());
        String logged = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).getLogged().toString();
        assertTrue(logged, logged.contains("add_to_cart") && logged.contains("Canvas Tote Bag"));
    }

    @Test
    public void withTranslationOnTheMenuTitlesComeBackTranslated() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences(RuntimeEnvironment.getApplication().getPackageName(), Context.MODE_PRIVATE)
                .edit().putString("languageCode", "de").commit();
        assertNotNull(harness.start(StartupHarness.BACKEND_DATA).launch(30000));

        assertEquals("Startseite", Realm.getDefaultInstance().where(Menu.class).equalTo("id", "menu-home").findFirst().getTitle());
        assertEquals("Meine Bestellungen", Realm.getDefaultInstance().where(Menu.class).equalTo("id", "menu-orders").findFirst().getTitle());
    }

    @Test
    public void inGermanTheHomePagesSectionTitlesComeBackTranslated() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences(RuntimeEnvironment.getApplication().getPackageName(), Context.MODE_PRIVATE)
                .edit().putString("languageCode", "de").commit();
        Theme5MainActivity main = harness.openMain(StartupHarness.BACKEND_DATA, 1000);

        StringBuilder texts = new StringBuilder();
        collectTexts(((CommonShowcaseFragment) main.getSupportFragmentManager().findFragmentById(R.id.container)).sectionsLayout, texts);
        // The section titles "Best sellers" and "Collections" in the stand-in word list's German.
        assertTrue(texts.toString(), texts.indexOf("|Bestseller|") >= 0 && texts.indexOf("|Kollektionen|") >= 0);
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (view instanceof TextView) {
            texts.append('|').append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
