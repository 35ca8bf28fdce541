package lib.store.theme;

/**
 * Resources of the theme5 main screen; the ids are those of the app's R.
 */
public final class ViewIds {
    public static final int backBtn = com.belrito.R.id.backBtn;
    public static final int cart_button = com.belrito.R.id.cart_button;
    public static final int chat_button = com.belrito.R.id.chat_button;
    public static final int compIv = com.belrito.R.id.compIv;
    public static final int company_image = com.belrito.R.id.company_image;
    public static final int currencyTv = com.belrito.R.id.currencyTv;
    public static final int drawer_layout = com.belrito.R.id.drawer_layout;
    public static final int fastActionLayout = com.belrito.R.id.fastActionLayout;
    public static final int fastActionParentLy = com.belrito.R.id.fastActionParentLy;
    public static final int line = com.belrito.R.id.line;
    public static final int listview = com.belrito.R.id.listview;
    public static final int menu_button = com.belrito.R.id.menu_button;
    public static final int primarySocialTv = com.belrito.R.id.primarySocialTv;
    public static final int secondarySocialTv = com.belrito.R.id.secondarySocialTv;
    public static final int seperatorV = com.belrito.R.id.seperatorV;
    public static final int titleTv = com.belrito.R.id.titleTv;
    public static final int toolbar = com.belrito.R.id.toolbar;
}
