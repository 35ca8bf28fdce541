package io.swagger.client.model;

import app.model.ContentItem;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

import java.util.List;

/**
 * Settings of the app for the shop: identity, colours, flags, languages, messages, policies, links.
 */
public class ApplicationConfigDto {

    @SerializedName("shopId")
    public String b_4;

    @SerializedName("twitterUrl")
    public String c;

    @SerializedName("successColor")
    public String d;

    @SerializedName("successTextColor")
    public String e;

    @SerializedName("errorColor")
    public String f;

    @SerializedName("errorTextColor")
    public String g;

    @SerializedName("hideOutOfStock")
    public Boolean h;

    @SerializedName("cacheDuration")
    public Long i;

    @SerializedName("storeName")
    public String j;

    @SerializedName("applicationId")
    public String m;

    @SerializedName("applicationName")
    public String n;

    @SerializedName("menuIconColor")
    public String o;

    /** The store is on. */
    @SerializedName("active")
    public Boolean p;

    @SerializedName("contactEmail")
    public String q;

    @SerializedName("cartIcon")
    public CartIconEnum r;

    @SerializedName("cartBadgeColor")
    public String s;

    @SerializedName("chatEnabled")
    public Boolean t;

    @SerializedName("chatIcon")
    public ChatIconEnum u;

    @SerializedName("clearCache")
    public ClearCache v;

    @SerializedName("instagramUrl")
    public String x;

    @SerializedName("languages")
    public List<ApplicationLanguageDto> y;

    @SerializedName("createdAt")
    public DateTime z;

    @SerializedName("facebookUrl")
    public String B;

    @SerializedName("showAddToCartButton")
    public Boolean C;

    @SerializedName("defaultLanguage")
    public Language D;

    @SerializedName("localeCode")
    public String E;

    @SerializedName("showCategories")
    public Boolean F;

    @SerializedName("showLanguageSelector")
    public Boolean G;

    @SerializedName("debugEnabled")
    public Boolean H;

    @SerializedName("showSearch")
    public Boolean I;

    @SerializedName("showFilters")
    public Boolean J;

    @SerializedName("showSort")
    public Boolean K;

    @SerializedName("font")
    public FontEnum M;

    @SerializedName("aboutUrl")
    public String N;

    @SerializedName("forceUpdate")
    public ForceUpdate O;

    @SerializedName("showWishlist")
    public Boolean Q;

    @SerializedName("guestCheckoutEnabled")
    public Boolean S;

    @SerializedName("showSoldOut")
    public Boolean d0;

    @SerializedName("trialEnded")
    public Boolean d1;

    @SerializedName("imageOption")
    public ImageOptionEnum e0;

    /** SHOPIFY or another store platform. */
    @SerializedName("platform")
    public String e1;

    @SerializedName("updatedAt")
    public DateTime f1;

    @SerializedName("logoUrl")
    public String i0;

    @SerializedName("privacyUrl")
    public String j0;

    @SerializedName("menuIcon")
    public MenuIconEnum k0;

    @SerializedName("messages")
    public List<ApplicationMessage> l0;

    @SerializedName("reviewProvider")
    public String m0;

    @SerializedName("showVendor")
    public Boolean n0;

    @SerializedName("headerColor")
    public String o0;

    @SerializedName("headerTextColor")
    public String p0;

    @SerializedName("showSku")
    public Boolean q0;

    @SerializedName("productsPerPage")
    public Integer r0;

    @SerializedName("supportPhone")
    public String s0;

    @SerializedName("primaryColor")
    public String u0;

    @SerializedName("iconUrl")
    public String x0;

    @SerializedName("showDiscountBadge")
    public Boolean y0;

    @SerializedName("splashImage")
    public String B0;

    @SerializedName("secondaryColor")
    public String D0;

    @SerializedName("customFont")
    public String E0;

    @SerializedName("youtubeUrl")
    public String F0;

    @SerializedName("shopUrl")
    public String H0;

    @SerializedName("showReviews")
    public Boolean J0;

    @SerializedName("policies")
    public List<Policy> K0;

    @SerializedName("showNotificationsMenu")
    public Boolean M0;

    @SerializedName("showShareButton")
    public Boolean O0;

    @SerializedName("showRecommendations")
    public Boolean showRecommendations;

    @SerializedName("showQuantitySelector")
    public Boolean P0;

    @SerializedName("gridColumnCount")
    public Integer R0;

    @SerializedName("trackingUrl")
    public String T0;

    @SerializedName("termsUrl")
    public String U0;

    @SerializedName("rtlEnabled")
    public Boolean V0;

    @SerializedName("welcomeMessage")
    public String W0;

    @SerializedName("bannerColor")
    public String X0;

    @SerializedName("bannerLink")
    public String Y0;

    @SerializedName("bannerText")
    public String Z0;

    @SerializedName("theme")
    public String a1;

    @SerializedName("themeVariant")
    public String b1;

    /** The main screen's quick actions: the first is the bar's primary action, the second its secondary one. */
    @SerializedName("quickActions")
    public List<ContentItem> quickActions;

    @SerializedName("messageEnabled")
    public Boolean messageEnabled;

    @SerializedName("feedbackEnabled")
    public Boolean feedbackEnabled;

    @SerializedName("deepLinkShareEnabled")
    public Boolean deepLinkShareEnabled;

    @SerializedName("instantCartEnabled")
    public Boolean instantCartEnabled;

    @SerializedName("multiStoreEnabled")
    public Boolean multiStoreEnabled;

    @SerializedName("orderAlertDisabled")
    public Boolean orderAlertDisabled;

    @SerializedName("smsEnabled")
    public Boolean smsEnabled;

    @SerializedName("currencyFractionDigits")
    public Integer currencyFractionDigits;

    @SerializedName("parentAppId")
    public String parentAppId;

    @SerializedName("storefrontAccessToken")
    public String storefrontAccessToken;

    @SerializedName("textColor")
    public String textColor;

    @SerializedName("statusBarColor")
    public String statusBarColor;

    @SerializedName("badgeTextColor")
    public String badgeTextColor;

    @SerializedName("checkoutScrollElement")
    public String checkoutScrollElement;

    @SerializedName("cssUrl")
    public String cssUrl;

    @SerializedName("customCss")
    public String customCss;

    @SerializedName("customJs")
    public String customJs;

    @SerializedName("addressLine1Setting")
    public String addressLine1Setting;

    @SerializedName("addressLine2Setting")
    public String addressLine2Setting;

    @SerializedName("companySetting")
    public String companySetting;

    /** The value as text, nested lines indented. */
    public String formatValue(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    public enum CartIconEnum {
        TYPE1, TYPE2, TYPE3;

        public String getValue() {
            return name();
        }
    }

    public enum ChatIconEnum {
        TYPE1, TYPE2, TYPE3;

        public String getValue() {
            return name();
        }
    }

    public enum MenuIconEnum {
        TYPE1, TYPE2, TYPE3;

        public String getValue() {
            return name();
        }
    }

    public enum ImageOptionEnum {
        FIT, FILL;

        public String getValue() {
            return name();
        }
    }

    public enum FontEnum {
        TYPE1, TYPE2, TYPE3, TYPE4;

        public String getValue() {
            return name();
        }
    }
}
