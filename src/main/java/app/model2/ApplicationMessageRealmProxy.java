/*
 * Binds Record-typed model objects to rows of the "ApplicationMessage" table in a Realm database:
 * getters read columns of the bound row and setters write them, and ApplicationMessageColumnInfo
 * supplies the column positions. copyOrUpdate turns an unmanaged Record into a managed one. It
 * either inserts a new row or, when update is requested and a row with the same id exists,
 * overwrites that row. createDetachedCopy goes the other way, copying managed values into a plain
 * Record. Proxies are bound through a thread-local object context that copyOrUpdate fills before
 * construction and injectObjectContext reads, and setters behave differently while the proxy is
 * still under construction than afterwards.
 */
package app.model2;

import io.realm.*;
import io.realm.internal.ColumnInfo;
import io.realm.internal.NativeContext;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import app.util.ViewHelpers;
import app.model.Record;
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

public class ApplicationMessageRealmProxy extends Record
        implements RealmObjectProxy, ApplicationMessageRealmInterface
{
    /**
     * Expected schema of the five persisted columns, built once in the static block, with no
     * computed properties.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Column positions for this proxy's table, taken from the thread-local context in
     * injectObjectContext; every getter and setter indexes the bound row through it.
     */
    public ApplicationMessageColumnInfo columnInfo;
    /**
     * Holds the realm, bound row, construction flag, default-value setting and excluded fields; it
     * stays null until injectObjectContext runs, and that method does nothing once it is set.
     */
    public ProxyState<Record> proxyState;

    static
    {
        // One slot per column in the order id, count, message, type, isRead, the same order in
        // which ApplicationMessageColumnInfo registers them.
        long[] persistedProperties = new long[5];
        long[] computedProperties = new long[0];
        // id is the only property passing true as the third argument, the primary-key flag;
        // copyOrUpdate searches this column when update is requested, and setId refuses changes
        // once construction is finished.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("id", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), true, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("count", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("message", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false, false);
        persistedProperties[3] = Property.nativeCreatePersistedProperty("type", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false, false);
        // isRead is a boolean column and, unlike the four string columns, is created with true as
        // the required flag of convertFromRealmFieldType.
        persistedProperties[4] = Property.nativeCreatePersistedProperty("isRead", Property.convertFromRealmFieldType(RealmFieldType.BOOLEAN, true), false, false);
        // The schema is registered under the name "ApplicationMessage", which
        // ApplicationMessageColumnInfo uses to look up its column positions.
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("ApplicationMessage", false, null);
        OsObjectSchemaInfo.nativeAddProperties(info.nativePtr, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = info;
    }

    public ApplicationMessageRealmProxy()
    {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns a managed Record for object. An unfrozen proxy already managed by a realm at the
     * same path is returned as is, and a cached copy is reused. With update set, a row whose id
     * matches is looked up and overwritten, and the returned proxy wraps that row. Otherwise a new
     * row is built from all five fields and wrapped in a new proxy. Every copy made here is put in
     * cache keyed by the source object.
     */
    public static Record copyOrUpdate(Realm realm, ApplicationMessageColumnInfo columnInfo, Record object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.getProxyState().realm != null) {
                final BaseRealm otherRealm = proxy.getProxyState().realm;
                // Crossing threads is rejected before any cache lookup; an object from the same
                // thread and same file path is returned unchanged, while one from a different file
                // falls through and is copied.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Already managed by this Realm, nothing to copy
                if (otherRealm.configuration.path.equals(realm.configuration.path)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.localObjectContext.get();
        // A source object already copied with this cache comes back as the same managed copy, so
        // reaching it twice does not produce a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Record) cachedRealmObject;
        }

        Record realmObjectCopy = null;
        if (update) {
            Table table = realm.schema.getTable(Record.class);
            long pkColumnIndex = columnInfo.idColumnIndex;
            String value = object.getId();
            long rowIndex;
            // A null id is looked up as a null primary key rather than skipped, so an existing row
            // with a null id can be updated.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // -1 means no row with this primary key exists yet
            if (rowIndex == -1L) {
                update = false;
            } else {
                // The context is filled so that injectObjectContext binds the new proxy to the
                // existing row; clearing it in finally keeps this row from reaching later proxy
                // constructions on this thread even if construction throws.
                try {
                    UncheckedRow row = table.getUncheckedRow(rowIndex);
                    List<String> excludeFields = Collections.emptyList();
                    objectContext.realm = realm;
                    objectContext.row = row;
                    objectContext.columnInfo = columnInfo;
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludeFields = excludeFields;
                    realmObjectCopy = new ApplicationMessageRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObjectCopy);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update is still true here only if a matching row was found; realmObjectCopy already
        // wraps that row, and the builder below overwrites all five of its columns with object's
        // values, matched by id.
        if (update) {
            // Overwrite all fields of the existing object
            Table table = realm.schema.getTable(Record.class);
            long sharedRealmPtr = table.sharedRealm.getNativePtr();
            table.m();
            long tablePtr = table.nativeTableRefPtr;
            long builderPtr = OsObjectBuilder.nativeCreateBuilder();
            // When CHECK_SAME_VALUES_BEFORE_SET is among the flags, ignoreSameValues is passed as
            // the last argument of the native create-or-update call.
            boolean ignoreSameValues = flags.contains(ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);
            long idColumn = columnInfo.idColumnIndex;
            String id = object.getId();
            // Each value is added either as null or as its value; the same pattern repeats for
            // count, message, type and isRead.
            if (id == null) {
                OsObjectBuilder.nativeAddNull(builderPtr, idColumn);
            } else {
                OsObjectBuilder.nativeAddString(builderPtr, idColumn, id);
            }
            long countColumn = columnInfo.countColumnIndex;
            String count = object.getCount();
            if (count == null) {
                OsObjectBuilder.nativeAddNull(builderPtr, countColumn);
            } else {
                OsObjectBuilder.nativeAddString(builderPtr, countColumn, count);
            }
            long messageColumn = columnInfo.messageColumnIndex;
            String message = object.getMessage();
            if (message == null) {
                OsObjectBuilder.nativeAddNull(builderPtr, messageColumn);
            } else {
                OsObjectBuilder.nativeAddString(builderPtr, messageColumn, message);
            }
            long typeColumn = columnInfo.typeColumnIndex;
            String type = object.getType();
            if (type == null) {
                OsObjectBuilder.nativeAddNull(builderPtr, typeColumn);
            } else {
                OsObjectBuilder.nativeAddString(builderPtr, typeColumn, type);
            }
            long isReadColumn = columnInfo.isReadColumnIndex;
            // isRead is read into a boxed Boolean so that a null value takes the nativeAddNull
            // branch.
            Boolean isRead = object.getIsRead();
            if (isRead == null) {
                OsObjectBuilder.nativeAddNull(builderPtr, isReadColumn);
            } else {
                OsObjectBuilder.nativeAddBoolean(builderPtr, isReadColumn, isRead);
            }
            try {
                // true as the fourth argument selects updating the existing row; the native
                // builder is destroyed in finally so it is released whether the call succeeds or
                // throws.
                OsObjectBuilder.nativeCreateOrUpdateTopLevelObject(sharedRealmPtr, tablePtr, builderPtr, true, ignoreSameValues);
            } finally {
                OsObjectBuilder.nativeDestroyBuilder(builderPtr);
            }
        } else {
            // Insert path, taken when update was not requested or when no row had the given id.
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObjectCopy = (Record) cachedCopy;
            } else {
                // Create a new managed object
                Table table = realm.schema.getTable(Record.class);
                OsSharedRealm sharedRealm = table.sharedRealm;
                long sharedRealmPtr = sharedRealm.getNativePtr();
                table.m();
                long tablePtr = table.nativeTableRefPtr;
                long builderPtr = OsObjectBuilder.nativeCreateBuilder();
                NativeContext context = sharedRealm.context;
                flags.contains(ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);
                long idColumn = columnInfo.idColumnIndex;
                String id = object.getId();
                if (id == null) {
                    OsObjectBuilder.nativeAddNull(builderPtr, idColumn);
                } else {
                    OsObjectBuilder.nativeAddString(builderPtr, idColumn, id);
                }
                long countColumn = columnInfo.countColumnIndex;
                String count = object.getCount();
                if (count == null) {
                    OsObjectBuilder.nativeAddNull(builderPtr, countColumn);
                } else {
                    OsObjectBuilder.nativeAddString(builderPtr, countColumn, count);
                }
                long messageColumn = columnInfo.messageColumnIndex;
                String message = object.getMessage();
                if (message == null) {
                    OsObjectBuilder.nativeAddNull(builderPtr, messageColumn);
                } else {
                    OsObjectBuilder.nativeAddString(builderPtr, messageColumn, message);
                }
                long typeColumn = columnInfo.typeColumnIndex;
                String type = object.getType();
                if (type == null) {
                    OsObjectBuilder.nativeAddNull(builderPtr, typeColumn);
                } else {
                    OsObjectBuilder.nativeAddString(builderPtr, typeColumn, type);
                }
                long isReadColumn = columnInfo.isReadColumnIndex;
                Boolean isRead = object.getIsRead();
                if (isRead == null) {
                    OsObjectBuilder.nativeAddNull(builderPtr, isReadColumn);
                } else {
                    OsObjectBuilder.nativeAddBoolean(builderPtr, isReadColumn, isRead);
                }
                UncheckedRow row;
                try {
                    // Unlike the update branch, both flags are false here; the returned objectKey
                    // identifies the new row and is wrapped in an UncheckedRow for the proxy.
                    long objectKey = OsObjectBuilder.nativeCreateOrUpdateTopLevelObject(sharedRealmPtr,
                            tablePtr, builderPtr, false, false);
                    row = new UncheckedRow(context, table, objectKey);
                } finally {
                    OsObjectBuilder.nativeDestroyBuilder(builderPtr);
                }
                final BaseRealm.RealmObjectContext newObjectContext = BaseRealm.localObjectContext.get();
                RealmSchema schema = realm.schema;
                // checkIndices runs before columnIndices is read, and the proxy gets the column
                // info that the schema holds for Record rather than the columnInfo parameter.
                schema.checkIndices();
                ColumnInfo proxyColumnInfo = schema.columnIndices.getColumnInfo(Record.class);
                List<String> excludeFields = Collections.emptyList();
                newObjectContext.realm = realm;
                newObjectContext.row = row;
                newObjectContext.columnInfo = proxyColumnInfo;
                newObjectContext.acceptDefaultValue = false;
                newObjectContext.excludeFields = excludeFields;
                realmObjectCopy = new ApplicationMessageRealmProxy();
                // The context is cleared right after construction so the next proxy made on this
                // thread does not pick up this row.
                newObjectContext.clear();
                cache.put(object, (RealmObjectProxy) realmObjectCopy);
            }
        }
        return realmObjectCopy;
    }

    public static ApplicationMessageColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ApplicationMessageColumnInfo(schemaInfo);
    }

    /**
     * Copies a managed Record into a plain Record, returning null for null input or when
     * currentDepth exceeds maxDepth; with maxDepth 0, a call at depth 0 copies and a call at depth
     * 1 returns null. The cache maps each source record to its copy and the shallowest depth at
     * which it was copied.
     */
    public static Record createDetachedCopy(Record realmObject,
                                            int currentDepth, int maxDepth, Map<RealmModel,RealmObjectProxy.CacheData<RealmModel>> cache) {
        Record unmanagedObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check the cache
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.depth) {
                return (Record) cachedObject.object;
            } else {
                unmanagedObject = (Record) cachedObject.object;
                cachedObject.depth = currentDepth; // Reset depth
            }
        } else {
            unmanagedObject = new Record();
            // The new copy is registered before its fields are set, so a later visit of the same
            // source finds it in the cache.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        // Deep copy of all fields
        unmanagedObject.setId(realmObject.getId());
        unmanagedObject.setCount(realmObject.getCount());
        unmanagedObject.setMessage(realmObject.getMessage());
        unmanagedObject.setType(realmObject.getType());
        unmanagedObject.setIsRead(realmObject.getIsRead());
        return unmanagedObject;
    }

    /**
     * While under construction the value is dropped unless acceptDefaultValue is set, and is then
     * written through the row's table by object key without checkIfValid. Afterwards the realm is
     * checked and the value is written to the bound row, with null stored through setNull.
     */
    @Override
    public void setMessage(String value)
    {
        if (proxyState.underConstruction)
        {
            if (!proxyState.acceptDefaultValue)
            {
                return;
            }
            Row row = proxyState.row;
            if (value == null)
            {
                row.getTable().setNull(columnInfo.messageColumnIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.messageColumnIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null)
        {
            proxyState.row.setNull(columnInfo.messageColumnIndex);
            return;
        }
        proxyState.row.setString(columnInfo.messageColumnIndex, value);
    }

    /**
     * Follows the same construction rules as setMessage; the value is a primitive, so there is no
     * null branch.
     */
    @Override
    public void setIsRead(boolean value)
    {
        if (proxyState.underConstruction)
        {
            if (!proxyState.acceptDefaultValue)
            {
                return;
            }
            Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.isReadColumnIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.isReadColumnIndex, value);
    }

    /**
     * Binds this proxy to whatever the thread-local context holds: realm, row, column info,
     * default-value setting and excluded fields. It returns at once if proxyState is already set,
     * so a second call never rebinds. The cast throws ClassCastException unless context.columnInfo
     * is an ApplicationMessageColumnInfo.
     */
    @Override
    public void injectObjectContext()
    {
        if (proxyState != null)
        {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.localObjectContext.get();
        columnInfo = (ApplicationMessageColumnInfo) context.columnInfo;
        ProxyState<Record> objProxyState = new ProxyState<Record>(this);
        proxyState = objProxyState;
        objProxyState.realm = context.realm;
        objProxyState.row = context.row;
        objProxyState.acceptDefaultValue = context.acceptDefaultValue;
        objProxyState.excludeFields = context.excludeFields;
    }

    /**
     * Like every getter here, checks the realm through checkIfValid and then reads the column from
     * the bound row.
     */
    @Override
    public String getCount()
    {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.countColumnIndex);
    }

    @Override
    public String getMessage()
    {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.messageColumnIndex);
    }

    @Override
    public String getId()
    {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.idColumnIndex);
    }

    /**
     * During construction any id passed in is silently dropped, so the primary key comes only from
     * the row itself; any call after construction throws the exception built by
     * ViewHelpers.createRealmException.
     */
    @Override
    public void setId(String value)
    {
        if (proxyState.underConstruction)
        {
            return;
        }
        throw ViewHelpers.createRealmException(proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public boolean getIsRead()
    {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.isReadColumnIndex);
    }

    @Override
    public String getType()
    {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.typeColumnIndex);
    }

    /**
     * Same two-phase rules as setMessage, applied to the type column, where null is stored through
     * setNull.
     */
    @Override
    public void setType(String value)
    {
        if (proxyState.underConstruction)
        {
            if (!proxyState.acceptDefaultValue)
            {
                return;
            }
            Row row = proxyState.row;
            if (value == null)
            {
                row.getTable().setNull(columnInfo.typeColumnIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.typeColumnIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null)
        {
            proxyState.row.setNull(columnInfo.typeColumnIndex);
            return;
        }
        proxyState.row.setString(columnInfo.typeColumnIndex, value);
    }

    @Override
    public ProxyState<?> getProxyState()
    {
        return proxyState;
    }

    /**
     * count is a string column, so null is accepted in both phases and stored through setNull.
     */
    @Override
    public void setCount(String value)
    {
        if (proxyState.underConstruction)
        {
            if (!proxyState.acceptDefaultValue)
            {
                return;
            }
            Row row = proxyState.row;
            if (value == null)
            {
                row.getTable().setNull(columnInfo.countColumnIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.countColumnIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null)
        {
            proxyState.row.setNull(columnInfo.countColumnIndex);
            return;
        }
        proxyState.row.setString(columnInfo.countColumnIndex, value);
    }

    /**
     * An invalid proxy yields "Invalid object" before any getter runs, since the getters call
     * checkIfValid.
     */
    @Override
    public String toString()
    {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = ViewHelpers.newBuilderFrom("ApplicationMessage = proxy[", "{id:");
        // A null field is written as the text "null", and a non-null string getter is called
        // twice, once for the test and once for the value.
        ViewHelpers.appendFourStrings(stringBuilder, getId() != null ? getId() : "null", "}", ",", "{count:");
        ViewHelpers.appendFourStrings(stringBuilder, getCount() != null ? getCount() : "null", "}", ",", "{message:");
        ViewHelpers.appendFourStrings(stringBuilder, getMessage() != null ? getMessage() : "null", "}", ",", "{type:");
        ViewHelpers.appendFourStrings(stringBuilder, getType() != null ? getType() : "null", "}", ",", "{isRead:");
        // isRead is a primitive, so it is appended directly with no null check.
        return stringBuilder.append(getIsRead()).append("}").append("]").toString();
    }

    /**
     * Maps each of the five property names to the column index found for it in the
     * "ApplicationMessage" object schema.
     */
    public static final class ApplicationMessageColumnInfo extends ColumnInfo
    {
        public long idColumnIndex;
        public long countColumnIndex;
        public long messageColumnIndex;
        public long typeColumnIndex;
        public long isReadColumnIndex;

        public ApplicationMessageColumnInfo(OsSchemaInfo schemaInfo)
        {
            // 5 is the column count, matching the five addColumnDetails calls below.
            super(5,true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ApplicationMessage");
            idColumnIndex = addColumnDetails("id", "id", objectSchemaInfo);
            countColumnIndex = addColumnDetails("count", "count", objectSchemaInfo);
            messageColumnIndex = addColumnDetails("message", "message", objectSchemaInfo);
            typeColumnIndex = addColumnDetails("type", "type", objectSchemaInfo);
            isReadColumnIndex = addColumnDetails("isRead", "isRead", objectSchemaInfo);
        }

        /**
         * Both arguments are cast, so either one not being an ApplicationMessageColumnInfo throws
         * ClassCastException; all five indices of the target are overwritten with those of the
         * source.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo from, ColumnInfo to)
        {
            final ApplicationMessageColumnInfo fromApplicationMessageColumnInfo = (ApplicationMessageColumnInfo) from;
            final ApplicationMessageColumnInfo toApplicationMessageColumnInfo = (ApplicationMessageColumnInfo) to;
            toApplicationMessageColumnInfo.idColumnIndex = fromApplicationMessageColumnInfo.idColumnIndex;
            toApplicationMessageColumnInfo.countColumnIndex = fromApplicationMessageColumnInfo.countColumnIndex;
            toApplicationMessageColumnInfo.messageColumnIndex = fromApplicationMessageColumnInfo.messageColumnIndex;
            toApplicationMessageColumnInfo.typeColumnIndex = fromApplicationMessageColumnInfo.typeColumnIndex;
            toApplicationMessageColumnInfo.isReadColumnIndex = fromApplicationMessageColumnInfo.isReadColumnIndex;
        }
    }

}
