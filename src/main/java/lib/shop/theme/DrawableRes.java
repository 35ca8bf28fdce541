package lib.shop.theme;

/**
 * Resources of the theme5 product list; the ids are those of the app's R.
 */
public final class DrawableRes {
    public static final int no_favourite_place_holder = com.belrito.R.drawable.no_favourite_place_holder;
    public static final int no_recently_place_holder = com.belrito.R.drawable.no_recently_place_holder;
    public static final int no_search_icon = com.belrito.R.drawable.no_search_icon;
}
