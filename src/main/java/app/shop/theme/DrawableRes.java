package app.shop.theme;

/**
 * Resources of the theme5 menu rows; the ids are those of the app's R.
 */
public final class DrawableRes {
    public static final int down_arrow = com.belrito.R.drawable.down_arrow;
    public static final int up_arrow = com.belrito.R.drawable.up_arrow;
}
