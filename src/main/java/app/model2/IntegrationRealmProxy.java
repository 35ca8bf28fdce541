/*
 * Maps the Realm "Integration" class with its three columns (id, config, categoryKey) onto
 * ShopConfig, so that reads and writes go to a native row. IntegrationColumnInfo resolves the
 * column keys from the schema. injectObjectContext fills the proxy state from a thread-local
 * context, which copyOrUpdate sets just before it constructs a proxy and clears afterwards.
 * copyOrUpdate either updates the row that matches the primary key or inserts a new one, and it
 * copies the config list items through LabelEntryRealmProxy. createDetachedCopy goes the other
 * way, building an unmanaged ShopConfig graph down to a depth limit.
 */
package app.model2;

import io.realm.*;
import app.model.LabelEntry;
import app.model.ShopConfig;
import io.realm.internal.ColumnInfo;
import io.realm.internal.NativeContext;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import app.util.ViewHelpers;

import io.realm.RealmFieldType;
import io.realm.internal.OsList;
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

public class IntegrationRealmProxy extends ShopConfig implements RealmObjectProxy, IntegrationRealmInterface {

    /**
     * Holds the column keys for the three persisted fields, looked up by name in the "Integration"
     * object schema; super is sized for exactly these three columns.
     */
    public static final class IntegrationColumnInfo extends ColumnInfo {
        public long idIndex;
        public long configIndex;
        public long categoryKeyIndex;

        public IntegrationColumnInfo(OsSchemaInfo schemaInfo) {
            super(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Integration");
            this.idIndex = this.addColumnDetails("id", "id", objectSchemaInfo);
            this.configIndex = this.addColumnDetails("config", "config", objectSchemaInfo);
            this.categoryKeyIndex = this.addColumnDetails("categoryKey", "categoryKey", objectSchemaInfo);
        }

        @Override
        public final void copyColumnInfo(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final IntegrationColumnInfo src = (IntegrationColumnInfo) rawSrc;
            final IntegrationColumnInfo dst = (IntegrationColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.configIndex = src.configIndex;
            dst.categoryKeyIndex = src.categoryKeyIndex;
        }
    }

    public IntegrationColumnInfo columnInfo;
    public ProxyState<ShopConfig> proxyState;
    /**
     * Cached wrapper over the native list, built once per proxy by getLanguages.
     */
    public RealmList<LabelEntry> configList;

    public IntegrationRealmProxy() {
        // proxyState is dereferenced here, so it must already be set when this body runs; the copy
        // paths fill the thread-local context before calling new. After this call,
        // underConstruction is false and the setters write straight to the row.
        proxyState.setConstructionFinished();
    }

    @Override
    public void injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmContext context = BaseRealm.localObjectContext.get();
        this.columnInfo = (IntegrationColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<ShopConfig>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @SuppressWarnings("cast")
    @Override
    public String getId() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.idIndex);
    }

    @Override
    public void setId(String value) {
        if (!proxyState.underConstruction) {
            throw ViewHelpers.createRealmException(proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<LabelEntry> getLanguages() {
        proxyState.realm.checkIfValid();
        // use the cached value if available
        if (configList != null) {
            return configList;
        } else {
            OsList osList = proxyState.row.getModelList(columnInfo.configIndex);
            configList = new RealmList<LabelEntry>(LabelEntry.class, osList, proxyState.realm);
            return configList;
        }
    }

    @Override
    public void setLanguages(RealmList<LabelEntry> value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            if (proxyState.excludeFields.contains("config")) {
                return;
            }

            // Frozen lists and null are passed through as they are; null or proxy elements are
            // kept, and any other element is replaced by its managed copy.
            if (value != null && !value.isFrozen()) {
                Realm realm = (Realm) proxyState.realm;
                RealmList<LabelEntry> original = value;
                value = new RealmList<LabelEntry>();
                for (LabelEntry item : original) {
                    if (item == null || item instanceof RealmObjectProxy) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.realm.checkIfValid();
        OsList osList = proxyState.row.getModelList(columnInfo.configIndex);
        // For lists of equal lengths, set each element directly
        if (value != null && value.size() == osList.size()) {
            final int objects = value.size();
            for (int i = 0; i < objects; ) {
                LabelEntry linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // The helper's return value becomes the next index, so it decides how the loop
                // moves forward.
                i = ViewHelpers.setListRow(((RealmObjectProxy) linkedObject).realmGetProxyState().row, osList, i, i, 1);
            }
        } else {
            // The list is emptied first, so passing null leaves the config list empty rather than
            // untouched.
            OsList.nativeRemoveAll(osList.nativePtr);
            if (value == null) {
                return;
            }
            final int objects = value.size();
            for (int i = 0; i < objects; i++) {
                LabelEntry linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Links each element by its object key; checkValidObject just above rejects
                // objects that are not valid for this Realm before their row is read.
                OsList.nativeAddRow(osList.nativePtr, ((RealmObjectProxy) linkedObject).realmGetProxyState().row.getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String getKey() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.categoryKeyIndex);
    }

    @Override
    public void setKey(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.categoryKeyIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.categoryKeyIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.categoryKeyIndex);
        } else {
            proxyState.row.setString(columnInfo.categoryKeyIndex, value);
        }
    }

    /**
     * Returns a managed ShopConfig for object. A live proxy from another thread throws; one whose
     * Realm has the same path is returned unchanged. With update set, a row whose id equals
     * object's id is overwritten; otherwise a new row is created. cache maps source objects to
     * their managed copies so that shared or cyclic references become a single row.
     */
    public static ShopConfig copyOrUpdate(Realm realm, IntegrationColumnInfo columnInfo, ShopConfig object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).realmGetProxyState().realm;
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.configuration.path.equals(realm.configuration.path)) {
                    return object;
                }
            }
        }

        final BaseRealm.RealmContext context = BaseRealm.localObjectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ShopConfig) cachedRealmObject;
        }

        ShopConfig realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.schemaHolder.getTable(ShopConfig.class);
            long pkColumnInfo = columnInfo.idIndex;
            String value = object.getId();
            long rowIndex;
            // A null id is searched with findFirstNull, so a null primary key can still match an
            // existing row.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnInfo);
            } else {
                rowIndex = table.findFirstString(pkColumnInfo, value);
            }
            // -1 means no row has this id, so the call falls through to the insert branch even
            // though update was requested.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    UncheckedRow row = table.getUncheckedRow(rowIndex);
                    context.realm = realm;
                    context.row = row;
                    context.columnInfo = columnInfo;
                    context.acceptDefaultValue = false;
                    context.excludeFields = Collections.<String>emptyList();
                    realmObject = new IntegrationRealmProxy();
                    // The proxy is cached before the list items are copied, so any item that
                    // refers back to this object resolves to the cache instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // The thread-local context is cleared even if construction fails, so the next
                    // proxy does not pick up this row.
                    context.clear();
                }
            }
        }

        if (canUpdate) {
            Table table = realm.schemaHolder.getTable(ShopConfig.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.idIndex, object.getId());
            RealmList<LabelEntry> configList = object.getLanguages();
            if (configList != null) {
                RealmList<LabelEntry> configManagedCopy = new RealmList<LabelEntry>();
                for (int i = 0; i < configList.size(); i++) {
                    LabelEntry configItem = configList.get(i);
                    LabelEntry cachedLabelEntry = (LabelEntry) cache.get(configItem);
                    if (cachedLabelEntry != null) {
                        configManagedCopy.add(cachedLabelEntry);
                    } else {
                        RealmSchemaHolder schemaHolder = realm.schemaHolder;
                        schemaHolder.ensureInitialized();
                        // On the update path nested items are always copied with update set to
                        // true.
                        configManagedCopy.add(LabelEntryRealmProxy.copyOrUpdate(realm, (LabelEntryRealmProxy.LabelEntryColumnInfo) schemaHolder.columnInfoMap.getColumnInfo(LabelEntry.class), configItem, true, cache, flags));
                    }
                }
                builder.addObjectList(columnInfo.configIndex, configManagedCopy);
            } else {
                // A null source list still writes an empty list, which clears the stored config
                // links.
                ViewHelpers.addEmptyObjectList(builder, columnInfo.configIndex);
            }
            builder.addString(columnInfo.categoryKeyIndex, object.getKey());
            builder.updateExistingTopLevelObject();
        } else {
            RealmObjectProxy cachedProxy = cache.get(object);
            if (cachedProxy != null) {
                realmObject = (ShopConfig) cachedProxy;
            } else {
                Table table = realm.schemaHolder.getTable(ShopConfig.class);
                OsSharedRealm sharedRealm = table.sharedRealm;
                long nativeRealmPointer = sharedRealm.getNativePtr();
                table.m();
                long nativeTablePointer = table.nativeTableRefPtr;
                // The native builder holds the id and categoryKey values until the row is created;
                // the finally block destroys it whether or not creation succeeds.
                long nativeRowPointer = OsObjectBuilder.nativeCreateBuilder();
                NativeContext proxyContext = sharedRealm.context;
                flags.contains(ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);
                final long idIndex = columnInfo.idIndex;
                String valueId = object.getId();
                if (valueId == null) {
                    OsObjectBuilder.nativeAddNull(nativeRowPointer, idIndex);
                } else {
                    OsObjectBuilder.nativeAddString(nativeRowPointer, idIndex, valueId);
                }

                final long categoryKeyIndex = columnInfo.categoryKeyIndex;
                String valueCategoryKey = object.getKey();
                if (valueCategoryKey == null) {
                    OsObjectBuilder.nativeAddNull(nativeRowPointer, categoryKeyIndex);
                } else {
                    OsObjectBuilder.nativeAddString(nativeRowPointer, categoryKeyIndex, valueCategoryKey);
                }

                UncheckedRow uncheckedRow;
                try {
                    // The two false arguments tell the native call to create the object, not
                    // update one.
                    long createdRowPointer = OsObjectBuilder.nativeCreateOrUpdateTopLevelObject(nativeRealmPointer, nativeTablePointer, nativeRowPointer, false, false);
                    uncheckedRow = new UncheckedRow(proxyContext, table, createdRowPointer);
                } finally {
                    OsObjectBuilder.nativeDestroyBuilder(nativeRowPointer);
                }
                final BaseRealm.RealmContext rc = BaseRealm.localObjectContext.get();
                RealmSchemaHolder schemaHolder = realm.schemaHolder;
                schemaHolder.ensureInitialized();
                final ColumnInfo integrationColumnInfo = schemaHolder.columnInfoMap.getColumnInfo(ShopConfig.class);
                rc.realm = realm;
                rc.row = uncheckedRow;
                rc.columnInfo = integrationColumnInfo;
                rc.acceptDefaultValue = false;
                rc.excludeFields = Collections.<String>emptyList();
                IntegrationRealmProxy integrationRealmProxy = new IntegrationRealmProxy();
                realmObject = integrationRealmProxy;
                rc.clear();
                // Caching happens before the list is filled, for the same cycle reason as on the
                // update path.
                cache.put(object, integrationRealmProxy);
                RealmList<LabelEntry> configList = object.getLanguages();
                if (configList != null) {
                    RealmList<LabelEntry> configManagedCopy = integrationRealmProxy.getLanguages();
                    // Clears whatever the new row's list holds before appending, so the result
                    // matches the source list in order and length.
                    configManagedCopy.clear();
                    for (int i = 0; i < configList.size(); i++) {
                        LabelEntry labelEntryItem = configList.get(i);
                        LabelEntry cachelabelEntry = (LabelEntry) cache.get(labelEntryItem);
                        if (cachelabelEntry != null) {
                            configManagedCopy.add(cachelabelEntry);
                        } else {
                            RealmSchemaHolder itemSchemaHolder = realm.schemaHolder;
                            itemSchemaHolder.ensureInitialized();
                            // Unlike the update path, nested items here pass the caller's update
                            // flag on.
                            configManagedCopy.add(LabelEntryRealmProxy.copyOrUpdate(realm, (LabelEntryRealmProxy.LabelEntryColumnInfo) itemSchemaHolder.columnInfoMap.getColumnInfo(LabelEntry.class), labelEntryItem, update, cache, flags));
                        }
                    }
                }
            }
        }
        return realmObject;
    }

    public static IntegrationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new IntegrationColumnInfo(schemaInfo);
    }

    @Override
    public ProxyState<?> realmGetProxyState() {
        return proxyState;
    }

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The array length must equal the number of properties added below; there are no computed
        // properties, so propertyFlags is empty.
        final long[] propertyAttributes = new long[3];
        final long[] propertyFlags = new long[0];

        // The first boolean marks id as the primary key; categoryKey below is neither primary nor
        // indexed.
        propertyAttributes[0] = Property.nativeCreatePersistedProperty("id", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), true, false);

        // config is stored as a list of links to the class named "RealmMap".
        propertyAttributes[1] = Property.nativeCreatePersistedLinkProperty("config", Property.convertFromRealmFieldType(RealmFieldType.LIST, false), "RealmMap");

        propertyAttributes[2] = Property.nativeCreatePersistedProperty("categoryKey", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false, false);

        OsObjectSchemaInfo info = new OsObjectSchemaInfo("Integration", false, null);


        OsObjectSchemaInfo.nativeAddProperties(info.nativePtr, propertyAttributes, propertyFlags);

        return info;
    }

    /**
     * Builds an unmanaged copy of realmObject. Returns null when currentDepth is past maxDepth.
     * cache records the shallowest depth at which each object was copied, so shared objects get
     * one copy and are refilled when they are met again closer to the root.
     */
    public static ShopConfig createDetachedCopy(ShopConfig realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        final ShopConfig unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ShopConfig();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {

            // An object already copied at the same or a shallower depth is reused as it is; for
            // example, one first met at depth 2 and met again at depth 1 is refilled, and minDepth
            // becomes 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (ShopConfig) cachedObject.object;
            }

            unmanagedObject = (ShopConfig) cachedObject.object;
            cachedObject.minDepth = currentDepth;

        }

        unmanagedObject.setId(realmObject.getId());

        // At the depth limit the list is set to null rather than empty, which tells these objects
        // apart from ones whose stored list is actually empty.
        if (currentDepth == maxDepth) {
            unmanagedObject.setLanguages(null);

        } else {
            RealmList configList = realmObject.getLanguages();
            RealmList configUnmanagedCopy = new RealmList();
            unmanagedObject.setLanguages(configUnmanagedCopy);
            int nextDepth = currentDepth + 1;
            int size = configList.size();
            for (int i = 0; i < size; i++) {
                // Each item is copied one level deeper; with maxDepth 1 and currentDepth 0, the
                // items are copied at depth 1 and their own lists are nulled.
                configUnmanagedCopy.add(LabelEntryRealmProxy.createDetachedCopy((LabelEntry) configList.get(i), nextDepth, maxDepth, cache));
            }
        }

        unmanagedObject.setKey(realmObject.getKey());

        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValidObject(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = ViewHelpers.newStringBuilder("Integration = proxy[", "{id:");
        ViewHelpers.appendFourStrings(stringBuilder, getId() != null ? getId() : "null", "}", ",", "{config:");
        return ViewHelpers.appendThreeStrings(stringBuilder.append("RealmList<RealmMap>[").append(getLanguages().size()).append("]").append("}")
                .append(",").append("{categoryKey:"), getKey() != null ? getKey() : "null", "}", "]");
    }

}
