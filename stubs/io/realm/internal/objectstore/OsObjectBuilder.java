// Stand-in for io.realm.internal.objectstore.OsObjectBuilder (Realm Java's library is Android-native only; this
// replaces its native core): collects the column values of an object, then makes its row or overwrites the row
// with the same primary key. Values of the static calls are collected under a builder pointer.
package io.realm.internal.objectstore;

import io.realm.ImportFlag;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.internal.OsList;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public class OsObjectBuilder {
    private static final AtomicLong POINTERS = new AtomicLong(1);
    private static final Map<Long, Map<Long, Object>> BY_POINTER = new HashMap<>();

    private final Map<Long, Object> values = new LinkedHashMap<>();
    private final Table table;
    public final long builderPtr;

    public OsObjectBuilder() {
        this(null, null);
    }

    public OsObjectBuilder(Table table, Set<ImportFlag> flags) {
        this.table = table;
        this.builderPtr = 0;
    }

    public void addNull(long columnKey) {
        values.put(columnKey, null);
    }

    public void addString(long columnKey, String value) {
        values.put(columnKey, value);
    }

    public void addInteger(long columnKey, Number value) {
        values.put(columnKey, value == null ? null : value.longValue());
    }

    public void addInteger(long columnKey, long value) {
        values.put(columnKey, value);
    }

    public void addBoolean(long columnKey, Boolean value) {
        values.put(columnKey, value);
    }

    public void addDate(long columnKey, Date value) {
        values.put(columnKey, value);
    }

    public void addFloat(long columnKey, Float value) {
        values.put(columnKey, value);
    }

    public void addDouble(long columnKey, Double value) {
        values.put(columnKey, value);
    }

    /** Links the column to a managed object's row. */
    public void addObject(long columnKey, RealmModel value) {
        values.put(columnKey, value == null ? null : RealmObjectProxy.rowOf((RealmObjectProxy) value).getObjectKey());
    }

    /** Links the column to the rows of the list's managed objects. */
    public void addObjectList(long columnKey, RealmList<?> list) {
        values.put(columnKey, list);
    }

    public UncheckedRow createNewObject() {
        return table.getUncheckedRow(table.createOrUpdateRow(rowValues(values), false));
    }

    public void updateExistingTopLevelObject() {
        table.createOrUpdateRow(rowValues(values), true);
    }

    private static Map<Long, Object> rowValues(Map<Long, Object> values) {
        Map<Long, Object> row = new HashMap<>(values);
        for (Map.Entry<Long, Object> entry : row.entrySet()) {
            if (entry.getValue() instanceof RealmList) {
                OsList keys = new OsList();
                for (Object element : (RealmList<?>) entry.getValue()) {
                    keys.addRow(RealmObjectProxy.rowOf((RealmObjectProxy) element).getObjectKey());
                }
                entry.setValue(keys);
            }
        }
        return row;
    }

    // ---- the same, addressed by builder pointer ----

    public static long nativeCreateBuilder() {
        long pointer = POINTERS.getAndIncrement();
        synchronized (BY_POINTER) {
            BY_POINTER.put(pointer, new LinkedHashMap<>());
        }
        return pointer;
    }

    public static void nativeDestroyBuilder(long builderPtr) {
        synchronized (BY_POINTER) {
            BY_POINTER.remove(builderPtr);
        }
    }

    private static void put(long builderPtr, long columnKey, Object value) {
        synchronized (BY_POINTER) {
            BY_POINTER.get(builderPtr).put(columnKey, value);
        }
    }

    public static void nativeAddNull(long builderPtr, long columnKey) {
        put(builderPtr, columnKey, null);
    }

    public static void nativeAddString(long builderPtr, long columnKey, String value) {
        put(builderPtr, columnKey, value);
    }

    public static void nativeAddInteger(long builderPtr, long columnKey, long value) {
        put(builderPtr, columnKey, value);
    }

    public static void nativeAddBoolean(long builderPtr, long columnKey, boolean value) {
        put(builderPtr, columnKey, value);
    }

    public static void nativeAddDate(long builderPtr, long columnKey, long millis) {
        put(builderPtr, columnKey, new Date(millis));
    }

    public static void nativeAddObject(long builderPtr, long columnKey, long objectKey) {
        put(builderPtr, columnKey, objectKey);
    }

    /** Makes the row (or overwrites the one with the same primary key, when update) and returns its object key. */
    public static long nativeCreateOrUpdateTopLevelObject(long sharedRealmPtr, long tablePtr, long builderPtr, boolean update, boolean checkSameValues) {
        Map<Long, Object> row;
        synchronized (BY_POINTER) {
            row = BY_POINTER.get(builderPtr);
        }
        return Table.fromPointer(tablePtr).createOrUpdateRow(rowValues(row), update);
    }
}
