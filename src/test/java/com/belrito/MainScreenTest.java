package com.belrito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belrito.theme5.activity.Theme5MainActivity;
import com.belrito.theme5.fragment.Theme5CategoryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
        Intent intent = harness.start(StartupHarness.BACKEND_DATA).launch(30000);
        assertNotNull("start-up opened no screen", intent);
        main = Robolectric.buildActivity(Theme5MainActivity.class, intent).setup().get();
        StartupHarness.pump(500);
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
                "Rewards"), rows);
    }

    @Test
    public void tappingARowOpensItsPageAndSetsTheTitle() throws Exception {
        drawer.performItemClick(drawer.getAdapter().getView(2, null, drawer), 2, drawer.getAdapter().getItemId(2));
        StartupHarness.pump(1500);

        Fragment page = main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(String.valueOf(page), page instanceof Theme5CategoryFragment);
        assertEquals("Accessories", ((TextView) main.findViewById(R.id.titleTv)).getText().toString());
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
