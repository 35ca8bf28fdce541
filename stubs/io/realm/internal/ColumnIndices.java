// Stand-in for io.realm.internal.ColumnIndices (Realm Java's library is Android-native only; this replaces its
// native core): the column keys of each registered class, made once through the mediator.
package io.realm.internal;

import io.realm.RealmModel;
import io.realm.exceptions.RealmException;

import java.util.HashMap;
import java.util.Map;

public final class ColumnIndices {
    public final Map<String, ColumnInfo> columnInfoByName = new HashMap<>();
    public final RealmProxyMediator modelSchema;
    private final Map<Class<? extends RealmModel>, ColumnInfo> byClass = new HashMap<>();

    public ColumnIndices(RealmProxyMediator modelSchema) {
        this.modelSchema = modelSchema;
    }

    public synchronized ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        Class<? extends RealmModel> modelClass = Util.a(clazz);
        ColumnInfo info = byClass.get(modelClass);
        if (info == null) {
            if (!modelSchema.isRegistered(modelClass)) {
                throw new RealmException(modelClass.getSimpleName() + " is not part of the schema for this Realm.");
            }
            info = modelSchema.createColumnInfo(modelClass, new OsSchemaInfo());
            byClass.put(modelClass, info);
        }
        return info;
    }

    public ColumnInfo getColumnInfoFor(Class<? extends RealmModel> clazz) {
        return getColumnInfo(clazz);
    }

    public ColumnInfo getColumnInfoByClass(Class<? extends RealmModel> clazz) {
        return getColumnInfo(clazz);
    }
}
