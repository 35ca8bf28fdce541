package com.belrito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrito.base.activity.ScanActivity;
import com.belrito.theme5.activity.Theme5MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;

import app.model.Menu;
import io.realm.Realm;

/** Start-up from the launcher (AppStartupManager) against the two stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    private final StartupHarness harness = new StartupHarness();

    @After
    public void stopServers() throws InterruptedException {
        harness.stop();
    }

    @Test
    public void startUpReachesTheMainScreenWithTheStandInsData() throws Exception {
        // the manifest's launcher is the activity that the harness launches
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(ScanActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo.name);
        Intent main = harness.start(StartupHarness.BACKEND_DATA).launch(30000);

        assertNotNull("start-up opened no screen", main);
        assertEquals(Theme5MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(harness.launcher.get().isFinishing());
        // the menus of the backend's data are stored for the drawer
        assertEquals("Home", Realm.getDefaultInstance().where(Menu.class).equalTo("id", "menu-home").findFirst().getTitle());
    }

    @Test
    public void aTrialThatEndedStopsStartUp() throws Exception {
        Path data = Files.createTempFile("backend", ".json");
        Files.write(data, new String(Files.readAllBytes(StartupHarness.BACKEND_DATA), "UTF-8")
                .replace("\"trialEnded\": false", "\"trialEnded\": true")
                .replace("\"active\": true,\n      \"trialEnded\"", "\"active\": false,\n      \"trialEnded\"").getBytes("UTF-8"));

        assertNull("start-up went past an ended trial", harness.start(data).launch(8000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String message = RuntimeEnvironment.getApplication().getString(R.string.application_alert_message_shopify_disable);
        assertTrue(hasText(dialog.getWindow().getDecorView(), message));
    }

    @Test
    public void authenticationAnswering500EndsInTheErrorDialog() throws Exception {
        // a shop without its domain: the backend stand-in fails on authentication (500)
        Path data = Files.createTempFile("backend", ".json");
        Files.write(data, new String(Files.readAllBytes(StartupHarness.BACKEND_DATA), "UTF-8")
                .replace("\"shop\": {\n    \"domain\"", "\"shop\": {\n    \"name\"").getBytes("UTF-8"));

        assertNull("start-up went past a failed authentication", harness.start(data).launch(5000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(hasText(dialog.getWindow().getDecorView(), RuntimeEnvironment.getApplication().getString(R.string.ann_error_has_occured)));
    }

    @Test
    public void withTheBackendDownStartUpReplaysTheCachedConfig() throws Exception {
        assertNotNull(harness.start(StartupHarness.BACKEND_DATA).launch(30000));
        harness.backend.stop();
        harness.backend = null;

        Intent main = harness.launch(30000);

        assertNotNull("the cached config was not replayed", main);
        assertEquals(Theme5MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void withNoNetworkTheNoConnectionDialogRetries() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertNull(harness.start(StartupHarness.BACKEND_DATA).launch(3000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        assertTrue(clickText(dialog.getWindow().getDecorView(), RuntimeEnvironment.getApplication().getString(R.string.application_alert_button_title_try_again)));
        Intent main = StartupHarness.awaitStartedActivity(30000);
        assertNotNull("retry did not start the app", main);
    }

    static boolean hasText(View view, String text) {
        return find(view, text) != null;
    }

    static boolean clickText(View view, String text) {
        View found = find(view, text);
        return found != null && found.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equalsIgnoreCase(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
