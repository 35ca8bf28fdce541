package com.belrito.base.activity.chat;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.alerts.AppHelper;
import app.model.ChatMessage;
import app.model.ChatThread;
import app.shop.request.AppStartupManager;
import app.ui.callbacks.chat.ChatLoadCallback;
import app.ui.callbacks.chat.ProductOpenCallback;
import com.shopify.graphql.support.ID;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.activity.BelritoBaseActivity;

import io.swagger.client.ApiException;
import io.swagger.client.api.ChatEndpointsApi;
import io.swagger.client.model.Message;

import org.joda.time.DateTime;

import java.util.ArrayList;

/**
 * One chat (extra "chatId", from the chat list): its messages, and a field to write into it. A message sent is
 * shown when the backend has it (ChatLoadCallback); a product message opens its product (ProductOpenCallback).
 */
public class ChatScreen extends BelritoBaseActivity {
    public ListView listView;
    public Context context;
    public MessageAdapter chatAdapter;
    public EditText messageInput;
    public View progressView;
    public String chatId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        context = this;
        chatId = getIntent().getStringExtra("chatId");
        listView = findViewById(R.id.messageList);
        messageInput = findViewById(R.id.messageInput);
        progressView = findViewById(R.id.chatProgress);
        findViewById(R.id.backBtn).setOnClickListener(v -> finish());
        ArrayList<ChatMessage> messages = new ArrayList<>();
        for (ChatThread chat : BelritoApplication.instance.getChats()) {
            if (chat.chatId.equals(chatId)) {
                ((TextView) findViewById(R.id.titleTv)).setText(chat.title);
                messages.addAll(chat.messages);
            }
        }
        chatAdapter = new MessageAdapter(this, messages);
        listView.setAdapter(chatAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> openProduct(chatAdapter.getItem(position)));
        findViewById(R.id.sendBtn).setOnClickListener(v -> send(messageInput.getText().toString()));
    }

    /** Sends the text into this chat; it joins the list when the backend answers. */
    public void send(String text) {
        ChatMessage message = new ChatMessage();
        message.chatId = chatId;
        message.text = text;
        message.type = "TEXT";
        message.senderId = MessageScreenActivity.senderId();
        message.senderName = MessageScreenActivity.senderName();
        message.createdDate = DateTime.now();
        Message body = new Message();
        body.b_4 = chatId;
        body.c = text;
        body.e = message.senderId;
        body.i = message.senderName;
        progressView.setVisibility(View.VISIBLE);
        try {
            ChatEndpointsApi api = new ChatEndpointsApi(BelritoApplication.instance.apiClient);
            api.apiClient.setAccessToken(BelritoApplication.instance.accessToken);
            api.sendMessage(null, null, null, null, body, new ChatLoadCallback(this, message));
        } catch (ApiException e) {
            hideProgress();
        }
    }

    /** A product message: the product is fetched into the store, then opened (or "no product"). */
    public void openProduct(ChatMessage message) {
        if (message.productId == null) {
            return;
        }
        AlertDialog dialog = AppHelper.createProgressDialog(this);
        dialog.show();
        AppStartupManager.loadProduct(new ID(message.productId), new ProductOpenCallback(new ChatScreenRef(this), dialog, message.productId));
    }

    public void hideProgress() {
        progressView.setVisibility(View.GONE);
    }

    public static MessageAdapter getChatAdapter(ChatScreen screen) {
        return screen.chatAdapter;
    }

    /** After a message was sent: clear the field, show the last message, and load the chats again for the list. */
    public static void refreshChat(ChatScreen screen) {
        screen.messageInput.setText("");
        screen.listView.setSelection(screen.chatAdapter.getCount() - 1);
        screen.hideProgress();
        AppHelper.loadChats(BelritoApplication.instance.accessToken, (success, results) -> { });
    }

    /** The chat screen as the product callback holds it. */
    public static class ChatScreenRef {
        public final ChatScreen activity;

        public ChatScreenRef(ChatScreen activity) {
            this.activity = activity;
        }

        public static Context getContext(ChatScreenRef ref) {
            return ref.activity;
        }
    }

    /** Rows of the messages: sender, text, date; a product message says that a tap opens it. */
    public static class MessageAdapter extends ArrayAdapter<ChatMessage> {
        public MessageAdapter(Context context, ArrayList<ChatMessage> messages) {
            super(context, 0, messages);
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.item_chat_message, parent, false);
            ChatMessage message = getItem(position);
            ((TextView) row.findViewById(R.id.messageSenderTv)).setText(message.senderName);
            ((TextView) row.findViewById(R.id.messageTextTv)).setText(message.text);
            DateTime date = message.createdDate != null ? message.createdDate : message.sentDate;
            ((TextView) row.findViewById(R.id.messageDateTv)).setText(date != null ? date.toString("dd.MM.yyyy HH:mm") : "");
            row.findViewById(R.id.messageProductTv).setVisibility(message.productId != null ? View.VISIBLE : View.GONE);
            return row;
        }
    }
}
