package com.belrito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belrito.base.activity.CommonLoginActivity;
import com.belrito.base.activity.CommonPolicyInfoActivity;
import com.belrito.base.activity.CommonShowPhotoActivity;
import com.belrito.base.fragment.CommonAllCollectionFragment;
import com.belrito.base.fragment.CommonBlogFragment;
import com.belrito.base.fragment.CommonCompanyFragment;
import com.belrito.base.fragment.CommonContactFragment;
import com.belrito.base.fragment.CommonFooterDetailFragment;
import com.belrito.base.fragment.CommonGalleryFragment;
import com.belrito.base.fragment.CommonPageFragment;
import com.belrito.base.fragment.CommonShareFragment;
import com.belrito.base.fragment.CommonUrlFragment;
import com.belrito.base.fragment.loyalty.LoyaltyLionFragment;
import com.belrito.theme5.activity.Theme5MainActivity;
import com.belrito.theme5.adapter.Theme5ItemListAdapter;
import com.belrito.theme5.fragment.Theme5CategoryFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model.Item;

/**
 * The content pages that the drawer's rows open, with the stand-ins' data. Robolectric's WebView loads
 * nothing, so the pages' web clients are driven from the host's side.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentPagesTest {

    private final StartupHarness harness = new StartupHarness();
    private Theme5MainActivity main;

    @Before
    public void startUp() throws Exception {
        main = harness.openMain(StartupHarness.BACKEND_DATA, 500);
    }

    @After
    public void stopServers() throws InterruptedException {
        CommonBlogFragment.pageSize = 10;
        harness.stop();
    }

    private Fragment open(String row) throws InterruptedException {
        StartupHarness.tapDrawerRow(main, row);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StartupHarness.pump(1000);
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void aPageRowShowsItsStoredPage() throws Exception {
        Fragment page = open("About us");
        assertTrue(String.valueOf(page), page instanceof CommonPageFragment);
        String html = shadowOf(((CommonPageFragment) page).webView).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("Belrito is a small demo clothing shop."));
        assertEquals(View.GONE, ((CommonPageFragment) page).overlayLayout.getVisibility());
    }

    @Test
    public void aPolicyRowOpensItsText() throws Exception {
        open("Refund policy");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommonPolicyInfoActivity.class.getName(), next.getComponent().getClassName());
        CommonPolicyInfoActivity policy = Robolectric.buildActivity(CommonPolicyInfoActivity.class, next).setup().get();
        assertEquals("Refund policy", ((TextView) policy.findViewById(R.id.titleTv)).getText().toString());
        assertEquals("https://belrito-demo.myshopify.com/policies/refund-policy", shadowOf(policy.webView).getLastLoadedUrl());
        shadowOf(policy.webView).getWebViewClient().onPageFinished(policy.webView, shadowOf(policy.webView).getLastLoadedUrl());
        assertEquals(View.GONE, policy.progressBar.getVisibility());
    }

    @Test
    public void theBlogLoadsItsNextPageWhenScrolledToTheEnd() throws Exception {
        CommonBlogFragment.pageSize = 2;
        CommonBlogFragment blog = (CommonBlogFragment) open("Journal");
        long end = System.currentTimeMillis() + 10000;
        while (blog.articles.size() < 3 && System.currentTimeMillis() < end) {
            blog.recyclerView.scrollBy(0, 2000);
            StartupHarness.pump(200);
        }
        assertEquals(3, blog.recyclerView.getAdapter().getItemCount());
        assertEquals("How to care for linen", blog.articles.get(0).getTitle());
        assertEquals("Autumn layers", blog.articles.get(2).getTitle());
        assertTrue(!blog.hasNextPage);
    }

    @Test
    public void aUrlRowLoadsItsAddress() throws Exception {
        CommonUrlFragment page = (CommonUrlFragment) open("Lookbook");
        WebView webView = page.webView;
        // The translation project has more than one language, so the page is asked for in the app's.
        assertEquals("https://belrito-demo.myshopify.com/pages/lookbook?lang=en", shadowOf(webView).getLastLoadedUrl());
        shadowOf(webView).getWebViewClient().onPageStarted(webView, "https://belrito-demo.myshopify.com/pages/lookbook", null);
        assertEquals(View.VISIBLE, page.progressBar.getVisibility());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://belrito-demo.myshopify.com/pages/lookbook");
        assertEquals(View.GONE, page.progressBar.getVisibility());
        // A store link leaves the web view for the app that takes it.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, StartupHarness.request("https://play.google.com/store/apps")));
        Intent out = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());

        // A footer row's page: its client shows the progress while loading, and is still called safely once the page
        // has left its screen.
        CommonFooterDetailFragment footer = (CommonFooterDetailFragment) open("Shipping and returns");
        WebView footerView = footer.webView;
        String footerUrl = shadowOf(footerView).getLastLoadedUrl();
        assertEquals("https://belrito-demo.myshopify.com/pages/shipping-returns", footerUrl);
        shadowOf(footerView).getWebViewClient().onPageStarted(footerView, footerUrl, null);
        StartupHarness.pump(100);
        assertEquals(View.VISIBLE, footer.progressBar.getVisibility());
        shadowOf(footerView).getWebViewClient().onPageFinished(footerView, footerUrl);
        StartupHarness.pump(100);
        assertEquals(View.GONE, footer.progressBar.getVisibility());
        main.getSupportFragmentManager().beginTransaction().remove(footer).commitNow();
        shadowOf(footerView).getWebViewClient().onPageFinished(footerView, footerUrl);
        StartupHarness.pump(100);
    }

    @Test
    public void aLoyaltyPagesLoginLinkOpensTheLoginScreen() throws Exception {
        LoyaltyLionFragment loyalty = (LoyaltyLionFragment) open("Rewards");
        WebView webView = loyalty.webView;
        String html = shadowOf(webView).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("ll-programme-1001"));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
                StartupHarness.request("https://belrito-demo.myshopify.com/account/login")));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommonLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theCollectionsGalleryCompanyContactAndShareRowsShowTheirPages() throws Exception {
        // all collections: the Storefront's collections by title; one opens its product list
        CommonAllCollectionFragment all = (CommonAllCollectionFragment) open("All collections");
        StartupHarness.until(() -> all.recyclerView.getChildCount() == 4);
        assertEquals(Arrays.asList("Accessories", "All products", "Men", "Summer"), texts(all.recyclerView));
        // the config's category images are served; All products has none
        StartupHarness.until(() -> imageShown(all, 0) && imageShown(all, 2) && imageShown(all, 3));
        assertTrue(imageShown(all, 0) && imageShown(all, 2) && imageShown(all, 3));
        all.recyclerView.getChildAt(0).performClick();
        StartupHarness.pump(1500);
        Theme5CategoryFragment list = (Theme5CategoryFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals("Accessories", ((TextView) main.findViewById(R.id.titleTv)).getText().toString());
        List<String> products = new ArrayList<>();
        for (Item item : ((Theme5ItemListAdapter) list.recyclerView.getAdapter()).items) {
            products.add(item.getTitle());
        }
        assertEquals(Arrays.asList("Canvas Tote Bag", "Leather Belt", "Silk Scarf", "Sunglasses Classic", "Wool Beanie"), products);

        // the gallery's images; one opens the photo screen at its page
        CommonGalleryFragment gallery = (CommonGalleryFragment) open("Gallery");
        assertEquals(3, gallery.recyclerView.getChildCount());
        gallery.recyclerView.getChildAt(1).performClick();
        Intent photoIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CommonShowPhotoActivity photos = Robolectric.buildActivity(CommonShowPhotoActivity.class, photoIntent).setup().get();
        assertEquals(3, photos.photoPager.getAdapter().getCount());
        assertEquals(1, photos.photoPager.getCurrentItem());

        // the company's text, contact and shops; its email opens the mail app
        Fragment company = open("Company");
        assertTrue(String.valueOf(company), company instanceof CommonCompanyFragment);
        assertEquals(Arrays.asList("Belrito Demo sells linen and denim clothing since 2024.", "Belrito Demo Ltd", "12 Harbour Street",
                "02110 Boston MA US", "office@belrito-demo.example", "Boston store", "Mon-Sat 10:00-19:00", "Portland store",
                "Tue-Sun 11:00-18:00"), texts(company.getView()));
        ((CommonContactFragment) company).linesLayout.getChildAt(4).performClick();
        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:office@belrito-demo.example", mail.getDataString());

        // the contact page: the row's two contacts, then the config's email and phone; a phone opens the dialler
        CommonContactFragment contact = (CommonContactFragment) open("Contact");
        assertEquals(Arrays.asList("We answer within one working day.", "Ana Costa", "ana@belrito-demo.example", "+1 555 0101",
                "Ben Howe", "+1 555 0102", "support@belrito-demo.example", "+1 555 0100"), texts(contact.linesLayout));
        contact.linesLayout.getChildAt(7).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+1 555 0100", dial.getDataString());

        // share: the share sheet with the shop's name and link, opened again by a tap
        CommonShareFragment share = (CommonShareFragment) open("Share");
        assertEquals("Belrito Demo Store\nhttps://belrito-demo.myshopify.com", share.shareText.getText().toString());
        share.shareText.performClick();
        for (int sheets = 0; sheets < 2; sheets++) {
            Intent sheet = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, sheet.getAction());
            Intent sent = sheet.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("Belrito Demo Store\nhttps://belrito-demo.myshopify.com", sent.getStringExtra(Intent.EXTRA_TEXT));
        }

        List<String> logged = FirebaseAnalytics.getInstance(main).getLogged();
        for (String screen : new String[]{"gallery_list", "gallery_detail", "company", "contact"}) {
            assertTrue(screen + " " + logged, logged.stream().anyMatch(entry -> entry.startsWith("screen_view " + screen + " ")));
        }
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static boolean imageShown(CommonAllCollectionFragment all, int row) {
        return ((ImageView) all.recyclerView.getChildAt(row).findViewById(R.id.imageView)).getDrawable() != null;
    }
}
