package app.data;

import app.model.AppConfig;
import app.model.Item;
import app.model.Variant;
import app.util.AppUtils;

import io.realm.Realm;

/**
 * Look-ups of stored data for the analytics session.
 */
public final class DataHelper {

    private DataHelper() {
    }

    public static AppConfig getAppConfig(Realm realm) {
        return AppUtils.getAppConfig(realm);
    }

    public static Item getProductById(Realm realm, String id) {
        return AppUtils.findProduct(realm, id);
    }

    /**
     * The stored variant with the id (a cart line's merchandise).
     */
    public static Variant getItemById(Realm realm, String id) {
        return realm.where(Variant.class).equalTo("id", id).findFirst();
    }

    /**
     * A price in cents as the text the tracker sends.
     */
    public static String formatPrice(Integer cents) {
        return String.valueOf(cents);
    }
}
