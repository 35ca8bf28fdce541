package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Rewards credentials of a customer.
 */
public class SmileCredentialDTO {

    @SerializedName("token")
    public String c;
}
