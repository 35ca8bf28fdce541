package com.belrito.base.fragment;

import android.content.Context;

/**
 * The checkout's shipping screen: its own job is not written yet (README, "Screens not written
 * yet"); the class stands here with the members that the code around it calls.
 */
public class CommonShippingFragment extends BaseFragment {

    public Context getFragmentContext() {
        return getContext();
    }
}
