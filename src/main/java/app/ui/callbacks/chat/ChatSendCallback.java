/*
 * Routes the outcome of a chat request from the message screen to the activity's static helpers.
 * Any failure passes the status code to handleError, and success calls onChatReceived; the Chat
 * result and the progress events are not used.
 */
package app.ui.callbacks.chat;

import com.belrito.base.activity.chat.MessageScreenActivity;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.Chat;

import java.util.List;
import java.util.Map;

/**
 * Callback for a chat request from the message screen.
 */
public class ChatSendCallback implements ApiCallback<Chat> {

    public final MessageScreenActivity activity;

    public ChatSendCallback(MessageScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(ApiException e, int statusCode, Map<String, List<String>> responseHeaders) {
        // Only the status code reaches handleError; the exception and response headers are
        // dropped.
        MessageScreenActivity.handleError(activity, statusCode);
    }

    @Override
    public void onSuccess(Chat result, int statusCode, Map<String, List<String>> responseHeaders) {
        MessageScreenActivity.onChatReceived(activity);
    }

    @Override
    public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {

    }

    @Override
    public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {

    }
}
