package io.swagger.client.api;

import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Call;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.model.ProductReviewDto;
import io.swagger.client.model.ProductReviewResponseWrapper;
import io.swagger.client.model.ProductReviewSummaryDto;
import io.swagger.client.model.ProductToEnableByIdDto;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Calls served for the shop's integrations: reviews and product enabling.
 */
public class IntegrationEndpointsApi {

    public ApiClient apiClient;

    public IntegrationEndpointsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /** GET api/integrations/review/summary/{productId}: rating and number of reviews. */
    public Call getReviewSummary(String productId, ApiCallback<ProductReviewSummaryDto> callback) throws ApiException {
        Call call = apiClient.buildCall("GET", "api/integrations/review/summary/" + productId, null, null);
        apiClient.executeAsync(call, new TypeToken<ProductReviewSummaryDto>(){}.getType(), callback);
        return call;
    }

    /** POST api/integrations/products/enable: enables the product in the body. */
    public Call enableProduct(ProductToEnableByIdDto body, ApiCallback<Void> callback) throws ApiException {
        Call call = apiClient.buildCall("POST", "api/integrations/products/enable", null, body);
        apiClient.executeAsync(call, null, callback);
        return call;
    }

    /** GET api/integrations/review/sort-options: the keys reviews can be sorted by. */
    public Call getReviewSortOptions(ApiCallback<List<String>> callback) throws ApiException {
        Call call = apiClient.buildCall("GET", "api/integrations/review/sort-options", null, null);
        apiClient.executeAsync(call, new TypeToken<List<String>>(){}.getType(), callback);
        return call;
    }

    /** GET api/integrations/review/{productId}: one page (from 1) of the reviews in the order of a sort key. */
    public Call getReviews(String productId, Integer page, Integer perPage, String sort, ApiCallback<ProductReviewResponseWrapper> callback) throws ApiException {
        Map<String, Object> query = new HashMap<>();
        query.put("page", page);
        query.put("perPage", perPage);
        query.put("sort", sort);
        Call call = apiClient.buildCall("GET", "api/integrations/review/" + productId, query, null);
        apiClient.executeAsync(call, new TypeToken<ProductReviewResponseWrapper>(){}.getType(), callback);
        return call;
    }

    /** POST api/integrations/review/{productId}: posts a review of the product. */
    public Call postReview(String productId, ProductReviewDto body, ApiCallback<ProductReviewDto> callback) throws ApiException {
        Call call = apiClient.buildCall("POST", "api/integrations/review/" + productId, null, body);
        apiClient.executeAsync(call, new TypeToken<ProductReviewDto>(){}.getType(), callback);
        return call;
    }
}
