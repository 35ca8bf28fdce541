package b.v.a;

/**
 * A stand-in for the buy SDK's Storefront ProductCollectionSortKeys enum (v7 is the name the app's code uses
 * for it). An unknown GraphQL value reads as UNKNOWN_VALUE; toString() gives the GraphQL name.
 */
public enum v7 {
    TITLE, PRICE, BEST_SELLING, CREATED, ID, MANUAL, COLLECTION_DEFAULT, RELEVANCE,
    UNKNOWN_VALUE;

    public static v7 fromGraphQl(String value) {
        if (value == null) {
            return null;
        }
        for (v7 v : values()) {
            if (v != UNKNOWN_VALUE && v.name().equals(value)) {
                return v;
            }
        }
        return UNKNOWN_VALUE;
    }
}
