package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * The converted amount.
 */
public class CurrencyRateResponseDto {

    @SerializedName("amount")
    public Double a;
}
