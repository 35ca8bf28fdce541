package app.shop.theme;

/**
 * Resources of the theme5 menu rows; the ids are those of the app's R.
 */
public final class LayoutRes {
    public static final int item_child_menu_type5 = com.belrito.R.layout.item_child_menu_type5;
    public static final int item_menu_theme5 = com.belrito.R.layout.item_menu_theme5;
}
