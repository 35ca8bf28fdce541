package l.b.a;

// Stand-in for Matomo's Tracker (the Matomo Android SDK is not served here, and no Matomo server
// is reached): it logs the hits it is given, with the site id.

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class d_2 {

    private final Context context;
    private final String siteId;

    public d_2(Context context, String siteId) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.siteId = siteId;
    }

    public Context getContext() {
        return context;
    }

    public String getSiteId() {
        return siteId;
    }

    /**
     * Logs one hit with the site id added.
     */
    public d_2 track(c_2 trackMe) {
        Map<String, String> hit = trackMe.toMap();
        hit.put("idsite", siteId);
        Log.d("Matomo", "track " + hit);
        return this;
    }
}
