package app.resources;

/**
 * Layouts of the dialogs, showcase sections and list rows; the ids are those of the app's R.
 */
public final class AlertLayouts {
    public static final int countdown_category_layout = com.belrito.R.layout.countdown_category_layout;
    public static final int dialog_belrito_alert = com.belrito.R.layout.dialog_belrito_alert;
    public static final int dialog_progressbar = com.belrito.R.layout.dialog_progressbar;
    public static final int dialog_progressbar_without_bg = com.belrito.R.layout.dialog_progressbar_without_bg;
    public static final int dialog_rating = com.belrito.R.layout.dialog_rating;
    public static final int item_product_detail_document_info = com.belrito.R.layout.item_product_detail_document_info;
    public static final int item_showcase_carousel = com.belrito.R.layout.item_showcase_carousel;
    public static final int item_showcase_circle = com.belrito.R.layout.item_showcase_circle;
    public static final int item_showcase_grid = com.belrito.R.layout.item_showcase_grid;
    public static final int item_showcase_horizantal = com.belrito.R.layout.item_showcase_horizantal;
    public static final int item_showcase_slide_outter_banner = com.belrito.R.layout.item_showcase_slide_outter_banner;
    public static final int item_showcase_slider = com.belrito.R.layout.item_showcase_slider;
    public static final int item_sort_list = com.belrito.R.layout.item_sort_list;
    public static final int layout_basket_amount_dialog = com.belrito.R.layout.layout_basket_amount_dialog;
    public static final int layout_enter_gift = com.belrito.R.layout.layout_enter_gift;
    public static final int layout_instant_cart = com.belrito.R.layout.layout_instant_cart;
    public static final int order_detail_item = com.belrito.R.layout.order_detail_item;
    public static final int showcase_banner_inner_layout = com.belrito.R.layout.showcase_banner_inner_layout;
    public static final int showcase_banner_layout = com.belrito.R.layout.showcase_banner_layout;
    public static final int showcase_carousel_recyclerview_layout = com.belrito.R.layout.showcase_carousel_recyclerview_layout;
    public static final int showcase_circle_layout = com.belrito.R.layout.showcase_circle_layout;
    public static final int showcase_countdowntimer_layout = com.belrito.R.layout.showcase_countdowntimer_layout;
    public static final int showcase_grid_layout = com.belrito.R.layout.showcase_grid_layout;
    public static final int showcase_horizantal_layout = com.belrito.R.layout.showcase_horizantal_layout;
    public static final int showcase_multiple_banner_layout = com.belrito.R.layout.showcase_multiple_banner_layout;
    public static final int showcase_searchbar_layout = com.belrito.R.layout.showcase_searchbar_layout;
    public static final int showcase_seperator_layout = com.belrito.R.layout.showcase_seperator_layout;
    public static final int showcase_slider_banner_layout = com.belrito.R.layout.showcase_slider_banner_layout;
    public static final int showcase_slider_layout = com.belrito.R.layout.showcase_slider_layout;
    public static final int showcase_title_layout = com.belrito.R.layout.showcase_title_layout;
}
