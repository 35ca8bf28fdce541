/*
 * Maps the ShowcaseItem model onto a 33-column Realm table. A nested column-info class resolves
 * each property name to a column key, and a static block declares the schema the table is expected
 * to have. Per-field realmGet$/realmSet$ accessors read and write the row the proxy is bound to.
 * The static copyOrUpdate moves an unmanaged or foreign object into a Realm: it either inserts a
 * new row or, when update is requested and a row with the same id exists, hands off to update,
 * which rewrites every column of that row. createDetachedCopy goes the other way, building an
 * unmanaged graph down to a depth limit; both directions use an identity cache so repeated or
 * cyclic references resolve to one copy.
 */
package app.model2;

import io.realm.*;
import app.model.ContactRecord;
import app.model.ShowcaseEntry;
import app.model.ShowcaseItem;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import app.util.ViewHelpers;
import io.realm.RealmFieldType;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.Set;

/**
 * Managed view of one ShowcaseItem row. It holds no field values of its own: every accessor goes
 * through proxyState.row, using the column keys in columnInfo. The proxy must therefore be bound
 * to a realm and row, through injectObjectContext, before any accessor runs.
 */
public class ShowcaseItemRealmProxy extends ShowcaseItem
    implements RealmObjectProxy, ShowcaseItemRealmInterface {

  /**
   * Holds the column key of each of the 33 persisted properties, looked up once from the schema.
   * Every read and write in the proxy indexes the row with these keys rather than with property
   * names.
   */
  public static final class ShowcaseItemColumnInfo extends ColumnInfo {
    /**
     * Column key of the primary key. copyOrUpdate searches this column to decide between an update
     * and an insert.
     */
    public long idIndex;
    public long activeIndex;
    public long applicationIdIndex;
    public long applicationVersionIdIndex;
    public long createDateIndex;
    public long itemsIndex;
    public long menuIdIndex;
    public long sequenceIndex;
    public long titleIndex;
    public long typeIndex;
    public long updateDateIndex;
    public long showItemsTitleIndex;
    public long hasMarginIndex;
    public long hasItemMarginIndex;
    public long isClickableItemsIndex;
    public long showPriceIndex;
    public long seperatorTypeIndex;
    public long seperatorImageIndex;
    public long viewTypeIndex;
    public long searchBarTypeIndex;
    public long titleAlignmentTypeIndex;
    public long sizeIndex;
    public long titlePositionIndex;
    public long categoryReferenceIndex;
    public long shopifyCategoryReferenceUniqueIdIndex;
    public long showTitleIndex;
    public long categorySortTypeIndex;
    public long categorySortTypeReverseIndex;
    public long productCountIndex;
    public long hideBorderIndex;
    public long timerExpireDateIndex;
    public long timerNumberColorIndex;
    public long hideTimerWhenFinishedIndex;

    /**
     * Resolves every property of the "ShowcaseItem" object schema to its column key. The column
     * and internal names passed are identical, so each property is looked up under its own name.
     */
    public ShowcaseItemColumnInfo(OsSchemaInfo schemaInfo) {
      // The first argument matches the 33 columns registered below. The second marks the info as
      // mutable, which copyColumnInfo needs so it can overwrite the keys later.
      super(33, true);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ShowcaseItem");
      this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
      this.activeIndex = addColumnDetails("active", "active", objectSchemaInfo);
      this.applicationIdIndex = addColumnDetails("applicationId", "applicationId",
          objectSchemaInfo);
      this.applicationVersionIdIndex = addColumnDetails("applicationVersionId",
          "applicationVersionId", objectSchemaInfo);
      this.createDateIndex = addColumnDetails("createDate", "createDate", objectSchemaInfo);
      this.itemsIndex = addColumnDetails("items", "items", objectSchemaInfo);
      this.menuIdIndex = addColumnDetails("menuId", "menuId", objectSchemaInfo);
      this.sequenceIndex = addColumnDetails("sequence", "sequence", objectSchemaInfo);
      this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
      this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
      this.updateDateIndex = addColumnDetails("updateDate", "updateDate", objectSchemaInfo);
      this.showItemsTitleIndex = addColumnDetails("showItemsTitle", "showItemsTitle",
          objectSchemaInfo);
      this.hasMarginIndex = addColumnDetails("hasMargin", "hasMargin", objectSchemaInfo);
      this.hasItemMarginIndex = addColumnDetails("hasItemMargin", "hasItemMargin",
          objectSchemaInfo);
      this.isClickableItemsIndex = addColumnDetails("isClickableItems", "isClickableItems",
          objectSchemaInfo);
      this.showPriceIndex = addColumnDetails("showPrice", "showPrice", objectSchemaInfo);
      this.seperatorTypeIndex = addColumnDetails("seperatorType", "seperatorType",
          objectSchemaInfo);
      this.seperatorImageIndex = addColumnDetails("seperatorImage", "seperatorImage",
          objectSchemaInfo);
      this.viewTypeIndex = addColumnDetails("viewType", "viewType", objectSchemaInfo);
      this.searchBarTypeIndex = addColumnDetails("searchBarType", "searchBarType", objectSchemaInfo);
      this.titleAlignmentTypeIndex = addColumnDetails("titleAlignmentType", "titleAlignmentType", objectSchemaInfo);
      this.sizeIndex = addColumnDetails("size", "size", objectSchemaInfo);
      this.titlePositionIndex = addColumnDetails("titlePosition", "titlePosition", objectSchemaInfo);
      this.categoryReferenceIndex = addColumnDetails("categoryReference", "categoryReference", objectSchemaInfo);
      this.shopifyCategoryReferenceUniqueIdIndex = addColumnDetails("shopifyCategoryReferenceUniqueId", "shopifyCategoryReferenceUniqueId", objectSchemaInfo);
      this.showTitleIndex = addColumnDetails("showTitle", "showTitle", objectSchemaInfo);
      this.categorySortTypeIndex = addColumnDetails("categorySortType", "categorySortType", objectSchemaInfo);
      this.categorySortTypeReverseIndex = addColumnDetails("categorySortTypeReverse","categorySortTypeReverse", objectSchemaInfo);
      this.productCountIndex = addColumnDetails("productCount", "productCount", objectSchemaInfo);
      this.hideBorderIndex = addColumnDetails("hideBorder", "hideBorder", objectSchemaInfo);
      this.timerExpireDateIndex = addColumnDetails("timerExpireDate", "timerExpireDate", objectSchemaInfo);
      this.timerNumberColorIndex = addColumnDetails("timerNumberColor", "timerNumberColor", objectSchemaInfo);
      this.hideTimerWhenFinishedIndex = addColumnDetails("hideTimerWhenFinished", "hideTimerWhenFinished", objectSchemaInfo);
    }

    /**
     * Overwrites every key in the destination with the source's key, so a shared column-info
     * instance can be refreshed in place instead of being replaced. Both arguments must be
     * ShowcaseItemColumnInfo, or the casts throw ClassCastException. A column added to the class
     * must also be copied here, or it would keep a stale key.
     */
    @Override
    public final void copyColumnInfo(ColumnInfo rawSrc,
        ColumnInfo rawDst) {
      final ShowcaseItemColumnInfo src = (ShowcaseItemColumnInfo) rawSrc;
      final ShowcaseItemColumnInfo dst = (ShowcaseItemColumnInfo) rawDst;
      dst.idIndex = src.idIndex;
      dst.activeIndex = src.activeIndex;
      dst.applicationIdIndex = src.applicationIdIndex;
      dst.applicationVersionIdIndex = src.applicationVersionIdIndex;
      dst.createDateIndex = src.createDateIndex;
      dst.itemsIndex = src.itemsIndex;
      dst.menuIdIndex = src.menuIdIndex;
      dst.sequenceIndex = src.sequenceIndex;
      dst.titleIndex = src.titleIndex;
      dst.typeIndex = src.typeIndex;
      dst.updateDateIndex = src.updateDateIndex;
      dst.showItemsTitleIndex = src.showItemsTitleIndex;
      dst.hasMarginIndex = src.hasMarginIndex;
      dst.hasItemMarginIndex = src.hasItemMarginIndex;
      dst.isClickableItemsIndex = src.isClickableItemsIndex;
      dst.showPriceIndex = src.showPriceIndex;
      dst.seperatorTypeIndex = src.seperatorTypeIndex;
      dst.seperatorImageIndex = src.seperatorImageIndex;
      dst.viewTypeIndex = src.viewTypeIndex;
      dst.searchBarTypeIndex = src.searchBarTypeIndex;
      dst.titleAlignmentTypeIndex = src.titleAlignmentTypeIndex;
      dst.sizeIndex = src.sizeIndex;
      dst.titlePositionIndex = src.titlePositionIndex;
      dst.categoryReferenceIndex = src.categoryReferenceIndex;
      dst.shopifyCategoryReferenceUniqueIdIndex = src.shopifyCategoryReferenceUniqueIdIndex;
      dst.showTitleIndex = src.showTitleIndex;
      dst.categorySortTypeIndex = src.categorySortTypeIndex;
      dst.categorySortTypeReverseIndex = src.categorySortTypeReverseIndex;
      dst.productCountIndex = src.productCountIndex;
      dst.hideBorderIndex = src.hideBorderIndex;
      dst.timerExpireDateIndex = src.timerExpireDateIndex;
      dst.timerNumberColorIndex = src.timerNumberColorIndex;
      dst.hideTimerWhenFinishedIndex = src.hideTimerWhenFinishedIndex;
    }
  }

  /**
   * Schema built once in the static block, describing the table this proxy expects.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
  /**
   * Column keys for the table, taken from the thread-local context in injectObjectContext.
   */
  public ShowcaseItemColumnInfo columnInfo;
  /**
   * Realm, row and construction flags for this proxy. It stays null until injectObjectContext
   * runs, and every accessor dereferences it.
   */
  public ProxyState<ShowcaseItem> proxyState;
  /**
   * Lazily created wrapper around the row's "items" list, returned by realmGet$items on every
   * later call.
   */
  public RealmList<ShowcaseEntry> itemsRealmList;

  static {
    // Declares 33 persisted properties and 0 computed ones, and no flag marking the class as
    // embedded. The persisted count must match the addPersisted calls below.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ShowcaseItem", false, 33, 0);
    // The arguments after the type are primary key, indexed and required. Only id is a primary
    // key, and no column is required, so every scalar here, including the Boolean and Integer
    // ones, may hold null.
    builder.addPersistedProperty("id", RealmFieldType.STRING, true, false, false);
    builder.addPersistedProperty("active", RealmFieldType.BOOLEAN, false, false, false);
    builder.addPersistedProperty("applicationId", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("applicationVersionId", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("createDate", RealmFieldType.DATE, false, false, false);
    // List of links to rows of the "ShowcaseItemDetail" table; the accessors expose it as
    // RealmList<ShowcaseEntry>.
    builder.addPersistedLinkProperty("items", RealmFieldType.LIST, "ShowcaseItemDetail");
    builder.addPersistedProperty("menuId", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("sequence", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("type", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("updateDate", RealmFieldType.DATE, false, false, false);
    builder.addPersistedProperty("showItemsTitle", RealmFieldType.BOOLEAN, false, false, false);
    builder.addPersistedProperty("hasMargin", RealmFieldType.BOOLEAN, false, false, false);
    builder.addPersistedProperty("hasItemMargin", RealmFieldType.BOOLEAN, false, false, false);
    builder.addPersistedProperty("isClickableItems", RealmFieldType.BOOLEAN, false, false, false);
    builder.addPersistedProperty("showPrice", RealmFieldType.BOOLEAN, false, false, false);
    builder.addPersistedProperty("seperatorType", RealmFieldType.STRING, false, false, false);
    // Single link to a row of the "Upload" table. It is null when no image is set.
    builder.addPersistedLinkProperty("seperatorImage", RealmFieldType.OBJECT, "Upload");
    builder.addPersistedProperty("viewType", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("searchBarType", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("titleAlignmentType", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("size", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("titlePosition", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("categoryReference", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("shopifyCategoryReferenceUniqueId", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("showTitle", RealmFieldType.BOOLEAN, false, false, false);
    builder.addPersistedProperty("categorySortType", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("categorySortTypeReverse", RealmFieldType.BOOLEAN, false, false, false);
    builder.addPersistedProperty("productCount", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("hideBorder", RealmFieldType.BOOLEAN, false, false, false);
    builder.addPersistedProperty("timerExpireDate", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("timerNumberColor", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("hideTimerWhenFinished", RealmFieldType.BOOLEAN, false, false, false);
    // Frozen once the class loads and shared by every proxy instance.
    expectedObjectSchemaInfo = builder.build();
  }

  /**
   * Ends the construction phase, after which setters write through the row instead of taking the
   * default-value path. proxyState must already be set when this line runs, or it throws
   * NullPointerException.
   */
  public ShowcaseItemRealmProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Returns a managed ShowcaseItem for object in realm, reusing, updating or inserting as needed.
   * An object already managed by the same Realm file on this thread is returned unchanged, and an
   * object seen earlier in the same copy is returned from cache. With update true and a row
   * holding the same id, that row is rewritten by update. Otherwise a new row is built, and the
   * items list and seperatorImage link are copied recursively with the same cache, update flag and
   * excludeFields.
   */
  public static ShowcaseItem copyOrUpdate(Realm realm,
      ShowcaseItemColumnInfo columnInfo, ShowcaseItem object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> excludeFields) {
    // Frozen objects skip this shortcut and are always copied, since they cannot be returned as a
    // live object of this realm.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final BaseRealm otherRealm = ((RealmObjectProxy) object).getProxyState().realm;
      if (otherRealm != null) {
        // Managed objects are bound to the thread of their realm, so one from another thread's
        // instance is refused rather than read here.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same file path means the object already lives in this realm, so no copy is made.
        if (otherRealm.configuration.path.equals(realm.configuration.path)) {
          return object;
        }
      }
    }
    // Thread-local context through which the new proxy below receives its realm, row and column
    // info.
    final BaseRealm.RealmContext realmContext = (BaseRealm.RealmContext) BaseRealm.localObjectContext.get();
    // The cache maps source objects to their managed copies. A hit means this object was already
    // copied earlier in the same call tree, for example when two items share it.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ShowcaseItem) cachedRealmObject;
    }

    ShowcaseItem realmObject = null;
    // Starts as the caller's flag and is turned off below when no matching row exists, so the
    // insert path is taken instead.
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.schema.getTable(ShowcaseItem.class);
      long pkColumnIndex = columnInfo.idIndex;
      String primaryKeyValue = object.realmGet$id();
      long rowIndex;
      // A null id is itself a valid key value, so the search looks for the row whose id cell is
      // null rather than for a string.
      if (primaryKeyValue == null) {
        rowIndex = table.findFirstNull(pkColumnIndex);
      } else {
        rowIndex = table.findFirstString(pkColumnIndex, primaryKeyValue);
      }
      // -1 means no row carries this id. For example, updating an object whose id "a1" is not in
      // the table falls through to an insert.
      if (rowIndex != -1L) {
        try {
          // The context must hold the realm, row and column info before the proxy is constructed,
          // because injectObjectContext reads them during construction.
          realmContext.realm = realm;
          realmContext.row = table.getUncheckedRow(rowIndex);
          realmContext.columnInfo = columnInfo;
          // Default values from the model's own initialisers are dropped, since the row already
          // holds the stored values.
          realmContext.acceptDefaultValue = false;
          realmContext.excludeFields = Collections.<String>emptyList();
          realmObject = new app.model2.ShowcaseItemRealmProxy();
          // The proxy is cached before update runs, so a nested object pointing back to this item
          // resolves to this same proxy instead of recursing.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          // Clearing in finally keeps the thread-local context from keeping this row if
          // construction throws.
          realmContext.clear();
        }
      } else {
        canUpdate = false;
      }
    }

    if (canUpdate) {
      return update(realm, columnInfo, realmObject, object, cache, excludeFields);
    } else {
      // Checked again before building a new row; on the insert path the cache has not changed
      // since the lookup above.
      RealmObjectProxy cachedRealmObject2 = cache.get(object);
      if (cachedRealmObject2 != null) {
        return (ShowcaseItem) cachedRealmObject2;
      }
      Table table2 = realm.schema.getTable(ShowcaseItem.class);
      // The builder receives excludeFields so that the columns named there can be left out of the
      // new row.
      OsObjectBuilder builder2 = new OsObjectBuilder(table2, excludeFields);

      // Add all non-"object reference" fields
      builder2.addString(columnInfo.idIndex, object.realmGet$id());
      builder2.addBoolean(columnInfo.activeIndex, object.realmGet$active());
      builder2.addString(columnInfo.applicationIdIndex, object.realmGet$applicationId());
      builder2.addString(columnInfo.applicationVersionIdIndex, object.realmGet$applicationVersionId());
      builder2.addDate(columnInfo.createDateIndex, object.realmGet$createDate());
      builder2.addString(columnInfo.menuIdIndex, object.realmGet$menuId());
      builder2.addInteger(columnInfo.sequenceIndex, object.realmGet$sequence());
      builder2.addString(columnInfo.titleIndex, object.realmGet$title());
      builder2.addString(columnInfo.typeIndex, object.realmGet$type());
      builder2.addDate(columnInfo.updateDateIndex, object.realmGet$updateDate());
      builder2.addBoolean(columnInfo.showItemsTitleIndex, object.realmGet$showItemsTitle());
      builder2.addBoolean(columnInfo.hasMarginIndex, object.realmGet$hasMargin());
      builder2.addBoolean(columnInfo.hasItemMarginIndex, object.realmGet$hasItemMargin());
      builder2.addBoolean(columnInfo.isClickableItemsIndex, object.realmGet$isClickableItems());
      builder2.addBoolean(columnInfo.showPriceIndex, object.realmGet$showPrice());
      builder2.addString(columnInfo.seperatorTypeIndex, object.realmGet$seperatorType());
      builder2.addString(columnInfo.viewTypeIndex, object.realmGet$viewType());
      builder2.addString(columnInfo.searchBarTypeIndex, object.realmGet$searchBarType());
      builder2.addString(columnInfo.titleAlignmentTypeIndex, object.realmGet$titleAlignmentType());
      builder2.addString(columnInfo.sizeIndex, object.realmGet$size());
      builder2.addString(columnInfo.titlePositionIndex, object.realmGet$titlePosition());
      builder2.addString(columnInfo.categoryReferenceIndex, object.realmGet$categoryReference());
      builder2.addString(columnInfo.shopifyCategoryReferenceUniqueIdIndex, object.realmGet$shopifyCategoryReferenceUniqueId());
      builder2.addBoolean(columnInfo.showTitleIndex, object.realmGet$showTitle());
      builder2.addString(columnInfo.categorySortTypeIndex, object.realmGet$categorySortType());
      builder2.addBoolean(columnInfo.categorySortTypeReverseIndex, object.realmGet$categorySortTypeReverse());
      builder2.addInteger(columnInfo.productCountIndex, object.realmGet$productCount());
      builder2.addBoolean(columnInfo.hideBorderIndex, object.realmGet$hideBorder());
      builder2.addString(columnInfo.timerExpireDateIndex, object.realmGet$timerExpireDate());
      builder2.addString(columnInfo.timerNumberColorIndex, object.realmGet$timerNumberColor());
      builder2.addBoolean(columnInfo.hideTimerWhenFinishedIndex, object.realmGet$hideTimerWhenFinished());

      // Create a row for the object. Need to add all "object reference" fields after this, to avoid
      // infinite recursions when populating them
      UncheckedRow row2 = builder2.createNewObject();
      // Context for constructing the proxy around the freshly created row, filled the same way as
      // in the update branch.
      BaseRealm.RealmContext realmContext2 = (BaseRealm.RealmContext) BaseRealm.localObjectContext.get();
      // Makes sure the column info is consistent before the keys are read from columnIndices.
      realm.schema.checkColumnInfo();
      realmContext2.realm = realm;
      realmContext2.row = row2;
      realmContext2.columnInfo = realm.schema.columnIndices.getColumnInfo(ShowcaseItem.class);
      realmContext2.acceptDefaultValue = false;
      realmContext2.excludeFields = Collections.<String>emptyList();
      // The proxy binds to row2 through the context set just above.
      ShowcaseItemRealmProxy realmObjectCopy = new ShowcaseItemRealmProxy();
      // Cached before the links are filled, so a child that refers back to this item resolves to
      // realmObjectCopy instead of starting another copy.
      cache.put(object, realmObjectCopy);
      // The context is cleared once the proxy exists; the link setters below work through the
      // proxy's own state.
      realmContext2.clear();

      // Finally add all fields that reference other Realm Objects, either directly or through a list
      {
        // A null source list leaves the new row's list as created; a non-null one replaces its
        // contents.
        RealmList<ShowcaseEntry> items = object.realmGet$items();
        if (items != null) {
          RealmList<ShowcaseEntry> itemsRealmList = realmObjectCopy.realmGet$items();
          // Emptied first so the managed list ends up holding exactly the source elements, in
          // order.
          itemsRealmList.clear();
          for (int i = 0; i < items.size(); i++) {
            ShowcaseEntry itemsItem = items.get(i);
            // Elements already copied in this call tree are reused, so an entry that appears twice
            // in the list links to a single row.
            ShowcaseEntry cacheitems = (ShowcaseEntry) cache.get(itemsItem);
            if (cacheitems != null) {
              itemsRealmList.add(cacheitems);
            } else {
              realm.schema.checkColumnInfo();
              // Uncached elements are copied or updated recursively under the same update flag,
              // cache and excluded fields as this item.
              itemsRealmList.add(app.model2.ShowcaseItemDetailProxy.copyOrUpdate(realm, (app.model2.ShowcaseItemDetailProxy.ColumnInfo) realm.schema.columnIndices.getColumnInfo(ShowcaseEntry.class), itemsItem, update, cache, excludeFields));
            }
          }
        }
      }

      {
        // A null link is written explicitly, so the new row never points at an image.
        ContactRecord seperatorImageObj = object.realmGet$seperatorImage();
        if (seperatorImageObj == null) {
          realmObjectCopy.realmSet$seperatorImage(null);
        } else {
          // A cached image is linked directly instead of being copied a second time.
          ContactRecord cacheseperatorImage = (ContactRecord) cache.get(seperatorImageObj);
          if (cacheseperatorImage != null) {
            realmObjectCopy.realmSet$seperatorImage(cacheseperatorImage);
          } else {
            realm.schema.checkColumnInfo();
            realmObjectCopy.realmSet$seperatorImage(app.model2.UploadRealmProxy.copyOrUpdate(realm, (app.model2.UploadRealmProxy.UploadColumnInfo) realm.schema.columnIndices.getColumnInfo(ContactRecord.class), seperatorImageObj, update, cache, excludeFields));
          }
        }
      }
      // The returned proxy is bound to the new row, with all scalar and link columns written.
      return realmObjectCopy;
    }
  }

  /**
   * Builds fresh column keys for the given schema, one lookup per property.
   */
  public static ShowcaseItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new ShowcaseItemColumnInfo(schemaInfo);
  }

  public static ShowcaseItem createDetachedCopy(ShowcaseItem realmObject, int currentDepth, int maxDepth,
      Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Past the depth limit no copy is made, and the caller stores null in the referring field.
    if (currentDepth > maxDepth) {
      return null;
    }
    // The cache entry remembers the shallowest depth at which this object was copied. That decides
    // whether a later visit can reuse the copy or must refill it.
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    ShowcaseItem unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new ShowcaseItem();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // The copy was already made at this depth or a shallower one, so its children reach at least
      // as deep and it can be reused. For example, a copy made at depth 1 is reused at depth 2.
      if (currentDepth >= cachedObject.minDepth) {
        return (ShowcaseItem) cachedObject.object;
      } else {
        // Reached now at a shallower depth than before, so the same unmanaged object is refilled
        // and its children get more depth to descend. For example, first reached at depth 2 with
        // maxDepth 2 its items were null; reached again at depth 1, they are now copied.
        unmanagedObject = (ShowcaseItem) cachedObject.object;
        cachedObject.minDepth = currentDepth;
      }
    }

    unmanagedObject.realmSet$id(realmObject.realmGet$id());
    unmanagedObject.realmSet$active(realmObject.realmGet$active());
    unmanagedObject.realmSet$applicationId(realmObject.realmGet$applicationId());
    unmanagedObject.realmSet$applicationVersionId(realmObject.realmGet$applicationVersionId());
    unmanagedObject.realmSet$createDate(realmObject.realmGet$createDate());
    // At the depth limit the list is set to null rather than to an empty list, so callers can tell
    // it was not loaded.
    if (currentDepth == maxDepth) {
      unmanagedObject.realmSet$items(null);
    } else {
      RealmList<ShowcaseEntry> manageditems = realmObject.realmGet$items();
      // A new unmanaged list is attached before it is filled, so a cyclic reference to this object
      // sees the same list.
      RealmList<ShowcaseEntry> unmanageditems = new RealmList<ShowcaseEntry>();
      unmanagedObject.realmSet$items(unmanageditems);
      // Each list element is copied one level deeper. For example, with currentDepth 0 and
      // maxDepth 1 the elements are copied at depth 1 and their own lists are cut off.
      int nextDepth = currentDepth + 1;
      int size = manageditems.size();
      for (int i = 0; i < size; i++) {
        // Elements are copied in list order, and any null the child copy returns is added as well.
        ShowcaseEntry item = app.model2.ShowcaseItemDetailProxy.createDetachedCopy(manageditems.get(i), nextDepth, maxDepth, cache);
        unmanageditems.add(item);
      }
    }
    unmanagedObject.realmSet$menuId(realmObject.realmGet$menuId());
    unmanagedObject.realmSet$sequence(realmObject.realmGet$sequence());
    unmanagedObject.realmSet$title(realmObject.realmGet$title());
    unmanagedObject.realmSet$type(realmObject.realmGet$type());
    unmanagedObject.realmSet$updateDate(realmObject.realmGet$updateDate());
    unmanagedObject.realmSet$showItemsTitle(realmObject.realmGet$showItemsTitle());
    unmanagedObject.realmSet$hasMargin(realmObject.realmGet$hasMargin());
    unmanagedObject.realmSet$hasItemMargin(realmObject.realmGet$hasItemMargin());
    unmanagedObject.realmSet$isClickableItems(realmObject.realmGet$isClickableItems());
    unmanagedObject.realmSet$showPrice(realmObject.realmGet$showPrice());
    unmanagedObject.realmSet$seperatorType(realmObject.realmGet$seperatorType());
    // The image is copied one level deeper, with the same cache and depth limit as the list
    // elements.
    unmanagedObject.realmSet$seperatorImage(app.model2.UploadRealmProxy.createDetachedCopy(realmObject.realmGet$seperatorImage(), currentDepth + 1, maxDepth, cache));
    unmanagedObject.realmSet$viewType(realmObject.realmGet$viewType());
    unmanagedObject.realmSet$searchBarType(realmObject.realmGet$searchBarType());
    unmanagedObject.realmSet$titleAlignmentType(realmObject.realmGet$titleAlignmentType());
    unmanagedObject.realmSet$size(realmObject.realmGet$size());
    unmanagedObject.realmSet$titlePosition(realmObject.realmGet$titlePosition());
    unmanagedObject.realmSet$categoryReference(realmObject.realmGet$categoryReference());
    unmanagedObject.realmSet$shopifyCategoryReferenceUniqueId(realmObject.realmGet$shopifyCategoryReferenceUniqueId());
    unmanagedObject.realmSet$showTitle(realmObject.realmGet$showTitle());
    unmanagedObject.realmSet$categorySortType(realmObject.realmGet$categorySortType());
    unmanagedObject.realmSet$categorySortTypeReverse(realmObject.realmGet$categorySortTypeReverse());
    unmanagedObject.realmSet$productCount(realmObject.realmGet$productCount());
    unmanagedObject.realmSet$hideBorder(realmObject.realmGet$hideBorder());
    unmanagedObject.realmSet$timerExpireDate(realmObject.realmGet$timerExpireDate());
    unmanagedObject.realmSet$timerNumberColor(realmObject.realmGet$timerNumberColor());
    unmanagedObject.realmSet$hideTimerWhenFinished(realmObject.realmGet$hideTimerWhenFinished());
    // The copy shares no row with realmObject, so changing it does not touch the database.
    return unmanagedObject;
  }

  /**
   * Overwrites every column of the existing row behind realmObject with newObject's values, except
   * the columns named in excludeFields. List elements and the image are copied or updated
   * recursively with update forced to true, so nested objects with known ids are rewritten too.
   * Returns realmObject itself, which already points at the updated row.
   */
  static ShowcaseItem update(Realm realm, ShowcaseItemColumnInfo columnInfo,
      ShowcaseItem realmObject, ShowcaseItem newObject, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> excludeFields) {
    Table table = realm.schema.getTable(ShowcaseItem.class);
    // All column values are collected in the builder first and written in one step at the end.
    OsObjectBuilder builder = new OsObjectBuilder(table, excludeFields);
    builder.addString(columnInfo.idIndex, ((ShowcaseItemRealmInterface) newObject).realmGet$id());
    builder.addBoolean(columnInfo.activeIndex, ((ShowcaseItemRealmInterface) newObject).realmGet$active());
    builder.addString(columnInfo.applicationIdIndex, ((ShowcaseItemRealmInterface) newObject).realmGet$applicationId());
    builder.addString(columnInfo.applicationVersionIdIndex, ((ShowcaseItemRealmInterface) newObject).realmGet$applicationVersionId());
    builder.addDate(columnInfo.createDateIndex, ((ShowcaseItemRealmInterface) newObject).realmGet$createDate());
    // The list column is rebuilt from newObject's elements, so the stored list ends up with the
    // same length and order.
    RealmList<ShowcaseEntry> itemsList = ((ShowcaseItemRealmInterface) newObject).realmGet$items();
    if (itemsList != null) {
      // An unmanaged RealmList gathers the managed counterparts of each element before they go
      // into the builder.
      RealmList<ShowcaseEntry> itemsManagedCopy = new RealmList<ShowcaseEntry>();
      for (int i = 0; i < itemsList.size(); i++) {
        ShowcaseEntry itemsItem = itemsList.get(i);
        ShowcaseEntry cacheitems = (ShowcaseEntry) cache.get(itemsItem);
        if (cacheitems != null) {
          itemsManagedCopy.add(cacheitems);
        } else {
          realm.schema.checkColumnInfo();
          // Uncached elements are copied with update true, so an element whose id already exists
          // rewrites that row instead of adding a duplicate.
          itemsManagedCopy.add(app.model2.ShowcaseItemDetailProxy.copyOrUpdate(realm, (app.model2.ShowcaseItemDetailProxy.ColumnInfo) realm.schema.columnIndices.getColumnInfo(ShowcaseEntry.class), itemsItem, true, cache, excludeFields));
        }
      }
      builder.addObjectList(columnInfo.itemsIndex, itemsManagedCopy);
    } else {
      // A null list from newObject is written as an empty list rather than left untouched, so
      // earlier elements do not survive the update.
      ViewHelpers.addEmptyObjectList(builder, columnInfo.itemsIndex);
    }
    builder.addString(columnInfo.menuIdIndex, ((ShowcaseItemRealmInterface) newObject).realmGet$menuId());
    builder.addInteger(columnInfo.sequenceIndex, ((ShowcaseItemRealmInterface) newObject).realmGet$sequence());
    builder.addString(columnInfo.titleIndex, ((ShowcaseItemRealmInterface) newObject).realmGet$title());
    builder.addString(columnInfo.typeIndex, ((ShowcaseItemRealmInterface) newObject).realmGet$type());
    builder.addDate(columnInfo.updateDateIndex, ((ShowcaseItemRealmInterface) newObject).realmGet$updateDate());
    builder.addBoolean(columnInfo.showItemsTitleIndex, ((ShowcaseItemRealmInterface) newObject).realmGet$showItemsTitle());
    builder.addBoolean(columnInfo.hasMarginIndex, ((ShowcaseItemRealmInterface) newObject).realmGet$hasMargin());
    builder.addBoolean(columnInfo.hasItemMarginIndex, ((ShowcaseItemRealmInterface) newObject).realmGet$hasItemMargin());
    builder.addBoolean(columnInfo.isClickableItemsIndex, ((ShowcaseItemRealmInterface) newObject).realmGet$isClickableItems());
    builder.addBoolean(columnInfo.showPriceIndex, ((ShowcaseItemRealmInterface) newObject).realmGet$showPrice());
    builder.addString(columnInfo.seperatorTypeIndex, ((ShowcaseItemRealmInterface) newObject).realmGet$seperatorType());
    // The image link follows the same rule: null clears it, a cached object is linked directly,
    // and anything else is copied or updated first.
    ContactRecord seperatorImageObj = ((ShowcaseItemRealmInterface) newObject).realmGet$seperatorImage();
    if (seperatorImageObj == null) {
      // Writes null into the link column so the row stops pointing at any image.
      OsObjectBuilder.nativeAddNull(builder.builderPtr, columnInfo.seperatorImageIndex);
    } else {
      ContactRecord cacheseperatorImage = (ContactRecord) cache.get(seperatorImageObj);
      if (cacheseperatorImage != null) {
        builder.addObject(columnInfo.seperatorImageIndex, cacheseperatorImage);
      } else {
        realm.schema.checkColumnInfo();
        builder.addObject(columnInfo.seperatorImageIndex, app.model2.UploadRealmProxy.copyOrUpdate(realm, (app.model2.UploadRealmProxy.UploadColumnInfo) realm.schema.columnIndices.getColumnInfo(ContactRecord.class), seperatorImageObj, true, cache, excludeFields));
      }
    }
    builder.addString(columnInfo.viewTypeIndex, ((ShowcaseItemRealmInterface) newObject).realmGet$viewType());
    builder.addString(columnInfo.searchBarTypeIndex, ((ShowcaseItemRealmInterface) newObject).realmGet$searchBarType());
    builder.addString(columnInfo.titleAlignmentTypeIndex, ((ShowcaseItemRealmInterface) newObject).realmGet$titleAlignmentType());
    builder.addString(columnInfo.sizeIndex, ((ShowcaseItemRealmInterface) newObject).realmGet$size());
    builder.addString(columnInfo.titlePositionIndex, ((ShowcaseItemRealmInterface) newObject).realmGet$titlePosition());
    builder.addString(columnInfo.categoryReferenceIndex, ((ShowcaseItemRealmInterface) newObject).realmGet$categoryReference());
    builder.addString(columnInfo.shopifyCategoryReferenceUniqueIdIndex, ((ShowcaseItemRealmInterface) newObject).realmGet$shopifyCategoryReferenceUniqueId());
    builder.addBoolean(columnInfo.showTitleIndex, ((ShowcaseItemRealmInterface) newObject).realmGet$showTitle());
    builder.addString(columnInfo.categorySortTypeIndex, ((ShowcaseItemRealmInterface) newObject).realmGet$categorySortType());
    builder.addBoolean(columnInfo.categorySortTypeReverseIndex, ((ShowcaseItemRealmInterface) newObject).realmGet$categorySortTypeReverse());
    builder.addInteger(columnInfo.productCountIndex, ((ShowcaseItemRealmInterface) newObject).realmGet$productCount());
    builder.addBoolean(columnInfo.hideBorderIndex, ((ShowcaseItemRealmInterface) newObject).realmGet$hideBorder());
    builder.addString(columnInfo.timerExpireDateIndex, ((ShowcaseItemRealmInterface) newObject).realmGet$timerExpireDate());
    builder.addString(columnInfo.timerNumberColorIndex, ((ShowcaseItemRealmInterface) newObject).realmGet$timerNumberColor());
    builder.addBoolean(columnInfo.hideTimerWhenFinishedIndex, ((ShowcaseItemRealmInterface) newObject).realmGet$hideTimerWhenFinished());
    // Applies the collected values to the existing row with the same primary key instead of
    // inserting a new one.
    builder.updateExistingTopLevelObject();
    return realmObject;
  }

  /**
   * Returns null for a null cell, because getBoolean yields only a primitive and would give false
   * for it.
   */
  @Override
  public Boolean realmGet$showItemsTitle() {
    proxyState.realm.checkIfValid();
    if (proxyState.row.isNull(columnInfo.showItemsTitleIndex)) {
      return null;
    }
    return (boolean)proxyState.row.getBoolean(columnInfo.showItemsTitleIndex);
  }

  /**
   * A null cell is checked before getLong, which would otherwise give a plain number for it.
   */
  @Override
  public Integer realmGet$sequence() {
    proxyState.realm.checkIfValid();
    if (proxyState.row.isNull(columnInfo.sequenceIndex)) {
      return null;
    }
    // The stored long is narrowed to int. A value outside the int range wraps: 4294967297 reads as
    // 1.
    return (int) proxyState.row.getLong(columnInfo.sequenceIndex);
  }

  /**
   * During construction, values are written only if the context allowed defaults. Once built,
   * writes go straight to the row.
   */
  @Override
  public void realmSet$applicationVersionId(String value) {
    if (proxyState.underConstruction) {
      // With acceptDefaultValue false, values from the model's initialisers are ignored, so they
      // do not overwrite the row being bound.
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      if (value == null) {
        // The final true marks the write as a default value.
        row.getTable().setNull(columnInfo.applicationVersionIdIndex, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.applicationVersionIdIndex, row.getObjectKey(), value, true);
    } else {
      // The realm must still be open and usable on this thread before the row is changed.
      proxyState.realm.checkIfValid();
      if (value == null) {
        proxyState.row.setNull(columnInfo.applicationVersionIdIndex);
        return;
      }
      proxyState.row.setString(columnInfo.applicationVersionIdIndex, value);
    }
  }

  /**
   * Nullable Boolean: a null argument clears the cell instead of storing false.
   */
  @Override
  public void realmSet$isClickableItems(Boolean value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.isClickableItemsIndex, row.getObjectKey(), true);
        return;
      }
      row.getTable().setBoolean(columnInfo.isClickableItemsIndex, row.getObjectKey(), value, true);
    } else {
      proxyState.realm.checkIfValid();
      if (value == null) {
        proxyState.row.setNull(columnInfo.isClickableItemsIndex);
        return;
      }
      proxyState.row.setBoolean(columnInfo.isClickableItemsIndex, value);
    }
  }

  /**
   * A null argument clears the cell; otherwise the value is stored as a long.
   */
  @Override
  public void realmSet$sequence(Integer value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.sequenceIndex, row.getObjectKey(), true);
        return;
      }
      // The Integer is unboxed to int before widening to long, so every stored value lies in the
      // int range.
      row.getTable().setLong(columnInfo.sequenceIndex, row.getObjectKey(), (int) value, true);
    } else {
      proxyState.realm.checkIfValid();
      if (value == null) {
        proxyState.row.setNull(columnInfo.sequenceIndex);
        return;
      }
      proxyState.row.setLong(columnInfo.sequenceIndex, (int) value);
    }
  }

  /**
   * getString is read directly with no separate null test, so a null cell is returned as is.
   */
  @Override
  public String realmGet$timerNumberColor() {
    proxyState.realm.checkIfValid();
    return (java.lang.String) proxyState.row.getString(columnInfo.timerNumberColorIndex);
  }

  /**
   * Reads the cell only after confirming the realm is still open on this thread.
   */
  @Override
  public String realmGet$applicationVersionId() {
    proxyState.realm.checkIfValid();
    return (java.lang.String) proxyState.row.getString(columnInfo.applicationVersionIdIndex);
  }

  /**
   * Returns the stored string for this row, or whatever getString gives for a null cell.
   */
  @Override
  public String realmGet$titlePosition() {
    proxyState.realm.checkIfValid();
    return (java.lang.String) proxyState.row.getString(columnInfo.titlePositionIndex);
  }

  /**
   * Three states are possible, true, false or null, since the column is not required.
   */
  @Override
  public Boolean realmGet$hideBorder() {
    proxyState.realm.checkIfValid();
    if (proxyState.row.isNull(columnInfo.hideBorderIndex)) {
      return null;
    }
    return (boolean)proxyState.row.getBoolean(columnInfo.hideBorderIndex);
  }

  /**
   * The timer expiry value is stored as a string; no date parsing happens here.
   */
  @Override
  public void realmSet$timerExpireDate(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.timerExpireDateIndex, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.timerExpireDateIndex, row.getObjectKey(), value, true);
    } else {
      proxyState.realm.checkIfValid();
      if (value == null) {
        proxyState.row.setNull(columnInfo.timerExpireDateIndex);
        return;
      }
      proxyState.row.setString(columnInfo.timerExpireDateIndex, value);
    }
  }

  /**
   * A null cell is reported as null, not as false.
   */
  @Override
  public Boolean realmGet$categorySortTypeReverse() {
    proxyState.realm.checkIfValid();
    if (proxyState.row.isNull(columnInfo.categorySortTypeReverseIndex)) {
      return null;
    }
    return (boolean)proxyState.row.getBoolean(columnInfo.categorySortTypeReverseIndex);
  }

  /**
   * Links this row to value's row, or clears the link for null. During construction the link is
   * skipped when defaults are not accepted or "seperatorImage" is excluded. Unmanaged values are
   * copied into the realm first, since a link needs a row key.
   */
  @Override
  public void realmSet$seperatorImage(ContactRecord value) {
    ProxyState<ShowcaseItem> state = proxyState;
    BaseRealm stateRealm = state.realm;
    Realm baseRealm = (Realm) stateRealm;
    if (state.underConstruction) {
      if (!state.acceptDefaultValue) {
        return;
      }
      // Checked only in the construction branch. Setting the link on a finished proxy ignores
      // excludeFields.
      if (state.excludeFields.contains("seperatorImage")) {
        return;
      }
      // Unmanaged objects have no row yet, so copyToRealm creates one; this requires an open write
      // transaction on the realm.
      if (value != null && !(value instanceof RealmObjectProxy)) {
        value = baseRealm.copyToRealm(value);
      }
      final ProxyState<ShowcaseItem> state1 =
        proxyState;
      final Row row = state1.row;
      if (value == null) {
        // Clearing the link removes only the pointer; the linked row itself stays.
        row.nullifyLink(columnInfo.seperatorImageIndex);
        return;
      }
      // Lets proxyState check that value belongs to a realm compatible with this one before its
      // key is stored.
      state1.addRealmModel(value);
      // The link stores the target row's object key. The final true marks it as a default value
      // written during construction.
      row.getTable().setLink(columnInfo.seperatorImageIndex, row.getObjectKey(), ((RealmObjectProxy) value).getProxyState().row.getObjectKey(), true);
    } else {
      // On a finished proxy the value is taken as already managed; no copy is made here.
      stateRealm.checkIfValid();
      if (value == null) {
        proxyState.row.nullifyLink(columnInfo.seperatorImageIndex);
        return;
      }
      proxyState.addRealmModel(value);
      proxyState.row.setLink(columnInfo.seperatorImageIndex, ((RealmObjectProxy) value).getProxyState().row.getObjectKey());
    }
  }

  /**
   * Same construction and default-value rules as the other Boolean setters.
   */
  @Override
  public void realmSet$showItemsTitle(Boolean value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.showItemsTitleIndex, row.getObjectKey(), true);
        return;
      }
      row.getTable().setBoolean(columnInfo.showItemsTitleIndex, row.getObjectKey(), value, true);
    } else {
      proxyState.realm.checkIfValid();
      if (value == null) {
        proxyState.row.setNull(columnInfo.showItemsTitleIndex);
        return;
      }
      proxyState.row.setBoolean(columnInfo.showItemsTitleIndex, value);
    }
  }

  /**
   * Follows the stored link to the target row and wraps it in a managed object, or returns null
   * when the link is empty.
   */
  @Override
  public ContactRecord realmGet$seperatorImage() {
    proxyState.realm.checkIfValid();
    if (proxyState.row.isNullLink(columnInfo.seperatorImageIndex)) {
      return null;
    }
    // A new wrapper is built on each call, so two calls return different objects for the same row.
    return proxyState.realm.getObjectFromRow(ContactRecord.class, proxyState.row.getLink(columnInfo.seperatorImageIndex), false, Collections.<String>emptyList());
  }

  /**
   * Null clears the cell; true and false are stored as they are.
   */
  @Override
  public void realmSet$hideTimerWhenFinished(Boolean value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.hideTimerWhenFinishedIndex, row.getObjectKey(), true);
        return;
      }
      row.getTable().setBoolean(columnInfo.hideTimerWhenFinishedIndex, row.getObjectKey(), value, true);
    } else {
      proxyState.realm.checkIfValid();
      if (value == null) {
        proxyState.row.setNull(columnInfo.hideTimerWhenFinishedIndex);
        return;
      }
      proxyState.row.setBoolean(columnInfo.hideTimerWhenFinishedIndex, value);
    }
  }

  /**
   * A null argument clears the column rather than storing an empty string.
   */
  @Override
  public void realmSet$seperatorType(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.seperatorTypeIndex, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.seperatorTypeIndex, row.getObjectKey(), value, true);
    } else {
      proxyState.realm.checkIfValid();
      if (value == null) {
        proxyState.row.setNull(columnInfo.seperatorTypeIndex);
        return;
      }
      proxyState.row.setString(columnInfo.seperatorTypeIndex, value);
    }
  }

  /**
   * Null clears the count; any other value is stored as a long after narrowing to int.
   */
  @Override
  public void realmSet$productCount(Integer value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.productCountIndex, row.getObjectKey(), true);
        return;
      }
      row.getTable().setLong(columnInfo.productCountIndex, row.getObjectKey(), (int) value, true);
    } else {
      proxyState.realm.checkIfValid();
      if (value == null) {
        proxyState.row.setNull(columnInfo.productCountIndex);
        return;
      }
      proxyState.row.setLong(columnInfo.productCountIndex, (int) value);
    }
  }

  /**
   * Null when no value was ever stored or it was cleared.
   */
  @Override
  public Boolean realmGet$showTitle() {
    proxyState.realm.checkIfValid();
    if (proxyState.row.isNull(columnInfo.showTitleIndex)) {
      return null;
    }
    return (boolean)proxyState.row.getBoolean(columnInfo.showTitleIndex);
  }

  /**
   * Stores the string as given; no check is made against a set of allowed values.
   */
  @Override
  public void realmSet$searchBarType(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.searchBarTypeIndex, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.searchBarTypeIndex, row.getObjectKey(), value, true);
    } else {
      proxyState.realm.checkIfValid();
      if (value == null) {
        proxyState.row.setNull(columnInfo.searchBarTypeIndex);
        return;
      }
      proxyState.row.setString(columnInfo.searchBarTypeIndex, value);
    }
  }

  /**
   * Nullable Boolean stored in the categorySortTypeReverse column.
   */
  @Override
  public void realmSet$categorySortTypeReverse(Boolean value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.categorySortTypeReverseIndex, row.getObjectKey(), true);
        return;
      }
      row.getTable().setBoolean(columnInfo.categorySortTypeReverseIndex, row.getObjectKey(), value, true);
    } else {
      proxyState.realm.checkIfValid();
      if (value == null) {
        proxyState.row.setNull(columnInfo.categorySortTypeReverseIndex);
        return;
      }
      proxyState.row.setBoolean(columnInfo.categorySortTypeReverseIndex, value);
    }
  }

  /**
   * Replaces the row's item list with value's elements, or empties it for null. During
   * construction unmanaged elements are copied into the realm first; null elements and managed
   * ones are kept as they are. Equal lengths are overwritten slot by slot, while any other length
   * clears the list and re-adds every element.
   */
  @Override
  public void realmSet$items(RealmList<ShowcaseEntry> value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      if (proxyState.excludeFields.contains("items")) {
        return;
      }
      // A managed list already refers to rows, so only unmanaged lists are rebuilt with managed
      // elements.
      if (value != null && !value.isManaged()) {
        Realm baseRealm = (Realm) proxyState.realm;
        RealmList<ShowcaseEntry> backlist = new RealmList<>();
        for (ShowcaseEntry item : value) {
          // Elements that are already proxies are kept; each other element becomes a managed copy
          // through copyToRealm.
          if (item == null || item instanceof RealmObjectProxy) {
            backlist.add(item);
          } else {
            backlist.add(baseRealm.copyToRealm(item));
          }
        }
        value = backlist;
      }
    }
    // Past this point both the construction and the finished paths write through the row.
    proxyState.realm.checkIfValid();
    OsList modelList = proxyState.row.getModelList(columnInfo.itemsIndex);
    // For example, three values into a three-element list overwrite in place, while two values
    // into a three-element list clear it and add two.
    if (value != null && value.size() == modelList.size()) {
      // Same length: overwrite each element in place.
      int objects = value.size();
      for (int i = 0; i < objects; ) {
        ShowcaseEntry linkedObject = value.get(i);
        proxyState.addRealmModel(linkedObject);
        // The loop advances by the index ViewHelpers.setListRow returns, not by a fixed step.
        i = ViewHelpers.setListRow(((RealmObjectProxy) linkedObject).getProxyState().row, modelList, i, i, 1);
      }
    } else {
      // Every existing link is removed first, so the list ends up holding exactly value's
      // elements.
      OsList.nativeRemoveAll(modelList.nativePtr);
      // A null value leaves the list empty.
      if (value == null) {
        return;
      }
      // Otherwise add one by one.
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        ShowcaseEntry linkedObject = value.get(i);
        proxyState.addRealmModel(linkedObject);
        // Each element is appended by its row's object key, so the elements must be managed at
        // this point.
        long objectKey = ((RealmObjectProxy) linkedObject).getProxyState().row.getObjectKey();
        OsList.nativeAddRow(modelList.nativePtr, objectKey);
      }
    }
  }

  /**
   * Returns the stored separator type string without conversion.
   */
  @Override
  public String realmGet$seperatorType() {
    proxyState.realm.checkIfValid();
    return (java.lang.String) proxyState.row.getString(columnInfo.seperatorTypeIndex);
  }

  /**
   * The count is read as a long and narrowed to int, with null returned for an empty cell.
   */
  @Override
  public Integer realmGet$productCount() {
    proxyState.realm.checkIfValid();
    if (proxyState.row.isNull(columnInfo.productCountIndex)) {
      return null;
    }
    return (int) proxyState.row.getLong(columnInfo.productCountIndex);
  }

  /**
   * Null clears the sort type column rather than storing an empty string.
   */
  @Override
  public void realmSet$categorySortType(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.categorySortTypeIndex, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.categorySortTypeIndex, row.getObjectKey(), value, true);
    } else {
      proxyState.realm.checkIfValid();
      if (value == null) {
        proxyState.row.setNull(columnInfo.categorySortTypeIndex);
        return;
      }
      proxyState.row.setString(columnInfo.categorySortTypeIndex, value);
    }
  }

  /**
   * Binds this proxy to the realm, row and column info held in the thread-local context.
   * copyOrUpdate fills that context just before constructing a proxy and clears it right after, so
   * the binding must happen in that window.
   */
  @Override
  public void injectObjectContext() {
    // Only the first call binds; later calls keep the existing state.
    if (proxyState != null) {
      return;
    }
    final BaseRealm.RealmContext realmContext = (BaseRealm.RealmContext) BaseRealm.localObjectContext.get();
    // The cast requires the context to hold ShowcaseItemColumnInfo; other column info would throw
    // ClassCastException.
    columnInfo = (ShowcaseItemColumnInfo) realmContext.columnInfo;
    proxyState = new ProxyState<ShowcaseItem>(this);
    proxyState.realm = realmContext.realm;
    proxyState.row = realmContext.row;
    // These two flags drive the construction branch in every setter until the constructor marks
    // construction finished.
    proxyState.acceptDefaultValue = realmContext.acceptDefaultValue;
    proxyState.excludeFields = realmContext.excludeFields;
  }

  /**
   * A null argument clears the category reference column.
   */
  @Override
  public void realmSet$categoryReference(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.categoryReferenceIndex, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.categoryReferenceIndex, row.getObjectKey(), value, true);
    } else {
      proxyState.realm.checkIfValid();
      if (value == null) {
        proxyState.row.setNull(columnInfo.categoryReferenceIndex);
        return;
      }
      proxyState.row.setString(columnInfo.categoryReferenceIndex, value);
    }
  }

  /**
   * Returns the stored category reference string as is.
   */
  @Override
  public String realmGet$categoryReference() {
    proxyState.realm.checkIfValid();
    return (java.lang.String) proxyState.row.getString(columnInfo.categoryReferenceIndex);
  }

  /**
   * Reads the primary key. It may be null, since the column is not required.
   */
  @Override
  public String realmGet$id() {
    proxyState.realm.checkIfValid();
    return (java.lang.String) proxyState.row.getString(columnInfo.idIndex);
  }

  /**
   * A null cell is reported as null rather than false.
   */
  @Override
  public Boolean realmGet$hasItemMargin() {
    proxyState.realm.checkIfValid();
    if (proxyState.row.isNull(columnInfo.hasItemMarginIndex)) {
      return null;
    }
    return (boolean)proxyState.row.getBoolean(columnInfo.hasItemMarginIndex);
  }

  /**
   * Ignored during construction, because the id is written by the builder in copyOrUpdate. Once
   * the proxy is built the key is fixed, and any attempt to set it throws.
   */
  @Override
  public void realmSet$id(String value) {
    // The primary key cannot be changed once the object exists
    if (!proxyState.underConstruction) {
      throw ViewHelpers.createException(proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
    }
  }

  /**
   * Same construction rules as the other string setters; null clears the title.
   */
  @Override
  public void realmSet$title(String value) {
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
    } else {
      proxyState.realm.checkIfValid();
      if (value == null) {
        proxyState.row.setNull(columnInfo.titleIndex);
        return;
      }
      proxyState.row.setString(columnInfo.titleIndex, value);
    }
  }

  /**
   * Returns the stored size string as is.
   */
  @Override
  public String realmGet$size() {
    proxyState.realm.checkIfValid();
    return (java.lang.String) proxyState.row.getString(columnInfo.sizeIndex);
  }

  /**
   * Nullable Boolean: null clears the column.
   */
  @Override
  public void realmSet$showPrice(Boolean value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.showPriceIndex, row.getObjectKey(), true);
        return;
      }
      row.getTable().setBoolean(columnInfo.showPriceIndex, row.getObjectKey(), value, true);
    } else {
      proxyState.realm.checkIfValid();
      if (value == null) {
        proxyState.row.setNull(columnInfo.showPriceIndex);
        return;
      }
      proxyState.row.setBoolean(columnInfo.showPriceIndex, value);
    }
  }

  /**
   * Stored as a plain string; no colour format is checked.
   */
  @Override
  public void realmSet$timerNumberColor(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.timerNumberColorIndex, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.timerNumberColorIndex, row.getObjectKey(), value, true);
    } else {
      proxyState.realm.checkIfValid();
      if (value == null) {
        proxyState.row.setNull(columnInfo.timerNumberColorIndex);
        return;
      }
      proxyState.row.setString(columnInfo.timerNumberColorIndex, value);
    }
  }

  /**
   * Returns the stored title string.
   */
  @Override
  public String realmGet$title() {
    proxyState.realm.checkIfValid();
    return (java.lang.String) proxyState.row.getString(columnInfo.titleIndex);
  }

  /**
   * The wrapper is built on first use and kept in itemsRealmList, so later calls return the same
   * live list.
   */
  @Override
  public RealmList<ShowcaseEntry> realmGet$items() {
    proxyState.realm.checkIfValid();
    if (itemsRealmList != null) {
      return itemsRealmList;
    } else {
      OsList osList = proxyState.row
          .getModelList(columnInfo.itemsIndex);
      // The RealmList wraps the native list, so adding or removing through it changes the row
      // directly.
      itemsRealmList = new RealmList<ShowcaseEntry>(ShowcaseEntry.class, osList, proxyState.realm);
      return itemsRealmList;
    }
  }

  /**
   * A null cell is checked first; otherwise the stored date is returned.
   */
  @Override
  public Date realmGet$createDate() {
    proxyState.realm.checkIfValid();
    if (proxyState.row.isNull(columnInfo.createDateIndex)) {
      return null;
    }
    return (java.util.Date) proxyState.row.getDate(columnInfo.createDateIndex);
  }

  /**
   * Returns true, false or null for the margin flag.
   */
  @Override
  public Boolean realmGet$hasMargin() {
    proxyState.realm.checkIfValid();
    if (proxyState.row.isNull(columnInfo.hasMarginIndex)) {
      return null;
    }
    return (boolean)proxyState.row.getBoolean(columnInfo.hasMarginIndex);
  }

  /**
   * Same null handling as createDate.
   */
  @Override
  public Date realmGet$updateDate() {
    proxyState.realm.checkIfValid();
    if (proxyState.row.isNull(columnInfo.updateDateIndex)) {
      return null;
    }
    return (java.util.Date) proxyState.row.getDate(columnInfo.updateDateIndex);
  }

  /**
   * A null argument clears the date cell.
   */
  @Override
  public void realmSet$updateDate(Date value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.updateDateIndex, row.getObjectKey(), true);
        return;
      }
      row.getTable().setDate(columnInfo.updateDateIndex, row.getObjectKey(), value, true);
    } else {
      proxyState.realm.checkIfValid();
      if (value == null) {
        proxyState.row.setNull(columnInfo.updateDateIndex);
        return;
      }
      proxyState.row.setDate(columnInfo.updateDateIndex, (java.util.Date) value);
    }
  }

  /**
   * A null argument clears this reference column.
   */
  @Override
  public void realmSet$shopifyCategoryReferenceUniqueId(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.shopifyCategoryReferenceUniqueIdIndex, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.shopifyCategoryReferenceUniqueIdIndex, row.getObjectKey(), value, true);
    } else {
      proxyState.realm.checkIfValid();
      if (value == null) {
        proxyState.row.setNull(columnInfo.shopifyCategoryReferenceUniqueIdIndex);
        return;
      }
      proxyState.row.setString(columnInfo.shopifyCategoryReferenceUniqueIdIndex, value);
    }
  }

  /**
   * Stores the view type string as given, or clears it for null.
   */
  @Override
  public void realmSet$viewType(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.viewTypeIndex, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.viewTypeIndex, row.getObjectKey(), value, true);
    } else {
      proxyState.realm.checkIfValid();
      if (value == null) {
        proxyState.row.setNull(columnInfo.viewTypeIndex);
        return;
      }
      proxyState.row.setString(columnInfo.viewTypeIndex, value);
    }
  }

  /**
   * During construction the date is written with the default flag; afterwards it goes straight to
   * the row.
   */
  @Override
  public void realmSet$createDate(Date value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.createDateIndex, row.getObjectKey(), true);
        return;
      }
      row.getTable().setDate(columnInfo.createDateIndex, row.getObjectKey(), value, true);
    } else {
      proxyState.realm.checkIfValid();
      if (value == null) {
        proxyState.row.setNull(columnInfo.createDateIndex);
        return;
      }
      proxyState.row.setDate(columnInfo.createDateIndex, (java.util.Date) value);
    }
  }

  /**
   * Nullable Boolean for the margin flag; null clears it.
   */
  @Override
  public void realmSet$hasMargin(Boolean value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.hasMarginIndex, row.getObjectKey(), true);
        return;
      }
      row.getTable().setBoolean(columnInfo.hasMarginIndex, row.getObjectKey(), value, true);
    } else {
      proxyState.realm.checkIfValid();
      if (value == null) {
        proxyState.row.setNull(columnInfo.hasMarginIndex);
        return;
      }
      proxyState.row.setBoolean(columnInfo.hasMarginIndex, value);
    }
  }

  /**
   * A null argument clears the size column.
   */
  @Override
  public void realmSet$size(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.sizeIndex, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.sizeIndex, row.getObjectKey(), value, true);
    } else {
      proxyState.realm.checkIfValid();
      if (value == null) {
        proxyState.row.setNull(columnInfo.sizeIndex);
        return;
      }
      proxyState.row.setString(columnInfo.sizeIndex, value);
    }
  }

  /**
   * Null clears the active flag instead of storing false.
   */
  @Override
  public void realmSet$active(Boolean value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.activeIndex, row.getObjectKey(), true);
        return;
      }
      row.getTable().setBoolean(columnInfo.activeIndex, row.getObjectKey(), value, true);
    } else {
      proxyState.realm.checkIfValid();
      if (value == null) {
        proxyState.row.setNull(columnInfo.activeIndex);
        return;
      }
      proxyState.row.setBoolean(columnInfo.activeIndex, value);
    }
  }

  /**
   * Stores the alignment string as given, or clears it for null.
   */
  @Override
  public void realmSet$titleAlignmentType(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.titleAlignmentTypeIndex, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.titleAlignmentTypeIndex, row.getObjectKey(), value, true);
    } else {
      proxyState.realm.checkIfValid();
      if (value == null) {
        proxyState.row.setNull(columnInfo.titleAlignmentTypeIndex);
        return;
      }
      proxyState.row.setString(columnInfo.titleAlignmentTypeIndex, value);
    }
  }

  /**
   * Returns the stored reference id string as is.
   */
  @Override
  public String realmGet$shopifyCategoryReferenceUniqueId() {
    proxyState.realm.checkIfValid();
    return (java.lang.String) proxyState.row.getString(columnInfo.shopifyCategoryReferenceUniqueIdIndex);
  }

  /**
   * Three states are possible: true, false or null.
   */
  @Override
  public Boolean realmGet$active() {
    proxyState.realm.checkIfValid();
    if (proxyState.row.isNull(columnInfo.activeIndex)) {
      return null;
    }
    return (boolean)proxyState.row.getBoolean(columnInfo.activeIndex);
  }

  /**
   * Returns the stored type string.
   */
  @Override
  public String realmGet$type() {
    proxyState.realm.checkIfValid();
    return (java.lang.String) proxyState.row.getString(columnInfo.typeIndex);
  }

  /**
   * A null argument clears the title position column.
   */
  @Override
  public void realmSet$titlePosition(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.titlePositionIndex, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.titlePositionIndex, row.getObjectKey(), value, true);
    } else {
      proxyState.realm.checkIfValid();
      if (value == null) {
        proxyState.row.setNull(columnInfo.titlePositionIndex);
        return;
      }
      proxyState.row.setString(columnInfo.titlePositionIndex, value);
    }
  }

  /**
   * Returns the stored sort type string.
   */
  @Override
  public String realmGet$categorySortType() {
    proxyState.realm.checkIfValid();
    return (java.lang.String) proxyState.row.getString(columnInfo.categorySortTypeIndex);
  }

  /**
   * Same construction rules as the other string setters.
   */
  @Override
  public void realmSet$type(String value) {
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
    } else {
      proxyState.realm.checkIfValid();
      if (value == null) {
        proxyState.row.setNull(columnInfo.typeIndex);
        return;
      }
      proxyState.row.setString(columnInfo.typeIndex, value);
    }
  }

  /**
   * Exposes the realm and row binding, which copyOrUpdate reads to tell which realm and thread an
   * object belongs to.
   */
  @Override
  public ProxyState<?> getProxyState() {
    return proxyState;
  }

  /**
   * Returns null when the clickable flag was never set.
   */
  @Override
  public Boolean realmGet$isClickableItems() {
    proxyState.realm.checkIfValid();
    if (proxyState.row.isNull(columnInfo.isClickableItemsIndex)) {
      return null;
    }
    return (boolean)proxyState.row.getBoolean(columnInfo.isClickableItemsIndex);
  }

  /**
   * Returns the stored search bar type string.
   */
  @Override
  public String realmGet$searchBarType() {
    proxyState.realm.checkIfValid();
    return (java.lang.String) proxyState.row.getString(columnInfo.searchBarTypeIndex);
  }

  /**
   * Returns true, false or null for the price flag.
   */
  @Override
  public Boolean realmGet$showPrice() {
    proxyState.realm.checkIfValid();
    if (proxyState.row.isNull(columnInfo.showPriceIndex)) {
      return null;
    }
    return (boolean)proxyState.row.getBoolean(columnInfo.showPriceIndex);
  }

  /**
   * Returns the stored menu id string.
   */
  @Override
  public String realmGet$menuId() {
    proxyState.realm.checkIfValid();
    return (java.lang.String) proxyState.row.getString(columnInfo.menuIdIndex);
  }

  /**
   * Returns the stored alignment string.
   */
  @Override
  public String realmGet$titleAlignmentType() {
    proxyState.realm.checkIfValid();
    return (java.lang.String) proxyState.row.getString(columnInfo.titleAlignmentTypeIndex);
  }

  /**
   * A null argument clears the menu id column.
   */
  @Override
  public void realmSet$menuId(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.menuIdIndex, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.menuIdIndex, row.getObjectKey(), value, true);
    } else {
      proxyState.realm.checkIfValid();
      if (value == null) {
        proxyState.row.setNull(columnInfo.menuIdIndex);
        return;
      }
      proxyState.row.setString(columnInfo.menuIdIndex, value);
    }
  }

  /**
   * Null clears the flag rather than storing false.
   */
  @Override
  public void realmSet$showTitle(Boolean value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.showTitleIndex, row.getObjectKey(), true);
        return;
      }
      row.getTable().setBoolean(columnInfo.showTitleIndex, row.getObjectKey(), value, true);
    } else {
      proxyState.realm.checkIfValid();
      if (value == null) {
        proxyState.row.setNull(columnInfo.showTitleIndex);
        return;
      }
      proxyState.row.setBoolean(columnInfo.showTitleIndex, value);
    }
  }

  /**
   * Returns the stored application id string.
   */
  @Override
  public String realmGet$applicationId() {
    proxyState.realm.checkIfValid();
    return (java.lang.String) proxyState.row.getString(columnInfo.applicationIdIndex);
  }

  /**
   * Nullable Boolean; null clears the border flag.
   */
  @Override
  public void realmSet$hideBorder(Boolean value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.hideBorderIndex, row.getObjectKey(), true);
        return;
      }
      row.getTable().setBoolean(columnInfo.hideBorderIndex, row.getObjectKey(), value, true);
    } else {
      proxyState.realm.checkIfValid();
      if (value == null) {
        proxyState.row.setNull(columnInfo.hideBorderIndex);
        return;
      }
      proxyState.row.setBoolean(columnInfo.hideBorderIndex, value);
    }
  }

  /**
   * A null argument clears the application id column.
   */
  @Override
  public void realmSet$applicationId(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.applicationIdIndex, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.applicationIdIndex, row.getObjectKey(), value, true);
    } else {
      proxyState.realm.checkIfValid();
      if (value == null) {
        proxyState.row.setNull(columnInfo.applicationIdIndex);
        return;
      }
      proxyState.row.setString(columnInfo.applicationIdIndex, value);
    }
  }

  /**
   * Returns the stored view type string.
   */
  @Override
  public String realmGet$viewType() {
    proxyState.realm.checkIfValid();
    return (java.lang.String) proxyState.row.getString(columnInfo.viewTypeIndex);
  }

  /**
   * Null clears the item margin flag.
   */
  @Override
  public void realmSet$hasItemMargin(Boolean value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.hasItemMarginIndex, row.getObjectKey(), true);
        return;
      }
      row.getTable().setBoolean(columnInfo.hasItemMarginIndex, row.getObjectKey(), value, true);
    } else {
      proxyState.realm.checkIfValid();
      if (value == null) {
        proxyState.row.setNull(columnInfo.hasItemMarginIndex);
        return;
      }
      proxyState.row.setBoolean(columnInfo.hasItemMarginIndex, value);
    }
  }

  /**
   * Returns the raw stored string; it is not parsed into a date.
   */
  @Override
  public String realmGet$timerExpireDate() {
    proxyState.realm.checkIfValid();
    return (java.lang.String) proxyState.row.getString(columnInfo.timerExpireDateIndex);
  }

  /**
   * Returns true, false or null for the timer flag.
   */
  @Override
  public Boolean realmGet$hideTimerWhenFinished() {
    proxyState.realm.checkIfValid();
    if (proxyState.row.isNull(columnInfo.hideTimerWhenFinishedIndex)) {
      return null;
    }
    return (boolean)proxyState.row.getBoolean(columnInfo.hideTimerWhenFinishedIndex);
  }
}
