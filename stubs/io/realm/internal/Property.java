// Stand-in for io.realm.internal.Property (Realm Java's library is Android-native only; this replaces its native
// core): a persisted property of a class's schema, reachable by its pointer.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.HashMap;
import java.util.Map;

public class Property {
    private static final Map<Long, Property> BY_POINTER = new HashMap<>();

    public final String name;
    public final boolean primaryKey;

    private Property(String name, boolean primaryKey) {
        this.name = name;
        this.primaryKey = primaryKey;
    }

    /** The core's type code of a field type; a nullable field is flagged. */
    public static int convertFromRealmFieldType(RealmFieldType type, boolean required) {
        return type.ordinal() | (required ? 0 : 64);
    }

    public static long nativeCreatePersistedProperty(String name, int type, boolean isPrimaryKey, boolean isIndexed) {
        return register(new Property(name, isPrimaryKey));
    }

    public static long nativeCreatePersistedLinkProperty(String name, int type, String linkedClassName) {
        return register(new Property(name, false));
    }

    static Property fromPointer(long pointer) {
        synchronized (BY_POINTER) {
            return BY_POINTER.get(pointer);
        }
    }

    private static long register(Property property) {
        long pointer = Table.POINTERS.getAndIncrement();
        synchronized (BY_POINTER) {
            BY_POINTER.put(pointer, property);
        }
        return pointer;
    }
}
