package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * A back-in-stock request.
 */
public class InformMeDto {

    @SerializedName("deviceId")
    public String a;

    @SerializedName("email")
    public String b_4;

    @SerializedName("productId")
    public String d;

    @SerializedName("variantId")
    public String f;

    @SerializedName("packageName")
    public String g;
}
