package io.swagger.client.api;

import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Call;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.model.AuthenticateDto;
import io.swagger.client.model.AuthenticateResponseDto;
import io.swagger.client.model.ShopneyMobileLoginDto;
import io.swagger.client.model.ShopneyMobileLoginSuccessDto;

/**
 * Sign-in of the app for its shop.
 */
public class AuthenticationEndpointsApi {

    public ApiClient apiClient;

    public AuthenticationEndpointsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /** POST api/authenticate: issues the access token for the shop domain in the body. */
    public Call authenticate(AuthenticateDto body, ApiCallback<AuthenticateResponseDto> callback) throws ApiException {
        Call call = apiClient.buildCall("POST", "api/authenticate", null, body);
        apiClient.executeAsync(call, new TypeToken<AuthenticateResponseDto>(){}.getType(), callback);
        return call;
    }

    /** POST api/auth/login: signs a preview user in by email and password ("login.invalid" when wrong). */
    public Call login(ShopneyMobileLoginDto body, ApiCallback<ShopneyMobileLoginSuccessDto> callback) throws ApiException {
        Call call = apiClient.buildCall("POST", "api/auth/login", null, body);
        apiClient.executeAsync(call, new TypeToken<ShopneyMobileLoginSuccessDto>(){}.getType(), callback);
        return call;
    }
}
