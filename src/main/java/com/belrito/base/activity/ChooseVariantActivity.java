package com.belrito.base.activity;

/**
 * The ChooseVariantActivity screen: its own job is not written yet (README, "Screens not written yet"); the class
 * stands here with the members that the code around it calls.
 */
public class ChooseVariantActivity extends BelritoBaseActivity {
}
