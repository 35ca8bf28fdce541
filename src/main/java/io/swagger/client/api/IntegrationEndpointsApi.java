package io.swagger.client.api;

import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Call;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.model.ProductReviewSummaryDto;
import io.swagger.client.model.ProductToEnableByIdDto;

import java.util.List;

/**
 * Calls served for the shop's integrations: reviews and product enabling.
 */
public class IntegrationEndpointsApi {

    public ApiClient a;

    public IntegrationEndpointsApi(ApiClient apiClient) {
        this.a = apiClient;
    }

    /** GET api/integrations/review/summary/{productId}: rating and number of reviews. */
    public Call c(String productId, ApiCallback<ProductReviewSummaryDto> callback) throws ApiException {
        Call call = a.buildCall("GET", "api/integrations/review/summary/" + productId, null, null);
        a.executeAsync(call, new TypeToken<ProductReviewSummaryDto>(){}.getType(), callback);
        return call;
    }

    /** POST api/integrations/products/enable: enables the product in the body. */
    public Call d(ProductToEnableByIdDto body, ApiCallback<Void> callback) throws ApiException {
        Call call = a.buildCall("POST", "api/integrations/products/enable", null, body);
        a.executeAsync(call, null, callback);
        return call;
    }

    /** GET api/integrations/review/sort-options: the keys reviews can be sorted by. */
    public Call f(ApiCallback<List<String>> callback) throws ApiException {
        Call call = a.buildCall("GET", "api/integrations/review/sort-options", null, null);
        a.executeAsync(call, new TypeToken<List<String>>(){}.getType(), callback);
        return call;
    }
}
