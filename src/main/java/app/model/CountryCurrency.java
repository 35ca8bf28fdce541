/*
 * Gson-mapped pair of a country string and a currency string.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class CountryCurrency {

    @SerializedName("country")
    public String country;

    @SerializedName("currency")
    public String currency;

}
