package io.swagger.client.api;

import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Call;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.model.Chat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Chats of a customer with the shop.
 */
public class ChatEndpointsApi {

    public ApiClient a;

    public ChatEndpointsApi(ApiClient apiClient) {
        this.a = apiClient;
    }

    /**
     * GET api/chats: the chats of a device (guest) or of an email, optionally one chat, one status,
     * one type, from one date on (null: all).
     */
    public Call c(String deviceId, String chatId, String status, String type, String after, String email, ApiCallback<List<Chat>> callback) throws ApiException {
        Map<String, Object> query = new HashMap<>();
        query.put("deviceId", deviceId);
        query.put("chatId", chatId);
        query.put("status", status);
        query.put("type", type);
        query.put("after", after);
        query.put("email", email);
        Call call = a.buildCall("GET", "api/chats", query, null);
        a.executeAsync(call, new TypeToken<List<Chat>>(){}.getType(), callback);
        return call;
    }
}
