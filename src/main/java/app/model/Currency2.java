/*
 * Gson-mapped currency record with its id, names, symbol, flag code and significant digits, plus
 * nested lists of the countries using it and of rules. Each field is bound to the JSON key in its
 * SerializedName annotation, so renaming a Java field leaves the wire key unchanged.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Currency2 {

    @SerializedName("id")
    public String id;

    @SerializedName("iso_name")
    public String isoName;

    @SerializedName("name")
    public String name;

    @SerializedName("symbol")
    public String symbol;

    @SerializedName("flag_code")
    public String flagCode;

    /**
     * The key here is camelCase, while the same value inside a rule uses the snake_case key
     * significant_digits.
     */
    @SerializedName("significantDigits")
    public Integer significantDigits;

    @SerializedName("countries")
    public List<CurrencyCountry> countries;

    @SerializedName("rules")
    public List<CurrencyRule> rules;

    public class CurrencyRule {
        @SerializedName("id")
        public String id;

        /**
         * Primitive doubles: a rule missing low, high or value in the JSON comes out as 0.0, not
         * null.
         */
        @SerializedName("low")
        public double low;

        @SerializedName("high")
        public double high;

        @SerializedName("value")
        public double value;

        @SerializedName("significant_digits")
        public Integer significantDigits;

        @SerializedName("correct")
        public boolean correct;

    }

    public class CurrencyCountry {
        @SerializedName("id")
        public String id;

        @SerializedName("country_iso_name")
        public String countryIsoName;

        @SerializedName("country_name")
        public String countryName;

    }

}
