// Stand-in for io.realm.RealmObject (Realm Java's library is Android-native only): the base of stored classes.
package io.realm;

import io.realm.internal.OsSharedRealm;

public abstract class RealmObject implements RealmModel {

    /** Removes this object from the store. */
    public final void deleteFromRealm() {
        if (!OsSharedRealm.getInstance().removeObject(this)) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
    }
}
