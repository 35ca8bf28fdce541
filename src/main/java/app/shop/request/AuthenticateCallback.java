/*
 * Stores the token from a successful authentication response in the application-wide authToken,
 * then starts loading chats with that same token and drops the chat result through NoOpCallback.
 * Failures and progress events do nothing, and the service given to the constructor is not kept.
 */
package app.shop.request;

import com.belrito.BelritoApplication;
import com.belrito.base.service.FirebaseMessageService;

import app.alerts.AppHelper;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.AuthenticateResponseDto;

import java.util.List;
import java.util.Map;

public class AuthenticateCallback implements ApiCallback<AuthenticateResponseDto> {
    public AuthenticateCallback(FirebaseMessageService service) {
    }

    @Override
    public void onSuccess(AuthenticateResponseDto response, int statusCode, Map<String, List<String>> headers) {
        String token = response.token;
        BelritoApplication.instance.authToken = token;
        AppHelper.loadChats(token, NoOpCallback.INSTANCE);
    }

    /**
     * A failure leaves authToken unchanged and starts no chat load.
     */
    @Override
    public void onFailure(ApiException exception, int statusCode, Map<String, List<String>> headers) {
    }

    @Override
    public void onDownloadProgress(long first, long second, boolean done) {
    }

    @Override
    public void onUploadProgress(long first, long second, boolean done) {
    }
}
