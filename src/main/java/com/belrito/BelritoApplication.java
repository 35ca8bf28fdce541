package com.belrito;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import b.v.a.GraphClient;

import io.swagger.client.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The application object. The code reaches it as {@code instance}, {@link #getInstance()} and
 * {@link #getAppContext()}: all three are this one object.
 */
public class BelritoApplication extends Application {

    public static BelritoApplication instance;

    /** Address of the app's own backend, the setting api_base_path (res/values/backend.xml). */
    public String apiBasePath;
    /** Client of the app's own backend; integrationApiClient serves the integration calls (reviews). */
    public ApiClient apiClient;
    public ApiClient integrationApiClient;
    /** Token that the backend issued to the app (sent with every call); set by start-up. */
    public String accessToken;
    /** Token of the signed-in chat or preview user. */
    public String authToken;
    /** The preview app's signed-in user: refresh token, id and name. */
    public String refreshToken;
    public String userId;
    public String userName;
    /** The app's settings file (start-up reaches it as prefs). */
    public SharedPreferences preferences;
    /** Currency of the shop, from the Storefront shop query. */
    public String shopCurrencyCode;
    /** Languages the translation integration offers; null until loaded. */
    public List<String> weglotLanguages;
    /** Start-up state: the shop's domain, the product ids to load, the quantity per product id. */
    public String shopDomain;
    public ArrayList<String> productIds = new ArrayList<>();
    public LinkedHashMap<String, Integer> productQuantities;
    /** The basket: quantity per variant id. */
    public LinkedHashMap<String, Integer> cart = new LinkedHashMap<>();
    /** Countdown timers and discount codes (code to value) of the showcase. */
    public ArrayList countdownTimers;
    public HashMap<String, String> discountCodes;
    /** Theme of the config, without underscores; the config's messages. */
    public String themeName;
    public io.realm.RealmList<app.model.Record> messages;
    /** Set when the stored menus change; the main screen rebuilds its drawer on resume. */
    public boolean menuChanged;
    /** Products viewed in this session, oldest first; the main screen clears it when it ends. */
    public ArrayList<app.model.Item> recentlyViewedProducts = new ArrayList<>();
    /** Currencies the shop presents prices in, from the Storefront shop query. */
    public List<b.v.a.e3> enabledCurrencies;
    /** Categories of the config; categoriesLoaded once the shop's collections are stored. */
    public List<io.swagger.client.model.CategoryDto> categoryList;
    public boolean categoriesLoaded;
    /** Review sort options and the external config, as start-up loaded them. */
    public ArrayList reviewSorts;
    public ArrayList externalConfig;
    /** Copies of the stored config and integrations; start-up drops them when it stores new ones. */
    public app.model.AppConfig cachedConfig;
    public List cachedIntegrations;
    /** Id of the push notification that opened the app. */
    public String notificationId;
    /** Credentials of the loyalty integration. */
    public String loyaltyToken;
    public String loyaltySecret;
    /** A customer is signed in; the chats loaded for the customer or the device. */
    public boolean loggedIn;
    public ArrayList<app.model.ChatThread> chats = new ArrayList<>();
    /** Set once start-up has stored the products it loads. */
    public boolean productsLoaded;
    private l.b.a.d_2 tracker;
    /** The web checkout under way and its state: shipping address and price, step, choices, note. */
    public b.v.a.k0 checkout;
    public b.v.a.p5 shippingAddress;
    public b.v.a.p5 billingAddress;
    public double shippingPrice = -1.0;
    public int checkoutStep;
    public boolean shippingRateSelected;
    public boolean pickupSelected;
    public boolean deliverySelected;
    public boolean discountApplied;
    public String orderNote;
    /** Discount amount of the checkout as shown (empty when none). */
    public String discountAmount;
    /** Shipping rate chosen in the checkout, the applied discount and gift cards of the checkout. */
    public Object shippingMethod;
    public Object appliedDiscount;
    public List<?> giftCards;
    /** Stores of a multi-store shop (the currency comes from the chosen one). */
    public List<?> availableStores;
    /** The store pickup location chosen in the checkout. */
    public app.model.PickupLocation pickUpData;
    /** Discount code of a showcase discount the user opened. */
    public String discountCode;
    /** Client of the shop's Storefront GraphQL API, the settings storefront_url and storefront_token. */
    private GraphClient graphClient;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        io.realm.Realm.init(this);
        preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        apiBasePath = getString(R.string.api_base_path);
        apiClient = new ApiClient(apiBasePath);
        integrationApiClient = new ApiClient(apiBasePath);
    }

    public static BelritoApplication getInstance() {
        return instance;
    }

    /** The app's version name ("" when the package cannot be read). */
    public String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The currency of the shop's prices (prices are asked for in it, and converted from it). */
    public String getCurrencyCode() {
        return shopCurrencyCode;
    }

    /** Forgets the chosen currency, so the shop's applies. */
    public void clearCurrency() {
        preferences.edit().remove("shopneyMCSelectedCurrencyCode").apply();
    }

    public Map<String, Integer> getCart() {
        return cart;
    }

    public Map<String, Integer> getProductQuantities() {
        if (productQuantities == null) {
            productQuantities = new LinkedHashMap<>();
        }
        return productQuantities;
    }

    public void setLoggedIn(Boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public void onProductsLoaded() {
        productsLoaded = true;
    }

    public void setReviewSorts(ArrayList reviewSorts) {
        this.reviewSorts = reviewSorts;
    }

    public void setExternalConfig(ArrayList externalConfig) {
        this.externalConfig = externalConfig;
    }

    public void setCategories(List<io.swagger.client.model.CategoryDto> categories) {
        this.categoryList = categories;
    }

    public void setDiscountCode(String discountCode) {
        this.discountCode = discountCode;
    }

    /** Font type of the stored config ("TYPE1" ...); null before a config is stored. */
    public String getFontType() {
        app.model.AppConfig appConfig = io.realm.Realm.getDefaultInstance().where(app.model.AppConfig.class).findFirst();
        return appConfig != null ? appConfig.font : null;
    }

    public void putCartItem(String variantId, int quantity) {
        cart.put(variantId, quantity);
    }

    /** Adds quantity of the variant to the basket (on top of what is already there). */
    public void addToCart(String variantId, int quantity) {
        Integer current = cart.get(variantId);
        cart.put(variantId, current == null ? quantity : current + quantity);
    }

    public ArrayList<app.model.ChatThread> getChats() {
        return chats;
    }

    /** The chats under the name that the chat list's delete uses. */
    public ArrayList<app.model.ChatThread> getChatItems() {
        return chats;
    }

    public void saveAuthToken(String token) {
        authToken = token;
    }

    /** Reference of the order made with the current checkout: the checkout's id. */
    public String getOrderId() {
        return checkout != null && checkout.getId() != null ? checkout.getId().toString() : null;
    }

    /** The analytics (Matomo) tracker of the site id, one per app run. */
    public synchronized l.b.a.d_2 getTracker(String siteId) {
        if (tracker == null) {
            tracker = new l.b.a.d_2(this, siteId);
        }
        return tracker;
    }

    /** The currency prices are shown in when the customer chose none: the shop's. */
    public String getDefaultCurrencyCode() {
        return shopCurrencyCode;
    }

    /** The client of the shop's Storefront GraphQL API (res/values/storefront.xml). */
    public GraphClient getGraphClient() {
        if (graphClient == null) {
            graphClient = new GraphClient(getString(R.string.storefront_url), getString(R.string.storefront_token));
        }
        return graphClient;
    }

    public static Context getAppContext() {
        return instance;
    }

    /** Screens are looked up by this name: com.belrito.theme5.*.Theme5&lt;Name&gt;. */
    public String getAppType() {
        return "theme5";
    }

    public void setGiftCards(List<?> giftCards) {
        this.giftCards = giftCards;
    }

    /** After an order: the basket is empty and the checkout is gone. */
    public void clearCheckout() {
        cart.clear();
        checkout = null;
    }
}
