// Stand-in for io.realm.internal.Row (Realm Java's library is Android-native only): a stored object's row.
package io.realm.internal;

public interface Row {
    long getObjectKey();
}
