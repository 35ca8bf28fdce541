// Stand-in for io.realm.internal.OsObjectSchemaInfo (Realm Java's library is Android-native only; this replaces
// its native core): the persisted properties of one class, in order; a property's index is its column key.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OsObjectSchemaInfo {
    private static final Map<String, OsObjectSchemaInfo> BY_NAME = new HashMap<>();
    private static final Map<Long, OsObjectSchemaInfo> BY_POINTER = new HashMap<>();

    public final long nativePtr;
    private final String className;
    private final List<Property> properties = new ArrayList<>();

    public OsObjectSchemaInfo(String className, boolean embedded, Object unused) {
        this.className = className;
        this.nativePtr = Table.POINTERS.getAndIncrement();
        synchronized (BY_NAME) {
            BY_NAME.put(className, this);
            BY_POINTER.put(nativePtr, this);
        }
    }

    static OsObjectSchemaInfo forName(String className) {
        synchronized (BY_NAME) {
            return BY_NAME.get(className);
        }
    }

    public long getNativePtr() {
        return nativePtr;
    }

    public String getClassName() {
        return className;
    }

    public static void nativeAddProperties(long nativePtr, long[] persistedProperties, long[] computedProperties) {
        OsObjectSchemaInfo info;
        synchronized (BY_NAME) {
            info = BY_POINTER.get(nativePtr);
        }
        for (long property : persistedProperties) {
            info.properties.add(Property.fromPointer(property));
        }
    }

    /** The column key of a property: its index in the class's properties. */
    public long columnKey(String propertyName) {
        for (int i = 0; i < properties.size(); i++) {
            if (properties.get(i).name.equals(propertyName)) {
                return i;
            }
        }
        throw new IllegalStateException("Property '" + propertyName + "' is not in the schema of '" + className + "'.");
    }

    /** The column key of the primary key property, or -1 when the class has none. */
    public long primaryKeyColumn() {
        for (int i = 0; i < properties.size(); i++) {
            if (properties.get(i).primaryKey) {
                return i;
            }
        }
        return -1;
    }

    /** Builds a class's schema property by property. */
    public static class Builder {
        private final String className;
        private final List<Long> persisted = new ArrayList<>();

        public Builder(String className, boolean embedded, int persistedCount, int computedCount) {
            this.className = className;
        }

        public Builder addPersistedProperty(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            persisted.add(Property.nativeCreatePersistedProperty(name, Property.convertFromRealmFieldType(type, isRequired), isPrimaryKey, isIndexed));
            return this;
        }

        public Builder addPersistedLinkProperty(String name, RealmFieldType type, String linkedClassName) {
            persisted.add(Property.nativeCreatePersistedLinkProperty(name, Property.convertFromRealmFieldType(type, false), linkedClassName));
            return this;
        }

        public OsObjectSchemaInfo build() {
            OsObjectSchemaInfo info = new OsObjectSchemaInfo(className, false, null);
            long[] pointers = new long[persisted.size()];
            for (int i = 0; i < pointers.length; i++) {
                pointers[i] = persisted.get(i);
            }
            nativeAddProperties(info.nativePtr, pointers, new long[0]);
            return info;
        }
    }
}
