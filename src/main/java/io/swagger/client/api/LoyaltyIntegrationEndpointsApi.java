package io.swagger.client.api;

import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Call;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.model.LoyaltyLionCredentialDTO;
import io.swagger.client.model.LoyaltyLionInitRequestDTO;
import io.swagger.client.model.SmileCredentialDTO;
import io.swagger.client.model.SmileInitDTO;

/**
 * Credentials of the loyalty and rewards integrations for a customer.
 */
public class LoyaltyIntegrationEndpointsApi {

    public ApiClient apiClient;

    public LoyaltyIntegrationEndpointsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /** POST api/integrations/smile/init: rewards credentials of the customer. */
    public Call initSmile(SmileInitDTO body, ApiCallback<SmileCredentialDTO> callback) throws ApiException {
        Call call = apiClient.buildCall("POST", "api/integrations/smile/init", null, body);
        apiClient.executeAsync(call, new TypeToken<SmileCredentialDTO>(){}.getType(), callback);
        return call;
    }

    /** POST api/integrations/loyaltylion/init: loyalty credentials of the customer. */
    public Call initLoyaltyLion(LoyaltyLionInitRequestDTO body, ApiCallback<LoyaltyLionCredentialDTO> callback) throws ApiException {
        Call call = apiClient.buildCall("POST", "api/integrations/loyaltylion/init", null, body);
        apiClient.executeAsync(call, new TypeToken<LoyaltyLionCredentialDTO>(){}.getType(), callback);
        return call;
    }
}
