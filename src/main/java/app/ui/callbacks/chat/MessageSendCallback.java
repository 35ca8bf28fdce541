/*
 * Completes re-authentication for the message screen. A failure goes to handleError with the
 * status code. Success stores the new auth token on the application and then sends the pending
 * message, reading the chat id, user id, current input text and attachment from the activity at
 * the moment the send runs.
 */
package app.ui.callbacks.chat;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.chat.MessageScreenActivity;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.AuthenticateResponseDto;

import java.util.List;
import java.util.Map;

/**
 * Callback for re-authenticating before the message screen sends a message.
 */
public class MessageSendCallback implements ApiCallback<AuthenticateResponseDto> {

    public final MessageScreenActivity activity;

    public MessageSendCallback(MessageScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(ApiException e, int statusCode, Map<String, List<String>> responseHeaders) {
        MessageScreenActivity.handleError(activity, statusCode);
    }

    @Override
    public void onSuccess(AuthenticateResponseDto result, int statusCode, Map<String, List<String>> responseHeaders) {
        // The token is stored before the send is posted, so the send that follows can find the
        // fresh token.
        BelritoApplication.instance.authToken = result.token;
        // The send runs on the UI thread, which is also where the input view's text is read.
        activity.runOnUiThread(() ->
                MessageScreenActivity.sendMessage(
                        activity,
                        activity.chatId,
                        activity.userId,
                        activity.messageInput.getText().toString(),
                        activity.attachment));
    }

    @Override
    public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {

    }

    @Override
    public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {

    }
}
