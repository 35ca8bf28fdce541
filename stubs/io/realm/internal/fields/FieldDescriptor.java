// Stand-in for io.realm.internal.fields.FieldDescriptor (Realm Java's library is Android-native only): a field
// named by its column key in its table.
package io.realm.internal.fields;

import io.realm.internal.Table;

public class FieldDescriptor {
    private final long[] columnKeys;
    private final long[] tablePointers;

    public FieldDescriptor(Table table, String fieldName) {
        this.columnKeys = new long[]{table.getColumnKey(fieldName)};
        this.tablePointers = new long[]{table.nativePtr};
    }

    public long[] getColumnKeys() {
        return columnKeys;
    }

    public long[] getNativeTablePointers() {
        return tablePointers;
    }
}
