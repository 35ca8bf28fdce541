package com.belrito.base.activity;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.alerts.AppHelper;

/**
 * Base of the app's activities: a handler on the main thread for delayed UI work, and the answer
 * to the call permission request (203), which dials the number that AppHelper.callPhone parked.
 */
public class BelritoBaseActivity extends AppCompatActivity {
    public Handler handler;

    public Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 203 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            AppHelper.callPhone(this, () -> { }, AppHelper.pendingPhone);
        }
    }
}
