package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * The access token that the backend issued.
 */
public class AuthenticateResponseDto {

    @SerializedName("token")
    public String token;

    public String getToken() {
        return token;
    }
}
