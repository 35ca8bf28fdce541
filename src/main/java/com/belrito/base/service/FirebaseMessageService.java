package com.belrito.base.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.activity.ScanActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import app.alerts.AppHelper;
import app.shop.request.AuthenticateCallback;
import app.util.AppUtils;
import io.swagger.client.api.AuthenticationEndpointsApi;
import io.swagger.client.model.AuthenticateDto;

/**
 * The app's push message service. A new token registers the device again and signs the app in
 * anew (AuthenticateCallback then loads the chats with the new token). A message is shown as a
 * notification that starts the app through ScanActivity with "notificationOpened", its
 * "notificationId" and the product or category it names, which start-up reports and opens.
 */
public class FirebaseMessageService extends FirebaseMessagingService {

    static final String CHANNEL_ID = "belrito_push";

    @Override
    public void onNewToken(String token) {
        AppHelper.registerDevice(token);
        try {
            AuthenticateDto credentials = AppUtils.buildAuthenticateDto(getString(R.string.shop_domain),
                    AppHelper.isNotPreviewApp() ? AuthenticateDto.EnvironmentEnum.LIVE : AuthenticateDto.EnvironmentEnum.PREVIEW,
                    AppHelper.getAuthLocale());
            new AuthenticationEndpointsApi(BelritoApplication.instance.apiClient).authenticate(credentials, new AuthenticateCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();
        Intent intent = new Intent(this, ScanActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("notificationOpened", true);
        for (String key : new String[]{"notificationId", "productId", "categoryId", "shopifyProductId", "shopifyVariantId"}) {
            if (!TextUtils.isEmpty(data.get(key))) {
                intent.putExtra(key, data.get(key));
            }
        }
        int requestCode = (int) System.currentTimeMillis();
        PendingIntent pendingIntent = PendingIntent.getActivity(this, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, AppHelper.getAppName(this), NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(getApplicationInfo().icon != 0 ? getApplicationInfo().icon : android.R.drawable.ic_dialog_info)
                .setContentTitle(TextUtils.isEmpty(data.get("title")) ? AppHelper.getAppName(this) : data.get("title"))
                .setContentText(data.get("body") != null ? data.get("body") : data.get("message"))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        manager.notify(requestCode, builder.build());
    }
}
