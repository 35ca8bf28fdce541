package com.belrito.base.activity.chat;

import com.belrito.base.activity.BelritoBaseActivity;

/**
 * The ChatListScreen screen: its own job is not written yet (README, "Screens not written yet"); the class
 * stands here with the members that the code around it calls.
 */
public class ChatListScreen extends BelritoBaseActivity {
}
