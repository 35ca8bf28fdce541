package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Email and password of a preview user signing in.
 */
public class ShopneyMobileLoginDto {

    @SerializedName("email")
    public String a;

    @SerializedName("password")
    public String b;
}
