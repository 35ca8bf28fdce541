package l.b.a.g;

// Stand-in for Matomo's DownloadTracker (the Matomo Android SDK is not served here): the app
// checks and sets its own once-per-version key under lock b_4 in prefs d, then calls b(..).

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import l.b.a.b_2;
import l.b.a.c_2;

public class d_2 {

    public final l.b.a.d_2 tracker;
    /** Lock for the check-and-set of the download key. */
    public final Object b_4 = new Object();
    /** The tracker's preferences, where the download keys are kept. */
    public final SharedPreferences d;
    /** The app's version name (may be null). */
    public final String g;
    /** The app's package info. */
    public final PackageInfo h;

    public d_2(l.b.a.d_2 tracker) {
        this.tracker = tracker;
        Context context = tracker.getContext();
        this.d = context.getSharedPreferences("matomo_" + tracker.getSiteId(), Context.MODE_PRIVATE);
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            info = new PackageInfo();
            info.packageName = context.getPackageName();
        }
        this.h = info;
        this.g = info.versionName;
    }

    /**
     * Sends the "application downloaded" hit for this package and version.
     */
    public void b(c_2 base, a_2 extra) {
        String version = g == null ? Integer.toString(h.versionCode) : g;
        c_2 hit = new c_2(base)
                .c(b_2.URL_PATH, "/application/downloaded")
                .c(b_2.ACTION_NAME, "application/downloaded")
                .c(b_2.DOWNLOAD, "http://" + h.packageName + ":" + version + extra.extraIdentifier());
        tracker.track(hit);
    }

    /** Extra data added to the download hit. */
    public interface a_2 {

        String extraIdentifier();

        /** No extra data. */
        class a_3 implements a_2 {
            @Override
            public String extraIdentifier() {
                return "";
            }
        }
    }
}
