package app.shop.theme;

/**
 * Resources of the theme5 menu rows; the ids are those of the app's R.
 */
public final class ViewIds {
    public static final int arrow = com.belrito.R.id.arrow;
    public static final int childMenuIconIv = com.belrito.R.id.childMenuIconIv;
    public static final int child_menu_item_tv = com.belrito.R.id.child_menu_item_tv;
    public static final int collapseMenuLy = com.belrito.R.id.collapseMenuLy;
    public static final int gravityLy = com.belrito.R.id.gravityLy;
    public static final int menuIconIv = com.belrito.R.id.menuIconIv;
    public static final int menu_item_tv = com.belrito.R.id.menu_item_tv;
}
