// Stand-in for io.realm.internal.OsSchemaInfo (Realm Java's library is Android-native only; this replaces its
// native core): the schemas of the classes that the store knows, by class name.
package io.realm.internal;

public class OsSchemaInfo {

    public OsObjectSchemaInfo getObjectSchemaInfo(String className) {
        OsObjectSchemaInfo info = OsObjectSchemaInfo.forName(className);
        if (info == null) {
            throw new IllegalArgumentException("Class '" + className + "' is not in the schema.");
        }
        return info;
    }
}
