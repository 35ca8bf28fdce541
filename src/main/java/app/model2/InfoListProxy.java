/*
 * Backs the ItemVariantInfo model with a realm row of five columns: the string columns
 * variantTypeId, key and value, and the boolean columns enabled and selected.
 * ItemVariantInfoColumnInfo resolves each column's index against the ItemVariantInfo table
 * described by the expected schema. copyOrUpdate stages an unmanaged object's fields in a native
 * builder, creates the row, and passes the row to a new proxy through the thread-local
 * RealmContext that injectObjectContext reads. The accessors then read and write that row, and
 * createDetachedCopy copies all five fields back into a plain ItemVariantInfo.
 */
package app.model2;

import io.realm.*;
import app.model.ItemVariantInfo;
import io.realm.internal.ColumnInfo;
import io.realm.internal.NativeContext;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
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
public class InfoListProxy extends ItemVariantInfo
    implements RealmObjectProxy, ItemVariantAccessors {

  /**
   * Every getter checks the realm before it reads the row by its resolved column index.
   */
  @Override
  public String getKey() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.keyIndex);
  }

  @Override
  public void setKey(String value) {
    // While under construction, this write is skipped unless default values are accepted, and
    // otherwise goes through the table by object key without a realm check; a null key is stored
    // as an explicit null.
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.keyIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.keyIndex, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.keyIndex);
      return;
    }
    proxyState.row.setString(columnInfo.keyIndex, value);
  }

  @Override
  public String getVariantTypeId() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.variantTypeIdIndex);
  }

  @Override
  public void setVariantTypeId(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.variantTypeIdIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.variantTypeIdIndex, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.variantTypeIdIndex);
      return;
    }
    proxyState.row.setString(columnInfo.variantTypeIdIndex, value);
  }

  /**
   * Reads the column named value; getValue2 pairs with setValue, so code that copies fields has to
   * use both names.
   */
  @Override
  public String getValue2() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.valueIndex);
  }

  /**
   * Follows the same construction-phase rule as setKey, but for the value column.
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
      } else {
        row.getTable().setString(columnInfo.valueIndex, row.getObjectKey(), value, true);
      }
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
  public boolean isEnabled() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getBoolean(columnInfo.enabledIndex);
  }

  /**
   * A primitive boolean cannot be null, so unlike the string setters there is no null branch; the
   * construction-phase rule is the same.
   */
  @Override
  public void setEnabled(boolean value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      row.getTable().setBoolean(columnInfo.enabledIndex, row.getObjectKey(), value, true);
      return;
    }

    proxyState.realm.checkIfValid();
    proxyState.row.setBoolean(columnInfo.enabledIndex, value);
  }

  @Override
  public boolean isSelected() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getBoolean(columnInfo.selectedIndex);
  }

  /**
   * Same pattern as setEnabled, writing the selected column.
   */
  @Override
  public void setSelected(boolean value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      row.getTable().setBoolean(columnInfo.selectedIndex, row.getObjectKey(), value, true);
      return;
    }

    proxyState.realm.checkIfValid();
    proxyState.row.setBoolean(columnInfo.selectedIndex, value);
  }

  /**
   * Built once when the class loads; the table name must be the same string that
   * ItemVariantInfoColumnInfo passes to getObjectSchemaInfo.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The array size must equal the five properties filled in below, in this order; a new field
    // needs a slot here and a column lookup in the column info.
    long[] persistedProperties = new long[5];
    long[] computedProperties = new long[0];
    persistedProperties[0] = Property.nativeCreatePersistedProperty("variantTypeId", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false, false);
    persistedProperties[1] = Property.nativeCreatePersistedProperty("key", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false, false);
    persistedProperties[2] = Property.nativeCreatePersistedProperty("value", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false, false);
    persistedProperties[3] = Property.nativeCreatePersistedProperty("enabled", Property.convertFromRealmFieldType(RealmFieldType.BOOLEAN, true), false, false);
    persistedProperties[4] = Property.nativeCreatePersistedProperty("selected", Property.convertFromRealmFieldType(RealmFieldType.BOOLEAN, true), false, false);
    OsObjectSchemaInfo info = new OsObjectSchemaInfo("ItemVariantInfo", false, null);
    OsObjectSchemaInfo.nativeAddProperties(info.nativePtr, persistedProperties, computedProperties);
    return info;
  }

  public static final class ItemVariantInfoColumnInfo extends ColumnInfo {
    public long variantTypeIdIndex;
    public long keyIndex;
    public long valueIndex;
    public long enabledIndex;
    public long selectedIndex;

    public ItemVariantInfoColumnInfo(OsSchemaInfo schemaInfo) {
      // The 5 matches the number of addColumnDetails calls in this constructor.
      super(5, true);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ItemVariantInfo");
      this.variantTypeIdIndex = addColumnDetails("variantTypeId", "variantTypeId", objectSchemaInfo);
      this.keyIndex = addColumnDetails("key", "key", objectSchemaInfo);
      this.valueIndex = addColumnDetails("value", "value", objectSchemaInfo);
      this.enabledIndex = addColumnDetails("enabled", "enabled", objectSchemaInfo);
      this.selectedIndex = addColumnDetails("selected", "selected", objectSchemaInfo);
    }

    /**
     * Copies all five indices; any index added to this class must also be copied here, or dst
     * keeps its old value.
     */
    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final ItemVariantInfoColumnInfo src = (ItemVariantInfoColumnInfo) rawSrc;
      final ItemVariantInfoColumnInfo dst = (ItemVariantInfoColumnInfo) rawDst;
      dst.variantTypeIdIndex = src.variantTypeIdIndex;
      dst.keyIndex = src.keyIndex;
      dst.valueIndex = src.valueIndex;
      dst.enabledIndex = src.enabledIndex;
      dst.selectedIndex = src.selectedIndex;
    }
  }

  public ItemVariantInfoColumnInfo columnInfo;
  public ProxyState<ItemVariantInfo> proxyState;

  /**
   * Requires proxyState to have been set by injectObjectContext before this body runs, or
   * setConstructionFinished throws NullPointerException.
   */
  public InfoListProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Returns early if the proxy is already bound; otherwise it takes realm, row, column info, the
   * default-value setting and excluded fields from the thread-local context.
   */
  @Override
  public void injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmContext context = BaseRealm.localObjectContext.get();
    this.columnInfo = (ItemVariantInfoColumnInfo) context.columnInfo;
    this.proxyState = new ProxyState<>(this);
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
   * Gives null for a null source or when currentDepth passes maxDepth. A cached copy is returned
   * untouched when reached at its recorded depth or deeper; reached shallower, for example at
   * depth 0 after a cached minDepth of 1, it is refilled and its minDepth becomes 0.
   */
  public static ItemVariantInfo createDetachedCopy(ItemVariantInfo realmobject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmobject == null) {
      return null;
    }
    final CacheData<RealmModel> cachedObject =
        (CacheData) cache.get(realmobject);
    final ItemVariantInfo unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new ItemVariantInfo();
      cache.put(realmobject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
    } else {
      // Use the cached object.
      if (currentDepth >= cachedObject.minDepth) {
        return (ItemVariantInfo)cachedObject.object;
      } else {
        unmanagedObject = (ItemVariantInfo)cachedObject.object;
        // Reset the value in the cache.
        cachedObject.minDepth = currentDepth;
      }
    }
    // All five fields are copied through the unmanaged setters, so the result has no tie to the
    // row.
    unmanagedObject.setVariantTypeId(realmobject.getVariantTypeId());
    unmanagedObject.setKey(realmobject.getKey());
    unmanagedObject.setValue(realmobject.getValue2());
    unmanagedObject.setEnabled(realmobject.isEnabled());
    unmanagedObject.setSelected(realmobject.isSelected());
    return unmanagedObject;
  }

  /**
   * Throws IllegalArgumentException for a proxy owned by another thread and returns a live proxy
   * from a realm at the same path unchanged. Other inputs are copied into a new row, unless the
   * cache already holds a copy of this source, which is then returned.
   */
  public static ItemVariantInfo copyOrUpdate(Realm realm, ItemVariantInfoColumnInfo columnInfo, ItemVariantInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Object someProxy = object;
    if (someProxy instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      if (((RealmObjectProxy)someProxy).getProxyState().realm != null) {
        final BaseRealm otherRealm = ((RealmObjectProxy)someProxy).getProxyState().realm;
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
      return (ItemVariantInfo) cachedRealmObject;
    }

    ItemVariantInfo realmObject;
    // Look the object up again before creating its managed copy
    RealmObjectProxy cachedProxy = cache.get(object);
    if (cachedProxy != null) {
      realmObject = (ItemVariantInfo) cachedProxy;
    } else {
      Table table = realm.schema.getTableByClass(ItemVariantInfo.class);
      OsSharedRealm sharedRealm = table.sharedRealm;

      final long nativePtr = sharedRealm.getNativePtr();
      table.m();

      final long tableNativePtr = table.nativeTableRefPtr;
      final long builderPtr = OsObjectBuilder.nativeCreateBuilder();
      NativeContext proxyContext = sharedRealm.context;
      flags.contains(ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);

      // Add all non-"object reference" fields
      long variantTypeIdIndex = columnInfo.variantTypeIdIndex;
      String variantTypeIdObj = object.getVariantTypeId();
      if (variantTypeIdObj == null) {
        OsObjectBuilder.nativeAddNull(builderPtr, variantTypeIdIndex);
      } else {
        OsObjectBuilder.nativeAddString(builderPtr, variantTypeIdIndex, variantTypeIdObj);
      }
      long keyIndex = columnInfo.keyIndex;
      String keyObj = object.getKey();
      if (keyObj == null) {
        OsObjectBuilder.nativeAddNull(builderPtr, keyIndex);
      } else {
        OsObjectBuilder.nativeAddString(builderPtr, keyIndex, keyObj);
      }
      long valueIndex = columnInfo.valueIndex;
      String valueObj = object.getValue2();
      if (valueObj == null) {
        OsObjectBuilder.nativeAddNull(builderPtr, valueIndex);
      } else {
        OsObjectBuilder.nativeAddString(builderPtr, valueIndex, valueObj);
      }
      long enabledIndex = columnInfo.enabledIndex;
      // The primitive result is boxed here, so the builder receives the boolean value.
      Boolean enabledObj = object.isEnabled();
      if (enabledObj == null) {
        OsObjectBuilder.nativeAddNull(builderPtr, enabledIndex);
      } else {
        OsObjectBuilder.nativeAddBoolean(builderPtr, enabledIndex, enabledObj);
      }
      long selectedIndex = columnInfo.selectedIndex;
      Boolean selectedObj = object.isSelected();
      if (selectedObj == null) {
        OsObjectBuilder.nativeAddNull(builderPtr, selectedIndex);
      } else {
        OsObjectBuilder.nativeAddBoolean(builderPtr, selectedIndex, selectedObj);
      }

      // Create the underlying object and cache it
      UncheckedRow row;
      // Destroying the builder in finally frees its native memory even when object creation
      // throws.
      try {
        long objectKey = OsObjectBuilder.nativeCreateOrUpdateTopLevelObject(nativePtr, tableNativePtr, builderPtr, false, false);
        row = new UncheckedRow(proxyContext, table, objectKey);
      } finally {
        OsObjectBuilder.nativeDestroyBuilder(builderPtr);
      }
      // The new proxy reads this thread-local context during construction, so it is filled just
      // before and cleared just after, and no other proxy picks up this row.
      final BaseRealm.RealmContext realmContext = BaseRealm.localObjectContext.get();
      RealmSchema schema = realm.schema;
      schema.checkColumnInfos();
      ColumnInfo proxyColumnInfo = schema.columnIndices.getColumnInfo(ItemVariantInfo.class);
      List<String> excludeFields = Collections.emptyList();
      realmContext.realm = realm;
      realmContext.row = row;
      realmContext.columnInfo = proxyColumnInfo;
      // With false, setter calls during construction are ignored, so the row keeps exactly the
      // values from the builder.
      realmContext.acceptDefaultValue = false;
      realmContext.excludeFields = excludeFields;
      InfoListProxy proxy = new InfoListProxy();
      realmContext.clear();

      // Later calls with the same source object and cache get this proxy back instead of a new
      // row.
      cache.put(object, proxy);
      realmObject = proxy;
    }

    return realmObject;
  }

  public static ItemVariantInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new ItemVariantInfoColumnInfo(schemaInfo);
  }
}
