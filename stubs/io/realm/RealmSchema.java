// Stand-in for io.realm.RealmSchema (Realm Java's library is Android-native only): per-class schema lookup.
package io.realm;

import io.realm.internal.OsSharedRealm;

public class RealmSchema {
    private final OsSharedRealm sharedRealm;

    RealmSchema(OsSharedRealm sharedRealm) {
        this.sharedRealm = sharedRealm;
    }

    public RealmObjectSchema getSchemaForClass(Class<? extends RealmModel> clazz) {
        return new RealmObjectSchema(sharedRealm.getTable(clazz));
    }
}
