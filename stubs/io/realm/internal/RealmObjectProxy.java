// Stand-in for io.realm.internal.RealmObjectProxy (Realm Java's library is Android-native only). The in-memory
// realm keeps the app's own objects, so no class implements it; model constructors still test for it.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
