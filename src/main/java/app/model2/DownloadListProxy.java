/*
 * Backs the SingleValue model with a realm row that holds one string column, val, in the
 * RealmString table. The static schema and column-info helpers describe that table and resolve the
 * column index. copyOrUpdate builds a native object from a SingleValue, then hands the new row and
 * its column info to a fresh proxy through the thread-local RealmContext, which
 * injectObjectContext reads. The accessors work on that row, and createDetachedCopy turns a
 * managed object back into a plain SingleValue.
 */
package app.model2;

import io.realm.*;
import app.model.SingleValue;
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
public class DownloadListProxy extends SingleValue
    implements RealmObjectProxy, RealmStringAccessors {

  /**
   * Checks the realm before reading the val column of the bound row, so an invalid realm is
   * rejected before native data is touched.
   */
  @Override
  public String getVal() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.valIndex);
  }

  /**
   * While the proxy is under construction, a write is dropped unless the context allowed default
   * values, and otherwise goes through the row's table by object key. copyOrUpdate sets
   * acceptDefaultValue to false, so a write made during construction never replaces the value it
   * staged in the builder.
   */
  @Override
  public void setVal(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.valIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.valIndex, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.valIndex);
      return;
    }
    proxyState.row.setString(columnInfo.valIndex, value);
  }

  /**
   * Built once when the class loads; the table name and property must agree with the names
   * RealmStringColumnInfo looks up.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // One persisted property and no computed ones; adding a field means growing this array and
    // registering its column below as well.
    long[] persistedProperties = new long[1];
    long[] computedProperties = new long[0];
    persistedProperties[0] = Property.nativeCreatePersistedProperty("val", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false, false);
    OsObjectSchemaInfo info = new OsObjectSchemaInfo("RealmString", false, null);
    OsObjectSchemaInfo.nativeAddProperties(info.nativePtr, persistedProperties, computedProperties);
    return info;
  }

  public static final class RealmStringColumnInfo extends ColumnInfo {
    public long valIndex;

    public RealmStringColumnInfo(OsSchemaInfo schemaInfo) {
      // The 1 matches the single column registered in this constructor.
      super(1, true);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmString");
      this.valIndex = addColumnDetails("val", "val", objectSchemaInfo);
    }

    /**
     * Both arguments must be RealmStringColumnInfo, or the casts throw ClassCastException.
     */
    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final RealmStringColumnInfo src = (RealmStringColumnInfo) rawSrc;
      final RealmStringColumnInfo dst = (RealmStringColumnInfo) rawDst;
      dst.valIndex = src.valIndex;
    }
  }

  public RealmStringColumnInfo columnInfo;
  public ProxyState<SingleValue> proxyState;

  /**
   * proxyState must already have been filled by injectObjectContext when this runs, or the call
   * throws NullPointerException; it ends the construction phase in which setters may skip writes.
   */
  public DownloadListProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Binds this proxy to the realm, row, column info and settings that the caller left in the
   * thread-local context. A second call returns early, so a bound proxy keeps its row.
   */
  @Override
  public void injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmContext context = BaseRealm.localObjectContext.get();
    this.columnInfo = (RealmStringColumnInfo) context.columnInfo;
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
   * Returns null for a null source or when currentDepth exceeds maxDepth. The cache keeps the
   * smallest depth at which each source was copied: a copy with minDepth 2 that is reached again
   * at depth 1 is refilled and its minDepth lowered to 1, while one reached at depth 3 is returned
   * unchanged.
   */
  public static SingleValue createDetachedCopy(SingleValue realmobject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmobject == null) {
      return null;
    }
    final CacheData<RealmModel> cachedObject =
        (CacheData) cache.get(realmobject);
    final SingleValue unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new SingleValue();
      cache.put(realmobject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
    } else {
      // Use the cached object.
      if (currentDepth >= cachedObject.minDepth) {
        return (SingleValue)cachedObject.object;
      } else {
        unmanagedObject = (SingleValue)cachedObject.object;
        // Reset the value in the cache.
        cachedObject.minDepth = currentDepth;
      }
    }
    unmanagedObject.setVal(realmobject.getVal());
    return unmanagedObject;
  }

  /**
   * An invalid object prints as Invalid object; val abc prints as RealmString = proxy[{val:abc}],
   * and a null val prints as the text null.
   */
  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("RealmString = proxy[");
    stringBuilder.append("{val:");
    stringBuilder.append(getVal() != null ? getVal() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Uses realm path, table name and object key, a subset of what equals compares, so equal proxies
   * get equal hashes. The 64-bit key is folded by XOR with its upper half: key 5 adds 5, and key
   * 4294967297 gives 4294967296, whose int cast is 0.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.realm.configuration.path;
    String tableName = proxyState.row.getTable().getName();
    long rowIndex = proxyState.row.getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * A live proxy and a frozen proxy of the same row are unequal, and so are two proxies whose
   * realm versions differ.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || DownloadListProxy.class != o.getClass()) return false;

    DownloadListProxy aRealmString = (DownloadListProxy)o;

    String path = proxyState.realm.configuration.path;
    String otherPath = aRealmString.proxyState.realm.configuration.path;
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (proxyState.realm.isFrozen() != aRealmString.proxyState.realm.isFrozen()) {
      return false;
    }
    if (!proxyState.realm.sharedRealm.getVersionID().equals(aRealmString.proxyState.realm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.row.getTable().getName();
    String otherTableName = aRealmString.proxyState.row.getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.row.getObjectKey() != aRealmString.proxyState.row.getObjectKey()) return false;

    return true;
  }

  /**
   * A proxy from another thread is rejected with IllegalArgumentException. A live proxy already in
   * a realm with this path is returned as is, while frozen objects, unmanaged objects and proxies
   * from another realm file are copied. A source already in the cache returns its earlier copy
   * instead of a second row.
   */
  public static SingleValue copyOrUpdate(Realm realm, RealmStringColumnInfo columnInfo, SingleValue object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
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
      return (SingleValue) cachedRealmObject;
    }

    SingleValue realmObject;
    // Look the object up again before creating its managed copy
    RealmObjectProxy cachedProxy = cache.get(object);
    if (cachedProxy != null) {
      realmObject = (SingleValue) cachedProxy;
    } else {
      // Each field is staged in a native builder, and one native call then creates the object from
      // it.
      Table table = realm.schema.getTableByClass(SingleValue.class);
      OsSharedRealm sharedRealm = table.sharedRealm;

      final long nativePtr = sharedRealm.getNativePtr();
      table.m();

      final long tableNativePtr = table.nativeTableRefPtr;
      final long builderPtr = OsObjectBuilder.nativeCreateBuilder();
      NativeContext proxyContext = sharedRealm.context;
      flags.contains(ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);

      // Add all non-"object reference" fields
      long valIndex = columnInfo.valIndex;
      String valObj = object.getVal();
      if (valObj == null) {
        OsObjectBuilder.nativeAddNull(builderPtr, valIndex);
      } else {
        OsObjectBuilder.nativeAddString(builderPtr, valIndex, valObj);
      }

      // Create the underlying object and cache it
      UncheckedRow row;
      // The builder is native memory, so it is destroyed in finally whether or not object creation
      // throws.
      try {
        long objectKey = OsObjectBuilder.nativeCreateOrUpdateTopLevelObject(nativePtr, tableNativePtr, builderPtr, false, false);
        row = new UncheckedRow(proxyContext, table, objectKey);
      } finally {
        OsObjectBuilder.nativeDestroyBuilder(builderPtr);
      }
      // The proxy constructor takes its state from this thread-local context, so every field is
      // set just before construction and cleared right after, leaving nothing stale for a later
      // proxy built on this thread.
      final BaseRealm.RealmContext realmContext = BaseRealm.localObjectContext.get();
      RealmSchema schema = realm.schema;
      schema.checkColumnInfos();
      ColumnInfo proxyColumnInfo = schema.columnIndices.getColumnInfo(SingleValue.class);
      List<String> excludeFields = Collections.emptyList();
      realmContext.realm = realm;
      realmContext.row = row;
      realmContext.columnInfo = proxyColumnInfo;
      // False turns any setter call during construction into a no-op, which keeps the value
      // written by the builder.
      realmContext.acceptDefaultValue = false;
      realmContext.excludeFields = excludeFields;
      DownloadListProxy proxy = new DownloadListProxy();
      realmContext.clear();

      cache.put(object, proxy);
      realmObject = proxy;
    }

    return realmObject;
  }

  public static RealmStringColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new RealmStringColumnInfo(schemaInfo);
  }
}
