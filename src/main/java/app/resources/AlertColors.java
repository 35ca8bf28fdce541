package app.resources;

/**
 * Colours of the dialogs and lists; the ids are those of the app's R.
 */
public final class AlertColors {
    public static final int alert_info = com.belrito.R.color.alert_info;
    public static final int alert_question = com.belrito.R.color.alert_question;
    public static final int base_badge_blue = com.belrito.R.color.base_badge_blue;
    public static final int base_dark_pink = com.belrito.R.color.base_dark_pink;
    public static final int base_gray_color = com.belrito.R.color.base_gray_color;
    public static final int base_gray_text_color = com.belrito.R.color.base_gray_text_color;
    public static final int base_indicator = com.belrito.R.color.base_indicator;
    public static final int base_red = com.belrito.R.color.base_red;
    public static final int base_selected = com.belrito.R.color.base_selected;
    public static final int base_white = com.belrito.R.color.base_white;
    public static final int color_26 = com.belrito.R.color.color_26;
    public static final int color_27 = com.belrito.R.color.color_27;
    public static final int color_39 = com.belrito.R.color.color_39;
    public static final int color_69 = com.belrito.R.color.color_69;
    public static final int primary_color = com.belrito.R.color.primary_color;
    public static final int secondary_color = com.belrito.R.color.secondary_color;
    public static final int text_gray = com.belrito.R.color.text_gray;
    public static final int text_lgray = com.belrito.R.color.text_lgray;
}
