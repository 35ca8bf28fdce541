/*
 * Builds, shows and handles the clicks of the app's modal dialogs: call, discount, info, error,
 * question, out of stock, no internet, the success variants, warnings, a quantity prompt and an
 * instant cart prompt. Most show methods follow the same steps. Each creates a
 * BelritoAlertDialogBuilder, stores it in alertBuilder and shows it. It then applies fonts through
 * applyButtonStyles and sets the text, colors, listener and visibility of the positive button, and
 * of the negative button when a second button is wanted. Button colors come from the static style
 * methods, which read the Realm AppConfig and fall back to fixed hex values when there is none.
 * Click handlers dismiss alertBuilder.dialog, read from the field at click time, and most then
 * post the caller's Runnable 500 ms later, so a second builder dialog shown on the same helper
 * takes over the handlers of the first. The quantity and instant cart prompts use plain
 * AlertDialog objects held in local variables instead of alertBuilder.
 */
package app.alerts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.app.ActivityCompat;

import app.util.AppUtils;
import app.model.AppConfig;
import app.model.Item;
import app.model.TextStyle;
import app.model.Variant;
import app.resources.AlertColors;
import app.resources.AlertIcons;
import app.resources.AlertLayouts;
import app.resources.AlertStrings;
import app.resources.AlertThemes;
import app.resources.AlertViewIds;
import app.util.ViewHelpers;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.BelritoBaseActivity;
import com.belrito.base.util.BelritoAlertDialogBuilder;
import com.belrito.base.view.BelritoButton;
import com.belrito.base.view.BelritoEditText;
import com.belrito.base.view.BelritoTextView;

import io.realm.Realm;

/**
 * One instance holds one context and the most recently shown builder dialog; the handlers below
 * act on whatever builder that field holds when a button is tapped.
 */
public class AlertDialogHelper {

    /**
     * Used to build dialogs and load resources, and cast to Activity or BelritoBaseActivity by
     * several handlers and the quantity prompt, so those paths need an activity context; only
     * showNoInternetDialog and the two warning methods check it for null.
     */
    public Context                    context;
    /**
     * Null until the first builder-based show method runs, and replaced by each later one; every
     * dismissing handler reads this field.
     */
    public BelritoAlertDialogBuilder alertBuilder;

    /**
     * Colors the button with the secondary colors from AppConfig, or with the fallback hex values
     * when no config exists; config color strings must be in a form Color.parseColor accepts, such
     * as #RRGGBB, or it throws.
     */
    public static void styleSecondaryButton(Context context, TextView button) {
        // The config is read from the default Realm on each call, so a button always gets the
        // colors stored at the time it is styled.
        AppConfig appConfig = AppUtils.getAppConfig(Realm.getDefaultInstance());
        String backgroundColor = appConfig != null ? appConfig.getSecondaryButtonBackgroundColor() : "#F74962";
        String textColor = appConfig != null ? appConfig.getSecondaryButtonTextColor() : "#FFFFFF";

        button.setTextColor(Color.parseColor(textColor));
        // A drawable is loaded from the rounded background resource for each call, tinted with the
        // background color, and only then set on the button.
        Drawable drawable = context.getResources().getDrawable(AlertIcons.rounded_bg);
        AppHelper.setDrawableColor(drawable, Color.parseColor(backgroundColor));
        button.setBackgroundDrawable(drawable);
    }

    /**
     * Same steps as styleSecondaryButton, using the primary color fields and their own fallback
     * values.
     */
    public static void stylePrimaryButton(Context context, TextView button) {
        AppConfig appConfig = AppUtils.getAppConfig(Realm.getDefaultInstance());
        String backgroundColor = appConfig != null ? appConfig.getPrimaryButtonBackgroundColor() : "#29D093";
        String textColor = appConfig != null ? appConfig.getPrimaryButtonTextColor() : "#FFFFFF";

        button.setTextColor(Color.parseColor(textColor));
        Drawable drawable = context.getResources().getDrawable(AlertIcons.rounded_bg);
        AppHelper.setDrawableColor(drawable, Color.parseColor(backgroundColor));
        button.setBackgroundDrawable(drawable);
    }

    /**
     * Only stores the context; no dialog exists until a show method is called.
     */
    public AlertDialogHelper(Context context) {
        this.context = context;
    }


    public final void applyButtonStyles() {
        if (AppUtils.getAppConfig(Realm.getDefaultInstance()) != null && AppUtils.getAppConfig(Realm.getDefaultInstance()).getFont() != null) {
            try {
                this.alertBuilder.titleTextView.setFont(this.context, AppHelper.getFontResId(this.context, TextStyle.MEDIUM.toString()));
                this.alertBuilder.messageTextView.setFont(this.context, AppHelper.getFontResId(this.context, TextStyle.LIGHT.toString()));
                this.alertBuilder.getPositiveButton().setFont(this.context, AppHelper.getFontResId(this.context, TextStyle.MEDIUM.toString()));
                this.alertBuilder.getNegativeButton().setFont(this.context, AppHelper.getFontResId(this.context, TextStyle.MEDIUM.toString()));
                BelritoAlertDialogBuilder builder = this.alertBuilder;
                // If the builder has not yet filled its negativeButton field, it is looked up by
                // id in the shown dialog, which works here because every caller runs show() first.
                if (builder.negativeButton == null) {
                    AppCompatDialog builderDialog = builder.dialog;
                    if (builderDialog != null) {
                        builder.negativeButton = (BelritoButton) builderDialog.findViewById(AlertViewIds.negButton);
                    }
                }
                builder.negativeButton.setFont(this.context, AppHelper.getFontResId(this.context, TextStyle.MEDIUM.toString()));
            } catch (Exception e) {
                // Any failure during font setup is logged at info level and ignored, so the dialog
                // stays visible with whatever fonts were set before the failure.
                Log.i("sad", "");
            }
        }
    }

    /*
    Below are definitions of all dialogs used in application
     */

    /*
    Alert dialog used to make on Call Action
     */
    public void showCallDialog(@Nullable final String tag, final String number) {
        // The title resource is uppercased, and the marker token in the message resource is
        // replaced by the phone number through a literal String.replace; a message without that
        // token is shown unchanged.
        this.alertBuilder = new BelritoAlertDialogBuilder(this.context, BelritoApplication.instance.getResources().getString(AlertStrings.quick_action_button_title_call).toUpperCase(), BelritoApplication.instance.getResources().getString(AlertStrings.quick_action_alert_message_call).replace("£#$", number), null, null, AlertIcons.call_icon, -1);
        // The dialog is shown before any button is touched, and that order is kept by every
        // builder-based method, since applyButtonStyles finds the negative button among the shown
        // dialog's views.
        this.alertBuilder.show();
        applyButtonStyles();
        // The positive button reuses the call title resource as its label.
        ViewHelpers.setUpperCaseButtonText(BelritoApplication.instance.getResources(), AlertStrings.quick_action_button_title_call, this.alertBuilder.getPositiveButton());
        stylePrimaryButton(this.context, this.alertBuilder.getPositiveButton());
        this.alertBuilder.getPositiveButton().setVisibility(View.VISIBLE);
        // The tag and number are captured here and passed on to onCallClicked, which does the
        // analytics and the delayed call.
        this.alertBuilder.getPositiveButton().setOnClickListener(v -> AlertDialogHelper.this.onCallClicked(tag, number, v));

        this.alertBuilder.getNegativeButton().setVisibility(View.VISIBLE);
        ViewHelpers.setUpperCaseButtonText(BelritoApplication.instance.getResources(), AlertStrings.button_title_cancel, this.alertBuilder.getNegativeButton());
        styleSecondaryButton(this.context, this.alertBuilder.getNegativeButton());
        // Cancel only dismisses the dialog; nothing is tracked and no call is placed.
        this.alertBuilder.getNegativeButton().setOnClickListener(AlertDialogHelper.this::onCallCancelClicked);
    }

    /*
    Alert dialog used to show a discount and start shopping
     */
    public void showDiscountDialog() {
        // Only the positive button is configured here; the negative button is left in whatever
        // state the builder gives it.
        this.alertBuilder = new BelritoAlertDialogBuilder(this.context, BelritoApplication.instance.getResources().getString(AlertStrings.chat_application_alert_title_discount), BelritoApplication.instance.getResources().getString(AlertStrings.chat_application_alert_message_discount), null, null, AlertIcons.discount_icon, -1);
        this.alertBuilder.show();
        applyButtonStyles();
        this.alertBuilder.getPositiveButton().setText(BelritoApplication.instance.getResources().getString(AlertStrings.cart_button_title_go_shopping));
        stylePrimaryButton(this.context, this.alertBuilder.getPositiveButton());
        // The shop button only dismisses the dialog; no navigation happens in this handler.
        this.alertBuilder.getPositiveButton().setOnClickListener(AlertDialogHelper.this::onDiscountShopClicked);
        this.alertBuilder.getPositiveButton().setVisibility(View.VISIBLE);
    }

    /*
    Alert dialog with a custom icon used as info message
    */
    public void showInfoDialog(int iconName, String title, String message, String buttonTitle, @Nullable final Runnable runnable, boolean hasSecondButton) {
        // The title is uppercased, so it must not be null; the message and icon resource are
        // passed to the builder as given.
        this.alertBuilder = new BelritoAlertDialogBuilder(this.context, title.toUpperCase(), message, null, null, iconName, -1);
        this.alertBuilder.show();
        applyButtonStyles();
        // A null button title falls back to the OK resource. For example, buttonTitle "retry"
        // becomes "RETRY" on the next line, and the fallback is uppercased twice with the same
        // result.
        String okTitle = buttonTitle == null ? BelritoApplication.instance.getResources().getString(AlertStrings.button_title_ok).toUpperCase() : buttonTitle;
        this.alertBuilder.getPositiveButton().setText(okTitle.toUpperCase());
        stylePrimaryButton(this.context, this.alertBuilder.getPositiveButton());
        // The runnable may be null and is handed to dismissInfoAndRun, which posts it wrapped in
        // GuardedRunnable.
        this.alertBuilder.getPositiveButton().setOnClickListener(v -> AlertDialogHelper.this.dismissInfoAndRun(runnable, v));
        this.alertBuilder.getPositiveButton().setVisibility(View.VISIBLE);

        // With a single button the method stops here and leaves the negative button and the button
        // row layout untouched.
        if(!hasSecondButton) {
            return;
        }

        // The button row is made full width with wrap-content height and an 8 dp margin on the
        // left and right, converted to pixels for the current display.
        LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parms.setMargins(AppHelper.dpToPx(this.context, 8), 0, AppHelper.dpToPx(this.context, 8), 0);
        this.alertBuilder.buttonLayout.setLayoutParams(parms);

        this.alertBuilder.getNegativeButton().setVisibility(View.VISIBLE);
        ViewHelpers.setUpperCaseButtonText(BelritoApplication.instance.getResources(), AlertStrings.button_title_cancel, this.alertBuilder.getNegativeButton());
        styleSecondaryButton(this.context, this.alertBuilder.getNegativeButton());
        // The second button only dismisses; the runnable is tied to the positive button alone.
        this.alertBuilder.getNegativeButton().setOnClickListener(AlertDialogHelper.this::onInfoCloseClicked);
    }

    /*
    Alert dialog used as error message
     */
    public void showErrorDialog(String errorTitle, String message, String buttonTitle, @Nullable final Runnable runnable, boolean hasSecondButton) {
        // Same layout as the info dialog, but with the error icon and errorTitle, which must not
        // be null because it is uppercased.
        this.alertBuilder = new BelritoAlertDialogBuilder(this.context, errorTitle.toUpperCase(), message, null, null, AlertIcons.dialog_error_icon, -1);
        this.alertBuilder.show();
        applyButtonStyles();
        String okTitle = buttonTitle == null ? BelritoApplication.instance.getResources().getString(AlertStrings.button_title_ok).toUpperCase() : buttonTitle;
        this.alertBuilder.getPositiveButton().setText(okTitle.toUpperCase());
        stylePrimaryButton(this.context, this.alertBuilder.getPositiveButton());
        // The runnable may be null; dismissErrorAndRun posts it wrapped in SafeRunnable.
        this.alertBuilder.getPositiveButton().setOnClickListener(v -> AlertDialogHelper.this.dismissErrorAndRun(runnable, v));
        this.alertBuilder.getPositiveButton().setVisibility(View.VISIBLE);

        if(!hasSecondButton) {
            return;
        }

        // Applied only in the two-button case, with the same full width and 8 dp side margins as
        // the info dialog.
        LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parms.setMargins(AppHelper.dpToPx(this.context, 8), 0, AppHelper.dpToPx(this.context, 8), 0);
        this.alertBuilder.buttonLayout.setLayoutParams(parms);

        this.alertBuilder.getNegativeButton().setVisibility(View.VISIBLE);
        ViewHelpers.setUpperCaseButtonText(BelritoApplication.instance.getResources(), AlertStrings.button_title_cancel, this.alertBuilder.getNegativeButton());
        styleSecondaryButton(this.context, this.alertBuilder.getNegativeButton());
        // Closing by the second button never runs the runnable.
        this.alertBuilder.getNegativeButton().setOnClickListener(AlertDialogHelper.this::onErrorCloseClicked);
    }
    /*
Alert dialog used as question message
 */
    public void showQuestionDialog(String errorTitle, String message, @Nullable final Runnable runnable, String positiveButtonText, String negativeButtonText) {
        // Both button texts and the title are uppercased, so none of them may be null; this dialog
        // always shows two buttons.
        this.alertBuilder = new BelritoAlertDialogBuilder(this.context, errorTitle.toUpperCase(),
                message, null, null, AlertIcons.question_icon, -1);
        this.alertBuilder.show();
        applyButtonStyles();
        this.alertBuilder.getPositiveButton().setText(positiveButtonText.toUpperCase());
        stylePrimaryButton(this.context, this.alertBuilder.getPositiveButton());
        // Only the positive button runs the runnable, through dismissQuestionAndRun.
        this.alertBuilder.getPositiveButton().setOnClickListener(v -> AlertDialogHelper.this.dismissQuestionAndRun(runnable, v));
        this.alertBuilder.getPositiveButton().setVisibility(View.VISIBLE);

        // Unlike the info and error dialogs, the two-button row layout is applied without any
        // condition.
        LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parms.setMargins(AppHelper.dpToPx(this.context, 8), 0, AppHelper.dpToPx(this.context, 8), 0);
        this.alertBuilder.buttonLayout.setLayoutParams(parms);
        this.alertBuilder.getNegativeButton().setVisibility(View.VISIBLE);
        this.alertBuilder.getNegativeButton().setText(negativeButtonText.toUpperCase());
        styleSecondaryButton(this.context, this.alertBuilder.getNegativeButton());
        // The negative button uses the caller's text and only dismisses the dialog.
        this.alertBuilder.getNegativeButton().setOnClickListener(AlertDialogHelper.this::onQuestionCancelClicked);
    }

    /*
    Alert dialog used to show out of stock message
     */
    public void showOutOfStockDialog(final Runnable runnable) {
        // The out of stock title resource is uppercased and the content resource is used as the
        // message, with the stock alert icon.
        this.alertBuilder = new BelritoAlertDialogBuilder(this.context, BelritoApplication.instance.getResources().getString(AlertStrings.basket_out_of_stock_title).toUpperCase(), BelritoApplication.instance.getResources().getString(AlertStrings.basket_out_of_stock_content), null, null, AlertIcons.stockalert, -1);
        this.alertBuilder.show();
        applyButtonStyles();
        // setAllCaps changes how the label is displayed without changing the text stored in the
        // button.
        this.alertBuilder.getPositiveButton().setAllCaps(true);
        this.alertBuilder.getPositiveButton().setText(BelritoApplication.instance.getResources().getString(AlertStrings.basket_out_of_stock_button));
        // The only button here gets the secondary colors, while the other single-button dialogs
        // use the primary ones.
        styleSecondaryButton(this.context, this.alertBuilder.getPositiveButton());
        this.alertBuilder.getPositiveButton().setVisibility(View.VISIBLE);
        // The runnable is passed to dismissOutOfStockAndRun, which posts it wrapped in
        // SafeCallRunnable after dismissal.
        this.alertBuilder.getPositiveButton().setOnClickListener(v -> AlertDialogHelper.this.dismissOutOfStockAndRun(runnable, v));
    }

    /*
    Alert dialog used to show no internet error
     */
    public void showNoInternetDialog(@Nullable final Runnable action, boolean showCancelButton, @Nullable Runnable onAlertDismiss) {
        // With no context, nothing is shown and neither runnable is used.
        if(this.context == null) {
            return;
        }
        this.alertBuilder = new BelritoAlertDialogBuilder(this.context, BelritoApplication.instance.getResources().getString(AlertStrings.connection_error).toUpperCase(), BelritoApplication.instance.getResources().getString(AlertStrings.application_alert_message_no_internet_content), null, null, AlertIcons.no_internet_icon, -1);
        this.alertBuilder.show();
        applyButtonStyles();

        // If the builder has no positive button, the dialog stays shown but gets none of the setup
        // below.
        if(this.alertBuilder.getPositiveButton() == null) {
            return;
        }

        ViewHelpers.setUpperCaseButtonText(BelritoApplication.instance.getResources(), AlertStrings.application_alert_button_title_try_again, this.alertBuilder.getPositiveButton());
        stylePrimaryButton(this.context, this.alertBuilder.getPositiveButton());
        // The retry action goes to onRetryClicked, which dismisses the dialog before running it.
        this.alertBuilder.getPositiveButton().setOnClickListener(v -> AlertDialogHelper.this.onRetryClicked(action, v));
        this.alertBuilder.getPositiveButton().setVisibility(View.VISIBLE);

        LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parms.setMargins(AppHelper.dpToPx(this.context, 8), 0, AppHelper.dpToPx(this.context, 8), 0);
        this.alertBuilder.buttonLayout.setLayoutParams(parms);
        // The negative button is styled and labeled before its visibility is decided, so it is
        // ready whenever it is shown.
        styleSecondaryButton(this.context, this.alertBuilder.getNegativeButton());
        ViewHelpers.setUpperCaseButtonText(BelritoApplication.instance.getResources(), AlertStrings.button_title_cancel, this.alertBuilder.getNegativeButton());
        // Without the cancel button only the retry button remains.
        if (!showCancelButton) {
            this.alertBuilder.getNegativeButton().setVisibility(View.GONE);
        } else {
            // The cancel handler is passed null, so in this dialog cancel only dismisses; the
            // action runs only on retry.
            this.alertBuilder.getNegativeButton().setOnClickListener(v -> AlertDialogHelper.this.onCancelNoInternetRetry(null, v));
            this.alertBuilder.getNegativeButton().setVisibility(View.VISIBLE);
        }
    }

    /*
    Alert dialog used to show order success message
    */
    public void showOrderSuccessDialog(final Runnable runnable) {
        // The order success dialog reuses the thank-you title resource with the order success
        // icon.
        this.alertBuilder = new BelritoAlertDialogBuilder(this.context, BelritoApplication.instance.getResources().getString(AlertStrings.application_alert_message_thank_you).toUpperCase(), BelritoApplication.instance.getResources().getString(AlertStrings.checkout_alert_message_order_succes), null, null, AlertIcons.order_success_icon, -1);
        this.alertBuilder.show();
        applyButtonStyles();
        ViewHelpers.setUpperCaseButtonText(BelritoApplication.instance.getResources(), AlertStrings.button_title_ok, this.alertBuilder.getPositiveButton());
        stylePrimaryButton(this.context, this.alertBuilder.getPositiveButton());
        // dismissSuccessAndRun posts the runnable on a main-looper handler 500 ms after dismissal.
        this.alertBuilder.getPositiveButton().setOnClickListener(v -> AlertDialogHelper.this.dismissSuccessAndRun(runnable, v));
        this.alertBuilder.getPositiveButton().setVisibility(View.VISIBLE);
        // The checkout reset runs as soon as the dialog is shown, not when OK is tapped, so it
        // happens however the dialog is later closed.
        AppHelper.resetCheckout(null);
    }

    /*
    Alert dialog used to show reset password success message
     */
    public void showPasswordResetDialog(final Runnable runnable) {
        // Reuses the thank-you title and order success icon; only the message resource differs
        // from the order success dialog.
        this.alertBuilder = new BelritoAlertDialogBuilder(this.context, BelritoApplication.instance.getResources().getString(AlertStrings.application_alert_message_thank_you).toUpperCase(), BelritoApplication.instance.getResources().getString(AlertStrings.reset_password_alert_message_success), null, null, AlertIcons.order_success_icon, -1);
        this.alertBuilder.show();
        applyButtonStyles();
        stylePrimaryButton(this.context, this.alertBuilder.getPositiveButton());
        ViewHelpers.setUpperCaseButtonText(BelritoApplication.instance.getResources(), AlertStrings.button_title_ok, this.alertBuilder.getPositiveButton());
        // The handler posts through the activity's handler, so the context must be a
        // BelritoBaseActivity.
        this.alertBuilder.getPositiveButton().setOnClickListener(v -> AlertDialogHelper.this.dismissPasswordResetAndRun(runnable, v));
        this.alertBuilder.getPositiveButton().setVisibility(View.VISIBLE);
    }

    /*
    Show review success alert dialog
    */
    public void showReviewSuccessDialog(String message, String okTitle, final Runnable runnable) {
        // The title comes from the review success resource and the message is the caller's text as
        // given.
        this.alertBuilder = new BelritoAlertDialogBuilder(this.context, BelritoApplication.instance.getResources().getString(AlertStrings.write_review_alert_title_success).toUpperCase(), message, null, null, AlertIcons.order_success_icon, -1);
        this.alertBuilder.show();
        applyButtonStyles();
        // A null okTitle falls back to the OK resource before the button check, so the label is
        // ready if the button exists.
        if (okTitle == null) {
            okTitle = BelritoApplication.instance.getResources().getString(AlertStrings.button_title_ok).toUpperCase();
        }

        // Without a positive button the dialog stays visible with none of the setup below.
        if(this.alertBuilder.getPositiveButton() == null) {
            return;
        }

        this.alertBuilder.getPositiveButton().setVisibility(View.VISIBLE);
        this.alertBuilder.getPositiveButton().setText(okTitle.toUpperCase());
        stylePrimaryButton(this.context, this.alertBuilder.getPositiveButton());
        // Unlike the other positive handlers, this one runs the runnable at once on the click,
        // with no delay, so the runnable must not be null here.
        this.alertBuilder.getPositiveButton().setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AlertDialogHelper.this.alertBuilder.dialog.dismiss();
                runnable.run();
            }
        });
    }

    /*
    Alert dialog used to show success msg after sent the chat msg
     */
    public void showChatSentDialog(final Runnable runnable) {
        // Title and message both come from the chat sent resources, with the sent message icon.
        this.alertBuilder = new BelritoAlertDialogBuilder(this.context, BelritoApplication.instance.getResources().getString(AlertStrings.chat_alert_title_sent_message).toUpperCase(), BelritoApplication.instance.getResources().getString(AlertStrings.chat_alert_message_sended), null, null, AlertIcons.sent_message_icon, -1);
        this.alertBuilder.show();
        applyButtonStyles();
        ViewHelpers.setUpperCaseButtonText(BelritoApplication.instance.getResources(), AlertStrings.button_title_ok, this.alertBuilder.getPositiveButton());
        stylePrimaryButton(this.context, this.alertBuilder.getPositiveButton());
        // This handler posts through the activity's own handler, which needs a BelritoBaseActivity
        // context as stated on that method.
        this.alertBuilder.getPositiveButton().setOnClickListener(v -> AlertDialogHelper.this.dismissAndRunOnMainHandler(runnable, v));
        this.alertBuilder.getPositiveButton().setVisibility(View.VISIBLE);
    }

    /*
    Alert dialog used as success message
     */
    public void showSuccessDialog(@NonNull String message, String okTitle, final Runnable runnable) {
        // Create a new AlertDialogBuilder instance
        this.alertBuilder = new BelritoAlertDialogBuilder(this.context, BelritoApplication.instance.getResources().getString(AlertStrings.alert_title_success), message, null, null, AlertIcons.ic_success, -1);

        // Display the alert dialog on interface
        this.alertBuilder.show();

        // Fonts are applied only after show(), in the same order as in the other builder-based
        // dialogs.
        this.applyButtonStyles();

        // The label is read from the OK resource and uppercased.
        String okButtonTitle = BelritoApplication.instance.getResources().getString(AlertStrings.button_title_ok).toUpperCase();
        this.alertBuilder.getPositiveButton().setText(okButtonTitle.toUpperCase());
        stylePrimaryButton(this.context, this.alertBuilder.getPositiveButton());
        // dismissAndRunDelayed posts the runnable wrapped in WrappedRunnable 500 ms after
        // dismissal.
        this.alertBuilder.getPositiveButton().setOnClickListener(v -> AlertDialogHelper.this.dismissAndRunDelayed(runnable, v));
        this.alertBuilder.getPositiveButton().setVisibility(View.VISIBLE);
    }

    /*
    Alert dialog used as warning message
     */
    public void showWarningDialog(String message, @Nullable String buttonTitle,
                                  @Nullable final Runnable action, boolean hasSecondButton) {
        // With no context the method returns before any dialog is built.
        if(this.context == null) {
            return;
        }
        // The title is the uppercased warning resource, and the message is shown as given.
        this.alertBuilder         = new BelritoAlertDialogBuilder(this.context,
                BelritoApplication.instance.getResources().getString(AlertStrings.alert_title_warning).toUpperCase(),
                message,
                null,
                null,
                AlertIcons.warning_icon,
                -1);

        this.alertBuilder.show();
        applyButtonStyles();
        String okTitle = buttonTitle == null ? BelritoApplication.instance.getResources().getString(AlertStrings.button_title_ok).toUpperCase() : buttonTitle;

        // Each button is checked for null before setup, so a builder without a button still shows
        // the dialog without failing here.
        if(this.alertBuilder.getPositiveButton() != null) {
            this.alertBuilder.getPositiveButton().setText(okTitle.toUpperCase());
            stylePrimaryButton(this.context, this.alertBuilder.getPositiveButton());
            this.alertBuilder.getPositiveButton().setOnClickListener(v -> AlertDialogHelper.this.dismissAndRunWarningDelayed(action, v));
            this.alertBuilder.getPositiveButton().setVisibility(View.VISIBLE);
        }

        // With a single button, the negative button and row layout are left as the builder made
        // them.
        if(!hasSecondButton) {
            return;
        }

        // The two-button row layout is applied only when a negative button exists to go with it.
        if(this.alertBuilder.getNegativeButton() != null) {
            LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            parms.setMargins(AppHelper.dpToPx(this.context, 8), 0, AppHelper.dpToPx(this.context, 8), 0);
            this.alertBuilder.buttonLayout.setLayoutParams(parms);

            this.alertBuilder.getNegativeButton().setVisibility(View.VISIBLE);
            ViewHelpers.setUpperCaseButtonText(BelritoApplication.instance.getResources(), AlertStrings.button_title_cancel, this.alertBuilder.getNegativeButton());
            styleSecondaryButton(this.context, this.alertBuilder.getNegativeButton());
            // The second button only dismisses; the action is tied to the positive button alone.
            this.alertBuilder.getNegativeButton().setOnClickListener(AlertDialogHelper.this::dismissWarningDialog);
        }
    }

    /*
    Alert dialog used as warning message with an action on the second button
     */
    public void showWarningWithActionDialog(String message, @Nullable String buttonTitle,
                                  @Nullable final Runnable action, boolean hasSecondButton,
                                            String secondButtonTitle, @Nullable final Runnable secondButtonAction) {
        // Same guard as showWarningDialog: nothing is shown without a context.
        if(this.context == null) {
            return;
        }
        this.alertBuilder         = new BelritoAlertDialogBuilder(this.context,
                BelritoApplication.instance.getResources().getString(AlertStrings.alert_title_warning).toUpperCase(),
                message,
                null,
                null,
                AlertIcons.warning_icon,
                -1);

        this.alertBuilder.show();
        applyButtonStyles();
        String okTitle = buttonTitle == null ? BelritoApplication.instance.getResources().getString(AlertStrings.button_title_ok).toUpperCase() : buttonTitle;

        this.alertBuilder.getPositiveButton().setText(okTitle.toUpperCase());
        stylePrimaryButton(this.context, this.alertBuilder.getPositiveButton());
        // The positive action runs through dismissWarningWithActionDelayed after dismissal.
        this.alertBuilder.getPositiveButton().setOnClickListener(v -> AlertDialogHelper.this.dismissWarningWithActionDelayed(action, v));
        this.alertBuilder.getPositiveButton().setVisibility(View.VISIBLE);

        // Returning here means secondButtonTitle and secondButtonAction are ignored when
        // hasSecondButton is false.
        if(!hasSecondButton) {
            return;
        }

        LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parms.setMargins(AppHelper.dpToPx(this.context, 8), 0, AppHelper.dpToPx(this.context, 8), 0);
        this.alertBuilder.buttonLayout.setLayoutParams(parms);

        this.alertBuilder.getNegativeButton().setVisibility(View.VISIBLE);
        // secondButtonTitle must not be null when hasSecondButton is true, because it is
        // uppercased here.
        this.alertBuilder.getNegativeButton().setText(secondButtonTitle.toUpperCase());
        styleSecondaryButton(this.context, this.alertBuilder.getNegativeButton());
        // Unlike showWarningDialog, the second button also runs an action, posted after dismissal
        // by runSecondaryWarningAction.
        this.alertBuilder.getNegativeButton().setOnClickListener(v -> AlertDialogHelper.this.runSecondaryWarningAction(secondButtonAction, v));
    }

    /*
    Alert dialog used to to enter number of product variant
     */
    public void showBasketAmountDialog(PositionCallback amountCallback) {
        // A plain AlertDialog is built on a themed context with the quantity layout and kept in a
        // local variable, so the handlers that use alertBuilder never touch it.
        AlertDialog dialog = new AlertDialog.Builder(
                new ContextThemeWrapper(this.context, AlertThemes.DialogTheme)).setView(AlertLayouts.layout_basket_amount_dialog)
                .create();
        // The theme id is used as the window animation style when the window and its attributes
        // exist.
        if (dialog.getWindow() != null && dialog.getWindow().getAttributes() != null) {
            dialog.getWindow().getAttributes().windowAnimations = AlertThemes.DialogTheme;
        }

        // With cancelable off, the back key does not close the dialog, so only the two buttons
        // below can close it.
        dialog.setCancelable(false);

        // A transparent window background lets the layout draw its own shape.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // AlertDialog installs its content view when first shown, so show() must come before the
        // findViewById calls below.
        dialog.show();

        /*
         * bind views
         */
        View coverView = dialog.findViewById(AlertViewIds.alpha);
        // These views come from the quantity layout and are used without a null check, so that
        // layout must contain each id.
        ImageView createImage = dialog.findViewById(AlertViewIds.dialogIv);
        BelritoEditText createEdittext = dialog.findViewById(AlertViewIds.dialogEt);
        BelritoTextView cancelBtn = dialog.findViewById(AlertViewIds.dialogCancelBtn);
        BelritoTextView applyBtn = dialog.findViewById(AlertViewIds.dialogApplyBtn);

        /*
         * adjust view visibility
         */
        coverView.setVisibility(View.GONE);
        // The cover and the image are hidden, leaving the entry field and the two buttons.
        createImage.setVisibility(View.GONE);

        /*
         * apply styling
         */
        createEdittext.setFont(this.context, AppHelper.getFontResId(this.context, TextStyle.DEFAULT.toString()));
        // The apply button gets the medium style through setLocalizedText, while the cancel button
        // gets a medium font directly.
        ViewHelpers.setLocalizedText(TextStyle.MEDIUM, this.context, applyBtn, this.context);
        cancelBtn.setFont(this.context, AppHelper.getFontResId(this.context, TextStyle.MEDIUM.toString()));

        /*
         * other configurations
         */
        createEdittext.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Together with the number input type set just above, this keeps entry to a single line on
        // a numeric keyboard, which onAmountEntered parses as an int.
        createEdittext.setSingleLine(true);

        createEdittext.setTextColor(this.context.getResources().getColor(AlertColors.text_gray));
        createEdittext.setHintTextColor(this.context.getResources().getColor(AlertColors.text_lgray));
        // Focus is requested before the keyboard is shown; the cast requires the context to be an
        // Activity.
        createEdittext.requestFocus();
        AppHelper.showKeyboard((Activity)this.context);
        createEdittext.setHint(BelritoApplication.instance.getResources().getString(AlertStrings.basket_enter_quantity));

        ViewHelpers.setUpperCaseTextView(BelritoApplication.instance.getResources(), AlertStrings.button_title_apply, applyBtn);
        ViewHelpers.setUpperCaseTextView(BelritoApplication.instance.getResources(), AlertStrings.button_title_cancel, cancelBtn);
        stylePrimaryButton(this.context, applyBtn);
        styleSecondaryButton(this.context, cancelBtn);

        // The callback is called only from onAmountEntered and only with a value of at least 1.
        applyBtn.setOnClickListener(v -> AlertDialogHelper.this.onAmountEntered(createEdittext, dialog, amountCallback, v));
        // Cancel hides the keyboard and closes the dialog without calling the callback.
        cancelBtn.setOnClickListener(v -> AlertDialogHelper.this.onAmountCancelled(createEdittext, dialog, v));
    }

    /*
    Alert dialog used from instant cart feature
     */
    public void showInstantCartDialog() {
        // The config is used without a null check, so an AppConfig must exist; when the instant
        // cart flag is off nothing is shown.
        boolean isInstantCartEnabled = AppUtils.getAppConfig(Realm.getDefaultInstance()).isInstantCartEnabled();
        if (!isInstantCartEnabled) {
            return;
        }
        // Built the same way as the quantity prompt: themed context, layout resource, local
        // variable, not cancelable, transparent background.
        AlertDialog dialog = new AlertDialog.Builder(
                new ContextThemeWrapper(this.context, AlertThemes.DialogTheme)).setView(AlertLayouts.layout_instant_cart)
                .create();
        if (dialog.getWindow() != null && dialog.getWindow().getAttributes() != null) {
            dialog.getWindow().getAttributes().windowAnimations = AlertThemes.DialogTheme;
        }

        dialog.setCancelable(false);

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Shown before the views are looked up, since the layout is installed only on show.
        dialog.show();

        /*
         * bind views
         */
        ImageView giftImage = dialog.findViewById(AlertViewIds.giftDialogIv);
        BelritoTextView goToCart = dialog.findViewById(AlertViewIds.goToCartBtn);
        BelritoTextView contentTv = dialog.findViewById(AlertViewIds.contentTv);
        BelritoTextView titleTv = dialog.findViewById(AlertViewIds.titleTv);
        BelritoTextView continueBtn = dialog.findViewById(AlertViewIds.continueBtn);
        // Only the cover view is hidden here; the title, content and buttons keep their layout
        // visibility.
        View coverView = dialog.findViewById(AlertViewIds.alpha);

        /*
         * apply styling
         */
        ViewHelpers.setLocalizedText(TextStyle.DEFAULT, this.context, goToCart, this.context);
        ViewHelpers.setLocalizedText(TextStyle.DEFAULT, this.context, continueBtn, this.context);
        ViewHelpers.setLocalizedText(TextStyle.DEFAULT, this.context, contentTv, this.context);
        // The title gets the medium style, while the buttons and content text use the default
        // style.
        ViewHelpers.setLocalizedText(TextStyle.MEDIUM, this.context, titleTv, this.context);

        /*
         * other configurations
         */
        coverView.setVisibility(View.GONE);

        // Glide's request manager for this context loads the instant cart icon resource into the
        // gift image.
        RequestManager manager = Glide.with(this.context);
        ViewHelpers.loadImageIntoView(AlertIcons.instant_cart_icon, manager, giftImage);

        stylePrimaryButton(this.context, goToCart);
        styleSecondaryButton(this.context, continueBtn);

        goToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (((BelritoBaseActivity) AlertDialogHelper.this.context) == null) {
                    throw null;
                }
                // The target activity class is looked up under the "basket" key and started with a
                // plain Intent from the helper's context.
                Class<?> activityClass = AppHelper.getActivityClass("basket", false);
                Intent myIntent = new Intent(AlertDialogHelper.this.context, activityClass);
                AlertDialogHelper.this.context.startActivity(myIntent);

            }
        });

        // Continue only closes the prompt; no navigation happens.
        continueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }


    /*
    Click handlers used by dialogs
     */

    public void onAmountEntered(BelritoEditText dialogEditText, AlertDialog dialog, PositionCallback amountCallback, View view) {
        // Empty text is ignored and the dialog stays open.
        if (!TextUtils.isEmpty(dialogEditText.getText().toString())) {
            try {
                // For example, "3" gives position 3: the keyboard is hidden, the dialog closes and
                // the callback receives 3. "0" returns at the next check with the dialog still
                // open. Text that parseInt rejects, such as a value above Integer.MAX_VALUE,
                // throws NumberFormatException, which the empty catch drops, so the dialog stays
                // open.
                int position = Integer.parseInt(dialogEditText.getText().toString());
                if (position < 1) {
                    return;
                }
                // The keyboard is hidden before dismissal, while the edit text still has a window
                // token.
                InputMethodManager imm = (InputMethodManager) ((Activity)this.context).getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(dialogEditText.getWindowToken(), 0);
                dialog.dismiss();
                // The callback runs after the dialog is dismissed, so it sees the prompt already
                // closed.
                amountCallback.onPositionChanged(position);
            } catch (Exception e) {}
        }
    }

    public void onAmountCancelled(BelritoEditText dialogEditText, AlertDialog dialog, View view) {
        // The cast requires an Activity context; the keyboard is hidden only when an edit text is
        // given, and the dialog is always dismissed.
        InputMethodManager imm = (InputMethodManager) ((Activity)this.context).getSystemService(Context.INPUT_METHOD_SERVICE);
        if (dialogEditText != null) {
            imm.hideSoftInputFromWindow(dialogEditText.getWindowToken(), 0);
        }
        dialog.dismiss();
    }


    /**
     * Tag "1" tracks a quick action and tag "2" a custom action, both named "PHONE". Any other
     * non-empty tag is tracked as a quick action under its own value. A null or empty tag tracks
     * nothing.
     */
    public void onCallClicked(String tag, String number, View view) {
        if (!TextUtils.isEmpty(tag) && tag.equals("1")) {
            AnalyticsTracker.getInstance()
                    .trackQuickAction("PHONE");
        } else if (!TextUtils.isEmpty(tag) && tag.equals("2")) {
            AnalyticsTracker.getInstance()
                    .trackCustomAction("PHONE");
        } else if (!TextUtils.isEmpty(tag)) {
            AnalyticsTracker.getInstance()
                    .trackQuickAction(tag);
        }
        // The dialog is closed first, and the call starts 500 ms later with requestCallPermission
        // as the callback passed to AppHelper.callPhone.
        this.alertBuilder.dialog.dismiss();
        // new Handler() uses the looper of the current thread, which is the main thread here
        // because the call comes from a click listener.
        new Handler().postDelayed(() -> AppHelper.callPhone((Activity) AlertDialogHelper.this.context, AlertDialogHelper.this::requestCallPermission, number), 500);
    }

    /**
     * Closes the call dialog without tracking or calling.
     */
    public void onCallCancelClicked(View view) {
        this.alertBuilder.dialog.dismiss();
    }

    public void onDiscountShopClicked(View view) {
        this.alertBuilder.dialog.dismiss();
    }

    /**
     * The runnable is wrapped in SafeRunnable and posted 500 ms after dismissal.
     */
    public void dismissErrorAndRun(Runnable runnable, View view) {
        this.alertBuilder.dialog.dismiss();
        new Handler().postDelayed(new SafeRunnable(runnable), 500);
    }

    public void onErrorCloseClicked(View view) {
        this.alertBuilder.dialog.dismiss();
    }

    /**
     * The runnable is wrapped in GuardedRunnable and posted 500 ms after dismissal.
     */
    public void dismissInfoAndRun(Runnable runnable, View view) {
        this.alertBuilder.dialog.dismiss();
        new Handler().postDelayed(new GuardedRunnable(runnable), 500);
    }

    public void onInfoCloseClicked(View view) {
        this.alertBuilder.dialog.dismiss();
    }

    /**
     * finishAffinity, run 500 ms after dismissal, finishes this activity and the activities below
     * it in the same task; the context must be an Activity.
     */
    public void finishAffinityOnClick(View view) {
        this.alertBuilder.dialog.dismiss();
        new Handler().postDelayed(() -> ((Activity) AlertDialogHelper.this.context).finishAffinity(), 500);
    }

    public void onNoInternetCancelClicked(View view) {
        this.alertBuilder.dialog.dismiss();
    }

    /**
     * Posts the runnable wrapped in OptionalRunnable 500 ms after dismissal.
     */
    public void dismissNoInternetAndRun(Runnable runnable, View view) {
        this.alertBuilder.dialog.dismiss();
        new Handler().postDelayed(new OptionalRunnable(runnable), 500);
    }

    /**
     * An invalid address shakes the field, turns its text red and keeps the dialog open. A valid
     * address that differs from the stored one is saved under the "email" preference key, and
     * notifications are subscribed again. Then the notify-me dialog is shown, the keyboard is
     * hidden and this dialog is dismissed.
     */
    public void onEmailConfirmed(BelritoEditText editText, String email, Variant variant, Item item, AlertDialog dialog, View view) {
        if (!AppHelper.isValidEmail(String.valueOf(editText.getText()))) {
            AppHelper.shakeView(editText);
            editText.setTextColor(this.context.getResources().getColor(AlertColors.base_red));
            return;
        }
        // The email parameter must not be null, since equals is called on it.
        if (!email.equals(editText.getText()
                .toString())) {
            BelritoApplication.instance.preferences.edit()
                    .putString("email", String.valueOf(editText.getText()))
                    .apply();
            AppHelper.subscribeNotifications();
        }
        // The notify-me dialog is opened before this dialog is dismissed, in the order of the next
        // three calls.
        AppHelper.showNotifyMeDialog((Activity) this.context, variant, item, true);
        AppHelper.hideKeyboardFrom((Activity) this.context, editText.getWindowToken());
        dialog.dismiss();
    }

    /**
     * The window token is null once the edit text is detached, in which case only the dismissal
     * happens.
     */
    public void hideKeyboardAndDismiss(BelritoEditText editText, AlertDialog dialog, View view) {
        Activity activity = (Activity) this.context;
        IBinder windowToken            = editText.getWindowToken();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (windowToken != null) {
            imm.hideSoftInputFromWindow(windowToken, 0);
        }
        dialog.dismiss();
    }

    public void onRetryClicked(Runnable runnable, View view) {
        this.alertBuilder.dialog.dismiss();
        // A null action only dismisses. The retry is posted on the activity's handler; if the
        // context is not a BelritoBaseActivity the cast throws and the action runs at once on the
        // UI thread instead.
        if (runnable != null) {
            try {
                ((BelritoBaseActivity) this.context).getHandler().postDelayed(() -> runnable.run(), 500);
            } catch (Exception e) {
                ((Activity)this.context).runOnUiThread(runnable);
            }
        }
    }

    /**
     * showNoInternetDialog passes null here, so from that dialog this handler only dismisses.
     */
    public void onCancelNoInternetRetry(Runnable runnable, View view) {
        this.alertBuilder.dialog.dismiss();
        // The cancel action is posted only when the context is a BelritoBaseActivity; any failure
        // here drops the action.
        if (runnable != null) {
            try {
                ((BelritoBaseActivity) this.context).getHandler().postDelayed(new NullSafeRunnable(runnable), 500);
            } catch (Exception e) {}
        }
    }

    /**
     * AppHelper.finishAffinity2 runs 500 ms after dismissal on the click thread's handler; the
     * context must be an Activity.
     */
    public void onNoInternetCloseClicked(View view) {
        this.alertBuilder.dialog.dismiss();
        new Handler().postDelayed(() -> AppHelper.finishAffinity2((Activity) AlertDialogHelper.this.context), 500);
    }

    /**
     * The handler is bound to the main looper explicitly, so the runnable runs on the main thread
     * whatever thread calls this.
     */
    public void dismissSuccessAndRun(Runnable runnable, View view) {
        this.alertBuilder.dialog.dismiss();
        new Handler(Looper.getMainLooper()).postDelayed(runnable, 500);
    }

    /**
     * Closes the success dialog and posts its runnable in WrappedRunnable 500 ms later.
     */
    public void dismissAndRunDelayed(Runnable runnable, View view) {
        this.alertBuilder.dialog.dismiss();
        new Handler().postDelayed(new WrappedRunnable(runnable), 500);
    }

    /**
     * Closes the warning dialog only; its action is not run.
     */
    public void dismissWarningDialog(View view){
        this.alertBuilder.dialog.dismiss();
    }

    public void dismissAndRunWarningDelayed(Runnable runnable, View view) {
        this.alertBuilder.dialog.dismiss();
        // The warning action is wrapped in NullSafeTask and runs 500 ms after dismissal.
        new Handler().postDelayed(new NullSafeTask(runnable), 500);
    }

    public void dismissWarningWithActionDelayed(Runnable runnable, View view) {
        this.alertBuilder.dialog.dismiss();
        // The positive action of the warning-with-action dialog is wrapped in NullSafeRunnable2.
        new Handler().postDelayed(new NullSafeRunnable2(runnable), 500);
    }

    public void runSecondaryWarningAction(Runnable runnable, View view) {
        this.alertBuilder.dialog.dismiss();
        // The second button's action is wrapped in GuardedRunnable, as is the info dialog's
        // action.
        new Handler().postDelayed(new GuardedRunnable(runnable), 500);

    }

    public void dismissOutOfStockAndRun(Runnable runnable, View view) {
        this.alertBuilder.dialog.dismiss();
        // The out of stock action is wrapped in SafeCallRunnable and runs 500 ms after dismissal.
        new Handler().postDelayed(new SafeCallRunnable(runnable), 500);
    }

    public void dismissQuestionAndRun(Runnable runnable, View view) {
        this.alertBuilder.dialog.dismiss();
        // The question dialog's action is wrapped in NullSafeRunnable and runs 500 ms after
        // dismissal.
        new Handler().postDelayed(new NullSafeRunnable(runnable), 500);
    }

    /**
     * Closes the question dialog without running its action.
     */
    public void onQuestionCancelClicked(View view) {
        this.alertBuilder.dialog.dismiss();
    }

    /**
     * The context must be a BelritoBaseActivity here, or the cast throws after the dialog is
     * already dismissed.
     */
    public void dismissAndRunOnMainHandler(Runnable runnable, View view) {
        this.alertBuilder.dialog.dismiss();
        ((BelritoBaseActivity) this.context).getHandler().postDelayed(runnable, 500);
    }

    /**
     * Like dismissAndRunOnMainHandler, this posts the runnable unwrapped on the activity's
     * handler, so the context must be a BelritoBaseActivity.
     */
    public void dismissPasswordResetAndRun(Runnable runnable, View view) {
        this.alertBuilder.dialog.dismiss();
        ((BelritoBaseActivity) this.context).getHandler().postDelayed(runnable, 500);
    }

    /**
     * onCallClicked passes this to AppHelper.callPhone as a method reference; the context must be
     * an Activity for the cast.
     */
    public void requestCallPermission() {
        Activity activity = (Activity) this.context;
        // The call dialog that the user has just confirmed is the rationale, so the request is made
        // again after a denial too; 203 is the request code the activity receives back with the result.
        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CALL_PHONE"}, 203);
    }

}
