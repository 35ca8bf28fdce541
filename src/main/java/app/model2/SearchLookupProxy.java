/*
 * Binds the SearchLookupDto model to Realm storage as an object with two link lists: categories of
 * ItemKey and tags of KeyValueEntry. ColumnInfo holds the column keys that createColumnInfo builds
 * from the schema, and the getters and setters use those keys to reach each list on the row.
 * copyOrUpdate turns an unmanaged object into a managed one by creating a row, constructing the
 * proxy while BaseRealm.objectContext holds that row, then copying each list element through the
 * element type's own proxy. createDetachedCopy goes the other way, down to a depth limit. Both
 * directions share a cache map, so each source object is copied only once per operation.
 */
package app.model2;

import io.realm.*;

import app.model.ItemKey;
import app.model.KeyValueEntry;
import app.model.SearchLookupDto;
import io.realm.BaseRealm;
import io.realm.ImportFlag;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class SearchLookupProxy extends SearchLookupDto
    implements RealmObjectProxy, SearchLookupInterface {

  /**
   * Column keys for the two list properties of the SearchLookup schema object, looked up by
   * property name in the given schema info.
   */
  public static final class ColumnInfo extends io.realm.internal.ColumnInfo {
    public long categoriesIndex;
    public long tagsIndex;

    public ColumnInfo(OsSchemaInfo schemaInfo) {
      super(2, true);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SearchLookup");
      this.categoriesIndex = addColumnDetails("categories", "categories", objectSchemaInfo);
      this.tagsIndex = addColumnDetails("tags", "tags", objectSchemaInfo);
    }

    /**
     * Both arguments must be this ColumnInfo type, or the casts throw ClassCastException.
     */
    @Override
    public final void copy(io.realm.internal.ColumnInfo rawSrc,
                               io.realm.internal.ColumnInfo rawDst) {
      final ColumnInfo src = (ColumnInfo) rawSrc;
      final ColumnInfo dst = (ColumnInfo) rawDst;
      dst.categoriesIndex = src.categoriesIndex;
      dst.tagsIndex = src.tagsIndex;
    }
  }

  /**
   * Expected schema, built once when the class loads: SearchLookup with a list link to
   * CategoryShort under categories and a list link to Tag under tags.
   */
  public static final OsObjectSchemaInfo SCHEMA_INFO = createExpectedObjectSchemaInfo();

  /**
   * Set by realm$injectObjectContext; holds the column keys used to find each list on the row.
   */
  public ColumnInfo columnInfo;

  /**
   * Holds the realm, the row and the construction flags; every getter and setter goes through it,
   * so it must be set before any of them runs.
   */
  public ProxyState<SearchLookupDto> proxyState;

  /**
   * Wrapper around the row's categories list, created on the first getCategories call and returned
   * by later calls.
   */
  public RealmList<ItemKey> categoriesList;

  public RealmList<KeyValueEntry> tagsList;

  /**
   * proxyState must already exist when this runs; realm$injectObjectContext creates it from the
   * context that copyOrUpdate sets just before calling new.
   */
  public SearchLookupProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // Runs at most once: a later call returns early, so an existing proxyState is never replaced.
    if (this.proxyState != null) {
      return;
    }
    // Reads the realm, row, column info and default-value settings that the caller placed in the
    // thread's object context.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    ColumnInfo localColumnInfo = (ColumnInfo) context.getColumnInfo();
    this.columnInfo = localColumnInfo;
    this.proxyState = new ProxyState<>(this);
    this.proxyState.setRealm$realm(context.getRealm());
    this.proxyState.setRow$realm(context.getRow());
    this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    this.proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @SuppressWarnings("cast")
  public RealmList<ItemKey> getCategories() {
    // The realm is validated on every call, even when the cached list is returned.
    this.proxyState.getRealm$realm().checkIfValid();
    if (this.categoriesList != null) {
      return this.categoriesList;
    }
    else {
      OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.categoriesIndex);
      this.categoriesList = new RealmList<ItemKey>(ItemKey.class, osList, this.proxyState.getRealm$realm());
      return this.categoriesList;
    }
  }

  @SuppressWarnings("cast")
  public RealmList<KeyValueEntry> getTags() {
    this.proxyState.getRealm$realm().checkIfValid();
    if (this.tagsList != null) {
      return this.tagsList;
    }
    else {
      OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.tagsIndex);
      this.tagsList = new RealmList<KeyValueEntry>(KeyValueEntry.class, osList, this.proxyState.getRealm$realm());
      return this.tagsList;
    }
  }

  /**
   * Replaces the row's categories links with the objects in value; null empties the list. While
   * the proxy is under construction, the call is dropped if defaults are rejected (as copyOrUpdate
   * requests) or if categories is an excluded field.
   */
  public void setCategories(RealmList<ItemKey> value) {
    final ProxyState<SearchLookupDto> proxyState = this.proxyState;

    if (this.proxyState.isUnderConstruction()) {
      if (!this.proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (this.proxyState.getExcludeFields$realm().contains("categories")) {
        return;
      }

      // An unmanaged input list is rebuilt so that each plain element is first copied into the
      // realm with copyToRealm; null and proxy elements are kept as they are.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) this.proxyState.getRealm$realm();
        RealmList<ItemKey> original = value;
        RealmList<ItemKey> detachedCopy = new RealmList<>();
        for (ItemKey anyItem : original) {
          if ((anyItem == null) || anyItem instanceof RealmObjectProxy) {
            detachedCopy.add(anyItem);
          }
          else {
            detachedCopy.add(realm.copyToRealm(anyItem));
          }
        }
        value = detachedCopy;
      }
    }

    this.proxyState.getRealm$realm().checkIfValid();
    final OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.categoriesIndex);

    // For lists of equal size, set the value instead of removing and creating all new objects.
    if (value != null && value.size() == modelList.size()) {
      // Example: three objects written into a three-row list give three setRow calls, at indexes 0
      // to 2. Two objects written into that list take the else branch instead: the list is cleared
      // and two rows are added.
      int size = value.size();
      for (int i = 0; i < size; i++) {
        ItemKey linkedObject = value.get(i);
        // Each linked object is checked against this proxy's realm before its row key is read
        // through its own proxyState.
        proxyState.checkValidObject(linkedObject);
        io.realm.internal.Row linkedObjectRow = ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm();
        modelList.setRow(i, linkedObjectRow.getObjectKey());
      }
    } else {
      // A null value or a different size clears every link first; for null nothing is added back,
      // leaving an empty list.
      modelList.removeAll();
      if (value == null) {
        return;
      }
      int size = value.size();
      for (int i = 0; i < size; i++) {
        ItemKey linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        io.realm.internal.Row linkedObjectRow = ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm();
        modelList.addRow(linkedObjectRow.getObjectKey());
      }
    }
  }

  /**
   * Same steps as setCategories, applied to the tags column and KeyValueEntry elements, with tags
   * as the excluded-field name.
   */
  public void setTags(RealmList<KeyValueEntry> value) {
    final ProxyState<SearchLookupDto> proxyState = this.proxyState;

    if (this.proxyState.isUnderConstruction()) {
      if (!this.proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (this.proxyState.getExcludeFields$realm().contains("tags")) {
        return;
      }

      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) this.proxyState.getRealm$realm();
        RealmList<KeyValueEntry> original = value;
        RealmList<KeyValueEntry> detachedCopy = new RealmList<>();
        for (KeyValueEntry anyItem : original) {
          if ((anyItem == null) || anyItem instanceof RealmObjectProxy) {
            detachedCopy.add(anyItem);
          }
          else {
            detachedCopy.add(realm.copyToRealm(anyItem));
          }
        }
        value = detachedCopy;
      }
    }

    this.proxyState.getRealm$realm().checkIfValid();
    final OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.tagsIndex);

    // For lists of equal size, set the value instead of removing and creating all new objects.
    if (value != null && value.size() == modelList.size()) {
      int size = value.size();
      for (int i = 0; i < size; i++) {
        KeyValueEntry linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        io.realm.internal.Row linkedObjectRow = ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm();
        modelList.setRow(i, linkedObjectRow.getObjectKey());
      }
    } else {
      modelList.removeAll();
      if (value == null) {
        return;
      }
      int size = value.size();
      for (int i = 0; i < size; i++) {
        KeyValueEntry linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        io.realm.internal.Row linkedObjectRow = ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm();
        modelList.addRow(linkedObjectRow.getObjectKey());
      }
    }
  }

  @SuppressWarnings("all")
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SearchLookup", false, 2, 0);
    builder.addPersistedLinkProperty("categories", RealmFieldType.LIST, "CategoryShort");
    builder.addPersistedLinkProperty("tags", RealmFieldType.LIST, "Tag");
    return builder.build();
  }

  /**
   * Called with a realm's schema info to get the column keys for this class.
   */
  public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new ColumnInfo(schemaInfo);
  }

  /**
   * Returns a managed SearchLookupDto for object: the object itself when it is already a live
   * proxy of a realm at the same path, an earlier copy from cache, or else a new row filled from
   * its lists.
   */
  public static SearchLookupDto copyOrUpdate(Realm realm, ColumnInfo columnInfo,
      SearchLookupDto object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Frozen proxies skip this shortcut and are copied like unmanaged objects.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
      if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
        // A proxy from a realm open on another thread is refused with IllegalArgumentException
        // before anything is written.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // cache maps source objects to their managed copies for the whole copy operation, so shared or
    // cyclic references resolve to a single row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (SearchLookupDto) cachedRealmObject;
    }

    Table table = realm.getTable(SearchLookupDto.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    UncheckedRow row = builder.createNewObject();

    // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(SearchLookupDto.class), false, Collections.<String>emptyList());
    // Because false is passed for accepting defaults, setter calls made during construction return
    // at once, so the new row's lists stay empty until they are filled below. The context is
    // cleared right after the proxy is built.
    SearchLookupProxy realmObject = new SearchLookupProxy();
    objectContext.clear();
    // Registered before the lists are copied, so a child that links back to object gets this proxy
    // instead of a second copy.
    cache.put(object, realmObject);

    RealmList<ItemKey> categoriesList = object.getCategories();
    if (categoriesList != null) {
      RealmList<ItemKey> categoriesRealmList = realmObject.getCategories();
      categoriesRealmList.clear();
      for (int i = 0; i < categoriesList.size(); i++) {
        ItemKey categoriesItem = categoriesList.get(i);
        // An element already copied in this operation is linked again; otherwise
        // CategoryShortProxy copies it, receiving the same update, cache and flags.
        ItemKey cachecategories = (ItemKey) cache.get(categoriesItem);
        if (cachecategories != null) {
          categoriesRealmList.add(cachecategories);
        } else {
          categoriesRealmList.add(CategoryShortProxy.copyOrUpdate(realm, (CategoryShortProxy.CategoryShortColumnInfo) realm.getSchema().getColumnInfo(ItemKey.class), categoriesItem, update, cache, flags));
        }
      }
    }

    RealmList<KeyValueEntry> tagsList = object.getTags();
    if (tagsList != null) {
      RealmList<KeyValueEntry> tagsRealmList = realmObject.getTags();
      tagsRealmList.clear();
      for (int i = 0; i < tagsList.size(); i++) {
        KeyValueEntry tagsItem = tagsList.get(i);
        // Same reuse rule as for categories, with KeyValueEntryProxy copying elements not yet in
        // cache.
        KeyValueEntry cachetags = (KeyValueEntry) cache.get(tagsItem);
        if (cachetags != null) {
          tagsRealmList.add(cachetags);
        } else {
          tagsRealmList.add(KeyValueEntryProxy.copyOrUpdate(realm, (KeyValueEntryProxy.ColumnInfo) realm.getSchema().getColumnInfo(KeyValueEntry.class), tagsItem, update, cache, flags));
        }
      }
    }

    return realmObject;
  }

  /**
   * Builds an unmanaged SearchLookupDto from a managed one, following links down to maxDepth, and
   * returns null past it. Example with maxDepth 1 at depth 0: both lists are filled, and each
   * element is copied by its own proxy at depth 1. A SearchLookupDto reached at depth 1 instead
   * gets null lists.
   */
  public static SearchLookupDto createDetachedCopy(SearchLookupDto realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    SearchLookupDto unmanagedObject;
    // cache records each copy with the smallest depth at which it was reached.
    if (cachedObject == null) {
      unmanagedObject = new SearchLookupDto();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // A copy made at the same or a shallower depth already holds at least as much, so it is
      // returned as is. A copy made deeper is reused and refilled from this shallower depth; for
      // example, first reached at depth 2 and now at depth 1, its lists are rebuilt one level
      // deeper.
      if (currentDepth >= cachedObject.minDepth) {
        return (SearchLookupDto) cachedObject.object;
      }
      unmanagedObject = (SearchLookupDto) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    // Deep copy of categories
    if (currentDepth == maxDepth) {
      unmanagedObject.setCategories(null);
    } else {

      RealmList<ItemKey> managedcategoriesList = realmObject.getCategories();
      RealmList<ItemKey> unmanagedcategoriesList = new RealmList<ItemKey>();
      // The new list is attached before it is filled; each element is copied one level deeper
      // through CategoryShortProxy with the same cache.
      unmanagedObject.setCategories(unmanagedcategoriesList);
      int nextDepth = currentDepth + 1;
      int size = managedcategoriesList.size();
      for (int i = 0; i < size; i++) {
        ItemKey item = CategoryShortProxy.createDetachedCopy(managedcategoriesList.get(i), nextDepth, maxDepth, cache);
        unmanagedcategoriesList.add(item);
      }
    }
    // Deep copy of tags
    if (currentDepth == maxDepth) {
      unmanagedObject.setTags(null);
    } else {

      RealmList<KeyValueEntry> managedtagsList = realmObject.getTags();
      RealmList<KeyValueEntry> unmanagedtagsList = new RealmList<KeyValueEntry>();
      // Tags follow the same rule, with elements copied through KeyValueEntryProxy.
      unmanagedObject.setTags(unmanagedtagsList);
      int nextDepth = currentDepth + 1;
      int size = managedtagsList.size();
      for (int i = 0; i < size; i++) {
        KeyValueEntry item = KeyValueEntryProxy.createDetachedCopy(managedtagsList.get(i), nextDepth, maxDepth, cache);
        unmanagedtagsList.add(item);
      }
    }
    return unmanagedObject;
  }

  /**
   * Exposes proxyState so other code can reach this object's realm and row, as setCategories and
   * copyOrUpdate do for the linked objects they handle.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

}
