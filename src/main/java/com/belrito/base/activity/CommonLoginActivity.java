package com.belrito.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.activity.chat.MessageScreenActivity;
import com.shopify.graphql.support.Query;

import app.alerts.AlertDialogHelper;
import app.alerts.AnalyticsTracker;
import app.alerts.AppHelper;
import app.model.AnalyticsEvent;
import app.model.Person;
import app.util.AppUtils;
import b.s.f.r.model.TagModel;
import b.v.a.ResponseBase;
import b.v.a.c_2;
import b.v.a.v8;
import b.v.a.w8;
import b.v.a.y9.f_2;
import kotlin.Unit;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The customer's login with the shop's Storefront account (email and password). It opens from the
 * menu's account rows, chat ("type" main) and product feedback ("type" productDetail, "productId"),
 * and the loyalty pages; after a login it goes on to where it was opened for (for chat, once the customer's
 * chats are loaded) and answers RESULT_OK.
 */
public class CommonLoginActivity extends BelritoBaseActivity {

    public EditText emailEt;
    public EditText passwordEt;
    public View progressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        emailEt = findViewById(R.id.emailEt);
        passwordEt = findViewById(R.id.passwordEt);
        progressView = findViewById(R.id.progressBar);
        findViewById(R.id.loginBtn).setOnClickListener(v -> login());
    }

    /** Asks the Storefront for a customer access token; a wrong email or password gets the warning. */
    public void login() {
        String email = emailEt.getText().toString().trim();
        String password = passwordEt.getText().toString();
        if (!AppHelper.isValidEmail(email) || TextUtils.isEmpty(password)) {
            AppHelper.shakeView(TextUtils.isEmpty(password) ? passwordEt : emailEt);
            return;
        }
        progressView.setVisibility(View.VISIBLE);
        StringBuilder mutation = new StringBuilder("mutation{customerAccessTokenCreate(input:{email:");
        Query.appendQuotedString(mutation, email);
        mutation.append(",password:");
        Query.appendQuotedString(mutation, password);
        mutation.append("}){customerAccessToken{accessToken,expiresAt},customerUserErrors{code,message}}}");
        new f_2(BelritoApplication.instance.getGraphClient(), mutation.toString()).d(result -> {
            ResponseBase payload = answered(result, "customerAccessTokenCreate");
            ResponseBase token = payload == null ? null : (ResponseBase) payload.c("customerAccessToken");
            if (token == null) {
                showError(payload != null);
            } else {
                onTokenCreated(email, (String) token.c("accessToken"), (String) token.c("expiresAt"));
            }
            return Unit.INSTANCE;
        });
    }

    /** Stores the token and the customer, then reads the customer's details (AppUtils.handleCustomerResult). */
    public void onTokenCreated(String email, String accessToken, String expiresAt) {
        BelritoApplication.instance.preferences.edit().putString("shopifyToken", accessToken).commit();
        Person customer = new Person();
        customer.id = 1;
        customer.email = email;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            customer.tokenExpiresAt = format.parse(expiresAt);
        } catch (Exception e) {
            customer.tokenExpiresAt = null;
        }
        AppUtils.saveCustomer(Realm.getDefaultInstance(), customer);
        StringBuilder queryBuilder = new StringBuilder("{");
        w8 queryRoot = new w8(queryBuilder);
        AppUtils.writeCustomerQuery(queryRoot);
        queryBuilder.append('}');
        ((f_2) BelritoApplication.instance.getGraphClient().c(queryRoot)).d(result -> {
            AppUtils.handleCustomerResult((c_2) result);
            onLoggedIn();
            return Unit.INSTANCE;
        });
    }

    /** The customer is logged in: the device is registered for it, the drawer gets its log-out row. */
    public void onLoggedIn() {
        BelritoApplication.instance.setLoggedIn(Boolean.TRUE);
        AppHelper.subscribeNotifications();
        EventBus.getDefault().post(new TagModel());
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        AnalyticsEvent event = tracker.event;
        event.action = AnalyticsEvent.EventName.LOGIN.toString();
        event.category = AnalyticsEvent.EventCategory.APPLICATION.toString();
        event.name = "ANDROID";
        event.value = null;
        tracker.dispatchEvent(event);
        progressView.setVisibility(View.GONE);
        String type = getIntent().getStringExtra("type");
        if ("main".equals(type)) {
            // the signed-in customer's chats (start-up loaded the guest's) decide between the list and a new message
            AppHelper.loadChats(BelritoApplication.instance.accessToken, (success, results) -> runOnUiThread(() -> {
                AppHelper.openChatScreen(this);
                setResult(RESULT_OK);
                finish();
            }));
            return;
        }
        if ("productDetail".equals(type)) {
            Intent intent = new Intent(this, MessageScreenActivity.class);
            intent.putExtra("productId", getIntent().getStringExtra("productId"));
            intent.putExtra("type", "feedback");
            startActivity(intent);
        }
        setResult(RESULT_OK);
        finish();
    }

    /** A refused login (the Storefront's customer errors) or a failed call. */
    public void showError(boolean refused) {
        progressView.setVisibility(View.GONE);
        new AlertDialogHelper(this).showWarningDialog(
                getString(refused ? R.string.preview_alert_message_wrong_email_or_password : R.string.ann_error_has_occured),
                getString(R.string.button_title_ok).toUpperCase(), null, false);
    }

    /** The field of an answered Storefront call without errors (null otherwise). */
    public static ResponseBase answered(Object result, String field) {
        if (result instanceof c_2.b_2 && !((c_2.b_2) result).a.a && ((c_2.b_2) result).a.b != null) {
            return (ResponseBase) ((v8) ((c_2.b_2) result).a.b).c(field);
        }
        return null;
    }
}
