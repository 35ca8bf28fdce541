/*
 * Binds the Policy2 model to a Realm table named "Policy" that has two string columns, url as the
 * primary key and title, and exposes that table's rows through Policy2's getters and setters. The
 * static block registers the schema, and PolicyColumnInfo resolves column keys that the accessors
 * and copy routines read by index. copyOrUpdate moves an unmanaged Policy2 into a Realm, either
 * overwriting the row whose url matches or inserting a new row. createDetachedCopy builds an
 * unmanaged Policy2 from a managed one. A new proxy gets its realm, row and column keys from the
 * thread-local RealmContext, so that context must be filled before the constructor runs and
 * cleared afterwards.
 */
package app.model2;

import io.realm.*;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;
import io.realm.internal.NativeContext;
import io.realm.internal.RealmObjectProxy;
import app.model.Policy2;
import app.util.ViewHelpers;
import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PolicyRealmProxy extends Policy2 implements RealmObjectProxy, PolicyAccess {
    /**
     * Built once by the static block and shared by every proxy instance.
     */
    public static final OsObjectSchemaInfo schemaInfo;
    /**
     * Column keys for url and title, taken from the RealmContext in injectContext; every getter
     * and setter indexes the row through it.
     */
    public PolicyColumnInfo columnInfo;
    /**
     * Holds the bound realm, the row, the construction flag and the default-value flag that the
     * setters consult.
     */
    public ProxyState<Policy2> proxyState;

    // Schema of "Policy": "url" is the primary key, "title" a plain string column.
    static {
        // Two persisted properties in column order, url then title, and no computed ones.
        long[] persistedProperties = new long[2];
        long[] computedProperties = new long[0];
        persistedProperties[0] = Property.nativeCreatePersistedProperty("url", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), true, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("title", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false, false);
        // The name "Policy" must match the name PolicyColumnInfo looks up, or the column keys
        // cannot be resolved.
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("Policy", false, null);
        OsObjectSchemaInfo.nativeAddProperties(info.nativePtr, persistedProperties, computedProperties);
        schemaInfo = info;
    }

    public PolicyRealmProxy() {
        proxyState.markConstructed();
    }

    /**
     * Returns null once depth passes limit or when the input is null. The cache records each copy
     * with the shallowest depth at which it was filled. For example, a copy cached at depth 2 and
     * met again at depth 3 is returned untouched. Met at depth 1, it is refilled and its minDepth
     * drops to 1.
     */
    public static Policy2 createDetachedCopy(Policy2 policy, int depth, int limit, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        Policy2 unmanagedObject;
        if (depth > limit || policy == null) {
            return null;
        } else {
            CacheData<RealmModel> cachedObject = cache.get(policy);
            if (cachedObject == null) {
                unmanagedObject = new Policy2();
                // The copy is cached before its fields are set, so a later lookup of the same
                // source reuses this object instead of building a second one.
                cache.put(policy, new CacheData<>(depth, unmanagedObject));
            } else {
                if (depth >= cachedObject.minDepth) {
                    return (Policy2)cachedObject.object;
                }

                unmanagedObject = (Policy2)cachedObject.object;
                cachedObject.minDepth = depth;
            }

            // Reading through the getters means that a managed source checks its realm's validity
            // on each read.
            unmanagedObject.setUrl(policy.getUrl());
            unmanagedObject.setTitle(policy.getTitle());

            return unmanagedObject;
        }
    }

    @Override
    public void injectContext() {
        // Only the first call binds the proxy. The callers in copyOrUpdate fill the thread-local
        // context just before constructing, and this method copies what they left there.
        if (this.proxyState == null) {
            BaseRealm.RealmContext context = (BaseRealm.RealmContext)BaseRealm.localObjectContext.get();
            this.columnInfo = (PolicyColumnInfo)context.columnInfo;
            this.proxyState = (new ProxyState<Policy2>(this));
            this.proxyState.realm = context.realm;
            this.proxyState.row = context.row;
            this.proxyState.acceptDefaultValue = context.acceptDefaultValue;
            this.proxyState.excludeFields = context.excludeFields;
        }
    }

    @Override
    public String getTitle() {
        // Checks the realm's validity before the native read, so reads from a realm that is no
        // longer usable fail here.
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(this.columnInfo.titleIndex);
    }

    @Override
    public void setTitle(String value) {
        // During construction a value is written only when acceptDefaultValue is set, and the
        // final true argument stores it as a default. copyOrUpdate sets that flag to false, so
        // values assigned while constructing are dropped.
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }

            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.titleIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.titleIndex, row.getObjectKey(), value, true);
            }

        } else {
            // Once constructed, each write checks the realm first. A null title is stored as null
            // rather than as a string.
            proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.titleIndex);
            } else {
                this.proxyState.row.setString(this.columnInfo.titleIndex, value);
            }
        }
    }

    @Override
    public ProxyState<?> getProxyState() {
        return this.proxyState;
    }

    @Override
    public String getUrl() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(this.columnInfo.urlIndex);
    }

    @Override
    public void setUrl(String value) {
        // After construction every call throws, even one with the current value. During
        // construction the call does nothing, because url is written by the object builder in
        // copyOrUpdate.
        if (!this.proxyState.underConstruction) {
            throw ViewHelpers.createRealmException(proxyState.realm, "Primary key field 'url' cannot be changed after object was created.");
        }
    }

    public static Policy2 copyOrUpdate(Realm realm, PolicyColumnInfo policycolumninfo, Policy2 policy, boolean checkPrimaryKey, Map<RealmModel, RealmObjectProxy> managedObjects, Set<ImportFlag> flags) {
        // An unfrozen proxy already bound to a realm with the same file path is returned as-is,
        // with no copy. A proxy from another thread is rejected before the path is compared.
        if (policy instanceof RealmObjectProxy && !RealmObject.isFrozen(policy)) {
            RealmObjectProxy proxy = (RealmObjectProxy)policy;
            if (proxy.getProxyState().realm != null) {
                BaseRealm otherRealm = proxy.getProxyState().realm;
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.configuration.path.equals(realm.configuration.path)) {
                    return policy;
                }
            }
        }

        BaseRealm.RealmContext context = (BaseRealm.RealmContext)BaseRealm.localObjectContext.get();
        // managedObjects maps each source object to its managed proxy, so the same source copied
        // twice in one operation yields one proxy.
        RealmObjectProxy cachedProxy = managedObjects.get(policy);
        if (cachedProxy != null) {
            return (Policy2)cachedProxy;
        }

        Policy2 result = null;
        // Looks up an existing row by url, searching for a null key when url is null. A result of
        // -1 means no match, and the method falls through to the insert branch.
        if (checkPrimaryKey) {
            Table policytable = realm.schemaHolder.getTable(Policy2.class);
            long pkColumnKey = policycolumninfo.urlIndex;
            String pkValue = policy.getUrl();
            long rowIndex = pkValue == null ? policytable.findFirstNull(pkColumnKey) : policytable.findFirstString(pkColumnKey, pkValue);
            if (rowIndex == -1L) {
                checkPrimaryKey = false;
            } else {
                try {
                    UncheckedRow row = policytable.getUncheckedRow(rowIndex);
                    List<String> emptyList = Collections.emptyList();
                    // Fills the context so the proxy constructed below binds to the found row with
                    // defaults off. The finally clears the context even if construction throws.
                    context.realm = realm;
                    context.row = row;
                    context.columnInfo = policycolumninfo;
                    context.acceptDefaultValue = false;
                    context.excludeFields = emptyList;
                    PolicyRealmProxy cachedObject = new PolicyRealmProxy();
                    managedObjects.put(policy, cachedObject);
                    result = cachedObject;
                } finally {
                    context.clear();
                }
            }
        }

        // Update branch: result already holds the proxy bound to the matched row, and the builder
        // collects url and title and then overwrites that row.
        if (checkPrimaryKey) {
            // Write the given values over the existing row with the same primary key.
            Table table = realm.schemaHolder.getTable(Policy2.class);
            long sharedRealmPtr = table.sharedRealm.getNativePtr();
            table.m();
            long tableNativePtr = table.nativeTableRefPtr;
            long builderNativePtr = OsObjectBuilder.nativeCreateBuilder();
            // When this flag is present, the native update is asked to compare before setting, so
            // unchanged values are not rewritten.
            boolean checkSameValues = flags.contains(ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);
            long urlIndex = policycolumninfo.urlIndex;
            String url = policy.getUrl();
            if (url == null) {
                OsObjectBuilder.nativeAddNull(builderNativePtr, urlIndex);
            } else {
                OsObjectBuilder.nativeAddString(builderNativePtr, urlIndex, url);
            }

            long titleIndex = policycolumninfo.titleIndex;
            String title = policy.getTitle();
            if (title == null) {
                OsObjectBuilder.nativeAddNull(builderNativePtr, titleIndex);
            } else {
                OsObjectBuilder.nativeAddString(builderNativePtr, titleIndex, title);
            }

            // The builder is native memory, so it is destroyed in finally whether or not the write
            // succeeds.
            try {
                OsObjectBuilder.nativeCreateOrUpdateTopLevelObject(sharedRealmPtr, tableNativePtr, builderNativePtr, true, checkSameValues);
            } finally {
                OsObjectBuilder.nativeDestroyBuilder(builderNativePtr);
            }
        } else {
            // Insert branch: managedObjects is checked again before a new row is created.
            cachedProxy = managedObjects.get(policy);
            if (cachedProxy != null) {
                result = (Policy2)cachedProxy;
            } else {
                Table table = realm.schemaHolder.getTable(Policy2.class);
                OsSharedRealm sharedRealm = table.sharedRealm;
                long sharedRealmPtr = sharedRealm.getNativePtr();
                table.m();
                long tableNativePtr = table.nativeTableRefPtr;
                long builderNativePtr = OsObjectBuilder.nativeCreateBuilder();
                NativeContext nativeContext = sharedRealm.context;
                flags.contains(ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);
                long urlIndex = policycolumninfo.urlIndex;
                String url = policy.getUrl();
                if (url == null) {
                    OsObjectBuilder.nativeAddNull(builderNativePtr, urlIndex);
                } else {
                    OsObjectBuilder.nativeAddString(builderNativePtr, urlIndex, url);
                }

                long titleIndex = policycolumninfo.titleIndex;
                String title = policy.getTitle();
                if (title == null) {
                    OsObjectBuilder.nativeAddNull(builderNativePtr, titleIndex);
                } else {
                    OsObjectBuilder.nativeAddString(builderNativePtr, titleIndex, title);
                }

                UncheckedRow newRow;
                try {
                    // The false update flag asks the native call to create an object, and the
                    // returned key is wrapped as the new row.
                    long objKey = OsObjectBuilder.nativeCreateOrUpdateTopLevelObject(sharedRealmPtr, tableNativePtr, builderNativePtr, false, false);
                    newRow = new UncheckedRow(nativeContext, table, objKey);
                } finally {
                    OsObjectBuilder.nativeDestroyBuilder(builderNativePtr);
                }

                BaseRealm.RealmContext relc = (BaseRealm.RealmContext)BaseRealm.localObjectContext.get();
                RealmSchemaHolder schemaHolder = realm.schemaHolder;
                // The column keys for the new proxy come from the refreshed schema holder, not
                // from the policycolumninfo argument.
                schemaHolder.refresh();
                ColumnInfo columnInfo = schemaHolder.columnInfoMap.getColumnInfo(Policy2.class);
                List<String> emptyList = Collections.emptyList();
                relc.realm = realm;
                relc.row = newRow;
                relc.columnInfo = columnInfo;
                relc.acceptDefaultValue = false;
                relc.excludeFields = emptyList;
                PolicyRealmProxy cachedObject = new PolicyRealmProxy();
                // The context is cleared right after the constructor has consumed it.
                relc.clear();
                managedObjects.put(policy, cachedObject);
                result = cachedObject;
            }
        }

        // Every path above assigns result: the cached proxy, the proxy for the matched row, or the
        // proxy for the inserted row.
        return result;
    }

    public static PolicyColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PolicyColumnInfo(schemaInfo);
    }

    public static final class PolicyColumnInfo extends ColumnInfo {
        public long urlIndex;
        public long titleIndex;

        public PolicyColumnInfo(OsSchemaInfo schemaInfo) {
            // Two columns are registered, matching the two persisted properties declared in the
            // static block.
            super(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Policy");
            // addColumnDetails resolves each column by name in the "Policy" schema and returns the
            // key that the accessors use.
            this.urlIndex = this.addColumnDetails("url", "url", objectSchemaInfo);
            this.titleIndex = this.addColumnDetails("title", "title", objectSchemaInfo);
        }

        @Override
        public final void copyColumnInfo(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be PolicyColumnInfo, or the casts throw. Only the two column
            // keys are carried over to the destination.
            PolicyColumnInfo src = (PolicyColumnInfo)rawSrc;
            PolicyColumnInfo dst = (PolicyColumnInfo)rawDst;
            dst.urlIndex = src.urlIndex;
            dst.titleIndex = src.titleIndex;
        }
    }
}
