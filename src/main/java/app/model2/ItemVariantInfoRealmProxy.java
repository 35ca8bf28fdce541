package app.model2;

import io.realm.RealmModel;

import java.util.Map;

/**
 * The calls that the realm's generated proxies make into the proxy of the linked ItemVariantInfo objects (see
 * UnregisteredRealmProxy).
 */
public final class ItemVariantInfoRealmProxy extends UnregisteredRealmProxy {
    private ItemVariantInfoRealmProxy() {
    }

    /** The column keys of the class; it has none here, as its objects are not copied into rows. */
    public static class ItemVariantInfoColumnInfo extends io.realm.internal.ColumnInfo {
        public ItemVariantInfoColumnInfo() {
            super(0, false);
        }
    }

    public static <E extends RealmModel> E copy(E realmObject, int currentDepth, int maxDepth, Map<?, ?> cache) {
        return createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
