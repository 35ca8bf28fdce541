package com.belrito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.activity.CommonLoginActivity;
import com.belrito.base.fragment.BaseFragment;
import com.belrito.base.fragment.CommonOrderFragment;
import com.belrito.base.fragment.CommonProfileFragment;
import com.belrito.theme5.activity.Theme5MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.model.Person;
import app.util.AppUtils;

import io.realm.Realm;

/** Login with the Storefront stand-in's customer, the account and orders pages of the drawer, logout. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private final StartupHarness harness = new StartupHarness();
    private Theme5MainActivity main;

    @Before
    public void startUp() throws Exception {
        main = harness.openMain(StartupHarness.BACKEND_DATA, 300);
    }

    @After
    public void stopServers() throws InterruptedException {
        harness.stop();
    }

    private CommonLoginActivity login(String password) throws InterruptedException {
        CommonLoginActivity login = Robolectric.buildActivity(CommonLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.emailEt)).setText("mia@example.com");
        ((EditText) login.findViewById(R.id.passwordEt)).setText(password);
        Dialog shown = ShadowDialog.getLatestDialog();
        login.findViewById(R.id.loginBtn).performClick();
        StartupHarness.until(() -> login.isFinishing() || ShadowDialog.getLatestDialog() != shown);
        return login;
    }

    /** Taps the drawer row with the title and gives the page that it opened. */
    private Fragment openRow(String title) throws InterruptedException {
        Fragment before = main.getSupportFragmentManager().findFragmentById(R.id.container);
        StartupHarness.tapDrawerRow(main, title);
        for (int i = 0; i < 60 && (main.getSupportFragmentManager().findFragmentById(R.id.container) == before
                || !(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof BaseFragment
                && main.getSupportFragmentManager().findFragmentById(R.id.container).getClass().getSimpleName().startsWith("Common"))); i++) {
            StartupHarness.pump(50);
        }
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void aWrongPasswordGetsTheWarningAndNoCustomer() throws Exception {
        CommonLoginActivity login = login("wrong");
        assertFalse(login.isFinishing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(StartupTest.hasText(dialog.getWindow().getDecorView(),
                RuntimeEnvironment.getApplication().getString(R.string.preview_alert_message_wrong_email_or_password)));
        assertFalse(BelritoApplication.instance.loggedIn);
        assertNull(AppUtils.getCustomer(Realm.getDefaultInstance()));
    }

    @Test
    public void afterALoginTheOrdersAreListedWithTheirItems() throws Exception {
        assertTrue(login("secret123").isFinishing());
        assertTrue(BelritoApplication.instance.loggedIn);
        Person customer = AppUtils.getCustomer(Realm.getDefaultInstance());
        assertEquals("Mia", customer.firstName);
        assertNotNull(customer.getShopifyId());

        Fragment page = openRow("My orders");
        assertTrue(String.valueOf(page), page instanceof CommonOrderFragment);
        StartupHarness.pump(1500);
        RecyclerView orders = CommonOrderFragment.getRecyclerView((CommonOrderFragment) page);
        assertEquals(2, orders.getAdapter().getItemCount());
        orders.measure(0, 0);
        orders.layout(0, 0, 1000, 2000);
        View newest = orders.getLayoutManager().findViewByPosition(0);
        assertTrue(((TextView) newest.findViewById(R.id.orderNameTv)).getText().toString().contains("1002"));
        newest.performClick();
        RecyclerView items = newest.findViewById(R.id.orderDetailRv);
        assertEquals(View.VISIBLE, items.getVisibility());
        assertEquals(1, items.getAdapter().getItemCount());
    }

    @Test
    public void logoutFromTheAccountPageClearsTheCustomer() throws Exception {
        assertTrue(login("secret123").isFinishing());
        Fragment page = openRow("My account");
        assertTrue(String.valueOf(page), page instanceof CommonProfileFragment);
        assertEquals("Mia Schmidt", ((TextView) page.getView().findViewById(R.id.nameTv)).getText().toString());

        page.getView().findViewById(R.id.logoutBtn).performClick();
        StartupHarness.pump(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(StartupTest.hasText(dialog.getWindow().getDecorView(),
                RuntimeEnvironment.getApplication().getString(R.string.logout_alert_message)));
        dialog.findViewById(R.id.posButton).performClick();
        StartupHarness.pump(800);

        assertFalse(BelritoApplication.instance.loggedIn);
        assertNull(AppUtils.getCustomer(Realm.getDefaultInstance()));
        assertEquals("", BelritoApplication.instance.preferences.getString("shopifyToken", ""));
    }
}
