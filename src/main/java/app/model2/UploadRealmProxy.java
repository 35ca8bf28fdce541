package app.model2;

import io.realm.Realm;
import io.realm.RealmModel;

import java.util.Map;
import java.util.Set;

/**
 * The calls that the realm's generated proxies make into the proxy of the linked Upload objects. No generated proxy of
 * that class is registered with the store (README "The realm's proxies"): its objects are stored as they are and
 * stay unmanaged, so a copy is the object itself.
 */
public final class UploadRealmProxy {
    private UploadRealmProxy() {
    }

    /** The column keys of the class; it has none here, as its objects are not copied into rows. */
    public static class UploadColumnInfo extends io.realm.internal.ColumnInfo {
        public UploadColumnInfo() {
            super(0, false);
        }
    }

    public static <E extends RealmModel> E copyOrUpdate(Realm realm, io.realm.internal.ColumnInfo columnInfo, E object, boolean update, Map<?, ?> cache, Set<?> flags) {
        return realm.copyToRealmOrUpdate(object);
    }

    public static <E extends RealmModel> E createDetachedCopy(E realmObject, int currentDepth, int maxDepth, Map<?, ?> cache) {
        return currentDepth > maxDepth ? null : realmObject;
    }
}
