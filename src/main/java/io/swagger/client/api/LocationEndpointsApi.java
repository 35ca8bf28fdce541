package io.swagger.client.api;

import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Call;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.model.CurrencyRateDto;
import io.swagger.client.model.CurrencyRateResponseDto;

import app.model.PickupLocation;
import app.shop.request.PickupLocationListTypeToken;

import java.util.ArrayList;

/**
 * Currency conversion and the shop's store pickup locations.
 */
public class LocationEndpointsApi {

    public ApiClient apiClient;

    public LocationEndpointsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /** POST api/location/currency-rate: the amount in the body converted to the other currency. */
    public Call convertCurrency(CurrencyRateDto body, ApiCallback<CurrencyRateResponseDto> callback) throws ApiException {
        Call call = apiClient.buildCall("POST", "api/location/currency-rate", null, body);
        apiClient.executeAsync(call, new TypeToken<CurrencyRateResponseDto>(){}.getType(), callback);
        return call;
    }

    /** GET api/location/pickup-locations: the shop's store pickup locations. */
    public Call getPickupLocations(ApiCallback<ArrayList<PickupLocation>> callback) throws ApiException {
        Call call = apiClient.buildCall("GET", "api/location/pickup-locations", null, null);
        apiClient.executeAsync(call, new PickupLocationListTypeToken().getType(), callback);
        return call;
    }
}
