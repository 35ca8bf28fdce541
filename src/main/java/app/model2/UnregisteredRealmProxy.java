package app.model2;

import io.realm.Realm;
import io.realm.RealmModel;

import java.util.Map;
import java.util.Set;

/**
 * The calls that the realm's generated proxies make into the proxy of a linked class whose generated proxy is not
 * registered with the store (README "The realm's proxies"): its objects are stored as they are and stay unmanaged,
 * so a copy is the object itself. Each such class's *RealmProxy extends this and names its own (empty) ColumnInfo.
 */
public class UnregisteredRealmProxy {
    UnregisteredRealmProxy() {
    }

    public static <E extends RealmModel> E copyOrUpdate(Realm realm, io.realm.internal.ColumnInfo columnInfo, E object, boolean update, Map<?, ?> cache, Set<?> flags) {
        return realm.copyToRealmOrUpdate(object);
    }

    public static <E extends RealmModel> E createDetachedCopy(E realmObject, int currentDepth, int maxDepth, Map<?, ?> cache) {
        return currentDepth > maxDepth ? null : realmObject;
    }
}
