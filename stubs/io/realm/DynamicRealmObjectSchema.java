// Stand-in for io.realm.DynamicRealmObjectSchema (Realm Java's library is Android-native only): a class's schema
// as the schema holder hands it out.
package io.realm;

import app.model2.RealmSchemaHolder;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;

public class DynamicRealmObjectSchema extends RealmObjectSchema {
    public final ColumnInfo columnInfo;

    public DynamicRealmObjectSchema(BaseRealm realm, RealmSchemaHolder schema, Table table, ColumnInfo columnInfo) {
        super(table);
        this.columnInfo = columnInfo;
    }
}
