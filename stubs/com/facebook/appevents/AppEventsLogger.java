package com.facebook.appevents;

// Stand-in for the Facebook core SDK's AppEventsLogger (see com.facebook.FacebookSdk): a plain
// stand-in that logs the events it is given; nothing is sent.

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;
import java.util.Currency;

public class AppEventsLogger {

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
        Log.d("AppEventsLogger", eventName + (valueToSum != null ? " " + valueToSum : "") + (parameters != null ? " " + parameters : ""));
    }
}
