package com.belrito.base.activity.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.alerts.AlertDialogHelper;
import app.alerts.AppHelper;
import app.model.Item;
import app.model.Person;
import app.resources.AlertStrings;
import app.ui.callbacks.chat.ChatSendCallback;
import app.ui.callbacks.chat.MessageSendCallback;
import app.util.AppUtils;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.activity.BelritoBaseActivity;

import io.realm.Realm;
import io.swagger.client.api.AuthenticationEndpointsApi;
import io.swagger.client.api.ChatEndpointsApi;
import io.swagger.client.model.AuthenticateDto;
import io.swagger.client.model.Message;

/**
 * A new message to the shop (extra "type": "main" from the chat button, "feedback" with "productId" from a
 * product): the app signs in again (MessageSendCallback), then the message goes into a new chat (ChatSendCallback);
 * the sent dialog leads to the chat list.
 */
public class MessageScreenActivity extends BelritoBaseActivity {
    public String chatId;
    public String userId;
    public EditText messageInput;
    /** The product's image with a feedback message; null otherwise. */
    public String attachment;
    public String type;
    public Item product;
    public View progressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_screen);
        type = getIntent().getStringExtra("type");
        chatId = getIntent().getStringExtra("chatId");
        userId = senderId();
        messageInput = findViewById(R.id.messageInput);
        progressView = findViewById(R.id.chatProgress);
        ((TextView) findViewById(R.id.titleTv)).setText(R.string.chat_new_message);
        findViewById(R.id.backBtn).setOnClickListener(v -> finish());
        String productId = getIntent().getStringExtra("productId");
        if ("feedback".equals(type) && productId != null) {
            product = AppUtils.findProduct(Realm.getDefaultInstance(), productId);
        }
        if (product != null) {
            attachment = product.getImageUrl();
            ((TextView) findViewById(R.id.productTitleTv)).setText(product.getTitle());
            findViewById(R.id.productLy).setVisibility(View.VISIBLE);
        }
        findViewById(R.id.sendBtn).setOnClickListener(v -> send());
    }

    /** Signs the app in again; the message is sent with the new token. */
    public void send() {
        progressView.setVisibility(View.VISIBLE);
        try {
            AuthenticateDto dto = AppUtils.buildAuthenticateDto(BelritoApplication.instance.shopDomain,
                    AppHelper.isNotPreviewApp() ? AuthenticateDto.EnvironmentEnum.LIVE : AuthenticateDto.EnvironmentEnum.PREVIEW,
                    AppHelper.getAuthLocale());
            new AuthenticationEndpointsApi(BelritoApplication.instance.apiClient).authenticate(dto, new MessageSendCallback(this));
        } catch (Exception e) {
            handleError(this, 0);
        }
    }

    /** Who writes: the signed-in user, else the customer, else this device. */
    public static String senderId() {
        Person customer = AppUtils.getCustomer(Realm.getDefaultInstance());
        if (BelritoApplication.instance.userId != null) {
            return BelritoApplication.instance.userId;
        }
        return customer != null && customer.shopifyId != null ? customer.shopifyId : AppHelper.getAndroidId();
    }

    /** The writer's name: the signed-in user's, else the customer's. */
    public static String senderName() {
        Person customer = AppUtils.getCustomer(Realm.getDefaultInstance());
        if (BelritoApplication.instance.userName != null || customer == null) {
            return BelritoApplication.instance.userName;
        }
        return TextUtils.join(" ", new String[]{customer.firstName != null ? customer.firstName : "",
                customer.lastName != null ? customer.lastName : ""}).trim();
    }

    /**
     * Sends the text (into the chat of chatId, or a new chat of the customer's email, or of this device for a
     * guest); a feedback message carries the product.
     */
    public static void sendMessage(MessageScreenActivity activity, String chatId, String userId, String text, String attachment) {
        Message body = new Message();
        body.b_4 = chatId;
        body.c = text;
        body.e = userId;
        body.i = senderName();
        body.k = attachment;
        body.p = activity.product != null ? activity.product.getId() : null;
        Person customer = AppUtils.getCustomer(Realm.getDefaultInstance());
        String email = customer != null && BelritoApplication.instance.loggedIn ? customer.getEmail()
                : BelritoApplication.instance.preferences.getString("email", "");
        String title = activity.product != null ? activity.product.getTitle() : activity.getString(R.string.chat_title_main);
        try {
            ChatEndpointsApi api = new ChatEndpointsApi(BelritoApplication.instance.apiClient);
            api.apiClient.setAccessToken(BelritoApplication.instance.authToken);
            api.sendMessage(BelritoApplication.instance.loggedIn ? null : AppHelper.getAndroidId(), TextUtils.isEmpty(email) ? null : email,
                    "feedback".equals(activity.type) ? "FEEDBACK" : "MAIN", title, body, new ChatSendCallback(activity));
        } catch (Exception e) {
            handleError(activity, 0);
        }
    }

    /** 404: chat is turned off for the shop; anything else: the error warning. */
    public static void handleError(MessageScreenActivity activity, int statusCode) {
        activity.runOnUiThread(() -> {
            activity.progressView.setVisibility(View.GONE);
            if (statusCode == 404) {
                AppHelper.showDisabledAlert(activity);
            } else {
                new AlertDialogHelper(activity).showWarningDialog(activity.getString(AlertStrings.ann_error_has_occured), null, null, false);
            }
        });
    }

    /** The message is in: the chats are loaded again, and the sent dialog leads to the chat list. */
    public static void onChatReceived(MessageScreenActivity activity) {
        activity.runOnUiThread(() -> {
            activity.progressView.setVisibility(View.GONE);
            AppHelper.loadChats(BelritoApplication.instance.accessToken, (success, results) -> { });
            new AlertDialogHelper(activity).showChatSentDialog(() -> {
                if (!activity.getIntent().getBooleanExtra("fromList", false)) {
                    AppHelper.openChatList(activity);
                }
                activity.finish();
            });
        });
    }
}
