package b.v.a;

/**
 * A stand-in for the buy SDK's Storefront ProductSortKeys enum (i8 is the name the app's code uses for it).
 * An unknown GraphQL value reads as UNKNOWN_VALUE; toString() gives the GraphQL name.
 */
public enum i8 {
    TITLE, PRODUCT_TYPE, VENDOR, UPDATED_AT, CREATED_AT, BEST_SELLING, PRICE, ID, RELEVANCE,
    UNKNOWN_VALUE;

    public static i8 fromGraphQl(String value) {
        if (value == null) {
            return null;
        }
        for (i8 v : values()) {
            if (v != UNKNOWN_VALUE && v.name().equals(value)) {
                return v;
            }
        }
        return UNKNOWN_VALUE;
    }
}
