/*
 * Backs a managed RangeValues stored in the "Location" table, reading and writing two nullable
 * float columns through a row held in proxyState. A proxy takes its realm, row and column keys
 * from the thread's shared object context in realm$injectObjectContext. For that reason,
 * copyOrUpdate fills the context just before construction and clears it right after. copyOrUpdate
 * stores an object by creating a new row that holds both floats, and createDetachedCopy builds
 * unmanaged copies. equals and hashCode identify a proxy by realm path, table name and object key,
 * and equals also requires the same frozen state and version.
 */
package app.model2;

import io.realm.*;

import app.util.ViewHelpers;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LocationRealmProxy extends app.model.RangeValues
        implements RealmObjectProxy, LocationRealmInterface {

    /**
     * Holds the keys of the latitude and longitude columns, looked up by name in the "Location"
     * schema.
     */
    public static final class LocationColumnInfo extends ColumnInfo {
        public long latitudeColumnIndex;
        public long longitudeColumnIndex;

        public LocationColumnInfo(OsSchemaInfo schemaInfo) {
            super(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Location");
            this.latitudeColumnIndex = addColumnDetails("latitude", "latitude", objectSchemaInfo);
            this.longitudeColumnIndex = addColumnDetails("longitude", "longitude", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final LocationColumnInfo src = (LocationColumnInfo) rawSrc;
            final LocationColumnInfo dst = (LocationColumnInfo) rawDst;
            dst.latitudeColumnIndex = src.latitudeColumnIndex;
            dst.longitudeColumnIndex = src.longitudeColumnIndex;
        }
    }

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    // Schema of the "Location" table: two optional float columns.
    static {
        long[] persistedProperties = new long[2];
        long[] computedProperties = new long[0];
        // The floats are not required, so either column can store null. The two trailing false
        // flags leave the column neither primary nor indexed.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("latitude", Property.convertFromRealmFieldType(RealmFieldType.FLOAT, false), false,
                false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("longitude", Property.convertFromRealmFieldType(RealmFieldType.FLOAT, false), false,
                false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("Location", false, null);
        OsObjectSchemaInfo.nativeAddProperties(info.getNativePtr(), persistedProperties, computedProperties);
        expectedObjectSchemaInfo = info;
    }

    /**
     * Stays null until realm$injectObjectContext fills it. Every accessor reads the realm and row
     * from it.
     */
    public ProxyState<app.model.RangeValues> proxyState;
    public LocationColumnInfo columnInfo;

    // Default constructor for use by the Realm runtime.
    public LocationRealmProxy() {
        // proxyState is dereferenced here, so realm$injectObjectContext must already have run.
        // Afterwards the setters use their managed branch.
        proxyState.setConstructionFinished();
    }

    /**
     * Returns early on a repeat call. Otherwise it copies the thread-local context, which must
     * describe this object when the proxy is constructed.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (LocationColumnInfo) context.columnInfo;

        //noinspection unchecked
        proxyState = new ProxyState<app.model.RangeValues>(this);

        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public Float getLatitude() {
        // A stored null comes back as null, so callers must check for it before unboxing.
        // Otherwise the stored float is returned boxed.
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.latitudeColumnIndex)) {
            return null;
        }
        return (float) proxyState.row.getFloat(columnInfo.latitudeColumnIndex);
    }

    @Override
    public void setLatitude(Float value) {
        // During construction the value is written only if the context accepted default values.
        // copyOrUpdate sets acceptDefaultValue to false, and by then it has already written both
        // floats through the builder.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.latitudeColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setFloat(columnInfo.latitudeColumnIndex, row.getObjectKey(), (float) value, true);
            }
        } else {
            // Managed branch: after checking the realm, it writes either null or the unboxed float
            // straight into the row.
            BaseRealm aa = this.proxyState.realm;
            aa.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.latitudeColumnIndex);
            } else {
                proxyState.row.setFloat(columnInfo.latitudeColumnIndex, value);
            }
        }
    }

    @Override
    public Float getLongitude() {
        // Same null handling as getLatitude, but for the longitude column.
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.longitudeColumnIndex)) {
            return null;
        }
        return (float) proxyState.row.getFloat(columnInfo.longitudeColumnIndex);
    }

    @Override
    public void setLongitude(Float value) {
        // Follows the same construction and managed rules as setLatitude.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.longitudeColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setFloat(columnInfo.longitudeColumnIndex, row.getObjectKey(), (float) value, true);
            }
        } else {
            BaseRealm aa = this.proxyState.realm;
            aa.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.longitudeColumnIndex);
            } else {
                proxyState.row.setFloat(columnInfo.longitudeColumnIndex, value);
            }
        }
    }

    @Override
    public String toString() {
        // An invalid or deleted object prints a fixed marker instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = ViewHelpers.newBuilderFrom("Location = proxy[", "{latitude:");
        // A null coordinate prints as the literal "null". A non-null one is appended as its
        // number.
        ViewHelpers.appendValue(stringBuilder, getLatitude() != null ? getLatitude() : "null", "}", ",", "{longitude:");
        return stringBuilder.append(getLongitude() != null ? (Object) getLongitude() : "null").append("}").append("]").toString();
    }

    // create
    public static LocationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LocationColumnInfo(schemaInfo);
    }

    // update atau insert
    public static app.model.RangeValues copyOrUpdate(Realm realm, LocationColumnInfo columnInfo, app.model.RangeValues object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Applies the same thread and path rules as the other proxies. The update flag is not read
        // here, and an object not found in the cache gets a new row. The table's schema declares
        // no primary key column to match against.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            BaseRealm bb = objectProxy.realmGet$proxyState().realm;
            if (bb != null) {
                final RealmConfiguration otherConfig = bb.getConfiguration();
                if (bb.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherConfig.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source copied earlier in this operation returns the proxy already cached for it.
        final RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (app.model.RangeValues) cachedProxy;
        }
        app.model.RangeValues realmObjectCopy;
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            realmObjectCopy = (app.model.RangeValues) cachedRealmObject;
        } else {
            Table table = realm.schema.getTable(app.model.RangeValues.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // Both floats, nulls included, go into the builder before the row exists, so the proxy
            // below only wraps a finished row.
            builder.addFloat(columnInfo.latitudeColumnIndex, object.getLatitude());
            builder.addFloat(columnInfo.longitudeColumnIndex, object.getLongitude());
            UncheckedRow uncheckedRow = builder.createNewObject();

            BaseRealm.RealmObjectContext localObjectContext = BaseRealm.objectContext.get();
            RealmSchema schema = realm.getSchema();
            ColumnInfo col = schema.getColumnInfo(app.model.RangeValues.class);
            List<String> excludeFields = Collections.emptyList();

            localObjectContext.realm = realm;
            localObjectContext.row = uncheckedRow;
            localObjectContext.columnInfo = col;
            localObjectContext.acceptDefaultValue = false;
            localObjectContext.excludeFields = excludeFields;

            LocationRealmProxy rr = new LocationRealmProxy();
            // The context is cleared immediately after construction, so it cannot hand this row to
            // the next proxy.
            localObjectContext.clear();

            // The cache entry makes a repeated source in the same operation resolve to this proxy
            // instead of creating another row.
            cache.put(object, rr);
            realmObjectCopy = rr;
        }
        return realmObjectCopy;
    }

    // create
    public static app.model.RangeValues createDetachedCopy(app.model.RangeValues realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        final app.model.RangeValues unmanagedObject;
        // A null source, or a depth beyond maxDepth, gives null. This type holds no links, so only
        // the two floats are copied and the depth matters only to the cache.
        if (currentDepth <= maxDepth && realmObject != null) {
            final RealmObjectProxy.CacheData<app.model.RangeValues> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
            // A cached copy made at the same or a shallower depth is reused as is. One cached at 3
            // and now met at 1 records depth 1, and its floats are copied again.
            if (cachedObject != null) {
                // Reuse cached object or recreate it because it was encountered at a lower depth.
                if (currentDepth >= cachedObject.minDepth) {
                    return cachedObject.object;
                }
                unmanagedObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            } else {
                unmanagedObject = new app.model.RangeValues();
                cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
            }
            unmanagedObject.setLatitude(realmObject.getLatitude());
            unmanagedObject.setLongitude(realmObject.getLongitude());
        } else {
            unmanagedObject = null;
        }
        return unmanagedObject;
    }

    @Override
    public boolean equals(Object obj) {
        // Two proxies are equal only if both are exactly LocationRealmProxy, their realms share a
        // path, frozen state and version, and their rows share a table name and object key. An
        // unmanaged RangeValues never equals a proxy.
        if (this == obj) return true;

        if (obj != null) {
            Class<?> objClass = obj.getClass();
            if (LocationRealmProxy.class == objClass) {
                LocationRealmProxy another = (LocationRealmProxy) obj;
                BaseRealm thisRealm = this.proxyState.realm;
                BaseRealm otherRealm = another.proxyState.realm;
                String aPath = thisRealm.getPath();
                String bPath = otherRealm.getPath();
                if (aPath != null ? !aPath.equals(bPath) : bPath != null) return false;

                boolean aFrozen = thisRealm.isFrozen();
                boolean bFrozen = otherRealm.isFrozen();
                if (aFrozen != bFrozen) {
                    return false;
                }

                // Because version IDs are compared, handles on the same row taken at different
                // realm versions are not equal.
                if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
                    return false;
                }

                Table thisTable = this.proxyState.row.getTable();
                Table otherTable = another.proxyState.row.getTable();
                String aTableName = thisTable.getName();
                String bTableName = otherTable.getName();
                if (aTableName != null ? !aTableName.equals(bTableName) : bTableName != null) return false;

                // compare two rows
                long objKey1 = this.proxyState.row.getObjectKey();
                long objKey2 = another.proxyState.row.getObjectKey();
                if (objKey1 == objKey2) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Combines path, table name and object key using the 17 and 31 multipliers. Version and
        // frozen state are left out, which loses nothing: equal proxies share path, table and key,
        // so they always share a hash.
        String realmName = proxyState.realm.getPath();

        String tableName = proxyState.row.getTable().getName();

        long objKey = proxyState.row.getObjectKey();

        int result = 17;

        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);

        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);

        // Folds the 64-bit key into 32 bits by XOR of its halves. For example, key 0x100000002
        // gives 2 ^ 1 = 3.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));

        return result;
    }
}
