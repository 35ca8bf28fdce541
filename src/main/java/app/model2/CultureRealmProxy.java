/*
 * Maps one Culture record onto a Realm table row, with five persisted properties: an integer
 * cultureID that is the primary key, cultureCode and cultureName strings, and the isDefault and
 * isPublished booleans. CultureColumnInfo resolves each property's column key from the schema. A
 * new proxy gets its realm, row and column info from the thread-local BaseRealm.objectContext in
 * realm$injectObjectContext, so copyOrUpdate fills that context just before constructing a proxy
 * and clears it afterwards. Getters check the realm and read the bound row; setters either write
 * default values during construction or write to the row afterwards. copyOrUpdate inserts or
 * updates by primary key, and createDetachedCopy builds an unmanaged copy.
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

import app.model.CompositeKeyEntry;
import io.realm.internal.ColumnInfo;
import io.realm.internal.NativeContext;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import app.util.ViewHelpers;

/**
 * Realm proxy for a stored Culture record.
 */
public class CultureRealmProxy extends CompositeKeyEntry
    implements RealmObjectProxy, CultureRealmInterface {

  /**
   * Holds the column key of each Culture property, looked up by property name in the "Culture"
   * object schema; the superclass is sized for five columns to match the five properties.
   */
  public static final class CultureColumnInfo extends ColumnInfo {
    public long cultureIDIndex;
    public long cultureCodeIndex;
    public long cultureNameIndex;
    public long isDefaultIndex;
    public long isPublishedIndex;

    public CultureColumnInfo(OsSchemaInfo schemaInfo) {
      super(5, true);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Culture");
      this.cultureIDIndex = addColumnDetails("cultureID", "cultureID", objectSchemaInfo);
      this.cultureCodeIndex = addColumnDetails("cultureCode", "cultureCode", objectSchemaInfo);
      this.cultureNameIndex = addColumnDetails("cultureName", "cultureName", objectSchemaInfo);
      this.isDefaultIndex = addColumnDetails("isDefault", "isDefault", objectSchemaInfo);
      this.isPublishedIndex = addColumnDetails("isPublished", "isPublished", objectSchemaInfo);
    }

    /**
     * Copies every column key from one info to the other so an existing info can be refreshed in
     * place; both arguments must be CultureColumnInfo or the casts throw ClassCastException.
     */
    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final CultureColumnInfo src = (CultureColumnInfo) rawSrc;
      final CultureColumnInfo dst = (CultureColumnInfo) rawDst;
      dst.cultureIDIndex = src.cultureIDIndex;
      dst.cultureCodeIndex = src.cultureCodeIndex;
      dst.cultureNameIndex = src.cultureNameIndex;
      dst.isDefaultIndex = src.isDefaultIndex;
      dst.isPublishedIndex = src.isPublishedIndex;
    }
  }

  /**
   * Built once at class load and describes the table layout: five persisted properties in the same
   * order as the column-info fields, and no computed ones.
   */
  public static final OsObjectSchemaInfo schemaInfo;
  static {
    long[] persistedProperties = new long[5];
    long[] computedProperties = new long[0];
    // The true passed to convertFromRealmFieldType marks cultureID as required, and the following
    // true makes it the primary key; the other four properties are neither required nor primary.
    persistedProperties[0] = Property.nativeCreatePersistedProperty("cultureID", Property.convertFromRealmFieldType(RealmFieldType.INTEGER, true), true, false);
    persistedProperties[1] = Property.nativeCreatePersistedProperty("cultureCode", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false, false);
    persistedProperties[2] = Property.nativeCreatePersistedProperty("cultureName", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false, false);
    persistedProperties[3] = Property.nativeCreatePersistedProperty("isDefault", Property.convertFromRealmFieldType(RealmFieldType.BOOLEAN, false), false, false);
    persistedProperties[4] = Property.nativeCreatePersistedProperty("isPublished", Property.convertFromRealmFieldType(RealmFieldType.BOOLEAN, false), false, false);
    OsObjectSchemaInfo info = new OsObjectSchemaInfo("Culture", false, null);
    // Attaches the native property handles to the native schema object; the computed array is
    // empty, so only the five persisted properties are registered.
    OsObjectSchemaInfo.nativeAddProperties(info.nativePtr, persistedProperties, computedProperties);
    schemaInfo = info;
  }

  /**
   * Both fields stay null until realm$injectObjectContext copies them out of the thread-local
   * context.
   */
  public CultureColumnInfo columnInfo;
  public ProxyState<CompositeKeyEntry> proxyState;

  public CultureRealmProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // Returns early once a context has been injected, so a second call cannot rebind the proxy to
    // a different row.
    if (this.proxyState != null) {
      return;
    }

    // Reads the per-thread context that copyOrUpdate fills just before calling the constructor; a
    // proxy built without a filled context would pick up whatever that context holds at the time.
    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    this.columnInfo = (CultureColumnInfo) context.columnInfo;
    this.proxyState = new ProxyState<>(this);
    proxyState.realm = context.realm;
    proxyState.row = context.row;
    proxyState.acceptDefaultValue = context.acceptDefaultValue;
    proxyState.excludeFields = context.excludeFields;
  }

  @Override
  public int getCultureID() {
    // checkIfValid throws if the realm is closed or is used from another thread, so no row read
    // happens on a dead realm.
    proxyState.realm.checkIfValid();
    // The column stores a long, and the cast keeps only its low 32 bits, so a stored value outside
    // the int range comes back wrapped.
    return (int) proxyState.row.getLong(columnInfo.cultureIDIndex);
  }

  @Override
  public void setCultureID(int value) {
    // The primary key may only be set while the object is being built
    if (!proxyState.underConstruction) {
      throw ViewHelpers.createRealmException(proxyState.realm, "Primary key field 'cultureID' cannot be changed after object was created.");
    }
  }

  @Override
  public String getCultureCode() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.cultureCodeIndex);
  }

  @Override
  public void setCultureCode(String value) {
    // While the object is being built, the value is written only when acceptDefaultValue is true,
    // and the trailing true on the table setter stores it as a default value; otherwise the call
    // is ignored.
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }

      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.cultureCodeIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.cultureCodeIndex, row.getObjectKey(), value, true);
      }
      return;
    }

    // Once construction is finished, writes go straight to the bound row after the same validity
    // check the getters use, and null clears the column.
    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.cultureCodeIndex);
    } else {
      proxyState.row.setString(columnInfo.cultureCodeIndex, value);
    }
  }

  @Override
  public String getCultureName() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.cultureNameIndex);
  }

  @Override
  public void setCultureName(String value) {
    // Follows the same construction-time rule as setCultureCode: a write during construction is
    // dropped unless acceptDefaultValue is set.
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }

      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.cultureNameIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.cultureNameIndex, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.cultureNameIndex);
    } else {
      proxyState.row.setString(columnInfo.cultureNameIndex, value);
    }
  }

  @Override
  public Boolean getIsDefault() {
    proxyState.realm.checkIfValid();
    // The boolean column is nullable, so a null cell is reported as null rather than passed
    // through getBoolean.
    if (proxyState.row.isNull(columnInfo.isDefaultIndex)) {
      return null;
    }
    return proxyState.row.getBoolean(columnInfo.isDefaultIndex);
  }

  @Override
  public void setIsDefault(Boolean value) {
    // During construction, a non-null Boolean is written as a default value and null as a default
    // null; after construction, the row is written directly.
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }

      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.isDefaultIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setBoolean(columnInfo.isDefaultIndex, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.isDefaultIndex);
    } else {
      proxyState.row.setBoolean(columnInfo.isDefaultIndex, value);
    }
  }

  @Override
  public Boolean getIsPublished() {
    proxyState.realm.checkIfValid();
    // Checks for null first, like getIsDefault, so a missing value is returned as null instead of
    // a boolean.
    if (proxyState.row.isNull(columnInfo.isPublishedIndex)) {
      return null;
    }
    return proxyState.row.getBoolean(columnInfo.isPublishedIndex);
  }

  @Override
  public void setIsPublished(Boolean value) {
    // Uses the same construction and default-value rules as the other nullable setters.
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }

      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.isPublishedIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setBoolean(columnInfo.isPublishedIndex, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.isPublishedIndex);
    } else {
      proxyState.row.setBoolean(columnInfo.isPublishedIndex, value);
    }
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Returns a managed Culture for the given object in three ways: it returns an object already
   * managed by a realm at the same path, returns a proxy already cached for this object, or writes
   * the values through a native object builder. With update true, a row whose cultureID matches is
   * overwritten; for example, cultureID 7 with no such row falls through to a plain insert.
   */
  public static CompositeKeyEntry copyOrUpdate(Realm realm, CultureColumnInfo columnInfo, CompositeKeyEntry object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // An object already managed by a Realm on the same path is returned as it is
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().realm != null) {
        BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
        // A managed object from a realm on another thread is rejected before anything is read from
        // it.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // When the source realm's canonical path equals the target's, the object already lives
        // there and is returned unchanged; a different path falls through to copying.
        if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    // The cache maps each source object to its managed proxy, so an object met twice in one import
    // is copied only once.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (CompositeKeyEntry) cachedRealmObject;
    }

    CompositeKeyEntry realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.schema.getTable(CompositeKeyEntry.class);
      // Looks up the row by primary key; NO_MATCH turns the update into an insert by clearing
      // canUpdate.
      long rowIndex = table.findFirstLong(columnInfo.cultureIDIndex, object.getCultureID());
      if (rowIndex == io.realm.internal.Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          UncheckedRow row = table.getUncheckedRow(rowIndex);
          List<String> excludeFields = Collections.emptyList();
          context.realm = realm;
          context.row = row;
          context.columnInfo = columnInfo;
          context.acceptDefaultValue = false;
          context.excludeFields = excludeFields;
          // The proxy is bound to the found row while the context is filled, and the finally block
          // clears the context so a later construction cannot inherit this row.
          realmObject = new CultureRealmProxy();
          ((Map) cache).put(object, realmObject);
        } finally {
          context.clear();
        }
      }
    }

    if (canUpdate) {
      Table table = realm.schema.getTable(CompositeKeyEntry.class);
      long sharedRealmPtr = table.sharedRealm.getNativePtr();
      // Prepares the table before its native pointer is read; the insert path makes the same call
      // at the same point.
      table.m();
      long tablePtr = table.nativeTableRefPtr;
      long builderPtr = OsObjectBuilder.nativeCreateBuilder();
      // With CHECK_SAME_VALUES_BEFORE_SET, the native update skips columns whose stored value
      // already equals the new one.
      boolean ignoreSameValues = flags.contains(ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);

      // Every column, the primary key included, is added to the builder, and a null value is added
      // as an explicit null.
      long cultureIDColumn = columnInfo.cultureIDIndex;
      Integer cultureID = object.getCultureID();
      if (cultureID == null) {
        OsObjectBuilder.nativeAddNull(builderPtr, cultureIDColumn);
      } else {
        OsObjectBuilder.nativeAddInteger(builderPtr, cultureIDColumn, cultureID.intValue());
      }
      long cultureCodeColumn = columnInfo.cultureCodeIndex;
      String cultureCode = object.getCultureCode();
      if (cultureCode == null) {
        OsObjectBuilder.nativeAddNull(builderPtr, cultureCodeColumn);
      } else {
        OsObjectBuilder.nativeAddString(builderPtr, cultureCodeColumn, cultureCode);
      }
      long cultureNameColumn = columnInfo.cultureNameIndex;
      String cultureName = object.getCultureName();
      if (cultureName == null) {
        OsObjectBuilder.nativeAddNull(builderPtr, cultureNameColumn);
      } else {
        OsObjectBuilder.nativeAddString(builderPtr, cultureNameColumn, cultureName);
      }
      long isDefaultColumn = columnInfo.isDefaultIndex;
      Boolean isDefault = object.getIsDefault();
      if (isDefault == null) {
        OsObjectBuilder.nativeAddNull(builderPtr, isDefaultColumn);
      } else {
        OsObjectBuilder.nativeAddBoolean(builderPtr, isDefaultColumn, isDefault);
      }
      long isPublishedColumn = columnInfo.isPublishedIndex;
      Boolean isPublished = object.getIsPublished();
      if (isPublished == null) {
        OsObjectBuilder.nativeAddNull(builderPtr, isPublishedColumn);
      } else {
        OsObjectBuilder.nativeAddBoolean(builderPtr, isPublishedColumn, isPublished);
      }
      try {
        // The true argument asks for update-or-create matched on the primary key, so the row found
        // above is overwritten rather than duplicated.
        OsObjectBuilder.nativeCreateOrUpdateTopLevelObject(sharedRealmPtr, tablePtr, builderPtr, true, ignoreSameValues);
      } finally {
        // The builder is native memory and is destroyed in finally, even when the create call
        // throws.
        OsObjectBuilder.nativeDestroyBuilder(builderPtr);
      }
    } else {
      // The cache is checked again because the update branch may have stored a proxy before
      // falling through.
      RealmObjectProxy cachedCopy = cache.get(object);
      if (cachedCopy != null) {
        realmObject = (CompositeKeyEntry) cachedCopy;
      } else {
        Table table = realm.schema.getTable(CompositeKeyEntry.class);
        OsSharedRealm sharedRealm = table.sharedRealm;
        long sharedRealmPtr = sharedRealm.getNativePtr();
        table.m();
        long tablePtr = table.nativeTableRefPtr;
        long builderPtr = OsObjectBuilder.nativeCreateBuilder();
        NativeContext nativeContext = sharedRealm.context;
        flags.contains(ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);

        long cultureIDColumn = columnInfo.cultureIDIndex;
        Integer cultureID = object.getCultureID();
        if (cultureID == null) {
          OsObjectBuilder.nativeAddNull(builderPtr, cultureIDColumn);
        } else {
          OsObjectBuilder.nativeAddInteger(builderPtr, cultureIDColumn, cultureID.intValue());
        }
        long cultureCodeColumn = columnInfo.cultureCodeIndex;
        String cultureCode = object.getCultureCode();
        if (cultureCode == null) {
          OsObjectBuilder.nativeAddNull(builderPtr, cultureCodeColumn);
        } else {
          OsObjectBuilder.nativeAddString(builderPtr, cultureCodeColumn, cultureCode);
        }
        long cultureNameColumn = columnInfo.cultureNameIndex;
        String cultureName = object.getCultureName();
        if (cultureName == null) {
          OsObjectBuilder.nativeAddNull(builderPtr, cultureNameColumn);
        } else {
          OsObjectBuilder.nativeAddString(builderPtr, cultureNameColumn, cultureName);
        }
        long isDefaultColumn = columnInfo.isDefaultIndex;
        Boolean isDefault = object.getIsDefault();
        if (isDefault == null) {
          OsObjectBuilder.nativeAddNull(builderPtr, isDefaultColumn);
        } else {
          OsObjectBuilder.nativeAddBoolean(builderPtr, isDefaultColumn, isDefault);
        }
        long isPublishedColumn = columnInfo.isPublishedIndex;
        Boolean isPublished = object.getIsPublished();
        if (isPublished == null) {
          OsObjectBuilder.nativeAddNull(builderPtr, isPublishedColumn);
        } else {
          OsObjectBuilder.nativeAddBoolean(builderPtr, isPublishedColumn, isPublished);
        }
        UncheckedRow row;
        try {
          // With update false, a new object is created, and the returned object key is wrapped in
          // an UncheckedRow for the proxy.
          long objectKey = OsObjectBuilder.nativeCreateOrUpdateTopLevelObject(sharedRealmPtr, tablePtr, builderPtr, false, false);
          row = new UncheckedRow(nativeContext, table, objectKey);
        } finally {
          OsObjectBuilder.nativeDestroyBuilder(builderPtr);
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmSchema schema = realm.schema;
        // The proxy uses the column info held by the realm's schema, not the columnInfo argument,
        // after checkColumnInfo has been run on the schema.
        schema.checkColumnInfo();
        ColumnInfo newColumnInfo = schema.columnIndices.getColumnInfo(CompositeKeyEntry.class);
        List<String> excludeFields = Collections.emptyList();
        objectContext.realm = realm;
        objectContext.row = row;
        objectContext.columnInfo = newColumnInfo;
        objectContext.acceptDefaultValue = false;
        objectContext.excludeFields = excludeFields;
        realmObject = new CultureRealmProxy();
        // The context is cleared right after construction and before the result is cached; unlike
        // the update branch, this is not done in a finally block.
        objectContext.clear();
        ((Map) cache).put(object, realmObject);
      }
    }
    return realmObject;
  }

  @Override
  public String toString() {
    // A deleted object or closed realm yields the fixed text "Invalid object" instead of reading
    // any row.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = ViewHelpers.newBuilderFrom("Culture = proxy[", "{cultureID:");
    stringBuilder.append(getCultureID());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{cultureCode:");
    // Null strings are printed as the literal text null so they can be told apart from empty
    // values.
    ViewHelpers.appendFourStrings(stringBuilder, getCultureCode() != null ? getCultureCode() : "null", "}", ",", "{cultureName:");
    ViewHelpers.appendFourStrings(stringBuilder, getCultureName() != null ? getCultureName() : "null", "}", ",", "{isDefault:");
    ViewHelpers.appendObjectParts(stringBuilder, getIsDefault() != null ? getIsDefault() : "null", "}", ",", "{isPublished:");
    // The cast lets the Boolean and the "null" string share one conditional and go to
    // append(Object).
    stringBuilder.append(getIsPublished() != null ? (Object) getIsPublished() : "null").append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public int hashCode() {
    // Identity is taken from the realm path, table name and object key, so two proxies bound to
    // the same row hash equally, and the field values play no part.
    String realmName = proxyState.realm.configuration.canonicalPath;
    String tableName = proxyState.row.getTable().getName();
    long rowIndex = proxyState.row.getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into 32 bits by XOR-ing its high half into its low half; for key 5 the
    // high half is 0, so 5 is added to 31 times the running result.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  public static CultureColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new CultureColumnInfo(schemaInfo);
  }

  /**
   * Builds an unmanaged copy of a managed Culture, stopping with null once currentDepth exceeds
   * maxDepth or when the input is null.
   */
  public static CompositeKeyEntry createDetachedCopy(CompositeKeyEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CompositeKeyEntry unmanagedObject;
    // The cache records the shallowest depth at which each object was copied: a visit at the same
    // or a greater depth reuses the stored copy, while a shallower one updates minDepth and copies
    // the fields again; for example, a copy made at depth 2 and reached again at depth 1 is
    // refreshed and marked 1.
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    if (cachedObject == null) {
      unmanagedObject = new CompositeKeyEntry();
      // The copy is cached before its fields are filled, so the object is already in the cache
      // while its values are read.
      cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
    } else {
      if (currentDepth >= cachedObject.minDepth) {
        return (CompositeKeyEntry) cachedObject.object;
      }
      unmanagedObject = (CompositeKeyEntry) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }

    CompositeKeyEntry unmanagedCopy = unmanagedObject;
    CompositeKeyEntry realmSource = realmObject;

    // All five values are copied through the getters and setters, so the copy holds plain values
    // and stays unbound to any row.
    unmanagedCopy.setCultureID(realmSource.getCultureID());
    unmanagedCopy.setCultureCode(realmSource.getCultureCode());
    unmanagedCopy.setCultureName(realmSource.getCultureName());
    unmanagedCopy.setIsDefault(realmSource.getIsDefault());
    unmanagedCopy.setIsPublished(realmSource.getIsPublished());

    return unmanagedObject;
  }
}
