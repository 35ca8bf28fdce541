package com.belrito.base.fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments, created by name (AppHelper.createFragment) with a public no-argument
 * constructor and their arguments in a Bundle.
 */
public class BaseFragment extends Fragment {

    public BaseFragment() {
        super();
    }

    /**
     * The activity that hosts this fragment (null while detached).
     */
    public Context getActivityContext() {
        return getActivity();
    }
}
