package com.belrito.base.activity;

/**
 * The CommonBasketActivity screen: its own job is not written yet (README, "Screens not written yet"); the class
 * stands here with the members that the code around it calls.
 */
public class CommonBasketActivity extends BelritoBaseActivity {
}
