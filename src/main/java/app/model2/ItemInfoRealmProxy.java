/*
 * Binds the ItemInfo model to a Realm table row: each getter and setter reads or writes one column
 * of the row held in proxyState, using the column keys held by the nested ItemInfoColumnInfo. A
 * proxy takes its realm, row and column keys from the thread's BaseRealm.objectContext in
 * realm$injectObjectContext, so copyOrUpdate sets that context before it creates a proxy.
 * copyOrUpdate turns an unmanaged ItemInfo into a stored row plus proxy, then copies its
 * properties list through ItemInfoEntryRealmProxy. createDetachedCopy goes the other way, building
 * unmanaged copies down to a chosen depth; both methods share a caller-supplied cache map so each
 * source object is copied once. equals and hashCode identify a proxy by realm path, table name and
 * object key.
 */
package app.model2;

import io.realm.*;
import app.model.ItemInfo;
import app.model.ItemInfoEntry;
import io.realm.BaseRealm;
import io.realm.ImportFlag;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmSchema;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.NativeContext;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Every accessor dereferences proxyState and columnInfo, so an instance is only usable once
 * realm$injectObjectContext has filled them.
 */
@SuppressWarnings("all")
public class ItemInfoRealmProxy extends ItemInfo
    implements RealmObjectProxy, ItemInfoRealmInterface {

  /**
   * Holds the column key of each of the five ItemInfo columns, looked up by name in the "ItemInfo"
   * object schema; the accessors read these fields on every call.
   */
  public static final class ItemInfoColumnInfo extends ColumnInfo {
    public long descIndex;
    public long propertiesIndex;
    public long sequenceIndex;
    public long titleIndex;
    public long typeIndex;

    public ItemInfoColumnInfo(OsSchemaInfo schemaInfo) {
      // The count 5 matches the five addColumnDetails calls below.
      super(5, true);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ItemInfo");
      this.descIndex = this.addColumnDetails("desc", "desc", objectSchemaInfo);
      this.propertiesIndex = this.addColumnDetails("properties", "properties", objectSchemaInfo);
      this.sequenceIndex = this.addColumnDetails("sequence", "sequence", objectSchemaInfo);
      this.titleIndex = this.addColumnDetails("title", "title", objectSchemaInfo);
      this.typeIndex = this.addColumnDetails("type", "type", objectSchemaInfo);
    }

    /**
     * Copies all five column keys from src into dst field by field; both arguments must be
     * ItemInfoColumnInfo instances or the casts throw ClassCastException.
     */
    @Override
    public final void b(ColumnInfo src, ColumnInfo dst) {
      final ItemInfoColumnInfo srcInfo = (ItemInfoColumnInfo) src;
      final ItemInfoColumnInfo dstInfo = (ItemInfoColumnInfo) dst;
      dstInfo.descIndex = srcInfo.descIndex;
      dstInfo.propertiesIndex = srcInfo.propertiesIndex;
      dstInfo.sequenceIndex = srcInfo.sequenceIndex;
      dstInfo.titleIndex = srcInfo.titleIndex;
      dstInfo.typeIndex = srcInfo.typeIndex;
    }
  }

  /**
   * Built once when the class loads and describes the columns the ItemInfo table is expected to
   * have.
   */
  public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

  public ItemInfoColumnInfo columnInfo;

  public ProxyState<ItemInfo> proxyState;

  /**
   * Filled on the first getProperties call, so repeated calls return the same RealmList wrapper.
   */
  public RealmList<ItemInfoEntry> propertiesCache;

  public ItemInfoRealmProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // Returns early when already injected, so a second call keeps the first realm and row.
    if (this.proxyState != null) {
      return;
    }

    // Reads the thread-local context that copyOrUpdate fills with context.set just before creating
    // a proxy; the column info stored there is cast to ItemInfoColumnInfo.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (ItemInfoColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<ItemInfo>(this);
    proxyState.realm = context.getRealm();
    proxyState.row = context.getRow();
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  @SuppressWarnings("cast")
  public String getDesc() {
    // The validity check runs before each read, so an unusable realm fails here instead of
    // reaching the row.
    proxyState.realm.checkIfValid();
    return (java.lang.String) proxyState.row.getString(columnInfo.descIndex);
  }

  @Override
  public void setDesc(String value) {
    // While under construction the value is written only if acceptDefaultValue is set, and it goes
    // through the table by object key with no validity check; after construction, writes go
    // through the row.
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }

      final Row row = proxyState.row;
      // A null value is stored as a null cell, not as an empty string.
      if (value == null) {
        row.getTable().setNull(columnInfo.descIndex, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.descIndex, row.getObjectKey(), value, true);
      return;
    }

    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.descIndex);
      return;
    }
    proxyState.row.setString(columnInfo.descIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public RealmList<app.model.ItemInfoEntry> getProperties() {
    proxyState.realm.checkIfValid();
    // use the cached value if available
    if (propertiesCache != null) {
      return propertiesCache;
    } else {
      // Only the first call reaches the row for its list; the result is kept in propertiesCache.
      OsList osList = proxyState.row.getModelList(columnInfo.propertiesIndex);
      propertiesCache = new RealmList<>(app.model.ItemInfoEntry.class, osList, proxyState.realm);
      return propertiesCache;
    }
  }

  @Override
  public void setProperties(RealmList<ItemInfoEntry> value) {
    // When under construction and accepting defaults, an unmanaged list is rebuilt with its
    // unmanaged elements copied into the realm, then control falls through to the same write path
    // used after construction.
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }

      // if the list contains unmanaged RealmObjects, convert them to managed.
      if (proxyState.getExcludeFields$realm().contains("properties")) {
        // An excluded properties field leaves the stored list untouched.
        return;
      }
      // Null entries and entries that are already managed are kept as they are, and only unmanaged
      // ones are copied; a new list is built, so the caller's list is left unchanged.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.realm;
        final RealmList<app.model.ItemInfoEntry> original = value;
        value = new RealmList<>();
        for (ItemInfoEntry item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.realm.checkIfValid();
    OsList osList = proxyState.row.getModelList(columnInfo.propertiesIndex);
    // Example: with 3 stored links and a value of 3 items, slots 0 to 2 are overwritten in place;
    // with a value of 2 or 4 items, the list is cleared and each item is appended.
    if (value != null && value.size() == osList.size()) {
      // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input origin
      // is the receiver list itself.
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        ItemInfoEntry linkedObject = value.get(i);
        // Each element is validated before its row key is read; the cast that follows requires the
        // element to be a managed proxy.
        proxyState.checkValidObject(linkedObject);
        OsList.nativeSetRow(osList.nativePtr, i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      // Clearing happens before the null check, so passing null leaves an empty stored list rather
      // than the old contents.
      OsList.nativeRemoveAll(osList.nativePtr);
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        ItemInfoEntry linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        OsList.nativeAddRow(osList.nativePtr, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  @Override
  public Integer getSequence() {
    proxyState.realm.checkIfValid();
    // A null cell maps to null; otherwise the stored long is narrowed to int, which keeps only its
    // low 32 bits.
    if (proxyState.row.isNull(columnInfo.sequenceIndex)) {
      return null;
    }
    return (int) proxyState.row.getLong(columnInfo.sequenceIndex);
  }

  @Override
  public void setSequence(Integer value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }

      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.sequenceIndex, row.getObjectKey(), true);
        return;
      }
      // The Integer is unboxed to int before it is stored as a long, so any value written here
      // fits back into the int read by getSequence.
      row.getTable().setLong(columnInfo.sequenceIndex, row.getObjectKey(), value.intValue(), true);
      return;
    }

    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.sequenceIndex);
    } else {
      proxyState.row.setLong(columnInfo.sequenceIndex, value.intValue());
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String getTitle() {
    proxyState.realm.checkIfValid();
    return (java.lang.String) proxyState.row.getString(columnInfo.titleIndex);
  }

  @Override
  public void setTitle(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }

      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.titleIndex, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.titleIndex, row.getObjectKey(), value, true);
      return;
    }

    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.titleIndex);
      return;
    }
    proxyState.row.setString(columnInfo.titleIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String getType() {
    proxyState.realm.checkIfValid();
    return (java.lang.String) proxyState.row.getString(columnInfo.typeIndex);
  }

  @Override
  public void setType(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }

      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.typeIndex, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.typeIndex, row.getObjectKey(), value, true);
      return;
    }

    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.typeIndex);
      return;
    }
    proxyState.row.setString(columnInfo.typeIndex, value);
  }

  /**
   * Returns a managed ItemInfo for object in one of three ways. It returns the object itself if it
   * is already a live proxy in a realm with the same path, or the proxy already recorded in cache.
   * Otherwise it builds a new row from the scalar fields and then copies the properties list
   * element by element. cache maps source objects to their managed proxies and is shared with the
   * nested entry copies, so an object reached twice is stored once.
   */
  public static ItemInfo copyOrUpdate(Realm realm, ItemInfoColumnInfo columnInfo,
      ItemInfo object, boolean update, Map<RealmModel,
      RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Frozen objects and objects with no realm skip this shortcut and are copied like unmanaged
    // objects.
    if (object instanceof RealmObjectProxy
        && !RealmObject.isFrozen(object)
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
      final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
      // Managed objects from another thread are rejected before anything is written.
      if (otherRealm.threadId != realm.threadId) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other"
            + " threads cannot be copied into this Realm instance.");
      }
      if (otherRealm.getPath().equals(realm.getPath())) {
        return object;
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ItemInfo) cachedRealmObject;
    }

    final Table table = realm.schema.getTable(ItemInfo.class);
    final OsSharedRealm _sharedRealm = table.sharedRealm;
    final long nativePtr = _sharedRealm.getNativePtr();
    table.m();
    final long _OsObjectBuilder_OS_TABLE = table.nativeTableRefPtr;
    // The native builder collects the column values and must be destroyed; the finally block below
    // does that even if row creation throws.
    final long _OsObjectBuilder_OsObjectBuilder = OsObjectBuilder.nativeCreateBuilder();
    final NativeContext proxyContext = _sharedRealm.context;
    final boolean modifyOnlyModifiedFields = flags.contains(ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);
    {
      // Each scalar column gets either a null or its value; the properties list is left out here
      // because it can only be filled once the row and its proxy exist.
      final long descColKey = columnInfo.descIndex;
      final String descValue = object.getDesc();
      if (descValue == null) {
        OsObjectBuilder.nativeAddNull(_OsObjectBuilder_OsObjectBuilder, descColKey);
      } else {
        OsObjectBuilder.nativeAddString(_OsObjectBuilder_OsObjectBuilder, descColKey, descValue);
      }
    }

    {
      final long sequenceColKey = columnInfo.sequenceIndex;
      final Integer sequenceValue = object.getSequence();
      if (sequenceValue == null) {
        OsObjectBuilder.nativeAddNull(_OsObjectBuilder_OsObjectBuilder, sequenceColKey);
      } else {
        OsObjectBuilder.nativeAddInteger(_OsObjectBuilder_OsObjectBuilder, sequenceColKey, sequenceValue.intValue());
      }
    }

    {
      final long titleColKey = columnInfo.titleIndex;
      final String titleValue = object.getTitle();
      if (titleValue == null) {
        OsObjectBuilder.nativeAddNull(_OsObjectBuilder_OsObjectBuilder, titleColKey);
      } else {
        OsObjectBuilder.nativeAddString(_OsObjectBuilder_OsObjectBuilder, titleColKey, titleValue);
      }
    }

    {
      final long typeColKey = columnInfo.typeIndex;
      final String typeValue = object.getType();
      if (typeValue == null) {
        OsObjectBuilder.nativeAddNull(_OsObjectBuilder_OsObjectBuilder, typeColKey);
      } else {
        OsObjectBuilder.nativeAddString(_OsObjectBuilder_OsObjectBuilder, typeColKey, typeValue);
      }
    }

    UncheckedRow row = null;
    try {
      // The update argument is not passed here; it only reaches the nested copyOrUpdate calls for
      // list entries below.
      long objKey = OsObjectBuilder.nativeCreateOrUpdateTopLevelObject(nativePtr,
          _OsObjectBuilder_OS_TABLE,
          _OsObjectBuilder_OsObjectBuilder,
          false,
          false);
      row = new UncheckedRow(proxyContext, table, objKey);
    } finally {
      OsObjectBuilder.nativeDestroyBuilder(_OsObjectBuilder_OsObjectBuilder);
    }

    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    final RealmSchema schema = realm.schema;
    schema.assertColumnKeysSet();
    ColumnInfo columnInfo_ = schema.columnIndices
        .getColumnInfo(ItemInfo.class);
    // The context must hold this realm, row and column info before the proxy is constructed, so
    // that realm$injectObjectContext binds the new proxy to the new row; it is cleared right
    // after.
    context.set(realm, row, columnInfo_, false, Collections.<String>emptyList());
    ItemInfoRealmProxy proxy = new ItemInfoRealmProxy();
    // Cache the new proxy under the original object
    cache.put(object, proxy);
    // Finally clear out the context
    context.clear();

    // Now we need to update any RealmList properties
    {
      // A null source list leaves the new row's list empty; otherwise the managed list is cleared
      // and refilled in source order.
      RealmList<ItemInfoEntry> propertiesOriginalList = object.getProperties();
      if (propertiesOriginalList != null) {
        RealmList<ItemInfoEntry> propertiesManagedList = proxy.getProperties();
        propertiesManagedList.clear();
        for (int i = 0; i < propertiesOriginalList.size(); i++) {
          ItemInfoEntry propertiesOriginalItem = propertiesOriginalList.get(i);
          // Checking the cache first reuses the proxy of an entry that was already copied, for
          // example one that appears twice in the list, instead of storing it again.
          ItemInfoEntry cacheitem = (ItemInfoEntry) cache.get(propertiesOriginalItem);
          if (cacheitem != null) {
            propertiesManagedList.add((ItemInfoEntry) cacheitem);
          } else {
            final RealmSchema s = realm.schema;
            s.assertColumnKeysSet();
            propertiesManagedList.add(ItemInfoEntryRealmProxy.copyOrUpdate(realm, (ItemInfoEntryRealmProxy.ItemInfoEntryColumnInfo) s.columnIndices.getColumnInfo(ItemInfoEntry.class), propertiesOriginalItem, update, cache, flags));
          }
        }
      }
    }

    return proxy;
  }

  public static ItemInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new ItemInfoColumnInfo(schemaInfo);
  }

  /**
   * Builds an unmanaged copy of realmObject that follows list links until maxDepth, and returns
   * null for a null object or when currentDepth exceeds maxDepth. Example with maxDepth 1: at
   * depth 0 the fields are copied and each entry is detached at depth 1; a call at depth 1 sets
   * properties to null.
   */
  public static ItemInfo createDetachedCopy(ItemInfo realmObject, int currentDepth, int maxDepth,
      Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth <= maxDepth && realmObject != null) {
      RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
      ItemInfo unmanagedObject;
      if (cachedObject == null) {
        unmanagedObject = new ItemInfo();
        // The copy is cached before its fields are filled, so a link back to this object met while
        // copying the entries returns this same instance.
        cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
      } else {
        // Reuse the cached copy unless this object is now reached at a smaller depth
        if (currentDepth >= cachedObject.minDepth) {
          return (ItemInfo) cachedObject.object;
        }
        unmanagedObject = (ItemInfo) cachedObject.object;
        // Example: an object cached at depth 2 and reached again at depth 1 has the same copy
        // refilled, and minDepth drops to 1, so its list can now go one level deeper.
        cachedObject.minDepth = currentDepth;
      }
      unmanagedObject.setDesc(realmObject.getDesc());
      if (currentDepth == maxDepth) {
        unmanagedObject.setProperties(null);
      } else {
        RealmList<ItemInfoEntry> managedPropertiesList = realmObject.getProperties();
        RealmList<ItemInfoEntry> unmanagedPropertiesList = new RealmList<>();
        unmanagedObject.setProperties(unmanagedPropertiesList);
        int nextDepth = currentDepth + 1;
        // The size is read once from the managed list; the unmanaged list keeps the entries in the
        // same order, including any null results.
        int size = managedPropertiesList.size();
        for (int i = 0; i < size; i++) {
          unmanagedPropertiesList.add(ItemInfoEntryRealmProxy.createDetachedCopy(managedPropertiesList.get(i), nextDepth, maxDepth, cache));
        }
      }
      unmanagedObject.setSequence(realmObject.getSequence());
      unmanagedObject.setTitle(realmObject.getTitle());
      unmanagedObject.setType(realmObject.getType());
      return unmanagedObject;
    }
    return null;
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // Declares desc, sequence, title and type as scalar columns and properties as a list of links
    // to the ItemProperty class, in the same order as the ColumnInfo fields; there are no computed
    // properties.
    long[] persistedProperties = new long[5];
    long[] computedProperties = new long[0];
    persistedProperties[0] = Property.nativeCreatePersistedProperty("desc", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false, false);
    persistedProperties[1] = Property.nativeCreatePersistedLinkProperty("properties", Property.convertFromRealmFieldType(RealmFieldType.LIST, false),
        "ItemProperty");
    persistedProperties[2] = Property.nativeCreatePersistedProperty("sequence", Property.convertFromRealmFieldType(RealmFieldType.INTEGER, false), false,
        false);
    persistedProperties[3] = Property.nativeCreatePersistedProperty("title", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false, false);
    persistedProperties[4] = Property.nativeCreatePersistedProperty("type", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false, false);
    final OsObjectSchemaInfo info = new OsObjectSchemaInfo("ItemInfo", false, null);
    OsObjectSchemaInfo.nativeAddProperties(info.nativePtr, persistedProperties, computedProperties);
    return info;
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  @Override
  public String toString() {
    // Example result: ItemInfo =
    // proxy[{desc:a},{properties:RealmList<ItemProperty>[2]},{sequence:null},{title:b},{type:c}];
    // the list is shown only by its size.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("ItemInfo = proxy[");
    stringBuilder.append("{desc:");
    stringBuilder.append(getDesc() != null ? getDesc() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{properties:");
    stringBuilder.append("RealmList<ItemProperty>[");
    stringBuilder.append(getProperties().size());
    stringBuilder.append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{sequence:");
    stringBuilder.append(getSequence() != null ? getSequence() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{title:");
    stringBuilder.append(getTitle() != null ? getTitle() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{type:");
    stringBuilder.append(getType() != null ? getType() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public int hashCode() {
    String realmName = proxyState.realm.getPath();
    String tableName = proxyState.row.getTable().getName();
    long objKey = proxyState.row.getObjectKey();

    // Combines realm path, table name and object key using the factors 17 and 31; the key's high
    // and low 32 bits are XORed, so key 5 contributes 5. Equal proxies share all three values,
    // which keeps this consistent with equals.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (objKey ^ (objKey >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Only another instance of exactly this proxy class can be equal.
    if (o == null || ItemInfoRealmProxy.class != o.getClass()) {
      return false;
    }
    ItemInfoRealmProxy other = (ItemInfoRealmProxy) o;

    BaseRealm realm = proxyState.realm;
    BaseRealm otherRealm = other.proxyState.realm;
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) {
      return false;
    }
    // Frozen and live objects, or objects read at different realm versions, are never equal even
    // when they point at the same row.
    if (realm.isFrozen() != otherRealm.isFrozen()) {
      return false;
    }
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.row.getTable().getName();
    String otherTableName = other.proxyState.row.getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
      return false;
    }

    // Once the realm file, frozen state, version and table all match, the object key decides.
    return proxyState.row.getObjectKey() == other.proxyState.row.getObjectKey();
  }
}
