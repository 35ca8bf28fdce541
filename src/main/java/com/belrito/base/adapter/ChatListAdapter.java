package com.belrito.base.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.alerts.AlertDialogHelper;
import app.alerts.AppHelper;
import app.chat.callback.ChatDeleteClickListener;
import app.chat.callback.ChatItemRemover;
import app.chat.callback.DialogDismissListener;
import app.model.ChatMessage;
import app.model.ChatThread;
import app.resources.AlertIcons;
import app.resources.AlertStrings;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.util.BelritoAlertDialogBuilder;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.api.ChatEndpointsApi;

import java.util.List;
import java.util.Map;

/**
 * Rows of the chat list: the application's chats (read afresh on each call, since loading the chats replaces the
 * list), each with its title, last message and date, and a delete button that asks first.
 */
public class ChatListAdapter extends BaseAdapter {
    public final Context context;

    public ChatListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return BelritoApplication.instance.getChats().size();
    }

    @Override
    public ChatThread getItem(int position) {
        return BelritoApplication.instance.getChats().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_chat_list, parent, false);
        ChatThread chat = getItem(position);
        ((TextView) row.findViewById(R.id.chatTitleTv)).setText(chat.title);
        ChatMessage last = chat.messages == null || chat.messages.isEmpty() ? null : chat.messages.get(chat.messages.size() - 1);
        ((TextView) row.findViewById(R.id.chatLastMessageTv)).setText(last != null ? last.text : "");
        ((TextView) row.findViewById(R.id.chatDateTv)).setText(chat.lastMessageDate != null ? chat.lastMessageDate.toString("dd.MM.yyyy HH:mm") : "");
        row.findViewById(R.id.chatDeleteBtn).setOnClickListener(v -> confirmDelete(chat, position));
        return row;
    }

    /** The confirm dialog: yes deletes (ChatDeleteClickListener), no closes it. */
    public void confirmDelete(ChatThread item, int position) {
        BelritoAlertDialogBuilder dialog = new BelritoAlertDialogBuilder(context,
                context.getString(AlertStrings.alert_title_warning).toUpperCase(),
                context.getString(R.string.chat_alert_message_delete),
                context.getString(AlertStrings.exit_button_title_yes).toUpperCase(),
                context.getString(AlertStrings.exit_button_title_no).toUpperCase(),
                AlertIcons.question_icon, -1);
        dialog.show();
        AlertDialogHelper.stylePrimaryButton(context, dialog.getPositiveButton());
        AlertDialogHelper.styleSecondaryButton(context, dialog.getNegativeButton());
        dialog.getPositiveButton().setOnClickListener(new ChatDeleteClickListener(this, dialog, item, position));
        dialog.getNegativeButton().setOnClickListener(new DialogDismissListener(this, dialog));
    }

    /** Deletes the chat at the backend; the row goes when it answers (DeleteCallback). */
    public void deleteItem(ChatThread item, int position) {
        try {
            ChatEndpointsApi api = new ChatEndpointsApi(BelritoApplication.instance.apiClient);
            api.apiClient.setAccessToken(BelritoApplication.instance.accessToken);
            api.deleteChat(item.chatId, new DeleteCallback(item, this));
        } catch (ApiException e) {
            e.printStackTrace();
        }
    }

    /** Answer of a delete: the chat leaves the list on the main thread, or a warning (404: chat disabled). */
    public static class DeleteCallback implements ApiCallback<Void> {
        public final ChatThread item;
        public final ChatListAdapter adapter;

        public DeleteCallback(ChatThread item, ChatListAdapter adapter) {
            this.item = item;
            this.adapter = adapter;
        }

        @Override
        public void onFailure(ApiException e, int statusCode, Map<String, List<String>> responseHeaders) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (statusCode == 404) {
                    AppHelper.showDisabledAlert((android.app.Activity) adapter.context);
                } else {
                    new AlertDialogHelper(adapter.context).showWarningDialog(
                            adapter.context.getString(AlertStrings.ann_error_has_occured), null, null, false);
                }
            });
        }

        @Override
        public void onSuccess(Void result, int statusCode, Map<String, List<String>> responseHeaders) {
            new Handler(Looper.getMainLooper()).post(new ChatItemRemover(this));
        }

        @Override
        public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {
        }

        @Override
        public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {
        }
    }
}
