// Stand-in for io.realm.internal.OsSharedRealm (Realm Java's library is Android-native only): the in-memory
// store that every io.realm.Realm instance of the process shares; one Table per stored class.
package io.realm.internal;

import java.util.LinkedHashMap;
import java.util.Map;

public final class OsSharedRealm {
    private static OsSharedRealm current = new OsSharedRealm();

    private final Map<Class<?>, Table> tables = new LinkedHashMap<>();
    public final NativeContext context = new NativeContext();
    private final long nativePtr = Table.POINTERS.getAndIncrement();

    public static OsSharedRealm getInstance() {
        return current;
    }

    /** Opens an empty store, as Realm.init does for an app whose files folder is new. */
    public static void open() {
        current = new OsSharedRealm();
    }

    public long getNativePtr() {
        return nativePtr;
    }

    /** The version of the store's contents; one version, as the in-memory store has no history. */
    public Long getVersionID() {
        return nativePtr;
    }

    /** The table of a table name (Table.q of the class's name in the schema). */
    public synchronized Table getTable(String tableName) {
        for (Table table : tables.values()) {
            if (Table.q(RealmProxyMediator.internalName(table.getModelClass())).equals(tableName)) {
                return table;
            }
        }
        if (RealmProxyMediator.current != null) {
            for (Class<?> clazz : RealmProxyMediator.current.getClasses()) {
                if (Table.q(RealmProxyMediator.internalName(clazz)).equals(tableName)) {
                    return getTable(clazz);
                }
            }
        }
        throw new IllegalArgumentException("The class '" + tableName + "' is not stored.");
    }

    public synchronized Table getTable(Class<?> clazz) {
        clazz = Util.modelClass(clazz);
        Table table = tables.get(clazz);
        if (table == null) {
            table = new Table(this, clazz);
            tables.put(clazz, table);
        }
        return table;
    }

    /** Removes the object from whichever table holds it; false when no table does. */
    public synchronized boolean removeObject(Object object) {
        Table table = tables.get(Util.modelClass(object.getClass()));
        return table != null && table.remove(object);
    }
}
