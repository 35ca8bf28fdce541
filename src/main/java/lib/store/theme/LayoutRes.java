package lib.store.theme;

/**
 * Resources of the theme5 main screen; the ids are those of the app's R.
 */
public final class LayoutRes {
    public static final int activity_main_theme5 = com.belrito.R.layout.activity_main_theme5;
    public static final int layout_fast_action_theme5 = com.belrito.R.layout.layout_fast_action_theme5;
}
