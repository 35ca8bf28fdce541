/*
 * Binds the Person model to a row of the "Person" table in a Realm database: every getter and
 * setter reads or writes the row held in proxyState, using column keys held in a PersonColumnInfo.
 * Proxies are not given their state through the constructor. Instead, copyOrUpdate fills the
 * shared BaseRealm.objectContext, constructs the proxy, and clears the context, and
 * injectRealmContext copies the context into the new instance. copyOrUpdate turns any Person into
 * a managed one by inserting a new row or overwriting the row with the same id. createDetachedCopy
 * goes the other way and builds plain Person objects. Identity for equals and hashCode comes from
 * the realm file path, the table name and the row's object key.
 */
package app.model2;

import io.realm.*;
import app.model.Person;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;
import io.realm.internal.NativeContext;
import io.realm.internal.RealmObjectProxy;
import app.util.ViewHelpers;
import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("all")
public class PersonRealmProxy extends Person
    implements RealmObjectProxy, PersonRealmInterface {

    /**
     * Holds the column key of each Person property, looked up by name in the runtime "Person"
     * object schema. Code reaches columns only through these fields, so no column position is
     * hard-coded anywhere else in the class.
     */
    public static final class PersonColumnInfo extends ColumnInfo {
        /**
         * Each of these fields holds the key returned by the matching addColumnDetails call in the
         * constructor. copyColumnInfo copies them, and every accessor and copyOrUpdate reads them.
         */
        public long idIndex;
        public long firstNameIndex;
        public long shopifyCustomerIdIndex;
        public long lastNameIndex;
        public long emailIndex;
        public long phoneIndex;
        public long shopifyAccessTokenIndex;
        public long shopifyAccessTokenExpireDateIndex;

        public PersonColumnInfo(OsSchemaInfo schemaInfo) {
            // The 8 must match the number of addColumnDetails calls below. To add a property,
            // raise this count, add a field, add a line here and add a line in copyColumnInfo.
            super(8, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Person");
            // The Java field name and the stored column name are passed as the same string, so
            // renaming either one means changing both arguments.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.firstNameIndex = addColumnDetails("firstName", "firstName", objectSchemaInfo);
            this.shopifyCustomerIdIndex = addColumnDetails("shopifyCustomerId", "shopifyCustomerId", objectSchemaInfo);
            this.lastNameIndex = addColumnDetails("lastName", "lastName", objectSchemaInfo);
            this.emailIndex = addColumnDetails("email", "email", objectSchemaInfo);
            this.phoneIndex = addColumnDetails("phone", "phone", objectSchemaInfo);
            this.shopifyAccessTokenIndex = addColumnDetails("shopifyAccessToken", "shopifyAccessToken", objectSchemaInfo);
            this.shopifyAccessTokenExpireDateIndex = addColumnDetails("shopifyAccessTokenExpireDate", "shopifyAccessTokenExpireDate", objectSchemaInfo);
        }

        /**
         * Overwrites every key in dst with the key from src. Both arguments must really be
         * PersonColumnInfo or the casts throw ClassCastException. A field left out of this list
         * would keep its stale key in dst.
         */
        @Override
        @SuppressWarnings(value = "unchecked")
        public final void copyColumnInfo(ColumnInfo src, ColumnInfo dst) {
            final PersonColumnInfo srcInfo = (PersonColumnInfo) src;
            final PersonColumnInfo dstInfo = (PersonColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.firstNameIndex = srcInfo.firstNameIndex;
            dstInfo.shopifyCustomerIdIndex = srcInfo.shopifyCustomerIdIndex;
            dstInfo.lastNameIndex = srcInfo.lastNameIndex;
            dstInfo.emailIndex = srcInfo.emailIndex;
            dstInfo.phoneIndex = srcInfo.phoneIndex;
            dstInfo.shopifyAccessTokenIndex = srcInfo.shopifyAccessTokenIndex;
            dstInfo.shopifyAccessTokenExpireDateIndex = srcInfo.shopifyAccessTokenExpireDateIndex;
        }
    }

    /**
     * Built once in the static block below. Its property list must agree with the columns that
     * PersonColumnInfo looks up.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Both this field and proxyState stay null until injectRealmContext fills them. Every getter,
     * setter, equals and hashCode dereferences them.
     */
    public PersonColumnInfo columnInfo;
    public ProxyState<Person> proxyState;

    static {
        // The capacity 8 equals the number of addPersistedProperty calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Person", false, 8, 0);
        // The flags on this line make id the primary key and a required column. Every string and
        // date property below passes false for all three flags, so those columns accept null.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("firstName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("shopifyCustomerId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("lastName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("email", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("phone", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("shopifyAccessToken", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("shopifyAccessTokenExpireDate", RealmFieldType.DATE, false, false, false);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Clears the under-construction state. After this, setter calls take the normal write path
     * instead of the silent or default-value path.
     */
    public PersonRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @SuppressWarnings("all")
    @Override
    public int getId() {
        // checkIfValid throws if the realm can no longer be used, so no read reaches a stale row.
        // The stored long is narrowed to int to fit the Person API.
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.idIndex);
    }

    @Override
    public void setId(int value) {
        // Never stores a value. During construction the call returns quietly, because copyOrUpdate
        // already puts id into the native builder. After construction every call throws, since the
        // primary key of an existing row cannot change.
        if (!proxyState.underConstruction) {
            throw ViewHelpers.newRealmException(proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("all")
    @Override
    public String getFirstName() {
        // Returns null when the column holds null, because the column is nullable.
        proxyState.realm.checkIfValid();
        return (String) proxyState.row.getString(columnInfo.firstNameIndex);
    }

    @Override
    public void setFirstName(String value) {
        // While the object is under construction the value is written only if acceptDefaultValue is set;
        // otherwise the call returns without storing anything. The same pattern repeats in every
        // setter below.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            // During construction the write goes through the table by object key instead of
            // through the row accessor, which expects a finished proxy.
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.firstNameIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.firstNameIndex, row.getObjectKey(),
                    value, true);
            return;
        }

        // Validity is checked before any write, so a closed realm fails here. The row setters
        // themselves run within the owning realm's write transaction.
        proxyState.realm.checkIfValid();
        if (value == null) {
            // A null value clears the column rather than storing an empty string. An empty string
            // stays a distinct value.
            proxyState.row.setNull(columnInfo.firstNameIndex);
            return;
        }
        proxyState.row.setString(columnInfo.firstNameIndex, value);
    }

    @SuppressWarnings("all")
    @Override
    public String getShopifyCustomerId() {
        proxyState.realm.checkIfValid();
        return (String) proxyState.row.getString(columnInfo.shopifyCustomerIdIndex);
    }

    @Override
    public void setShopifyCustomerId(String value) {
        // Under construction this setter follows the same gate as setFirstName. copyOrUpdate sets
        // acceptDefaultValue to false, so these calls store nothing there.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.shopifyCustomerIdIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.shopifyCustomerIdIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.shopifyCustomerIdIndex);
            return;
        }
        proxyState.row.setString(columnInfo.shopifyCustomerIdIndex, value);
    }

    @SuppressWarnings("all")
    @Override
    public String getLastName() {
        proxyState.realm.checkIfValid();
        return (String) proxyState.row.getString(columnInfo.lastNameIndex);
    }

    @Override
    public void setLastName(String value) {
        // Same construction gate and write path as the other string setters. Only the column key
        // differs.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.lastNameIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.lastNameIndex, row.getObjectKey(),
                    value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.lastNameIndex);
            return;
        }
        proxyState.row.setString(columnInfo.lastNameIndex, value);
    }

    @SuppressWarnings("all")
    @Override
    public String getEmail() {
        proxyState.realm.checkIfValid();
        return (String) proxyState.row.getString(columnInfo.emailIndex);
    }

    @Override
    public void setEmail(String value) {
        // During construction with acceptDefaultValue false, a field initializer in Person that
        // calls this setter cannot overwrite values written by the native builder.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.emailIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.emailIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.emailIndex);
            return;
        }
        proxyState.row.setString(columnInfo.emailIndex, value);
    }

    @SuppressWarnings("all")
    @Override
    public String getPhone() {
        proxyState.realm.checkIfValid();
        return (String) proxyState.row.getString(columnInfo.phoneIndex);
    }

    @Override
    public void setPhone(String value) {
        // Same construction gate as the other setters.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.phoneIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.phoneIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.phoneIndex);
            return;
        }
        proxyState.row.setString(columnInfo.phoneIndex, value);
    }

    @SuppressWarnings("all")
    @Override
    public String getShopifyAccessToken() {
        proxyState.realm.checkIfValid();
        return (String) proxyState.row.getString(columnInfo.shopifyAccessTokenIndex);
    }

    @Override
    public void setShopifyAccessToken(String value) {
        // Same gate and write pattern as the other string setters. Any new string property should
        // copy this shape exactly.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.shopifyAccessTokenIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.shopifyAccessTokenIndex, row.getObjectKey(),
                    value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.shopifyAccessTokenIndex);
            return;
        }
        proxyState.row.setString(columnInfo.shopifyAccessTokenIndex, value);
    }

    @SuppressWarnings("all")
    @Override
    public Date getShopifyAccessTokenExpireDate() {
        proxyState.realm.checkIfValid();
        // The null test comes first, so a null cell is returned as null instead of being read as a
        // date.
        if (proxyState.row.isNull(columnInfo.shopifyAccessTokenExpireDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.row.getDate(columnInfo.shopifyAccessTokenExpireDateIndex);
    }

    @Override
    public void setShopifyAccessTokenExpireDate(Date value) {
        // Mirrors the string setters but uses the date variants of the table and row calls.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.shopifyAccessTokenExpireDateIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.shopifyAccessTokenExpireDateIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.shopifyAccessTokenExpireDateIndex);
            return;
        }
        proxyState.row.setDate(columnInfo.shopifyAccessTokenExpireDateIndex, value);
    }

    @Override
    public ProxyState<?> getProxyState() {
        // copyOrUpdate calls this on other proxies to find the realm they belong to.
        return proxyState;
    }

    @Override
    public void injectRealmContext() {
        // Makes injection idempotent: a second call keeps the state from the first call.
        if (proxyState != null) return;
        // Reads the context that copyOrUpdate fills just before constructing a proxy. The values
        // are copied into fields here, so the caller may clear the context as soon as construction
        // returns.
        final BaseRealm.RealmContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PersonColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<Person>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    /**
     * Returns a managed Person for object. A live proxy from the same thread and the same file is
     * returned as it is. Any other object is either written over the existing row with the same
     * id, when update is set and such a row exists, or inserted as a new row. The cache makes one
     * source object map to one proxy within a single copy operation.
     */
    public static Person copyOrUpdate(Realm realm, PersonColumnInfo columnInfo, Person object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block, so they are always copied even when they come from this
        // realm.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.getProxyState().realm != null) {
                final BaseRealm otherRealm = proxy.getProxyState().realm;
                // Objects from a realm instance on another thread are rejected before their fields
                // are read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // A proxy already stored in the same file needs no copy. A proxy from another file
                // on this thread falls through and is copied.
                if (otherRealm.configuration.path.equals(realm.configuration.path)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmContext objectContext = BaseRealm.objectContext.get();
        // An object already converted during this copy returns the same proxy, so a Person reached
        // twice becomes one row.
        RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (Person) cachedProxy;
        }

        Person realmObject = null;
        if (update) {
            Table table = realm.schemaHolder.getTable(Person.class);
            // Looks up the row by primary key. For example, if object.getId() is 42 and no row has
            // id 42, findFirstLong gives -1, update becomes false, and the insert path below runs.
            long rowIndex = table.findFirstLong(columnInfo.idIndex, object.getId());
            if (rowIndex == -1L) {
                update = false;
            } else {
                try {
                    UncheckedRow row = table.getUncheckedRow(rowIndex);
                    List<String> excludeFields = Collections.emptyList();
                    // The context must be filled before the constructor runs, because
                    // injectRealmContext reads it. acceptDefaultValue false keeps setters called
                    // during construction from writing.
                    objectContext.realm = realm;
                    objectContext.row = row;
                    objectContext.columnInfo = columnInfo;
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludeFields = excludeFields;
                    realmObject = new PersonRealmProxy();
                    // The proxy is cached before the fields are written, so any later lookup of
                    // the same object during this call reuses it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Cleared in finally so a failed construction does not leave this row in the
                    // shared context.
                    objectContext.clear();
                }
            }
        }
        if (update) {
            // Writes every field of the given object into the existing row
            Table table = realm.schemaHolder.getTable(Person.class);
            long sharedRealmPtr = table.sharedRealm.getNativePtr();
            table.m();
            long tablePtr = table.nativeTableRefPtr;
            long builderPtr = OsObjectBuilder.nativeCreateBuilder();
            // When CHECK_SAME_VALUES_BEFORE_SET is present, the native update can skip columns
            // whose stored value already equals the new one.
            boolean ignoreSameValues = flags.contains(ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);
            long idColumn = columnInfo.idIndex;
            // Every property, including id, is added to the builder. Columns that are null in the
            // source object are set to null in the stored row rather than left unchanged.
            Integer id = object.getId();
            if (id == null) {
                OsObjectBuilder.nativeAddNull(builderPtr, idColumn);
            } else {
                OsObjectBuilder.nativeAddInteger(builderPtr, idColumn, id.intValue());
            }
            long firstNameColumn = columnInfo.firstNameIndex;
            String firstName = object.getFirstName();
            if (firstName == null) {
                OsObjectBuilder.nativeAddNull(builderPtr, firstNameColumn);
            } else {
                OsObjectBuilder.nativeAddString(builderPtr, firstNameColumn, firstName);
            }
            long shopifyCustomerIdColumn = columnInfo.shopifyCustomerIdIndex;
            String shopifyCustomerId = object.getShopifyCustomerId();
            if (shopifyCustomerId == null) {
                OsObjectBuilder.nativeAddNull(builderPtr, shopifyCustomerIdColumn);
            } else {
                OsObjectBuilder.nativeAddString(builderPtr, shopifyCustomerIdColumn, shopifyCustomerId);
            }
            long lastNameColumn = columnInfo.lastNameIndex;
            String lastName = object.getLastName();
            if (lastName == null) {
                OsObjectBuilder.nativeAddNull(builderPtr, lastNameColumn);
            } else {
                OsObjectBuilder.nativeAddString(builderPtr, lastNameColumn, lastName);
            }
            long emailColumn = columnInfo.emailIndex;
            String email = object.getEmail();
            if (email == null) {
                OsObjectBuilder.nativeAddNull(builderPtr, emailColumn);
            } else {
                OsObjectBuilder.nativeAddString(builderPtr, emailColumn, email);
            }
            long phoneColumn = columnInfo.phoneIndex;
            String phone = object.getPhone();
            if (phone == null) {
                OsObjectBuilder.nativeAddNull(builderPtr, phoneColumn);
            } else {
                OsObjectBuilder.nativeAddString(builderPtr, phoneColumn, phone);
            }
            long shopifyAccessTokenColumn = columnInfo.shopifyAccessTokenIndex;
            String shopifyAccessToken = object.getShopifyAccessToken();
            if (shopifyAccessToken == null) {
                OsObjectBuilder.nativeAddNull(builderPtr, shopifyAccessTokenColumn);
            } else {
                OsObjectBuilder.nativeAddString(builderPtr, shopifyAccessTokenColumn, shopifyAccessToken);
            }
            long expireDateColumn = columnInfo.shopifyAccessTokenExpireDateIndex;
            Date expireDate = object.getShopifyAccessTokenExpireDate();
            if (expireDate == null) {
                OsObjectBuilder.nativeAddNull(builderPtr, expireDateColumn);
            } else {
                // Dates are passed as milliseconds since the epoch, as returned by getTime.
                OsObjectBuilder.nativeAddDate(builderPtr, expireDateColumn, expireDate.getTime());
            }
            try {
                // The true argument asks the native side to update the row that has the same
                // primary key. The builder is destroyed in finally so its native memory is
                // released even when the write throws.
                OsObjectBuilder.nativeCreateOrUpdateTopLevelObject(sharedRealmPtr, tablePtr, builderPtr, true, ignoreSameValues);
            } finally {
                OsObjectBuilder.nativeDestroyBuilder(builderPtr);
            }
        } else {
            // Checks the cache again before inserting, so a source object already given a proxy
            // does not get a second row.
            RealmObjectProxy cachedNewProxy = cache.get(object);
            if (cachedNewProxy != null) {
                realmObject = (Person) cachedNewProxy;
            } else {
                // Creates a new row from the given object and wraps it in a proxy
                Table table = realm.schemaHolder.getTable(Person.class);
                OsSharedRealm sharedRealm = table.sharedRealm;
                long sharedRealmPtr = sharedRealm.getNativePtr();
                table.m();
                long tablePtr = table.nativeTableRefPtr;
                long builderPtr = OsObjectBuilder.nativeCreateBuilder();
                NativeContext context = sharedRealm.context;
                // The result of this check is not used. The insert call below passes false for the
                // same-value option.
                flags.contains(ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);
                long idColumn = columnInfo.idIndex;
                Integer id = object.getId();
                if (id == null) {
                    OsObjectBuilder.nativeAddNull(builderPtr, idColumn);
                } else {
                    OsObjectBuilder.nativeAddInteger(builderPtr, idColumn, id.intValue());
                }
                long firstNameColumn = columnInfo.firstNameIndex;
                String firstName = object.getFirstName();
                if (firstName == null) {
                    OsObjectBuilder.nativeAddNull(builderPtr, firstNameColumn);
                } else {
                    OsObjectBuilder.nativeAddString(builderPtr, firstNameColumn, firstName);
                }
                long shopifyCustomerIdColumn = columnInfo.shopifyCustomerIdIndex;
                String shopifyCustomerId = object.getShopifyCustomerId();
                if (shopifyCustomerId == null) {
                    OsObjectBuilder.nativeAddNull(builderPtr, shopifyCustomerIdColumn);
                } else {
                    OsObjectBuilder.nativeAddString(builderPtr, shopifyCustomerIdColumn, shopifyCustomerId);
                }
                long lastNameColumn = columnInfo.lastNameIndex;
                String lastName = object.getLastName();
                if (lastName == null) {
                    OsObjectBuilder.nativeAddNull(builderPtr, lastNameColumn);
                } else {
                    OsObjectBuilder.nativeAddString(builderPtr, lastNameColumn, lastName);
                }
                long emailColumn = columnInfo.emailIndex;
                String email = object.getEmail();
                if (email == null) {
                    OsObjectBuilder.nativeAddNull(builderPtr, emailColumn);
                } else {
                    OsObjectBuilder.nativeAddString(builderPtr, emailColumn, email);
                }
                long phoneColumn = columnInfo.phoneIndex;
                String phone = object.getPhone();
                if (phone == null) {
                    OsObjectBuilder.nativeAddNull(builderPtr, phoneColumn);
                } else {
                    OsObjectBuilder.nativeAddString(builderPtr, phoneColumn, phone);
                }
                long shopifyAccessTokenColumn = columnInfo.shopifyAccessTokenIndex;
                String shopifyAccessToken = object.getShopifyAccessToken();
                if (shopifyAccessToken == null) {
                    OsObjectBuilder.nativeAddNull(builderPtr, shopifyAccessTokenColumn);
                } else {
                    OsObjectBuilder.nativeAddString(builderPtr, shopifyAccessTokenColumn, shopifyAccessToken);
                }
                long expireDateColumn = columnInfo.shopifyAccessTokenExpireDateIndex;
                Date expireDate = object.getShopifyAccessTokenExpireDate();
                if (expireDate == null) {
                    OsObjectBuilder.nativeAddNull(builderPtr, expireDateColumn);
                } else {
                    // The insert path fills the builder exactly like the update path, so both
                    // paths store identical column values for the same input.
                    OsObjectBuilder.nativeAddDate(builderPtr, expireDateColumn, expireDate.getTime());
                }
                UncheckedRow row;
                try {
                    // false, false creates a new object with no same-value check. The returned
                    // object key is wrapped in a row bound to this table.
                    long objectKey = OsObjectBuilder.nativeCreateOrUpdateTopLevelObject(sharedRealmPtr,
                            tablePtr, builderPtr, false, false);
                    row = new UncheckedRow(context, table, objectKey);
                } finally {
                    OsObjectBuilder.nativeDestroyBuilder(builderPtr);
                }
                final BaseRealm.RealmContext newObjectContext = BaseRealm.objectContext.get();
                RealmSchemaHolder schemaHolder = realm.schemaHolder;
                // Column info for the new proxy comes from the realm's schema holder, not from the
                // columnInfo parameter. The check runs first so that the lookup sees current
                // column keys.
                schemaHolder.checkColumnInfo();
                ColumnInfo newColumnInfo = schemaHolder.columnIndices.getColumnInfo(Person.class);
                List<String> excludeFields = Collections.emptyList();
                newObjectContext.realm = realm;
                newObjectContext.row = row;
                newObjectContext.columnInfo = newColumnInfo;
                newObjectContext.acceptDefaultValue = false;
                newObjectContext.excludeFields = excludeFields;
                realmObject = new PersonRealmProxy();
                // Cleared right after construction. By then injectRealmContext has already copied
                // everything the proxy needs.
                newObjectContext.clear();
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        return realmObject;
    }

    /**
     * Builds fresh column keys from the given schema. The realm's schema holder supplies the
     * column info used by copyOrUpdate's insert path.
     */
    public static PersonColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PersonColumnInfo(schemaInfo);
    }

    /**
     * Copies a managed Person into a plain Person. Nothing is copied past maxDepth: with maxDepth
     * 0, depth 0 is copied and depth 1 returns null.
     */
    public static Person createDetachedCopy(Person object, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth) {
            return null;
        }
        // Check if object is already in the cache.
        RealmObjectProxy.CacheData<RealmModel> cacheData = cache.get(object);
        if (cacheData == null) {
            cacheData = new RealmObjectProxy.CacheData<RealmModel>(
                    currentDepth, new Person());
            cache.put(object, cacheData);
        } else {
            // A copy first made at depth 2 and reached again at depth 3 is returned unchanged. If
            // it is reached at depth 1, minDepth drops to 1 and the fields below are copied again.
            if (currentDepth >= cacheData.minDepth) {
                return (Person) cacheData.object;
            }
            cacheData.minDepth = currentDepth;
        }
        // The result is a plain Person, so these calls use Person's own setters and never touch a
        // realm.
        Person unmanaged = (Person) cacheData.object;
        unmanaged.setId(object.getId());
        unmanaged.setFirstName(object.getFirstName());
        unmanaged.setShopifyCustomerId(object.getShopifyCustomerId());
        unmanaged.setLastName(object.getLastName());
        unmanaged.setEmail(object.getEmail());
        unmanaged.setPhone(object.getPhone());
        unmanaged.setShopifyAccessToken(object.getShopifyAccessToken());
        unmanaged.setShopifyAccessTokenExpireDate(object.getShopifyAccessTokenExpireDate());
        return unmanaged;
    }

    @Override
    public String toString() {
        // An invalid proxy returns a fixed text without reading any column.
        if (RealmObject.isValid(this)) {
            // Each property is appended as "{name:value}" with commas between them and "]" at the
            // end. The opening text comes from ViewHelpers.newBuilderFrom with the two given
            // pieces.
            StringBuilder stringBuilder = ViewHelpers.newBuilderFrom("Person = proxy[", "{id:");
            stringBuilder.append(getId());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{firstName:");
            // Null values are printed as the text "null". Each getter runs twice, and each run
            // repeats the validity check.
            stringBuilder.append(getFirstName() != null ? getFirstName() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{shopifyCustomerId:");
            stringBuilder.append(getShopifyCustomerId() != null ? getShopifyCustomerId() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{lastName:");
            stringBuilder.append(getLastName() != null ? getLastName() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{email:");
            stringBuilder.append(getEmail() != null ? getEmail() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{phone:");
            stringBuilder.append(getPhone() != null ? getPhone() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{shopifyAccessToken:");
            stringBuilder.append(getShopifyAccessToken() != null ? getShopifyAccessToken() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{shopifyAccessTokenExpireDate:");
            stringBuilder.append(getShopifyAccessTokenExpireDate() != null ? getShopifyAccessTokenExpireDate() : "null");
            stringBuilder.append("}");
            stringBuilder.append("]");
            return stringBuilder.toString();
        } else {
            return "Invalid object";
        }
    }

    @Override
    public int hashCode() {
        // The hash is built from the same path, table name and object key that equals compares.
        // Realm and schema versions are left out, so proxies that equals treats as equal still
        // produce the same hash.
        String realmName = proxyState.realm.configuration.path;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getObjectKey();
        int realmNameHashCode = realmName != null ? realmName.hashCode() : 0;
        int tableNameHashCode = tableName != null ? tableName.hashCode() : 0;
        // Folds the high 32 bits of the key into the low 32. For example, key 0x100000002 gives
        // 0x100000002 ^ 1 = 0x100000003, which narrows to 3.
        int rowIndexHashCode = (int) (rowIndex ^ (rowIndex >>> 32));
        // Standard 17/31 combination: for a null path and a null table name, the result is
        // (17*31*31) + keyHash.
        int result = 17;
        result = 31 * result + realmNameHashCode;
        result = 31 * result + tableNameHashCode;
        result = 31 * result + rowIndexHashCode;
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Requires exactly this class, so a plain Person holding the same values is never equal to
        // a proxy.
        if (PersonRealmProxy.class != o.getClass()) return false;
        PersonRealmProxy aPerson = (PersonRealmProxy) o;
        BaseRealm realm = proxyState.realm;
        BaseRealm otherRealm = aPerson.proxyState.realm;
        String path = realm.configuration.path;
        String otherPath = otherRealm.configuration.path;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Two proxies for the same row are unequal when their realms are at different versions, or
        // when the schema version differs below.
        if (realm.getVersion() != otherRealm.getVersion()) {
            return false;
        }
        if (!realm.schemaInfo.getVersionID().equals(otherRealm.schemaInfo.getVersionID())) {
            return false;
        }
        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aPerson.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        // Within one file, table, version and schema, the object key alone decides equality.
        if (proxyState.row.getObjectKey() != aPerson.proxyState.row.getObjectKey()) return false;
        return true;
    }

}
