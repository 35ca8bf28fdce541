package com.belrito.base.activity.chat;

import com.belrito.base.activity.BelritoBaseActivity;

/**
 * The MessageScreenActivity screen: its own job is not written yet (README, "Screens not written yet"); the class
 * stands here with the members that the code around it calls.
 */
public class MessageScreenActivity extends BelritoBaseActivity {
}
