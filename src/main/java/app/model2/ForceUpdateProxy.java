/*
 * Maps a persisted "ForceUpdate" record, a list of links to "RealmString" rows plus nullable
 * marketUrl and message strings, onto the GroupList model type for Realm. The proxy gets its row
 * and column keys from the thread's object context through realm$injectObjectContext. Its
 * accessors then work on that row, and the versions list is cached in a field after first use. The
 * record has no primary key, so copyOrUpdate never looks up an existing row. Past the same-Realm
 * and cache shortcuts it always inserts through copy, which writes the two strings, caches the new
 * proxy, and then fills the list by copying each item through DownloadListProxy.
 * createDetachedCopy builds a plain GroupList down to a given depth, and equals and hashCode
 * identify a proxy by Realm path, table and object key.
 */
package app.model2;

import io.realm.*;
import app.model.GroupList;
import app.model.SingleValue;
import app.util.ViewHelpers;
import io.realm.Realm;
import io.realm.BaseRealm;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmSchema;
import io.realm.ImportFlag;
import io.realm.ProxyState;
import io.realm.internal.ColumnInfo;
import io.realm.internal.NativeContext;
import io.realm.internal.RealmObjectProxy;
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
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("all")
public class ForceUpdateProxy extends GroupList
    implements RealmObjectProxy, ForceUpdateRealmInterface {

    /**
     * Holds the native column keys of the three ForceUpdate columns, resolved once by name from
     * the schema.
     */
    public static final class ForceUpdateColumnInfo extends ColumnInfo {
        public long versionsIndex;
        public long marketUrlIndex;
        public long messageIndex;

        public ForceUpdateColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for the three properties declared in createExpectedObjectSchemaInfo.
            super(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ForceUpdate");
            this.versionsIndex = addColumnDetails("versions", "versions", objectSchemaInfo);
            this.marketUrlIndex = addColumnDetails("marketUrl", "marketUrl", objectSchemaInfo);
            this.messageIndex = addColumnDetails("message", "message", objectSchemaInfo);
        }

        /**
         * Copies all three column keys from one column info into another; both must be
         * ForceUpdateColumnInfo, or the casts throw.
         */
        @Override
        public final void b(final ColumnInfo rawSrc, final ColumnInfo rawDst) {
            final ForceUpdateColumnInfo src = (ForceUpdateColumnInfo) rawSrc;
            final ForceUpdateColumnInfo dst = (ForceUpdateColumnInfo) rawDst;
            dst.versionsIndex = src.versionsIndex;
            dst.marketUrlIndex = src.marketUrlIndex;
            dst.messageIndex = src.messageIndex;
        }
    }

    /**
     * The expected layout, built once at class load: a link list to "RealmString" and two nullable
     * strings, with no primary key.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    public ForceUpdateColumnInfo columnInfo;
    public ProxyState<GroupList> proxyState;
    /**
     * Holds the managed list wrapper after the first getVersions call, so later calls return the
     * same live list.
     */
    public RealmList<SingleValue> versions;

    public ForceUpdateProxy() {
        // Ends construction, which switches the setters from the default-value path to managed
        // writes. proxyState must already be set from the object context that copy prepares before
        // new ForceUpdateProxy().
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A proxy that already has state keeps it, so a repeated call cannot rebind it to another
        // row.
        if (this.proxyState != null) {
            return;
        }
        // copy fills this per-thread context right before construction and clears it right after,
        // so its values are copied here.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (ForceUpdateColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<GroupList>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public RealmList<SingleValue> getVersions() {
        proxyState.realm.checkIfValid();
        // use the cached value if available
        if (versions != null) {
            return versions;
        } else {
            // The OsList is a view over this row's link column. Wrapping it as a RealmList of
            // SingleValue gives a live list, not a snapshot.
            OsList osList = proxyState.row.getModelList(columnInfo.versionsIndex);
            versions = new RealmList<SingleValue>(SingleValue.class, osList, proxyState.realm);
            return versions;
        }
    }

    @Override
    public void setVersions(RealmList<SingleValue> value) {
        if (proxyState.underConstruction) {
            // During construction the list is written only when acceptDefaultValue is set and
            // versions is not excluded. copy sets acceptDefaultValue to false, so its new proxies
            // ignore this call.
            if (!proxyState.acceptDefaultValue) return;
            if (proxyState.excludeFields.contains("versions")) {
                return;
            }
            // Items of an unmanaged list are collected into a new list; null and managed items are
            // kept as they are, others are replaced by the result of realm.RealmList.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.realm;
                final RealmList<SingleValue> original = value;
                value = new RealmList<SingleValue>();
                for (SingleValue item : original) {
                    if (item == null || item instanceof RealmObjectProxy) {
                        value.add(item);
                    } else {
                        // An unmanaged item is stored with realm.copyToRealm, and the managed copy
                        // it returns goes into the new list, so non-null items reach the writes
                        // below as managed objects.
                        SingleValue realmItem = realm.copyToRealm(item);
                        value.add(realmItem);
                    }
                }
            }
        }

        // Unlike the string setters, the default-value branch does not return here. After
        // converting the list it falls through to the same write as a managed call.
        proxyState.realm.checkIfValid();
        // Fetched fresh from the row, so the writes below go to storage and not to the cached
        // versions field.
        OsList links = proxyState.row.getModelList(columnInfo.versionsIndex);

        // A list of the same length as the stored one is overwritten in place; otherwise the
        // stored list is cleared and rebuilt. Null leaves it empty. Each item goes through
        // proxyState.checkValidObject before its key is used.
        if (value != null && value.size() == links.size()) {
            // Lists of equal length are overwritten element by element; the helper sets the row and returns the next index.
            int objects = value.size();
            SingleValue linkedObject;
            for (int i = 0; i < objects; i = ViewHelpers.setRowAndAdvance(((RealmObjectProxy) linkedObject).realmGet$proxyState().row, links, i, i, 1)) {
                // The helper in the loop's update clause runs after this body, so each item is
                // validated before its row is used. For example, with two stored and two new
                // items, item 0 is checked, then the helper handles index 0, then item 1 is
                // checked.
                linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
            }
        } else {
            // Removes every link from the list, which is then rebuilt from nothing; a null value
            // returns with the list left empty.
            OsList.nativeRemoveAll(links.nativePtr);
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                SingleValue linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Stores the item's object key as the link. This needs a managed item, which
                // checkValidObject is called to verify just before.
                long objectKey = ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getObjectKey();
                OsList.nativeAddRow(links.nativePtr, objectKey);
            }
        }
    }

    @Override
    public String getMarketUrl() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.marketUrlIndex);
    }

    @Override
    public void setMarketUrl(String value) {
        if (proxyState.underConstruction) {
            // While constructing, a write happens only if acceptDefaultValue is true, and the
            // string is then written through the table by object key.
            if (!proxyState.acceptDefaultValue) return;
            if (value == null) {
                proxyState.row.getTable().setNull(columnInfo.marketUrlIndex, proxyState.row.getObjectKey(), true);
                return;
            }
            proxyState.row.getTable().setString(columnInfo.marketUrlIndex, proxyState.row.getObjectKey(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        // Null sets the nullable column to null; any other value is stored as given.
        if (value == null) {
            proxyState.row.setNull(columnInfo.marketUrlIndex);
            return;
        }
        proxyState.row.setString(columnInfo.marketUrlIndex, value);
    }

    @Override
    public String getMessage() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.messageIndex);
    }

    @Override
    public void setMessage(String value) {
        // Follows the same two paths as setMarketUrl, here for the message column.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            if (value == null) {
                proxyState.row.getTable().setNull(columnInfo.messageIndex, proxyState.row.getObjectKey(), true);
                return;
            }
            proxyState.row.getTable().setString(columnInfo.messageIndex, proxyState.row.getObjectKey(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.messageIndex);
            return;
        }
        proxyState.row.setString(columnInfo.messageIndex, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The array sizes must match the property counts: three persisted and none computed.
        long[] persistedProperties = new long[3];
        long[] computedProperties = new long[0];
        // versions links to the RealmString class; list items are copied through
        // DownloadListProxy.
        persistedProperties[0] = Property.nativeCreatePersistedLinkProperty("versions", Property.convertFromRealmFieldType(RealmFieldType.LIST, false),
                "RealmString");
        // Both strings are created as neither primary key nor indexed, and the false passed to
        // convertFromRealmFieldType keeps them nullable.
        persistedProperties[1] = Property.nativeCreatePersistedProperty("marketUrl", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false,
                false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("message", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false,
                false);
        // This class name must match the one ForceUpdateColumnInfo looks up in the schema.
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("ForceUpdate", false, null);
        OsObjectSchemaInfo.nativeAddProperties(info.nativePtr, persistedProperties, computedProperties);
        return info;
    }

    /**
     * Resolves the live column keys from an opened schema, while schemaInfo only states the
     * expected layout.
     */
    public static ForceUpdateColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ForceUpdateColumnInfo(schemaInfo);
    }

    public static GroupList copyOrUpdate(Realm realm, ForceUpdateColumnInfo columnInfo, GroupList object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Objects that are not proxies, frozen objects and proxies with no Realm skip this
        // shortcut and go on to the cache check and copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                // Objects from another thread's Realm are rejected even if they use the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object already managed by the Realm at this path is returned unchanged.
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (GroupList) cachedRealmObject;
        }

        // With no primary key there is no row to find, so copy runs even when update is true; the
        // flag only reaches the copying of the list items.
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static GroupList copy(Realm realm, ForceUpdateColumnInfo columnInfo, GroupList newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache holds source-to-proxy pairs for the whole operation, so a repeated reference
        // yields the proxy made earlier.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (GroupList) cachedRealmObject;
        }

        Table table = realm.schema.getTable(GroupList.class);
        OsSharedRealm sharedRealm = table.sharedRealm;
        long sharedRealmPtr = sharedRealm.getNativePtr();
        table.m();
        long tablePtr = table.nativeTableRefPtr;
        // Only the two string columns go through the builder; the link list is filled after the
        // row exists.
        long builderPtr = OsObjectBuilder.nativeCreateBuilder();
        NativeContext context = sharedRealm.context;
        flags.contains(ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);

        // Add all non-"object reference" fields
        String marketUrlValue = newObject.getMarketUrl();
        // A null string is added as null and any other as its text, each under its column key.
        if (marketUrlValue == null) {
            OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.marketUrlIndex);
        } else {
            OsObjectBuilder.nativeAddString(builderPtr, columnInfo.marketUrlIndex, marketUrlValue);
        }
        String messageValue = newObject.getMessage();
        if (messageValue == null) {
            OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.messageIndex);
        } else {
            OsObjectBuilder.nativeAddString(builderPtr, columnInfo.messageIndex, messageValue);
        }

        // Create the underlying object and cache it before setting any object/objectlist references. This will allow
        // us to break any circular dependencies by using the object cache.
        UncheckedRow row;
        try {
            // Inserts a new row with no update and no same-value check, and returns its object
            // key.
            long objectKey = OsObjectBuilder.nativeCreateOrUpdateTopLevelObject(sharedRealmPtr, tablePtr, builderPtr, false, false);
            row = new UncheckedRow(context, table, objectKey);
        } finally {
            // Frees the builder's native memory whether or not the insert succeeds.
            OsObjectBuilder.nativeDestroyBuilder(builderPtr);
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmSchema schemaHolder = realm.schema;
        // Column keys must be resolved before the column info for GroupList can be read.
        schemaHolder.assertColumnKeysSet();
        ColumnInfo objectColumnInfo = schemaHolder.columnIndices.getColumnInfo(GroupList.class);
        List<String> excludeFields = Collections.emptyList();
        objectContext.realm = realm;
        objectContext.row = row;
        objectContext.columnInfo = objectColumnInfo;
        objectContext.acceptDefaultValue = false;
        objectContext.excludeFields = excludeFields;
        // The constructor reads realm, row and column info from the context set just above, and
        // the context is cleared right after.
        ForceUpdateProxy realmObjectCopy = new ForceUpdateProxy();
        objectContext.clear();
        cache.put(newObject, realmObjectCopy);

        // A null source list leaves the new row's list empty. Otherwise the managed list is
        // cleared and refilled in source order.
        RealmList<SingleValue> versionsList = newObject.getVersions();
        if (versionsList != null) {
            RealmList<SingleValue> versionsRealmList = realmObjectCopy.getVersions();
            versionsRealmList.clear();
            for (int i = 0; i < versionsList.size(); i++) {
                SingleValue versionsItem = versionsList.get(i);
                // An item already in the cache is linked through its cached proxy instead of being
                // copied again.
                SingleValue cachevalues = (SingleValue) cache.get(versionsItem);
                if (cachevalues != null) {
                    versionsRealmList.add(cachevalues);
                } else {
                    RealmSchema schemaHolder1 = realm.schema;
                    schemaHolder1.assertColumnKeysSet();
                    // An uncached item is copied or updated through DownloadListProxy with the
                    // column info for SingleValue, passing on the caller's update flag, cache and
                    // flags.
                    ColumnInfo columnInfo1 = schemaHolder1.columnIndices.getColumnInfo(SingleValue.class);
                    versionsRealmList.add(DownloadListProxy.copyOrUpdate(realm, (DownloadListProxy.RealmStringColumnInfo) columnInfo1, versionsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    public static GroupList createDetachedCopy(GroupList realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null object, no copy is made.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData cachedObject = cache.get(realmObject);
        GroupList unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new GroupList();
            // Cached with its depth before the fields are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is reused as it is
            if (currentDepth >= cachedObject.minDepth) {
                return (GroupList) cachedObject.object;
            }
            // Reached again at a shallower depth, the cached copy is filled again so its list can
            // reach further. For example, first seen at depth 2 with maxDepth 2 it got a null
            // list, and reached at depth 0 it now gets its items.
            unmanagedObject = (GroupList) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // At the last allowed level the list is set to null instead of being copied, which cuts
        // the graph here.
        if (currentDepth == maxDepth) {
            unmanagedObject.setVersions(null);
        } else {
            RealmList<SingleValue> managedVersionsList = realmObject.getVersions();
            RealmList<SingleValue> unmanagedVersionsList = new RealmList<SingleValue>();
            // The empty list is attached first and then filled, with each item copied one level
            // deeper through DownloadListProxy using the shared cache.
            unmanagedObject.setVersions(unmanagedVersionsList);
            int nextDepth = currentDepth + 1;
            int size = managedVersionsList.size();
            for (int i = 0; i < size; i++) {
                unmanagedVersionsList.add(DownloadListProxy.createDetachedCopy(managedVersionsList.get(i), nextDepth, maxDepth, cache));
            }
        }
        // The two strings are copied at every allowed depth.
        unmanagedObject.setMarketUrl(realmObject.getMarketUrl());
        unmanagedObject.setMessage(realmObject.getMessage());
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object prints a fixed marker without touching its columns.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ForceUpdate = proxy[");
        stringBuilder.append("{versions:");
        // Prints only the list size, not its items; three links give
        // "{versions:RealmList<RealmString>[3]".
        stringBuilder.append("RealmList<RealmString>[").append(getVersions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{marketUrl:");
        ViewHelpers.appendFourStrings(stringBuilder, getMarketUrl() != null ? getMarketUrl() : "null", "}", ",", "{message:");
        return ViewHelpers.appendThreeStrings(stringBuilder, getMessage() != null ? getMessage() : "null", "}", "]");
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes only values that equals also compares, so equal proxies always hash alike.
        String realmName = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key by XOR with its high half. For example, key 4294967297 gives
        // 4294967297 ^ 1 = 4294967296, whose int cast is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        Class<?> otherClass = o.getClass();
        // Requires exactly this proxy class, so a plain GroupList or any subclass never equals a
        // proxy.
        if (ForceUpdateProxy.class != otherClass) return false;

        ForceUpdateProxy aForceUpdate = (ForceUpdateProxy) o;

        BaseRealm realm = proxyState.realm;
        BaseRealm otherRealm = aForceUpdate.proxyState.realm;
        String path1 = realm.configuration.canonicalPath;
        String path2 = otherRealm.configuration.canonicalPath;
        // Paths are compared null-safely, so two null paths count as equal.
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        // Equal only when both proxies share the realm path, the isFrozen() result and the same version,
        // then the table and object key.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Matching path and frozen state are not enough: both must view the same version, so a
        // frozen snapshot and a later one differ.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName1 = proxyState.row.getTable().getName();
        String tableName2 = aForceUpdate.proxyState.row.getTable().getName();
        if (tableName1 != null ? !tableName1.equals(tableName2) : tableName2 != null) return false;

        // Once the Realm and table match, the object key decides.
        if (proxyState.row.getObjectKey() != aForceUpdate.proxyState.row.getObjectKey()) return false;

        return true;
    }

}
