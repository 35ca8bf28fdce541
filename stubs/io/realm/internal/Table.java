// Stand-in for io.realm.internal.Table (Realm Java's library is Android-native only; this replaces its native
// core): the stored objects of one class, keyed by their @PrimaryKey field (or by identity when the class has
// none), in insertion order. A class whose generated proxy the mediator registers also keeps rows here: column
// values by column key, under object keys; its stored objects are then the proxies that read those rows.
package io.realm.internal;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class Table {
    static final AtomicLong POINTERS = new AtomicLong(1);
    private static final Map<Long, Table> BY_POINTER = new HashMap<>();

    public static final long NO_MATCH = -1;

    public final long nativePtr;
    public final long nativeTableRefPtr;
    public final OsSharedRealm sharedRealm;
    private final Class<?> clazz;
    private final Field primaryKey;
    private final LinkedHashMap<Object, Object> rows = new LinkedHashMap<>();
    private final List<String> columnNames = new ArrayList<>();
    private final LinkedHashMap<Long, Map<Long, Object>> cells = new LinkedHashMap<>();
    private long nextObjectKey;

    Table(OsSharedRealm sharedRealm, Class<?> clazz) {
        this.sharedRealm = sharedRealm;
        this.clazz = clazz;
        this.primaryKey = findPrimaryKey(clazz);
        this.nativePtr = POINTERS.getAndIncrement();
        this.nativeTableRefPtr = nativePtr;
        synchronized (BY_POINTER) {
            BY_POINTER.put(nativePtr, this);
        }
    }

    public static Table fromPointer(long nativePtr) {
        synchronized (BY_POINTER) {
            return BY_POINTER.get(nativePtr);
        }
    }

    public String getName() {
        return clazz.getSimpleName();
    }

    /** The table name of a class name. */
    public static String q(String className) {
        return "class_" + className;
    }

    public String[] getColumnNames() {
        return columnNames.toArray(new String[0]);
    }

    /** Writes are allowed on every table of the in-memory store. */
    public void m() {
    }

    public void d() {
        m();
    }

    public Class<?> getModelClass() {
        return clazz;
    }

    public TableQuery where() {
        return new TableQuery(this);
    }

    /** A stable key for a field name of this table. */
    public synchronized long getColumnKey(String columnName) {
        int index = columnNames.indexOf(columnName);
        if (index < 0) {
            columnNames.add(columnName);
            index = columnNames.size() - 1;
        }
        return index;
    }

    public synchronized String getColumnName(long columnKey) {
        return columnNames.get((int) columnKey);
    }

    /** Stores the object, replacing the one with the same primary key; returns the stored object. */
    public synchronized Object insertOrUpdate(Object object) {
        Object key = keyOf(object);
        rows.remove(key);
        rows.put(key, object);
        return object;
    }

    public synchronized boolean remove(Object object) {
        Object key = keyOf(object);
        if (rows.get(key) == object) {
            rows.remove(key);
            if (object instanceof RealmObjectProxy) {
                cells.remove(RealmObjectProxy.rowOf((RealmObjectProxy) object).getObjectKey());
            }
            return true;
        }
        return false;
    }

    public synchronized void clear() {
        rows.clear();
        cells.clear();
    }

    public synchronized long size() {
        return rows.size();
    }

    public synchronized List<Object> snapshot() {
        return new ArrayList<>(rows.values());
    }

    private Object keyOf(Object object) {
        if (primaryKey == null) {
            // a proxy is its row; a plain object is itself
            return object instanceof RealmObjectProxy
                    ? Arrays.asList("row", RealmObjectProxy.rowOf((RealmObjectProxy) object).getObjectKey()) : new IdentityKey(object);
        }
        if (object instanceof RealmObjectProxy) {
            return getValue(object, primaryKey.getName());
        }
        try {
            return primaryKey.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field findPrimaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    /** The value of a field (or, failing that, of its getter) of a stored object. */
    public static Object getValue(Object object, String fieldName) {
        if (object instanceof RealmObjectProxy) {
            Object value = getterValue(object, fieldName);
            if (value != NO_GETTER) {
                return value;
            }
        }
        for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        Object value = getterValue(object, fieldName);
        if (value != NO_GETTER) {
            return value;
        }
        throw new IllegalArgumentException("Field '" + fieldName + "' does not exist on " + object.getClass().getName());
    }

    private static final Object NO_GETTER = new Object();

    private static Object getterValue(Object object, String fieldName) {
        String suffix = Character.toUpperCase(fieldName.charAt(0)) + fieldName.substring(1);
        for (String name : new String[]{"get" + suffix, "is" + suffix, "realmGet$" + fieldName, "realmGet" + suffix}) {
            try {
                Method getter = object.getClass().getMethod(name);
                return getter.invoke(object);
            } catch (NoSuchMethodException ignored) {
                // try the next name
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return NO_GETTER;
    }

    // ---- rows of the classes whose proxies are registered ----

    /** A new row holding the values, or (update) the row whose primary key value they hold, overwritten. */
    public synchronized long createOrUpdateRow(Map<Long, Object> values, boolean update) {
        long pkColumn = primaryKeyColumn();
        if (update && pkColumn >= 0) {
            long existing = findFirst(pkColumn, values.get(pkColumn));
            if (existing != NO_MATCH) {
                cells.get(existing).putAll(values);
                return existing;
            }
        }
        long objectKey = nextObjectKey++;
        cells.put(objectKey, new HashMap<>(values));
        return objectKey;
    }

    private long primaryKeyColumn() {
        OsObjectSchemaInfo info = OsObjectSchemaInfo.forName(RealmProxyMediator.internalName(clazz));
        return info == null ? -1 : info.primaryKeyColumn();
    }

    private Map<Long, Object> cellsOf(long objectKey) {
        Map<Long, Object> row = cells.get(objectKey);
        if (row == null) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        return row;
    }

    synchronized Object getCell(long objectKey, long columnKey) {
        return cellsOf(objectKey).get(columnKey);
    }

    synchronized void setCell(long objectKey, long columnKey, Object value) {
        cellsOf(objectKey).put(columnKey, value);
    }

    /** The list of object keys in a list column of a row, made on first use. */
    synchronized OsList getList(long objectKey, long columnKey) {
        Object list = getCell(objectKey, columnKey);
        if (!(list instanceof OsList)) {
            list = new OsList();
            setCell(objectKey, columnKey, list);
        }
        return (OsList) list;
    }

    public synchronized boolean isValidRow(long objectKey) {
        return cells.containsKey(objectKey);
    }

    public synchronized long findFirst(long columnKey, Object value) {
        for (Map.Entry<Long, Map<Long, Object>> row : cells.entrySet()) {
            if (TableQuery.sameValue(row.getValue().get(columnKey), value)) {
                return row.getKey();
            }
        }
        return NO_MATCH;
    }

    public long findFirstLong(long columnKey, long value) {
        return findFirst(columnKey, value);
    }

    public long findFirstNull(long columnKey) {
        return findFirst(columnKey, null);
    }

    public long findFirstString(long columnKey, String value) {
        return findFirst(columnKey, value);
    }

    public UncheckedRow getUncheckedRow(long objectKey) {
        return new UncheckedRow(sharedRealm.context, this, objectKey);
    }

    // Writes of a row while its object is made (isDefault: the value is the field's initial one).

    public void setNull(long columnKey, long objectKey, boolean isDefault) {
        setCell(objectKey, columnKey, null);
    }

    public void setString(long columnKey, long objectKey, String value, boolean isDefault) {
        setCell(objectKey, columnKey, value);
    }

    public void setLong(long columnKey, long objectKey, long value, boolean isDefault) {
        setCell(objectKey, columnKey, value);
    }

    public void setBoolean(long columnKey, long objectKey, boolean value, boolean isDefault) {
        setCell(objectKey, columnKey, value);
    }

    public void setDate(long columnKey, long objectKey, Date value, boolean isDefault) {
        setCell(objectKey, columnKey, value);
    }

    public void setFloat(long columnKey, long objectKey, float value, boolean isDefault) {
        setCell(objectKey, columnKey, value);
    }

    public void setDouble(long columnKey, long objectKey, double value, boolean isDefault) {
        setCell(objectKey, columnKey, value);
    }

    public static void nativeSetDouble(long tablePtr, long columnKey, long objectKey, double value, boolean isDefault) {
        fromPointer(tablePtr).setDouble(columnKey, objectKey, value, isDefault);
    }

    public void setLink(long columnKey, long objectKey, long targetKey, boolean isDefault) {
        setCell(objectKey, columnKey, targetKey);
    }

    private static final class IdentityKey {
        private final Object object;

        IdentityKey(Object object) {
            this.object = object;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof IdentityKey && ((IdentityKey) other).object == object;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(object);
        }
    }
}
