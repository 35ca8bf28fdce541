/*
 * Provides static helpers for the storefront app: HTML pages for web views, decoding and encoding
 * Shopify global IDs, cart and checkout bookkeeping, push-notification device registration, chat
 * loading, locale, currency and price formatting, and small view, color and keyboard utilities.
 * Most methods read shared state from the BelritoApplication singleton, its SharedPreferences and
 * the default Realm. AppUtils.getAppConfig supplies the stored app config and AppUtils.getCustomer
 * the stored customer. Network calls use the NotificationEndpointsApi and ChatEndpointsApi clients
 * with an access token and report back through ApiCallback, often moving to the UI thread before
 * touching views. Cart changes go through putCartItem and are announced with EventBus events such
 * as UpdateCart and ChooseVariant. Screen classes are resolved by naming convention through
 * reflection.
 */
package app.alerts;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import app.AlertAnims;
import app.resources.AlertColors;
import app.resources.AlertIcons;
import app.resources.AlertLayouts;
import app.resources.AlertStrings;
import app.AlertStyles;
import app.resources.AlertViewIds;
import app.shop.request.AppStartupManager;
import app.shop.request.ResultCallback;
import app.shop.request.ResultListener;
import app.util.AppUtils;
import app.model.AnalyticsEvent;
import app.model.AppConfig;
import app.model.ChatMessage;
import app.model.CountDownTimerModel;
import app.model.Currency2;
import app.model.ExchangeRate;
import app.model.ItemVariantInfo;
import app.model.Menu;
import app.model.Person;
import app.model.PickupLocation;
import app.model.PlaceInfo;
import app.model.Item;
import app.model.Record;
import app.model.ScaleParams;
import app.model.ChatThread;
import app.model.ShopConfig;
import app.model.SortSelection;
import app.model.TextStyle;
import app.model.Variant;
import app.model.events.ChooseVariant;
import b.s.f.r.model.ChatListUpdateModel;
import b.s.f.r.model.TagModel;
import app.model.events.UpdateCart;
import b.s.f.r.filter.FilterOption;
import app.util.ViewHelpers;
import lib.store.base.util.BundleBuilder;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.firebase.iid.FirebaseInstanceId;
import com.belrito.BelritoApplication;
import com.belrito.base.activity.ChooseVariantActivity;
import com.belrito.base.activity.CommonLoginActivity;
import com.belrito.base.activity.CommonSearchFilterActivity;
import com.belrito.base.activity.IntegrationSearchFilterActivity;
import com.belrito.base.activity.BelritoBaseActivity;
import com.belrito.base.activity.chat.ChatListScreen;
import com.belrito.base.activity.chat.MessageScreenActivity;
import com.belrito.base.adapter.VariantAdapter;
import com.belrito.base.fragment.BaseFragment;
import com.belrito.base.fragment.loyalty.LoyaltyLionFragment;
import com.belrito.base.fragment.loyalty.SmileIOFragment;
import com.belrito.base.service.AbandonCartBroadcast;
import com.belrito.base.util.BelritoAlertDialogBuilder;
import com.belrito.base.view.BelritoEditText;
import com.belrito.base.view.BelritoTextView;
import com.shopify.graphql.support.ID;

import io.realm.Realm;
import io.realm.RealmList;
import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.api.ChatEndpointsApi;
import io.swagger.client.api.NotificationEndpointsApi;
import io.swagger.client.model.Chat;
import io.swagger.client.model.DeviceDto;
import io.swagger.client.model.InformMeDto;
import io.swagger.client.model.Message;

import org.greenrobot.eventbus.EventBus;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.Normalizer;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class AppHelper {
    /**
     * Number kept by callPhone when CALL_PHONE isn't granted yet, so the flow started by its
     * callback can dial it later. Nothing in this class clears it; it keeps the last number until
     * overwritten.
     */
    public static String pendingPhone;

    /**
     * True only when an active network exists and reports itself connected. With no active
     * network, getActiveNetworkInfo returns null and the result is false. The info is fetched
     * twice, so the two reads may reflect different moments.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * Swaps the fragment in container id. Transition 1 uses the four slide animations (enter,
     * exit, pop-enter, pop-exit), 2 a platform fade, and any other value no animation. The
     * transaction is not added to the back stack, so Back doesn't undo the swap.
     */
    public static void replaceFragment(FragmentActivity activity, int transition, boolean popUpBackStack, String tag, int id, Fragment fragment) {

        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (transition == 1) {
            ft.setCustomAnimations(AlertAnims.slide_in_left, AlertAnims.slide_out_right, AlertAnims.slide_in_right, AlertAnims.slide_out_left);
        } else if (transition == 2) {
            ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        }

        // With popUpBackStack set, a null name plus INCLUSIVE pops every back stack entry
        // immediately, before the replace, so the new fragment starts with an empty history.
        if (popUpBackStack) {
            fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        // A tag lets callers find the fragment later with findFragmentByTag; without one it can
        // only be found by its container id.
        if (tag != null)
            ft.replace(id, fragment, tag);
        else
            ft.replace(id, fragment);

        // commitAllowingStateLoss lets the swap run even after the activity saved its state, where
        // commit would throw. The change can then be lost if the activity is restored from that
        // saved state.
        ft.commitAllowingStateLoss();
    }

    /**
     * Wraps a product description in a full HTML page for a WebView. The page gets the config's
     * stylesheet link, a font import matched to the app's font type, a link color from the primary
     * color, and base styles for images, iframes, video wrappers and tables. The decoded custom
     * CSS and JS are added last. The first config read has no null check, so a config must already
     * be stored.
     */
    public static String buildProductHtml(final String description) {

        String desc = description;
        AppConfig app = AppUtils.getAppConfig(Realm.getDefaultInstance());
        String css = TextUtils.isEmpty(app.getCssUrl()) ? "" : app.getCssUrl();
        String customCss = "";
        // Custom CSS and JS are stored Base64-encoded and decoded as UTF-8. A decoding failure
        // leaves them empty and the page is still built.
        if (!TextUtils.isEmpty(app.getCustomCss())) {
            try {
                customCss  = new String(Base64.decode(app.getCustomCss(), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
            }
        }
        String customJs = "";
        if (!TextUtils.isEmpty(app.getCustomJs())) {
            try {
                customJs  = new String(Base64.decode(app.getCustomJs(), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
            }
        }


        // These defaults stay for any font type not matched below, including TYPE2, TYPE4 and
        // TYPE30. headImport is the family name with spaces replaced by '+', the form the font
        // import query expects; for example, "Open Sans" pairs with "Open+Sans".
        String fontType = "serif";
        String fontFamily = "Avenir";
        String headImport = "Avenir";
        switch (BelritoApplication.instance.getFontType()) {
            case "TYPE1":
                fontType = "sans-serif";
                fontFamily = "Alegreya Sans SC";
                headImport = "Alegreya+Sans+SC";
                break;
            case "TYPE3":
                fontType = "cursive";
                fontFamily = "Comic Neue";
                headImport = "Comic+Neue";
                break;
            case "TYPE5":
                fontType = "sans-serif";
                fontFamily = "Helvetica";
                headImport = "Helvetica";
                break;
            case "TYPE6":
                fontType = "sans-serif";
                fontFamily = "IBM Plex Sans";
                headImport = "IBM+Plex+Sans";
                break;
            case "TYPE7":
                fontType = "sans-serif";
                fontFamily = "Karla";
                headImport = "Karla";
                break;
            case "TYPE8":
                fontType = "sans-serif";
                fontFamily = "Lato";
                headImport = "Lato";
                break;
            case "TYPE9":
                fontType = "sans-serif";
                fontFamily = "Montserrat";
                headImport = "Montserrat";
                break;
            case "TYPE10":
                fontType = "sans-serif";
                fontFamily = "Mouse Memoirs";
                headImport = "Mouse+Memoirs";
                break;
            case "TYPE11":
                fontType = "sans-serif";
                fontFamily = "Noto Sans JP";
                headImport = "Noto+Sans+JP";
                break;
            case "TYPE12":
                fontType = "sans-serif";
                fontFamily = "Open Sans";
                headImport = "Open+Sans";
                break;
            case "TYPE13":
                fontType = "sans-serif";
                fontFamily = "Oswald";
                headImport = "Oswald";
                break;
            case "TYPE14":
                fontType = "sans-serif";
                fontFamily = "Palanquin";
                headImport = "Palanquin";
                break;
            case "TYPE15":
                fontType = "sans-serif";
                fontFamily = "Poppins";
                headImport = "Poppins";
                break;
            case "TYPE16":
                fontType = "sans-serif";
                fontFamily = "PT Sans";
                headImport = "PT+Sans";
                break;
            case "TYPE17":
                fontType = "sans-serif";
                fontFamily = "Questrial";
                headImport = "Questrial";
                break;
            case "TYPE18":
                fontType = "sans-serif";
                fontFamily = "Raleway";
                headImport = "Raleway";
                break;
            case "TYPE19":
                fontType = "sans-serif";
                fontFamily = "Roboto";
                headImport = "Roboto";
                break;
            case "TYPE20":
                fontType = "sans-serif";
                fontFamily = "Roboto Condensed";
                headImport = "Roboto+Condensed";
                break;
            case "TYPE21":
                fontType = "sans-serif";
                fontFamily = "Spectral";
                headImport = "Spectral";
                break;

            case "TYPE31":
                fontType = "sans-serif";
                fontFamily = "Crimson Pro";
                headImport = "Crimson+Pro";
                break;
        }

        if (description.contains("src=\"//")) {
            desc = description.replace("src=\"//", "src=\"https://");
        }

        // The link color falls back to the bundled primary_color string when no config is stored
        // or its primary color is empty.
        String linkColor;
        if (AppUtils.getAppConfig(Realm.getDefaultInstance()) != null) {
            linkColor = AppUtils.getAppConfig(Realm.getDefaultInstance()).getPrimaryColor();
            if (TextUtils.isEmpty(linkColor)) {
                linkColor = BelritoApplication.instance.getResources().getString(AlertColors.primary_color);
            }
        } else {
            linkColor = BelritoApplication.instance.getResources().getString(AlertColors.primary_color);
        }

        // The page is assembled in a fixed order: a viewport meta that disables zoom, the external
        // stylesheet, inline styles, custom CSS (placed after them so equal-specificity rules
        // override), the body, then a script that adds the table classes to every table and wraps
        // it in a table-responsive div, and finally custom JS. The script sits after the body, so
        // the tables already exist when it queries them.
        return "<html>\n<head>\n<meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'>\n" +
                "\t\n" +
                "\t<link rel=\"stylesheet\" href=\"" + css + "\">\n" +
                "\n" +
                "\t<style> \n" +
                "\t@import url('https://fonts.googleapis.com/css?family=" + headImport + "');\n" +
                "\t\n" +
                "    body, html {\n" +
                "      font-family: '" + fontFamily + "', " + fontType + ";\n" +
                "      color: #404040;\n" +
                "    }\n" +
                "    \n" +
                " body {\n" +
                "      padding:10px;\n" +
                "    }" + "    a {\n" +
                "\t  color: " + linkColor + ";\n" +
                "    }\n" +
                "    \n" +
                "    iframe {\n" +
                "      display: block;\n" +
                "      width: auto;\n" +
                "      margin: 0 auto\n" +
                "    }\n" +
                "\n" +
                "    img {\n" +
                "      display: inline-block;\n" +
                "      height: auto;\n" +
                "      max-width: 100%;\n" +
                "      margin: 0 auto\n" +
                "    }\n" +
                "\n" +
                "    .pdp-details-heading {\n" +
                "      margin-top: 30px\n" +
                "    }\n" +
                "\n" +
                "    .video-wrapper, .videoWrapper {\n" +
                "      position: relative;\n" +
                "      overflow: hidden;\n" +
                "      max-width: 100%;\n" +
                "      padding-bottom: 56.25%;\n" +
                "      height: 0;\n" +
                "      height: auto;\n" +
                "      clear: both;\n" +
                "    }\n" +
                "\n" +
                "    .video-wrapper iframe, .videoWrapper iframe {\n" +
                "      position: absolute;\n" +
                "      top: 0;\n" +
                "      left: 0;\n" +
                "      width: 100%;\n" +
                "      height: 100%\n" +
                "    }\n" +
                "\n" +
                "    table td, table th {\n" +
                "    \tmin-width: 80px;\n" +
                "    }\n" +
                "</style>\n\n" + customCss + " \n\n</head>\n" +
                "<body>\n\n\n" +
                desc +
                "\n\n\n\n</body>\n\n" +
                "<script>\n" +
                "\tvar tables = document.getElementsByTagName('table');\n" +
                "\tfor(var i=0; i<tables.length; i++){\n" +
                "tables[i].className=tables[i].className + \" table table-bordered\";\n" +
                "\t\torg_html = tables[i].outerHTML;\n" +
                "new_html = \"<div class='table-responsive'>\" + org_html + \"</div>\";\n" +
                "tables[i].outerHTML = new_html;\n" +
                "\t}\n" +
                "</script>\n\n" +
                customJs +
                " \n\n</html>\n\n";
    }

    /**
     * Fills the loyalty widget template: html when non-empty, otherwise the bundled template
     * asset, which is read in either case. Placeholders become JavaScript literals: customer
     * values are wrapped in double quotes, and the bare word null stays when there is no logged-in
     * customer with a Shopify id. Any exception, such as a missing asset or a null token, makes
     * the method return an empty string.
     */
    public static String buildLoyaltyHtml(Context context, @Nullable String html) {
        try {
            InputStream is = context.getAssets().open("loyaltylion.html");
            // The whole asset is read in a single read into a buffer sized by available() and
            // decoded with the platform default charset.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String loyaltyHtml = new String(buffer);
            if (TextUtils.isEmpty(html)) {
                html = loyaltyHtml;
            }

            String token = ShopConfig.getConfigValue("loyaltylion", "token");
            String customerId = "null";
            String customerToken = "null";
            String customerDate ="null";
            String customerEmail = "null";
            // The customer is looked up in Realm several times. All four values are set together
            // or not at all, so the template gets either a full logged-in identity or only nulls.
            if (BelritoApplication.instance.loggedIn && AppUtils.getCustomer(Realm.getDefaultInstance()) != null && !TextUtils.isEmpty(AppUtils.getCustomer(Realm.getDefaultInstance()).getShopifyId())) {
                customerToken = "\"" + BelritoApplication.instance.loyaltyToken + "\"";
                customerDate = "\"" + BelritoApplication.instance.loyaltySecret + "\"";
                // decodeCustomerId turns the stored global id back into the bare numeric customer
                // id before it is quoted.
                customerId = "\"" + AppHelper.decodeCustomerId(AppUtils.getCustomer(Realm.getDefaultInstance()).getShopifyId()) + "\"";
                customerEmail = "\"" + AppUtils.getCustomer(Realm.getDefaultInstance()).getEmail() + "\"";

            }

            // For example, [CUSTOMER_ID] becomes "42" with quotes for a logged-in customer whose
            // decoded id is 42, and null without quotes otherwise. Placeholders missing from the
            // template are simply not found by replace.
            html =  html.replace("[TOKEN]", token).replace("[CUSTOMER_ID]", customerId).replace("[CUSTOMER_EMAIL]", customerEmail).replace("[AUTH_DATE]", customerDate).replace("[AUTH_TOKEN]", customerToken);

            return html;

        } catch (Exception e) {

        }
        return "";
    }

    /**
     * Same template pattern as buildLoyaltyHtml for the second loyalty widget. It uses html if
     * non-empty, else its own bundled asset. [CHANNEL_KEY] comes from the smile config, and
     * [CHANNEL_TOKEN] becomes the quoted loyalty token for a logged-in customer, or null
     * otherwise. Any failure returns an empty string.
     */
    public static String buildSmileHtml(Context context, @Nullable String html) {
        try {
            String channelKey = ShopConfig.getConfigValue("smile", "channelKey");

            InputStream is = context.getAssets().open("smile.html");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String smileHtml = new String(buffer);
            if (TextUtils.isEmpty(html)) {
                html = smileHtml;
            }

            String customerToken = "null";
            if (BelritoApplication.instance.loggedIn && AppUtils.getCustomer(Realm.getDefaultInstance()) != null && !TextUtils.isEmpty(AppUtils.getCustomer(Realm.getDefaultInstance()).getShopifyId())) {
                customerToken = "\"" + BelritoApplication.instance.loyaltyToken + "\"";
            }

            html =  html.replace("[CHANNEL_KEY]", channelKey).replace("[CHANNEL_TOKEN]", customerToken);

            return html;

        } catch (Exception e) {

        }
        return "";
    }


    public static long decodeProductId(ID product) {
        long id;

        try {
            byte[] data = Base64.decode(product.toString(), Base64.DEFAULT);
            String productId = new String(data, "UTF-8");
            productId = productId.replace("gid://shopify/Product/", "");
            id = Long.parseLong(productId);
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
            id = 0;
        }
        return id;
    }

    public static String decodeCheckoutId(ID request) {
        byte[] data = Base64.decode(request.toString(), Base64.DEFAULT);
        String id = null;

        try {
            id = new String(data, "UTF-8");

            id = id.replace("gid://shopify/Checkout/","");
            if (id.contains("?key")) {
                id = id.split("\\?key")[0];
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            id = null;
        }

        return id;
    }


    /**
     * Returns whatever remains after the collection prefix is stripped, as text, without parsing
     * it as a number. Null or empty input returns an empty string before any decoding.
     */
    public static String decodeCollectionId(String requestId) {
        if (TextUtils.isEmpty(requestId)){
            return "";
        }
        byte[] data = Base64.decode(requestId, Base64.DEFAULT);
        String id = "";

        try {
            id = new String(data, "UTF-8");
            id = id.replace("gid://shopify/Collection/", "");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            id = "";
        }

        return id;
    }
    public static String decodeAddressId(ID request) {
        String id = "";
        byte[] data = Base64.decode(request.toString(), Base64.DEFAULT);

        try {
            String decoded = new String(data, "UTF-8");
            decoded = decoded.replace("gid://shopify/MailingAddress/", "");
            int questionMark = decoded.indexOf('?');
            id = decoded.substring(0, questionMark);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return id;
    }

    public static String decodeCustomerId(String customerRequestId) {
        if (TextUtils.isEmpty(customerRequestId)){
            return "";
        }
        byte[] data = Base64.decode(customerRequestId, Base64.DEFAULT);
        String customerId = "";

        try {
            customerId = new String(data, "UTF-8");
            customerId = customerId.replace("gid://shopify/Customer/", "");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            customerId = "";
        }

        return customerId;
    }


    public static long decodeVariantId(ID product) {
        byte[] data = Base64.decode(product.toString(), Base64.DEFAULT);
        long productId = 0;

        try {
            String stringId = new String(data, "UTF-8");
            stringId = stringId.replace("gid://shopify/ProductVariant/", "");

            productId = Long.parseLong(stringId);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return productId;

    }

    public static String encodeProductId(String product) {
        String encodedVariant = ViewHelpers.concatTwo("gid://shopify/Product/", product);

        try {
            byte[] bytes = Base64.encode(encodedVariant.getBytes(), Base64.NO_WRAP);
            encodedVariant = new String(bytes, "UTF-8");
        } catch (Exception e) {
            encodedVariant = "";
        }

        return encodedVariant;
    }

    public static String encodeVariantId(String variant) {
        String encodedVariant = ViewHelpers.concatTwo("gid://shopify/ProductVariant/", variant);

        try {
            byte[] bytes = Base64.encode(encodedVariant.getBytes(), Base64.NO_WRAP);
            encodedVariant = new String(bytes, "UTF-8");
        } catch (Exception e) {
            encodedVariant = "";
        }

        return encodedVariant;
    }

    /**
     * Null or empty input is rejected before the platform email pattern is tried.
     */
    public static boolean isValidEmail(CharSequence target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }


    /**
     * Builds a progress dialog but doesn't show it. The dialog can't be cancelled and uses the
     * dialog animation style. Its transparent window background lets the layout's own shape show
     * through. Because Back can't dismiss it, callers must dismiss it themselves.
     */
    @NonNull
    public static AlertDialog createProgressDialog(Context context) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(new android.view.ContextThemeWrapper(context, AlertStyles.DialogAnimation));
        dialogBuilder.setView(AlertLayouts.dialog_progressbar);
        AlertDialog progressDialog = dialogBuilder.create();
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return progressDialog;
    }


    /**
     * Variant of createProgressDialog that pins the dialog to the bottom edge and removes the dim
     * behind it, so the screen stays visible during a load. addToCart uses it while fetching a
     * product.
     */
    @NonNull
    public static AlertDialog createProgressDialogWithoutBg(Context context) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(new android.view.ContextThemeWrapper(context, AlertStyles.DialogAnimation));
        dialogBuilder.setView(AlertLayouts.dialog_progressbar_without_bg);
        AlertDialog progressDialog = dialogBuilder.create();
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = progressDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        progressDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The bottom gravity takes effect only once setAttributes pushes the edited attributes
        // back to the window.
        window.setAttributes(wlp);
        return progressDialog;

    }

    /**
     * True only when the config enables multi-store and more than one store is loaded; a single
     * loaded store counts as no choice. The config is read without a null check.
     */
    public static boolean hasMultipleStores() {
        return AppUtils.getAppConfig(Realm.getDefaultInstance()).isMultiStoreEnabled() && BelritoApplication.instance.availableStores != null && BelritoApplication.instance.availableStores.size() > 1;
    }

    /**
     * Horizontal shake. CycleInterpolator(5) turns the 300 ms animation into five sine cycles of
     * about 60 ms each, moving the view up to 10 px to either side. Only the drawing moves; the
     * view's layout position doesn't change.
     */
    public static void shakeView(View view) {
        TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setDuration(300);
        shake.setInterpolator(new CycleInterpolator(5));
        view.startAnimation(shake);
    }

    /**
     * Opens the search and filter screen, picking the integration version when the shop config has
     * a search key. A category id, filter list or sort selection is added only when present and
     * non-empty, so the screen finds an empty one as absent. The source always goes in as
     * cornerType.
     */
    public static void startSearchFilter(Context context, String source, @Nullable String categoryId, @Nullable ArrayList<FilterOption> options, @Nullable SortSelection selection) {
        Intent intent;
        if (ShopConfig.hasConfigKey("search")) {
            intent = new Intent(context, IntegrationSearchFilterActivity.class);
        } else {
            intent = new Intent(context, CommonSearchFilterActivity.class);
        }
        if (!TextUtils.isEmpty(categoryId)) {
            intent.putExtra("categoryId", categoryId);
        }
        if (options != null && options.size() > 0) {
            intent.putExtra("selectedFilterList", options);
        }
        if (selection != null) {
            intent.putExtra("selectedSortKey", selection);
        }
        intent.putExtra("cornerType", source);
        context.startActivity(intent);
    }

    /**
     * Signs the customer out locally. The saved email is cleared and the customer deleted before
     * subscribeNotifications runs, so the later registration carries no customer email or id.
     * Tokens, shipping state and the chat cache are reset, and a TagModel event and a sign-out
     * analytics event are posted. Checkout data is dropped only when the cart is empty; a
     * non-empty cart keeps its checkout.
     */
    public static void signOut() {
        BelritoApplication.instance.preferences.edit().putString("email", "").apply();
        AppUtils.deleteCustomer(Realm.getDefaultInstance());
        AppHelper.subscribeNotifications();
        BelritoApplication.instance.preferences.edit().putString("shopifyToken", "").apply();
        BelritoApplication.instance.preferences.edit().putString("loginToken", "").apply();
        BelritoApplication application = BelritoApplication.instance;
        application.shippingAddress = null;
        application.shippingMethod = null;
        // -1.0 marks that no shipping price is known, the same value resetCheckout uses.
        application.shippingPrice = -1.0;
        application.setLoggedIn(Boolean.FALSE);
        BelritoApplication.instance.chats = new ArrayList<>();   // clearing the chat messages
        EventBus.getDefault().post(new TagModel());
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        AnalyticsEvent event = tracker.event;
        event.action = AnalyticsEvent.EventName.SIGNOUT.toString();
        event.category = AnalyticsEvent.EventCategory.APPLICATION.toString();
        event.name = "ANDROID";
        event.value = null;
        tracker.dispatchEvent(event);
        if (BelritoApplication.instance.getCart().size() < 1) {
            BelritoApplication.instance.checkout = null;
            AppHelper.clearCheckoutPrefs();
        }
    }

    /**
     * Updates the stored customer or creates one. On update, only non-empty first name, last name,
     * phone and email overwrite stored values, while note is written as given, so a null note
     * clears it. Both paths end with subscribeNotifications, so the push registration picks up the
     * new email.
     */
    public static Person saveCustomer(String email, @Nullable String firstName, @Nullable String lastName, @Nullable String phone, @Nullable String note) {
        Person customer = AppUtils.getCustomer(Realm.getDefaultInstance());
        if (customer != null) {
            // Realm allows changes to a managed object only inside a write transaction, hence the
            // begin/commit pair around the setters.
            Realm.getDefaultInstance().beginTransaction();
            if (!TextUtils.isEmpty(firstName)) {
                customer.setFirstName(firstName);
            }
            if (!TextUtils.isEmpty(lastName)) {
                customer.setLastName(lastName);
            }
            if (!TextUtils.isEmpty(phone)) {
                customer.setPhone(phone);
            }
            if (!TextUtils.isEmpty(email)) {
                customer.setEmail(email);
            }
            customer.setNote(note);
            Realm.getDefaultInstance().commitTransaction();
            subscribeNotifications();
            return customer;
        }
        Person newCustomer = new Person();
        // In this branch a new customer always gets id 1 before the plain object is passed to
        // AppUtils.saveCustomer.
        newCustomer.id = 1;
        if (!TextUtils.isEmpty(firstName)) {
            newCustomer.firstName = firstName;
        }
        if (!TextUtils.isEmpty(lastName)) {
            newCustomer.lastName = lastName;
        }
        if (!TextUtils.isEmpty(phone)) {
            newCustomer.phone = phone;
        }
        if (!TextUtils.isEmpty(email)) {
            newCustomer.email = email;
        }
        newCustomer.note = note;
        AppUtils.saveCustomer(Realm.getDefaultInstance(), newCustomer);
        subscribeNotifications();
        return newCustomer;
    }

    /**
     * Schedules the abandoned-cart broadcast the given number of minutes from now; for example, 30
     * gives the current time plus 1,800,000 ms. RTC_WAKEUP fires even while the device sleeps. The
     * receiver component is enabled first, because a disabled receiver would not get the
     * broadcast.
     */
    public static void scheduleAbandonCartAlarm(long minutes) {
        AlarmManager alarmManager = (AlarmManager) BelritoApplication.instance.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis()
                + TimeUnit.MINUTES.toMillis(minutes));

        ComponentName receiver = new ComponentName(BelritoApplication.instance.getApplicationContext(), AbandonCartBroadcast.class);
        PackageManager pm = BelritoApplication.instance.getApplicationContext().getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);

        Intent intent = new Intent(BelritoApplication.instance.getApplicationContext(), AbandonCartBroadcast.class);
        intent.setAction(BelritoApplication.instance.getApplicationContext().getPackageName());
        // Request code 100 with FLAG_UPDATE_CURRENT gives the same PendingIntent on every call, so
        // scheduling again replaces the earlier alarm instead of adding another.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(BelritoApplication.instance.getApplicationContext(), 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }

    /**
     * Linear search that returns the first timer whose categoryId equals the given id, or null
     * when none matches. Every element's categoryId must be non-null, because equals is called on
     * it.
     */
    public static CountDownTimerModel findByCode(List<CountDownTimerModel> availableCategoryTimers, String categoryId) {
        for (CountDownTimerModel nextElement : availableCategoryTimers) {
            if (nextElement.categoryId.equals(categoryId)) {
                return nextElement;
            }
        }

        return null;
    }

    /**
     * Dials directly when CALL_PHONE is granted. Otherwise it stores the number in pendingPhone
     * and runs permissionGranted; in this branch that callback runs while the permission is still
     * missing, and the number stays available to whatever the callback starts.
     */
    public static void callPhone(Activity activity, Runnable permissionGranted, String phone) {
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + phone));
        if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            activity.startActivity(callIntent);
        } else {
            pendingPhone = phone;
            permissionGranted.run();
        }
    }

    /**
     * Fetches the Firebase instance token asynchronously and passes it to registerDevice on
     * success; failures are only logged. Nothing happens until an app config is stored.
     */
    public static void subscribeNotifications() {
        if(AppUtils.getAppConfig(Realm.getDefaultInstance()) == null) {
            return;
        }

        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(instanceIdResult -> {
            AppHelper.registerDevice(instanceIdResult.getToken());
            Log.i("subscribeFirebase","success");
        })       .addOnFailureListener( e -> Log.e("subscribeFirebase","error: " +e));
    }

    /**
     * Asks the backend to drop this device's registration, keyed by the Android id. The outcome is
     * only logged, and an exception while setting up the call is swallowed.
     */
    public static void unsubscribeNotifications() {
        try {
            NotificationEndpointsApi api = new NotificationEndpointsApi(BelritoApplication.instance.apiClient);
            api.apiClient.setAccessToken(BelritoApplication.instance.accessToken);
            api.unregisterDevice(getAndroidId(), new ApiCallback() {
                @Override
                public void onFailure(ApiException exception, int statusCode, Map responseHeaders) {
                    Log.i("unSubscribeNotification","error " + exception);
                }

                @Override
                public void onDownloadProgress(long bytes, long total, boolean done) {
                }

                @Override
                public void onSuccess(Object result, int statusCode, Map responseHeaders) {
                    Log.i("unSubscribeNotification","success " + statusCode);
                }

                @Override
                public void onUploadProgress(long bytes, long total, boolean done) {
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Registers the push token with the backend, together with the Android id, package name, app
     * version, device model, first IPv4 address, locale tag, language and OS release. An empty
     * token or the BLACKLISTED marker skips registration. When a customer is stored, its email and
     * Shopify id are sent. Otherwise the saved email is sent, or null if empty, with no Shopify
     * id.
     */
    public static void registerDevice(String token) {
        String packageName = BelritoApplication.instance.getPackageName();

        if (!TextUtils.isEmpty(token)) {
            if ("BLACKLISTED".equals(token)){
                return;
            }
            NotificationEndpointsApi api = new NotificationEndpointsApi(BelritoApplication.instance.apiClient);
            api.apiClient.setAccessToken(BelritoApplication.instance.accessToken);

            Person customer = AppUtils.getCustomer(Realm.getDefaultInstance());
            String email;
            String shopifyId = null;
            if (customer != null) {
                email = customer.getEmail();
                shopifyId = customer.getShopifyId();
            } else {
                email = !TextUtils.isEmpty(BelritoApplication.instance.preferences.getString("email", ""))
                        ? BelritoApplication.instance.preferences.getString("email", "") : null;
            }

            String deviceId = AppHelper.getAndroidId();
            DeviceDto deviceDto = new DeviceDto();
            deviceDto.h = Boolean.FALSE;
            deviceDto.e = deviceId;
            deviceDto.s = token;
            deviceDto.q = packageName;
            deviceDto.p = shopifyId;
            deviceDto.o = email;
            deviceDto.a = getAppVersion();
            deviceDto.d = android.os.Build.MODEL;
            String ipv4 = "";

            // first non-loopback IPv4 address of the device
            try {
                for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                    NetworkInterface intf = en.nextElement();
                    for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                        InetAddress inetAddress = enumIpAddr.nextElement();
                        if (!inetAddress.isLoopbackAddress()) {
                            String ip = inetAddress.getHostAddress();
                            // A host address with no ':' is treated as IPv4, since IPv6 text
                            // always contains colons. A dotted four-part address is kept; a
                            // colon-separated one is skipped.
                            boolean isIPv4 = ip.indexOf(':') < 0;

                            if (isIPv4) {
                                ipv4 = ip;
                                break;
                            }
                        }
                    }

                    // This break stops the interface loop at the first interface that yielded an
                    // IPv4 address. If none is found, or enumeration throws, an empty string is
                    // sent.
                    if (!TextUtils.isEmpty(ipv4)) {
                        break;
                    }
                }
            } catch (Exception e) {

            }
            deviceDto.i = ipv4;
            // Locale tag in language-COUNTRY form, for example en-US. A locale without a country
            // produces a trailing dash, for example en-.
            deviceDto.k = getCurrentLocale().getLanguage() + "-" + getCurrentLocale().getCountry();
            deviceDto.j = getCurrentLocale().getLanguage();
            deviceDto.l = android.os.Build.VERSION.RELEASE;
            try {
                api.registerDevice(deviceDto, new ApiCallback() {
                    @Override
                    public void onFailure(ApiException exception, int statusCode, Map responseHeaders) {
                        Log.e("subscribeNotification","error: " +exception);

                    }

                    @Override
                    public void onDownloadProgress(long bytes, long total, boolean done) {
                    }

                    @Override
                    public void onSuccess(Object result, int statusCode, Map responseHeaders) {
                        Log.i("subscribeNotification","success " + statusCode);
                    }

                    @Override
                    public void onUploadProgress(long bytes, long total, boolean done) {
                    }
                });

            } catch (Exception e) {

            }
        }

    }

    /**
     * Loads the user's chat threads and replaces the cached list. A logged-in user passes null as
     * the first argument. A guest passes the Android id and must have a saved email; without one
     * the method returns without calling the callback. The email comes from the stored customer,
     * or from preferences when no customer is stored.
     */
    public static void loadChats(String token, ResultCallback callback) {
        try {
            Person customer = AppUtils.getCustomer(Realm.getDefaultInstance());
            ChatEndpointsApi api = new ChatEndpointsApi(BelritoApplication.instance.apiClient);
            api.apiClient.setAccessToken(token);
            String shopifyId = BelritoApplication.instance.loggedIn ? null : AppHelper.getAndroidId();

            if (shopifyId != null && TextUtils.isEmpty(BelritoApplication.instance.preferences.getString("email", ""))) {
                return;
            }

            api.getChats(shopifyId, null, null, null, null, customer == null ? BelritoApplication.instance.preferences.getString("email", "") : customer.getEmail(), new ApiCallback() {
                @Override
                public void onFailure(ApiException exception, int statusCode, Map responseHeaders) {
                    callback.onResult(false);
                }

                @Override
                public void onDownloadProgress(long bytes, long total, boolean done) {
                }

                @Override
                public void onSuccess(Object result, int statusCode, Map responseHeaders) {
                    // A null result neither changes the cache nor calls the callback.
                    List chats = (List) result;
                    if (chats != null) {
                        BelritoApplication application = BelritoApplication.instance;
                        ArrayList<ChatThread> threads = new ArrayList<>();
                        // Each Chat is copied into a ChatThread, and each of its messages into a
                        // ChatMessage. Enum status and type are stored as their string forms; a
                        // null type stays null and a null status leaves the field unset.
                        for (Chat chat: (List<Chat>) chats) {
                            ChatThread thread = new ChatThread();
                            thread.chatId = chat.d;
                            thread.lastMessageDate = chat.l;
                            List<Message> messages = chat.f;
                            ArrayList<ChatMessage> chatMessages = new ArrayList<>();
                            for (Message message: messages) {
                                ChatMessage chatMessage = new ChatMessage();
                                Message.StatusEnum messageStatus = message.s;
                                if (messageStatus != null) {
                                    chatMessage.status = messageStatus.toString();
                                }

                                chatMessage.id = message.a;
                                chatMessage.chatId = message.b_4;
                                chatMessage.sentDate = message.t;
                                chatMessage.createdDate = message.d;
                                Message.TypeEnum messageType = message.u;
                                chatMessage.type = messageType != null ? messageType.toString() : null;
                                chatMessage.senderId = message.e;
                                chatMessage.attachmentUrl = message.k;
                                chatMessage.productId = message.p;
                                chatMessage.text = message.c;
                                chatMessage.senderName = message.i;
                                chatMessage.attachmentName = message.l;
                                chatMessage.attachmentType = message.n;
                                chatMessage.attachmentSize = message.o;
                                chatMessage.readDate = message.r;

                                chatMessages.add(chatMessage);

                            }
                            thread.messages = chatMessages;
                            thread.title = chat.j;

                            threads.add(thread);
                        }
                        // The cached chat list is replaced wholesale, and a ChatListUpdateModel event
                        // tells listeners to refresh.
                        application.chats = threads;
                        EventBus.getDefault().post(new ChatListUpdateModel("update"));
                        callback.onResult(true,"");
                    }
                }

                @Override
                public void onUploadProgress(long bytes, long total, boolean done) {

                }
            });
        } catch (ApiException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the cart count stored on the app config; the config must exist or this throws.
     */
    public static int getCartItemCount() {
        return AppUtils.getAppConfig(Realm.getDefaultInstance()).getCartItemCount();
    }

    /**
     * Products per page from the stored config; null (no "first" argument) before a config exists.
     */
    public static Integer getPageSize() {
        AppConfig appConfig = AppUtils.getAppConfig(Realm.getDefaultInstance());
        return appConfig != null ? appConfig.productsPerPage : null;
    }

    public static void addToCart(Context context, final Item product, final int quantity, final String[] extraProperties) {
        // Only BelritoBaseActivity contexts are accepted, because the fetch callback needs
        // runOnUiThread.
        if (context == null || !(context instanceof BelritoBaseActivity)) {
            return;
        }
        if (product == null) {
            return;
        }
        // A product missing from Realm is fetched first behind the bottom progress dialog. Only a
        // successful load goes on to addVariantToCart; a failed load just closes the dialog.
        if (AppUtils.findProduct(Realm.getDefaultInstance(), product.getId()) == null) {
            AlertDialog progressDialog = AppHelper.createProgressDialogWithoutBg(context);
            progressDialog.show();
            ID productRequest = new ID(product.getId());
            AppStartupManager.loadProduct(productRequest, done -> ((BelritoBaseActivity) context).runOnUiThread(() -> {
                progressDialog.dismiss();
                if (done) {
                    addVariantToCart(context, product, quantity, extraProperties);
                }
            }));
        } else {
            addVariantToCart(context, product, quantity, extraProperties);
        }
    }

    /**
     * Adds a product to the cart or asks for a variant choice. Several variants, or one variant
     * with a real option value, post ChooseVariant so a screen can pick one. An available product
     * with a single plain variant gets one unit added directly. An unavailable product also posts
     * ChooseVariant. The product must already be in Realm; addToCart loads it first when it is
     * missing. quantity and extraProperties travel only inside ChooseVariant; the direct add
     * counts one unit.
     */
    public static void addVariantToCart(Context context, final Item product, final int quantity, final String[] extraProperties) {
        Item cachedProduct = AppUtils.findProduct(Realm.getDefaultInstance(), product.getId());
        if (cachedProduct.getVariants() == null) {
            return;
        }
        // For example, one variant whose first option value is non-empty, such as a size, takes
        // this branch. A lone variant with no options, or with an empty first value, counts as
        // nothing to choose.
        if (cachedProduct.getVariants() != null && (cachedProduct.getVariants().size() > 1 || (cachedProduct.getVariants().size() == 1 && cachedProduct.getVariants().get(0).getSelectedOptions() != null && cachedProduct.getVariants().get(0).getSelectedOptions().size() > 0 && !TextUtils.isEmpty(cachedProduct.getVariants().get(0).getSelectedOptions().get(0).getValue())))) {
            // click on button open pdp view
            ChooseVariant variant = new ChooseVariant(cachedProduct.getId(), quantity, extraProperties);
            EventBus.getDefault().post(variant);
        } else if (cachedProduct.isAvailable()) {
            Variant selectedVariant = cachedProduct.getVariants().get(0);

                if (selectedVariant != null) {
                    // -1 selects the default 100 ms vibration.
                    vibrate(context, -1);

                    // The cart maps variant id to quantity. An existing entry goes up by one (for
                    // example 2 becomes 3); a new entry starts at 1. Of the two, only the
                    // new-entry branch posts UpdateCart here.
                    if (BelritoApplication.instance.getCart().get(selectedVariant.getId()) != null) {

                        Integer val = BelritoApplication.instance.getCart().get(selectedVariant.getId());
                        StringBuilder extra = new StringBuilder();
                        for (ItemVariantInfo info: selectedVariant.getSelectedOptions()) {
                            extra.append("-").append(info.getValue());
                        }
                        // Analytics run only when the variant has both a price and a product
                        // title. The item name is the title followed by each option value prefixed
                        // with '-', for example Shirt-M-Blue. The id is the decoded numeric
                        // variant id, or 0 if the encoding is unsupported.
                        if (selectedVariant.getPriceV2() != null && !TextUtils.isEmpty(selectedVariant.getProductTitle())) {
                            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
                            StringBuilder idBuilder = new StringBuilder();
                            byte[] data = Base64.decode(selectedVariant.getId(), Base64.DEFAULT);
                            long variantId;
                            try {
                                variantId = Long.parseLong(new String(data, "UTF-8")
                                        .replace("gid://shopify/ProductVariant/", ""));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                                variantId = 0L;
                            }
                            tracker.logAddToCart(idBuilder.append(variantId).append("").toString(), String.format("%s%s", selectedVariant.getProductTitle(), extra), selectedVariant.getPrice(), 1);
                            // The second tracker call reports the same item with its currency
                            // code, after decoding the id again in the same way.
                            AnalyticsTracker facebookTracker = AnalyticsTracker.getInstance();
                            byte[] facebookIdBytes = Base64.decode(selectedVariant.getId(), Base64.DEFAULT);
                            long facebookVariantId;
                            try {
                                facebookVariantId = Long.parseLong(new String(facebookIdBytes, "UTF-8")
                                        .replace("gid://shopify/ProductVariant/", ""));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                                facebookVariantId = 0L;
                            }
                            facebookTracker.logFacebookAddToCart(String.valueOf(facebookVariantId), String.format("%s%s", selectedVariant.getProductTitle(), extra), selectedVariant.getCurrencyCode(), selectedVariant.getPrice());
                        }

                        BelritoApplication.instance.putCartItem(selectedVariant.getId(), val + 1);
                    } else {
                        StringBuilder extra = new StringBuilder();
                        for (ItemVariantInfo info: selectedVariant.getSelectedOptions()) {
                            extra.append("-").append(info.getValue());
                        }
                        if (selectedVariant.getPriceV2() != null && !TextUtils.isEmpty(selectedVariant.getProductTitle())) {
                            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
                            StringBuilder idBuilder = new StringBuilder();
                            byte[] data = Base64.decode(selectedVariant.getId(), Base64.DEFAULT);
                            long variantId;
                            try {
                                variantId = Long.parseLong(new String(data, "UTF-8")
                                        .replace("gid://shopify/ProductVariant/", ""));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                                variantId = 0L;
                            }
                            tracker.logAddToCart(idBuilder.append(variantId).append("").toString(), String.format("%s%s", selectedVariant.getProductTitle(), extra), selectedVariant.getPrice(), 1);
                            AnalyticsTracker facebookTracker = AnalyticsTracker.getInstance();
                            byte[] facebookIdBytes = Base64.decode(selectedVariant.getId(), Base64.DEFAULT);
                            long facebookVariantId;
                            try {
                                facebookVariantId = Long.parseLong(new String(facebookIdBytes, "UTF-8")
                                        .replace("gid://shopify/ProductVariant/", ""));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                                facebookVariantId = 0L;
                            }
                            facebookTracker.logFacebookAddToCart(String.valueOf(facebookVariantId), String.format("%s%s", selectedVariant.getProductTitle(), extra), selectedVariant.getCurrencyCode(), selectedVariant.getPrice());
                        }

                        BelritoApplication.instance.putCartItem(selectedVariant.getId(), 1);
                        EventBus.getDefault().post(new UpdateCart());
                    }

                    // The instant-cart dialog is shown on both paths, after the cart has been
                    // updated.
                    new AlertDialogHelper(context).showInstantCartDialog();

                }
        } else {
            // click on button open pdp view
            ChooseVariant variant = new ChooseVariant(cachedProduct.getId(), quantity, extraProperties);
            EventBus.getDefault().post(variant);
        }
    }
    /**
     * From Android N the configuration holds a locale list, whose first entry is the primary
     * locale; earlier versions expose a single locale field.
     */
    public static Locale getCurrentLocale(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            return BelritoApplication.instance.getResources().getConfiguration().getLocales().get(0);
        } else{
            //noinspection deprecation
            return BelritoApplication.instance.getResources().getConfiguration().locale;
        }
    }

    /**
     * Rebuilds the language the user chose in settings. "pt-BR" gives language pt with country BR;
     * "fr" keeps the device's current country. Returns null when no language was chosen.
     */
    public static Locale getSavedLocale() {
        String languageCode = BelritoApplication.instance.preferences.getString("languageCode", "");
        if (TextUtils.isEmpty(languageCode)) {
            return null;
        }
        return languageCode.contains("-") ? new Locale(languageCode.split("-")[0], languageCode.split("-")[1])
                : new Locale(languageCode, getCurrentLocale().getCountry());
    }

    /**
     * Finds a country code through a chain of sources. It first returns the current locale's
     * country as is. Next come the SIM country, then the home-operator country from a system
     * property on CDMA phones or the network country on others; these are lower-cased. Last it
     * tries the locale again, then falls back to "us". Lower-casing uses a fixed English locale,
     * so the result doesn't change with the device language.
     */
    public static String getCountryCode(Context context) {
        Locale aDefault = new Locale("en");

        String countryCode = getCurrentLocale().getCountry();

        if (!TextUtils.isEmpty(countryCode)) {
            return countryCode;
        }

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            String networkCountryIso = tm.getSimCountryIso();
            if (networkCountryIso != null && networkCountryIso.length() == 2) {

                return networkCountryIso.toLowerCase(aDefault);
            } else if (networkCountryIso != null && networkCountryIso.length() == 2) {
                return networkCountryIso.toLowerCase(aDefault);
            }

            String mcc;

            if (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
                // get the home operator mcc
                try {
                    // SystemProperties isn't public API, so it is reached by reflection. A
                    // reflection failure or a null property value leaves mcc null. The first three
                    // digits of the property are looked up in the fixed table below, and unlisted
                    // ones also give null.
                    Class<?> c = Class.forName("android.os.SystemProperties");
                    Method method = c.getMethod("get", String.class);
                    String tmpMcc = (String) method.invoke(c, "ro.cdma.home.operator.numeric");
                    switch (Integer.parseInt(tmpMcc.substring(0, 3))) {
                        case 204:
                            mcc = "NL";
                            break;
                        case 232:
                            mcc = "AT";
                            break;
                        case 247:
                            mcc = "LV";
                            break;
                        case 255:
                            mcc = "UA";
                            break;
                        case 262:
                            mcc = "DE";
                            break;
                        case 283:
                            mcc = "AM";
                            break;
                        case 310:
                        case 311:
                        case 312:
                        case 316:
                            mcc = "US";
                            break;
                        case 330:
                            mcc = "PR";
                            break;
                        case 414:
                            mcc = "MM";
                            break;
                        case 434:
                            mcc = "UZ";
                            break;
                        case 450:
                            mcc = "KR";
                            break;
                        case 455:
                            mcc = "MO";
                            break;
                        case 460:
                            mcc = "CN";
                            break;
                        case 619:
                            mcc = "SL";
                            break;
                        case 634:
                            mcc = "SD";
                            break;
                        default:
                            mcc = null;
                            break;
                    }
                } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException | NullPointerException ignored) {
                    mcc = null;
                }
            } else {
                mcc = tm.getNetworkCountryIso();
            }

            // Only a two-letter result is accepted from either source; anything else moves on to
            // the locale fallback.
            if (mcc != null && mcc.length() == 2) {

                return mcc.toLowerCase(aDefault);
            }

        }
        String countryCode2 = getCurrentLocale().getCountry();

        return TextUtils.isEmpty(countryCode2) ? "us" : countryCode2;
    }

    /**
     * Converts dp to pixels with densityDpi / 160, since 160 dpi is one pixel per dp. At 480 dpi,
     * 16 dp gives 480 / 160 * 16 = 48 px. Math.round rounds halves up.
     */
    public static int dpToPx(Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int px = Math.round(displayMetrics.densityDpi / 160f * dp);
        return px;
    }

    /**
     * Width in pixels of the default display, as reported by getMetrics; getScreenHeight below
     * does the same for height.
     */
    public static int getScreenWidth(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * Appends the app's package name in square brackets to the WebView's current user agent, so
     * pages can tell requests come from the app. Each call appends again, so calling it twice adds
     * the suffix twice.
     */
    public static void appendUserAgent(WebView webView) {
        String userAgent = webView.getSettings().getUserAgentString();
        String newUserAgent = userAgent + " [" + BelritoApplication.instance.getPackageName() + "]";
        webView.getSettings().setUserAgentString(newUserAgent);
    }

    /**
     * Vibrates for duration ms, where -1 selects the default 100 ms. API 26 and later use a
     * one-shot VibrationEffect at default amplitude; older versions use the millisecond overload.
     * A device with no vibrator service is ignored.
     */
    public static void vibrate(Context context, long duration) {
        if (duration == -1)
            duration = 100;
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (v != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(duration);
            }
        }
    }

    /**
     * Hides the keyboard using the focused view's window token. Flag 0 hides it however it was
     * opened.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Hides the keyboard for a window token the caller already has; a null token does nothing.
     */
    public static void hideKeyboardFrom(Activity activity, IBinder token) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (token != null) {
            imm.hideSoftInputFromWindow(token, 0);
        }
    }

    /**
     * context must be an Activity or the cast throws ClassCastException. finishAffinity finishes
     * this activity and those below it in the task that share its affinity.
     */
    public static void finishAffinity2(Context context) {
        ((Activity) context).finishAffinity();
    }

    /**
     * SHOW_FORCED opens the keyboard even when no field was tapped. Because this is a toggle,
     * calling it while the keyboard is shown hides it.
     */
    public static void showKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Sets the container's orientation and the label's margins. Vertical clears all margins.
     * Horizontal with gravity 2 puts leftMargin dp on the right side, gravity 0 puts it on the
     * left, and any other gravity keeps the current margins.
     */
    public static void setLayoutOrientation(Context context, int orientation, LinearLayout container, BelritoTextView label, int leftMargin, int gravity) {
        container.setOrientation(orientation);

        if (orientation == LinearLayout.VERTICAL) {
            LinearLayout.LayoutParams text_params = (LinearLayout.LayoutParams) label.getLayoutParams();
            text_params.setMargins(0, 0, 0, 0);
        } else {
            if (gravity == 2) {
                LinearLayout.LayoutParams text_params = (LinearLayout.LayoutParams) label.getLayoutParams();
                text_params.setMargins(0, 0, AppHelper.dpToPx(context, leftMargin), 0);
            } else if (gravity == 0) {
                LinearLayout.LayoutParams text_params = (LinearLayout.LayoutParams) label.getLayoutParams();
                text_params.setMargins(AppHelper.dpToPx(context, leftMargin), 0, 0, 0);
            }
        }
    }

    /**
     * shape must be a GradientDrawable or the cast throws. The stroke width is given in dp, so 2
     * dp at 320 dpi becomes 4 px.
     */
    public static Drawable setDrawableStroke(Context context, Drawable shape, int strokeColor, int strokeWidth) {
        ((GradientDrawable) shape).setStroke(AppHelper.dpToPx(context, strokeWidth), strokeColor);
        return shape;
    }

    /**
     * Recolors a shape, gradient or plain color drawable in place and returns the same object. Any
     * other drawable type comes back unchanged.
     */
    public static Drawable setDrawableColor(Drawable shape, int color) {
        if (shape instanceof ShapeDrawable) {
            ((ShapeDrawable) shape).getPaint().setColor(color);
        } else if (shape instanceof GradientDrawable) {
            ((GradientDrawable) shape).setColor(color);
        } else if (shape instanceof ColorDrawable) {
            ((ColorDrawable) shape).setColor(color);
        }
        return shape;
    }

    /**
     * Applies the same recoloring as setDrawableColor to the view's current background. A null
     * background or another drawable type is left as it is.
     */
    public static void setViewBackgroundColor(View view, int color) {
        Drawable shape = view.getBackground();
        if (shape instanceof ShapeDrawable) {
            ((ShapeDrawable) shape).getPaint().setColor(color);
        } else if (shape instanceof GradientDrawable) {
            ((GradientDrawable) shape).setColor(color);
        } else if (shape instanceof ColorDrawable) {
            ((ColorDrawable) shape).setColor(color);
        }
    }

    public static void openUrl(Context context, String link) {
        if (TextUtils.isEmpty(link))
            return;

        String path = link;
        if (!path.startsWith("https://") && !path.startsWith("http://"))
            path = ViewHelpers.concatTwo("http://", path);

        Intent intent = new Intent(Intent.ACTION_VIEW);

        intent.setData(Uri.parse(path));
        context.startActivity(intent);
    }

    /**
     * Opens link exactly as given, with no empty check and no scheme added.
     */
    public static void openExternalUrl(Context context, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link));
        context.startActivity(intent);
    }

    /**
     * Reads a whole asset as UTF-8 text in a single read sized by available(). Returns null on any
     * IOException, such as a missing file.
     */
    public static String readAssetFile(String filename) {
        String json;
        try {

            InputStream is = BelritoApplication.instance.getAssets().open(filename);

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Capitalizes each space-separated word and lower-cases the rest; "hELLO  wORLD" becomes
     * "Hello World ", with single spaces and a trailing space. Empty pieces from repeated spaces
     * are skipped. Null or empty input gives an empty string.
     */
    public static String capitalizeWords(String str) {
        String result = "";
        if (!TextUtils.isEmpty(str)) {
            String[] words = str.split(" ");
            for (String s : words) {
                if (s.length() > 0) {
                    result = ViewHelpers.newBuilderWith(result).append(s.substring(0, 1).toUpperCase()).append(s.substring(1).toLowerCase()).append(" ").toString();
                }
            }
        }
        return result;
    }

    public static void showDisabledAlert(final Activity activity) {
        AlertDialogHelper dialogHelper = new AlertDialogHelper(activity);
        // The app is closed 500 ms after OK; the activity must be a BelritoBaseActivity for its
        // handler.
        dialogHelper.showErrorDialog(activity.getString(AlertStrings.alert_title_warning).toUpperCase(), activity.getString(AlertStrings.application_alert_message_disable), activity.getString(AlertStrings.button_title_ok).toUpperCase(), () -> ((BelritoBaseActivity) activity).getHandler().postDelayed(() -> activity.finishAffinity(), 500L), false);
    }

    /**
     * Shows an info dialog with the record's message and the info icon. After show(), the single
     * button is set to OK in the info color and made to dismiss the dialog.
     */
    public static void showInfoAlert(Context context, Record record) {
        BelritoAlertDialogBuilder builder = new BelritoAlertDialogBuilder(context,
                context.getString(AlertStrings.alert_title_info).toUpperCase(),
                record.getMessage(),
                null,
                null,
                AlertIcons.alert_info, -1);
        builder.show();
        builder.getButton().setText(context.getString(AlertStrings.button_title_ok).toUpperCase());
        builder.getButton().setBackgroundColor(context.getResources().getColor(AlertColors.alert_info));
        builder.getButton().setOnClickListener(new DismissClickListener(builder));
        builder.getButton().setVisibility(View.VISIBLE);
    }

    /**
     * Resolves an activity by convention. It tries
     * com.belrito.<type>.activity.<Type><Name>Activity, then Common<Name>Activity in the base
     * package, then <Type><Name>Activity in the base package. It returns null if none exists.
     */
    public static Class getActivityClass(@NonNull String className, boolean typed) {
        Class activityClass = null;
        try {
            String appType = BelritoApplication.instance.getAppType();
            // For example, with app type "food" and className "cart" the lookups are
            // com.belrito.food.activity.FoodCartActivity, then
            // com.belrito.base.activity.CommonCartActivity, then
            // com.belrito.base.activity.FoodCartActivity.
            String pkg = "com.belrito." + appType;
            String simpleName = appType.substring(0, 1).toUpperCase(Locale.US) + appType.substring(1) +
                    className.substring(0, 1).toUpperCase(Locale.US) + className.substring(1) + "Activity";
            String name = pkg + ".activity." + simpleName;
            activityClass = Class.forName(name);
        } catch (ClassNotFoundException e) {
            try {
                String clsName = "Common" + className.substring(0, 1).toUpperCase(Locale.US) + className.substring(1) + "Activity";
                String name = "com.belrito.base.activity." + clsName;
                activityClass = Class.forName(name);
            } catch (ClassNotFoundException e2) {
                try {
                    String clsName = BelritoApplication.instance.getAppType().substring(0, 1).toUpperCase(Locale.US) + BelritoApplication.instance.getAppType().substring(1) +
                            className.substring(0, 1).toUpperCase(Locale.US) + className.substring(1) + "Activity";
                    String name = "com.belrito.base.activity." + clsName;
                    activityClass = Class.forName(name);
                } catch (ClassNotFoundException e3) {
                    try {
                        String clsName = "Common" + className.substring(0, 1).toUpperCase(Locale.US) + className.substring(1) + "Activity";
                        String name = "com.belrito.base.activity." + clsName;
                        activityClass = Class.forName(name);
                    } catch (ClassNotFoundException e4) {
                        e4.printStackTrace();
                    }
                }
            }
        } catch (Exception ignore){
            return  null;
        }
        return activityClass;
    }

    /**
     * Instantiates through the public no-argument constructor and attaches bundle. Any reflective
     * failure returns null instead of throwing.
     */
    public static BaseFragment newFragmentInstance(Class<? extends BaseFragment> fragmentClass, Bundle bundle) {
        BaseFragment fragment = null;
        try {
            fragment = (BaseFragment) fragmentClass.getConstructor().newInstance();
            fragment.setArguments(bundle);
        } catch (Exception ignored) {
            return null;
        }
        return fragment;
    }

    /**
     * Returns the config's status-bar color, or white when no config is stored or its value is
     * empty; never null.
     */
    public static String getStatusBarHex() {
        if (AppUtils.getAppConfig(Realm.getDefaultInstance()) != null && !TextUtils.isEmpty(AppUtils.getAppConfig(Realm.getDefaultInstance()).getStatusBarColor())) {
            return AppUtils.getAppConfig(Realm.getDefaultInstance()).getStatusBarColor();
        }
        return "#ffffff";
    }

    /**
     * Returns the config's text color, or black when no config is stored or its value is empty;
     * never null.
     */
    public static String getTextColorHex() {
        if (AppUtils.getAppConfig(Realm.getDefaultInstance()) != null && !TextUtils.isEmpty(AppUtils.getAppConfig(Realm.getDefaultInstance()).getTextColor())) {
            return AppUtils.getAppConfig(Realm.getDefaultInstance()).getTextColor();
        }
        return "#000000";
    }

    /**
     * From Android M, paints the status bar with colorHex, or with the config color when colorHex
     * is null, and picks dark icons for light colors. Translucency is cleared and system-bar
     * drawing enabled first, because setStatusBarColor has no effect otherwise. Color.parseColor
     * throws on a malformed hex string.
     */
    public static void setStatusBarColor(Activity activity, @Nullable String colorHex) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            String colorHexDefault = getStatusBarHex() != null ? getStatusBarHex() : "#ffffff";
            if (colorHex == null) {
                colorHex = colorHexDefault;
            }
            int color = Color.parseColor(colorHex);
            boolean dark = false;
            try {

                // Perceived darkness uses the luma weights 0.299, 0.587 and 0.114. White #ffffff
                // gives 1 - 255/255 = 0, so it is not dark; black gives 1. Values of 0.5 and above
                // count as dark.
                double darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
                dark = !(darkness < 0.5);
            } catch (Exception ignore) {
            }

            // light background needs dark status bar icons
            if (!dark) {
                // setSystemUiVisibility replaces all system UI flags with the light-status-bar
                // flag alone, which gives dark icons.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            window.setStatusBarColor(Color.parseColor(colorHex));
        }
    }

    /**
     * Returns 1 when the two texts together, or the one that is present, exceed 18 characters, and
     * 0 otherwise. For example, 8 plus 13 characters makes 21 and gives 1; two nulls give 0.
     */
    public static int isTooLong(@Nullable String firstText, @Nullable String lastText, @Nullable Integer maxCharacter) {
        if (firstText == null) {
            if (lastText != null && lastText.length() > 18)
                return 1;
        } else {
            if (lastText != null) {
                if ((firstText.length() + lastText.length()) > 18)
                    return 1;
            } else if (firstText.length() > 18) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Null, empty or unparsable text gives 0.0 instead of an exception, so "12.5" gives 12.5 and
     * "abc" gives 0.
     */
    public static double parseDoubleSafe(@Nullable String number) {
        try {
            return !TextUtils.isEmpty(number) ? Double.parseDouble(number) : 0.00;
        } catch (Exception ignored) {

        }
        return 0.00;
    }

    /**
     * Same rules for float: null, empty or unparsable text gives 0.
     */
    public static float parseFloatSafe(@Nullable String number) {
        try {
            if (!TextUtils.isEmpty(number)) {
                return Float.parseFloat(number);
            }
        } catch (Exception ignored) {

        }
        return 0;
    }

    /**
     * Uses a medium date with a short time in the default locale. A null date or a formatting
     * failure gives an empty string.
     */
    public static String formatDateTime(Date date) {
        if (date == null) {
            return "";
        }
        try {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
            return df.format(date);
        } catch (Exception ignored) {

        }
        return "";
    }

    /**
     * Maps alignment words from the config. Null or empty gives CENTER, LEFT, CENTER and RIGHT
     * give their gravity, and any other text gives LEFT. The match is case-sensitive.
     */
    public static Integer getGravity(String text) {
        if (TextUtils.isEmpty(text)) {
            return Gravity.CENTER;
        }
        if (text.equals("LEFT")) {
            return Gravity.LEFT;
        } else if (text.equals("CENTER")) {
            return Gravity.CENTER;
        } else if (text.equals("RIGHT")) {
            return Gravity.RIGHT;
        }

        return Gravity.LEFT;

    }

    /**
     * Opens the loyalty screen when loyalty is enabled. The id of the shop config with key
     * "loyalty" chooses the fragment: the id "loyaltylion" picks LoyaltyLionFragment, and any
     * other id, or no such config, picks SmileIOFragment. The swap runs after delay ms in the
     * container view and clears the back stack.
     */
    public static void openLoyaltyScreen(FragmentActivity activity, int delay, int transition) {
        if (ShopConfig.isLoyaltyEnabled()) {
            int container = AlertViewIds.container;
            AppUtils.getShopConfigs();
            String loyaltyType = "";
            if (AppUtils.getShopConfigs().size() > 0) {
                for (ShopConfig config : AppUtils.getShopConfigs()) {
                    if ("loyalty".equals(config.getKey())) {
                        loyaltyType = config.getId();
                        break;
                    }
                }
            }

            AppHelper.replaceFragmentDelayed(container, activity, "loyaltylion".equals(loyaltyType) ? new LoyaltyLionFragment() : new SmileIOFragment(), delay, null, true, transition);
        }
    }

    /**
     * Stores the pickup handle and address name, skipping empty ones so an earlier value stays.
     * commit() writes synchronously, so the values are saved when it returns.
     */
    public static void savePickUpLocation(PickupLocation selectedLocation) {
        if (selectedLocation != null) {
            if (!TextUtils.isEmpty(selectedLocation.handle)) {
                BelritoApplication.instance.preferences.edit().putString("selectedPickUpHandle", selectedLocation.handle).commit();
            }
            PlaceInfo location = selectedLocation.location;
            if (location != null
                    && !TextUtils.isEmpty(location.name)) {
                BelritoApplication.instance.preferences.edit().putString("selectedPickUpAddress", selectedLocation.location.name).commit();
            }
        }
    }

    /** Keeps the pickup location chosen in the checkout (its handle and address, and the whole as JSON). */
    public static void savePickUpData(PickupLocation data) {
        if (data != null) {
            savePickUpLocation(data);
            BelritoApplication.instance.preferences.edit().putString("selectedPickUpData", new com.google.gson.Gson().toJson(data)).commit();
        }
    }

    /**
     * Empty when no handle was saved or after clearPickUpPrefs.
     */
    public static String getPickUpHandle() {
        return BelritoApplication.instance.preferences.getString("selectedPickUpHandle", "");
    }

    /**
     * Stored as an int under checkoutDeliveryType; clearCheckoutPrefs removes the key.
     */
    public static void saveDeliveryType(short type) {
        BelritoApplication.instance.preferences.edit().putInt("checkoutDeliveryType", type).commit();
    }

    /**
     * Clears the saved checkout id, the pickup handle and address, and the delivery type, and sets
     * the in-memory checkout step back to 0.
     */
    public static void clearCheckoutPrefs() {
        BelritoApplication.instance.preferences.edit().putString("lastCheckoutId", "").commit();
        AppHelper.clearPickUpPrefs();
        BelritoApplication.instance.preferences.edit().remove("checkoutDeliveryType").commit();
        BelritoApplication.instance.checkoutStep = 0;
    }

    public static void clearPickUpPrefs() {
        BelritoApplication.instance.preferences.edit().putString("selectedPickUpHandle", "").commit();
        BelritoApplication.instance.preferences.edit().putString("selectedPickUpAddress", "").commit();
    }

    /**
     * Drops the in-memory checkout state (shipping, pickup and delivery flags, addresses, gift
     * cards, discount flags) and the saved checkout prefs. A null checkoutId also clears the
     * applied discount and the discount code; with an id they are kept.
     */
    public static void resetCheckout(@Nullable String checkoutId) {
        if (checkoutId == null) {
            BelritoApplication application = BelritoApplication.instance;
            application.appliedDiscount = null;
            application.setDiscountCode("");
        }
        BelritoApplication application = BelritoApplication.instance;
        application.shippingRateSelected = false;
        application.checkout = null;
        application.shippingMethod = null;
        application.shippingPrice = -1.0;
        application.pickupSelected = false;
        application.deliverySelected = false;
        application.shippingAddress = null;
        application.billingAddress = null;
        application.setGiftCards(null);
        BelritoApplication application2 = BelritoApplication.instance;
        application2.discountApplied = false;
        application2.discountAmount = "";
        clearCheckoutPrefs();
    }

    /**
     * Returns the app label as plain ASCII: the label resource if set, else the non-localized
     * label. NFD splits accented letters into a base letter plus a combining mark, and the regex
     * then removes everything non-ASCII, so Café becomes Cafe. Characters with no ASCII base are
     * removed entirely.
     */
    public static String getAppName(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int stringId = applicationInfo.labelRes;
        String str = stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : BelritoApplication.instance.getResources().getString(stringId);
        str = Normalizer.normalize(str, Normalizer.Form.NFD);
        str = str.replaceAll("[^\\p{ASCII}]", "");
        return str;
    }

    /**
     * False when no config is stored.
     */
    public static boolean isSMSFeatureEnabled() {
        if (AppUtils.getAppConfig(Realm.getDefaultInstance()) != null) {
            return AppUtils.getAppConfig(Realm.getDefaultInstance()).isSmsEnabled();
        }
        return false;
    }

    /**
     * Builds a price label from an old and a new price. The old price is struck through, shrunk to
     * 80% when isRelative, and colored oldColor. Both colors default to color_69; when an old
     * price exists and no new color is given, the new price turns base_dark_pink. The result reads
     * "old  new", or "new  old" with inverse. A missing part is left out together with its two
     * spaces.
     */
    public static SpannableString buildPriceSpan(final String oldPrice, final String newPrice, @Nullable final Integer oldPriceColor, @Nullable Integer newPriceColor, boolean isRelative, boolean inverse) {
        int oldColor = BelritoApplication.instance.getResources().getColor(AlertColors.color_69);
        int newColor = BelritoApplication.instance.getResources().getColor(AlertColors.color_69);
        if (oldPriceColor != null) {
            oldColor = oldPriceColor;
        }
        if (newPriceColor != null) {
            newColor = newPriceColor;
        }

        SpannableStringBuilder spanTxt = new SpannableStringBuilder();
        SpannableString newPriceSpannable = null;
        SpannableString oldPriceSpannable = null;
        if (!TextUtils.isEmpty(oldPrice)) {
            oldPriceSpannable = new SpannableString(oldPrice);
            if (newPriceColor == null) {
                newColor = BelritoApplication.instance.getResources().getColor(AlertColors.base_dark_pink);
            }
            oldPriceSpannable.setSpan(new StrikethroughSpan(), 0, oldPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (isRelative) {
                oldPriceSpannable.setSpan(new RelativeSizeSpan(0.8f), 0, oldPrice.length(), 0);
            }
            oldPriceSpannable.setSpan(new ForegroundColorSpan(oldColor), 0, oldPrice.length(), 0);
        }
        if (!TextUtils.isEmpty(newPrice)) {
            newPriceSpannable = new SpannableString(newPrice);
            newPriceSpannable.setSpan(new ForegroundColorSpan(newColor), 0, newPrice.length(), 0);
        }

        if (!inverse) {
            if (oldPriceSpannable != null) {
                spanTxt.append(oldPriceSpannable);
                spanTxt.append("  ");
            }
            if (newPriceSpannable != null) {
                spanTxt.append(newPriceSpannable);
            }
        } else {
            if (newPriceSpannable != null) {
                spanTxt.append(newPriceSpannable);
            }
            if (oldPriceSpannable != null) {
                spanTxt.append("  ");
                spanTxt.append(oldPriceSpannable);
            }
        }

        return SpannableString.valueOf(spanTxt);
    }

    /**
     * Formats amount with exactly decimal fraction digits and thousands grouping, then puts a
     * currency symbol in front. A String amount is parsed first, with non-numeric text read as 0.
     * In a US English default locale, "1234.5" with decimal 2 and USD gives $1,234.50. A code that
     * Currency doesn't know, such as "MT", is used as the prefix itself.
     */
    public static String formatPrice(Object amount, int decimal, String currencyCode) {
        DecimalFormat formatter = new DecimalFormat("#0.00");
        formatter.setMaximumFractionDigits(decimal);
        formatter.setMinimumFractionDigits(decimal);
        formatter.setGroupingSize(3);
        formatter.setGroupingUsed(true);
        String amountStr = formatter.format(amount instanceof String ? Double.valueOf(parseDoubleSafe((String) amount)) : amount);

        String currencySymbol = currencyCode;
        try {
            // getSymbol returns the code itself when the default locale has no symbol for it.
            // These two codes are then replaced by short forms, the same ones formatCurrency
            // passes in directly.
            currencySymbol = Currency.getInstance(currencyCode).getSymbol();
            if (currencySymbol.equals("MZN")) {
                currencySymbol = "MT";
            } else  if (currencySymbol.equals("MMK")) {
                currencySymbol = "K";
            }
        } catch (Exception ignored) {

        }
        return String.format("%s%s", currencySymbol, amountStr);
    }

    /**
     * Formats with the device locale's currency pattern and the config's fraction digits.
     * Conversion happens when only one store exists, the multi-currency feature is on, and the
     * selected currency differs from the shop's. The amount is then multiplied by the saved rate,
     * and the selected currency's digit count and any rounding rules apply. Any exception, such as
     * an unknown code or a missing config, returns an empty string.
     */
    public static String formatCurrency(Object amount, String currencyCode) {
        try {
            int fraction = AppUtils.getAppConfig(Realm.getDefaultInstance()).getCurrencyFractionDigits();
            NumberFormat format = NumberFormat.getCurrencyInstance(AppHelper.getCurrentLocale());
            format.setMaximumFractionDigits(fraction);
            format.setMinimumFractionDigits(fraction);
            format.setCurrency(Currency.getInstance(currencyCode));
            amount = amount instanceof String ? parseDoubleSafe((String) amount) : amount;
            // Integers become doubles here because the conversion below casts to Double. Another
            // Number type, such as Long, that reaches that cast throws, and the method returns an
            // empty string.
            amount = amount instanceof Integer ? (((Integer)amount).doubleValue()) : amount;
            if (!AppHelper.hasMultipleStores() && ShopConfig.isShopneyMCEnabled()) {
                Locale english = new Locale("en");
                if (!ShopConfig.getSelectedCurrencyCode().toLowerCase(english).equals(BelritoApplication.instance.shopCurrencyCode.toLowerCase(english))) {
                    format.setCurrency(Currency.getInstance(currencyCode = ShopConfig.getSelectedCurrencyCode()));
                    // The rate is stored as a float and defaults to 1, so a missing rate leaves
                    // the amount unchanged. For example, 10.0 at rate 1.5 becomes 15.0 before
                    // rounding.
                    double exchangeRate = BelritoApplication.instance.preferences.getFloat("shopneyMCCurrencyRate", 1f);
                    amount = amount instanceof String ? parseDoubleSafe((String) amount) : amount;
                    Double convertedAmount = ((Double) amount) * exchangeRate;
                    amount = convertedAmount;
                    String selectedCode = ShopConfig.getSelectedCurrencyCode().toLowerCase(english);
                    List<Currency2.CurrencyRule> priceRules = null;
                    if (ShopConfig.getEnabledCurrencies() != null
                            && ShopConfig.getEnabledCurrencies().size() > 0) {
                        for (Currency2 c: ShopConfig.getEnabledCurrencies()) {
                            if (c.isoName.toLowerCase().equals(selectedCode)) {
                                priceRules = c.rules;
                                break;
                            }
                        }
                    }

                    String selectedCode2 = ShopConfig.getSelectedCurrencyCode().toLowerCase(english);
                    // Two fraction digits are used unless the selected currency's entry sets
                    // significantDigits; the code match ignores case.
                    fraction = 2;
                    if (ShopConfig.getEnabledCurrencies() != null
                            && ShopConfig.getEnabledCurrencies().size() > 0) {
                        for (Currency2 c: ShopConfig.getEnabledCurrencies()) {
                            if (c.isoName.toLowerCase().equals(selectedCode2)) {
                                fraction = c.significantDigits;
                                break;
                            }
                        }
                    }

                    format.setMaximumFractionDigits(fraction);
                    format.setMinimumFractionDigits(fraction);

                    // With price rules, roundWithPriceRules returns both the rounded amount and
                    // the digit count to show, and both replace the values set above.
                    if (priceRules != null && priceRules.size() > 0) {
                        ExchangeRate exchangeRateModel = ShopConfig.roundWithPriceRules(convertedAmount, priceRules, fraction);
                        Double roundedAmount = exchangeRateModel.rate;
                        fraction = exchangeRateModel.decimals;
                        format.setMaximumFractionDigits(fraction);
                        format.setMinimumFractionDigits(fraction);
                        amount = roundedAmount;
                    }
                }
            }

            // These three codes skip NumberFormat and go through formatPrice with a fixed short
            // prefix. After a conversion, currencyCode holds the selected currency, so the switch
            // matches on that.
            switch (currencyCode) {
                case "MZN":
                    return formatPrice(amount, fraction, "MT");
                case "MMK":
                    return formatPrice(amount, fraction, "K");
                case "ZAR":
                    return formatPrice(amount, fraction, "R");
                default:
                    return format.format(amount);
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Adds the current language as a lang query parameter when both language flags checked here
     * are on. It uses & when the URL already has a query, so /page becomes /page?lang=fr and
     * /page?a=1 becomes /page?a=1&lang=fr. An empty URL returns an empty string.
     */
    public static String appendLanguageParam(String url) {
        String languageAppend = "";
        if (TextUtils.isEmpty(url))
            return "";

        if (ShopConfig.isWeglotEnabled() && AppUtils.isMultiLanguageEnabled()) {
            languageAppend = ViewHelpers.newBuilderWithTwo(url.contains("?") ? "&" : "?", "lang=").append(AppHelper.getCurrentLocale().getLanguage()).toString();
        }

        return ViewHelpers.concatTwo(url, languageAppend);
    }

    /**
     * Runs replaceFragment after delay ms. new Handler() binds to the calling thread's Looper, so
     * call this from the main thread. backFragment clears the back stack first. tag is not passed
     * on, so the fragment is added without a tag.
     */
    public static void replaceFragmentDelayed(@IdRes int container, FragmentActivity activity, Fragment fragment, int delay, String tag, boolean backFragment, int transition) {
        new Handler().postDelayed(() -> {
            AppHelper.replaceFragment(activity, transition, backFragment, null, container, fragment);
        }, delay);
    }

    /**
     * Handles the product screen's cart button, using the details label's alpha as a state flag. 1
     * adds the selected variant, 0.99 draws attention to the quantity area, and 0.98 opens the
     * back-in-stock request. Products with more variant types than AppConstants.MAX_ATTEMPTS open
     * ChooseVariantActivity instead, unless it is already the current screen. The adapter must be
     * a VariantAdapter; when no variant is selected the first one is used.
     */
    public static void onCartButtonClick(BelritoBaseActivity activity, BelritoTextView detailsTextView, Item product, @Nullable BelritoTextView quantityTextView , final RecyclerView recyclerView, LottieAnimationView lottieAnimationView, @Nullable NestedScrollView scrollView, Handler handler, @Nullable FrameLayout frameLayout, @Nullable Integer scrollViewHeight) {
        Variant selectedVariant = ((VariantAdapter) recyclerView.getAdapter()).selectedVariant;
        if (detailsTextView.getAlpha() == 1f) {
            vibrate(activity, -1);
            int amount = 1;
            if (quantityTextView != null) {
                // The quantity label must hold an integer, or parseInt throws
                // NumberFormatException.
                amount = Integer.parseInt(quantityTextView.getText().toString());
            }
            if (product.getVariantTypes() != null && product.getVariantTypes().size() > AppConstants.MAX_ATTEMPTS && !(activity instanceof ChooseVariantActivity)) {
                // click on button open pdp view
                Intent intent = new Intent(activity, ChooseVariantActivity.class);
                BundleBuilder bundleBuilder = new BundleBuilder();
                String productId = product.getId();
                bundleBuilder.values.put("productId", productId);
                bundleBuilder.values.put("amount", amount);
                intent.putExtras(bundleBuilder.build());
                // Request code 700 marks this result for the activity's onActivityResult; the
                // quantity travels as the amount extra.
                activity.startActivityForResult(intent, 700);
            } else {
                if (selectedVariant == null) {
                    selectedVariant = product.getVariants().get(0);
                }
                String variantId = selectedVariant.getId();
                // An existing cart line grows by the chosen quantity, so 2 in the cart plus 3
                // gives 5. A new line starts at the quantity and posts UpdateCart. In both cases
                // the quantity label goes back to 1, the Lottie confirmation plays, and the
                // instant-cart dialog opens.
                if (BelritoApplication.instance.getCart().get(variantId) != null) {
                    Integer amount2 = BelritoApplication.instance.getCart().get(variantId);

                    StringBuilder extra = new StringBuilder();
                    for (ItemVariantInfo info: selectedVariant.getSelectedOptions()) {
                        extra.append("-").append(info.getValue());
                    }
                    if (selectedVariant.getPriceV2() != null &&  !TextUtils.isEmpty(selectedVariant.getProductTitle())) {
                        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
                        StringBuilder idBuilder = new StringBuilder();
                        byte[] data = Base64.decode(variantId, Base64.DEFAULT);
                        long decodedId;
                        try {
                            decodedId = Long.parseLong(new String(data, "UTF-8")
                                    .replace("gid://shopify/ProductVariant/", ""));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                            decodedId = 0L;
                        }
                        // Same analytics pattern as addVariantToCart, except that the chosen
                        // quantity is reported instead of 1.
                        tracker.logAddToCart(idBuilder.append(decodedId).append("").toString(), String.format("%s%s", selectedVariant.getProductTitle(), extra), selectedVariant.getPrice(), amount);
                        AnalyticsTracker facebookTracker = AnalyticsTracker.getInstance();
                        byte[] facebookIdBytes = Base64.decode(variantId, Base64.DEFAULT);
                        long facebookVariantId;
                        try {
                            facebookVariantId = Long.parseLong(new String(facebookIdBytes, "UTF-8")
                                    .replace("gid://shopify/ProductVariant/", ""));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                            facebookVariantId = 0L;
                        }
                        facebookTracker.logFacebookAddToCart(String.valueOf(facebookVariantId), String.format("%s%s", selectedVariant.getProductTitle(), extra), selectedVariant.getCurrencyCode(), selectedVariant.getPrice());
                    }

                    BelritoApplication.instance.putCartItem(variantId, amount2 + amount);
                    lottieAnimationView.setVisibility(View.VISIBLE);
                    lottieAnimationView.playAnimation();
                    if (quantityTextView != null)
                        quantityTextView.setText("1");


                    new AlertDialogHelper(activity).showInstantCartDialog();

                } else {
                    StringBuilder extra = new StringBuilder();
                    for (ItemVariantInfo info: selectedVariant.getSelectedOptions()) {
                        extra.append("-").append(info.getValue());
                    }
                    if (selectedVariant.getPriceV2() != null &&  !TextUtils.isEmpty(selectedVariant.getProductTitle())) {
                        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
                        StringBuilder idBuilder = new StringBuilder();
                        byte[] data = Base64.decode(variantId, Base64.DEFAULT);
                        long decodedId;
                        try {
                            decodedId = Long.parseLong(new String(data, "UTF-8")
                                    .replace("gid://shopify/ProductVariant/", ""));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                            decodedId = 0L;
                        }
                        tracker.logAddToCart(idBuilder.append(decodedId).append("").toString(), String.format("%s%s", selectedVariant.getProductTitle(), extra), selectedVariant.getPrice(), amount);
                        AnalyticsTracker facebookTracker = AnalyticsTracker.getInstance();
                        byte[] facebookIdBytes = Base64.decode(variantId, Base64.DEFAULT);
                        long facebookVariantId;
                        try {
                            facebookVariantId = Long.parseLong(new String(facebookIdBytes, "UTF-8")
                                    .replace("gid://shopify/ProductVariant/", ""));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                            facebookVariantId = 0L;
                        }
                        facebookTracker.logFacebookAddToCart(String.valueOf(facebookVariantId), String.format("%s%s", selectedVariant.getProductTitle(), extra), selectedVariant.getCurrencyCode(), selectedVariant.getPrice());
                    }

                    BelritoApplication.instance.putCartItem(variantId, amount);
                    EventBus.getDefault().post(new UpdateCart());
                    lottieAnimationView.setVisibility(View.VISIBLE);
                    if (quantityTextView != null)
                        quantityTextView.setText("1");
                    lottieAnimationView.playAnimation();

                    new AlertDialogHelper(activity).showInstantCartDialog();
                }

            }
        } else if (detailsTextView.getAlpha() == 0.99f) {
            // click on button focus quantity
            if (scrollView != null && frameLayout != null &&
                    scrollViewHeight != null) {
                // Scrolls to the given offset, then after 200 ms fades frameLayout on a gray
                // background. Without a scroll view and height, the fade runs at once.
                scrollView.smoothScrollTo(0, scrollViewHeight);
                if (handler != null) {
                    handler.postDelayed(() -> fadeOutLayout(frameLayout, activity), 200L);
                }
            } else if (frameLayout != null) {
                frameLayout.setBackgroundColor(activity.getResources().getColor(AlertColors.base_gray_color));
                YoYo.AnimationComposer composer = YoYo.with(Techniques.FadeOut);
                composer.duration(500L);
                composer.playOn(frameLayout);
            }

        } else if (detailsTextView.getAlpha() == 0.98f){
            showNotifyMeDialog(activity, selectedVariant, product, false);
        }
    }

    /**
     * Gives the layout a gray background, then fades it out over 500 ms with YoYo's FadeOut
     * technique.
     */
    public static void fadeOutLayout(FrameLayout frameLayout, BelritoBaseActivity activity) {
        frameLayout.setBackgroundColor(activity.getResources().getColor(AlertColors.base_gray_color));
        YoYo.AnimationComposer composer = YoYo.with(Techniques.FadeOut);
        composer.duration(500L);
        composer.playOn(frameLayout);
    }

    /**
     * Requests a back-in-stock notice. When the bis feature is on, the user is a guest and
     * forceToLoad is false, it first shows an email dialog whose submit goes to
     * AlertDialogHelper.onEmailConfirmed. Otherwise it logs an analytics event and sends the
     * request with the Android id, product and variant ids, package name and email. A logged-in
     * user must have a stored customer, because its email is read without a check.
     */
    public static void showNotifyMeDialog(Activity activity, @Nullable Variant variant, Item product, boolean forceToLoad) {
        String email = BelritoApplication.instance.loggedIn ?  AppUtils.getCustomer(Realm.getDefaultInstance()).getEmail() : BelritoApplication.instance.preferences.getString("email", "");
        // With no variant given, the product's first variant is used.
        Variant selectedVariant = variant == null ? product.getVariants().get(0) : variant;
        if (ShopConfig.hasFeature("bis") && !BelritoApplication.instance.loggedIn  && !forceToLoad) {
            AlertDialogHelper dialogHelper = new AlertDialogHelper(activity);
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(new ContextThemeWrapper(dialogHelper.context, AlertStyles.DialogTheme));
            builder.setView(AlertLayouts.layout_enter_gift);
            androidx.appcompat.app.AlertDialog dialog = builder.create();
            if (dialog.getWindow() != null && dialog.getWindow().getAttributes() != null) {
                dialog.getWindow().getAttributes().windowAnimations = AlertStyles.DialogTheme;
            }
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();
            ImageView iconView = dialog.findViewById(AlertViewIds.giftDialogIv);
            String savedEmail = BelritoApplication.instance.preferences.getString("email", "");
            BelritoEditText emailText = dialog.findViewById(AlertViewIds.gift_code_et);
            emailText.setText(savedEmail);
            emailText.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            emailText.setSingleLine(true);
            emailText.setTextColor(dialogHelper.context.getResources().getColor(AlertColors.text_gray));
            emailText.setHintTextColor(dialogHelper.context.getResources().getColor(AlertColors.text_lgray));
            emailText.requestFocus();
            // The cast requires the helper's context to be an Activity.
            showKeyboard((Activity) dialogHelper.context);
            BelritoTextView applyButton = dialog.findViewById(AlertViewIds.gift_apply_btn);
            BelritoTextView cancelButton = dialog.findViewById(AlertViewIds.gift_cancel_btn);
            Context applyContext = dialogHelper.context;
            ViewHelpers.setLocalizedText(TextStyle.DEFAULT, applyContext, applyButton, applyContext);
            Context cancelContext = dialogHelper.context;
            ViewHelpers.setLocalizedText(TextStyle.DEFAULT, cancelContext, cancelButton, cancelContext);
            dialog.findViewById(AlertViewIds.alpha).setVisibility(View.GONE);
            RequestManager requestManager = Glide.with(dialogHelper.context);
            ViewHelpers.loadImageIntoView(AlertIcons.back_in_stok_icon, requestManager, iconView);
            emailText.setHint(BelritoApplication.instance.getResources().getString(AlertStrings.product_detail_hint_inform_me_enter_email)
                    .toUpperCase());
            ViewHelpers.setUpperCaseTextView(BelritoApplication.instance.getResources(), AlertStrings.write_review_action_button_title_submit, applyButton);
            ViewHelpers.setUpperCaseTextView(BelritoApplication.instance.getResources(), AlertStrings.button_title_cancel, cancelButton);
            AlertDialogHelper.stylePrimaryButton(dialogHelper.context, applyButton);
            AlertDialogHelper.styleSecondaryButton(dialogHelper.context, cancelButton);
            emailText.addTextChangedListener(new EmailTextWatcher(dialogHelper, emailText));
            applyButton.setOnClickListener(v -> dialogHelper.onEmailConfirmed(emailText, savedEmail, selectedVariant, product, dialog, v));
            cancelButton.setOnClickListener(v -> dialogHelper.hideKeyboardAndDismiss(emailText, dialog, v));
            return;
        }
        if (product != null && !TextUtils.isEmpty(product.getTitle())) {
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            String label = product.getTitle();
            AnalyticsEvent event = tracker.event;
            event.action = AnalyticsEvent.EventName.NOTIFY_ME_CLICKED.toString();
            event.category = AnalyticsEvent.EventCategory.PRODUCT.toString();
            event.name = label;
            event.value = null;
            tracker.dispatchEvent(event);
        }
        InformMeDto informMeRequest = new InformMeDto();
        informMeRequest.a = getAndroidId();
        // selectedVariant is null here only when the product's first variant is null; the else
        // branch then sends the product id alone.
        if (selectedVariant != null) {
            informMeRequest.d = product.getId();
            informMeRequest.f = selectedVariant.getId();
        } else if (product.getId() != null) {
            informMeRequest.d = product.getId();
        }

        informMeRequest.g = BelritoApplication.instance.getPackageName();
        informMeRequest.b_4 = email;
        NotificationEndpointsApi notificationEndpointsApi = new NotificationEndpointsApi(BelritoApplication.instance.apiClient);
        notificationEndpointsApi.apiClient.setAccessToken(BelritoApplication.instance.accessToken);
        try {
            // Both outcomes switch to the UI thread with runOnUiThread before building dialogs,
            // because the API callbacks can arrive off the main thread.
            notificationEndpointsApi.informMe(informMeRequest, new ApiCallback() {
                private void showErrorAlert(Activity activity1) {
                    new AlertDialogHelper(activity1)
                            .showErrorDialog(BelritoApplication.instance.getResources().getString(AlertStrings.application_alert_title_an_error_occurred).toUpperCase(), BelritoApplication.instance.getResources().getString(AlertStrings.ann_error_has_occured), BelritoApplication.instance.getResources().getString(AlertStrings.button_title_ok).toUpperCase(), null, false);

                }

                // Success dialog with the back-in-stock icon, a confirmation title and message,
                // and a primary-styled OK button that dismisses it. If the builder has no button,
                // the dialog is dismissed right away.
                private void showInformMeAlert(Activity activity1) {
                    AlertDialogHelper dialogHelper = new AlertDialogHelper(activity1);
                    Integer icon = AlertIcons.back_in_stok_icon;
                    String title = BelritoApplication.instance.getResources()
                            .getString(AlertStrings.product_detail_alert_title_inform_me_notification_request).toUpperCase();
                    String message = BelritoApplication.instance.getResources()
                            .getString(AlertStrings.product_detail_alert_message_inform_me);
                    String buttonText = BelritoApplication.instance.getResources().getString(AlertStrings.button_title_ok).toUpperCase();
                    int infoIcon = AlertIcons.info_icon;
                    int iconRes = icon != null ? icon : infoIcon;
                    (dialogHelper.alertBuilder = new BelritoAlertDialogBuilder(dialogHelper.context, title, message, null, null, iconRes, -1)).show();
                    BelritoAlertDialogBuilder alertBuilder = dialogHelper.alertBuilder;
                    if (alertBuilder != null && alertBuilder.getButton() != null) {
                        dialogHelper.applyButtonStyles();
                        String okText = buttonText == null
                                ? BelritoApplication.instance.getResources().getString(AlertStrings.button_title_ok).toUpperCase() : buttonText;
                        dialogHelper.alertBuilder.getButton().setText(okText.toUpperCase());
                        AlertDialogHelper.stylePrimaryButton(dialogHelper.context, dialogHelper.alertBuilder.getButton());
                        Button button = dialogHelper.alertBuilder.getButton();
                        button.setOnClickListener(v -> dialogHelper.dismissNoInternetAndRun(null, v));
                        dialogHelper.alertBuilder.getButton().setVisibility(View.VISIBLE);
                    } else {
                        BelritoAlertDialogBuilder currentBuilder = dialogHelper.alertBuilder;
                        if (currentBuilder != null) {
                            currentBuilder.dialog.dismiss();
                        }
                    }
                }

                @Override
                public void onFailure(ApiException exception, int statusCode, Map responseHeaders) {
                    activity.runOnUiThread(() -> showErrorAlert(activity));
                }

                @Override
                public void onSuccess(Object result, int statusCode, Map responseHeaders) {
                    activity.runOnUiThread(() -> showInformMeAlert(activity));

                }

                @Override
                public void onDownloadProgress(long bytes, long total, boolean done) {

                }

                @Override
                public void onUploadProgress(long bytes, long total, boolean done) {

                }
            });
        } catch (ApiException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the config's badge color parsed from hex, else the bundled badge blue. An invalid
     * hex makes Color.parseColor throw IllegalArgumentException.
     */
    public static int getBadgeBackgroundColor() {
        if (AppUtils.getAppConfig(Realm.getDefaultInstance()) != null) {
            String backgroundHex = AppUtils.getAppConfig(Realm.getDefaultInstance()).getBadgeBackgroundColor();
            return !TextUtils.isEmpty(backgroundHex) ? Color.parseColor(backgroundHex) : BelritoApplication.instance.getResources().getColor(AlertColors.base_badge_blue);
        } else {
            return BelritoApplication.instance.getResources().getColor(AlertColors.base_badge_blue);
        }

    }

    /**
     * Text-color counterpart of getBadgeBackgroundColor; its fallback is the same badge blue
     * resource.
     */
    public static int getBadgeTextColor() {
        if (AppUtils.getAppConfig(Realm.getDefaultInstance()) != null) {
            String backgroundHex = AppUtils.getAppConfig(Realm.getDefaultInstance()).getBadgeTextColor();
            return !TextUtils.isEmpty(backgroundHex) ? Color.parseColor(backgroundHex) : BelritoApplication.instance.getResources().getColor(AlertColors.base_badge_blue);
        } else {
            return BelritoApplication.instance.getResources().getColor(AlertColors.base_badge_blue);
        }
    }

    /**
     * Removes every WebView cookie, session cookies included. From API 22, removal is asynchronous
     * and flush writes the store to disk. Older devices go through CookieSyncManager, which wraps
     * the removal between startSync and sync.
     */
    public static void clearCookies(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager cookieSyncMngr=CookieSyncManager.createInstance(context);
            cookieSyncMngr.startSync();
            CookieManager cookieManager=CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        }
    }

    /**
     * Settings.Secure.ANDROID_ID, used here as the device key for push registration, guest chats
     * and back-in-stock requests.
     */
    public static String getAndroidId() {
        return Settings.Secure.getString(BelritoApplication.instance.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * Downloads url as text in the background, then calls callback on the main thread with true
     * and the text as objects[0]. On a download error the inner listener is never called, so
     * callback gets no answer.
     */
    public static void fetchUrl(String url, ResultListener callback) {
        try {
            new UrlFetchTask().execute(url, new ResultListener() {
                @Override
                public void onResult(boolean done, @Nullable Object... objects) {
                    callback.onResult(true, objects[0]);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the config's secondary color parsed from hex, else the bundled secondary_color.
     * getPrimaryColor below does the same with the primary color; an invalid hex throws in both.
     */
    public static int getSecondaryColor() {
        if (AppUtils.getAppConfig(Realm.getDefaultInstance()) != null) {
            String secondaryColorHex = AppUtils.getAppConfig(Realm.getDefaultInstance()).getSecondaryColor();
            return !TextUtils.isEmpty(secondaryColorHex) ? Color.parseColor(secondaryColorHex) : BelritoApplication.instance.getResources().getColor(AlertColors.secondary_color);
        } else {
            return BelritoApplication.instance.getResources().getColor(AlertColors.secondary_color);
        }

    }

    public static int getPrimaryColor() {
        if (AppUtils.getAppConfig(Realm.getDefaultInstance()) != null) {
            String primaryColorHex = AppUtils.getAppConfig(Realm.getDefaultInstance()).getPrimaryColor();
            return !TextUtils.isEmpty(primaryColorHex) ? Color.parseColor(primaryColorHex) : BelritoApplication.instance.getResources().getColor(AlertColors.primary_color);
        }
        return BelritoApplication.instance.getResources().getColor(AlertColors.primary_color);
    }

    /**
     * Copies the Realm list's elements into a new ArrayList in the same order. Null gives an empty
     * list.
     */
    public static ArrayList<Variant> toVariantList(RealmList<Variant> variants) {
        ArrayList<Variant> list = new ArrayList<>();
        if (variants != null) {
            for (Variant variant: variants) {
                list.add(variant);
            }
        }
        return list;
    }

    /**
     * Keeps only the variants available for sale, in order. Null gives an empty list.
     */
    public static ArrayList<Variant> filterAvailable(RealmList<Variant> variants) {
        ArrayList<Variant> filteredVariants = new ArrayList<>();
        if (variants != null) {
            for (Variant variant: variants) {
                if (variant.isAvailableForSale()) {
                    filteredVariants.add(variant);
                }
            }
        }
        return filteredVariants;
    }

    /**
     * Splits the primary color, or a fixed default when none is configured, into red, green and
     * blue values stored in minimum, maximum and step. The hex must be in #RRGGBB form: "#102030"
     * gives 16, 32 and 48. An #AARRGGBB string would be read at the wrong offsets.
     */
    public static ScaleParams getPrimaryScaleParams() {
        String hex = !(AppUtils.getAppConfig(Realm.getDefaultInstance()) != null && !TextUtils.isEmpty(AppUtils.getAppConfig(Realm.getDefaultInstance()).getPrimaryColor())) ? "#ED1B24" :  AppUtils.getAppConfig(Realm.getDefaultInstance()).getPrimaryColor();
        float red = Integer.valueOf(hex.substring(1,3),16).intValue();
        float green = Integer.valueOf(hex.substring(3,5),16).intValue();
        float blue = Integer.valueOf(hex.substring(5,7),16).intValue();
        ScaleParams scaleParams = new ScaleParams();
        scaleParams.minimum = red;
        scaleParams.maximum = green;
        scaleParams.step = blue;
        return scaleParams;
    }

    /**
     * Gives the icon source for a menu entry. EMPTY gives null. ICON_SET gives a URL made of a
     * fixed storage base plus the normal or highlighted icon name. CUSTOM gives the uploaded
     * icon's URL when one exists. Unknown types, and a CUSTOM entry without the requested icon,
     * give null. The icon type must be non-null.
     */
    @Nullable
    public static Object getMenuIcon(Menu submenu, boolean isHighLight) {
        if (submenu.getIconType().equals("EMPTY")) {
            return null;
        } else if (submenu.getIconType().equals("ICON_SET")) {
            if (!isHighLight) {
                return ViewHelpers.newBuilderWith("https://storage.googleapis.com/storeapp-prod-bucket/menu-icons/").append(submenu.getIconName()).toString();
            } else {
                return ViewHelpers.newBuilderWith("https://storage.googleapis.com/storeapp-prod-bucket/menu-icons/").append(submenu.getSelectedIconName()).toString();
            }
        } else if (submenu.getIconType().equals("CUSTOM")) {
            if (!isHighLight && submenu.getIcon() != null && !TextUtils.isEmpty(submenu.getIcon().getUrl())) {
                return submenu.getIcon().getUrl();
            } else if (isHighLight && submenu.getSelectedIcon() != null && !TextUtils.isEmpty(submenu.getSelectedIcon().getUrl())) {
                return submenu.getSelectedIcon().getUrl();
            }
        }
        return null;
    }

    /**
     * apply() writes to disk asynchronously; the new value is visible to readers at once.
     */
    public static void saveEmail(String email) {
        BelritoApplication.instance.preferences.edit().putString("email", email).apply();
    }

    /**
     * Chooses the chat entry screen. A logged-in user with cached threads sees the list; one
     * without threads starts a new main conversation. A guest with a saved email and cached
     * threads sees the list; any other guest gets the login screen first.
     */
    public static void openChatScreen(Context context) {
        if (BelritoApplication.instance.loggedIn) {
            if (BelritoApplication.instance.getChats().size() > 0) {
                openChatList(context);
            } else {
                Intent intent = new Intent(context, MessageScreenActivity.class);
                intent.putExtra("type", "main");
                context.startActivity(intent);
            }

        } else {
            if (!TextUtils.isEmpty(BelritoApplication.instance.preferences.getString("email", "")) && BelritoApplication.instance.getChats().size() > 0) {
                openChatList(context);
            } else {
                Intent intent = new Intent(context, CommonLoginActivity.class);
                intent.putExtra("type", "main");
                context.startActivity(intent);
            }
        }
    }

    public static void openChatList(Context context) {
        Intent intent = new Intent(context, ChatListScreen.class);
        context.startActivity(intent);
    }

    /**
     * Returns versionName from this package's own PackageInfo.
     */
    public static String getAppVersion() {
        PackageInfo packageInfo = null;
        try {
            packageInfo = BelritoApplication.instance.getPackageManager().getPackageInfo(
                    BelritoApplication.instance.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        return packageInfo.versionName;
    }

    /**
     * True only for the single preview package name. isNotPreviewApp below also excludes the test
     * preview package.
     */
    public static boolean isPreviewApp() {
        return "co.storeapp.preview".equals(BelritoApplication.instance.getPackageName());
    }

    public static boolean isNotPreviewApp() {
        return !"co.storeapp.preview".equals(BelritoApplication.instance.getPackageName())
                && !"co.storeapp.previewtest".equals(BelritoApplication.instance.getPackageName());
    }

    /**
     * The stored config's platform is "SHOPIFY". Before the first config is stored, the shop's
     * domain tells: a Shopify shop's domain is its .myshopify.com one.
     */
    public static boolean isShopifyPlatform() {
        AppConfig appConfig = AppUtils.getAppConfig(Realm.getDefaultInstance());
        if (appConfig == null) {
            String domain = BelritoApplication.instance.shopDomain;
            return domain != null && domain.endsWith(".myshopify.com");
        }
        return "SHOPIFY".equals(appConfig.platform);
    }

    /**
     * Locale sent when the app signs in: the language the user chose ("languageCode"), else the
     * device's "language-COUNTRY" that start-up stores as "defaultLocale".
     */
    public static String getAuthLocale() {
        String languageCode = BelritoApplication.instance.preferences.getString("languageCode", "");
        return TextUtils.isEmpty(languageCode) ? BelritoApplication.instance.preferences.getString("defaultLocale", "") : languageCode;
    }

    /**
     * Resource id of font string s for the current font type, since a null type makes
     * getFontIdentifier use it.
     */
    public static int getFontResId(Context mContext, String s) {

        return getFontIdentifier(mContext,s, null);
    }

    /**
     * Looks up a string resource by name: font_type_<n>_<s> for TYPE1 to TYPE21, TYPE30 and
     * TYPE31, and base_font_<s> for anything else. For example, type TYPE5 with s "bold" looks up
     * font_type_5_bold. getIdentifier returns 0 when no resource has that name. A null font type
     * throws in the switch and lands in the catch, which uses the base_font_ name.
     */
    @StringRes
    public static int getFontIdentifier(Context mContext, String s, @Nullable String type) {
        try {

            if (TextUtils.isEmpty(type)) {
                type = BelritoApplication.instance.getFontType();
            }

            switch (type) {
                case "TYPE1":
                    return BelritoApplication.instance.getResources().getIdentifier("font_type_1_"+s, "string", BelritoApplication.instance.getPackageName());
                case "TYPE2":
                    return BelritoApplication.instance.getResources().getIdentifier("font_type_2_"+s, "string", BelritoApplication.instance.getPackageName());
                case "TYPE3":
                    return BelritoApplication.instance.getResources().getIdentifier("font_type_3_"+s, "string", BelritoApplication.instance.getPackageName());
                case "TYPE4":
                    return BelritoApplication.instance.getResources().getIdentifier("font_type_4_"+s, "string", BelritoApplication.instance.getPackageName());
                case "TYPE5":
                    return BelritoApplication.instance.getResources().getIdentifier("font_type_5_"+s, "string", BelritoApplication.instance.getPackageName());
                case "TYPE6":
                    return BelritoApplication.instance.getResources().getIdentifier("font_type_6_"+s, "string", BelritoApplication.instance.getPackageName());
                case "TYPE7":
                    return BelritoApplication.instance.getResources().getIdentifier("font_type_7_"+s, "string", BelritoApplication.instance.getPackageName());
                case "TYPE8":
                    return BelritoApplication.instance.getResources().getIdentifier("font_type_8_"+s, "string", BelritoApplication.instance.getPackageName());
                case "TYPE9":
                    return BelritoApplication.instance.getResources().getIdentifier("font_type_9_"+s, "string", BelritoApplication.instance.getPackageName());
                case "TYPE10":
                    return BelritoApplication.instance.getResources().getIdentifier("font_type_10_"+s, "string", BelritoApplication.instance.getPackageName());
                case "TYPE11":
                    return BelritoApplication.instance.getResources().getIdentifier("font_type_11_"+s, "string", BelritoApplication.instance.getPackageName());
                case "TYPE12":
                    return BelritoApplication.instance.getResources().getIdentifier("font_type_12_"+s, "string", BelritoApplication.instance.getPackageName());
                case "TYPE13":
                    return BelritoApplication.instance.getResources().getIdentifier("font_type_13_"+s, "string", BelritoApplication.instance.getPackageName());
                case "TYPE14":
                    return BelritoApplication.instance.getResources().getIdentifier("font_type_14_"+s, "string", BelritoApplication.instance.getPackageName());
                case "TYPE15":
                    return BelritoApplication.instance.getResources().getIdentifier("font_type_15_"+s, "string", BelritoApplication.instance.getPackageName());
                case "TYPE16":
                    return BelritoApplication.instance.getResources().getIdentifier("font_type_16_"+s, "string", BelritoApplication.instance.getPackageName());
                case "TYPE17":
                    return BelritoApplication.instance.getResources().getIdentifier("font_type_17_"+s, "string", BelritoApplication.instance.getPackageName());
                case "TYPE18":
                    return BelritoApplication.instance.getResources().getIdentifier("font_type_18_"+s, "string", BelritoApplication.instance.getPackageName());
                case "TYPE19":
                    return BelritoApplication.instance.getResources().getIdentifier("font_type_19_"+s, "string", BelritoApplication.instance.getPackageName());
                case "TYPE20":
                    return BelritoApplication.instance.getResources().getIdentifier("font_type_20_"+s, "string", BelritoApplication.instance.getPackageName());
                case "TYPE21":
                    return BelritoApplication.instance.getResources().getIdentifier("font_type_21_"+s, "string", BelritoApplication.instance.getPackageName());

                case "TYPE30":
                    return BelritoApplication.instance.getResources().getIdentifier("font_type_30_"+s, "string", BelritoApplication.instance.getPackageName());
                case "TYPE31":
                    return BelritoApplication.instance.getResources().getIdentifier("font_type_31_"+s, "string", BelritoApplication.instance.getPackageName());

            }

            return BelritoApplication.instance.getResources().getIdentifier("base_font_"+s, "string", BelritoApplication.instance.getPackageName());
        } catch (Exception e) {
            return BelritoApplication.instance.getResources().getIdentifier(ViewHelpers.concatTwo("base_font_",s), "string", BelritoApplication.instance.getPackageName());
        }
    }

    /**
     * Opens the auto-start settings screen for five manufacturer names, matched without regard to
     * case. The activity starts only when the package manager resolves the intent. For other
     * manufacturers the intent has no component or action, and any exception is only logged.
     */
    public static void openAutoStartSettings(Activity context) {

        try {
            Intent intent = new Intent();
            String manufacturer = android.os.Build.MANUFACTURER;
            if ("xiaomi".equalsIgnoreCase(manufacturer)) {
                intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
            } else if ("oppo".equalsIgnoreCase(manufacturer)) {
                intent.setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"));
            } else if ("vivo".equalsIgnoreCase(manufacturer)) {
                intent.setComponent(new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"));
            } else if ("Letv".equalsIgnoreCase(manufacturer)) {
                intent.setComponent(new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"));
            } else if ("Honor".equalsIgnoreCase(manufacturer)) {
                intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"));
            }

            List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (list.size() > 0) {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            Log.e("exc" , String.valueOf(e));
        }
    }

    /**
     * AsyncTask called with [url, ResultListener]. The background step reads the URL line by line
     * into content, dropping line breaks, and returns the listener, or null on any failure.
     * onPostExecute runs on the main thread and calls the listener with the text only when the
     * download succeeded.
     */
    public static class UrlFetchTask extends AsyncTask {

        /**
         * Written on the background thread and read in onPostExecute; AsyncTask guarantees that
         * the write happens before the read.
         */
        public String content;
        @Override
        public Object doInBackground(Object[] objects) {
            ResultListener callback;
            try {
                String url = (String) objects[0];
                callback = (ResultListener) objects[1];
                StringBuilder builder = new StringBuilder();
                URL html = new URL(url);
                BufferedReader htmlReader =
                        new BufferedReader(new InputStreamReader(html.openStream()));
                while (true) {
                    String nextLine = htmlReader.readLine();
                    if (nextLine != null) {
                        builder.append(nextLine);
                    }
                    else {
                        break;
                    }
                }
                htmlReader.close();
                content = builder.toString();
                return callback;
            } catch (Exception e) {
                e.printStackTrace();
                callback = null;
            }

            return callback;
        }

        @Override
        public void onPostExecute(Object result) {
            ResultListener callback = (ResultListener) result;
            if (callback != null)
                callback.onResult(true, content);
        }


    }

    /**
     * Resolves a fragment class by the same convention as getActivityClass, with .fragment. and
     * Fragment in place of .activity. and Activity. It tries the app-typed class in the app-type
     * package, then Common<Name>Fragment in the base package, then the app-typed name in the base
     * package. Returns null when nothing is found or another exception occurs.
     */
    public static Class getFragmentClass(@NonNull String className, boolean typed, Context context) {
        Class fragmentClass = null;
        try {
            String appType = BelritoApplication.instance.getAppType();
            String pkg = "com.belrito." + appType;
            String simpleName = appType.substring(0, 1).toUpperCase(Locale.US) + appType.substring(1) +
                    className.substring(0, 1).toUpperCase(Locale.US) + className.substring(1) + "Fragment";
            String name = pkg + ".fragment." + simpleName;
            fragmentClass = Class.forName(name);
        } catch (ClassNotFoundException e) {
            String clsName = "Common" + className.substring(0, 1).toUpperCase() + className.substring(1) + "Fragment";
            String name = "com.belrito.base.fragment." + clsName;
            try {
                fragmentClass = Class.forName(name);
            } catch (ClassNotFoundException e2) {

                try {
                    clsName = BelritoApplication.instance.getAppType().substring(0, 1).toUpperCase(Locale.US) + BelritoApplication.instance.getAppType().substring(1) +
                            className.substring(0, 1).toUpperCase(Locale.US) + className.substring(1) + "Fragment";
                    name = "com.belrito.base.fragment." + clsName;
                    fragmentClass = Class.forName(name);

                } catch (ClassNotFoundException e3) {
                    clsName = "Common" + className.substring(0, 1).toUpperCase() + className.substring(1) + "Fragment";
                    name = "com.belrito.base.fragment." + clsName;
                    try {
                        fragmentClass = Class.forName(name);
                    } catch (ClassNotFoundException e4) {
                        e4.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            return null;
        }
        return fragmentClass;
    }

    /**
     * Creates a fragment from its conventional class name, resolving the class twice: once to
     * check it exists and once to instantiate it. Returns null when no class is found or its
     * no-argument constructor fails. args are attached only when non-null.
     */
    public static BaseFragment createFragment(@NonNull String className, boolean typed, Context context, Bundle args) {
        BaseFragment fragment = null;
        if (getFragmentClass(className, typed, context) != null) {
            try {
                fragment = (BaseFragment)getFragmentClass(className, typed, context).getConstructor().newInstance();
                if (args != null) {
                    fragment.setArguments(args);
                }
            } catch (Exception e) {
                return null;
            }
        }
        return fragment;
    }
}
