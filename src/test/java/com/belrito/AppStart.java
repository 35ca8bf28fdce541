package com.belrito;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import stubs.backend.BackendServer;
import stubs.storefront.StorefrontServer;

/**
 * The start command (README): it starts the two stand-in servers (stubs/), then Robolectric plays
 * the host: it creates the manifest's application,
 * launches the launcher activity, pumps the main looper, launches each activity that the app starts,
 * saves a PNG of each screen and dialog shown under target/screens/ and prints which activity is in
 * front; the app's log (logcat) goes to the standard output. Not a test: surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private static final long QUIET_MS = Long.getLong("start.quietMs", 4000);
    private static final long LIMIT_MS = Long.getLong("start.limitMs", 90000);

    private final File screens = new File("target/screens");
    private int shot;

    @Test
    public void start() throws Exception {
        BackendServer backend = new BackendServer().start();
        StorefrontServer storefront = new StorefrontServer(StorefrontServer.DEFAULT_PORT, Paths.get("stubs")).start();
        try {
            run();
        } finally {
            backend.stop();
            storefront.stop();
        }
    }

    private void run() throws Exception {
        ShadowLog.stream = System.out;
        screens.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        // a device has an id (the app registers it for push messages)
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2c8e1a9b3d7c40");
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        Activity front = launch(Class.forName(launcher.activityInfo.name), main);
        Set<Dialog> shownDialogs = new HashSet<>();
        long start = System.currentTimeMillis(), lastChange = start;
        while (System.currentTimeMillis() - lastChange < QUIET_MS && System.currentTimeMillis() - start < LIMIT_MS) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                front = launch(Class.forName(next.getComponent().getClassName()), next);
                lastChange = System.currentTimeMillis();
            }
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (shownDialogs.add(dialog) && dialog.isShowing()) {
                    System.out.println("dialog shown over " + front.getClass().getName());
                    save(dialog.getWindow().getDecorView(), "dialog");
                    lastChange = System.currentTimeMillis();
                }
            }
            Thread.sleep(20);
        }
        save(front.getWindow().getDecorView(), front.getClass().getSimpleName());
        System.out.println("in front: " + front.getClass().getName() + (front.isFinishing() ? " (finishing)" : ""));
    }

    private Activity launch(Class<?> type, Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Activity activity = Robolectric.buildActivity((Class<Activity>) type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        System.out.println("in front: " + type.getName());
        save(activity.getWindow().getDecorView(), type.getSimpleName());
        return activity;
    }

    private void save(View view, String name) throws Exception {
        int width = view.getWidth() > 0 ? view.getWidth() : 480, height = view.getHeight() > 0 ? view.getHeight() : 800;
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
            height = Math.max(1, view.getMeasuredHeight());
            view.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(screens, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
