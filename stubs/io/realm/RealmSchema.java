// Stand-in for io.realm.RealmSchema (Realm Java's library is Android-native only): per-class schema lookup. The
// app's RealmSchemaHolder is Realm's schema base class under another name; this is its implementation for the
// in-memory store.
package io.realm;

import app.model2.RealmSchemaHolder;

import io.realm.internal.ColumnIndices;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmProxyMediator;

import java.util.LinkedHashSet;
import java.util.Set;

public class RealmSchema extends RealmSchemaHolder {
    public final ColumnIndices mediator;
    private final RealmProxyMediator modelClasses;

    RealmSchema(BaseRealm realm) {
        super(realm, new ColumnIndices(realm.configuration.schemaMediator));
        this.mediator = schema;
        this.modelClasses = realm.configuration.schemaMediator;
    }

    public RealmObjectSchema getSchemaForClass(Class<? extends RealmModel> clazz) {
        return new RealmObjectSchema(configuration.sharedRealm.getTable(clazz));
    }

    @Override
    public Set<RealmObjectSchema> getRealmObjectSchemas() {
        Set<RealmObjectSchema> schemas = new LinkedHashSet<>();
        for (Class<? extends RealmModel> clazz : modelClasses.getClasses()) {
            schemas.add(getSchemaForClass(clazz));
        }
        return schemas;
    }

    @Override
    public RealmObjectSchema getRealmObjectSchema(String className) {
        RealmObjectSchema found = findRealmObjectSchema(className);
        if (found == null) {
            throw new IllegalArgumentException("Class '" + className + "' is not in the schema.");
        }
        return found;
    }

    @Override
    public RealmObjectSchema findRealmObjectSchema(String className) {
        for (Class<? extends RealmModel> clazz : modelClasses.getClasses()) {
            if (modelClasses.getInternalName(clazz).equals(className)) {
                return getSchemaForClass(clazz);
            }
        }
        return null;
    }

    public ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        return schema.getColumnInfo(clazz);
    }

    public void checkColumnIndices() {
        assertColumnKeysSet();
    }

    public void checkColumnInfos() {
        assertColumnKeysSet();
    }

    public void checkIndices() {
        assertColumnKeysSet();
    }

    public void checkNotClosed() {
        configuration.checkIfValid();
    }
}
