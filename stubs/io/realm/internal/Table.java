// Stand-in for io.realm.internal.Table (Realm Java's library is Android-native only): the stored objects of one
// class, keyed by their @PrimaryKey field (or by identity when the class has none), in insertion order.
package io.realm.internal;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class Table {
    static final AtomicLong POINTERS = new AtomicLong(1);
    private static final Map<Long, Table> BY_POINTER = new HashMap<>();

    public final long nativePtr;
    public final OsSharedRealm sharedRealm;
    private final Class<?> clazz;
    private final Field primaryKey;
    private final LinkedHashMap<Object, Object> rows = new LinkedHashMap<>();
    private final List<String> columnNames = new ArrayList<>();

    Table(OsSharedRealm sharedRealm, Class<?> clazz) {
        this.sharedRealm = sharedRealm;
        this.clazz = clazz;
        this.primaryKey = findPrimaryKey(clazz);
        this.nativePtr = POINTERS.getAndIncrement();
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

    public synchronized Object findByPrimaryKey(Object value) {
        return primaryKey == null ? null : rows.get(value);
    }

    public synchronized boolean remove(Object object) {
        Object key = keyOf(object);
        if (rows.get(key) == object) {
            rows.remove(key);
            return true;
        }
        return false;
    }

    public synchronized boolean contains(Object object) {
        return rows.get(keyOf(object)) == object;
    }

    public synchronized void clear() {
        rows.clear();
    }

    public synchronized long size() {
        return rows.size();
    }

    public synchronized List<Object> snapshot() {
        return new ArrayList<>(rows.values());
    }

    private Object keyOf(Object object) {
        if (primaryKey == null) {
            return new IdentityKey(object);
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
        String suffix = Character.toUpperCase(fieldName.charAt(0)) + fieldName.substring(1);
        for (String name : new String[]{"get" + suffix, "is" + suffix}) {
            try {
                Method getter = object.getClass().getMethod(name);
                return getter.invoke(object);
            } catch (NoSuchMethodException ignored) {
                // try the next name
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("Field '" + fieldName + "' does not exist on " + object.getClass().getName());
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
