package android.support.v4.app;

// Stand-in for the old support library's FragmentTransaction, named by Glide 3 (see FragmentActivity).

public abstract class FragmentTransaction {

    public abstract FragmentTransaction add(Fragment fragment, String tag);

    public abstract int commitAllowingStateLoss();
}
