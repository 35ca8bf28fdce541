/*
 * Builds the schema for an "ApplicationLanguage" table, with an integer "id" key column and a
 * "language" link to "Language", and backs ObjectRef's accessors with a native row held in
 * proxyState. Column keys are resolved once by name into ApplicationLanguageColumnInfo, and every
 * getter and setter goes through them. The constructor needs proxyState to be set already.
 * injectObjectContext sets it from the thread-local realm context, which copyOrUpdate fills just
 * before each construction and clears afterwards. copyOrUpdate turns an unmanaged ObjectRef into a
 * managed row and recurses into LanguageRealmProxy for the linked ShowcaseSetting.
 * createDetachedCopy goes the other way and builds plain objects down to a depth limit.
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

import app.model.ObjectRef;
import app.model.ShowcaseSetting;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;
import io.realm.internal.NativeContext;
import io.realm.internal.RealmObjectProxy;
import app.util.ViewHelpers;

@SuppressWarnings("ALL")
public class ApplicationLanguageRealmProxy extends ObjectRef implements RealmObjectProxy, OwnerAccessor {

    /**
     * Built once, when the class is initialised, from createExpectedObjectSchemaInfo below.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Holds native column keys looked up by name in the "ApplicationLanguage" object schema, so
     * that accessors do not resolve names on every call.
     */
    public static final class ApplicationLanguageColumnInfo extends ColumnInfo {
        public long idIndex;
        public long languageIndex;

        public ApplicationLanguageColumnInfo(OsSchemaInfo schemaInfo) {
            // The count of 2 matches the two columns resolved below.
            super(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ApplicationLanguage");
            // Each lookup takes the Java field name and the column name; both are the same here.
            this.idIndex = this.getValidColumnIndex("id", "id", objectSchemaInfo);
            this.languageIndex = this.getValidColumnIndex("language", "language", objectSchemaInfo);
        }
        /**
         * Copies both keys from another instance of the same type, so an existing info object can
         * be refreshed in place; either argument of another ColumnInfo subtype fails the cast.
         */
        @Override
        public final void copyColumnInfo(ColumnInfo other, ColumnInfo dest)  {
            ApplicationLanguageColumnInfo src = (ApplicationLanguageColumnInfo) other;
            ApplicationLanguageColumnInfo dst = (ApplicationLanguageColumnInfo) dest;
            dst.idIndex = src.idIndex;
            dst.languageIndex = src.languageIndex;
        }
    }
    /**
     * Set by injectObjectContext from the context's column info; all row reads and writes use its
     * keys.
     */
    public ApplicationLanguageColumnInfo columnInfo;
    public ProxyState<ObjectRef> proxyState;

    /**
     * proxyState must already be non-null when this body runs, so the context must have been
     * injected before the constructor's own code.
     */
    public ApplicationLanguageRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Returns early once proxyState exists, so a second call keeps the first context. Otherwise it
     * copies realm, row, column info, default-value flag and excluded fields from the thread-local
     * context.
     */
    @Override
    public void injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmContext realmContext = (BaseRealm.RealmContext) BaseRealm.localObjectContext.get();
        this.columnInfo = (ApplicationLanguageColumnInfo) realmContext.columnInfo;
        this.proxyState = new ProxyState<ObjectRef>(this);
        this.proxyState.realm = realmContext.realm;
        this.proxyState.row = realmContext.row;
        this.proxyState.acceptDefaultValue = realmContext.acceptDefaultValue;
        this.proxyState.excludeFields = realmContext.excludeFields;
    }

    @Override
    public int getIndex() {
        // Each read first checks the realm's validity before touching the row.
        this.proxyState.realm.checkIfValid();
        // The column is read as a long and narrowed to int.
        return (int) this.proxyState.row.getLong(this.columnInfo.idIndex);
    }

    // The primary key may only be written while the object is being constructed
    @Override
    public void setIndex(int index) {
        // While the object is under construction the call returns without touching the row.
        if (!this.proxyState.underConstruction) {
            throw ViewHelpers.createRealmException(this.proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public ShowcaseSetting getOwner() {
        this.proxyState.realm.checkIfValid();
        // An empty link yields null without asking the realm for an object.
        if (this.proxyState.row.isNullLink(this.columnInfo.languageIndex)) {
            return null;
        }
        // Wraps the linked row's key in a ShowcaseSetting proxy from the same realm.
        return this.proxyState.realm.get(ShowcaseSetting.class, this.proxyState.row.getLink(this.columnInfo.languageIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void setOwner(ShowcaseSetting value) {
        Realm realm = (Realm) this.proxyState.realm;
        if (this.proxyState.underConstruction) {
            // Writes during construction are dropped unless acceptDefaultValue is set. The copy paths in this
            // file construct proxies with it false.
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            // A "language" entry in excludeFields leaves the link untouched during construction.
            if(this.proxyState.excludeFields.contains("language")) {
                return;
            }
            // An unmanaged value is first copied into this realm, so that it has a row key to link
            // to.
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.copyToRealm(value);
            }

            final Row row = this.proxyState.row;
            if (value == null) {
                row.nullifyLink(this.columnInfo.languageIndex);
            } else {
                // Records the linked object in the proxy state before the table-level link write
                // keyed by this row's object key.
                this.proxyState.setRealmModel(value);
                row.getTable().setLink(this.columnInfo.languageIndex, row.getObjectKey(),
                        ((RealmObjectProxy) value).getProxyState().row.getObjectKey(), true);
            }
            return;
        }
        // Outside construction the validity check comes first, then the link is written directly
        // on the row.
        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.nullifyLink(this.columnInfo.languageIndex);
            return;
        }
        this.proxyState.setRealmModel(value);
        // Here value must already be a managed proxy, because its row key is read through the
        // cast.
        this.proxyState.row.setLink(this.columnInfo.languageIndex, ((RealmObjectProxy) value).getProxyState().row.getObjectKey());
    }

    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    @Override
    public String toString() {
        // Returns a fixed text for deleted or closed objects instead of reading the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The link is shown only as "Language" or "null", never as the linked object's fields.
        return ViewHelpers.appendThreeStrings(
                ViewHelpers.newBuilderFrom("ApplicationLanguage = proxy[", "{id:").append(getIndex()).append("}").append(",")
                        .append("{language:"),
                getOwner() != null ? "Language" : "null", "}", "]");
    }

    @Override
    public int hashCode() {
        // Combines realm path, table name and object key, the fields that equals also compares.
        // The 64-bit key is folded into 32 bits: a key of 0x100000002 gives 0x100000002 ^ 0x1 =
        // 0x100000003, whose low 32 bits are 3.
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
        if (that == null || ApplicationLanguageRealmProxy.class != that.getClass()) {
            return false;
        }
        ApplicationLanguageRealmProxy other = (ApplicationLanguageRealmProxy) that;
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
        // The same row seen at different versions counts as different objects.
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
     * Declares two persisted properties and no computed ones; the "language" link targets the
     * "Language" class.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        long[] persistedProperties = new long[2];
        long[] computedProperties = new long[0];
        persistedProperties[0] = Property.nativeCreatePersistedProperty("id", Property.convertFromRealmFieldType(RealmFieldType.INTEGER, true), true, false);
        persistedProperties[1] = Property.nativeCreatePersistedLinkProperty("language", Property.convertFromRealmFieldType(RealmFieldType.OBJECT, false),
                "Language");
        // The class name here must match the name that ApplicationLanguageColumnInfo looks up in
        // the schema.
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("ApplicationLanguage", false, null);
        OsObjectSchemaInfo.nativeAddProperties(info.nativePtr, persistedProperties, computedProperties);
        return info;
    }

    public static ApplicationLanguageColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ApplicationLanguageColumnInfo(schemaInfo);
    }

    /**
     * Returns a managed ObjectRef for object, either reusing a proxy or writing a row. cache maps
     * source objects to the proxies made for them, so shared or cyclic references end up on one
     * row. With update true, an existing row with the same id is overwritten; otherwise a new row
     * is inserted.
     */
    public static ObjectRef copyOrUpdate(Realm realm, ApplicationLanguageColumnInfo columnInfo,
                                         ObjectRef object, boolean update,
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
        BaseRealm.RealmContext objectContext = (BaseRealm.RealmContext) BaseRealm.localObjectContext.get();
        // An object already copied in this pass returns its earlier proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ObjectRef) cachedRealmObject;
        }

        ApplicationLanguageRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            // Look up an existing row by primary key; only then can it be updated
            Table table = realm.schemaHolder.getTableByClass(ObjectRef.class);
            // findFirstLong yields -1 when no row has this id. Then canUpdate is cleared and the
            // insert path runs instead.
            long rowIndex = table.findFirstLong(columnInfo.idIndex, object.getIndex());
            if (rowIndex != -1L) {
                try {
                    UncheckedRow uncheckedRow = table.getUncheckedRow(rowIndex);
                    List<String> excludeFields = Collections.emptyList();
                    objectContext.realm = realm;
                    objectContext.row = uncheckedRow;
                    objectContext.columnInfo = columnInfo;
                    // With acceptDefaultValue false, setters called during construction write
                    // nothing to the found row.
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludeFields = excludeFields;
                    realmObject = new ApplicationLanguageRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    // Clears the context in finally, so a failing constructor does not leave it
                    // filled for the next one.
                    objectContext.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        ObjectRef object2;
        // The update path collects every column in a native builder. A create-or-update call then
        // overwrites the row found above.
        if (canUpdate) {
            Table table = realm.schemaHolder.getTableByClass(ObjectRef.class);
            long nativePtr = table.sharedRealm.getNativePtr();
            table.m();
            long tableNativePtr = table.nativeTableRefPtr;
            long builderPtr = OsObjectBuilder.nativeCreateBuilder();
            boolean checkVersionsBeforeSet = flags.contains(ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);

            long idColKey = columnInfo.idIndex;
            Integer value = object.getIndex();
            if (value == null) {
                OsObjectBuilder.nativeAddNull(builderPtr, idColKey);
            } else {
                OsObjectBuilder.nativeAddInteger(builderPtr, idColKey, value.intValue());
            }

            // A cached owner proxy is linked directly. Otherwise the owner is copied with update
            // true first, and the resulting row is linked; a null result becomes a null link.
            ShowcaseSetting owner = object.getOwner();
            if (owner == null) {
                OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.languageIndex);
            } else {
                ShowcaseSetting ownercache = (ShowcaseSetting) cache.get(owner);
                if (ownercache != null) {
                    OsObjectBuilder.nativeAddObject(builderPtr, columnInfo.languageIndex, ((UncheckedRow)((RealmObjectProxy)ownercache).getProxyState().row).c);
                } else {
                    long colKey = columnInfo.languageIndex;
                    RealmSchemaHolder schemaHolder = realm.schemaHolder;
                    schemaHolder.assertColumnKeysSet();
                    ShowcaseSetting LanguageObj = LanguageRealmProxy.copyOrUpdate(realm, (LanguageRealmProxy.LanguageColumnInfo) schemaHolder.schema.getColumnInfoByClass(ShowcaseSetting.class), owner, true, cache, flags);
                    if (LanguageObj == null) {
                        OsObjectBuilder.nativeAddNull(builderPtr, colKey);
                    } else {
                        OsObjectBuilder.nativeAddObject(builderPtr, colKey, ((UncheckedRow)((RealmObjectProxy)LanguageObj).getProxyState().row).c);
                    }
                }
            }

            try {
                // The builder is destroyed in finally even if the native call throws.
                OsObjectBuilder.nativeCreateOrUpdateTopLevelObject(nativePtr, tableNativePtr, builderPtr, true, checkVersionsBeforeSet);
            } finally {
                OsObjectBuilder.nativeDestroyBuilder(builderPtr);
            }
            // Returns the proxy made during the lookup, which wraps the row just overwritten.
            object2 = realmObject;
        } else {
            RealmObjectProxy object2RealmObject = cache.get(object);
            if (object2RealmObject != null) {
                object2 = (ObjectRef) object2RealmObject;
            } else {
                Table table = realm.schemaHolder.getTableByClass(ObjectRef.class);
                OsSharedRealm sharedRealm = table.sharedRealm;
                long nativePtr = sharedRealm.getNativePtr();
                table.m();
                long tableNativePtr = table.nativeTableRefPtr;
                long builderPtr = OsObjectBuilder.nativeCreateBuilder();
                NativeContext context = sharedRealm.context;
                flags.contains(ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);

                long colKey = columnInfo.idIndex;
                Integer value = object.getIndex();
                if (value == null) {
                    OsObjectBuilder.nativeAddNull(builderPtr, colKey);
                } else {
                    OsObjectBuilder.nativeAddInteger(builderPtr, colKey, value.intValue());
                }

                UncheckedRow row;
                try {
                    // Insert path: a new row is created with only the id; the link is set later,
                    // once the proxy exists.
                    long nativeObjectKey = OsObjectBuilder.nativeCreateOrUpdateTopLevelObject(nativePtr, tableNativePtr, builderPtr, false, false);
                    row = new UncheckedRow(context, table, nativeObjectKey);
                } finally {
                    OsObjectBuilder.nativeDestroyBuilder(builderPtr);
                }

                BaseRealm.RealmContext newObjectContext = (BaseRealm.RealmContext) BaseRealm.localObjectContext.get();
                RealmSchemaHolder schemaHolder = realm.schemaHolder;
                schemaHolder.assertColumnKeysSet();
                ColumnInfo columnInfo1 = schemaHolder.schema.getColumnInfoByClass(ObjectRef.class);
                List<String> excludeFields = Collections.emptyList();
                newObjectContext.realm = realm;
                newObjectContext.row = row;
                newObjectContext.columnInfo = columnInfo1;
                newObjectContext.acceptDefaultValue = false;
                newObjectContext.excludeFields = excludeFields;
                ApplicationLanguageRealmProxy managedObj = new ApplicationLanguageRealmProxy();
                object2 = managedObj;
                // Cleared right after construction, because no later step needs the context.
                newObjectContext.clear();
                // Cached before the owner is resolved, so a cycle leading back to this object
                // finds the proxy instead of recursing again.
                cache.put(object, managedObj);

                // The link is set through the managed setter after the row exists
                ShowcaseSetting owner = object.getOwner();
                if (owner == null) {
                    managedObj.setOwner(null);
                } else {
                    ShowcaseSetting ownercache = (ShowcaseSetting) cache.get(owner);
                    if (ownercache != null) {
                        managedObj.setOwner(ownercache);
                    } else {
                        RealmSchemaHolder schemaHolder1 = realm.schemaHolder;
                        schemaHolder1.assertColumnKeysSet();
                        // The owner is copied with the caller's update flag, unlike the update
                        // path, which always passes true.
                        managedObj.setOwner(LanguageRealmProxy.copyOrUpdate(realm, (LanguageRealmProxy.LanguageColumnInfo) schemaHolder1.schema.getColumnInfoByClass(ShowcaseSetting.class), owner, update, cache, flags));
                    }
                }
            }
        }
        return object2;
    }

    /**
     * Builds an unmanaged copy of realmObject, following the owner link one level deeper each
     * time. Past maxDepth it returns null. cache records each copy with the shallowest depth it
     * was built at.
     */
    public static ObjectRef createDetachedCopy(ObjectRef realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth) {
            return null;
        }
        // Check if object is already cached
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ObjectRef unmanagedObject;
        if (cachedObject == null) {
            // If not cached, create object and add it to cachedObject.
            unmanagedObject = new ObjectRef();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is reused as is
            if (currentDepth >= cachedObject.minDepth) {
                return (ObjectRef) cachedObject.object;
            }
            // Reached at a shallower depth than before: the cached copy is refilled so that its
            // link can go deeper. With maxDepth 2, a first visit at depth 2 leaves the owner null,
            // because depth 3 exceeds 2. A later visit at depth 1 refills it with an owner copied
            // at depth 2.
            unmanagedObject = (ObjectRef) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.setIndex(realmObject.getIndex());
        // The owner is copied at currentDepth + 1, which is what cuts the recursion off at
        // maxDepth.
        unmanagedObject.setOwner(LanguageRealmProxy.createDetachedCopy(realmObject.getOwner(), currentDepth + 1, maxDepth, cache));
        return unmanagedObject;
    }
}
