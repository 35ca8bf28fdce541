package io.swagger.client.api;

import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Call;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.model.ShowcaseItemDto;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sections of the home showcase.
 */
public class ShowcaseEndpointsApi {

    public ApiClient apiClient;

    public ShowcaseEndpointsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /** GET api/showcase: the sections, optionally only those of one menu, of one type, active or not (null: all). */
    public Call getShowcase(String menuId, String type, Boolean active, ApiCallback<List<ShowcaseItemDto>> callback) throws ApiException {
        Map<String, Object> query = new HashMap<>();
        query.put("menuId", menuId);
        query.put("type", type);
        query.put("active", active);
        Call call = apiClient.buildCall("GET", "api/showcase", query, null);
        apiClient.executeAsync(call, new TypeToken<List<ShowcaseItemDto>>(){}.getType(), callback);
        return call;
    }
}
