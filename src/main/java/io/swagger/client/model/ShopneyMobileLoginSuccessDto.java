package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * A signed-in user of the preview app.
 */
public class ShopneyMobileLoginSuccessDto {

    @SerializedName("token")
    public String token;

    @SerializedName("refreshToken")
    public String refreshToken;

    @SerializedName("userId")
    public String userId;

    @SerializedName("userName")
    public String userName;
}
