/*
 * Binds the "RealmMap" model to a two-column Realm table that has no primary key, with its schema
 * built once in the static block. copyOrUpdate returns same-realm managed objects and cached
 * copies as they are. Otherwise it inserts a new row from the key and value fields through a
 * native builder. It then binds a proxy to that row through the thread-local object context, which
 * injectObjectContext reads during construction. The accessors read and write the row directly,
 * and createDetachedCopy turns managed rows back into plain LabelEntry objects.
 */
package app.model2;

import io.realm.*;
import app.model.LabelEntry;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;
import io.realm.internal.NativeContext;
import io.realm.internal.RealmObjectProxy;
import app.util.ViewHelpers;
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

public class RealmMapRealmProxy extends LabelEntry implements RealmObjectProxy, RealmMapInterface {
   /**
    * Native schema for this table, set once by the static block.
    */
   public static final OsObjectSchemaInfo schemaInfo;
   /**
    * Column keys for key and value, copied from the thread-local context by injectObjectContext.
    */
   public RealmMapRealmProxy.RealmMapColumnInfo columnInfo;
   /**
    * Realm and row this proxy is bound to; null until injectObjectContext runs.
    */
   public ProxyState<LabelEntry> proxyState;

   // Schema of the "RealmMap" table: key and value.
   static {
      long[] persistedProperties = new long[2];
      long[] computedProperties = new long[0];
      // Neither column passes true for the flag that marks Country's id, so copyOrUpdate has no
      // column to search by.
      persistedProperties[0] = Property.nativeCreatePersistedProperty("key", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false, false);
      persistedProperties[1] = Property.nativeCreatePersistedProperty("value", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false, false);
      OsObjectSchemaInfo info = new OsObjectSchemaInfo("RealmMap", false, null);
      OsObjectSchemaInfo.nativeAddProperties(info.nativePtr, persistedProperties, computedProperties);
      schemaInfo = info;
   }

   /**
    * Ends construction, after which setters write straight to the row; proxyState is dereferenced
    * here, so the context must be filled before new is called.
    */
   public RealmMapRealmProxy() {
      this.proxyState.setConstructionFinished();
   }

   /**
    * Every call that gets past the early returns inserts a new row, whatever update says, because
    * there is no key to match on. A managed object from this thread and file comes back as it is,
    * one from another thread throws, and a cached source returns its earlier copy.
    */
   public static LabelEntry copyOrUpdate(Realm realm, RealmMapRealmProxy.RealmMapColumnInfo columnInfo, LabelEntry object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
      if (object instanceof RealmObjectProxy && !RealmObject.isUnmanaged(object)) {
         RealmObjectProxy proxy = (RealmObjectProxy)object;
         if (proxy.realmGetProxyState().realm != null) {
            BaseRealm otherRealm = proxy.realmGetProxyState().realm;
            if (otherRealm.threadId != realm.threadId) {
               throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }

            // A managed object from a different file is copied like an unmanaged one.
            if (otherRealm.configuration.path.equals(realm.configuration.path)) {
               return object;
            }
         }
      }

      BaseRealm.RealmContext objectContext = (BaseRealm.RealmContext)BaseRealm.localObjectContext.get();
      // A cache hit means this source was already copied in this import, so it maps to the same
      // row rather than a second one.
      RealmObjectProxy cachedObject = cache.get(object);
      if (cachedObject != null) {
         return (LabelEntry)cachedObject;
      }

      RealmObjectProxy cachedCopy = cache.get(object);
      LabelEntry realmObject;
      if (cachedCopy != null) {
         realmObject = (LabelEntry)cachedCopy;
      } else {
         // No primary key: always insert a new row.
         Table table = realm.schema.getTableByClass(LabelEntry.class);
         OsSharedRealm sharedRealm = table.sharedRealm;
         long sharedRealmPtr = sharedRealm.getNativePtr();
         table.m();
         long tablePtr = table.nativeTableRefPtr;
         // The builder collects both values, nulls included, and is destroyed in finally because
         // it is native memory.
         long builderPtr = OsObjectBuilder.nativeCreateBuilder();
         NativeContext context = sharedRealm.context;
         flags.contains(ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);
         long keyColumnKey = columnInfo.keyColumnIndex;
         String key = object.getKey();
         if (key == null) {
            OsObjectBuilder.nativeAddNull(builderPtr, keyColumnKey);
         } else {
            OsObjectBuilder.nativeAddString(builderPtr, keyColumnKey, key);
         }

         long valueColumnKey = columnInfo.valueColumnIndex;
         String value = object.getValue();
         if (value == null) {
            OsObjectBuilder.nativeAddNull(builderPtr, valueColumnKey);
         } else {
            OsObjectBuilder.nativeAddString(builderPtr, valueColumnKey, value);
         }

         UncheckedRow row;
         try {
            // Both flags false: a plain insert with no update or value comparison; the returned
            // key locates the new row.
            long objectKey = OsObjectBuilder.nativeCreateOrUpdateTopLevelObject(sharedRealmPtr,
                    tablePtr, builderPtr, false, false);
            row = new UncheckedRow(context, table, objectKey);
         } finally {
            OsObjectBuilder.nativeDestroyBuilder(builderPtr);
         }

         // The context must hold realm, row and column info before the constructor runs, because
         // injectObjectContext copies them into the new proxy. It is cleared right after so that
         // no row stays on this thread.
         BaseRealm.RealmContext rowContext = (BaseRealm.RealmContext)BaseRealm.localObjectContext.get();
         RealmSchema schema = realm.schema;
         schema.checkIndices();
         ColumnInfo rowColumnInfo = schema.columnIndices.getColumnInfo(LabelEntry.class);
         List<String> excludeFields = Collections.emptyList();
         rowContext.realm = realm;
         rowContext.row = row;
         rowContext.columnInfo = rowColumnInfo;
         rowContext.acceptDefaultValue = false;
         rowContext.excludeFields = excludeFields;
         RealmMapRealmProxy proxyObject = new RealmMapRealmProxy();
         rowContext.clear();
         // Registering the proxy lets later references to the same source in this import reuse
         // this row.
         cache.put(object, proxyObject);
         realmObject = proxyObject;
      }

      return realmObject;
   }

   public static RealmMapRealmProxy.RealmMapColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
      return new RealmMapRealmProxy.RealmMapColumnInfo(schemaInfo);
   }

   /**
    * Returns null for a null source or once currentDepth exceeds maxDepth. With a cached copy at
    * minDepth 2, a visit at depth 0 refills its fields and lowers minDepth to 0, while depths 2
    * and up return the copy unchanged.
    */
   public static LabelEntry createDetachedCopy(LabelEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
      if (currentDepth <= maxDepth && realmObject != null) {
         RealmObjectProxy.CacheData cachedObject = cache.get(realmObject);
         LabelEntry unmanagedObject;
         if (cachedObject == null) {
            unmanagedObject = new LabelEntry();
            // The copy is cached before its fields are set, so a repeat visit finds this same
            // instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
         } else {
            if (currentDepth >= cachedObject.minDepth) {
               return (LabelEntry)cachedObject.object;
            }

            unmanagedObject = (LabelEntry)cachedObject.object;
            cachedObject.minDepth = currentDepth;
         }

         unmanagedObject.setKey(realmObject.getKey());
         unmanagedObject.setValue(realmObject.getValue());
         return unmanagedObject;
      } else {
         return null;
      }
   }

   /**
    * The realm is checked before the bound row's key column is read.
    */
   @Override
   public String getKey() {
      this.proxyState.realm.checkIfValid();
      return this.proxyState.row.getString(this.columnInfo.keyColumnIndex);
   }

   /**
    * During construction the value reaches the table only when acceptDefaultValue is set;
    * otherwise it is dropped, because copyOrUpdate wrote it through the builder. Afterwards the
    * realm is checked first, and null clears the column.
    */
   @Override
   public void setKey(String value) {
      ProxyState<LabelEntry> proxyState = this.proxyState;
      if (proxyState.underConstruction) {
         if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (value == null) {
               row.getTable().setNull(this.columnInfo.keyColumnIndex, row.getObjectKey(), true);
            } else {
               row.getTable().setString(this.columnInfo.keyColumnIndex, row.getObjectKey(), value, true);
            }
         }
      } else {
         proxyState.realm.checkIfValid();
         if (value == null) {
            this.proxyState.row.setNull(this.columnInfo.keyColumnIndex);
         } else {
            this.proxyState.row.setString(this.columnInfo.keyColumnIndex, value);
         }
      }

   }

   /**
    * Binds only once: with proxyState already set it does nothing; otherwise it copies realm, row,
    * column info and flags from the thread-local context, which the caller must fill first.
    */
   @Override
   public void injectObjectContext() {
      if (this.proxyState == null) {
         BaseRealm.RealmContext context = (BaseRealm.RealmContext)BaseRealm.localObjectContext.get();
         this.columnInfo = (RealmMapRealmProxy.RealmMapColumnInfo)context.columnInfo;
         ProxyState state = new ProxyState<>(this);
         this.proxyState = state;
         state.realm = context.realm;
         state.row = context.row;
         state.acceptDefaultValue = context.acceptDefaultValue;
         state.excludeFields = context.excludeFields;
      }

   }

   /**
    * Equal only to another RealmMapRealmProxy with the same file path, realm version, shared
    * version id, table name and object key. Two rows holding the same key and value are therefore
    * still different objects.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && RealmMapRealmProxy.class == other.getClass()) {
         RealmMapRealmProxy otherProxy = (RealmMapRealmProxy)other;
         BaseRealm realm = this.proxyState.realm;
         BaseRealm otherRealm = otherProxy.proxyState.realm;
         String path = realm.configuration.path;
         String otherPath = otherRealm.configuration.path;
         if (path != null) {
            if (!path.equals(otherPath)) {
               return false;
            }
         } else if (otherPath != null) {
            return false;
         }

         if (realm.getVersion() != otherRealm.getVersion()) {
            return false;
         } else if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
         } else {
            String tableName = this.proxyState.row.getTable().getName();
            String otherTableName = otherProxy.proxyState.row.getTable().getName();
            if (tableName != null) {
               if (!tableName.equals(otherTableName)) {
                  return false;
               }
            } else if (otherTableName != null) {
               return false;
            }

            return this.proxyState.row.getObjectKey() == otherProxy.proxyState.row.getObjectKey();
         }
      } else {
         return false;
      }
   }

   /**
    * Combines path, table name and object key; for example, a null path and null table name with
    * object key 7 give 506447 + 7 = 506454.
    */
   @Override
   public int hashCode() {
      String path = this.proxyState.realm.configuration.path;
      String tableName = this.proxyState.row.getTable().getName();
      long objectKey = this.proxyState.row.getObjectKey();
      return ((527 + (path != null ? path.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31
              + (int)(objectKey >>> 32 ^ objectKey);
   }

   @Override
   public ProxyState<?> realmGetProxyState() {
      return this.proxyState;
   }

   /**
    * An invalid object prints "Invalid object" without touching its row; otherwise null fields
    * print as the text "null".
    */
   @Override
   public String toString() {
      if (!RealmObject.isValid(this)) {
         return "Invalid object";
      } else {
         StringBuilder builder = ViewHelpers.newBuilderFrom("RealmMap = proxy[", "{key:");
         ViewHelpers.appendFourStrings(builder, this.getKey() != null ? this.getKey() : "null", "}", ",", "{value:");
         return ViewHelpers.appendThreeStrings(builder, this.getValue() != null ? this.getValue() : "null", "}", "]");
      }
   }

   /**
    * Same construction-time rule as setKey, applied to the value column.
    */
   @Override
   public void setValue(String value) {
      ProxyState<LabelEntry> proxyState = this.proxyState;
      if (proxyState.underConstruction) {
         if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (value == null) {
               row.getTable().setNull(this.columnInfo.valueColumnIndex, row.getObjectKey(), true);
            } else {
               row.getTable().setString(this.columnInfo.valueColumnIndex, row.getObjectKey(), value, true);
            }
         }
      } else {
         proxyState.realm.checkIfValid();
         if (value == null) {
            this.proxyState.row.setNull(this.columnInfo.valueColumnIndex);
         } else {
            this.proxyState.row.setString(this.columnInfo.valueColumnIndex, value);
         }
      }

   }

   @Override
   public String getValue() {
      this.proxyState.realm.checkIfValid();
      return this.proxyState.row.getString(this.columnInfo.valueColumnIndex);
   }

   /**
    * Column keys found by property name in the "RealmMap" schema; the names must match those in
    * the outer static block.
    */
   public static final class RealmMapColumnInfo extends ColumnInfo {
      public long keyColumnIndex;
      public long valueColumnIndex;

      public RealmMapColumnInfo(OsSchemaInfo schemaInfo) {
         super(2, true);
         OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmMap");
         this.keyColumnIndex = this.addColumnDetails("key", "key", objectSchemaInfo);
         this.valueColumnIndex = this.addColumnDetails("value", "value", objectSchemaInfo);
      }

      /**
       * Copies both keys; a column added to this class needs a line here too, or the target keeps
       * a stale key.
       */
      @Override
      public final void copyColumnInfo(ColumnInfo src, ColumnInfo dst) {
         RealmMapRealmProxy.RealmMapColumnInfo source = (RealmMapRealmProxy.RealmMapColumnInfo)src;
         RealmMapRealmProxy.RealmMapColumnInfo target = (RealmMapRealmProxy.RealmMapColumnInfo)dst;
         target.keyColumnIndex = source.keyColumnIndex;
         target.valueColumnIndex = source.valueColumnIndex;
      }
   }
}
