// Stand-in for io.realm.ImportFlag (Realm Java's library is Android-native only): how objects are copied in.
package io.realm;

public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
