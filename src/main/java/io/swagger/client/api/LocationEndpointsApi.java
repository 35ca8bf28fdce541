package io.swagger.client.api;

import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Call;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.model.CurrencyRateDto;
import io.swagger.client.model.CurrencyRateResponseDto;

/**
 * Currency conversion.
 */
public class LocationEndpointsApi {

    public ApiClient a;

    public LocationEndpointsApi(ApiClient apiClient) {
        this.a = apiClient;
    }

    /** POST api/location/currency-rate: the amount in the body converted to the other currency. */
    public Call a(CurrencyRateDto body, ApiCallback<CurrencyRateResponseDto> callback) throws ApiException {
        Call call = a.buildCall("POST", "api/location/currency-rate", null, body);
        a.executeAsync(call, new TypeToken<CurrencyRateResponseDto>(){}.getType(), callback);
        return call;
    }
}
