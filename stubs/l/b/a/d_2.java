package l.b.a;

// Stand-in for Matomo's Tracker (the Matomo Android SDK is not served here, and no Matomo server
// is reached): it keeps the hits it is given for the site id, in order, and logs them.

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class d_2 {

    private final Context context;
    private final String siteId;
    private final List<Map<String, String>> tracked = new ArrayList<>();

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
     * Records one hit with the site id added.
     */
    public synchronized d_2 track(c_2 trackMe) {
        Map<String, String> hit = trackMe.toMap();
        hit.put("idsite", siteId);
        tracked.add(hit);
        Log.d("Matomo", "track " + hit);
        return this;
    }

    /**
     * The hits recorded so far, oldest first.
     */
    public synchronized List<Map<String, String>> getTracked() {
        return new ArrayList<>(tracked);
    }
}
