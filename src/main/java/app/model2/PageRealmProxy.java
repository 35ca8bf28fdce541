/*
 * Binds the persisted "Page" schema class to the ScheduledItem model, so that a ScheduledItem
 * instance can be backed by a row in a Realm table instead of its own fields. The static schema
 * description declares eight columns, PageColumnInfo resolves their indices from the live schema,
 * and each proxy reads and writes its row through those indices. copyOrUpdate turns a plain object
 * into a managed proxy, either inserting a new row or updating the row that has the same primary
 * key, while copy goes the other way and builds a depth-limited unmanaged ScheduledItem. Within
 * this class, each proxy is constructed right after a thread-local object context has been filled;
 * injectObjectContext picks that context up, and the constructor then ends the construction phase
 * that every setter checks.
 */
package app.model2;

import io.realm.*;
import app.model.ScheduledItem;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import app.util.ViewHelpers;
import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Extends the model class so managed instances can be used wherever a ScheduledItem is expected,
 * while every accessor is overridden to go through the backing row instead of plain fields.
 */
public class PageRealmProxy extends ScheduledItem
    implements RealmObjectProxy,
        app.model2.PageRealmInterface {

  /**
   * Schema the table is expected to have: eight persisted properties and no computed ones, built
   * once when the class loads.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

  static {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Page", false, 8, 0);
    // Primary key column: the first true flag marks it as the key, and it is a nullable string, so
    // a null key is allowed and is looked up with findFirstNull in copyOrUpdate.
    builder.addPersistedProperty("\u0131d", RealmFieldType.STRING, true, false, false);
    builder.addPersistedProperty("bodyHtml", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("createDate", RealmFieldType.DATE, false, false, false);
    builder.addPersistedProperty("menuId", RealmFieldType.STRING, false, false, false);
    // The only required column: the trailing true makes it non-nullable, which is why its getter
    // returns a primitive long and its setters and builder calls have no null branch.
    builder.addPersistedProperty("shopifyPageId", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("updateDate", RealmFieldType.DATE, false, false, false);
    builder.addPersistedProperty("link", RealmFieldType.STRING, false, false, false);
    expectedObjectSchemaInfo = builder.build();
  }

  /**
   * Holds the runtime column index of each Page property, looked up by name from the live schema,
   * so getters and setters never depend on column order.
   */
  public static final class PageColumnInfo extends ColumnInfo {
    public long idIndex;
    public long bodyHtmlIndex;
    public long createDateIndex;
    public long menuIdIndex;
    public long shopifyPageIdIndex;
    public long titleIndex;
    public long updateDateIndex;
    public long linkIndex;

    public PageColumnInfo(OsSchemaInfo schemaInfo) {
      // Sized for the eight properties declared above; each column passes the same name twice,
      // once as the Java field name and once as the stored column name.
      super(8,true);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Page");
      this.idIndex = addColumnDetails("\u0131d", "\u0131d", objectSchemaInfo);
      this.bodyHtmlIndex = addColumnDetails("bodyHtml", "bodyHtml", objectSchemaInfo);
      this.createDateIndex = addColumnDetails("createDate", "createDate", objectSchemaInfo);
      this.menuIdIndex = addColumnDetails("menuId", "menuId", objectSchemaInfo);
      this.shopifyPageIdIndex = addColumnDetails("shopifyPageId", "shopifyPageId", objectSchemaInfo);
      this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
      this.updateDateIndex = addColumnDetails("updateDate", "updateDate", objectSchemaInfo);
      this.linkIndex = addColumnDetails("link", "link", objectSchemaInfo);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void copyColumnInfo(ColumnInfo rawSrc, ColumnInfo rawDst) {
      // Both arguments must be PageColumnInfo instances, otherwise these casts throw
      // ClassCastException; every index is copied, so afterwards dst resolves the same columns as
      // src.
      final PageColumnInfo src = (PageColumnInfo) rawSrc;
      final PageColumnInfo dst = (PageColumnInfo) rawDst;
      dst.idIndex = src.idIndex;
      dst.bodyHtmlIndex = src.bodyHtmlIndex;
      dst.createDateIndex = src.createDateIndex;
      dst.menuIdIndex = src.menuIdIndex;
      dst.shopifyPageIdIndex = src.shopifyPageIdIndex;
      dst.titleIndex = src.titleIndex;
      dst.updateDateIndex = src.updateDateIndex;
      dst.linkIndex = src.linkIndex;
    }
  }

  /**
   * Column indices and row state for this proxy; both stay null until injectObjectContext runs,
   * and every accessor dereferences them without a null check.
   */
  public PageColumnInfo columnInfo;
  public ProxyState<ScheduledItem> proxyState;

  public PageRealmProxy() {
    // Ends the construction phase, after which setters stop taking their underConstruction branch;
    // proxyState must already have been set by injectObjectContext by the time this body runs.
    proxyState.setConstructionFinished();
  }

  @Override
  public void injectObjectContext() {
    // Runs at most once per proxy: a second call returns here and keeps the first context.
    if (this.proxyState != null) {
      return;
    }

    // The thread-local context is filled by the caller just before the proxy is constructed (see
    // copyOrUpdate) and cleared right after, so this must run inside that window to pick up the
    // intended realm, row and column info.
    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    this.columnInfo = (PageColumnInfo) context.columnInfo;
    this.proxyState = new ProxyState<ScheduledItem>(this);
    proxyState.realm = context.realm;
    proxyState.row = context.row;
    proxyState.acceptDefaultValue = context.acceptDefaultValue;
    proxyState.excludeFields = context.excludeFields;
  }

  @Override
  @SuppressWarnings("cast")
  public String getId() {
    // Every getter validates the Realm first, so a closed or otherwise unusable Realm fails here
    // instead of reading a stale row.
    proxyState.realm.checkIfValid();
    return (java.lang.String) proxyState.row.getString(columnInfo.idIndex);
  }

  @Override
  public void setId(String value) {

    // While the proxy is being built, any value passed in, such as a field-initializer default, is
    // dropped, since the key was already fixed when the row was created.
    if (proxyState.underConstruction) {
      // default value of the primary key is always ignored.
      return;
    }

    // Primary Key
    throw ViewHelpers.createRealmException(proxyState.realm, "Primary key field '\u0131d' cannot be changed after object was created.");
  }

  @Override
  @SuppressWarnings("cast")
  public String getBodyHtml() {
    proxyState.realm.checkIfValid();
    return (java.lang.String) proxyState.row.getString(columnInfo.bodyHtmlIndex);
  }

  @Override
  public void setBodyHtml(String value) {
    // During construction, writes go through the table with the default-value flag set, and only
    // when the context allows defaults; copyOrUpdate sets acceptDefaultValue to false, so proxies
    // made there ignore these calls.
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.bodyHtmlIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.bodyHtmlIndex, row.getObjectKey(), value, true);
      }
      return;
    }

    // After construction a write needs a valid Realm; null clears the cell, and anything else
    // stores the string.
    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.bodyHtmlIndex);
      return;
    }
    proxyState.row.setString(columnInfo.bodyHtmlIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public Date getCreateDate() {
    proxyState.realm.checkIfValid();
    // A null cell yields null rather than a Date read from an empty column.
    if (proxyState.row.isNull(columnInfo.createDateIndex)) {
      return null;
    }
    return (java.util.Date) proxyState.row.getDate(columnInfo.createDateIndex);
  }

  @Override
  public void setCreateDate(Date value) {
    // Same construction-time rule as setBodyHtml, storing the Date through the table with the
    // default flag.
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.createDateIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setDate(columnInfo.createDateIndex, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.createDateIndex);
      return;
    }
    proxyState.row.setDate(columnInfo.createDateIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String getMenuId() {
    proxyState.realm.checkIfValid();
    return (java.lang.String) proxyState.row.getString(columnInfo.menuIdIndex);
  }

  @Override
  public void setMenuId(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.menuIdIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.menuIdIndex, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.menuIdIndex);
      return;
    }
    proxyState.row.setString(columnInfo.menuIdIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public long getShopifyPageId() {
    proxyState.realm.checkIfValid();
    // The column is required, so it always holds a number and the value is returned as is.
    return (long) proxyState.row.getLong(columnInfo.shopifyPageIdIndex);
  }

  @Override
  public void setShopifyPageId(long value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      // No null branch: the column is required, and a primitive long cannot be null.
      row.getTable().setLong(columnInfo.shopifyPageIdIndex, row.getObjectKey(), value, true);
      return;
    }
    proxyState.realm.checkIfValid();
    proxyState.row.setLong(columnInfo.shopifyPageIdIndex, value);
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
      } else {
        row.getTable().setString(columnInfo.titleIndex, row.getObjectKey(), value, true);
      }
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
  public Date getUpdateDate() {
    proxyState.realm.checkIfValid();
    if (proxyState.row.isNull(columnInfo.updateDateIndex)) {
      return null;
    }
    return (java.util.Date) proxyState.row.getDate(columnInfo.updateDateIndex);
  }

  @Override
  public void setUpdateDate(Date value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.updateDateIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setDate(columnInfo.updateDateIndex, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.updateDateIndex);
      return;
    }
    proxyState.row.setDate(columnInfo.updateDateIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String getLink() {
    proxyState.realm.checkIfValid();
    return (java.lang.String) proxyState.row.getString(columnInfo.linkIndex);
  }

  @Override
  public void setLink(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.linkIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.linkIndex, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.linkIndex);
      return;
    }
    proxyState.row.setString(columnInfo.linkIndex, value);
  }

  @Override
  public ProxyState<?> getProxyState() {
    return proxyState;
  }

  /**
   * Builds the column info from the live schema; copyOrUpdate and the proxies expect this object
   * as their columnInfo.
   */
  public static PageColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new PageColumnInfo(schemaInfo);
  }

  @SuppressWarnings("cast")
  public static ScheduledItem copyOrUpdate(Realm realm, PageColumnInfo columnInfo, ScheduledItem object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Already-managed input that is live and attached to a Realm is either rejected or returned
    // unchanged; anything else goes on to be copied.
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
      if (!RealmObject.isFrozen(object) && realmObjectProxy.getProxyState().realm != null) {
        final BaseRealm otherRealm = realmObjectProxy.getProxyState().realm;
        // A live object from a Realm opened on another thread cannot be read here, so it is
        // refused outright.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same file on the same thread means the object is already managed by this Realm; nothing
        // is copied, and the update flag has no effect.
        if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    // The cache maps each source object to its proxy, so an object reached twice in one import
    // yields the same managed instance.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ScheduledItem) cachedRealmObject;
    }
    ScheduledItem realmObject = null;
    if (update) {
      Table table = realm.schema.getTable(ScheduledItem.class);
      long pkColumnIndex = columnInfo.idIndex;
      String value = ((app.model2.PageRealmInterface) object).getId();
      long rowIndex;
      // The primary key is nullable, so a null id is matched against the row whose key is null.
      if (value == null) {
        rowIndex = table.findFirstNull(pkColumnIndex);
      } else {
        rowIndex = table.findFirstString(pkColumnIndex, value);
      }
      // -1 means no row has this key; the call then falls back to inserting a new object in the
      // branch below.
      if (rowIndex != -1L) {
        try {
          UncheckedRow row = table.getUncheckedRow(rowIndex);
          List<String> excludeFields = Collections.emptyList();
          objectContext.realm = realm;
          objectContext.row = row;
          objectContext.columnInfo = columnInfo;
          // Defaults are refused so that building the proxy cannot overwrite the existing row's
          // values with field initializers.
          objectContext.acceptDefaultValue = false;
          objectContext.excludeFields = excludeFields;
          realmObject = new PageRealmProxy();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          // Cleared in finally so the thread-local context never leaks into the next proxy created
          // on this thread, even if construction throws.
          objectContext.clear();
        }
      } else {
        update = false;
      }
    }

    // Reached only when a row with this key exists; realmObject already wraps that row, and the
    // native builder below overwrites its columns with the source values.
    if (update) {
      Table table = realm.schema.getTable(ScheduledItem.class);
      long sharedRealmPointer = table.sharedRealm.getNativePtr();
      table.m();
      long nativeTablePointer = table.nativeTableRefPtr;
      long nativePtr = OsObjectBuilder.nativeCreateBuilder();
      // With CHECK_SAME_VALUES_BEFORE_SET set, the native call is told to compare values before
      // writing them.
      boolean iflagInfoSetSameValues = flags.contains(ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);

      // Every column, the key included, is added to the native builder by index; nulls go in as
      // explicit null cells so they replace whatever the row held.
      String idValue = ((app.model2.PageRealmInterface) object).getId();
      if (idValue == null) {
        OsObjectBuilder.nativeAddNull(nativePtr, columnInfo.idIndex);
      } else {
        OsObjectBuilder.nativeAddString(nativePtr, columnInfo.idIndex, idValue);
      }
      String bodyHtmlValue = ((app.model2.PageRealmInterface) object).getBodyHtml();
      if (bodyHtmlValue == null) {
        OsObjectBuilder.nativeAddNull(nativePtr, columnInfo.bodyHtmlIndex);
      } else {
        OsObjectBuilder.nativeAddString(nativePtr, columnInfo.bodyHtmlIndex, bodyHtmlValue);
      }
      Date createDateValue = ((app.model2.PageRealmInterface) object).getCreateDate();
      if (createDateValue == null) {
        OsObjectBuilder.nativeAddNull(nativePtr, columnInfo.createDateIndex);
      } else {
        // Dates are passed to the native builder as epoch milliseconds taken from getTime.
        OsObjectBuilder.nativeAddDate(nativePtr, columnInfo.createDateIndex, createDateValue.getTime());
      }
      String menuIdValue = ((app.model2.PageRealmInterface) object).getMenuId();
      if (menuIdValue == null) {
        OsObjectBuilder.nativeAddNull(nativePtr, columnInfo.menuIdIndex);
      } else {
        OsObjectBuilder.nativeAddString(nativePtr, columnInfo.menuIdIndex, menuIdValue);
      }
      OsObjectBuilder.nativeAddInteger(nativePtr, columnInfo.shopifyPageIdIndex, ((app.model2.PageRealmInterface) object).getShopifyPageId());
      String titleValue = ((app.model2.PageRealmInterface) object).getTitle();
      if (titleValue == null) {
        OsObjectBuilder.nativeAddNull(nativePtr, columnInfo.titleIndex);
      } else {
        OsObjectBuilder.nativeAddString(nativePtr, columnInfo.titleIndex, titleValue);
      }
      Date updateDateValue = ((app.model2.PageRealmInterface) object).getUpdateDate();
      if (updateDateValue == null) {
        OsObjectBuilder.nativeAddNull(nativePtr, columnInfo.updateDateIndex);
      } else {
        OsObjectBuilder.nativeAddDate(nativePtr, columnInfo.updateDateIndex, updateDateValue.getTime());
      }
      String linkValue = ((app.model2.PageRealmInterface) object).getLink();
      if (linkValue == null) {
        OsObjectBuilder.nativeAddNull(nativePtr, columnInfo.linkIndex);
      } else {
        OsObjectBuilder.nativeAddString(nativePtr, columnInfo.linkIndex, linkValue);
      }

      try {
        OsObjectBuilder.nativeCreateOrUpdateTopLevelObject(sharedRealmPointer, nativeTablePointer, nativePtr, true, iflagInfoSetSameValues);
      } finally {
        // The native builder is destroyed in finally, so its memory is released whether the
        // create-or-update succeeds or throws.
        OsObjectBuilder.nativeDestroyBuilder(nativePtr);
      }
    } else {
      // The cache is checked again before inserting, so a source object already turned into a
      // proxy is not inserted twice.
      cachedRealmObject = cache.get(object);
      if (cachedRealmObject != null) {
        return (ScheduledItem) cachedRealmObject;
      }

      Table table = realm.schema.getTable(ScheduledItem.class);
      // The Java builder takes the import flags and offers null-aware add methods, unlike the raw
      // native calls in the update branch.
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);

      // Add all non-"object reference" fields
      builder.addString(columnInfo.idIndex, ((app.model2.PageRealmInterface) object).getId());
      builder.addString(columnInfo.bodyHtmlIndex, ((app.model2.PageRealmInterface) object).getBodyHtml());
      builder.addDate(columnInfo.createDateIndex, ((app.model2.PageRealmInterface) object).getCreateDate());
      builder.addString(columnInfo.menuIdIndex, ((app.model2.PageRealmInterface) object).getMenuId());
      builder.addInteger(columnInfo.shopifyPageIdIndex, ((app.model2.PageRealmInterface) object).getShopifyPageId());
      builder.addString(columnInfo.titleIndex, ((app.model2.PageRealmInterface) object).getTitle());
      builder.addDate(columnInfo.updateDateIndex, ((app.model2.PageRealmInterface) object).getUpdateDate());
      builder.addString(columnInfo.linkIndex, ((app.model2.PageRealmInterface) object).getLink());

      // Create the underlying object and cache it.
      UncheckedRow uncheckedRow = builder.createNewObject();
      // The new row is wrapped with column info taken from the schema mediator rather than the
      // columnInfo argument, and with defaults refused so construction keeps the values just
      // written.
      BaseRealm.RealmObjectContext objectContextInner = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
      RealmSchema schema = realm.schema;
      schema.checkNotClosed();
      ColumnInfo columnInfoInner = schema.mediator.getColumnInfo(ScheduledItem.class);

      List<String> excludeFields = Collections.emptyList();
      objectContextInner.realm = realm;
      objectContextInner.row = uncheckedRow;
      objectContextInner.columnInfo = columnInfoInner;
      objectContextInner.acceptDefaultValue = false;
      objectContextInner.excludeFields = excludeFields;
      realmObject = new PageRealmProxy();

      // Clears the thread-local context once the proxy has picked it up.
      objectContextInner.clear();

      cache.put(object, (RealmObjectProxy) realmObject);
    }

    // Each path above either returns early or assigns realmObject, so the result is the proxy for
    // the inserted or updated row.
    return realmObject;
  }

  public static ScheduledItem copy(ScheduledItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Past the depth limit the copy is cut off with null; for example, with maxDepth 0 only the
    // top object at depth 0 is copied.
    if (currentDepth > maxDepth) {
      return null;
    }

    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    final ScheduledItem unmanagedObject;
    // First visit: a fresh unmanaged ScheduledItem is cached together with the depth at which it
    // was reached.
    if (cachedObject == null) {
      unmanagedObject = new ScheduledItem();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        // Reached again at the same or a deeper level, e.g. cached at depth 1 and now seen at
        // depth 2, the cached copy is reused as is.
        return (ScheduledItem) cachedObject.object;
      }
      // Reached at a shallower level, e.g. cached at depth 2 and now seen at depth 1, the same
      // instance is refilled below and its minDepth lowered to 1.
      unmanagedObject = (ScheduledItem) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }

    // Deep copy of id
    unmanagedObject.setId(((app.model2.PageRealmInterface) realmObject).getId());

    // Deep copy of bodyHtml
    unmanagedObject.setBodyHtml(((app.model2.PageRealmInterface) realmObject).getBodyHtml());

    // Deep copy of createDate
    unmanagedObject.setCreateDate(((app.model2.PageRealmInterface) realmObject).getCreateDate());

    // Deep copy of menuId
    unmanagedObject.setMenuId(((app.model2.PageRealmInterface) realmObject).getMenuId());

    // Deep copy of shopifyPageId
    unmanagedObject.setShopifyPageId(((app.model2.PageRealmInterface) realmObject).getShopifyPageId());

    // Deep copy of title
    unmanagedObject.setTitle(((app.model2.PageRealmInterface) realmObject).getTitle());

    // Deep copy of updateDate
    unmanagedObject.setUpdateDate(((app.model2.PageRealmInterface) realmObject).getUpdateDate());

    // Deep copy of link
    unmanagedObject.setLink(((app.model2.PageRealmInterface) realmObject).getLink());

    // Every property is a plain column with no linked objects, so the depth only decides whether
    // this one object is copied.
    return unmanagedObject;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only another PageRealmProxy can be equal; a plain ScheduledItem with the same values never
    // is.
    if (o == null || PageRealmProxy.class != o.getClass()) return false;

    PageRealmProxy aPage = (PageRealmProxy)o;

    // Two proxies are equal only if they point at the same object key in the same table of the
    // same Realm file, read at the same version; the same row seen at two versions compares
    // unequal.
    String path = proxyState.realm.configuration.canonicalPath;
    String otherPath = aPage.proxyState.realm.configuration.canonicalPath;
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (java.lang.Long.compare(proxyState.realm.getVersion(), aPage.proxyState.realm.getVersion()) != 0) return false;
    if (!proxyState.realm.sharedRealm.getVersionID().equals(aPage.proxyState.realm.sharedRealm.getVersionID())) return false;

    String tableName = proxyState.row.getTable().getName();
    String otherTableName = aPage.proxyState.row.getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Object keys are compared as primitive longs.
    if (proxyState.row.getObjectKey() != aPage.proxyState.row.getObjectKey()) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // The hash uses path, table name and object key, a subset of what equals compares, so equal
    // proxies always hash alike.
    String realmName = proxyState.realm.configuration.canonicalPath;
    String tableName = proxyState.row.getTable().getName();
    long objKey = proxyState.row.getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into an int by XOR of its two halves; for key 0x100000002 the halves 1
    // and 2 give 3.
    result = 31 * result + (int) (objKey ^ (objKey >>> 32));
    return result;
  }

  @Override
  public String toString() {
    // The getters below would fail on an invalid object, such as one whose row was deleted, so a
    // fixed text is returned instead.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Builds a bracketed list of {name:value} entries separated by commas, writing each null value
    // as the text "null".
    StringBuilder stringBuilder = ViewHelpers.newBuilderFrom("Page = proxy[", "{\u0131d:");
    ViewHelpers.appendFourStrings(stringBuilder, getId() != null ? getId() : "null", "}", ",", "{bodyHtml:");
    ViewHelpers.appendFourStrings(stringBuilder, getBodyHtml() != null ? getBodyHtml() : "null", "}", ",", "{createDate:");
    ViewHelpers.appendValueAndThreeStrings(stringBuilder, getCreateDate() != null ? getCreateDate() : "null", "}", ",", "{menuId:");
    ViewHelpers.appendFourStrings(stringBuilder, getMenuId() != null ? getMenuId() : "null", "}", ",", "{shopifyPageId:");
    // The long is appended directly, since a required primitive value can never be null.
    stringBuilder.append(getShopifyPageId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{title:");
    ViewHelpers.appendFourStrings(stringBuilder, getTitle() != null ? getTitle() : "null", "}", ",", "{updateDate:");
    ViewHelpers.appendValueAndThreeStrings(stringBuilder, getUpdateDate() != null ? getUpdateDate() : "null", "}", ",", "{link:");
    return ViewHelpers.appendThreeStrings(stringBuilder, getLink() != null ? getLink() : "null", "}", "]");
  }
}
