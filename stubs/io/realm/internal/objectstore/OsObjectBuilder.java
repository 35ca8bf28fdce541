// Stand-in for io.realm.internal.objectstore.OsObjectBuilder (Realm Java's library is Android-native only):
// collects the column values of an object before it is stored.
package io.realm.internal.objectstore;

import io.realm.RealmList;

import java.util.LinkedHashMap;
import java.util.Map;

public class OsObjectBuilder {
    private final Map<Long, Object> values = new LinkedHashMap<>();

    public void addObjectList(long columnKey, RealmList<?> list) {
        values.put(columnKey, list);
    }

    public Object getValue(long columnKey) {
        return values.get(columnKey);
    }
}
