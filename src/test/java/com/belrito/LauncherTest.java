package com.belrito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.belrito.base.activity.ScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherStartsThroughTheApplication() throws Exception {
        BelritoApplication app = (BelritoApplication) RuntimeEnvironment.getApplication();
        assertSame(app, BelritoApplication.getInstance());
        assertSame(app, BelritoApplication.Z);

        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
        assertEquals(ScanActivity.class.getName(), launcher);

        Activity activity = Robolectric.buildActivity(ScanActivity.class, main).setup().get();
        assertTrue(activity.getWindow().getDecorView().isShown());
        // start-up's calls (no server runs here) answer inside this test
        StartupHarness.pump(1500);
    }
}
