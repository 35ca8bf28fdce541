// Stand-in for io.realm.RealmConfiguration (Realm Java's library is Android-native only): the in-memory store has
// one file name and the app's module mediator.
package io.realm;

import io.realm.internal.RealmProxyMediator;

public class RealmConfiguration {
    public static final String DEFAULT_REALM_NAME = "default.realm";

    public final String path = DEFAULT_REALM_NAME;
    public final String canonicalPath = DEFAULT_REALM_NAME;
    public final RealmProxyMediator schemaMediator;

    RealmConfiguration(RealmProxyMediator schemaMediator) {
        this.schemaMediator = schemaMediator;
    }

    public String getPath() {
        return path;
    }
}
