// Stand-in for io.realm.RealmObjectSchema (Realm Java's library is Android-native only): a class's table and
// the descriptors of its fields.
package io.realm;

import io.realm.internal.Table;
import io.realm.internal.fields.FieldDescriptor;

public class RealmObjectSchema {
    public final Table table;

    RealmObjectSchema(Table table) {
        this.table = table;
    }

    public FieldDescriptor getFieldDescriptors(String fieldDescription) {
        return new FieldDescriptor(table, fieldDescription);
    }
}
