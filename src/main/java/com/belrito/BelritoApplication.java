package com.belrito;

import android.app.Application;
import android.content.Context;

/**
 * The application object. The code reaches it as {@code instance}, {@code Z}, {@link #getInstance()}
 * and {@link #getAppContext()}: all four are this one object.
 */
public class BelritoApplication extends Application {

    public static BelritoApplication instance;
    public static BelritoApplication Z;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Z = this;
    }

    public static BelritoApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    /** Screens are looked up by this name: com.belrito.theme5.*.Theme5&lt;Name&gt;. */
    public String getAppType() {
        return "theme5";
    }
}
