// Stand-in for io.realm.Realm (Realm Java's library is Android-native only): an in-memory store of the app's own
// objects. Every instance reads and writes the one store of the process; stored objects are the caller's objects
// (so they stay live), found again by class and @PrimaryKey. Objects of a class whose generated proxy the app's
// module mediator registers are copied into rows instead, and come back as managed proxies.
package io.realm;

import io.realm.internal.OsSharedRealm;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

public class Realm extends BaseRealm {
    static {
        RealmProxyMediator.current = new DefaultRealmModuleMediator();
    }

    public final RealmSchema schemaHolder;

    Realm(OsSharedRealm sharedRealm) {
        super(sharedRealm);
        this.schemaHolder = schema;
    }

    public RealmSchema getSchema() {
        return schema;
    }

    public Table getTable(Class<? extends RealmModel> clazz) {
        return schema.getTable(clazz);
    }

    /** Starts the store of the app (the stand-in keeps it in memory, so each start of the app begins empty). */
    public static void init(android.content.Context context) {
        OsSharedRealm.open();
    }

    public static Realm getDefaultInstance() {
        return new Realm(OsSharedRealm.getInstance());
    }

    public <E> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    /** Stores the object (and the objects it links to), replacing those with the same primary key. */
    public <E> E copyToRealmOrUpdate(E object) {
        checkIfValid();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        return store(object, Collections.newSetFromMap(new IdentityHashMap<>()), new HashMap<>());
    }

    public <E> E copyToRealm(E object) {
        return copyToRealmOrUpdate(object);
    }

    /** Removes every stored object of the class. */
    public void delete(Class<?> clazz) {
        checkIfValid();
        sharedRealm.getTable(clazz).clear();
    }

    @SuppressWarnings("unchecked")
    private <E> E store(E object, Set<Object> done, Map<RealmModel, RealmObjectProxy> cache) {
        if (!done.add(object)) {
            return object;
        }
        if (RealmProxyMediator.current.isRegistered(object.getClass())) {
            E managed = (E) RealmProxyMediator.current.copyOrUpdate(this, (RealmModel) object, true, cache,
                    EnumSet.noneOf(ImportFlag.class));
            // the copy made rows for the linked objects too: each is stored as the proxy of its row
            for (RealmObjectProxy proxy : cache.values()) {
                sharedRealm.getTable(proxy.getClass()).insertOrUpdate(proxy);
            }
            sharedRealm.getTable(object.getClass()).insertOrUpdate(managed);
            return managed;
        }
        sharedRealm.getTable(object.getClass()).insertOrUpdate(object);
        for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                Object value;
                try {
                    field.setAccessible(true);
                    value = field.get(object);
                } catch (IllegalAccessException | RuntimeException e) {
                    continue;
                }
                if (value instanceof RealmModel) {
                    store(value, done, cache);
                } else if (value instanceof RealmList) {
                    for (Object element : (RealmList<?>) value) {
                        if (element instanceof RealmModel) {
                            store(element, done, cache);
                        }
                    }
                }
            }
        }
        return object;
    }
}
