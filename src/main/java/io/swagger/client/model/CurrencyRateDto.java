package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Asks for the value of an amount of one currency in another.
 */
public class CurrencyRateDto {

    @SerializedName("amount")
    public Double a;

    @SerializedName("from")
    public String b_4;

    @SerializedName("to")
    public String c;
}
