package com.belrito.base.service;

import android.content.BroadcastReceiver;

/**
 * The abandoned-basket reminder: its own job is not written yet (README, "Screens not written
 * yet"); AppHelper.scheduleAbandonCartAlarm names the class.
 */
public abstract class AbandonCartBroadcast extends BroadcastReceiver {
}
