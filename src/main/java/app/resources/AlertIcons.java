package app.resources;

/**
 * Drawables of the dialogs, quick actions and showcase sections; the ids are those of the app's R.
 */
public final class AlertIcons {
    public static final int alert_info = com.belrito.R.drawable.alert_info;
    public static final int back_in_stok_icon = com.belrito.R.drawable.back_in_stok_icon;
    public static final int call_icon = com.belrito.R.drawable.call_icon;
    public static final int chat_icon_type1 = com.belrito.R.drawable.chat_icon_type1;
    public static final int chat_icon_type2 = com.belrito.R.drawable.chat_icon_type2;
    public static final int chat_icon_type3 = com.belrito.R.drawable.chat_icon_type3;
    public static final int dash = com.belrito.R.drawable.dash;
    public static final int dialog_error_icon = com.belrito.R.drawable.dialog_error_icon;
    public static final int discount_icon = com.belrito.R.drawable.discount_icon;
    public static final int facebook = com.belrito.R.drawable.facebook;
    public static final int ic_success = com.belrito.R.drawable.ic_success;
    public static final int info_icon = com.belrito.R.drawable.info_icon;
    public static final int instant_cart_icon = com.belrito.R.drawable.instant_cart_icon;
    public static final int item_grid_bg = com.belrito.R.drawable.item_grid_bg;
    public static final int line = com.belrito.R.drawable.line;
    public static final int link = com.belrito.R.drawable.link;
    public static final int logo_placeholder = com.belrito.R.drawable.logo_placeholder;
    public static final int message = com.belrito.R.drawable.message;
    public static final int no_internet_icon = com.belrito.R.drawable.no_internet_icon;
    public static final int no_product_icon = com.belrito.R.drawable.no_product_icon;
    public static final int order_success_icon = com.belrito.R.drawable.order_success_icon;
    public static final int phone = com.belrito.R.drawable.phone;
    public static final int pin = com.belrito.R.drawable.pin;
    public static final int question_icon = com.belrito.R.drawable.question_icon;
    public static final int rounded_bg = com.belrito.R.drawable.rounded_bg;
    public static final int search_view_ellipse_corner_bg = com.belrito.R.drawable.search_view_ellipse_corner_bg;
    public static final int search_view_rounded_corner_bg = com.belrito.R.drawable.search_view_rounded_corner_bg;
    public static final int search_view_square_corner_bg = com.belrito.R.drawable.search_view_square_corner_bg;
    public static final int sent_message_icon = com.belrito.R.drawable.sent_message_icon;
    public static final int stockalert = com.belrito.R.drawable.stockalert;
    public static final int twitter = com.belrito.R.drawable.twitter;
    public static final int warning_icon = com.belrito.R.drawable.warning_icon;
    public static final int wave = com.belrito.R.drawable.wave;
    public static final int whatsapp = com.belrito.R.drawable.whatsapp;
    public static final int zigzag = com.belrito.R.drawable.zigzag;
}
