package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * The customer for whom loyalty credentials are asked.
 */
public class LoyaltyLionInitRequestDTO {

    @SerializedName("email")
    public String a;

    @SerializedName("customerId")
    public String b_4;
}
