package com.belrito;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import app.alerts.AppHelper;

import com.belrito.base.activity.CommonChooseLanguageAndCurrencyActivity;
import com.belrito.base.activity.CommonLoginActivity;
import com.belrito.theme5.activity.Theme5MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The main screen as start-up opens it, with the stand-in backend's menus. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private final StartupHarness harness = new StartupHarness();
    private Theme5MainActivity main;
    private ListView drawer;

    @Before
    public void startUp() throws Exception {
        main = harness.openMain(StartupHarness.BACKEND_DATA, 500);
        drawer = main.findViewById(R.id.listview);
    }

    @After
    public void stopServers() throws InterruptedException {
        harness.stop();
    }

    @Test
    public void theDrawerShowsTheMenuRowsOfTheBackendsData() {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            TextView title = drawer.getAdapter().getView(i, null, drawer).findViewById(R.id.menu_item_tv);
            rows.add(title.getText().toString());
        }
        assertEquals(Arrays.asList("Home", "All products", "Accessories", "Collections", "About us", "Journal", "Lookbook",
                "My account", "My orders", "Favourites", "Recently viewed", "Refund policy", "Shipping and returns",
                "Rewards", "All collections", "Gallery", "Company", "Contact", "Share"), rows);
    }

    @Test
    public void theDrawerShowsTheLanguageLabelAndTheConfigsTwoQuickActions() {
        TextView label = main.findViewById(R.id.currencyTv);
        assertEquals(View.VISIBLE, label.getVisibility());
        assertTrue(label.getText().toString().endsWith(main.getString(R.string.multi_currency_text_change)));
        label.performClick();
        assertEquals(CommonChooseLanguageAndCurrencyActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        TextView call = main.findViewById(R.id.primarySocialTv);
        TextView email = main.findViewById(R.id.secondarySocialTv);
        assertEquals("Call us", call.getText().toString());
        assertEquals("Email us", email.getText().toString());
        call.performClick();
        assertTrue(StartupTest.hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                main.getString(R.string.quick_action_alert_message_call).replace("\u00a3#$", "+1 555 0100")));
        email.performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"support@belrito-demo.example"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void callUsAsksForThePermissionAndDialsOnlyOnceItIsGranted() throws Exception {
        ((TextView) main.findViewById(R.id.primarySocialTv)).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.posButton).performClick();
        StartupHarness.pump(700);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(203, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, request.requestedPermissions);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        while (app.getNextStartedActivity() != null) { }

        main.onRequestPermissionsResult(203, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(app.getNextStartedActivity());
        // after a denial the system wants a rationale: the confirmed call dialog is one, so it asks again
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true);
        ((TextView) main.findViewById(R.id.primarySocialTv)).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.posButton).performClick();
        StartupHarness.pump(700);
        assertNotSame(request, shadowOf(main).getLastRequestedPermission());

        app.grantPermissions(Manifest.permission.CALL_PHONE);
        main.onRequestPermissionsResult(203, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+1 555 0100", call.getData().toString());
    }

    @Test
    public void theStatusBarColourKeepsTheWindowsSecureFlag() {
        main.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        AppHelper.setStatusBarColor(main, AppHelper.getStatusBarHex());
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }

    @Test
    public void theMessagesRowShowsInItsGroupAndOpensTheChatsWay() throws Exception {
        StartupHarness.tapDrawerRow(main, "Collections");
        // the group's child rows are tagged with the parent's id and their own
        View messages = null;
        for (int i = 0; messages == null && i < drawer.getAdapter().getCount(); i++) {
            messages = drawer.getAdapter().getView(i, null, drawer).findViewWithTag("menu-collectionsmenu-message");
        }
        assertTrue(StartupTest.hasText(messages, "Messages"));
        messages.performClick();
        StartupHarness.pump(200);
        // a guest is asked to sign in first
        assertEquals(CommonLoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOnAnEmptyStackAsksToExit() throws Exception {
        main.getSupportFragmentManager().popBackStackImmediate(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        main.onBackPressed();
        StartupHarness.pump(100);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(StartupTest.hasText(dialog.getWindow().getDecorView(),
                RuntimeEnvironment.getApplication().getString(R.string.application_alert_title_exit)));
    }
}
