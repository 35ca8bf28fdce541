// Stand-in for io.realm.internal.RealmObjectProxy (Realm Java's library is Android-native only; this replaces its
// native core): the interface of the generated proxies. The generated classes name their context hook and their
// state getter in several ways; each proxy implements one of each, and the defaults below pass a call on, in a
// ring, until it reaches the one that the proxy implements.
package io.realm.internal;

import io.realm.ProxyState;

public interface RealmObjectProxy {

    default void realm$injectObjectContext() {
        injectObjectContext();
    }

    default void injectObjectContext() {
        injectRealmContext();
    }

    default void injectRealmContext() {
        injectContext();
    }

    default void injectContext() {
        injectProxyState();
    }

    default void injectProxyState() {
        realm$injectObjectContext();
    }

    default ProxyState<?> realmGet$proxyState() {
        return getProxyState();
    }

    default ProxyState<?> getProxyState() {
        return realmGetProxyState();
    }

    default ProxyState<?> realmGetProxyState() {
        return proxyState();
    }

    default ProxyState<?> proxyState() {
        return realmGet$proxyState();
    }

    /** The row of a managed proxy. */
    static Row rowOf(RealmObjectProxy proxy) {
        return proxy.realmGet$proxyState().getRow$realm();
    }

    /** A detached copy made at a depth of the object graph. */
    class CacheData<E> {
        public int minDepth;
        public int depth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.depth = minDepth;
            this.object = object;
        }
    }
}
