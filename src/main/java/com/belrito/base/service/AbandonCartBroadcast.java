package com.belrito.base.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.alerts.AppHelper;

import com.belrito.BelritoApplication;
import com.belrito.R;

/**
 * The abandoned-basket reminder that AppHelper.scheduleAbandonCartAlarm schedules: when the alarm goes
 * off while the basket still holds products, a notification opens the basket.
 */
public class AbandonCartBroadcast extends BroadcastReceiver {

    static final String CHANNEL = "basket";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (BelritoApplication.instance == null || BelritoApplication.instance.getCart().isEmpty()) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, context.getString(R.string.basket_title), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        Intent basket = new Intent(context, AppHelper.getActivityClass("basket", false)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        builder.setSmallIcon(R.drawable.instant_cart_icon)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.abandon_cart_message))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, 100, basket, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        manager.notify(100, builder.build());
    }
}
