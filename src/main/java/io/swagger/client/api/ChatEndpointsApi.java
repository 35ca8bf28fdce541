package io.swagger.client.api;

import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Call;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.model.Chat;
import io.swagger.client.model.Message;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Chats of a customer with the shop.
 */
public class ChatEndpointsApi {

    public ApiClient apiClient;

    public ChatEndpointsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * GET api/chats: the chats of a device (guest) or of an email, optionally one chat, one status,
     * one type, from one date on (null: all).
     */
    public Call getChats(String deviceId, String chatId, String status, String type, String after, String email, ApiCallback<List<Chat>> callback) throws ApiException {
        Map<String, Object> query = new HashMap<>();
        query.put("deviceId", deviceId);
        query.put("chatId", chatId);
        query.put("status", status);
        query.put("type", type);
        query.put("after", after);
        query.put("email", email);
        Call call = apiClient.buildCall("GET", "api/chats", query, null);
        apiClient.executeAsync(call, new TypeToken<List<Chat>>(){}.getType(), callback);
        return call;
    }

    /**
     * POST api/chats/messages: a message into the chat of its chatId, or, with none, into a new chat of the device
     * (guest) or the email, of a type (MAIN, FEEDBACK) and title; answers the chat.
     */
    public Call sendMessage(String deviceId, String email, String type, String title, Message body, ApiCallback<Chat> callback) throws ApiException {
        Map<String, Object> query = new HashMap<>();
        query.put("deviceId", deviceId);
        query.put("email", email);
        query.put("type", type);
        query.put("title", title);
        Call call = apiClient.buildCall("POST", "api/chats/messages", query, body);
        apiClient.executeAsync(call, new TypeToken<Chat>(){}.getType(), callback);
        return call;
    }

    /** DELETE api/chats/{chatId}: deletes a chat with its messages. */
    public Call deleteChat(String chatId, ApiCallback<Void> callback) throws ApiException {
        Call call = apiClient.buildCall("DELETE", "api/chats/" + chatId, null, null);
        apiClient.executeAsync(call, null, callback);
        return call;
    }
}
