package com.facebook.appevents;

// Stand-in for the Facebook core SDK's AppEventsLogger (see com.facebook.FacebookSdk): a plain
// stand-in that keeps the events it is given, in order, and logs them; nothing is sent.

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

public class AppEventsLogger {

    private static final List<String> LOGGED = new ArrayList<>();

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public static void activateApp(Application application) {
        record("fb_mobile_activate_app", null, null);
    }

    public void logEvent(String eventName, Bundle parameters) {
        record(eventName, null, parameters);
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
        record(eventName, valueToSum, parameters);
    }

    public void logPurchase(BigDecimal purchaseAmount, Currency currency, Bundle parameters) {
        if (purchaseAmount == null || currency == null) {
            Log.w("AppEventsLogger", "purchaseAmount and currency cannot be null");
            return;
        }
        Bundle params = parameters != null ? new Bundle(parameters) : new Bundle();
        params.putString("fb_currency", currency.getCurrencyCode());
        record("fb_mobile_purchase", purchaseAmount.doubleValue(), params);
    }

    private static void record(String eventName, Double valueToSum, Bundle parameters) {
        String entry = eventName + (valueToSum != null ? " " + valueToSum : "") + (parameters != null ? " " + parameters : "");
        synchronized (LOGGED) {
            LOGGED.add(entry);
        }
        Log.d("AppEventsLogger", entry);
    }

    /**
     * The events logged so far in this process, oldest first.
     */
    public static List<String> getLoggedEvents() {
        synchronized (LOGGED) {
            return new ArrayList<>(LOGGED);
        }
    }
}
