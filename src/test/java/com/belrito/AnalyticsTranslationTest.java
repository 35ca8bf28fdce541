package com.belrito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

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
}
