package app.model;

/**
 * One analytics event: what happened (action), where (category), on what (name) and its value.
 */
public class AnalyticsEvent {

    public String action;
    public String category;
    public String name;
    public Float value;

    /**
     * The first start of the app after its install.
     */
    public void prepareDownloadEvent() {
        action = EventName.APP_DOWNLOAD.toString();
        category = EventCategory.APPLICATION.toString();
        name = "ANDROID";
        value = null;
    }

    /**
     * A product opened from a list.
     */
    public void setProductView(String productName) {
        action = EventName.PRODUCT_VIEW.toString();
        category = EventCategory.PRODUCT.toString();
        name = productName;
        value = null;
    }

    public enum EventName {
        ADDRESS_CREATED, ADDRESS_DELETED, ADDRESS_EDITED, ADD_BASKET, APP_DOWNLOAD, APP_OPEN, CATEGORY_VIEW, CHAT_REQUEST_FROM_MENU,
        CHAT_REQUEST_FROM_PRODUCT, CHECKOUT_GUEST, CHECKOUT_TYPE, FAVORI_PRODUCT_VIEW, FAVOURITE, LOGIN, MENU_ITEM_VIEW,
        NOTIFY_ME_CLICKED, OFFLINE_OPENED, ORDER_CREATED, ORDER_SHIPMENT_TRACKED, PHONE_CALL, PRODUCT_VIEW,
        PUSH_NOTIFICATION_OPENED, RECENT_PRODUCT_VIEW, REMOVE_BASKET, SEARCH_EVENT, SHARE, SHOWCASE_ITEM_VIEW, SIGNOUT,
        SIGNUP, UNFAVOURITE
    }

    public enum EventCategory {
        APPLICATION, BASKET, CATEGORY, CHAT, CHECKOUT, CONTACT, FAVORITE, MENU, NOTIFICATION, ORDER, PRODUCT,
        QUICK_ACTION, RECENT, SHOWCASE
    }
}
