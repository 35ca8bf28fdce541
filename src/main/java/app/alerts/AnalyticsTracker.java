/*
 * Sends app analytics events to Matomo, Firebase Analytics, Facebook App Events and UXCam, each
 * behind flags taken from shop configuration. Most track methods fill the single shared
 * AnalyticsEvent in the field event and pass it to dispatchEvent. dispatchEvent sends it to Matomo
 * when active, then to sendFirebaseEvent and sendFacebookEvent, then to UXCam. Those two senders
 * turn some actions into the platforms' standard events, such as view_item, search or a purchase,
 * and log any other action generically under the event's category. Order creation also builds a
 * Matomo ecommerce order from the current checkout, and trackScreen reports screen views to Matomo
 * and Firebase.
 */
package app.alerts;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import app.data.DataHelper;
import app.model.AnalyticsEvent;
import app.model.AppConfig;
import app.model.ShopConfig;
import app.model.Item;
import app.model.Variant;
import app.model.ItemVariantInfo;
import b.v.a.k0;
import b.v.a.u1;
import b.v.a.y1;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.belrito.BelritoApplication;
import com.uxcam.UXCam;

import io.realm.Realm;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

import l.b.a.b_2;
import l.b.a.c_2;
import l.b.a.d_2;
import l.b.a.g.e_2;
import l.b.a.g.f_2;

import org.json.JSONArray;

/**
 * Reached through getInstance, which builds one instance on the first call. fbEnabled,
 * firebaseEnabled and uxcamEnabled are read from shop config in the constructor only, so later
 * config changes don't flip them for this instance.
 */
public class AnalyticsTracker {
    public static AnalyticsTracker instance;
    /**
     * Stays null unless an app config exists and a non-empty Matomo siteId is configured;
     * isMatomoActive checks it before every Matomo send.
     */
    public d_2 matomoTracker;
    public String siteId;
    public AppEventsLogger fbLogger;
    public boolean fbEnabled = false;
    public boolean firebaseEnabled = false;
    /**
     * One mutable event shared by the track methods: each writes its fields and then calls
     * dispatchEvent, so the senders read whatever the latest track call wrote.
     */
    public AnalyticsEvent event;
    public boolean uxcamEnabled = false;
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Visit-scope custom variables, serialised once in the constructor from fillCustomVariables
     * and wrapped into every Matomo screen, event and order; null when Matomo is not configured.
     */
    public c_2 customVariables;

    /**
     * Screen identifiers whose toString returns the stored value, e.g. BASKET.toString() gives
     * "cart" and RECENTLY_LIST gives "recently_viewed_list".
     */
    public enum ScreenName {
        PRODUCT_LIST("product_list"),
        PRODUCT_DETAIL("product_detail"),
        CATEGORY_VIEW("category_list"),
        CONTACT("contact"),
        MAP("map"),
        COMPANY("company"),
        MENU("menu"),
        DOCUMENT("document"),
        CHAT_LIST("chat_list"),
        CHAT_DETAIL("chat_detail"),
        CHAT_NEW("chat_new_message"),
        PRODUCT_DETAIL_INFO("product_detail_info"),
        FEEDBACK("feedback"),
        SUPPORT("support"),
        GALLERY_LIST("gallery_list"),
        GALLERY_DETAIL("gallery_detail"),
        ORDER_LIST("orders"),
        ORDER_DETAIL("order_detail"),
        BASKET("cart"),
        BLOG_LIST_VIEW("blog_list"),
        BLOG_POST("blog_post_detail"),
        SHOWCASE("showcase"),
        PAGE("page"),
        WEB_PAGE("web_page"),
        FAVORITES_LIST("favorites_list"),
        RECENTLY_LIST("recently_viewed_list"),
        ADDRESS_LIST("address_list"),
        ADDRESS_CREATE("address_create"),
        ADDRESS_EDIT("address_edit"),
        CHECKOUT_REVIEW("checkout_review"),
        CREDIT_CART("credit_cart"),
        CREDIT_CART_ONWEB("credit_cart_onweb"),
        SEARCH_FILTER("search_filter");

        public String value;

        ScreenName(String value){
            this.value=value;
        }

        @Override
        public String toString() {
            // String.valueOf returns "null" instead of throwing if value were null.
            return String.valueOf(value);
        }
    }


    @SuppressLint("MissingPermission")
    public AnalyticsTracker(){
        // The Firebase handle is created unconditionally, so trackScreen can call setCurrentScreen
        // even when firebaseEnabled is false.
        firebaseAnalytics = FirebaseAnalytics.getInstance(BelritoApplication.instance.getApplicationContext());
        event = new AnalyticsEvent();
        AppConfig appConfig;
        // Without an AppConfig every flag stays false and siteId stays null, so no Matomo tracker
        // and no Facebook logger are created.
        appConfig= DataHelper.getAppConfig(Realm.getDefaultInstance());
        if(appConfig!=null) {
            // The conditional operator binds looser than &&, so this reads isShopifyPlatform() ?
            // false : (feature "fb" && non-empty app id). When AppHelper.isShopifyPlatform() is
            // true, Facebook stays off whatever the config says.
            fbEnabled = AppHelper.isShopifyPlatform()?false:ShopConfig.hasFeature("fb")
                    && !TextUtils.isEmpty(ShopConfig.getFacebookAppId());
            if(fbEnabled){
                // The app id must be set before sdkInitialize runs; the isInitialized check skips
                // setup when the SDK is already running.
                if(!FacebookSdk.isInitialized()) {
                    FacebookSdk.setApplicationId(ShopConfig.getFacebookAppId());
                    FacebookSdk.sdkInitialize(BelritoApplication.instance);
                }
                // fbLogger exists only when fbEnabled is true, and each Facebook send path returns
                // early on !fbEnabled, so none of them reaches the logger while it is null.
                fbLogger = AppEventsLogger.newLogger(BelritoApplication.instance.getApplicationContext());
            }
            firebaseEnabled = ShopConfig.isGaEnabled();
            uxcamEnabled = ShopConfig.hasFeature("uxcam");
            siteId = ShopConfig.getConfigValue("matomo", "siteId");
        }

        // fillCustomVariables loads AppConfig again and calls getAppName on it without a null
        // check, so it is only reached on this path, after a config was found.
        if(appConfig!=null && !TextUtils.isEmpty(siteId)) {
            BelritoApplication app = BelritoApplication.instance;
            matomoTracker = app.getTracker(siteId);
            l.b.a.g.c_2 customData = new l.b.a.g.c_2();
            fillCustomVariables(customData);
            customVariables = new c_2();
            // The custom data is stored in string form under the visit-scope key, once per tracker
            // instance.
            customVariables.c(b_2.VISIT_SCOPE_CUSTOM_VARIABLES, customData.toString());
        }
    }

    /**
     * Lazy singleton: the first call runs the constructor with its Realm and SDK setup, and later
     * calls return that same object.
     */
    public static AnalyticsTracker getInstance(){
        if(instance!=null){
            return instance;
        }else{
            instance = new AnalyticsTracker();
            return instance;
        }
    }

    public void trackAddressCreated(){
        event.action = AnalyticsEvent.EventName.ADDRESS_CREATED.toString();
        event.category = AnalyticsEvent.EventCategory.CHECKOUT.toString();
        event.name = "ANDROID";
        event.value = null;
        dispatchEvent(event);
    }

    public void trackAddressDeleted(){
        event.action = AnalyticsEvent.EventName.ADDRESS_DELETED.toString();
        event.category = AnalyticsEvent.EventCategory.CHECKOUT.toString();
        event.name = "ANDROID";
        event.value = null;
        dispatchEvent(event);
    }

    public void trackAddressEdited(){
        event.action = AnalyticsEvent.EventName.ADDRESS_EDITED.toString();
        event.category = AnalyticsEvent.EventCategory.CHECKOUT.toString();
        event.name = "ANDROID";
        event.value = null;
        dispatchEvent(event);
    }

    public void trackCategoryView(String categoryName){
        event.action = AnalyticsEvent.EventName.CATEGORY_VIEW.toString();
        event.category = AnalyticsEvent.EventCategory.CATEGORY.toString();
        event.name = categoryName;
        event.value = null;
        dispatchEvent(event);
    }

    /**
     * With a non-null origin and a non-empty item id, a product chat request is logged only if
     * Realm holds that product with a non-empty title, and its name is that title. A missing
     * product logs nothing; it does not fall back to the menu event. A null origin logs nothing at
     * all.
     */
    public void trackChatRequest(String eventOrigin, @Nullable String itemId){
        if(eventOrigin != null && !TextUtils.isEmpty(itemId)){
            Item product = DataHelper.getProductById(Realm.getDefaultInstance(),itemId);
            if(product != null && !TextUtils.isEmpty(product.getTitle())) {
                event.action = AnalyticsEvent.EventName.CHAT_REQUEST_FROM_PRODUCT.toString();
                event.category = AnalyticsEvent.EventCategory.CHAT.toString();
                event.name = product.getTitle();
                event.value = null;
                dispatchEvent(event);
            }
        }else if(eventOrigin != null){
            event.action = AnalyticsEvent.EventName.CHAT_REQUEST_FROM_MENU.toString();
            event.category = AnalyticsEvent.EventCategory.CHAT.toString();
            event.name = "ANDROID";
            event.value = null;
            dispatchEvent(event);
        }
    }

    /**
     * A null total becomes 0 because sendFirebaseEvent unboxes event.value into a float for
     * CHECKOUT_TYPE, which would throw on null.
     */
    public void trackCheckoutType(String checkoutType, Float orderTotal){
        if(orderTotal == null){
            orderTotal = 0F;
        }
        event.action = AnalyticsEvent.EventName.CHECKOUT_TYPE.toString();
        event.category = AnalyticsEvent.EventCategory.BASKET.toString();
        event.name = checkoutType;
        event.value = orderTotal;
        dispatchEvent(event);
    }

    /**
     * The flag is sent as the event value, true as 1.0 and false as 0.0, so this event always
     * takes the valued Matomo branch in dispatchEvent.
     */
    public void trackCheckoutGuest(boolean value){
        event.action = AnalyticsEvent.EventName.CHECKOUT_GUEST.toString();
        event.category = AnalyticsEvent.EventCategory.BASKET.toString();
        event.name = "ANDROID";
        if(value){
            event.value = 1F;
        }else{
            event.value = 0F;
        }
        dispatchEvent(event);
    }

    public void trackFavourite(boolean add, String itemName){
        if(add) {
            event.action = AnalyticsEvent.EventName.FAVOURITE.toString();
            event.category = AnalyticsEvent.EventCategory.PRODUCT.toString();
            event.name = itemName;
            event.value = null;
            dispatchEvent(event);
        }else{
            event.action = AnalyticsEvent.EventName.UNFAVOURITE.toString();
            event.category = AnalyticsEvent.EventCategory.PRODUCT.toString();
            event.name = itemName;
            event.value = null;
            dispatchEvent(event);
        }
    }

    /**
     * The list name picks the event. FAVORITES and RECENTLY_VIEWED get their own action and
     * category, and SEARCH sends nothing. Any other non-null name, including unknown ones, is
     * reported as a product view through setProductView. A null list name sends nothing.
     */
    public void trackListView(String listName, String itemName){
        if(listName != null){
            switch (listName){
                case "FAVORITES":
                    event.action = AnalyticsEvent.EventName.FAVORI_PRODUCT_VIEW.toString();
                    event.category = AnalyticsEvent.EventCategory.FAVORITE.toString();
                    event.name = itemName;
                    event.value = null;
                    dispatchEvent(event);
                    break;
                case "RECENTLY_VIEWED":
                    event.action = AnalyticsEvent.EventName.RECENT_PRODUCT_VIEW.toString();
                    event.category = AnalyticsEvent.EventCategory.RECENT.toString();
                    event.name = itemName;
                    event.value = null;
                    dispatchEvent(event);
                    break;
                case "SEARCH":
                     //Do nothing
                    break;
                default:
                    event.setProductView(itemName);
                    dispatchEvent(event);
                    break;
            }
        }
    }

    public void trackOfflineOpened(String value){
        event.action = AnalyticsEvent.EventName.OFFLINE_OPENED.toString();
        event.category = AnalyticsEvent.EventCategory.APPLICATION.toString();
        event.name = value;
        event.value = null;
        dispatchEvent(event);
    }

    /**
     * Makes two separate reports. First comes a generic ORDER_CREATED event, sent when a checkout
     * exists, named by the current order id. Then, when Matomo is active, an ecommerce order is
     * built from the checkout's line items. orderNote is cleared at the end in every case.
     */
    public void trackOrderCreated(){
        if(BelritoApplication.instance.checkout  != null) {
            event.action = AnalyticsEvent.EventName.ORDER_CREATED.toString();
            event.category = AnalyticsEvent.EventCategory.BASKET.toString();
            event.name = BelritoApplication.instance.getOrderId();
            event.value = AppHelper.parseFloatSafe(BelritoApplication.instance.checkout.x().m());
            dispatchEvent(event);
        }
        if(isMatomoActive()) {
            k0 cart = BelritoApplication.instance.checkout;
            e_2 trackerItems = new e_2();
            // Builds one JSON array per line item. trackerItems.a is a map keyed by the decoded
            // variant id, so when two lines share an id only the later one is kept.
            for (y1 item : cart.q().m()) {
                u1 cultureItem = (u1) item.c("node");
                Variant dbitem = DataHelper.getItemById(Realm.getDefaultInstance(), cultureItem.o().getId().toString());
                // The item title is a base name followed by each selected option value, each
                // joined with "-". A base of "Shirt" with option values "Red" and "L" becomes
                // "Shirt-Red-L".
                StringBuilder variantName = new StringBuilder(cultureItem.n());
                for (ItemVariantInfo variant : dbitem.getSelectedOptions()) {
                    variantName.append("-").append(variant.getValue());
                }
                String productId = String.valueOf(AppHelper.decodeVariantId(cultureItem.o().getId()));
                // The unit price is sent in hundredths and rounded, so a parsed 19.99 times 100
                // rounds to 1999.
                Integer price = Math.round(AppHelper.parseFloatSafe(cultureItem.o().q().m()) * 100);
                Integer quantity = cultureItem.m().intValue();
                String itemTitle = variantName.toString();
                // One entry per product id: id, name, empty category, price, quantity
                Map<String, JSONArray> items = trackerItems.a;
                JSONArray itemData = new JSONArray();
                itemData.put(productId);
                if (itemTitle != null) {
                    itemData.put(itemTitle);
                }
                itemData.put("");
                if (price != null) {
                    itemData.put(DataHelper.formatPrice(price));
                }
                if (quantity != null) {
                    itemData.put(String.valueOf(quantity));
                }
                items.put(productId, itemData);
            }
            // The order amounts are scaled by 100 and rounded below, like the item prices; a
            // parsed 49.5 becomes 4950.
            float total = AppHelper.parseFloatSafe(cart.y().m()) * 100;
            float tax = AppHelper.parseFloatSafe(cart.x().m()) * 100;
            float subTotal = AppHelper.parseFloatSafe(cart.y().m()) * 100;
            Float coupon = 0F;
            // The coupon stays 0 when discountAmount is empty. Otherwise the text of cart.o() is
            // removed before parsing, and any exception in that step leaves the coupon at 0.
            if(!TextUtils.isEmpty(BelritoApplication.instance.discountAmount)){
                try {
                    coupon = AppHelper.parseFloatSafe(BelritoApplication.instance.discountAmount.replace(cart.o().toString(), ""));
                }catch (Exception e){

                }
            }
            // Shipping is cart.y().m() minus cart.x().m() minus cart.z().m(), in hundredths.
            // Values of 50, 40 and 5 give (50 − 40 − 5) × 100 = 500.
            float shipping = (AppHelper.parseFloatSafe(cart.y().m()) - AppHelper.parseFloatSafe(cart.x().m()) - AppHelper.parseFloatSafe(cart.z().m())) * 100;
            f_2.d_2 order = new f_2.d_2(new f_2(customVariables), BelritoApplication.instance.getOrderId(), Math.round(total));
            order.h = Math.round(tax);
            order.g = Math.round(subTotal);
            order.f = Math.round(shipping);
            // The coupon is scaled here rather than where it is parsed, so 2.5 becomes 250.
            order.e = Math.round(coupon * 100);
            order.d = trackerItems;
            // Sent only after every amount and the item map are set on the order.
            order.b(matomoTracker);
        }
        BelritoApplication.instance.orderNote = "";

    }

    public void trackShipmentTracked(){
        event.action = AnalyticsEvent.EventName.ORDER_SHIPMENT_TRACKED.toString();
        event.category = AnalyticsEvent.EventCategory.ORDER.toString();
        event.name = "ANDROID";
        event.value = null;
        dispatchEvent(event);
    }

    public void trackPhoneCall(String phoneNumber){
        event.action = AnalyticsEvent.EventName.PHONE_CALL.toString();
        event.category = AnalyticsEvent.EventCategory.CONTACT.toString();
        event.name = phoneNumber;
        event.value = null;
        dispatchEvent(event);
    }

    /**
     * The caller's string becomes the action as given. It must not be null, because
     * sendFacebookEvent and sendFirebaseEvent, when enabled, call equals on the action.
     */
    public void trackQuickAction(String action){
        event.action = action;
        event.category = AnalyticsEvent.EventCategory.QUICK_ACTION.toString();
        event.name = "ANDROID";
        event.value = null;
        dispatchEvent(event);
    }

    /**
     * Same category and name as trackQuickAction; only the caller's action string differs. The
     * action must likewise not be null for the enabled senders.
     */
    public void trackCustomAction(String action){
        event.action = action;
        event.category = AnalyticsEvent.EventCategory.QUICK_ACTION.toString();
        event.name = "ANDROID";
        event.value = null;
        dispatchEvent(event);
    }

    public void trackSignup(){
        event.action = AnalyticsEvent.EventName.SIGNUP.toString();
        event.category = AnalyticsEvent.EventCategory.APPLICATION.toString();
        event.name = "ANDROID";
        event.value = null;
        dispatchEvent(event);
    }

    /**
     * Needs both the tracker built at construction and the "matomo" feature; unlike the other
     * flags, the feature is checked again on every call.
     */
    public final boolean isMatomoActive(){
        return matomoTracker != null && ShopConfig.hasFeature("matomo");
    }

    /**
     * Matomo gets the name as a path with a leading slash and also as the title, so "cart" becomes
     * "/cart". Firebase gets the name with the activity's simple class name as the screen class,
     * whether or not firebaseEnabled is set.
     */
    public void trackScreen(Activity activity, String screenName){
        if(isMatomoActive()) {
            f_2.e_2 screen = new f_2.e_2(new f_2(customVariables), "/" + screenName);
            screen.e = screenName;
            screen.b(matomoTracker);
        }
        firebaseAnalytics.setCurrentScreen(activity, screenName, activity.getClass().getSimpleName());
    }

    /**
     * Events go out in order: Matomo, then Firebase and Facebook (each checks its own flag
     * inside), then UXCam. A non-null value is attached to the Matomo event; a null value leaves
     * that field unset rather than sending zero.
     */
    public final void dispatchEvent(AnalyticsEvent event) {
        if(isMatomoActive()) {
            if (event.value != null) {
                f_2.c_2 matomoEvent = new f_2.c_2(new f_2(customVariables), event.category, event.action);
                matomoEvent.d = event.name;
                matomoEvent.e = event.value;
                matomoEvent.b(matomoTracker);
            } else {
                f_2.c_2 matomoEvent = new f_2.c_2(new f_2(customVariables), event.category, event.action);
                matomoEvent.d = event.name;
                matomoEvent.b(matomoTracker);
            }
        }
        sendFirebaseEvent(event);
        sendFacebookEvent(event);
        // UXCam receives the category as the event name, plus a string map. The value is turned
        // into text, e.g. 1.0F gives "1.0", and is left out when null; action is likewise left out
        // when null.
        if(uxcamEnabled){
            Map<String, String> data = new HashMap<>();
            if(event.action != null) {
                data.put("action", event.action);
            }
            data.put("name", event.name);
            if(event.value != null) {
                data.put("value", event.value + "");
            }
            UXCam.logEvent(event.category, data);
        }

    }

    /**
     * First start only: reports the install to Facebook App Events (activateApp) when Facebook is
     * on. The other trackers got the same event through dispatchEvent.
     */
    public void sendInstallEvent(AnalyticsEvent event) {
        if (fbEnabled) {
            AppEventsLogger.activateApp(BelritoApplication.instance);
        }
    }

    /**
     * Logs nothing when Facebook is off or when the id, name or currency is null; a null price is
     * sent as 0.
     */
    public void logFacebookAddToCart(String itemId,String itemName,String currency, Double price){
        if(!fbEnabled){
            return;
        }
        if (itemName == null || itemId == null || currency == null) {
            return;
        }
        Bundle payNowParameters = new Bundle();
        payNowParameters.putString("fb_content_id", itemId);
        payNowParameters.putString("fb_currency", currency);
        payNowParameters.putString("fb_description", itemName);
        if(price == null) price = 0d;
        fbLogger.logEvent("fb_mobile_add_to_cart", price, payNowParameters);
    }

    public void sendFacebookEvent(AnalyticsEvent event){
        if(!fbEnabled){
            return;
        }
        // Initialises the SDK before each send if needed, the same way the constructor does.
        if(!FacebookSdk.isInitialized()) {
            FacebookSdk.setApplicationId(ShopConfig.getFacebookAppId());
            FacebookSdk.sdkInitialize(BelritoApplication.instance);
        }
        // event.action must be non-null here, since equals is called on it. Actions matched by an
        // empty branch send nothing to Facebook and skip the generic fallback at the end.
        if(event.action.equals(AnalyticsEvent.EventName.OFFLINE_OPENED.toString())){

        }else if(event.action.equals(AnalyticsEvent.EventName.PRODUCT_VIEW.toString())){

        }else if(event.action.equals(AnalyticsEvent.EventName.FAVOURITE.toString())){

        }else if(event.action.equals(AnalyticsEvent.EventName.ORDER_CREATED.toString())){
            if(fbEnabled){
                Bundle payNowParameters = new Bundle();
                k0 cart = BelritoApplication.instance.checkout;
                // The purchase is logged only when the checkout has at least one line and both
                // cart.y().m() and cart.y().n() are present; otherwise the method returns with
                // nothing sent.
                if(cart == null ||
                        cart.q() == null ||
                        cart.q().m() == null ||
                        cart.q().m().size() < 1 ||
                        cart.y() == null ||
                        cart.y().m() == null ||
                        cart.y().n() == null
                ){
                    return;
                }
                payNowParameters.putInt("fb_num_items", cart.q().m().size());
                payNowParameters.putString("fb_content_id", AppHelper.decodeCheckoutId(cart.getId()));
                payNowParameters.putString("fb_currency", cart.y().n().toString());
                BigDecimal purchaseAmount = BigDecimal.valueOf(AppHelper.parseDoubleSafe(cart.y().m()));
                // Currency.getInstance throws IllegalArgumentException when the code is not a
                // valid ISO 4217 currency code.
                Currency currency = Currency.getInstance(cart.y().n().toString());
                // Purchase logging behind the SDK's own error guard
                fbLogger.logPurchase(purchaseAmount, currency, payNowParameters);
            }
        }else if(event.action.equals(AnalyticsEvent.EventName.CHECKOUT_TYPE.toString())){

        }else if(event.action.equals(AnalyticsEvent.EventName.ADD_BASKET.toString())){

        }else if(event.action.equals(AnalyticsEvent.EventName.SEARCH_EVENT.toString())){
            // A null search string sends nothing.
            String value = event.name;
            if(fbEnabled){
                if (value == null) {
                    return;
                }
                Bundle searchParameters = new Bundle();
                searchParameters.putString("fb_search_string", value);
                fbLogger.logEvent("fb_mobile_search", searchParameters);
            }
        }else {
            // Fallback for every other action: the event category becomes the Facebook event name,
            // with action, name and an optional value as string parameters.
            Bundle params = new Bundle();
            if(event.action != null) {
                params.putString("action", event.action);
            }
            params.putString("name", event.name);
            if(event.value != null) {
                params.putString("value", event.value + "");
            }

            fbLogger.logEvent(event.category, params);
        }
    }

    /**
     * Same guards as logFacebookAddToCart, except that no item name is needed. The item count is
     * sent as an int and a null price as 0.
     */
    public void logFacebookCheckout(String itemId,int numItems,String currency, Double price){
        if(!fbEnabled){
            return;
        }

        if (itemId == null || currency == null) {
            return;
        }
        Bundle payNowParameters = new Bundle();
        payNowParameters.putString("fb_content_id", itemId);
        payNowParameters.putInt("fb_num_items", numItems);
        payNowParameters.putString("fb_currency", currency);
        if(price == null) price = 0d;
        fbLogger.logEvent("fb_mobile_initiated_checkout", price, payNowParameters);
    }

    /**
     * Checks the current GA setting instead of firebaseEnabled, so it follows config changes made
     * after construction. A null price is sent as 0, and the quantity as a double, e.g. 2 as 2.0.
     */
    public void logAddToCart(String itemId, String itemName, Double price, int quantity){
        if(!ShopConfig.isGaEnabled()){
            return;
        }
        Bundle params = new Bundle();
        if(price == null) price = 0d;

        params.putString("item_id", itemId);
        params.putString("item_name", itemName);
        params.putDouble("price", price);
        params.putDouble("quantity", quantity);
        params.putString("currency", BelritoApplication.instance.getCurrencyCode());

        firebaseAnalytics.logEvent("add_to_cart", params);
    }

    /**
     * Every Firebase send needs firebaseEnabled, fixed at construction. The mapped branches also
     * check the current GA setting, while the generic fallback at the end does not. Actions
     * matched by an empty branch send nothing.
     */
    public void sendFirebaseEvent(AnalyticsEvent event){
        if(!firebaseEnabled){
            return;
        }
        if(event.action.equals(AnalyticsEvent.EventName.OFFLINE_OPENED.toString())){

        }else if(event.action.equals(AnalyticsEvent.EventName.PRODUCT_VIEW.toString())){
            String itemName = event.name;
            if(ShopConfig.isGaEnabled()){
                Bundle params = new Bundle();
                params.putString("item_name", itemName);
                firebaseAnalytics.logEvent("view_item", params);
            }
        }else if(event.action.equals(AnalyticsEvent.EventName.FAVOURITE.toString())){
            String itemName = event.name;
            if(ShopConfig.isGaEnabled()){
                Bundle params = new Bundle();
                params.putString("item_name", itemName);
                firebaseAnalytics.logEvent("add_to_wishlist", params);
            }
        }else if(event.action.equals(AnalyticsEvent.EventName.SHARE.toString())
                && event.category.equals(AnalyticsEvent.EventCategory.PRODUCT.toString())){
            String itemName = event.name;
            if(ShopConfig.isGaEnabled()){
                Bundle params = new Bundle();
                params.putString("item_name", itemName);
                firebaseAnalytics.logEvent("share", params);
            }
        }else if(event.action.equals(AnalyticsEvent.EventName.SEARCH_EVENT.toString())){
            String value = event.name;
            if(ShopConfig.isGaEnabled()) {
                Bundle params = new Bundle();
                params.putString("search_term", value);
                firebaseAnalytics.logEvent("search", params);
            }
        }else if(event.action.equals(AnalyticsEvent.EventName.ADD_BASKET.toString())){

        }else if(event.action.equals(AnalyticsEvent.EventName.CHECKOUT_TYPE.toString())) {
            String value = event.name;
            // Unboxing throws on a null value; trackCheckoutType avoids this by defaulting the
            // total to 0.
            float orderTotal = event.value;
            if(ShopConfig.isGaEnabled()) {
                Bundle bundle = new Bundle();
                bundle.putString("checkout_option", value);
                bundle.putFloat("value", orderTotal);
                bundle.putString("currency", BelritoApplication.instance.getCurrencyCode());
                firebaseAnalytics.logEvent("begin_checkout", bundle);
            }
        }else if(event.action.equals(AnalyticsEvent.EventName.LOGIN.toString())) {
            if(ShopConfig.isGaEnabled()) {
                Bundle params = new Bundle();
                params.putString("method", "ANDROID");
                firebaseAnalytics.logEvent("login", params);
            }
        }else if(event.action.equals(AnalyticsEvent.EventName.SIGNUP.toString())) {
            if(ShopConfig.isGaEnabled()) {
                Bundle params = new Bundle();
                params.putString("method", "ANDROID");
                firebaseAnalytics.logEvent("sign_up", params);
            }
        }else if(event.action.equals(AnalyticsEvent.EventName.PUSH_NOTIFICATION_OPENED.toString())){

        }else if(event.action.equals(AnalyticsEvent.EventName.ORDER_CREATED.toString())){
            // Firebase purchase amounts stay in whole units, unlike the hundredths sent to Matomo
            // for the same order. Shipping uses the same subtraction, so 50 − 40 − 5 gives 5.
            if(ShopConfig.isGaEnabled()) {
                k0 cart = BelritoApplication.instance.checkout;
                Float total = AppHelper.parseFloatSafe( cart.y().m());
                Float tax = AppHelper.parseFloatSafe( cart.z().m());
                Float coupon = 0F;
                if(!TextUtils.isEmpty(BelritoApplication.instance.discountAmount)){
                    try {
                        coupon = AppHelper.parseFloatSafe(BelritoApplication.instance.discountAmount.replace(cart.o().toString(), "")) ;
                    }catch (Exception e){

                    }
                }
                Float shipping = AppHelper.parseFloatSafe( cart.y().m())- AppHelper.parseFloatSafe( cart.x().m()) - AppHelper.parseFloatSafe( cart.z().m());

                Bundle params = new Bundle();
                params.putFloat("shipping", shipping);
                params.putFloat("tax", tax);
                params.putFloat("value", total);
                params.putFloat("coupon", coupon);
                params.putString("currency", BelritoApplication.instance.getCurrencyCode());

                firebaseAnalytics.logEvent("ecommerce_purchase", params);
            }
        }else if(event.action.equals(AnalyticsEvent.EventName.REMOVE_BASKET.toString())){

        }else{
            // Generic fallback: the category becomes the Firebase event name, with action, name
            // and value passed as string parameters.
            Bundle params = new Bundle();
            if(event.action != null) {
                params.putString("action", event.action);
            }
            params.putString("name", event.name);
            if(event.value != null) {
                params.putString("value", event.value + "");
            }

            firebaseAnalytics.logEvent(event.category, params);

        }
    }

    /**
     * Fills four numbered slots: 1 is the app name, skipped when empty; 2 is the Android id; 3 is
     * the app version; 4 is the OS release string. The constructor calls it only after finding an
     * AppConfig, because getAppName is called here without a null check.
     */
    public void fillCustomVariables(l.b.a.g.c_2 customData){
        AppConfig appConfig;
        appConfig= DataHelper.getAppConfig(Realm.getDefaultInstance());
        String shopId = appConfig.getAppName();
        if(!TextUtils.isEmpty(shopId)) {
            customData.a(1, "appName", shopId);
        }
        customData.a(2, "deviceId", AppHelper.getAndroidId());
        customData.a(3, "appVersion", AppHelper.getAppVersion());
        customData.a(4, "osVersion", Build.VERSION.RELEASE);
    }
}
