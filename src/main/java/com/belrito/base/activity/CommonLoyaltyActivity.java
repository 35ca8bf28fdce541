package com.belrito.base.activity;

/**
 * The CommonLoyaltyActivity screen: its own job is not written yet (README, "Screens not written yet"); the class
 * stands here with the members that the code around it calls.
 */
public class CommonLoyaltyActivity extends BelritoBaseActivity {
}
