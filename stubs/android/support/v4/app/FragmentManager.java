package android.support.v4.app;

// Stand-in for the old support library's FragmentManager, named by Glide 3 (see FragmentActivity).

public abstract class FragmentManager {

    public abstract Fragment findFragmentByTag(String tag);

    public abstract FragmentTransaction beginTransaction();
}
