package lib.shop.theme;

/**
 * Resources of the theme5 product list; the ids are those of the app's R.
 */
public final class LayoutRes {
    public static final int fragment_category_theme5 = com.belrito.R.layout.fragment_category_theme5;
    public static final int item_skeleton_theme5 = com.belrito.R.layout.item_skeleton_theme5;
}
