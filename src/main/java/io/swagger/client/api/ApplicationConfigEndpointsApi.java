package io.swagger.client.api;

import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Call;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.model.InitialConfigDTO;

/**
 * Configuration of the app.
 */
public class ApplicationConfigEndpointsApi {

    public ApiClient apiClient;

    public ApplicationConfigEndpointsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /** GET api/application-config/initial: config, integrations, menus, categories and extra settings. */
    public Call getInitialConfig(ApiCallback<InitialConfigDTO> callback) throws ApiException {
        Call call = apiClient.buildCall("GET", "api/application-config/initial", null, null);
        apiClient.executeAsync(call, new TypeToken<InitialConfigDTO>(){}.getType(), callback);
        return call;
    }
}
