/*
 * Maps an ItemCategories object onto a native Realm table named "ClearCache" that has one
 * link-list column, "versions", pointing at "RealmString" rows. The static block builds the
 * schema, ClearCacheColumnInfo resolves the column key, and realm$injectObjectContext binds each
 * proxy to a row taken from the thread-local object context, which copyOrUpdate fills just before
 * it constructs a proxy. getVersions and setVersions read and write the native list through
 * proxyState.row. copyOrUpdate turns an unmanaged object into a managed row, and
 * createDetachedCopy builds an unmanaged tree down to a maximum depth. Both copy paths hand each
 * list element to DownloadListProxy and pass along a shared cache map, so an object seen twice
 * maps to one copy.
 */
package app.model2;

import io.realm.*;

import io.realm.internal.ColumnInfo;
import io.realm.internal.NativeContext;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import app.model.ItemCategories;
import app.model.SingleValue;
import app.util.ViewHelpers;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("all")
public class ClearCacheProxy extends ItemCategories
    implements RealmObjectProxy, ClearCacheRealmInterface {

  /**
   * Built once when the class loads and holds the "ClearCache" type with exactly one persisted
   * property and no computed ones.
   */
  public static final OsObjectSchemaInfo schemaInfo;

  /**
   * Holds the key of the versions column; realm$injectObjectContext takes it from the object
   * context, and every list read and write goes through it.
   */
  public ClearCacheColumnInfo columnInfo;
  public ProxyState<ItemCategories> proxyState;
  /**
   * Lazily created wrapper over the native list, kept so that repeated getVersions calls return
   * the same RealmList instance.
   */
  public RealmList<SingleValue> versionsList;

  static {
    // one persisted "versions" link list of RealmString, no computed properties
    long[] persistedProperties = new long[1];
    long[] computedProperties = new long[0];
    // Declares "versions" as a LIST link to the "RealmString" class; the false argument marks the
    // property as not required.
    persistedProperties[0] = Property.nativeCreatePersistedLinkProperty("versions",
        Property.convertFromRealmFieldType(RealmFieldType.LIST, false), "RealmString");
    OsObjectSchemaInfo info = new OsObjectSchemaInfo("ClearCache", false, null);
    OsObjectSchemaInfo.nativeAddProperties(info.nativePtr, persistedProperties, computedProperties);
    schemaInfo = info;
  }

  public static final class ClearCacheColumnInfo extends ColumnInfo {
    public long versionsColumnKey;

    public ClearCacheColumnInfo(OsSchemaInfo schemaInfo) {
      // Sized for the single column; the true flag creates the info as mutable so that copy can
      // overwrite its key later.
      super(1, true);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ClearCache");
      this.versionsColumnKey = addColumnDetails("versions", "versions", objectSchemaInfo);
    }

    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final ClearCacheColumnInfo src = (ClearCacheColumnInfo) rawSrc;
      final ClearCacheColumnInfo dst = (ClearCacheColumnInfo) rawDst;
      dst.versionsColumnKey = src.versionsColumnKey;
    }
  }

  public ClearCacheProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // Returns early once a proxy state exists, so a second call cannot rebind the proxy to another
    // realm or row.
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    this.columnInfo = (ClearCacheColumnInfo) context.columnInfo;
    this.proxyState = new ProxyState<ItemCategories>(this);
    proxyState.realm = context.realm;
    proxyState.row = context.row;
    proxyState.acceptDefaultValue = context.acceptDefaultValue;
    proxyState.excludeFields = context.excludeFields;
  }

  @Override
  @SuppressWarnings("cast")
  public RealmList<SingleValue> getVersions() {
    // Fails before any native access if the Realm can no longer be used, and before the cached
    // list is returned.
    proxyState.realm.checkIfValid();
    // use the cached value if available
    if (versionsList != null) {
      return versionsList;
    } else {
      OsList osList = proxyState.row.getModelList(columnInfo.versionsColumnKey);
      versionsList = new RealmList<SingleValue>(SingleValue.class, osList, proxyState.realm);
      return versionsList;
    }
  }

  @Override
  public void setVersions(RealmList<SingleValue> value) {
    // During construction a value is applied only when default values are accepted and "versions"
    // is not excluded. copyOrUpdate sets acceptDefaultValue to false, so a set made during its
    // construction returns here.
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue || proxyState.excludeFields.contains("versions")) {
        return;
      }
      // Rebuilds an unmanaged list so that every non-null element is managed: proxies are kept as
      // they are, and other items go through copyToRealm.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.realm;
        final RealmList<SingleValue> original = value;
        value = new RealmList<SingleValue>();
        for (SingleValue item : original) {
          if (item == null || item instanceof RealmObjectProxy) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.realm.checkIfValid();
    OsList links = proxyState.row.getModelList(columnInfo.versionsColumnKey);
    // With equal sizes each slot is overwritten in place; for 3 new items and 3 existing links,
    // setListRow runs at positions 0, 1 and 2. Otherwise the list is emptied and refilled by
    // object key, and a null value leaves it empty.
    if (value != null && value.size() == links.size()) {
      int objects = value.size();
      for (int i = 0; i < objects; ) {
        SingleValue linkedObject = value.get(i);
        // Rejects an element that is not a valid managed object for this proxy's Realm, before its
        // row is read.
        proxyState.checkValidObject(linkedObject);
        // stores the linked row at position i and returns the next position
        i = ViewHelpers.setListRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().row, links, i, i, 1);
      }
    } else {
      OsList.nativeRemoveAll(links.nativePtr);
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        SingleValue linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        long objectKey = ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getObjectKey();
        OsList.nativeAddRow(links.nativePtr, objectKey);
      }
    }
  }

  public static ClearCacheColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new ClearCacheColumnInfo(schemaInfo);
  }

  @SuppressWarnings("cast")
  public static ItemCategories copyOrUpdate(final Realm realm, final ClearCacheColumnInfo columnInfo, final ItemCategories object, final boolean update, final Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A managed, unfrozen object from another thread throws an exception. One from a Realm with
    // the same canonical path is returned unchanged, with no copy.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      if (cachedRealmObject.realmGet$proxyState().realm != null) {
        final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().realm;
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    // Returns the proxy already made for this object during the current copy, so shared references
    // end up as one row.
    RealmObjectProxy result = cache.get(object);

    if (result != null) {
      return (ItemCategories) result;
    }

    result = cache.get(object);
    if (result != null) {
      return (ItemCategories) result;
    } else {
      Table table = realm.schema.getTable(ItemCategories.class);
      OsSharedRealm sharedRealm = table.sharedRealm;
      long sharedRealmPtr = sharedRealm.getNativePtr();
      table.m();
      long tablePtr = table.nativeTableRefPtr;
      long builderPtr = OsObjectBuilder.nativeCreateBuilder();
      NativeContext context = sharedRealm.context;
      flags.contains(ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);
      UncheckedRow row;
      try {
        // Creates a new empty row; the finally block frees the native builder even when row
        // creation throws.
        long rowPtr = OsObjectBuilder.nativeCreateOrUpdateTopLevelObject(sharedRealmPtr,
            tablePtr, builderPtr, false, false);
        row = new UncheckedRow(context, table, rowPtr);
      } finally {
        OsObjectBuilder.nativeDestroyBuilder(builderPtr);
      }

      // Fills the thread-local context that the new proxy's injection reads, then clears it so
      // that a later construction cannot pick up this row.
      final BaseRealm.RealmObjectContext rowContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
      RealmSchema schema = realm.schema;
      schema.assertColumnKeysSet();
      ColumnInfo rowColumnInfo = schema.columnIndices.getColumnInfo(ItemCategories.class);
      List<String> excludedFields = Collections.emptyList();
      rowContext.realm = realm;
      rowContext.row = row;
      rowContext.columnInfo = rowColumnInfo;
      rowContext.acceptDefaultValue = false;
      rowContext.excludeFields = excludedFields;
      ClearCacheProxy clearCacheProxy = new ClearCacheProxy();
      rowContext.clear();
      // Registered before the list is copied, so any lookup of the same object during this copy
      // finds this proxy.
      cache.put(object, clearCacheProxy);

      RealmList<SingleValue> versionsList = object.getVersions();
      if (versionsList != null) {
        RealmList<SingleValue> versionsManagedList = clearCacheProxy.getVersions();
        // The managed list is emptied and then refilled in source order; each element is either
        // its cached copy or a fresh copy from DownloadListProxy.copyOrUpdate using the
        // SingleValue column info.
        versionsManagedList.clear();
        for (int i = 0; i < versionsList.size(); i++) {
          SingleValue versionsItem = versionsList.get(i);
          SingleValue cachedversions = (SingleValue) cache.get(versionsItem);
          if (cachedversions != null) {
            versionsManagedList.add(cachedversions);
          } else {
            RealmSchema itemSchema = realm.schema;
            itemSchema.assertColumnKeysSet();
            versionsManagedList.add(DownloadListProxy.copyOrUpdate(realm, (DownloadListProxy.RealmStringColumnInfo) itemSchema.columnIndices.getColumnInfo(SingleValue.class), versionsItem, update, cache, flags));
          }
        }
      }
      return clearCacheProxy;
    }
  }

  public static ItemCategories createDetachedCopy(final ItemCategories realmObject, final int currentDepth, final int maxDepth, final Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Returns null for a null input or beyond maxDepth. With maxDepth 0, the top object is still
    // copied, but its versions are set to null at the check below.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    final ItemCategories unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new ItemCategories();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (ItemCategories) cachedObject.object;
      } else {
        // The object was first seen deeper; the same instance is kept, its minDepth is lowered,
        // and its fields are refilled so that they reach further. For example, first seen at depth
        // 2 and now at depth 1, it gets one more level of links.
        unmanagedObject = (ItemCategories) cachedObject.object;
        cachedObject.minDepth = currentDepth;
      }
    }
    if (currentDepth == maxDepth) {
      unmanagedObject.setVersions(null);
    } else {
      RealmList<SingleValue> versionsRealmList = realmObject.getVersions();
      final RealmList<SingleValue> versionsUnmanagedRealmList = new RealmList<SingleValue>();
      // The list is attached before it is filled, so the items added below land in the same
      // instance the object holds.
      unmanagedObject.setVersions(versionsUnmanagedRealmList);
      int nextDepth = currentDepth + 1;
      int versionsSize = versionsRealmList.size();
      for (int i = 0; i < versionsSize; i++) {
        SingleValue versionsItem = versionsRealmList.get(i);
        SingleValue item = DownloadListProxy.createDetachedCopy(versionsItem, nextDepth, maxDepth, cache);
        versionsUnmanagedRealmList.add(item);
      }
    }
    return unmanagedObject;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only exact ClearCacheProxy instances compare equal; a plain unmanaged ItemCategories never
    // does.
    if (o == null || ClearCacheProxy.class != o.getClass()) return false;

    ClearCacheProxy aClearCache = (ClearCacheProxy) o;

    BaseRealm realm = this.proxyState.realm;
    BaseRealm otherRealm = aClearCache.proxyState.realm;
    String path = realm.configuration.canonicalPath;
    String otherPath = otherRealm.configuration.canonicalPath;
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    // Two proxies are equal only with the same canonical path, frozen state, snapshot version,
    // table name and object key, so the same row read at two versions is unequal.
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;

    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.row.getTable().getName();
    String otherTableName = aClearCache.proxyState.row.getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
    if (proxyState.row.getObjectKey() != aClearCache.proxyState.row.getObjectKey()) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Uses the path, table name and object key but not the version or frozen state; equal proxies
    // therefore always hash alike. The 64-bit key is folded to an int, so key 5 contributes 5 ^ 0
    // = 5.
    String realmName = proxyState.realm.configuration.canonicalPath;
    String tableName = proxyState.row.getTable().getName();
    long rowIndex = proxyState.row.getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  @Override
  public String toString() {
    // A closed or deleted object prints fixed text; otherwise only the list size is shown, for
    // example "ClearCache = proxy[{versions:RealmList<RealmString>[2]}]".
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("ClearCache = proxy[");
    stringBuilder.append("{versions:");
    stringBuilder.append("RealmList<RealmString>[").append(getVersions().size()).append("]");
    stringBuilder.append("}").append("]");
    return stringBuilder.toString();
  }
}
