// Stand-in for io.realm.RealmObject (Realm Java's library is Android-native only): the base of stored classes.
// The generated proxies call its static checks under several names.
package io.realm;

import io.realm.internal.OsSharedRealm;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

public abstract class RealmObject implements RealmModel {

    /** Removes this object from the store. */
    public final void deleteFromRealm() {
        if (!OsSharedRealm.getInstance().removeObject(this)) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
    }

    /** An unmanaged object is always valid; a managed one while its realm is open and its row stored. */
    public static boolean isValid(Object object) {
        if (!(object instanceof RealmObjectProxy)) {
            return object != null;
        }
        ProxyState<?> state = ((RealmObjectProxy) object).realmGet$proxyState();
        BaseRealm realm = state.getRealm$realm();
        Row row = state.getRow$realm();
        return realm != null && !realm.isClosed() && row != null && row.getTable().isValidRow(row.getObjectKey());
    }

    public static boolean isValidObject(Object object) {
        return isValid(object);
    }

    public static boolean isValidProxy(Object object) {
        return isValid(object);
    }

    /** The in-memory store has no frozen objects. */
    public static boolean isFrozen(Object object) {
        return false;
    }

    public static boolean isFrozenObject(Object object) {
        return isFrozen(object);
    }

    public static boolean isManaged(Object object) {
        return object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null;
    }

    public static boolean isManagedObject(Object object) {
        return isManaged(object);
    }

    public static boolean isUnmanaged(Object object) {
        return !isManaged(object);
    }
}
