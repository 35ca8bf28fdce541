/*
 * Binds IdentifiedEntry to a SocialMediaAccount table with an integer id primary key and three
 * string columns: type, name and value. schemaInfo describes the table this proxy expects, and
 * SocialMediaAccountColumnInfo resolves the column keys that every getter and setter uses to read
 * or write the bound row. copyOrUpdate turns an unmanaged or foreign object into a managed proxy;
 * createDetachedCopy goes the other way, into a plain IdentifiedEntry. A proxy gets its realm and
 * row from the thread-local object context, so copyOrUpdate fills that context just before
 * constructing a proxy and clears it right after, and injectProxyState must read it in between.
 */
package app.model2;

import io.realm.*;
import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import app.model.IdentifiedEntry;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;
import io.realm.internal.NativeContext;
import io.realm.internal.RealmObjectProxy;
import app.util.ViewHelpers;

/**
 * The proxy class of the real object {@link IdentifiedEntry} which works between a Realm
 * object and an application.
 */
public class SocialMediaAccountProxy extends IdentifiedEntry
    implements RealmObjectProxy, SocialMediaAccountModel {
    /**
     * Built once when the class loads, so the native property descriptions are created a single
     * time for all proxies.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();
    
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The true third argument on id marks it as the primary key, which matches setId refusing
        // changes once the row exists; the other three columns are plain strings.
        long[] persistedFieldAttributes = {
            Property.nativeCreatePersistedProperty("id", Property.convertFromRealmFieldType(RealmFieldType.INTEGER, false), true, false),
            Property.nativeCreatePersistedProperty("type", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false, false),
            Property.nativeCreatePersistedProperty("name", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false, false),
            Property.nativeCreatePersistedProperty("value", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false, false),
        };
        long[] computedFieldAttributes = new long[0];
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("SocialMediaAccount", false, null);
        OsObjectSchemaInfo.nativeAddProperties(info.nativePtr, persistedFieldAttributes, computedFieldAttributes);
        return info;
    }
    
    /**
     * Column keys used by every accessor; both this and proxyState stay null until
     * injectProxyState copies them from the context.
     */
    public SocialMediaAccountColumnInfo columnInfo;
    public ProxyState<IdentifiedEntry> proxyState;
    
    public SocialMediaAccountProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * The null check makes this run at most once per instance, so a proxy that is already bound
     * keeps its row. It must run while the thread-local context is still filled, as copyOrUpdate
     * arranges between setting the context and calling clear.
     */
    @Override
    public void injectProxyState() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmContext context = BaseRealm.localObjectContext.get();
        columnInfo = (SocialMediaAccountColumnInfo) context.columnInfo;
        proxyState = new ProxyState<>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    /**
     * During construction the call is ignored, because the builder in copyOrUpdate has already
     * written the key. After construction every call throws, since the primary key is fixed once
     * the row exists.
     */
    @Override
    public void setId(Integer value) {
        if (proxyState.underConstruction) {
            return;
        }
        throw ViewHelpers.createRealmException(proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
    }
    
    /**
     * A null cell maps to null; otherwise the stored long is narrowed to int, so a stored
     * 2147483648 comes back as -2147483648.
     */
    @Override
    public Integer getId3() {
        proxyState.realm.checkIfValid();
        return !proxyState.row.isNull(columnInfo.idIndex) ? (int) proxyState.row.getLong(columnInfo.idIndex) : null;
    }

    /**
     * Under construction it writes only if acceptDefaultValue is set, and it goes through the
     * table with the final true argument that marks the value as a default. Otherwise it checks
     * the realm and writes straight to the row. In both paths a null value clears the cell instead
     * of storing a string.
     */
    @Override
    public void setType(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.typeIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.typeIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.typeIndex);
            return;
        }
        proxyState.row.setString(columnInfo.typeIndex, value);
    }

    /**
     * Returns whatever the row holds, including null, after checking the realm is still usable.
     */
    @Override
    public String getType() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.typeIndex);
    }

    /**
     * Same pattern as setType, applied to the name column.
     */
    @Override
    public void setName(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.nameIndex);
            return;
        }
        proxyState.row.setString(columnInfo.nameIndex, value);
    }

    @Override
    public String getName() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.nameIndex);
    }

    /**
     * Same pattern as setType, applied to the value column.
     */
    @Override
    public void setValue(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.valueIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.valueIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.valueIndex);
            return;
        }
        proxyState.row.setString(columnInfo.valueIndex, value);
    }

    @Override
    public String getValue() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.valueIndex);
    }

    /**
     * Resolves the four column keys against the given schema, which can differ from the expected
     * one in schemaInfo.
     */
    public static SocialMediaAccountColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SocialMediaAccountColumnInfo(schemaInfo);
    }

    /**
     * Returns a managed counterpart of object. A live proxy already bound to this realm's file on
     * the same thread is returned as it is. A live proxy from another thread is rejected.
     * Unmanaged objects, frozen objects and proxies from a different file are copied. The cache
     * maps each source to its managed result, so one source is copied only once within a call
     * chain.
     */
    public static IdentifiedEntry copyOrUpdate(Realm realm, SocialMediaAccountColumnInfo columnInfo, IdentifiedEntry object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            // Frozen objects skip the thread check, so they fall through and are copied like
            // unmanaged ones.
            if (!RealmObject.isFrozen(object) && ((RealmObjectProxy) object).getProxyState().realm != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).getProxyState().realm;
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.configuration.path.equals(realm.configuration.path)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmContext objectContext = BaseRealm.localObjectContext.get();
        // A source that was already copied in this chain returns its earlier proxy, with no second
        // write.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (IdentifiedEntry) cachedRealmObject;
        }

        IdentifiedEntry realmObject = null;
        // When update is requested, the row is first looked up by primary key. If no row has that
        // key, update is switched off and the insert branch below runs instead. For id 7 with a
        // matching row, a proxy is bound to that row and cached here, and the branch below then
        // overwrites the row's fields.
        if (update) {
            final Table table = realm.schema.getTableByClass(IdentifiedEntry.class);
            final long pkColumnIndex = columnInfo.idIndex;
        
            final Number primaryKeyValue = object.getId3(); 
            // A null key is searched as a null cell; -1 means no row matched.
            final long index = primaryKeyValue == null ? table.findFirstNull(pkColumnIndex) : table.findFirstLong(pkColumnIndex, primaryKeyValue.longValue());
        
            if (index == -1L) {
                update = false;
            } else {
                // The context is filled only for the constructor and cleared in finally, so even a
                // failing constructor leaves the thread-local context empty for the next object.
                try {
                    UncheckedRow row = table.getUncheckedRow(index);
                    objectContext.realm = realm;
                    objectContext.row = row;
                    objectContext.columnInfo = columnInfo;
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludeFields = Collections.<String>emptyList();
                    realmObject = new SocialMediaAccountProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // All four columns, the key included, go into one native builder. Passing true updates the
        // row that matches the key, and ignoreSameValues skips writes whose value is unchanged.
        if (update) {
            final Table table = realm.schema.getTableByClass(IdentifiedEntry.class);
            final long sharedRealmPtr = table.sharedRealm.getNativePtr();
            table.m();
            final long tablePtr = table.nativeTableRefPtr;
            final long builderPtr = OsObjectBuilder.nativeCreateBuilder();
            final boolean ignoreSameValues = flags.contains(ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);
            
            // Add all non-"object reference" fields
        
            final Integer id = object.getId3();
            if (id == null) {
                OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.idIndex);
            } else {
                OsObjectBuilder.nativeAddInteger(builderPtr, columnInfo.idIndex, id.intValue());
            }
        
            final String type = object.getType();
            if (type == null) {
                OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.typeIndex);
            } else {
                OsObjectBuilder.nativeAddString(builderPtr, columnInfo.typeIndex, type);
            }
        
            final String name = object.getName();
            if (name == null) {
                OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.nameIndex);
            } else {
                OsObjectBuilder.nativeAddString(builderPtr, columnInfo.nameIndex, name);
            }
        
            final String value = object.getValue();
            if (value == null) {
                OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.valueIndex);
            } else {
                OsObjectBuilder.nativeAddString(builderPtr, columnInfo.valueIndex, value);
            }
            
            // The builder is destroyed in finally, so its native handle is released even when the
            // create call throws.
            try {
                OsObjectBuilder.nativeCreateOrUpdateTopLevelObject(sharedRealmPtr, tablePtr, builderPtr, true, ignoreSameValues);
            } finally {
                OsObjectBuilder.nativeDestroyBuilder(builderPtr);
            }
        } else {
            RealmObjectProxy proxy = cache.get(object);
            if (proxy != null) {
                return (IdentifiedEntry) proxy;
            }
            Table table = realm.schema.getTableByClass(IdentifiedEntry.class);
            OsSharedRealm sharedRealm = table.sharedRealm;
            long sharedRealmPtr = sharedRealm.getNativePtr();
            table.m();
            long tablePtr = table.nativeTableRefPtr;
            long builderPtr = OsObjectBuilder.nativeCreateBuilder();
            NativeContext context = sharedRealm.context;
            flags.contains(ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);
        
            // Add all non-"object reference" fields
            
            Integer id = object.getId3();
            if (id == null) {
                OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.idIndex);
            } else {
                OsObjectBuilder.nativeAddInteger(builderPtr, columnInfo.idIndex, id.intValue());
            }
            
            String type = object.getType();
            if (type == null) {
                OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.typeIndex);
            } else {
                OsObjectBuilder.nativeAddString(builderPtr, columnInfo.typeIndex, type);
            }
            
            String name = object.getName();
            if (name == null) {
                OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.nameIndex);
            } else {
                OsObjectBuilder.nativeAddString(builderPtr, columnInfo.nameIndex, name);
            }
            
            String value = object.getValue();
            if (value == null) {
                OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.valueIndex);
            } else {
                OsObjectBuilder.nativeAddString(builderPtr, columnInfo.valueIndex, value);
            }
            
            UncheckedRow objectRow;
            try {
                // Passing false asks for a plain insert; the returned object key becomes the row
                // that the new proxy is bound to.
                long objectKey = OsObjectBuilder.nativeCreateOrUpdateTopLevelObject(sharedRealmPtr, tablePtr, builderPtr, false, false);
                objectRow = new UncheckedRow(context, table, objectKey);
            } finally {
                OsObjectBuilder.nativeDestroyBuilder(builderPtr);
            }
            
            // Column info for the new proxy comes from the realm's schema cache, not from the
            // columnInfo argument.
            RealmSchema schema = realm.schema;
            schema.checkColumnIndices();
            ColumnInfo tableColumnInfo = schema.columnIndices.getColumnInfo(IdentifiedEntry.class);
            objectContext.realm = realm;
            objectContext.row = objectRow;
            objectContext.columnInfo = tableColumnInfo;
            objectContext.acceptDefaultValue = false;
            objectContext.excludeFields = Collections.<String>emptyList();
            realmObject = new SocialMediaAccountProxy();
            // Clearing right after construction keeps this object's row from leaking into the next
            // proxy built on this thread.
            objectContext.clear();
            
            cache.put(object, (RealmObjectProxy) realmObject);
        }
        
        // Both branches leave realmObject set, because the update branch only runs after a row was
        // found and bound.
        return realmObject;
    }
    
    /**
     * Copies a managed object into a new unmanaged IdentifiedEntry and returns null past maxDepth
     * or for null input. The cache keeps one copy per source together with the shallowest depth it
     * was reached at. A copy reached again at the same or a deeper level is reused as it is. One
     * reached at a shallower level is refilled and its depth lowered: a copy first made at depth 3
     * and met again at depth 1 gets depth 1.
     */
    public static IdentifiedEntry createDetachedCopy(IdentifiedEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        IdentifiedEntry unmanagedObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new IdentifiedEntry();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (IdentifiedEntry) cachedObject.object;
            }
            unmanagedObject = (IdentifiedEntry) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Deep copy of id
        unmanagedObject.setId(realmObject.getId3());
        // Deep copy of type
        unmanagedObject.setType(realmObject.getType());
        // Deep copy of name
        unmanagedObject.setName(realmObject.getName());
        // Deep copy of value
        unmanagedObject.setValue(realmObject.getValue());
        return unmanagedObject;
    }

    /**
     * A deleted or closed object gives a fixed text instead of reading its row. Otherwise every
     * field is printed, with a missing value shown as null.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = ViewHelpers.newBuilderFrom("SocialMediaAccount = proxy[", "{id:");
        ViewHelpers.appendObjectParts(stringBuilder, getId3() != null ? getId3() : "null", 
        "}", ",", "{type:");
        ViewHelpers.appendFourStrings(stringBuilder, getType() != null ? getType() : "null", 
        "}", ",", "{name:");
        ViewHelpers.appendFourStrings(stringBuilder, getName() != null ? getName() : "null", 
        "}", ",", "{value:");
        return ViewHelpers.appendThreeStrings(stringBuilder, getValue() != null ? getValue() : "null", 
        "}", "]");
    }

    /**
     * Hashes the realm file path, table name and object key, so two proxies for the same row hash
     * alike. The last step folds the 64-bit key into an int; for example, key 1L<<32 contributes
     * 1.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.realm.configuration.path;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if both are exactly this class and match in file path, frozen
     * state, snapshot version, table and object key. So two live proxies of one row read at
     * different versions compare unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || SocialMediaAccountProxy.class != o.getClass()) return false;

        SocialMediaAccountProxy aSocialMediaAccount = (SocialMediaAccountProxy)o;

        BaseRealm realm = proxyState.realm;
        BaseRealm otherRealm = aSocialMediaAccount.proxyState.realm;
        String path = realm.configuration.path;
        String otherPath = otherRealm.configuration.path;
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aSocialMediaAccount.proxyState.row.getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.row.getObjectKey() != aSocialMediaAccount.proxyState.row.getObjectKey()) return false;

        return true;
    }

    /**
     * Holds the column keys for the four fields, looked up by name in the SocialMediaAccount
     * object schema of whatever schema is passed in.
     */
    public static final class SocialMediaAccountColumnInfo extends ColumnInfo {
        public long idIndex;
        public long typeIndex;
        public long nameIndex;
        public long valueIndex;

        public SocialMediaAccountColumnInfo(OsSchemaInfo schemaInfo) {
            // The 4 is the number of columns registered below.
            super(4, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SocialMediaAccount");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.valueIndex = addColumnDetails("value", "value", objectSchemaInfo);
        }

        /**
         * Copies keys between two instances of this class; the casts throw ClassCastException for
         * any other ColumnInfo.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo src, ColumnInfo dst) {
            final SocialMediaAccountColumnInfo srcInfo = (SocialMediaAccountColumnInfo) src;
            final SocialMediaAccountColumnInfo dstInfo = (SocialMediaAccountColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.typeIndex = srcInfo.typeIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.valueIndex = srcInfo.valueIndex;
        }
    }
}
