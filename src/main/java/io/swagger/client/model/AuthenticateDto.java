package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Sign-in of the app for one shop: the shop domain, the environment and the locale.
 */
public class AuthenticateDto {

    @SerializedName("shopDomain")
    public String a;

    @SerializedName("environment")
    public EnvironmentEnum b_4;

    @SerializedName("locale")
    public String c;

    public enum EnvironmentEnum {
        LIVE, PREVIEW
    }
}
