/*
 * Builds the schema for a "Description" table of two string columns, "description" (exposed as the
 * label accessors) and "title", and backs TagRecord's accessors with a native row held in
 * proxyState. Column keys are resolved once into DescriptionColumnInfo. injectObjectContext takes
 * realm, row and keys from the thread-local context that copyOrUpdate fills just before each
 * construction. copyOrUpdate writes both strings in one native builder call, and
 * createDetachedCopy copies them back into a plain TagRecord. Either string may be null: the
 * setters and the builder write an explicit null.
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
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.model.TagRecord;
import io.realm.internal.ColumnInfo;
import io.realm.internal.NativeContext;
import io.realm.internal.RealmObjectProxy;
import app.util.ViewHelpers;

@SuppressWarnings("ALL")
public class DescriptionRealmProxy extends TagRecord implements RealmObjectProxy, TitledValue {

    /**
     * Built once, when the class is initialised, from createExpectedObjectSchemaInfo below.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Holds the native keys of the two columns, looked up by name in the "Description" object
     * schema.
     */
    public static final class DescriptionColumnInfo extends ColumnInfo {
        public long labelIndex;
        public long titleIndex;

        public DescriptionColumnInfo(OsSchemaInfo schemaInfo) {
            super(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Description");
            // The label accessors use the column named "description", not one named "label".
            this.labelIndex = this.getValidColumnIndex("description", "description", objectSchemaInfo);
            this.titleIndex = this.getValidColumnIndex("title", "title", objectSchemaInfo);
        }
        /**
         * Copies both keys from another instance of the same type, so an existing info object can
         * be refreshed in place.
         */
        @Override
        public final void copyColumnInfo(ColumnInfo other, ColumnInfo dest)  {
            DescriptionColumnInfo src = (DescriptionColumnInfo) other;
            DescriptionColumnInfo dst = (DescriptionColumnInfo) dest;
            dst.labelIndex = src.labelIndex;
            dst.titleIndex = src.titleIndex;
        }
    }
    public DescriptionColumnInfo columnInfo;
    public ProxyState<TagRecord> proxyState;

    /**
     * proxyState must already be set by injectObjectContext when this runs.
     */
    public DescriptionRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Returns early once proxyState exists. Otherwise it takes realm, row, column keys, the
     * default-value flag and excluded fields from the thread-local context.
     */
    @Override
    public void injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmContext realmContext = (BaseRealm.RealmContext) BaseRealm.localObjectContext.get();
        this.columnInfo = (DescriptionColumnInfo) realmContext.columnInfo;
        this.proxyState = new ProxyState<TagRecord>(this);
        this.proxyState.realm = realmContext.realm;
        this.proxyState.row = realmContext.row;
        this.proxyState.acceptDefaultValue = realmContext.acceptDefaultValue;
        this.proxyState.excludeFields = realmContext.excludeFields;
    }

    @Override
    public String getLabel() {
        // Each read first checks the realm's validity; a null column value comes back as null.
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.labelIndex);
    }

    @Override
    public void setLabel(String value) {
        if (this.proxyState.isUnderConstruction()) {
            // Writes during construction are dropped unless acceptDefaultValue is set. copyOrUpdate
            // constructs proxies with it false.
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            // When defaults are accepted during construction, null and non-null values are written
            // at table level by object key.
            if (value == null) {
                this.proxyState.row.getTable().setNull(this.columnInfo.labelIndex, this.proxyState.row.getObjectKey(), true);
                return;
            }
            this.proxyState.row.getTable().setString(this.columnInfo.labelIndex, this.proxyState.row.getObjectKey(), value, true);
            return;
        }
        // Outside construction the validity check comes first, then the value or null is written
        // on the row.
        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(this.columnInfo.labelIndex);
            return;
        }
        this.proxyState.row.setString(this.columnInfo.labelIndex, value);
    }

    @Override
    public String getTitle() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.titleIndex);
    }

    @Override
    public void setTitle(String value) {
        // Follows the same construction rule as setLabel: nothing is written unless
        // acceptDefaultValue is set.
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            if (value == null) {
                this.proxyState.row.getTable().setNull(this.columnInfo.titleIndex, this.proxyState.row.getObjectKey(), true);
                return;
            }
            this.proxyState.row.getTable().setString(this.columnInfo.titleIndex, this.proxyState.row.getObjectKey(), value, true);
            return;
        }
        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(this.columnInfo.titleIndex);
            return;
        }
        this.proxyState.row.setString(this.columnInfo.titleIndex, value);
    }

    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder builder = ViewHelpers.newBuilderFrom("Description = proxy[", "{description:");
        // A null label or title is printed as the text "null".
        ViewHelpers.appendFourStrings(builder, getLabel() != null ? getLabel() : "null", "}", ",", "{title:");
        return ViewHelpers.appendThreeStrings(builder, getTitle() != null ? getTitle() : "null", "}", "]");
    }

    @Override
    public int hashCode() {
        // Combines realm path, table name and object key, the fields that equals also compares.
        // The long key is folded by XOR of its high and low halves.
        String realmName = this.proxyState.realm.configuration.path;
        String tableName = this.proxyState.row.getTable().getName();
        long objKey = this.proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only with the same class, realm path, frozen state, realm version,
     * table name and object key.
     */
    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (that == null || DescriptionRealmProxy.class != that.getClass()) {
            return false;
        }
        DescriptionRealmProxy other = (DescriptionRealmProxy) that;
        BaseRealm thisRealm = this.proxyState.realm;
        BaseRealm otherRealm = other.proxyState.realm;
        String path = thisRealm.configuration.path;
        String otherPath = otherRealm.configuration.path;
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        // The same row seen at different realm versions counts as a different object.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.row.getTable().getName();
        String otherTableName = other.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }
        return this.proxyState.row.getObjectKey() == other.proxyState.row.getObjectKey();
    }

    /**
     * Declares two string properties, "description" and "title", with no computed properties and
     * no key column.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        long[] persistedProperties = new long[2];
        long[] computedProperties = new long[0];
        persistedProperties[0] = Property.nativeCreatePersistedProperty("description", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false,
                false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("title", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false, false);
        // The class name must match the one DescriptionColumnInfo looks up.
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("Description", false, null);
        OsObjectSchemaInfo.nativeAddProperties(info.nativePtr, persistedProperties, computedProperties);
        return info;
    }

    public static DescriptionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DescriptionColumnInfo(schemaInfo);
    }

    /**
     * Returns a managed TagRecord for object. A proxy already in this realm is returned as is, and
     * one already in cache is reused. Otherwise a new row is inserted; update has no effect, since
     * the table has no key to match existing rows on.
     */
    public static TagRecord copyOrUpdate(Realm realm, DescriptionColumnInfo columnInfo,
                                         TagRecord object, boolean update,
                                         Map<RealmModel, RealmObjectProxy> cache,
                                         Set<ImportFlag> flags) {
        // Frozen proxies skip this check and are copied like unmanaged objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.getProxyState().realm != null) {
                BaseRealm otherRealm = proxy.getProxyState().realm;
                // Objects owned by a realm on another thread are rejected.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Already managed by this Realm, nothing to copy
                if (otherRealm.configuration.path.equals(realm.configuration.path)) {
                    return object;
                }
            }
        }
        BaseRealm.localObjectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TagRecord) cachedRealmObject;
        }

        TagRecord object2;
        RealmObjectProxy object2RealmObject = cache.get(object);
        if (object2RealmObject != null) {
            object2 = (TagRecord) object2RealmObject;
        } else {
            // Both strings go into one native builder, so the row is created with its values in a
            // single call.
            Table table = realm.schemaHolder.getTableByClass(TagRecord.class);
            OsSharedRealm sharedRealm = table.sharedRealm;
            long nativePtr = sharedRealm.getNativePtr();
            table.m();
            long tableNativePtr = table.nativeTableRefPtr;
            long builderPtr = OsObjectBuilder.nativeCreateBuilder();
            NativeContext context = sharedRealm.context;
            flags.contains(ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);

            {
                long colKey = columnInfo.labelIndex;
                String value = object.getLabel();
                // A null label is stored as an explicit null, not skipped.
                if (value == null) {
                    OsObjectBuilder.nativeAddNull(builderPtr, colKey);
                } else {
                    OsObjectBuilder.nativeAddString(builderPtr, colKey, value);
                }
            }

            {
                long colKey = columnInfo.titleIndex;
                String value = object.getTitle();
                if (value == null) {
                    OsObjectBuilder.nativeAddNull(builderPtr, colKey);
                } else {
                    OsObjectBuilder.nativeAddString(builderPtr, colKey, value);
                }
            }

            UncheckedRow row;
            try {
                // update false means the native call always creates a new row; the builder is
                // destroyed in finally even if it throws.
                long nativeObjectKey = OsObjectBuilder.nativeCreateOrUpdateTopLevelObject(nativePtr, tableNativePtr, builderPtr, false, false);
                row = new UncheckedRow(context, table, nativeObjectKey);
            } finally {
                OsObjectBuilder.nativeDestroyBuilder(builderPtr);
            }

            BaseRealm.RealmContext objectContext1 = (BaseRealm.RealmContext) BaseRealm.localObjectContext.get();
            RealmSchemaHolder schemaHolder = realm.schemaHolder;
            schemaHolder.assertColumnKeysSet();
            ColumnInfo columnInfo1 = schemaHolder.schema.getColumnInfoByClass(TagRecord.class);
            List<String> excludeFields = Collections.emptyList();
            objectContext1.realm = realm;
            objectContext1.row = row;
            objectContext1.columnInfo = columnInfo1;
            // With acceptDefaultValue false, setters called during construction write nothing, so
            // the values from the builder stay.
            objectContext1.acceptDefaultValue = false;
            objectContext1.excludeFields = excludeFields;
            DescriptionRealmProxy managedObj = new DescriptionRealmProxy();
            // The context is cleared right after construction. If the constructor throws, this
            // line is skipped.
            objectContext1.clear();
            // Caching the proxy lets later references to the same source object in this pass reuse
            // this row.
            cache.put(object, managedObj);
            object2 = managedObj;
        }
        return object2;
    }

    /**
     * Builds an unmanaged TagRecord with both strings copied. It returns null for a null source or
     * when currentDepth exceeds maxDepth. cache records each copy with the shallowest depth it was
     * built at.
     */
    public static TagRecord createDetachedCopy(TagRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TagRecord unmanagedObject;
        if (cachedObject == null) {
            // If not cached, create object and add it to cachedObject.
            unmanagedObject = new TagRecord();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is reused as is
            if (currentDepth >= cachedObject.minDepth) {
                return (TagRecord) cachedObject.object;
            }
            // Reached at a shallower depth than before: the cached copy is refilled and its
            // minDepth lowered.
            @SuppressWarnings("unchecked")
            TagRecord cachedUnmanagedObject = (TagRecord) cachedObject.object;
            unmanagedObject = cachedUnmanagedObject;
            cachedObject.minDepth = currentDepth;
        }
        // Only the two strings are copied; the copy holds no links, so the depth limit only
        // decides whether a copy is made at all.
        unmanagedObject.setLabel(realmObject.getLabel());
        unmanagedObject.setTitle(realmObject.getTitle());
        return unmanagedObject;
    }
}
