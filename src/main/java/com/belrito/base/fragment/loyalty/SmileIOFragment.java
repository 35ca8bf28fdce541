package com.belrito.base.fragment.loyalty;

import com.belrito.base.fragment.BaseFragment;

/**
 * The SmileIOFragment screen: its own job is not written yet (README, "Screens not written yet"); the class
 * stands here with the members that the code around it calls.
 */
public class SmileIOFragment extends BaseFragment {
}
