package app.shop.base;

/**
 * Strings of the shared screens; the ids are those of the app's R.
 */
public final class R {
    public static final class string {
        public static final int preview_button_title_tap_to_share = com.belrito.R.string.preview_button_title_tap_to_share;
    }
}
