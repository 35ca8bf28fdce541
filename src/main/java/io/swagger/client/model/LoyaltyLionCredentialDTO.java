package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Loyalty credentials of a customer.
 */
public class LoyaltyLionCredentialDTO {

    @SerializedName("token")
    public String a;

    @SerializedName("secret")
    public String b_4;
}
