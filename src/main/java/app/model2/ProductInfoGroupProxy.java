/*
 * Maps a "ProductInfoGroup" row in a Realm database onto Java getters and setters. Each accessor
 * checks that the realm is still valid, then reads or writes one cell through a column key held in
 * ProductInfoGroupColumnInfo. A static block registers the class's six persisted properties with
 * the native schema: an integer primary key, two strings, an integer position, a link to Item and
 * a list of ProductInfo. injectObjectContext takes the realm, row, column keys and flags from the
 * thread's shared object context, which copyOrUpdate fills before building a proxy and clears
 * right after. copyOrUpdate turns an object into a managed row, either overwriting the row with
 * the same primary key or inserting a new one, and recurses into linked Item and MenuVariant
 * objects through a shared cache; createDetachedCopy builds unmanaged copies down to a depth
 * limit.
 */
package app.model2;

import io.realm.*;
import app.model.Item;
import app.model.MenuEntry;
import app.model.MenuVariant;
import io.realm.internal.ColumnInfo;
import io.realm.internal.NativeContext;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import app.util.ViewHelpers;
import io.realm.RealmFieldType;
import io.realm.internal.OsList;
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

public class ProductInfoGroupProxy extends MenuEntry
    implements RealmObjectProxy, ProductInfoGroupFields {

  /**
   * Holds one native column key per property, looked up by name in the "ProductInfoGroup" object
   * schema. Every accessor addresses its cell through these longs, so they must be filled before
   * any read or write.
   */
  public static final class ProductInfoGroupColumnInfo extends ColumnInfo {
    public long productInfoGroupIDKey;
    public long contentKey;
    public long positionKey;
    public long titleKey;
    public long productKey;
    public long productInfosKey;

    public ProductInfoGroupColumnInfo(OsSchemaInfo schemaInfo) {
      // Sized for the six columns that are registered just below.
      super(6, true);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ProductInfoGroup");
      this.productInfoGroupIDKey = addColumnDetails("productInfoGroupID", "productInfoGroupID", objectSchemaInfo);
      this.contentKey = addColumnDetails("content", "content", objectSchemaInfo);
      this.positionKey = addColumnDetails("position", "position", objectSchemaInfo);
      this.titleKey = addColumnDetails("title", "title", objectSchemaInfo);
      this.productKey = addColumnDetails("product", "product", objectSchemaInfo);
      this.productInfosKey = addColumnDetails("productInfos", "productInfos", objectSchemaInfo);
    }

    /**
     * Copies every key from src into dst. Both arguments must be ProductInfoGroupColumnInfo
     * instances, or the casts throw ClassCastException.
     */
    @Override
    public final void copy(ColumnInfo src, ColumnInfo dst) {
      final ProductInfoGroupColumnInfo srcInfo = (ProductInfoGroupColumnInfo) src;
      final ProductInfoGroupColumnInfo dstInfo = (ProductInfoGroupColumnInfo) dst;
      dstInfo.productInfoGroupIDKey = srcInfo.productInfoGroupIDKey;
      dstInfo.contentKey = srcInfo.contentKey;
      dstInfo.positionKey = srcInfo.positionKey;
      dstInfo.titleKey = srcInfo.titleKey;
      dstInfo.productKey = srcInfo.productKey;
      dstInfo.productInfosKey = srcInfo.productInfosKey;
    }
  }

  /**
   * Built once in the static block and describes this class to the native schema. Property names
   * and target class names must match those used by the column-key lookups above.
   */
  public static final OsObjectSchemaInfo schemaInfo;

  // Registers the persisted properties of "ProductInfoGroup" with the native schema.
  static {
    long[] persistedProperties = new long[6];
    long[] computedProperties = new long[0];
    // The integer ID is the only property passed true as the third argument, which marks it as the
    // primary key that copyOrUpdate searches on. The string columns are passed false to the type
    // conversion, unlike the two integer columns.
    persistedProperties[0] = Property.nativeCreatePersistedProperty("productInfoGroupID", Property.convertFromRealmFieldType(RealmFieldType.INTEGER, true), true, false);
    persistedProperties[1] = Property.nativeCreatePersistedProperty("content", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false, false);
    persistedProperties[2] = Property.nativeCreatePersistedProperty("position", Property.convertFromRealmFieldType(RealmFieldType.INTEGER, true), false, false);
    persistedProperties[3] = Property.nativeCreatePersistedProperty("title", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false, false);
    // Link targets are named by class: product points to "Item" rows and productInfos to a list of
    // "ProductInfo" rows. Renaming either target class without changing it here breaks the schema.
    persistedProperties[4] = Property.nativeCreatePersistedLinkProperty("product", Property.convertFromRealmFieldType(RealmFieldType.OBJECT, false), "Item");
    persistedProperties[5] = Property.nativeCreatePersistedLinkProperty("productInfos", Property.convertFromRealmFieldType(RealmFieldType.LIST, false), "ProductInfo");
    OsObjectSchemaInfo info = new OsObjectSchemaInfo("ProductInfoGroup", false, null);
    OsObjectSchemaInfo.nativeAddProperties(info.nativePtr, persistedProperties, computedProperties);
    schemaInfo = info;
  }

  /**
   * Null until injectObjectContext runs. Every accessor dereferences it, and proxyState, without a
   * null check.
   */
  public ProductInfoGroupColumnInfo columnInfo;
  public ProxyState<MenuEntry> proxyState;
  /**
   * Created lazily by getProductInfos and then returned on every later call. It wraps the native
   * list, so it stays live rather than holding a snapshot.
   */
  public RealmList<MenuVariant> productInfosCache;

  public ProductInfoGroupProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Returns early once proxyState is set, so a second call never replaces the row the proxy is
   * bound to. The context read here is the thread-local one that copyOrUpdate fills just before
   * constructing a proxy.
   */
  @Override
  public void injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    this.columnInfo = (ProductInfoGroupColumnInfo) context.columnInfo;
    this.proxyState = new ProxyState<MenuEntry>(this);
    proxyState.realm = context.realm;
    proxyState.row = context.row;
    proxyState.acceptDefaultValue = context.acceptDefaultValue;
    proxyState.excludeFields = context.excludeFields;
  }

  @Override
  @SuppressWarnings("cast")
  public int getProductInfoGroupID() {
    proxyState.realm.checkIfValid();
    // The column holds a long but is narrowed to int. For example, a stored 4294967297 (2^32 + 1)
    // reads back as 1.
    return (int) proxyState.row.getLong(columnInfo.productInfoGroupIDKey);
  }

  /**
   * During construction the call is ignored, because the key was already written when the row was
   * created. After that it always throws, so a row's ID can never change through this proxy.
   */
  @Override
  public void setProductInfoGroupID(int value) {
    if (proxyState.underConstruction) {
      // default value of the primary key is always ignored.
      return;
    }

    // This is the primary key and it has already been set
    throw ViewHelpers.newRealmException(proxyState.realm, "Primary key field '" + "productInfoGroupID" + "' cannot be changed after object was created.");
  }

  @Override
  public String getContent() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.contentKey);
  }

  /**
   * During construction a value is written only when acceptDefaultValue is set, going through the
   * Table with the trailing true flag. After construction the realm is checked first. In both
   * paths a null value stores a null cell, not an empty string.
   */
  @Override
  public void setContent(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.contentKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.contentKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.contentKey);
      return;
    }
    proxyState.row.setString(columnInfo.contentKey, value);
  }

  @Override
  @SuppressWarnings("cast")
  public int getPosition() {
    proxyState.realm.checkIfValid();
    return (int) proxyState.row.getLong(columnInfo.positionKey);
  }

  /**
   * Follows the same construction rule as setContent. There is no null branch, because an int
   * cannot be null.
   */
  @Override
  public void setPosition(int value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      row.getTable().setLong(columnInfo.positionKey, row.getObjectKey(), value, true);
      return;
    }

    proxyState.realm.checkIfValid();
    proxyState.row.setLong(columnInfo.positionKey, value);
  }

  @Override
  public String getTitle() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.titleKey);
  }

  @Override
  public void setTitle(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.titleKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.titleKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.titleKey);
      return;
    }
    proxyState.row.setString(columnInfo.titleKey, value);
  }

  /**
   * Returns null for an empty link. Otherwise it looks up the linked Item by its object key and
   * returns it as a managed object of this realm.
   */
  @Override
  public Item getProduct() {
    proxyState.realm.checkIfValid();
    if (proxyState.row.isNullLink(columnInfo.productKey)) {
      return null;
    }
    return proxyState.realm.get(Item.class, proxyState.row.getLink(columnInfo.productKey), false, Collections.<String>emptyList());
  }

  /**
   * During construction, an Item that is not a proxy is first copied into the realm so that it has
   * an object key to link to. A field listed in excludeFields is left untouched. After
   * construction no copy is made, so value must already be a RealmObjectProxy for the cast to
   * succeed.
   */
  @Override
  public void setProduct(Item value) {
    final BaseRealm baseRealm = proxyState.realm;
    final Realm realm = (Realm) baseRealm;
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      if (proxyState.excludeFields.contains("product")) {
        return;
      }
      if (value != null && !(value instanceof RealmObjectProxy)) {
        value = realm.copyToRealm(value);
      }

      final Row row = proxyState.row;
      if (value == null) {
        row.nullifyLink(columnInfo.productKey);
        return;
      }
      proxyState.checkValidObject(value);

      final RealmObjectProxy valueRow = (RealmObjectProxy) value;
      row.getTable().setLink(columnInfo.productKey, row.getObjectKey(), valueRow.getProxyState().row.getObjectKey(), true);
      return;
    }

    baseRealm.checkIfValid();
    if (value == null) {
      proxyState.row.nullifyLink(columnInfo.productKey);
      return;
    }
    proxyState.checkValidObject(value);

    final RealmObjectProxy valueRow = (RealmObjectProxy) value;
    proxyState.row.setLink(columnInfo.productKey, valueRow.getProxyState().row.getObjectKey());
  }

  /**
   * The realm is checked on every call, even when the cached list is returned.
   */
  @Override
  public RealmList<MenuVariant> getProductInfos() {
    proxyState.realm.checkIfValid();
    // use the cached value if available
    if (productInfosCache != null) {
      return productInfosCache;
    } else {
      OsList osList = proxyState.row.getModelList(columnInfo.productInfosKey);
      productInfosCache = new RealmList<MenuVariant>(MenuVariant.class, osList, proxyState.realm);
      return productInfosCache;
    }
  }

  /**
   * During construction an unmanaged list is rebuilt element by element. Nulls and existing
   * proxies are kept as they are, and any other element is copied into the realm first. Unlike the
   * other setters, this branch does not return; it falls through to the write below.
   */
  @Override
  public void setProductInfos(RealmList<MenuVariant> value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      if (proxyState.excludeFields.contains("productInfos")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.realm;
        final RealmList<MenuVariant> original = value;
        value = new RealmList<MenuVariant>();
        for (MenuVariant item : original) {
          if (item == null || item instanceof RealmObjectProxy) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.realm.checkIfValid();
    OsList osList = proxyState.row.getModelList(columnInfo.productInfosKey);
    // Example: with 3 existing entries, a 3-element value overwrites slots 0 to 2 in place. A
    // 2-element value clears the list and appends 2 rows. A null value clears the list and leaves
    // it empty.
    int objects = (value == null) ? 0 : value.size();
    if (value != null && objects == osList.size()) {
      // For lists of equal lengths the existing entries are overwritten in place.
      // There is no need to clear it first
      for (int i = 0; i < objects; ) {
        MenuVariant linkedObject = value.get(i);
        // Each element is checked before being cast, so an element that is not a proxy fails here
        // rather than partway through the native write.
        proxyState.checkValidObject(linkedObject);
        RealmObjectProxy linkedObjectProxy = (RealmObjectProxy) linkedObject;
        // stores the object's row at position i and returns the next position
        i = ViewHelpers.linkObjectToList(linkedObjectProxy.getProxyState().row, osList, i, i, 1);
      }
    } else {
      // Otherwise, clear existing list then add all elements
      OsList.nativeRemoveAll(osList.nativePtr);
      // Reaching here with null means the list has just been emptied and nothing is added back.
      if (value == null) {
        return;
      }
      for (int i = 0; i < objects; i++) {
        MenuVariant linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        RealmObjectProxy linkedObjectProxy = (RealmObjectProxy) linkedObject;
        OsList.nativeAddRow(osList.nativePtr, linkedObjectProxy.getProxyState().row.getObjectKey());
      }
    }
  }

  @Override
  public ProxyState<?> getProxyState() {
    return proxyState;
  }

  /**
   * Two proxies are equal only if they share a class, the canonical realm path, the realm version,
   * the shared-realm version ID, the table name and the object key. Two proxies for the same row
   * read at different versions are therefore not equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || ProductInfoGroupProxy.class != o.getClass()) return false;

    ProductInfoGroupProxy aProductInfoGroup = (ProductInfoGroupProxy)o;

    BaseRealm realm = proxyState.realm;
    BaseRealm otherRealm = aProductInfoGroup.proxyState.realm;
    String path = realm.configuration.canonicalPath;
    String otherPath = otherRealm.configuration.canonicalPath;
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.getVersion() != otherRealm.getVersion()) return false;
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.row.getTable().getName();
    String otherTableName = aProductInfoGroup.proxyState.row.getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.row.getObjectKey() != aProductInfoGroup.proxyState.row.getObjectKey()) return false;

    return true;
  }

  /**
   * Combines the realm path, table name and object key, but not the version, so proxies that
   * equals treats as equal always get the same hash. The key is folded to 32 bits by XOR-ing its
   * high and low halves; for example, key 5 contributes 5.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.realm.configuration.canonicalPath;
    String tableName = proxyState.row.getTable().getName();
    long objectKey = proxyState.row.getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
    return result;
  }

  public static ProductInfoGroupColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new ProductInfoGroupColumnInfo(schemaInfo);
  }

  /**
   * An unfrozen proxy is returned unchanged if its realm has the same canonical path, and it
   * throws if its realm belongs to another thread. After that, the cache maps each source object
   * to its managed copy, so shared and cyclic references resolve to one row.
   */
  public static MenuEntry copyOrUpdate(Realm realm, ProductInfoGroupColumnInfo columnInfo, MenuEntry object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy objectProxy = (RealmObjectProxy) object;
      if (objectProxy.getProxyState().realm != null) {
        final BaseRealm otherRealm = objectProxy.getProxyState().realm;
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (MenuEntry) cachedRealmObject;
    }

    boolean canUpdate;
    ProductInfoGroupProxy realmObject;
    // In update mode the existing row is found by primary key. When found, a proxy for it is
    // cached before any field is copied, so a reference back to this object during recursion
    // reuses that proxy.
    if (update) {
      Table table = realm.schema.getTableByClass(MenuEntry.class);
      long rowIndex = table.findFirstLong(columnInfo.productInfoGroupIDKey, object.getProductInfoGroupID());
      if (rowIndex != -1L) {
        try {
          UncheckedRow row = table.getUncheckedRow(rowIndex);
          List<String> excludeFields = Collections.<String> emptyList();
          context.realm = realm;
          context.row = row;
          context.columnInfo = columnInfo;
          context.acceptDefaultValue = false;
          context.excludeFields = excludeFields;
          realmObject = new ProductInfoGroupProxy();
          cache.put(object, realmObject);
        } finally {
          // Cleared in finally so that a row left in the thread's context is never picked up by a
          // later proxy, even if construction throws.
          context.clear();
        }
        canUpdate = update;
      } else {
        canUpdate = false;
        realmObject = null;
      }
    } else {
      canUpdate = update;
      realmObject = null;
    }

    MenuEntry result = realmObject;
    // This is true only when update was requested and a row with the same ID exists; every other
    // case takes the insert path below.
    if (canUpdate) {
      // Overwrite the existing row that has the same primary key.
      Table table = realm.schema.getTableByClass(MenuEntry.class);
      // The builder gathers every value and writes them in a single updateExistingTopLevelObject
      // call. Linked objects are copied or updated recursively with update forced to true.
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);

      builder.addInteger(columnInfo.productInfoGroupIDKey, object.getProductInfoGroupID());
      builder.addString(columnInfo.contentKey, object.getContent());
      builder.addInteger(columnInfo.positionKey, object.getPosition());
      builder.addString(columnInfo.titleKey, object.getTitle());

      Item productObj = object.getProduct();
      if (productObj == null) {
        OsObjectBuilder.nativeAddNull(builder.builderPtr, columnInfo.productKey);
      } else {
        Item cacheproduct = (Item) cache.get(productObj);
        if (cacheproduct != null) {
          builder.addObject(columnInfo.productKey, cacheproduct);
        } else {
          RealmSchemaHolder realmSchema = realm.schema;
          realmSchema.assertColumnKeysSet();
          builder.addObject(columnInfo.productKey, ItemRealmProxy.copyOrUpdate(realm, (ItemRealmProxy.ItemColumnInfo) realmSchema.schema.getColumnInfoFor(Item.class), productObj, true, cache, flags));
        }
      }

      // Each element is resolved from the cache or copied recursively. A null list writes an empty
      // list, which removes any existing entries from the row.
      RealmList<MenuVariant> productInfosList = object.getProductInfos();
      if (productInfosList != null) {
        RealmList<MenuVariant> productInfosManagedCopy = new RealmList<MenuVariant>();
        for (int i = 0; i < productInfosList.size(); i++) {
          MenuVariant productInfosItem = productInfosList.get(i);
          MenuVariant cacheproductInfos = (MenuVariant) cache.get(productInfosItem);
          if (cacheproductInfos != null) {
            productInfosManagedCopy.add(cacheproductInfos);
          } else {
            RealmSchemaHolder realmSchema = realm.schema;
            realmSchema.assertColumnKeysSet();
            productInfosManagedCopy.add(MenuVariantRealmProxy.copyOrUpdate(realm, (MenuVariantRealmProxy.MenuVariantColumnInfo) realmSchema.schema.getColumnInfoFor(MenuVariant.class), productInfosItem, true, cache, flags));
          }
        }
        builder.addObjectList(columnInfo.productInfosKey, productInfosManagedCopy);
      } else {
        ViewHelpers.addEmptyObjectList(builder, columnInfo.productInfosKey);
      }

      builder.updateExistingTopLevelObject();
    } else {
      RealmObjectProxy cachedObject = cache.get(object);
      if (cachedObject != null) {
        result = (MenuEntry) cachedObject;
      } else {
        // Create a new row with the scalar fields, then attach the links.
        Table table = realm.schema.getTableByClass(MenuEntry.class);
        OsSharedRealm sharedRealm = table.sharedRealm;
        long sharedRealmPtr = sharedRealm.getNativePtr();
        table.m();
        long tablePtr = table.nativeTableRefPtr;
        // Only the scalar columns go into this native builder. The builder is destroyed in
        // finally, so its native memory is freed even when creating the row fails.
        long builderPtr = OsObjectBuilder.nativeCreateBuilder();
        NativeContext nativeContext = sharedRealm.context;
        flags.contains(ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);

        long productInfoGroupIDKey = columnInfo.productInfoGroupIDKey;
        Integer productInfoGroupID = object.getProductInfoGroupID();
        if (productInfoGroupID == null) {
          OsObjectBuilder.nativeAddNull(builderPtr, productInfoGroupIDKey);
        } else {
          OsObjectBuilder.nativeAddInteger(builderPtr, productInfoGroupIDKey, productInfoGroupID.intValue());
        }
        long contentKey = columnInfo.contentKey;
        String content = object.getContent();
        if (content == null) {
          OsObjectBuilder.nativeAddNull(builderPtr, contentKey);
        } else {
          OsObjectBuilder.nativeAddString(builderPtr, contentKey, content);
        }
        long positionKey = columnInfo.positionKey;
        Integer position = object.getPosition();
        if (position == null) {
          OsObjectBuilder.nativeAddNull(builderPtr, positionKey);
        } else {
          OsObjectBuilder.nativeAddInteger(builderPtr, positionKey, position.intValue());
        }
        long titleKey = columnInfo.titleKey;
        String title = object.getTitle();
        if (title == null) {
          OsObjectBuilder.nativeAddNull(builderPtr, titleKey);
        } else {
          OsObjectBuilder.nativeAddString(builderPtr, titleKey, title);
        }

        UncheckedRow row;
        try {
          long objectKey = OsObjectBuilder.nativeCreateOrUpdateTopLevelObject(sharedRealmPtr, tablePtr, builderPtr, false, false);
          row = new UncheckedRow(nativeContext, table, objectKey);
        } finally {
          OsObjectBuilder.nativeDestroyBuilder(builderPtr);
        }

        // The new proxy is bound to the fresh row with acceptDefaultValue false. The context is
        // cleared straight away, and the proxy is cached before any links are set, so cycles back
        // to this object find it.
        final BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmSchemaHolder realmSchema = realm.schema;
        realmSchema.assertColumnKeysSet();
        ColumnInfo newColumnInfo = realmSchema.schema.getColumnInfoFor(MenuEntry.class);
        List<String> excludeFields = Collections.<String> emptyList();
        newContext.realm = realm;
        newContext.row = row;
        newContext.columnInfo = newColumnInfo;
        newContext.acceptDefaultValue = false;
        newContext.excludeFields = excludeFields;
        ProductInfoGroupProxy newProxy = new ProductInfoGroupProxy();
        result = newProxy;
        newContext.clear();
        cache.put(object, newProxy);

        // Links are set through the finished proxy's own setters, so setProduct takes its
        // post-construction branch and needs a managed Item. That is why an uncached Item is
        // copied first, using the caller's update flag.
        Item productObj = object.getProduct();
        if (productObj == null) {
          newProxy.setProduct(null);
        } else {
          Item cacheproduct = (Item) cache.get(productObj);
          if (cacheproduct != null) {
            newProxy.setProduct(cacheproduct);
          } else {
            RealmSchemaHolder productSchema = realm.schema;
            productSchema.assertColumnKeysSet();
            newProxy.setProduct(ItemRealmProxy.copyOrUpdate(realm, (ItemRealmProxy.ItemColumnInfo) productSchema.schema.getColumnInfoFor(Item.class), productObj, update, cache, flags));
          }
        }

        // The new row's list is cleared, then filled in source order. Unlike the update branch,
        // elements are copied with the caller's update flag rather than true.
        RealmList<MenuVariant> productInfosList = object.getProductInfos();
        if (productInfosList != null) {
          RealmList<MenuVariant> productInfosRealmList = newProxy.getProductInfos();
          productInfosRealmList.clear();
          for (int i = 0; i < productInfosList.size(); i++) {
            MenuVariant productInfosItem = productInfosList.get(i);
            MenuVariant cacheproductInfos = (MenuVariant) cache.get(productInfosItem);
            if (cacheproductInfos != null) {
              productInfosRealmList.add(cacheproductInfos);
            } else {
              RealmSchemaHolder productInfosSchema = realm.schema;
              productInfosSchema.assertColumnKeysSet();
              productInfosRealmList.add(MenuVariantRealmProxy.copyOrUpdate(realm, (MenuVariantRealmProxy.MenuVariantColumnInfo) productInfosSchema.schema.getColumnInfoFor(MenuVariant.class), productInfosItem, update, cache, flags));
            }
          }
        }
      }
    }
    return result;
  }

  /**
   * Returns null for a null object or once currentDepth exceeds maxDepth. The cache records the
   * shallowest depth at which each object was copied. An object already copied at that depth or
   * shallower is reused as it is. An object seen only deeper is refilled from this shallower
   * depth, so more of its graph is copied. Example: with maxDepth 2, an object first reached at
   * depth 2 gets a null list; reached again at depth 1, its minDepth becomes 1 and its list is
   * filled.
   */
  public static MenuEntry createDetachedCopy(MenuEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    MenuEntry unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new MenuEntry();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      if (currentDepth >= cachedObject.minDepth) {
        return (MenuEntry) cachedObject.object;
      }
      unmanagedObject = (MenuEntry) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    // Scalar fields are always copied, even at maxDepth.
    unmanagedObject.setProductInfoGroupID(realmObject.getProductInfoGroupID());
    unmanagedObject.setContent(realmObject.getContent());
    unmanagedObject.setPosition(realmObject.getPosition());
    unmanagedObject.setTitle(realmObject.getTitle());

    // Deep copy of product
    unmanagedObject.setProduct(ItemRealmProxy.createDetachedCopy(realmObject.getProduct(), currentDepth + 1, maxDepth, cache));

    // Deep copy of productInfos
    if (currentDepth == maxDepth) {
      // At maxDepth the list is set to null rather than empty. product likewise comes back null
      // here, because the recursive call at currentDepth + 1 exceeds maxDepth.
      unmanagedObject.setProductInfos(null);
    } else {
      RealmList<MenuVariant> managedproductInfosList = realmObject.getProductInfos();
      RealmList<MenuVariant> unmanagedproductInfosList = new RealmList<MenuVariant>();
      unmanagedObject.setProductInfos(unmanagedproductInfosList);
      int nextDepth = currentDepth + 1;
      // The size is read once before the loop. Each element is copied one level deeper, through
      // the same cache.
      int size = managedproductInfosList.size();
      for (int i = 0; i < size; i++) {
        MenuVariant item = MenuVariantRealmProxy.createDetachedCopy(managedproductInfosList.get(i), nextDepth, maxDepth, cache);
        unmanagedproductInfosList.add(item);
      }
    }

    return unmanagedObject;
  }

  @Override
  public String toString() {
    // A proxy whose row or realm is no longer valid prints only "Invalid object", because reading
    // its fields would fail.
    if (!RealmObject.isValidProxy(this)) {
      return "Invalid object";
    }
    // Scalars are printed by value. The link prints only "Item" or "null", and the list prints
    // only its size. Example: "ProductInfoGroup =
    // proxy[{productInfoGroupID:7},{content:null},{position:0},{title:null},{product:null},{productInfos:RealmList<ProductInfo>[0]}]".
    StringBuilder stringBuilder = new StringBuilder("ProductInfoGroup = proxy[");
    stringBuilder.append("{productInfoGroupID:");
    stringBuilder.append(getProductInfoGroupID());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{content:");
    stringBuilder.append(getContent() != null ? getContent() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{position:");
    stringBuilder.append(getPosition());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{title:");
    stringBuilder.append(getTitle() != null ? getTitle() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{product:");
    stringBuilder.append(getProduct() != null ? "Item" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{productInfos:");
    stringBuilder.append("RealmList<ProductInfo>[").append(getProductInfos().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }
}
