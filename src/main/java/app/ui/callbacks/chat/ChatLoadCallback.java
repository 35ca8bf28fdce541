/*
 * Handles the API reply to a chat request made from the chat screen for one message. On failure it
 * posts work to the list view: a 404 shows the disabled alert, any other status shows a generic
 * error dialog, and a second posted task hides the progress. On success it adds the held message
 * to the chat adapter and refreshes the chat on the UI thread.
 */
package app.ui.callbacks.chat;

import android.app.Activity;

import app.resources.AlertStrings;
import app.alerts.AlertDialogHelper;
import app.alerts.AppHelper;
import app.model.ChatMessage;

import com.belrito.base.activity.chat.ChatScreen;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.Chat;

import java.util.List;
import java.util.Map;

public class ChatLoadCallback implements ApiCallback<Chat> {

    public final ChatScreen screen;
    public final ChatMessage message;

    public ChatLoadCallback(ChatScreen screen, ChatMessage message) {
        this.screen = screen;
        this.message = message;
    }

    @Override
    public void onFailure(ApiException e, int statusCode, Map<String, List<String>> responseHeaders) {
        // Posting through the list view runs the dialog work on the main thread, and the two posts
        // run in queue order, so the alert is raised before the progress is hidden.
        screen.listView.post(() -> {
            if (statusCode == 404) {
                // The screen's context is cast to Activity here, so this path needs that context
                // to be an Activity.
                AppHelper.showDisabledAlert((Activity) screen.context);
            } else {
                new AlertDialogHelper(screen.context).showWarningDialog(
                        screen.getString(AlertStrings.ann_error_has_occured),
                        screen.getString(AlertStrings.button_title_ok).toUpperCase(),
                        null,
                        false);
            }
        });
        screen.listView.post(screen::hideProgress);
    }

    @Override
    public void onSuccess(Chat result, int statusCode, Map<String, List<String>> responseHeaders) {
        // The message is added to the chat adapter before the refresh, so that it is included in
        // the refreshed chat.
        screen.runOnUiThread(() -> {
            ChatScreen.getChatAdapter(screen).add(message);
            ChatScreen.refreshChat(screen);
        });
    }

    @Override
    public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {

    }

    @Override
    public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {

    }
}
