// Stand-in for io.realm.BaseRealm (Realm Java's library is Android-native only): what the in-memory realms share.
package io.realm;

import io.realm.internal.OsSharedRealm;

public abstract class BaseRealm implements java.io.Closeable {
    public final OsSharedRealm sharedRealm;
    public final RealmSchema schema;
    boolean closed;
    boolean inTransaction;

    BaseRealm(OsSharedRealm sharedRealm) {
        this.sharedRealm = sharedRealm;
        this.schema = new RealmSchema(sharedRealm);
    }

    public void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public void checkAllowQueriesOnUiThread() {
        // queries are allowed on every thread of this in-memory store
    }

    public void beginTransaction() {
        checkIfValid();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkIfValid();
        inTransaction = false;
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        closed = true;
    }
}
