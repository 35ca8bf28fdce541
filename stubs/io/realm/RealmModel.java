// Stand-in for io.realm.RealmModel (Realm Java's library is Android-native only): the marker of storable classes.
package io.realm;

public interface RealmModel {
}
