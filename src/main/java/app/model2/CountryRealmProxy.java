/*
 * Binds the "Country" model to a Realm table whose schema is built once in the static block.
 * copyOrUpdate turns an unmanaged object, or a managed one from another file, into a managed row.
 * When updating it first looks up the id key; otherwise it inserts. Either way it writes all three
 * string columns through a native object builder, then returns a proxy whose row and column keys
 * reach it through the thread-local object context that injectObjectContext reads while the proxy
 * is built. The accessors then read and write that row directly, and createDetachedCopy turns
 * managed rows back into plain TokenEntry objects.
 */
package app.model2;

import io.realm.*;
import app.model.TokenEntry;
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

public class CountryRealmProxy extends TokenEntry implements RealmObjectProxy, CountryRealmInterface {
   /**
    * Native schema description for this table, filled once by the static block and not reassigned
    * afterwards.
    */
   public static final OsObjectSchemaInfo schemaInfo;
   /**
    * Column keys for id, code and name, copied from the thread-local context by
    * injectObjectContext; every getter and setter indexes the row through it.
    */
   public CountryRealmProxy.CountryColumnInfo columnInfo;
   /**
    * Realm and row this proxy is bound to; it stays null until injectObjectContext runs.
    */
   public ProxyState<TokenEntry> proxyState;

   // Schema of the "Country" table: id (primary key), code and name.
   static {
      // Three persisted string columns and no computed ones; the names given here are the ones
      // CountryColumnInfo looks up.
      long[] persistedProperties = new long[3];
      long[] computedProperties = new long[0];
      persistedProperties[0] = Property.nativeCreatePersistedProperty("id", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), true, false);
      persistedProperties[1] = Property.nativeCreatePersistedProperty("code", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false, false);
      persistedProperties[2] = Property.nativeCreatePersistedProperty("name", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false, false);
      OsObjectSchemaInfo info = new OsObjectSchemaInfo("Country", false, null);
      OsObjectSchemaInfo.nativeAddProperties(info.nativePtr, persistedProperties, computedProperties);
      schemaInfo = info;
   }

   /**
    * Ends the construction phase. Before this point, setters write only when default values are
    * accepted and setId does not throw; afterwards setters write straight to the row and setId
    * throws. proxyState is dereferenced here, so the thread-local context must be filled before
    * any new CountryRealmProxy().
    */
   public CountryRealmProxy() {
      this.proxyState.setConstructionFinished();
   }

   /**
    * Returns the managed counterpart of object. A managed object from this thread and the same
    * file comes back unchanged, and one from another thread throws. A source already in cache
    * returns its earlier copy, so an object reached twice in one import maps to one row. With
    * update true, a row with the same id is updated; otherwise a new row is inserted.
    */
   public static TokenEntry copyOrUpdate(Realm realm, CountryRealmProxy.CountryColumnInfo columnInfo, TokenEntry object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
      if (object instanceof RealmObjectProxy && !RealmObject.isUnmanaged(object)) {
         RealmObjectProxy proxy = (RealmObjectProxy)object;
         if (proxy.realmGetProxyState().realm != null) {
            BaseRealm otherRealm = proxy.realmGetProxyState().realm;
            if (otherRealm.threadId != realm.threadId) {
               throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }

            // Same file path means the object already lives in this realm, so no copy is made; a
            // managed object from a different file falls through and is copied like an unmanaged
            // one.
            if (otherRealm.configuration.path.equals(realm.configuration.path)) {
               return object;
            }
         }
      }

      // Thread-local context that the proxy constructor reads; it is filled just before each
      // construction and cleared afterwards.
      BaseRealm.RealmContext objectContext = (BaseRealm.RealmContext)BaseRealm.localObjectContext.get();
      RealmObjectProxy cachedObject = cache.get(object);
      if (cachedObject != null) {
         return (TokenEntry)cachedObject;
      }

      TokenEntry realmObject = null;
      if (update) {
         // Look up an existing row by primary key; without one the object is inserted instead.
         Table table = realm.schema.getTableByClass(TokenEntry.class);
         long idColumnKey = columnInfo.idColumnIndex;
         String id = object.getId();
         long objectKey;
         // A null id is searched with findFirstNull, so a null key is matched as null rather than
         // passed as a string.
         if (id == null) {
            objectKey = table.findFirstNull(idColumnKey);
         } else {
            objectKey = table.findFirstString(idColumnKey, id);
         }

         // -1 means no row holds this key; turning update off sends the object down the insert
         // branch below, so update=true with a new key still creates the row.
         if (objectKey == -1L) {
            update = false;
         } else {
            try {
               UncheckedRow row = table.getUncheckedRow(objectKey);
               List<String> excludeFields = Collections.emptyList();
               // These fields must be set before the constructor runs, because injectObjectContext
               // copies them into the new proxy's state.
               objectContext.realm = realm;
               objectContext.row = row;
               objectContext.columnInfo = columnInfo;
               objectContext.acceptDefaultValue = false;
               objectContext.excludeFields = excludeFields;
               realmObject = new CountryRealmProxy();
               ((Map)cache).put(object, realmObject);
            } finally {
               // Clearing in finally keeps a failed construction from leaving this row in the
               // context for the next proxy built on this thread.
               objectContext.clear();
            }
         }
      }

      // Update path: every column is sent, nulls included, so the existing row ends up holding
      // exactly the values of object.
      if (update) {
         Table table = realm.schema.getTableByClass(TokenEntry.class);
         long sharedRealmPtr = table.sharedRealm.getNativePtr();
         table.m();
         long tablePtr = table.nativeTableRefPtr;
         long builderPtr = OsObjectBuilder.nativeCreateBuilder();
         boolean checkSameValues = flags.contains(ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);
         long idColumnKey = columnInfo.idColumnIndex;
         String id = object.getId();
         if (id == null) {
            OsObjectBuilder.nativeAddNull(builderPtr, idColumnKey);
         } else {
            OsObjectBuilder.nativeAddString(builderPtr, idColumnKey, id);
         }

         long codeColumnKey = columnInfo.codeColumnIndex;
         String code = object.getCode();
         if (code == null) {
            OsObjectBuilder.nativeAddNull(builderPtr, codeColumnKey);
         } else {
            OsObjectBuilder.nativeAddString(builderPtr, codeColumnKey, code);
         }

         long nameColumnKey = columnInfo.nameColumnIndex;
         String name = object.getName();
         if (name == null) {
            OsObjectBuilder.nativeAddNull(builderPtr, nameColumnKey);
         } else {
            OsObjectBuilder.nativeAddString(builderPtr, nameColumnKey, name);
         }

         try {
            // The true flag selects an update of the row with the same key. The returned object
            // key is not kept, since realmObject was already bound to that row above.
            OsObjectBuilder.nativeCreateOrUpdateTopLevelObject(sharedRealmPtr, tablePtr, builderPtr, true, checkSameValues);
         } finally {
            // The builder is native memory, so it is destroyed in finally whether or not the write
            // succeeds.
            OsObjectBuilder.nativeDestroyBuilder(builderPtr);
         }
      } else {
         // Insert path, reached when update was false from the start or when no row had the key.
         RealmObjectProxy cachedCopy = cache.get(object);
         if (cachedCopy != null) {
            realmObject = (TokenEntry)cachedCopy;
         } else {
            Table table = realm.schema.getTableByClass(TokenEntry.class);
            OsSharedRealm sharedRealm = table.sharedRealm;
            long sharedRealmPtr = sharedRealm.getNativePtr();
            table.m();
            long tablePtr = table.nativeTableRefPtr;
            long builderPtr = OsObjectBuilder.nativeCreateBuilder();
            NativeContext context = sharedRealm.context;
            flags.contains(ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);
            long idColumnKey = columnInfo.idColumnIndex;
            String id = object.getId();
            if (id == null) {
               OsObjectBuilder.nativeAddNull(builderPtr, idColumnKey);
            } else {
               OsObjectBuilder.nativeAddString(builderPtr, idColumnKey, id);
            }

            long codeColumnKey = columnInfo.codeColumnIndex;
            String code = object.getCode();
            if (code == null) {
               OsObjectBuilder.nativeAddNull(builderPtr, codeColumnKey);
            } else {
               OsObjectBuilder.nativeAddString(builderPtr, codeColumnKey, code);
            }

            long nameColumnKey = columnInfo.nameColumnIndex;
            String name = object.getName();
            if (name == null) {
               OsObjectBuilder.nativeAddNull(builderPtr, nameColumnKey);
            } else {
               OsObjectBuilder.nativeAddString(builderPtr, nameColumnKey, name);
            }

            UncheckedRow row;
            try {
               // Both flags false: a plain insert with no update and no value comparison; the
               // returned object key locates the new row for UncheckedRow.
               long objectKey = OsObjectBuilder.nativeCreateOrUpdateTopLevelObject(sharedRealmPtr,
                       tablePtr, builderPtr, false, false);
               row = new UncheckedRow(context, table, objectKey);
            } finally {
               OsObjectBuilder.nativeDestroyBuilder(builderPtr);
            }

            BaseRealm.RealmContext rowContext = (BaseRealm.RealmContext)BaseRealm.localObjectContext.get();
            RealmSchema schema = realm.schema;
            // Column info for the new proxy is taken from the schema after checkIndices and handed
            // over through the context.
            schema.checkIndices();
            ColumnInfo rowColumnInfo = schema.columnIndices.getColumnInfo(TokenEntry.class);
            List<String> excludeFields = Collections.emptyList();
            rowContext.realm = realm;
            rowContext.row = row;
            rowContext.columnInfo = rowColumnInfo;
            rowContext.acceptDefaultValue = false;
            rowContext.excludeFields = excludeFields;
            // The new proxy is stored in cache just after this, so later references to the same
            // source object in this import reuse it.
            realmObject = new CountryRealmProxy();
            rowContext.clear();
            ((Map)cache).put(object, realmObject);
         }
      }

      return realmObject;
   }

   public static CountryRealmProxy.CountryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
      return new CountryRealmProxy.CountryColumnInfo(schemaInfo);
   }

   /**
    * Copies a managed row into a plain TokenEntry and returns null once currentDepth passes
    * maxDepth; for example, depth 2 with maxDepth 1 gives null. cache keeps each copy with the
    * shallowest depth seen. With minDepth 3, a visit at depth 1 refills the copy and lowers
    * minDepth to 1, while a visit at depth 3 or deeper returns it untouched.
    */
   public static TokenEntry createDetachedCopy(TokenEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
      if (currentDepth <= maxDepth) {
         RealmObjectProxy.CacheData cachedObject = cache.get(realmObject);
         TokenEntry unmanagedObject;
         if (cachedObject == null) {
            // A new copy is cached before its fields are filled, so a repeat visit at the same or
            // a deeper level gets this instance.
            unmanagedObject = new TokenEntry();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
         } else {
            if (currentDepth >= cachedObject.minDepth) {
               return (TokenEntry)cachedObject.object;
            }

            unmanagedObject = (TokenEntry)cachedObject.object;
            cachedObject.minDepth = currentDepth;
         }

         unmanagedObject.setId(realmObject.getId());
         unmanagedObject.setCode(realmObject.getCode());
         unmanagedObject.setName(realmObject.getName());
         return unmanagedObject;
      } else {
         return null;
      }
   }

   /**
    * During construction the value reaches the table only when acceptDefaultValue is set, with the
    * trailing flag true; otherwise it is dropped, because copyOrUpdate already wrote the column
    * through the builder. After construction the realm is checked first, and null clears the
    * column.
    */
   @Override
   public void setCode(String value) {
      ProxyState<TokenEntry> proxyState = this.proxyState;
      if (proxyState.underConstruction) {
         if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (value == null) {
               row.getTable().setNull(this.columnInfo.codeColumnIndex, row.getObjectKey(), true);
            } else {
               row.getTable().setString(this.columnInfo.codeColumnIndex, row.getObjectKey(), value, true);
            }
         }
      } else {
         proxyState.realm.checkIfValid();
         if (value == null) {
            this.proxyState.row.setNull(this.columnInfo.codeColumnIndex);
         } else {
            this.proxyState.row.setString(this.columnInfo.codeColumnIndex, value);
         }
      }

   }

   /**
    * Binds only once, since a non-null proxyState leaves the instance unchanged; the realm, row,
    * column info and flags all come from the thread-local context, which the caller must have
    * filled for this table.
    */
   @Override
   public void injectObjectContext() {
      if (this.proxyState == null) {
         BaseRealm.RealmContext context = (BaseRealm.RealmContext)BaseRealm.localObjectContext.get();
         this.columnInfo = (CountryRealmProxy.CountryColumnInfo)context.columnInfo;
         ProxyState state = new ProxyState<>(this);
         this.proxyState = state;
         state.realm = context.realm;
         state.row = context.row;
         state.acceptDefaultValue = context.acceptDefaultValue;
         state.excludeFields = context.excludeFields;
      }

   }

   /**
    * checkIfValid runs before the read, as in every getter here, so the row is only touched after
    * the realm passes its checks.
    */
   @Override
   public String getId() {
      this.proxyState.realm.checkIfValid();
      return this.proxyState.row.getString(this.columnInfo.idColumnIndex);
   }

   /**
    * The primary key is fixed. After construction this throws; during construction the value is
    * dropped, because copyOrUpdate placed id through the builder.
    */
   @Override
   public void setId(String value) {
      ProxyState<TokenEntry> proxyState = this.proxyState;
      if (!proxyState.underConstruction) {
         throw ViewHelpers.createRealmException(proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
      }
   }

   /**
    * Equal only to another CountryRealmProxy with the same file path, realm version, shared
    * version id, table name and object key. Comparing versions keeps the same row read at
    * different snapshots unequal.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && CountryRealmProxy.class == other.getClass()) {
         CountryRealmProxy otherProxy = (CountryRealmProxy)other;
         BaseRealm realm = this.proxyState.realm;
         BaseRealm otherRealm = otherProxy.proxyState.realm;
         String path = realm.configuration.path;
         String otherPath = otherRealm.configuration.path;
         // Null paths match only each other; table names below follow the same rule.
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
    * Mixes path, table name and object key, which equals also compares. For example, a null path,
    * a null table name and key 5 give (527*31)*31 + 5 = 506452.
    */
   @Override
   public int hashCode() {
      String path = this.proxyState.realm.configuration.path;
      String tableName = this.proxyState.row.getTable().getName();
      long objectKey = this.proxyState.row.getObjectKey();
      // The long key is folded to an int by XOR of its high and low halves: key 0x100000002 gives
      // 1 ^ 2 = 3.
      return ((527 + (path != null ? path.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31
              + (int)(objectKey >>> 32 ^ objectKey);
   }

   /**
    * Same construction-time rule as setCode, applied to the name column.
    */
   @Override
   public void setName(String value) {
      ProxyState<TokenEntry> proxyState = this.proxyState;
      if (proxyState.underConstruction) {
         if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (value == null) {
               row.getTable().setNull(this.columnInfo.nameColumnIndex, row.getObjectKey(), true);
            } else {
               row.getTable().setString(this.columnInfo.nameColumnIndex, row.getObjectKey(), value, true);
            }
         }
      } else {
         proxyState.realm.checkIfValid();
         if (value == null) {
            this.proxyState.row.setNull(this.columnInfo.nameColumnIndex);
         } else {
            this.proxyState.row.setString(this.columnInfo.nameColumnIndex, value);
         }
      }

   }

   @Override
   public String getName() {
      this.proxyState.realm.checkIfValid();
      return this.proxyState.row.getString(this.columnInfo.nameColumnIndex);
   }

   @Override
   public ProxyState<?> realmGetProxyState() {
      return this.proxyState;
   }

   /**
    * An invalid object is reported as "Invalid object" without reading its row; otherwise null
    * fields print as the text "null".
    */
   @Override
   public String toString() {
      if (!RealmObject.isValid(this)) {
         return "Invalid object";
      } else {
         StringBuilder builder = ViewHelpers.newBuilderFrom("Country = proxy[", "{id:");
         ViewHelpers.appendFourStrings(builder, this.getId() != null ? this.getId() : "null", "}", ",", "{code:");
         ViewHelpers.appendFourStrings(builder, this.getCode() != null ? this.getCode() : "null", "}", ",", "{name:");
         return ViewHelpers.appendThreeStrings(builder, this.getName() != null ? this.getName() : "null", "}", "]");
      }
   }

   @Override
   public String getCode() {
      this.proxyState.realm.checkIfValid();
      return this.proxyState.row.getString(this.columnInfo.codeColumnIndex);
   }

   /**
    * Column keys found by property name in the "Country" schema; the names must match those in the
    * outer static block.
    */
   public static final class CountryColumnInfo extends ColumnInfo {
      public long codeColumnIndex;
      public long idColumnIndex;
      public long nameColumnIndex;

      public CountryColumnInfo(OsSchemaInfo schemaInfo) {
         super(3, true);
         OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Country");
         this.idColumnIndex = this.addColumnDetails("id", "id", objectSchemaInfo);
         this.codeColumnIndex = this.addColumnDetails("code", "code", objectSchemaInfo);
         this.nameColumnIndex = this.addColumnDetails("name", "name", objectSchemaInfo);
      }

      /**
       * Copies all three keys; a column added to this class has to be copied here too, or the
       * target keeps a stale key.
       */
      @Override
      public final void copyColumnInfo(ColumnInfo src, ColumnInfo dst) {
         CountryRealmProxy.CountryColumnInfo source = (CountryRealmProxy.CountryColumnInfo)src;
         CountryRealmProxy.CountryColumnInfo target = (CountryRealmProxy.CountryColumnInfo)dst;
         target.idColumnIndex = source.idColumnIndex;
         target.codeColumnIndex = source.codeColumnIndex;
         target.nameColumnIndex = source.nameColumnIndex;
      }
   }
}
