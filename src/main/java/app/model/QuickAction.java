/*
 * Realm model pairing a primary and a secondary ContentItem under an int row key, together with
 * the code that turns a ContentItem into a tappable quick action. A caller binds a view with
 * applyIcon, applyIconText and applyClickAction. The click listener then dispatches on the item's
 * type string to one handler, which reads getUrl as its target, reports to AnalyticsTracker and
 * starts an Intent or shows a dialog. Every handler returns at once when the target is empty.
 * Handlers that check whether an app is installed are instance methods because they use
 * isPackageInstalled; the others are static.
 */
package app.model;

import app.model2.FastActionRealmInterface;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

import app.util.AppUtils;
import app.resources.AlertColors;
import app.resources.AlertIcons;
import app.resources.AlertStrings;
import app.alerts.AnalyticsTracker;
import app.alerts.AlertDialogHelper;
import app.alerts.AppHelper;

import io.realm.Realm;
import app.model2.QuickActionAccessors;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonShowcaseUrlActivity;

import io.realm.annotations.PrimaryKey;

public class QuickAction extends RealmObject implements QuickActionAccessors, FastActionRealmInterface {

    /**
     * Equality and hashing use only rowId, so two QuickAction objects with the same rowId are
     * equal whatever actions they hold.
     */
    @PrimaryKey
    public int rowId;

    public ContentItem primaryAction;

    public ContentItem secondaryAction;

    public QuickAction() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Opens the target inside the app's CommonShowcaseUrlActivity, passing it as the "url" extra,
     * and counts it as a quick action regardless of trackingLevel.
     */
    public static void openUrl(ContentItem action, Context context, View view) {
        if (TextUtils.isEmpty(action.getUrl())) {
            return;
        }
        AnalyticsTracker.getInstance().trackQuickAction("URL");
        Uri uri = Uri.parse(action.getUrl());
        Intent intent = new Intent(context, CommonShowcaseUrlActivity.class);
        intent.putExtra("url", action.getUrl());
        context.startActivity(intent);
    }

    public static void openFacebook(ContentItem action, Runnable quickActionClick, Context context, View view) {
        if (TextUtils.isEmpty(action.getUrl())) {
            return;
        }
        // The callback runs as soon as the target is non-empty, before the web-URL check below.
        if (quickActionClick != null) {
            quickActionClick.run();
        }

        // urlStr stays empty unless the target matches Patterns.WEB_URL; an empty urlStr
        // suppresses startActivity at the end, so a malformed target only triggers the callback
        // and the tracking.
        String urlStr = "";

        if (Patterns.WEB_URL.matcher(action.getUrl()).matches()) {
            urlStr = action.getUrl();
        }
        Uri uri = Uri.parse(urlStr);

        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            if (applicationInfo.enabled && !TextUtils.isEmpty(urlStr)) {
                uri = Uri.parse("fb://facewebmodal/f?href=" + urlStr);
            }
        } catch (Exception ignored) {
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        // Level 1 is reported as a quick action and level 2 as a custom action; a null or any
        // other level reports nothing but does not stop the launch.
        if (action.getTrackingLevel() != null && action.getTrackingLevel() == 1) {
            AnalyticsTracker.getInstance().trackQuickAction("FACEBOOK");
        } else if (action.getTrackingLevel() != null && action.getTrackingLevel() == 2) {
            AnalyticsTracker.getInstance().trackCustomAction("FACEBOOK");
        }

        if (!TextUtils.isEmpty(urlStr)) {
            context.startActivity(intent);
        }
    }

    public static void openMap(ContentItem action, Runnable quickActionClick, Context context, View view) {
        if (TextUtils.isEmpty(action.getUrl())) {
            return;
        }
        if (quickActionClick != null) {
            quickActionClick.run();
        }
        // The stored value serves as both the geo position and the search query at zoom 10: a
        // value v becomes geo:v?z=10&q=v.
        String uri = "geo:" + action.getUrl() + "?z=10&q=" + action.getUrl();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));

        if (action.getTrackingLevel() != null && action.getTrackingLevel() == 1) {
            AnalyticsTracker.getInstance().trackQuickAction("NAVIGATE");
        } else if (action.getTrackingLevel() != null && action.getTrackingLevel() == 2) {
            AnalyticsTracker.getInstance().trackCustomAction("NAVIGATE");
        }

        // A failure to start, such as no app handling geo: URIs, is swallowed, so the tap then
        // does nothing visible.
        try {
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    public static void callPhone(ContentItem action, Runnable quickActionClick, final Context context, View view) {
        if (TextUtils.isEmpty(action.getUrl())) {
            return;
        }

        if (quickActionClick != null) {
            quickActionClick.run();
        }

        String btnTitle = context.getString(AlertStrings.quick_action_button_title_call).toUpperCase();
        String message = context.getString(AlertStrings.application_alert_message_no_internet_content);
        message = message.replace("\u00a3#$", action.getUrl());
        int color = context.getResources().getColor(AlertColors.alert_question);

        // Nothing is sent to analytics here. Instead, the tracking level picks the first argument
        // of showCallDialog: "1" for level 1 and "2" for level 2. With a null or any other level,
        // no dialog is shown.
        if (action.getTrackingLevel() != null && action.getTrackingLevel() == 1) {
            AlertDialogHelper alertDialogHelper = new AlertDialogHelper(context);
            alertDialogHelper.showCallDialog("1", action.getUrl());
        } else if (action.getTrackingLevel() != null && action.getTrackingLevel() == 2) {
            AlertDialogHelper alertDialogHelper = new AlertDialogHelper(context);
            alertDialogHelper.showCallDialog("2", action.getUrl());
        }
    }

    public static void sendEmail(ContentItem action, Runnable quickActionClick, Context context, View view) {

        if (TextUtils.isEmpty(action.getUrl())) {
            return;
        }
        if (quickActionClick != null) {
            quickActionClick.run();
        }

        // ACTION_SEND with EXTRA_EMAIL makes the target the only recipient, and the chooser titled
        // "Email" lets the user pick the app that sends it.
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/html");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{action.getUrl()});

        if (action.getTrackingLevel() != null && action.getTrackingLevel() == 1) {
            AnalyticsTracker.getInstance().trackQuickAction("EMAIL");
        } else if (action.getTrackingLevel() != null && action.getTrackingLevel() == 2) {
            AnalyticsTracker.getInstance().trackCustomAction("EMAIL");
        }

        context.startActivity(Intent.createChooser(emailIntent, "Email"));
    }

    public void openWhatsapp(ContentItem action, Runnable quickActionClick, Context context, View view) {
        if (TextUtils.isEmpty(action.getUrl())) {
            return;
        }
        if (quickActionClick != null) {
            quickActionClick.run();
        }
        try {
            // Without the app, a warning dialog with an upper-cased OK label appears, and nothing
            // is tracked or launched.
            if (!isPackageInstalled("com.whatsapp")) {
                AlertDialogHelper alertDialogHelper = new AlertDialogHelper(context);

                alertDialogHelper.showWarningDialog(context.getString(AlertStrings.quick_action_alert_message_whatsapp_not_installed_message), context.getString(AlertStrings.button_title_ok).toUpperCase(), null, false);

            } else {

                String smsNumber = action.getUrl();

                if (!TextUtils.isEmpty(smsNumber) && smsNumber.contains("+")) {
                    smsNumber = smsNumber.replace("+", "");
                }
                // The intent is pinned to the Conversation component and the com.whatsapp package;
                // its action starts as MAIN, but setAction replaces it with SEND before launch.
                Intent sendIntent = new Intent("android.intent.action.MAIN");
                sendIntent.setComponent(new ComponentName("com.whatsapp",
                        "com.whatsapp.Conversation"));
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra("jid", smsNumber + "@s.whatsapp.net");
                sendIntent.setPackage("com.whatsapp");

                // Uses whatsappTrackingLevel rather than trackingLevel, with the same split
                // between quick and custom actions.
                if (action.getWhatsappTrackingLevel() != null && action.getWhatsappTrackingLevel() == 1) {
                    AnalyticsTracker.getInstance().trackQuickAction("WHATSAPP");
                } else if (action.getWhatsappTrackingLevel() != null && action.getWhatsappTrackingLevel() == 2) {
                    AnalyticsTracker.getInstance().trackCustomAction("WHATSAPP");
                }

                context.startActivity(sendIntent);
            }
        } catch (Exception ignored) {
        }
    }

    public void openInstagram(ContentItem action, Context context, View view) {
        if (TextUtils.isEmpty(action.getUrl())) {
            return;
        }
        // Tracked as a quick action for every non-empty target, with no trackingLevel check.
        AnalyticsTracker.getInstance().trackQuickAction("INSTAGRAM");
        Uri uri = Uri.parse(action.getUrl());

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // With the Instagram app installed, the VIEW intent is pinned to its package; otherwise
        // any app that handles the URI may open it.
        if (!isPackageInstalled("com.instagram.android")) {
            context.startActivity(intent);
        } else {
            intent.setPackage("com.instagram.android");
            context.startActivity(intent);
        }
    }

    public void openMessenger(ContentItem action, Context context, View view) {
        if (TextUtils.isEmpty(action.getUrl())) {
            return;
        }
        AnalyticsTracker.getInstance().trackQuickAction("FACEBOOK_MESSENGER");
        Uri uri = Uri.parse(action.getUrl());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The package is pinned only when it is installed. The ActivityNotFoundException raised
        // when no app handles the URI is caught, so the tap then does nothing.
        if (isPackageInstalled("com.facebook.orca")) {
            intent.setPackage("com.facebook.orca");
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    public final void applyIcon(Context context, ImageView imageView, ContentItem action, @Nullable String value) {
        // Maps the type string to a drawable; "EMAIL", "SHOPNEY_MESSAGE" and "FACEBOOK_MESSENGER"
        // share the message icon. A non-null value only switches to a DrawableCompat.wrap copy
        // that DrawableCompat tinting can act on; the value itself is not read here. An empty type
        // hides the view, while an unlisted type such as "INSTAGRAM" leaves the ImageView
        // untouched.
        if (TextUtils.isEmpty(action.getType())) {
            imageView.setVisibility(View.GONE);
        } else if (action.getType().equals("FACEBOOK")) {
            Drawable drawable = context.getResources().getDrawable(AlertIcons.facebook);
            imageView.setImageDrawable(value != null ?
                    DrawableCompat.wrap(drawable) : drawable);
        } else if (action.getType().equals("TWITTER")) {
            Drawable drawable = context.getResources().getDrawable(AlertIcons.twitter);
            imageView.setImageDrawable(value != null ?
                    DrawableCompat.wrap(drawable) : drawable);
        } else if (action.getType().equals("MAP")) {
            Drawable drawable = context.getResources().getDrawable(AlertIcons.pin);
            imageView.setImageDrawable(value != null ?
                    DrawableCompat.wrap(drawable) : drawable);
        } else if (action.getType().equals("PHONE")) {
            Drawable drawable = context.getResources().getDrawable(AlertIcons.phone);
            imageView.setImageDrawable(value != null ?
                    DrawableCompat.wrap(drawable) : drawable);
        } else if (action.getType().equals("EMAIL")) {
            Drawable drawable = context.getResources().getDrawable(AlertIcons.message);
            imageView.setImageDrawable(value != null ?
                    DrawableCompat.wrap(drawable) : drawable);
        } else if (action.getType().equals("WHATSAPP")) {
            Drawable drawable = context.getResources().getDrawable(AlertIcons.whatsapp);
            imageView.setImageDrawable(value != null ?
                    DrawableCompat.wrap(drawable) : drawable);
        } else if (action.getType().equals("URL")) {
            Drawable drawable = context.getResources().getDrawable(AlertIcons.link);
            imageView.setImageDrawable(value != null ?
                    DrawableCompat.wrap(drawable) : drawable);
        } else if (action.getType().equals("SHOPNEY_MESSAGE")) {
            Drawable drawable = context.getResources().getDrawable(AlertIcons.message);
            imageView.setImageDrawable(value != null ?
                    DrawableCompat.wrap(drawable) : drawable);
        } else if (action.getType().equals("FACEBOOK_MESSENGER")) {
            Drawable drawable = context.getResources().getDrawable(AlertIcons.message);
            imageView.setImageDrawable(value != null ?
                    DrawableCompat.wrap(drawable) : drawable);
        }
    }

    public final void applyIconText(TextView labelTextView, ContentItem action, @Nullable String value) {

        // value goes through Color.parseColor, so it must be a color string such as "#RRGGBB"; an
        // unparsable string throws IllegalArgumentException.
        if (value != null) {
            labelTextView.setTextColor(Color.parseColor(value));
        }

        // The label is hidden when the type is empty. It is also hidden when the type is
        // "SHOPNEY_MESSAGE" and the app config read from the default Realm reports chat as
        // disabled. Otherwise it shows the item's title; a hidden label gets no text.
        if (TextUtils.isEmpty(action.getType()) ||
                (action.getType() != null && action.getType().equals("SHOPNEY_MESSAGE")
                        && !AppUtils.getAppConfig(Realm.getDefaultInstance()).isChatEnabled())) {
            labelTextView.setVisibility(View.GONE);
        } else {
            labelTextView.setText(action.getTitle());
        }
    }

    public void applyClickAction(final Context context, View quickActionView, final ContentItem action, @Nullable final Runnable quickActionClick, @Nullable Integer iconTint, @Nullable Integer labelTextColor) {
        // A null action or a null type hides the whole view. A non-null type that matches no
        // branch sets no listener and leaves visibility as it is.
        if (action != null) {
            if (action.getType() != null) {
                // Each listener captures action and context and calls its handler at tap time, so
                // getUrl and the tracking level are read as they stand when tapped.
                if (action.getType().equals("FACEBOOK")) {
                    quickActionView.setOnClickListener(view -> {
                        openFacebook(action, null, context, view);
                    });
                } else if (action.getType().equals("TWITTER")) {
                    quickActionView.setOnClickListener(view -> {
                        // openTwitter takes the context before the Runnable, unlike the other
                        // handlers, which is why the arguments are ordered this way here.
                        openTwitter(action, context, null, view);
                    });
                } else if (action.getType().equals("MAP")) {
                    quickActionView.setOnClickListener(view -> {
                        openMap(action, null, context, view);
                    });
                } else if (action.getType().equals("PHONE")) {
                    quickActionView.setOnClickListener(view -> {
                        callPhone(action, null, context, view);
                    });
                } else if (action.getType().equals("EMAIL")) {
                    quickActionView.setOnClickListener(view -> {
                        sendEmail(action, null, context, view);
                    });
                } else if (action.getType().equals("WHATSAPP")) {
                    quickActionView.setOnClickListener(view -> {
                        openWhatsapp(action, null, context, view);
                    });
                } else if (action.getType().equals("INSTAGRAM")) {
                    quickActionView.setOnClickListener(view -> {
                        openInstagram(action, context, view);
                    });
                } else if (action.getType().equals("URL")) {
                    quickActionView.setOnClickListener(view -> {
                        openUrl(action, context, view);
                    });
                } else if (action.getType().equals("FACEBOOK_MESSENGER")) {
                    quickActionView.setOnClickListener(view -> {
                        openMessenger(action, context, view);
                    });
                } else if (action.getType().equals("SHOPNEY_MESSAGE")) {
                    quickActionView.setOnClickListener(view -> {

                        // Tracked as a quick action on every tap, after which the chat screen
                        // opens through AppHelper; no getUrl check is made for this type.
                        AnalyticsTracker.getInstance().trackQuickAction("SHOPNEY_MESSAGE");

                        // launch chat screen
                        AppHelper.openChatScreen(context);
                    });

                }
            } else {
                quickActionView.setVisibility(View.GONE);
            }
        } else {
            quickActionView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass() must match exactly, so a proxy instance and a plain QuickAction never compare
        // equal, even with the same rowId.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        QuickAction that = (QuickAction) o;
        return getRowId() == that.getRowId();
    }

    @Override
    public int hashCode() {
        // The rowId itself is the hash, which agrees with equals comparing only rowId.
        return getRowId();
    }

    /**
     * Queries the application instance's PackageManager, not a passed Context, with
     * GET_ACTIVITIES. A NameNotFoundException yields false; any other exception propagates to the
     * caller.
     */
    public final boolean isPackageInstalled(String packagename) {
        PackageManager pm = BelritoApplication.instance.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void openTwitter(ContentItem action, Context context, Runnable quickActionClick, View view) {
        if (TextUtils.isEmpty(action.getUrl())) {
            return;
        }
        // Tracked as a quick action without a trackingLevel check; when the Twitter app is
        // installed, the intent is pinned to its package.
        AnalyticsTracker.getInstance().trackQuickAction("TWITTER");
        Uri uri = Uri.parse(action.getUrl());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!isPackageInstalled("com.twitter.android")) {
            context.startActivity(intent);
        } else {
            intent.setPackage("com.twitter.android");
            context.startActivity(intent);
        }
        // Here the callback runs after the activity starts, whereas the other handlers that take
        // one run it first.
        if (quickActionClick != null) {
            quickActionClick.run();
        }
    }

    @Override
    public ContentItem getPrimaryAction() {
        return primaryAction;
    }

    @Override
    public void setPrimaryAction(ContentItem primaryAction) {
        this.primaryAction = primaryAction;
    }

    @Override
    public int getRowId() {
        return rowId;
    }

    @Override
    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    @Override
    public ContentItem getSecondaryAction() {
        return secondaryAction;
    }

    @Override
    public void setSecondaryAction(ContentItem secondaryAction) {
        this.secondaryAction = secondaryAction;
    }
}
