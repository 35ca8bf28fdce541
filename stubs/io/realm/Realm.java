// Stand-in for io.realm.Realm (Realm Java's library is Android-native only): an in-memory store of the app's own
// objects. Every instance reads and writes the one store of the process; stored objects are the caller's objects
// (so they stay live), found again by class and @PrimaryKey.
package io.realm;

import io.realm.internal.OsSharedRealm;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public class Realm extends BaseRealm {

    Realm(OsSharedRealm sharedRealm) {
        super(sharedRealm);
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
        store(object, Collections.newSetFromMap(new IdentityHashMap<>()));
        return object;
    }

    public <E> E copyToRealm(E object) {
        return copyToRealmOrUpdate(object);
    }

    /** Removes every stored object of the class. */
    public void delete(Class<?> clazz) {
        checkIfValid();
        sharedRealm.getTable(clazz).clear();
    }

    private void store(Object object, Set<Object> done) {
        if (!done.add(object)) {
            return;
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
                    store(value, done);
                } else if (value instanceof RealmList) {
                    for (Object element : (RealmList<?>) value) {
                        if (element instanceof RealmModel) {
                            store(element, done);
                        }
                    }
                }
            }
        }
    }
}
