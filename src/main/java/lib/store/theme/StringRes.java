package lib.store.theme;

/**
 * Resources of the theme5 main screen; the ids are those of the app's R.
 */
public final class StringRes {
    public static final int ann_error_has_occured = com.belrito.R.string.ann_error_has_occured;
    public static final int button_title_ok = com.belrito.R.string.button_title_ok;
    public static final int multi_currency_text_change = com.belrito.R.string.multi_currency_text_change;
}
