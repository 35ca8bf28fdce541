// Stand-in for io.realm.internal.OsSharedRealm (Realm Java's library is Android-native only): the in-memory
// store that every io.realm.Realm instance of the process shares; one Table per stored class.
package io.realm.internal;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class OsSharedRealm {
    private static OsSharedRealm current = new OsSharedRealm();

    private final Map<Class<?>, Table> tables = new LinkedHashMap<>();

    public static OsSharedRealm getInstance() {
        return current;
    }

    /** Opens an empty store, as Realm.init does for an app whose files folder is new. */
    public static void open() {
        current = new OsSharedRealm();
    }

    public synchronized Table getTable(Class<?> clazz) {
        Table table = tables.get(clazz);
        if (table == null) {
            table = new Table(this, clazz);
            tables.put(clazz, table);
        }
        return table;
    }

    /** The tables of the given class and of its stored subclasses. */
    public synchronized List<Table> getTables(Class<?> clazz) {
        List<Table> found = new ArrayList<>();
        for (Map.Entry<Class<?>, Table> entry : tables.entrySet()) {
            if (clazz.isAssignableFrom(entry.getKey())) {
                found.add(entry.getValue());
            }
        }
        return found;
    }

    /** Removes the object from whichever table holds it; false when no table does. */
    public synchronized boolean removeObject(Object object) {
        Table table = tables.get(object.getClass());
        return table != null && table.remove(object);
    }

    public synchronized boolean contains(Object object) {
        Table table = tables.get(object.getClass());
        return table != null && table.contains(object);
    }
}
