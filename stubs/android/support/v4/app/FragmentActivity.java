package android.support.v4.app;

// Stand-in for the old support library's FragmentActivity, which Glide 3 names in its with(..)
// overloads and instanceof checks. The app's activities are AndroidX ones, so none is of this type
// and Glide takes its android.app.Activity path.

import android.app.Activity;

public abstract class FragmentActivity extends Activity {

    public abstract FragmentManager getSupportFragmentManager();
}
