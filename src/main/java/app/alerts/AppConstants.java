/*
 * Holds shared numeric settings, a key string and two enums that pair each constant with a
 * lowercase string value returned by toString. The static initializer reads the application's
 * files directory when the class loads, so BelritoApplication.instance must already be set before
 * any field here is first touched.
 */
package app.alerts;

import com.belrito.BelritoApplication;

public class AppConstants {
    /**
     * These are public static and not final, so any code can change them at runtime and every
     * later reader sees the new value.
     */
    public static int TIMEOUT_MEDIUM = 500;
    public static int TIMEOUT_SHORT = 200;
    public static int TIMEOUT_NORMAL = 300;
    public static int TIMEOUT_LONG = 600;
    /**
     * Same value as TIMEOUT_LONG, 600.
     */
    public static int TIMEOUT_LONG_ALT = 600;
    public static int TIMEOUT_EXTENDED = 700;
    public static int TIMEOUT_MAX = 800;
    public static int TIMEOUT_HUGE = 900;
    public static int INITIAL_PAGE = 1;
    public static String ratingSummaryKey = "rating_summary";
    public static short SPLASH_MODE = 0;
    public static short FLAG_ENABLED = 1;
    public static int MAX_ATTEMPTS = 3;

    static {
        // Computed but never used.
        String splashPath = BelritoApplication.instance.getFilesDir()+"/splash";
    }

    public enum CardType {
        VISA("visa"),
        MASTERCARD("mastercard"),
        AMEX("amex"),
        MAESTRO("maestro"),
        UNKNOWN("unknown");
        public String value;
        CardType(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            // String.valueOf turns a null value into the text "null" instead of throwing.
            return String.valueOf(this.value);
        }
    }

    /**
     * Values are not unique: PRODUCT, ALL_PRODUCT and CATEGORY all give "category", and FAVORITES
     * and RECENTLY_VIEWED give "itemList", so a string cannot be mapped back to one constant.
     */
    public enum PageType {
        ALL_COLLECTION("allCollection"),
        PRODUCT("category"),
        ALL_PRODUCT("category"),
        CATEGORY("category"),
        GALLERY("gallery"),
        ABOUT("company"),
        CONTACT("contact"),
        FAVORITES("itemList"),
        RECENTLY_VIEWED("itemList"),
        BASKET("basket"),
        MY_ORDER("order"),
        PAGE("page"),
        BLOG("blog"),
        SHOWCASE("showcase"),
        SHARE("share"),
        URL("url"),
        FOOTER("footerDetail"),
        MY_ACCOUNT("profile");

        public String value;
        PageType(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return String.valueOf(this.value);
        }
    }
}
