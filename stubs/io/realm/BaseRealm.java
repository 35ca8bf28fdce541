// Stand-in for io.realm.BaseRealm (Realm Java's library is Android-native only): what the in-memory realms share.
// The generated proxies reach some of its members under more than one name.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.List;

public abstract class BaseRealm implements java.io.Closeable {
    /** The context that copy code fills for the proxy it constructs next on this thread. */
    public static final ThreadLocal<RealmContext> objectContext = ThreadLocal.withInitial(RealmContext::new);
    public static final ThreadLocal<RealmContext> localObjectContext = objectContext;

    public final OsSharedRealm sharedRealm;
    public final OsSharedRealm schemaInfo;
    public final RealmSchema schema;
    public final RealmConfiguration configuration;
    public final long threadId;
    boolean closed;

    BaseRealm(OsSharedRealm sharedRealm) {
        this.sharedRealm = sharedRealm;
        this.schemaInfo = sharedRealm;
        this.configuration = new RealmConfiguration(RealmProxyMediator.current);
        this.threadId = Thread.currentThread().getId();
        this.schema = new RealmSchema(this);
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
    }

    public void commitTransaction() {
        checkIfValid();
    }

    public boolean isClosed() {
        return closed;
    }

    /** The in-memory store has no frozen versions. */
    public boolean isFrozen() {
        return false;
    }

    public long getVersion() {
        return sharedRealm.getVersionID();
    }

    public String getPath() {
        return configuration.getPath();
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    /** The managed proxy of a row of the class's table. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E get(Class<E> clazz, long objectKey, boolean acceptDefaultValue, List<String> excludeFields) {
        Table table = schema.getTable(clazz);
        UncheckedRow row = table.getUncheckedRow(objectKey);
        ColumnInfo columnInfo = schema.getColumnInfo(clazz);
        RealmObjectContext context = objectContext.get();
        try {
            context.set(this, row, columnInfo, acceptDefaultValue, excludeFields);
            return (E) RealmProxyMediator.current.newInstance(clazz);
        } finally {
            context.clear();
        }
    }

    public <E extends RealmModel> E getObject(Class<E> clazz, long objectKey, boolean acceptDefaultValue, List<String> excludeFields) {
        return get(clazz, objectKey, acceptDefaultValue, excludeFields);
    }

    public <E extends RealmModel> E getObjectFromRow(Class<E> clazz, long objectKey, boolean acceptDefaultValue, List<String> excludeFields) {
        return get(clazz, objectKey, acceptDefaultValue, excludeFields);
    }

    @Override
    public void close() {
        closed = true;
    }

    /** What copy code hands to the proxy that it constructs: its realm, row and column keys. */
    public static class RealmObjectContext {
        public BaseRealm realm;
        public UncheckedRow row;
        public ColumnInfo columnInfo;
        public boolean acceptDefaultValue;
        public List<String> excludeFields;

        public void set(BaseRealm realm, UncheckedRow row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        public void clear() {
            set(null, null, null, false, null);
        }

        public BaseRealm getRealm() {
            return realm;
        }

        public UncheckedRow getRow() {
            return row;
        }

        public ColumnInfo getColumnInfo() {
            return columnInfo;
        }

        public boolean getAcceptDefaultValue() {
            return acceptDefaultValue;
        }

        public List<String> getExcludeFields() {
            return excludeFields;
        }
    }

    /** The context under the other name that generated classes cast it to. */
    public static class RealmContext extends RealmObjectContext {
    }
}
