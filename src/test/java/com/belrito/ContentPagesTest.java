package com.belrito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belrito.base.activity.CommonLoginActivity;
import com.belrito.base.activity.CommonPolicyInfoActivity;
import com.belrito.base.fragment.CommonBlogFragment;
import com.belrito.base.fragment.CommonFooterDetailFragment;
import com.belrito.base.fragment.CommonPageFragment;
import com.belrito.base.fragment.CommonUrlFragment;
import com.belrito.base.fragment.loyalty.LoyaltyLionFragment;
import com.belrito.theme5.activity.Theme5MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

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
        assertEquals("How to care for linen", blog.articles.get(0).d());
        assertEquals("Autumn layers", blog.articles.get(2).d());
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
}
