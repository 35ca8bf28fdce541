package app;

/**
 * Fragment slide animations; the ids are those of the app's R (the same as app.resources.AnimRes).
 */
public final class AlertAnims {
    public static final int slide_in_left = com.belrito.R.anim.slide_in_left;
    public static final int slide_in_right = com.belrito.R.anim.slide_in_right;
    public static final int slide_out_left = com.belrito.R.anim.slide_out_left;
    public static final int slide_out_right = com.belrito.R.anim.slide_out_right;
}
