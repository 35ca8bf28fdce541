package l.b.a;

// Stand-in for Matomo's QueryParams (the Matomo Android SDK is not served here): the tracking
// parameter names that the app and this stand-in's TrackHelper set.

public enum b_2 {
    VISIT_SCOPE_CUSTOM_VARIABLES("_cvar"),
    URL_PATH("url"),
    ACTION_NAME("action_name"),
    EVENT_CATEGORY("e_c"),
    EVENT_ACTION("e_a"),
    EVENT_NAME("e_n"),
    EVENT_VALUE("e_v"),
    GOAL_ID("idgoal"),
    ORDER_ID("ec_id"),
    TOTAL_REVENUE("revenue"),
    SUBTOTAL("ec_st"),
    TAX("ec_tx"),
    SHIPPING("ec_sh"),
    DISCOUNT("ec_dt"),
    ECOMMERCE_ITEMS("ec_items"),
    DOWNLOAD("download");

    private final String value;

    b_2(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
