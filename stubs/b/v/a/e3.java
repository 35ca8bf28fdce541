package b.v.a;

/**
 * A stand-in for the buy SDK's Storefront CurrencyCode enum (e3 is the name the app's code uses for it). An
 * unknown GraphQL value reads as UNKNOWN_VALUE; toString() gives the GraphQL name.
 */
public enum e3 {
    AED, AUD, BGN, BRL, CAD, CHF, CNY, CZK, DKK, EGP, EUR, GBP, HKD, HUF, IDR, ILS, INR, JPY, KRW, KWD, MAD,
    MXN, MYR, NOK, NZD, PLN, QAR, RON, RUB, SAR, SEK, SGD, THB, TRY, UAH, USD, ZAR,
    UNKNOWN_VALUE;

    public static e3 fromGraphQl(String value) {
        if (value == null) {
            return null;
        }
        for (e3 v : values()) {
            if (v != UNKNOWN_VALUE && v.name().equals(value)) {
                return v;
            }
        }
        return UNKNOWN_VALUE;
    }
}
