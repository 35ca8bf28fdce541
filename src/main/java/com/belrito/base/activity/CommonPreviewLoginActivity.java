package com.belrito.base.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.belrito.BelritoApplication;
import com.belrito.R;

import app.alerts.AppHelper;
import app.alerts.Marker;
import app.shop.request.LoginCallback;

import io.swagger.client.api.AuthenticationEndpointsApi;
import io.swagger.client.model.ShopneyMobileLoginDto;

/**
 * The preview app's login with the user's account on the app's backend. With "from" (the screen the
 * preview starts on) a login opens the preview web view; without it the screen answers RESULT_OK
 * (LoginResultTask). A wrong email or password ("login.invalid") gets its warning.
 */
public class CommonPreviewLoginActivity extends BelritoBaseActivity {

    /** The screen to preview after the login; empty when the login was opened for a result. */
    public String fromScreen;
    public EditText emailEt;
    public EditText passwordEt;
    public View progressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        fromScreen = getIntent().getStringExtra("from");
        emailEt = findViewById(R.id.emailEt);
        passwordEt = findViewById(R.id.passwordEt);
        progressView = findViewById(R.id.progressBar);
        findViewById(R.id.loginBtn).setOnClickListener(v -> login());
    }

    public void login() {
        ShopneyMobileLoginDto body = new ShopneyMobileLoginDto();
        body.a = emailEt.getText().toString().trim();
        body.b = passwordEt.getText().toString();
        if (TextUtils.isEmpty(body.a) || TextUtils.isEmpty(body.b)) {
            AppHelper.shakeView(TextUtils.isEmpty(body.b) ? passwordEt : emailEt);
            return;
        }
        progressView.setVisibility(View.VISIBLE);
        try {
            new AuthenticationEndpointsApi(BelritoApplication.instance.apiClient).login(body, new LoginCallback(new LoginActivityRef(this)));
        } catch (Exception e) {
            progressView.setVisibility(View.GONE);
        }
    }

    /** The screen as LoginCallback and LoginResultTask reach it. */
    public static final class LoginActivityRef implements Marker {
        public final CommonPreviewLoginActivity activity;
        public final CommonPreviewLoginActivity this$0;

        public LoginActivityRef(CommonPreviewLoginActivity activity) {
            this.activity = activity;
            this.this$0 = activity;
        }
    }
}
