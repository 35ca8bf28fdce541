package android.support.v4.app;

// Stand-in for the old support library's Fragment, which Glide 3's SupportRequestManagerFragment
// extends and its with(..) overloads name. Nothing in the app creates one (see FragmentActivity).

import android.app.Activity;

public class Fragment {

    private FragmentActivity activity;

    public void onAttach(Activity activity) {
        this.activity = activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
        this.activity = null;
    }

    public void onLowMemory() {
    }

    public final FragmentActivity getActivity() {
        return activity;
    }

    public final Fragment getParentFragment() {
        return null;
    }

    public final FragmentManager getChildFragmentManager() {
        throw new IllegalStateException("Fragment " + this + " has no child fragments here");
    }
}
