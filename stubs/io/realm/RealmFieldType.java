// Stand-in for io.realm.RealmFieldType (Realm Java's library is Android-native only): the types of stored fields.
package io.realm;

public enum RealmFieldType {
    INTEGER, BOOLEAN, STRING, BINARY, DATE, FLOAT, DOUBLE, OBJECT, LIST, STRING_LIST, INTEGER_LIST, BOOLEAN_LIST,
    OBJECT_ID
}
