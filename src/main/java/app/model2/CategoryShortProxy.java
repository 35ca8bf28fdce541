/*
 * Maps a persisted "CategoryShort" record, a nullable string primary key id plus a nullable name,
 * onto the ItemKey model type for Realm. realm$injectObjectContext takes the column keys from
 * CategoryShortColumnInfo and the row from the thread's object context, and the getters and
 * setters then read and write that row directly. copyOrUpdate is the entry point for storing an
 * object. It returns objects already managed by the same Realm, reuses cached copies, and
 * otherwise updates the row found by id or creates a new row through copy. createDetachedCopy
 * works the other way, building a plain ItemKey from a managed one.
 */
package app.model2;

import io.realm.*;
import app.model.ItemKey;
import app.util.ViewHelpers;
import io.realm.Realm;
import io.realm.BaseRealm;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmSchema;
import io.realm.ImportFlag;
import io.realm.ProxyState;
import io.realm.internal.ColumnInfo;
import io.realm.internal.NativeContext;
import io.realm.internal.RealmObjectProxy;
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

@SuppressWarnings("all")
public class CategoryShortProxy extends ItemKey
    implements RealmObjectProxy, CategoryShortModel {

    /**
     * Holds the native column keys of the two CategoryShort columns, looked up once from the
     * schema so that accessors address a column by key instead of by name.
     */
    public static final class CategoryShortColumnInfo extends ColumnInfo {
        public long idIndex;
        public long nameIndex;

        public CategoryShortColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for two columns, matching the two properties declared in
            // createExpectedObjectSchemaInfo.
            super(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CategoryShort");
            // Each key is looked up by property name in the "CategoryShort" entry of the schema.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
        }

        /**
         * Copies both column keys from one column info into another; both arguments must be
         * CategoryShortColumnInfo, or the casts throw ClassCastException.
         */
        @Override
        public final void b(final ColumnInfo rawSrc, final ColumnInfo rawDst) {
            final CategoryShortColumnInfo src = (CategoryShortColumnInfo) rawSrc;
            final CategoryShortColumnInfo dst = (CategoryShortColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.nameIndex = src.nameIndex;
        }
    }

    /**
     * Built once when the class loads, this describes the table the code expects: two string
     * columns, with id as the primary key.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Stays null until realm$injectObjectContext fills it from the thread's object context, as
     * does proxyState below.
     */
    public CategoryShortColumnInfo columnInfo;
    public ProxyState<ItemKey> proxyState;

    public CategoryShortProxy() {
        // Marks construction as finished, so from here on setName writes to the managed row and
        // setId throws. proxyState must already be non-null here, filled from the object context
        // that copyOrUpdate and copy set before each new CategoryShortProxy().
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early when state already exists, so a second call cannot swap the row or Realm
        // under a live proxy.
        if (this.proxyState != null) {
            return;
        }
        // The context is a per-thread slot that the creating code fills just before the
        // constructor runs and clears right after, so the proxy copies what it needs now.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (CategoryShortColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<ItemKey>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public String getId() {
        // checkIfValid throws if the Realm can no longer be used, before any row is read.
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.idIndex);
    }

    @Override
    public void setId(String value) {
        // Primary keys are only set on object creation, later on they are considered immutable.
        if (!proxyState.underConstruction) {
            // After construction any call throws, even one passing the current id. While under
            // construction the call returns without writing, because copy puts the id in through
            // the object builder.
            throw ViewHelpers.createRealmException(proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public String getName() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.nameIndex);
    }

    @Override
    public void setName(String value) {
        if (proxyState.underConstruction) {
            // During construction a write happens only when acceptDefaultValue is set. copy and
            // copyOrUpdate set it to false, so their new proxies ignore this call.
            if (!proxyState.acceptDefaultValue) return;
            if (value == null) {
                // Default-value writes go through the table using the row's object key, not
                // through the row accessor, and return before checkIfValid.
                proxyState.row.getTable().setNull(columnInfo.nameIndex, proxyState.row.getObjectKey(), true);
                return;
            }
            proxyState.row.getTable().setString(columnInfo.nameIndex, proxyState.row.getObjectKey(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        // A null value sets the nullable column to null rather than storing any string.
        if (value == null) {
            proxyState.row.setNull(columnInfo.nameIndex);
            return;
        }
        proxyState.row.setString(columnInfo.nameIndex, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The array sizes must match the property counts: two persisted and none computed.
        long[] persistedProperties = new long[2];
        long[] computedProperties = new long[0];
        // The true after the type marks id as the primary key. The false passed to
        // convertFromRealmFieldType leaves the column nullable, which is why copy and update
        // handle a null id.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("id", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), true, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("name", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false, false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("CategoryShort", false, null);
        OsObjectSchemaInfo.nativeAddProperties(info.nativePtr, persistedProperties, computedProperties);
        return info;
    }

    /**
     * Resolves the live column keys from an opened schema, while the static schemaInfo only states
     * the expected layout.
     */
    public static CategoryShortColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CategoryShortColumnInfo(schemaInfo);
    }

    public static ItemKey copyOrUpdate(Realm realm, CategoryShortColumnInfo columnInfo, ItemKey object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Objects that are not proxies, frozen objects and proxies with no Realm skip this
        // shortcut and always reach the cache check below.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                // Mixing threads is rejected even when both Realm handles point at the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object already managed by a Realm at the same canonical path is returned
                // unchanged, with no copy and no update.
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The cache maps each source object to its managed proxy for the whole operation, so an
        // object reached twice yields one proxy, not two rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ItemKey) cachedRealmObject;
        }

        ItemKey realmObject = null;

        // When updating, look up an existing row by its primary key
        if (update) {
            // Looks up the row by primary key; a null id searches for the row whose id is null.
            Table table = realm.schema.getTable(ItemKey.class);
            long pkColumnKey = columnInfo.idIndex;
            long rowIndex;
            String value = object.getId();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            // -1 means no matching row
            if (rowIndex != -1L) {
                // Builds a proxy over the found row. The context is cleared in finally so that a
                // failing constructor does not leave this row in the thread's slot for the next
                // proxy.
                try {
                    UncheckedRow row = table.getUncheckedRow(rowIndex);
                    List<String> excludeFields = Collections.emptyList();
                    objectContext.realm = realm;
                    objectContext.row = row;
                    objectContext.columnInfo = columnInfo;
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludeFields = excludeFields;
                    realmObject = new CategoryShortProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row has this id, so the call falls back to inserting. For example,
                // update=true with id "a1" absent ends in copy with update=false.
                update = false;
            }
        }

        // When update is still true, update writes the source's values into the found row and
        // returns the proxy built above.
        return update ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static ItemKey copy(Realm realm, CategoryShortColumnInfo columnInfo, ItemKey newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checks the same cache again, because copy is public and can be called without
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ItemKey) cachedRealmObject;
        }

        Table table = realm.schema.getTable(ItemKey.class);
        OsSharedRealm sharedRealm = table.sharedRealm;
        long sharedRealmPtr = sharedRealm.getNativePtr();
        table.m();
        long tablePtr = table.nativeTableRefPtr;
        // The builder gathers column values in native memory; nothing is written until
        // nativeCreateOrUpdateTopLevelObject runs.
        long builderPtr = OsObjectBuilder.nativeCreateBuilder();
        NativeContext context = sharedRealm.context;
        flags.contains(ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);

        // Add all non-"object reference" fields
        String idValue = newObject.getId();
        // Each nullable string is added either as null or as its text, keyed by column key.
        if (idValue == null) {
            OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.idIndex);
        } else {
            OsObjectBuilder.nativeAddString(builderPtr, columnInfo.idIndex, idValue);
        }
        String nameValue = newObject.getName();
        if (nameValue == null) {
            OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.nameIndex);
        } else {
            OsObjectBuilder.nativeAddString(builderPtr, columnInfo.nameIndex, nameValue);
        }

        // Create the underlying object and cache it before setting any object/objectlist references. This will allow
        // us to break any circular dependencies by using the object cache.
        UncheckedRow row;
        try {
            // The two false flags ask for a plain insert with no update and no same-value check.
            // The returned object key identifies the new row.
            long objectKey = OsObjectBuilder.nativeCreateOrUpdateTopLevelObject(sharedRealmPtr, tablePtr, builderPtr, false, false);
            row = new UncheckedRow(context, table, objectKey);
        } finally {
            // The builder is destroyed even if the insert throws, which frees its native memory.
            OsObjectBuilder.nativeDestroyBuilder(builderPtr);
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmSchema schemaHolder = realm.schema;
        // Column keys must already be resolved before the column info is fetched;
        // assertColumnKeysSet checks this.
        schemaHolder.assertColumnKeysSet();
        ColumnInfo objectColumnInfo = schemaHolder.columnIndices.getColumnInfo(ItemKey.class);
        List<String> excludeFields = Collections.emptyList();
        objectContext.realm = realm;
        objectContext.row = row;
        objectContext.columnInfo = objectColumnInfo;
        objectContext.acceptDefaultValue = false;
        objectContext.excludeFields = excludeFields;
        // The constructor picks up realm, row and column info from the context set just above.
        // Clearing the context straight after leaves the slot empty for the next proxy.
        CategoryShortProxy realmObjectCopy = new CategoryShortProxy();
        objectContext.clear();
        // Cached under the source object, so later references during the same operation reuse this
        // copy.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    public static ItemKey update(Realm realm, CategoryShortColumnInfo columnInfo, ItemKey realmObject, ItemKey newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Unlike copy, this takes the existing proxy and writes every field, id included, to the
        // row that proxy points at.
        Table table = realm.schema.getTable(ItemKey.class);
        long sharedRealmPtr = table.sharedRealm.getNativePtr();
        table.m();
        long tablePtr = table.nativeTableRefPtr;
        long builderPtr = OsObjectBuilder.nativeCreateBuilder();
        // With CHECK_SAME_VALUES_BEFORE_SET in flags, the native call is asked to compare values
        // before setting them.
        boolean checkSameValues = flags.contains(ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);
        String idValue = newObject.getId();
        if (idValue == null) {
            OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.idIndex);
        } else {
            OsObjectBuilder.nativeAddString(builderPtr, columnInfo.idIndex, idValue);
        }
        String nameValue = newObject.getName();
        if (nameValue == null) {
            OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.nameIndex);
        } else {
            OsObjectBuilder.nativeAddString(builderPtr, columnInfo.nameIndex, nameValue);
        }

        try {
            // The true flag makes the builder update the row whose primary key matches instead of
            // inserting a new one.
            OsObjectBuilder.nativeCreateOrUpdateTopLevelObject(sharedRealmPtr, tablePtr, builderPtr, true, checkSameValues);
        } finally {
            OsObjectBuilder.nativeDestroyBuilder(builderPtr);
        }
        // Returns the proxy passed in, which already points at the updated row; no new proxy is
        // built.
        return realmObject;
    }

    public static ItemKey createDetachedCopy(ItemKey realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Beyond the depth limit, or for a null object, no copy is made. For example, currentDepth
        // 3 with maxDepth 2 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData cachedObject = cache.get(realmObject);
        ItemKey unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ItemKey();
            // The new copy is cached before its fields are filled, recording the depth at which it
            // was first reached.
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is reused as it is
            if (currentDepth >= cachedObject.minDepth) {
                return (ItemKey) cachedObject.object;
            }
            unmanagedObject = (ItemKey) cachedObject.object;
            // Reached now at a shallower depth than before, the cached copy has its recorded depth
            // lowered and its fields filled again.
            cachedObject.minDepth = currentDepth;
        }
        // Both fields are plain strings, so they are copied at every allowed depth with no further
        // depth check.
        unmanagedObject.setId(realmObject.getId());
        unmanagedObject.setName(realmObject.getName());
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object or a closed Realm prints a fixed marker instead of reading columns.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = ViewHelpers.newBuilderFrom("CategoryShort = proxy[", "{id:");
        ViewHelpers.appendFourStrings(stringBuilder, getId() != null ? getId() : "null", "}", ",", "{name:");
        return ViewHelpers.appendThreeStrings(stringBuilder, getName() != null ? getName() : "null", "}", "]");
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Null until realm$injectObjectContext has run.
        return proxyState;
    }

}
