package io.swagger.client.api;

import com.squareup.okhttp.Call;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.model.DeviceDto;
import io.swagger.client.model.InformMeDto;

/**
 * Push-notification devices, opened notifications and back-in-stock requests.
 */
public class NotificationEndpointsApi {

    public ApiClient apiClient;

    public NotificationEndpointsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /** POST api/notifications/inform-me: stores a back-in-stock request. */
    public Call informMe(InformMeDto body, ApiCallback<Void> callback) throws ApiException {
        Call call = apiClient.buildCall("POST", "api/notifications/inform-me", null, body);
        apiClient.executeAsync(call, null, callback);
        return call;
    }

    /** POST api/notifications/{id}/opened: the notification was opened. */
    public Call markOpened(String notificationId, ApiCallback<Void> callback) throws ApiException {
        Call call = apiClient.buildCall("POST", "api/notifications/" + notificationId + "/opened", null, null);
        apiClient.executeAsync(call, null, callback);
        return call;
    }

    /** POST api/notifications/devices: registers (or updates) the device. */
    public Call registerDevice(DeviceDto body, ApiCallback<Void> callback) throws ApiException {
        Call call = apiClient.buildCall("POST", "api/notifications/devices", null, body);
        apiClient.executeAsync(call, null, callback);
        return call;
    }

    /** DELETE api/notifications/devices/{deviceId}: unregisters the device. */
    public Call unregisterDevice(String deviceId, ApiCallback<Void> callback) throws ApiException {
        Call call = apiClient.buildCall("DELETE", "api/notifications/devices/" + deviceId, null, null);
        apiClient.executeAsync(call, null, callback);
        return call;
    }
}
