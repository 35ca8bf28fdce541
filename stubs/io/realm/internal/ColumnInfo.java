// Stand-in for io.realm.internal.ColumnInfo (Realm Java's library is Android-native only; this replaces its native
// core): the column keys of one class, looked up by property name in its schema. Each generated class copies its
// own keys in one of the copy hooks below.
package io.realm.internal;

public abstract class ColumnInfo {
    protected ColumnInfo(int columnCount, boolean mutable) {
    }

    public long addColumnDetails(String javaName, String internalName, OsObjectSchemaInfo objectSchemaInfo) {
        return objectSchemaInfo.columnKey(internalName);
    }

    public long getValidColumnIndex(String javaName, String internalName, OsObjectSchemaInfo objectSchemaInfo) {
        return addColumnDetails(javaName, internalName, objectSchemaInfo);
    }

    /** Copies the column keys of src into dst; the generated classes override one of these hooks. */
    public void copy(ColumnInfo src, ColumnInfo dst) {
    }

    public void copyColumnInfo(ColumnInfo src, ColumnInfo dst) {
    }

    public void copyColumnInfoFrom(ColumnInfo src, ColumnInfo dst) {
    }

    public void copyColumnInfoFromTo(ColumnInfo src, ColumnInfo dst) {
    }

    public void b(ColumnInfo src, ColumnInfo dst) {
    }
}
