/*
 * Applies the outcome of a login request as a Runnable that holds the returned DTO and any API
 * error. On success it stores the token, refresh token, user id and user name on the application
 * instance. It then either returns RESULT_OK or, when the activity has a source screen, starts the
 * preview web view with that screen as the "from" extra; in both cases the login activity
 * finishes. On failure it hides the progress view and shows a warning dialog.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.resources.AlertStrings;
import app.alerts.AlertDialogHelper;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonPreviewLoginActivity.LoginActivityRef;
import com.belrito.base.activity.CommonPreviewWebViewActivity;
import com.belrito.base.activity.ScanActivity;

import io.swagger.client.ApiException;
import io.swagger.client.model.ShopneyMobileLoginSuccessDto;

public class LoginResultTask implements Runnable {

    public final LoginActivityRef holder;
    public final ShopneyMobileLoginSuccessDto dto;
    public final ApiException error;

    public LoginResultTask(final LoginActivityRef holder,
                           final ShopneyMobileLoginSuccessDto dto,
                           final ApiException e) {
        this.holder = holder;
        this.dto = dto;
        error = e;
    }

    @Override
    public void run() {
        // A non-null DTO is treated as success whatever the error field holds, and the method
        // returns early so no failure handling runs.
        if (dto != null) {
            BelritoApplication.instance.authToken = dto.token;
            BelritoApplication.instance.refreshToken = dto.refreshToken;
            BelritoApplication.instance.userId = dto.userId;
            BelritoApplication.instance.userName = dto.userName;

            // An empty or null fromScreen sends RESULT_OK back to whatever started the login
            // activity; any other value opens the preview directly instead.
            if (TextUtils.isEmpty(holder.activity.fromScreen)) {
                holder.activity.setResult(Activity.RESULT_OK);
                holder.activity.finish();
            } else {
                ScanActivity.previewStarted = true;
                Intent intent = new Intent(holder.activity, CommonPreviewWebViewActivity.class);
                intent.putExtra("from", holder.activity.fromScreen);
                holder.activity.startActivity(intent);
                holder.activity.finish();
            }
            return;
        }

        holder.activity.progressView.setVisibility(View.GONE);

        // Only a response body containing login.invalid gets the wrong email or password message;
        // a null error, a missing body or any other body gets the generic error message.
        if (error != null && error.responseBody != null 
                && error.responseBody.contains("login.invalid")) {
            new AlertDialogHelper(holder.activity).showWarningDialog(
                    holder.activity.getString(AlertStrings.preview_alert_message_wrong_email_or_password),
                    holder.activity.getString(AlertStrings.button_title_ok).toUpperCase(),
                    null,
                    false);
        } else {
            new AlertDialogHelper(holder.activity).showWarningDialog(
                    holder.activity.getString(AlertStrings.ann_error_has_occured),
                    holder.activity.getString(AlertStrings.button_title_ok).toUpperCase(),
                    null,
                    false);
        }
    }
}
