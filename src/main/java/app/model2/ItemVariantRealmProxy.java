/*
 * Stores the Variant model as the persisted Realm class "ItemVariant", which has 30 columns, and
 * gives typed access to one stored row of it. A static block declares the schema.
 * ItemVariantColumnInfo resolves each column's key from the open schema, and every proxy instance
 * reads and writes its own row through those keys. copy turns a managed object into an unmanaged
 * Variant tree, bounded by a depth limit and a shared cache. copyOrUpdate goes the other way: it
 * overwrites the row found by the string primary key, or it creates a new row and then links its
 * three object lists. A proxy gets its realm, row and column keys from the thread-local object
 * context, so callers fill that context just before construction and clear it afterwards. The
 * Variant accessor names differ from the column names, so changing which column an accessor uses
 * touches the getter, the setter, copy, copyOrUpdate and toString together.
 */
package app.model2;

import io.realm.*;

import app.model.ContactRecord;
import app.model.ItemVariantInfo;
import app.model.SingleValue;
import app.model.Variant;
import app.util.ViewHelpers;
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
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Managed view of one "ItemVariant" row. Each Variant getter and setter is redirected to a fixed
 * column. One getter and one setter share each column, for example getUrl and setSubtitle both use
 * the itemId column. Reads and writes go straight to the stored row, not to the fields inherited
 * from Variant.
 */
public class ItemVariantRealmProxy extends Variant implements RealmObjectProxy, RecordFieldsInterface {

    /**
     * Cache of the numeric column keys for the "ItemVariant" table, one long per persisted
     * property, in the same order the schema block declares them. The keys are only valid for the
     * schema they were read from, which is why copy can replace them all at once.
     */
    public static final class ItemVariantColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key string column. copyOrUpdate searches this column to decide
         * between updating and creating a row, and setNote refuses to change it once the object
         * exists.
         */
        public long shopifyVariantUniqueIdKey;
        public long idKey;
        public long itemNameKey;
        public long itemIdKey;
        public long currencyKey;
        public long infoKey;
        public long priceKey;
        public long skuKey;
        public long stockKey;
        public long barcodeKey;
        public long descriptionKey;
        public long dimensionKey;
        public long downloadableKey;
        public long downloadsKey;
        public long imagesKey;
        public long inStockKey;
        public long onSaleKey;
        public long purchasableKey;
        public long requiresShippingKey;
        public long salePriceKey;
        public long shopifyProductIdKey;
        public long shopifyVariantIdKey;
        public long virtualKey;
        public long visibleKey;
        public long weightKey;
        public long weightUnitKey;
        public long wooProductIdKey;
        public long wooVariantIdKey;
        public long shopifyProductUniqueIdKey;
        public long inventoryPolicyKey;

        public ItemVariantColumnInfo(OsSchemaInfo schemaInfo) {
            // 30 is the number of columns; it matches the addColumnDetails calls below and the
            // persisted-property count passed to the schema builder.
            super(30, true);
            // The stored class name is "ItemVariant", not the Java name Variant, so the lookup and
            // the schema block must use this string.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ItemVariant");
            // The Java name and the stored name are the same string for each column, and the
            // returned long is the key the accessors later pass to the row.
            this.shopifyVariantUniqueIdKey = this.addColumnDetails("shopifyVariantUniqueId", "shopifyVariantUniqueId", objectSchemaInfo);
            this.idKey = this.addColumnDetails("id", "id", objectSchemaInfo);
            this.itemNameKey = this.addColumnDetails("itemName", "itemName", objectSchemaInfo);
            this.itemIdKey = this.addColumnDetails("itemId", "itemId", objectSchemaInfo);
            this.currencyKey = this.addColumnDetails("currency", "currency", objectSchemaInfo);
            this.infoKey = this.addColumnDetails("info", "info", objectSchemaInfo);
            this.priceKey = this.addColumnDetails("price", "price", objectSchemaInfo);
            this.skuKey = this.addColumnDetails("sku", "sku", objectSchemaInfo);
            this.stockKey = this.addColumnDetails("stock", "stock", objectSchemaInfo);
            this.barcodeKey = this.addColumnDetails("barcode", "barcode", objectSchemaInfo);
            this.descriptionKey = this.addColumnDetails("description", "description", objectSchemaInfo);
            this.dimensionKey = this.addColumnDetails("dimension", "dimension", objectSchemaInfo);
            this.downloadableKey = this.addColumnDetails("downloadable", "downloadable", objectSchemaInfo);
            this.downloadsKey = this.addColumnDetails("downloads", "downloads", objectSchemaInfo);
            this.imagesKey = this.addColumnDetails("images", "images", objectSchemaInfo);
            this.inStockKey = this.addColumnDetails("inStock", "inStock", objectSchemaInfo);
            this.onSaleKey = this.addColumnDetails("onSale", "onSale", objectSchemaInfo);
            this.purchasableKey = this.addColumnDetails("purchasable", "purchasable", objectSchemaInfo);
            this.requiresShippingKey = this.addColumnDetails("requiresShipping", "requiresShipping", objectSchemaInfo);
            this.salePriceKey = this.addColumnDetails("salePrice", "salePrice", objectSchemaInfo);
            this.shopifyProductIdKey = this.addColumnDetails("shopifyProductId", "shopifyProductId", objectSchemaInfo);
            this.shopifyVariantIdKey = this.addColumnDetails("shopifyVariantId", "shopifyVariantId", objectSchemaInfo);
            this.virtualKey = this.addColumnDetails("virtual", "virtual", objectSchemaInfo);
            this.visibleKey = this.addColumnDetails("visible", "visible", objectSchemaInfo);
            this.weightKey = this.addColumnDetails("weight", "weight", objectSchemaInfo);
            this.weightUnitKey = this.addColumnDetails("weightUnit", "weightUnit", objectSchemaInfo);
            this.wooProductIdKey = this.addColumnDetails("wooProductId", "wooProductId", objectSchemaInfo);
            this.wooVariantIdKey = this.addColumnDetails("wooVariantId", "wooVariantId", objectSchemaInfo);
            this.shopifyProductUniqueIdKey = this.addColumnDetails("shopifyProductUniqueId", "shopifyProductUniqueId", objectSchemaInfo);
            this.inventoryPolicyKey = this.addColumnDetails("inventoryPolicy", "inventoryPolicy", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            ItemVariantColumnInfo srcInfo = (ItemVariantColumnInfo)src;
            ItemVariantColumnInfo dstInfo = (ItemVariantColumnInfo)dst;
            dstInfo.shopifyVariantUniqueIdKey = srcInfo.shopifyVariantUniqueIdKey;
            dstInfo.idKey = srcInfo.idKey;
            dstInfo.itemNameKey = srcInfo.itemNameKey;
            dstInfo.itemIdKey = srcInfo.itemIdKey;
            dstInfo.currencyKey = srcInfo.currencyKey;
            dstInfo.infoKey = srcInfo.infoKey;
            dstInfo.priceKey = srcInfo.priceKey;
            dstInfo.skuKey = srcInfo.skuKey;
            dstInfo.stockKey = srcInfo.stockKey;
            dstInfo.barcodeKey = srcInfo.barcodeKey;
            dstInfo.descriptionKey = srcInfo.descriptionKey;
            dstInfo.dimensionKey = srcInfo.dimensionKey;
            dstInfo.downloadableKey = srcInfo.downloadableKey;
            dstInfo.downloadsKey = srcInfo.downloadsKey;
            dstInfo.imagesKey = srcInfo.imagesKey;
            dstInfo.inStockKey = srcInfo.inStockKey;
            dstInfo.onSaleKey = srcInfo.onSaleKey;
            dstInfo.purchasableKey = srcInfo.purchasableKey;
            dstInfo.requiresShippingKey = srcInfo.requiresShippingKey;
            dstInfo.salePriceKey = srcInfo.salePriceKey;
            dstInfo.shopifyProductIdKey = srcInfo.shopifyProductIdKey;
            dstInfo.shopifyVariantIdKey = srcInfo.shopifyVariantIdKey;
            dstInfo.virtualKey = srcInfo.virtualKey;
            dstInfo.visibleKey = srcInfo.visibleKey;
            dstInfo.weightKey = srcInfo.weightKey;
            dstInfo.weightUnitKey = srcInfo.weightUnitKey;
            dstInfo.wooProductIdKey = srcInfo.wooProductIdKey;
            dstInfo.wooVariantIdKey = srcInfo.wooVariantIdKey;
            dstInfo.shopifyProductUniqueIdKey = srcInfo.shopifyProductUniqueIdKey;
            dstInfo.inventoryPolicyKey = srcInfo.inventoryPolicyKey;
        }
    }

    /**
     * Builds an unmanaged Variant tree from newObject. Every scalar column is copied, and the
     * three object lists are copied recursively down to maxDepth. The cache maps each source
     * object to its detached copy and records the shallowest depth at which it was reached. Shared
     * and cyclic references therefore give one detached object instead of looping. Example: with
     * maxDepth 1, the root is filled at depth 0 and its list items are copied at depth 1, and
     * those items get null lists of their own.
     */
    public static Variant copy(Variant newObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null source gives null, and so does a call deeper than the limit. List copies only
        // recurse when currentDepth is below maxDepth, so the depth test only stops calls made
        // from outside.
        if (currentDepth > maxDepth || newObject == null) {
            return null;
        }
        // A source object reached again during the same copy is looked up here instead of being
        // copied a second time.
        RealmObjectProxy.CacheData<RealmModel> cachedData = cache.get(newObject);
        Variant standaloneObject;
        if (cachedData == null) {
            standaloneObject = new Variant();
            cache.put(newObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // If the earlier visit was at the same depth or shallower, the existing copy already
            // holds at least as much, so it is returned as is.
            if (currentDepth >= cachedData.minDepth) {
                return (Variant)cachedData.object;
            }
            // The object was reached before but deeper, so its list contents were cut shorter.
            // Refilling the same instance at the new, smaller depth keeps every reference to it
            // valid while adding the missing levels. Example: first reached at depth 2 with
            // maxDepth 2 (lists null), then at depth 1, so it is refilled and gets its lists.
            standaloneObject = (Variant)cachedData.object;
            cachedData.minDepth = currentDepth;
        }
        // Each line pairs the getter that reads a column with the setter that writes that column
        // in this proxy. Here it is the primary-key value, read by getSummary and written by
        // setNote.
        standaloneObject.setNote(newObject.getSummary());
        standaloneObject.setTitle(newObject.getTitle());
        standaloneObject.setLocale(newObject.getLocale());
        standaloneObject.setSubtitle(newObject.getUrl());
        standaloneObject.setSummary(newObject.getCaption());
        // At the depth limit each list is set to null, not to an empty list, so readers of a
        // detached object must tell "not copied" apart from "empty".
        if (currentDepth == maxDepth) {
            standaloneObject.setNotes((RealmList<ItemVariantInfo>)null);
        } else {
            // For a managed source this getter lazily returns the live list bound to the row. Its
            // size is read once, before the loop.
            RealmList<ItemVariantInfo> managedlistorder = newObject.getNotes();
            RealmList<ItemVariantInfo> standalonelistorder = new RealmList<ItemVariantInfo>();
            standaloneObject.setNotes(standalonelistorder);
            int nextDepth = currentDepth + 1;
            int size = managedlistorder.size();
            for (int i = 0; i < size; i++) {
                // Children go one level deeper and share the same cache, so an item that refers
                // back to this variant resolves to standaloneObject.
                ItemVariantInfo item = ItemVariantInfoRealmProxy.copy(managedlistorder.get(i), nextDepth, maxDepth, cache);
                standalonelistorder.add(item);
            }
        }
        // The price column: getWeight reads it and setScore writes it, so both sides keep null
        // when the column is null.
        standaloneObject.setScore(newObject.getWeight());
        standaloneObject.setSlug(newObject.getNote());
        standaloneObject.setRank(newObject.getRank());
        standaloneObject.setHeadline(newObject.getSlug());
        standaloneObject.setSubtitleText(newObject.getSubtitleText());
        standaloneObject.setAuthor(newObject.getDescription());
        standaloneObject.setHidden(newObject.isArchived());
        // The same depth rule as the first list: at the limit, setTags gets null.
        if (currentDepth == maxDepth) {
            standaloneObject.setTags((RealmList<SingleValue>)null);
        } else {
            RealmList<SingleValue> managedlistorder1 = newObject.getTags();
            RealmList<SingleValue> standalonelistorder1 = new RealmList<SingleValue>();
            standaloneObject.setTags(standalonelistorder1);
            int nextDepth1 = currentDepth + 1;
            int size1 = managedlistorder1.size();
            for (int i = 0; i < size1; i++) {
                // Items of the "RealmString" list are detached by DownloadListProxy with the same
                // depth and cache.
                SingleValue item1 = DownloadListProxy.createDetachedCopy(managedlistorder1.get(i), nextDepth1, maxDepth, cache);
                standalonelistorder1.add(item1);
            }
        }
        // The same depth rule for the "Upload" list that getEntries and setItems use.
        if (currentDepth == maxDepth) {
            standaloneObject.setItems((RealmList<ContactRecord>)null);
        } else {
            RealmList<ContactRecord> managedlistorder2 = newObject.getEntries();
            RealmList<ContactRecord> standalonelistorder2 = new RealmList<ContactRecord>();
            standaloneObject.setItems(standalonelistorder2);
            int nextDepth2 = currentDepth + 1;
            int size2 = managedlistorder2.size();
            for (int i = 0; i < size2; i++) {
                // Items of the "Upload" list are detached by UploadRealmProxy, one level deeper,
                // with the shared cache.
                ContactRecord item2 = UploadRealmProxy.createDetachedCopy(managedlistorder2.get(i), nextDepth2, maxDepth, cache);
                standalonelistorder2.add(item2);
            }
        }
        // Boolean columns: isVisible and setActive share inStock, and isHidden and setEnabled
        // share onSale. isFeatured and setVisible share purchasable.
        standaloneObject.setActive(newObject.isVisible());
        standaloneObject.setEnabled(newObject.isHidden());
        standaloneObject.setVisible(newObject.isFeatured());
        standaloneObject.setDeleted(newObject.isDeleted());
        // The sale-price column, read by getScore and written by setWeight; a null sale price
        // stays null.
        standaloneObject.setWeight(newObject.getScore());
        standaloneObject.setCount(newObject.getCount());
        standaloneObject.setCreatedAt(newObject.getCreatedAt());
        // isEnabled and setPinned share the virtual column, and isPinned and setFeatured share the
        // visible column.
        standaloneObject.setPinned(newObject.isEnabled());
        standaloneObject.setFeatured(newObject.isPinned());
        standaloneObject.setSource(newObject.getHeadline());
        standaloneObject.setUrl(newObject.getDescriptionText());
        // getId turns the integer column into decimal text and parseLong turns it back. For
        // example, a stored 1234 becomes "1234" and then 1234L. A source whose getId returned
        // non-numeric text would make parseLong throw NumberFormatException.
        standaloneObject.setTimestamp(Long.parseLong(newObject.getId()));
        standaloneObject.setUpdatedAt(newObject.getUpdatedAt());
        standaloneObject.setDescription(newObject.getSource());
        standaloneObject.setCaption(newObject.getAuthor());
        return standaloneObject;
    }

    /**
     * Makes object managed in realm and returns the managed instance. If it already lives in this
     * realm's file, it is returned untouched. Otherwise, when update is true and a row with the
     * same primary key exists, every column of that row is overwritten. In every other case a new
     * row is created. The cache holds the managed result for each source object, so repeated or
     * cyclic references within one import map to one row.
     */
    public static Variant copyOrUpdate(Realm realm, ItemVariantColumnInfo columnInfo, Variant object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().realm != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                // Managed objects are confined to the thread of their realm, so a source from
                // another thread is rejected before anything is written.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }

                // The source already belongs to a realm on the same file, so there is nothing to
                // copy.
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }

        // Thread-local holder shared with realm$injectObjectContext; its fields must be set just
        // before a proxy is constructed.
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
        // A source already handled earlier in this import returns its managed counterpart.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Variant)cachedRealmObject;
        }

        ItemVariantRealmProxy realmObject = null;
        // canUpdate drops to false when no row matches, and the code below then creates a new row
        // instead.
        boolean canUpdate = update;
        if (update) {
            Table table = realm.schema.getTable(Variant.class);
            long pkColumnKey = columnInfo.shopifyVariantUniqueIdKey;
            long rowIndex;
            // The lookup key is the primary-key value, read from the source through getSummary.
            String value = object.getSummary();
            // A null key is searched with findFirstNull, because a string search cannot match a
            // stored null.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }

            // -1 is the "not found" result of both searches.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The finally block clears the thread-local context even if construction throws,
                // so a later proxy on this thread never picks up this row.
                try {
                    UncheckedRow row = table.getUncheckedRow(rowIndex);
                    List<String> excludeFields = Collections.emptyList();
                    objectContext.realm = realm;
                    objectContext.row = row;
                    objectContext.columnInfo = columnInfo;
                    // acceptDefaultValue false makes every setter called while the proxy is under
                    // construction a no-op, so nothing is written into the row during
                    // construction.
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludeFields = excludeFields;
                    // The new proxy gets its realm, row and column keys from the context filled
                    // just above.
                    realmObject = new ItemVariantRealmProxy();
                    // Caching before any field is written lets nested objects that point back to
                    // this source resolve to this proxy instead of creating another row.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        Variant result = realmObject;
        if (canUpdate) {
            // The object already exists: overwrite every field of the stored row
            Table table = realm.schema.getTable(Variant.class);
            // The builder collects column values and applies them together at the end, instead of
            // issuing one write per setter.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // Columns are filled from the getter that reads the same column in a proxy, so a round
            // trip through copy and copyOrUpdate keeps each value in place. Here the primary key
            // comes from getSummary.
            builder.addString(columnInfo.shopifyVariantUniqueIdKey, object.getSummary());
            builder.addString(columnInfo.idKey, object.getTitle());
            builder.addString(columnInfo.itemNameKey, object.getLocale());
            builder.addString(columnInfo.itemIdKey, object.getUrl());
            builder.addString(columnInfo.currencyKey, object.getCaption());
            // The list value is rebuilt from managed items before it is handed to the builder.
            RealmList<ItemVariantInfo> infoObject = object.getNotes();
            RealmList<ItemVariantInfo> infoList = null;
            if (infoObject != null) {
                infoList = new RealmList<>();

                for(int i = 0; i < infoObject.size(); ++i) {
                    ItemVariantInfo infoItem = infoObject.get(i);
                    // An item already imported in this call reuses its managed copy.
                    ItemVariantInfo cacheinfo = (ItemVariantInfo) cache.get(infoItem);
                    if (cacheinfo != null) {
                        infoList.add(cacheinfo);
                    } else {
                        // Column keys must be resolved before the child column info is fetched;
                        // assertColumnKeysSet checks this first.
                        RealmSchema schema = realm.schema; schema.assertColumnKeysSet();
                        // Children are always copied with update true in this branch, whatever the
                        // caller passed, so they are merged by their own primary keys if they have
                        // them.
                        infoList.add(ItemVariantInfoRealmProxy.copyOrUpdate(realm, (ItemVariantInfoRealmProxy.ItemVariantInfoColumnInfo)schema.columnIndices.getColumnInfo(ItemVariantInfo.class), infoItem, true, cache, flags));
                    }
                }
            }

            // A null source list is written as an empty list, so updating with a null list clears
            // the stored links instead of keeping them.
            if (infoList != null) {
                builder.addObjectList(columnInfo.infoKey, infoList);
            } else {
                ViewHelpers.addEmptyObjectList(builder, columnInfo.infoKey);
            }

            // Price is nullable, so getWeight may give null and the builder stores a null price.
            builder.addDouble(columnInfo.priceKey, object.getWeight());
            builder.addString(columnInfo.skuKey, object.getNote());
            builder.addInteger(columnInfo.stockKey, object.getRank());
            builder.addString(columnInfo.barcodeKey, object.getSlug());
            builder.addString(columnInfo.descriptionKey, object.getSubtitleText());
            builder.addString(columnInfo.dimensionKey, object.getDescription());
            builder.addBoolean(columnInfo.downloadableKey, object.isArchived());

            // The "RealmString" list follows the same rebuild-then-add pattern as the first list.
            RealmList<SingleValue> downloadsObject = object.getTags();
            RealmList<SingleValue> downloadsList = null;
            if (downloadsObject != null) {
                downloadsList = new RealmList<>();

                for(int i = 0; i < downloadsObject.size(); ++i) {
                    SingleValue downloadsItem = downloadsObject.get(i);
                    SingleValue cacheinfo = (SingleValue)cache.get(downloadsItem);
                    if (cacheinfo != null) {
                        downloadsList.add(cacheinfo);
                    } else {
                        RealmSchema schema = realm.schema; schema.assertColumnKeysSet();
                        // DownloadListProxy receives update true here as well, with the shared
                        // cache and flags.
                        downloadsList.add(DownloadListProxy.copyOrUpdate(realm, (DownloadListProxy.RealmStringColumnInfo)schema.columnIndices.getColumnInfo(SingleValue.class), downloadsItem, true, cache, flags));
                    }
                }
            }

            if (downloadsList != null) {
                builder.addObjectList(columnInfo.downloadsKey, downloadsList);
            } else {
                // A null source list again writes an empty list for this column.
                ViewHelpers.addEmptyObjectList(builder, columnInfo.downloadsKey);
            }

            // The "Upload" list follows the same pattern.
            RealmList<ContactRecord> imagesObject = object.getEntries();
            RealmList<ContactRecord> imagesList = null;
            if (imagesObject != null) {
                imagesList = new RealmList<>();

                for(int i = 0; i < imagesObject.size(); ++i) {
                    ContactRecord imagesItem = imagesObject.get(i);
                    ContactRecord cacheinfo = (ContactRecord)cache.get(imagesItem);
                    if (cacheinfo != null) {
                        imagesList.add(cacheinfo);
                    } else {
                        RealmSchema schema = realm.schema; schema.assertColumnKeysSet();
                        // UploadRealmProxy also gets update true, so existing uploads are merged
                        // instead of duplicated.
                        imagesList.add(UploadRealmProxy.copyOrUpdate(realm, (UploadRealmProxy.UploadColumnInfo)schema.columnIndices.getColumnInfo(ContactRecord.class), imagesItem, true, cache, flags));
                    }
                }
            }

            if (imagesList != null) {
                builder.addObjectList(columnInfo.imagesKey, imagesList);
            } else {
                ViewHelpers.addEmptyObjectList(builder, columnInfo.imagesKey);
            }

            // The boolean columns are required in the schema, so the primitive getters always
            // supply a value.
            builder.addBoolean(columnInfo.inStockKey, object.isVisible());
            builder.addBoolean(columnInfo.onSaleKey, object.isHidden());
            builder.addBoolean(columnInfo.purchasableKey, object.isFeatured());
            builder.addBoolean(columnInfo.requiresShippingKey, object.isDeleted());
            builder.addDouble(columnInfo.salePriceKey, object.getScore());
            builder.addInteger(columnInfo.shopifyProductIdKey, object.getCount());
            builder.addInteger(columnInfo.shopifyVariantIdKey, object.getCreatedAt());
            builder.addBoolean(columnInfo.virtualKey, object.isEnabled());
            builder.addBoolean(columnInfo.visibleKey, object.isPinned());
            builder.addString(columnInfo.weightKey, object.getHeadline());
            builder.addString(columnInfo.weightUnitKey, object.getDescriptionText());
            // getId gives text while the column is an integer, so this call passes the string form
            // to the builder.
            builder.addString(columnInfo.wooProductIdKey, object.getId());
            builder.addInteger(columnInfo.wooVariantIdKey, object.getUpdatedAt());
            builder.addString(columnInfo.shopifyProductUniqueIdKey, object.getSource());
            builder.addString(columnInfo.inventoryPolicyKey, object.getAuthor());
            // Applies all collected values to the row that has the same primary key. result is the
            // proxy built earlier over that row.
            builder.updateExistingTopLevelObject();
        } else {
            // A second cache check: on this path realmObject was never cached, so this only finds
            // entries added by other callers of the shared map.
            RealmObjectProxy cachedObject = cache.get(object);
            if (cachedObject != null) {
                result = (Variant)cachedObject;
            } else {
                // No existing row: create a new one and link the list items afterwards
                Table table = realm.schema.getTable(Variant.class);
                // Only scalar columns are set at creation; lists are linked after the row exists,
                // because linking needs the new row's own list.
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addString(columnInfo.shopifyVariantUniqueIdKey, object.getSummary());
                builder.addString(columnInfo.idKey, object.getTitle());
                builder.addString(columnInfo.itemNameKey, object.getLocale());
                builder.addString(columnInfo.itemIdKey, object.getUrl());
                builder.addString(columnInfo.currencyKey, object.getCaption());
                builder.addDouble(columnInfo.priceKey, object.getWeight());
                builder.addString(columnInfo.skuKey, object.getNote());
                builder.addInteger(columnInfo.stockKey, object.getRank());
                builder.addString(columnInfo.barcodeKey, object.getSlug());
                builder.addString(columnInfo.descriptionKey, object.getSubtitleText());
                builder.addString(columnInfo.dimensionKey, object.getDescription());
                builder.addBoolean(columnInfo.downloadableKey, object.isArchived());
                builder.addBoolean(columnInfo.inStockKey, object.isVisible());
                builder.addBoolean(columnInfo.onSaleKey, object.isHidden());
                builder.addBoolean(columnInfo.purchasableKey, object.isFeatured());
                builder.addBoolean(columnInfo.requiresShippingKey, object.isDeleted());
                builder.addDouble(columnInfo.salePriceKey, object.getScore());
                builder.addInteger(columnInfo.shopifyProductIdKey, object.getCount());
                builder.addInteger(columnInfo.shopifyVariantIdKey, object.getCreatedAt());
                builder.addBoolean(columnInfo.virtualKey, object.isEnabled());
                builder.addBoolean(columnInfo.visibleKey, object.isPinned());
                builder.addString(columnInfo.weightKey, object.getHeadline());
                builder.addString(columnInfo.weightUnitKey, object.getDescriptionText());
                builder.addString(columnInfo.wooProductIdKey, object.getId());
                builder.addInteger(columnInfo.wooVariantIdKey, object.getUpdatedAt());
                builder.addString(columnInfo.shopifyProductUniqueIdKey, object.getSource());
                builder.addString(columnInfo.inventoryPolicyKey, object.getAuthor());

                // Inserts the row with the values gathered above and returns it for proxy
                // construction.
                UncheckedRow row = builder.createNewObject();
                // Column keys are checked here once; each child copy below checks them again
                // before fetching child column info.
                RealmSchema schema = realm.schema; schema.assertColumnKeysSet();
                ColumnInfo proxyColumnInfo = schema.columnIndices.getColumnInfo(Variant.class);
                List<String> excludeFields = Collections.emptyList();
                objectContext.realm = realm;
                objectContext.row = row;
                objectContext.columnInfo = proxyColumnInfo;
                // As in the update path, setters called during construction are ignored.
                objectContext.acceptDefaultValue = false;
                objectContext.excludeFields = excludeFields;
                ItemVariantRealmProxy realmObjectCopy = new ItemVariantRealmProxy();
                result = realmObjectCopy;
                // The context is cleared right after construction, so no later proxy on this
                // thread binds to this row by mistake.
                objectContext.clear();
                // Registered before the lists are filled, so list items that link back to this
                // variant find the new proxy instead of recursing.
                cache.put(object, (RealmObjectProxy) realmObjectCopy);

                RealmList<ItemVariantInfo> infoManagedlist = object.getNotes();
                if (infoManagedlist != null) {
                    // The new proxy returns the live list of its own row; it is emptied and then
                    // filled in the source order.
                    RealmList<ItemVariantInfo> infoStandalonelist = realmObjectCopy.getNotes();
                    infoStandalonelist.clear();

                    for (int i = 0; i < infoManagedlist.size(); i++) {
                        ItemVariantInfo infoItem = infoManagedlist.get(i);
                        ItemVariantInfo cacheitem = (ItemVariantInfo) cache.get(infoItem);
                        if (cacheitem != null) {
                            infoStandalonelist.add(cacheitem);
                        } else {
                            schema.assertColumnKeysSet();
                            // Unlike the update branch, children here get the caller's update flag
                            // unchanged.
                            infoStandalonelist.add(ItemVariantInfoRealmProxy.copyOrUpdate(realm, (ItemVariantInfoRealmProxy.ItemVariantInfoColumnInfo) schema.columnIndices.getColumnInfo(ItemVariantInfo.class), infoItem, update, cache, flags));
                        }
                    }
                }

                RealmList<SingleValue> downloadsManagedlist = object.getTags();
                if (downloadsManagedlist != null) {
                    // The same steps for the "RealmString" list of the new row.
                    RealmList<SingleValue> downloadsStandalonelist = realmObjectCopy.getTags();
                    downloadsStandalonelist.clear();

                    for (int i = 0; i < downloadsManagedlist.size(); i++) {
                        SingleValue downloadsItem = downloadsManagedlist.get(i);
                        SingleValue cacheitem = (SingleValue) cache.get(downloadsItem);
                        if (cacheitem != null) {
                            downloadsStandalonelist.add(cacheitem);
                        } else {
                            schema.assertColumnKeysSet();
                            downloadsStandalonelist.add(DownloadListProxy.copyOrUpdate(realm, (DownloadListProxy.RealmStringColumnInfo) schema.columnIndices.getColumnInfo(SingleValue.class), downloadsItem, update, cache, flags));
                        }
                    }
                }

                RealmList<ContactRecord> imagesManagedlist = object.getEntries();
                if (imagesManagedlist != null) {
                    // The same steps for the "Upload" list of the new row.
                    RealmList<ContactRecord> imagesStandalonelist = realmObjectCopy.getEntries();
                    imagesStandalonelist.clear();

                    for (int i = 0; i < imagesManagedlist.size(); i++) {
                        ContactRecord imagesItem = imagesManagedlist.get(i);
                        ContactRecord cacheitem = (ContactRecord) cache.get(imagesItem);
                        if (cacheitem != null) {
                            imagesStandalonelist.add(cacheitem);
                        } else {
                            schema.assertColumnKeysSet();
                            imagesStandalonelist.add(UploadRealmProxy.copyOrUpdate(realm, (UploadRealmProxy.UploadColumnInfo) schema.columnIndices.getColumnInfo(ContactRecord.class), imagesItem, update, cache, flags));
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Used when the schema is opened, to build the column key cache for this class.
     */
    public static ItemVariantColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ItemVariantColumnInfo(schemaInfo);
    }

    /**
     * Schema description of the "ItemVariant" class. The order of properties here matches the
     * order of keys in ItemVariantColumnInfo.
     */
    public static final OsObjectSchemaInfo SCHEMA_INFO;

    static {
        // Declares 30 persisted and 0 computed properties for "ItemVariant".
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ItemVariant", false, 30, 0);
        // The first flag marks this column as the primary key. It is the only one set true, which
        // is why copyOrUpdate looks rows up by this column.
        builder.addPersistedProperty("shopifyVariantUniqueId", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("itemName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("itemId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("currency", RealmFieldType.STRING, false, false, false);
        // A list of links to "ItemVariantInfo" objects; getNotes and setNotes use it.
        builder.addPersistedLinkProperty("info", RealmFieldType.LIST, "ItemVariantInfo");
        // The last flag is false for price, so the column can hold null. This is why getWeight
        // returns a nullable Double and checks isNull first.
        builder.addPersistedProperty("price", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("sku", RealmFieldType.STRING, false, false, false);
        // The stock integer is nullable too, which getRank handles by returning null.
        builder.addPersistedProperty("stock", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("barcode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("dimension", RealmFieldType.STRING, false, false, false);
        // The last flag is true for every boolean and every long column, so these values are never
        // null. Their getters read them without an isNull check.
        builder.addPersistedProperty("downloadable", RealmFieldType.BOOLEAN, false, false, true);
        // A list of links to "RealmString" objects; getTags and setTags use it.
        builder.addPersistedLinkProperty("downloads", RealmFieldType.LIST, "RealmString");
        // A list of links to "Upload" objects; getEntries and setItems use it.
        builder.addPersistedLinkProperty("images", RealmFieldType.LIST, "Upload");
        builder.addPersistedProperty("inStock", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("onSale", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("purchasable", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("requiresShipping", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("salePrice", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("shopifyProductId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("shopifyVariantId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("virtual", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("visible", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("weight", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("weightUnit", RealmFieldType.STRING, false, false, false);
        // This integer column is required, so getId always has a number to turn into text.
        builder.addPersistedProperty("wooProductId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("wooVariantId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("shopifyProductUniqueId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("inventoryPolicy", RealmFieldType.STRING, false, false, false);
        SCHEMA_INFO = builder.build();
    }

    /**
     * The column keys in use for this instance; realm$injectObjectContext sets them from the
     * object context.
     */
    public ItemVariantColumnInfo columnInfo;
    /**
     * Realm, row, construction state and default-value rules for this proxy. The accessors use it,
     * and realmGet$proxyState exposes it.
     */
    public ProxyState<Variant> proxyState;
    /**
     * Each of these three fields wraps one list column. It is created on the first getter call and
     * reused afterwards.
     */
    public RealmList<ItemVariantInfo> infoList;
    public RealmList<SingleValue> downloadsList;
    public RealmList<ContactRecord> imagesList;

    public ItemVariantRealmProxy() {
        super();
        // proxyState must already be set, through realm$injectObjectContext, when this runs;
        // otherwise the call throws NullPointerException. After it, proxyState is no longer under
        // construction, and setters write normally.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Runs once per proxy. A second call keeps the existing state instead of rebinding to
        // whatever the context now holds.
        if(this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
        // Copies realm, row, column keys, the default-value flag and the excluded field names from
        // the thread-local context that copyOrUpdate fills.
        this.columnInfo = (ItemVariantColumnInfo)objectContext.columnInfo;
        this.proxyState = new ProxyState<Variant>(this);
        this.proxyState.realm = objectContext.realm;
        this.proxyState.row = objectContext.row;
        this.proxyState.acceptDefaultValue = objectContext.acceptDefaultValue;
        this.proxyState.excludeFields = objectContext.excludeFields;
    }

    @Override
    public boolean isHidden() {
        // checkIfValid runs before each read, so a closed realm or a call from another thread
        // fails here instead of in native code. This getter reads the onSale column.
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getBoolean(this.columnInfo.onSaleKey);
    }

    @Override
    public Double getWeight() {
        this.proxyState.realm.checkIfValid();
        // Reads the price column and returns null when it is null. Otherwise the double is boxed.
        return (Double)(this.proxyState.row.isNull(this.columnInfo.priceKey)? null : this.proxyState.row.getDouble(this.columnInfo.priceKey));
    }

    @Override
    public RealmList<ItemVariantInfo> getNotes() {
        // The list wrapper is built on first use over the row's native list and reused afterwards,
        // so every call returns the same live RealmList.
        this.proxyState.realm.checkIfValid();
        if (this.infoList != null) {
            return this.infoList;
        } else {
            OsList osList = this.proxyState.row.getModelList(this.columnInfo.infoKey);
            this.infoList = new RealmList<>(ItemVariantInfo.class, osList, this.proxyState.realm);
            return this.infoList;
        }
    }

    @Override
    public String getSummary() {
        this.proxyState.realm.checkIfValid();
        // Returns the primary-key string of this row.
        return this.proxyState.row.getString(this.columnInfo.shopifyVariantUniqueIdKey);
    }

    @Override
    public String getCaption() {
        this.proxyState.realm.checkIfValid();
        // Reads the currency column.
        return this.proxyState.row.getString(this.columnInfo.currencyKey);
    }

    @Override
    public boolean isPinned() {
        this.proxyState.realm.checkIfValid();
        // Reads the visible boolean column.
        return this.proxyState.row.getBoolean(this.columnInfo.visibleKey);
    }

    @Override
    public String getHeadline() {
        this.proxyState.realm.checkIfValid();
        // Reads the weight column, which the schema stores as a string.
        return this.proxyState.row.getString(this.columnInfo.weightKey);
    }

    @Override
    public Integer getRank() {
        this.proxyState.realm.checkIfValid();
        // Narrows the stored long to int, so a value outside the int range wraps. For example,
        // 2147483648 reads as -2147483648. A null column gives null.
        return this.proxyState.row.isNull(this.columnInfo.stockKey)? null : (int)this.proxyState.row.getLong(this.columnInfo.stockKey);
    }

    @Override
    public boolean isArchived() {
        this.proxyState.realm.checkIfValid();
        // Reads the downloadable boolean column.
        return this.proxyState.row.getBoolean(this.columnInfo.downloadableKey);
    }

    @Override
    public String getDescription() {
        this.proxyState.realm.checkIfValid();
        // Reads the dimension column.
        return this.proxyState.row.getString(this.columnInfo.dimensionKey);
    }

    @Override
    public String getDescriptionText() {
        this.proxyState.realm.checkIfValid();
        // Reads the weightUnit column.
        return this.proxyState.row.getString(this.columnInfo.weightUnitKey);
    }

    @Override
    public RealmList<ContactRecord> getEntries() {
        // Builds the "Upload" list wrapper once, the same way getNotes does.
        this.proxyState.realm.checkIfValid();
        if (this.imagesList != null) {
            return this.imagesList;
        } else {
            OsList osList = this.proxyState.row.getModelList(this.columnInfo.imagesKey);
            this.imagesList = new RealmList<>(ContactRecord.class, osList, this.proxyState.realm);
            return this.imagesList;
        }
    }

    @Override
    public Double getScore() {
        this.proxyState.realm.checkIfValid();
        // Reads the salePrice column, with null when the column is null.
        return (Double)(this.proxyState.row.isNull(this.columnInfo.salePriceKey)? null : this.proxyState.row.getDouble(this.columnInfo.salePriceKey));
    }

    @Override
    public String getLocale() {
        this.proxyState.realm.checkIfValid();
        // Reads the itemName column.
        return this.proxyState.row.getString(this.columnInfo.itemNameKey);
    }

    @Override
    public String getAuthor() {
        this.proxyState.realm.checkIfValid();
        // Reads the inventoryPolicy column.
        return this.proxyState.row.getString(this.columnInfo.inventoryPolicyKey);
    }

    @Override
    public boolean isEnabled() {
        this.proxyState.realm.checkIfValid();
        // Reads the virtual boolean column.
        return this.proxyState.row.getBoolean(this.columnInfo.virtualKey);
    }

    @Override
    public boolean isDeleted() {
        this.proxyState.realm.checkIfValid();
        // Reads the requiresShipping boolean column.
        return this.proxyState.row.getBoolean(this.columnInfo.requiresShippingKey);
    }

    @Override
    public String getSource() {
        this.proxyState.realm.checkIfValid();
        // Reads the string column that setDescription writes.
        return this.proxyState.row.getString(this.columnInfo.shopifyProductUniqueIdKey);
    }

    @Override
    public boolean isFeatured() {
        this.proxyState.realm.checkIfValid();
        // Reads the purchasable boolean column.
        return this.proxyState.row.getBoolean(this.columnInfo.purchasableKey);
    }

    @Override
    public String getTitle() {
        this.proxyState.realm.checkIfValid();
        // Reads the id column. It is a plain string and is not the primary key.
        return this.proxyState.row.getString(this.columnInfo.idKey);
    }

    @Override
    public String getNote() {
        this.proxyState.realm.checkIfValid();
        // Reads the sku column.
        return this.proxyState.row.getString(this.columnInfo.skuKey);
    }

    @Override
    public String getSlug() {
        this.proxyState.realm.checkIfValid();
        // Reads the barcode column.
        return this.proxyState.row.getString(this.columnInfo.barcodeKey);
    }

    @Override
    public boolean isVisible() {
        this.proxyState.realm.checkIfValid();
        // Reads the inStock boolean column.
        return this.proxyState.row.getBoolean(this.columnInfo.inStockKey);
    }

    @Override
    public String getId() {
        this.proxyState.realm.checkIfValid();
        // Returns the decimal text of a required integer column, so the result is never null. For
        // example, 42 gives "42". setTimestamp writes the same column as a long.
        return String.valueOf(this.proxyState.row.getLong(this.columnInfo.wooProductIdKey));
    }

    @Override
    public String getUrl() {
        this.proxyState.realm.checkIfValid();
        // Reads the itemId column.
        return this.proxyState.row.getString(this.columnInfo.itemIdKey);
    }

    @Override
    public long getCreatedAt() {
        this.proxyState.realm.checkIfValid();
        // Reads a required integer column that setCreatedAt writes.
        return this.proxyState.row.getLong(this.columnInfo.shopifyVariantIdKey);
    }

    @Override
    public long getCount() {
        this.proxyState.realm.checkIfValid();
        // Reads a required integer column that setCount writes.
        return this.proxyState.row.getLong(this.columnInfo.shopifyProductIdKey);
    }

    @Override
    public long getUpdatedAt() {
        this.proxyState.realm.checkIfValid();
        // Reads a required integer column that setUpdatedAt writes.
        return this.proxyState.row.getLong(this.columnInfo.wooVariantIdKey);
    }

    @Override
    public RealmList<SingleValue> getTags() {
        // Builds the "RealmString" list wrapper once and reuses it.
        this.proxyState.realm.checkIfValid();
        if (this.downloadsList != null) {
            return this.downloadsList;
        } else {
            OsList osList = this.proxyState.row.getModelList(this.columnInfo.downloadsKey);
            this.downloadsList = new RealmList<>(SingleValue.class, osList, this.proxyState.realm);
            return this.downloadsList;
        }
    }

    @Override
    public String getSubtitleText() {
        this.proxyState.realm.checkIfValid();
        // Reads the description column.
        return this.proxyState.row.getString(this.columnInfo.descriptionKey);
    }

    @Override
    public void setHidden(boolean value) {
        // Every setter has two branches. While the proxy is under construction, it writes through
        // the table by object key, and only if acceptDefaultValue allows it. Otherwise it checks
        // the realm and writes to the row. This setter writes the downloadable column.
        ProxyState<Variant> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            // acceptDefaultValue is false on every path through copyOrUpdate, so values assigned
            // during construction never reach the row.
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            Row row = proxyState.row;
            row.getTable().setBoolean(this.columnInfo.downloadableKey, row.getObjectKey(), value, true);
        } else {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setBoolean(this.columnInfo.downloadableKey, value);
        }
    }

    @Override
    public void setWeight(Double value) {
        // Writes the salePrice column, which isGetScore reads; null clears it.
        ProxyState<Variant> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.salePriceKey, row.getObjectKey(), true);
            } else {
                Table table = row.getTable();
                long columnKey = this.columnInfo.salePriceKey;
                long objectKey = row.getObjectKey();
                double doubleValue = value;
                table.d();
                // Writes the double through the native table with the row's object key instead of
                // the row accessor, as the other construction-time writes do.
                Table.nativeSetDouble(table.nativeTableRefPtr, columnKey, objectKey, doubleValue, true);
            }
        } else {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                // Outside construction a null value stores null, because the column is nullable.
                this.proxyState.row.setNull(this.columnInfo.salePriceKey);
            } else {
                this.proxyState.row.setDouble(this.columnInfo.salePriceKey, value);
            }
        }
    }

    @Override
    public void setNotes(RealmList values) {
        RealmList<ItemVariantInfo> value = values;
        ProxyState<Variant> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            // Fields named in excludeFields are left alone while the proxy is being built.
            if (proxyState.excludeFields.contains("info")) {
                return;
            }

            // During construction an unmanaged list is copied first. Unmanaged items go through
            // copyToRealm, while managed items and nulls are kept as they are, so every non-null
            // entry then refers to a row.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm)this.proxyState.realm;
                RealmList<ItemVariantInfo> managedList = new RealmList<>();
                for (ItemVariantInfo item : value) {
                    if (item != null && !(item instanceof RealmObjectProxy)) {
                        managedList.add(realm.copyToRealm(item));
                    } else {
                        managedList.add(item);
                    }
                }

                value = managedList;
            }
        }

        this.proxyState.realm.checkIfValid();
        OsList osList = this.proxyState.row.getModelList(this.columnInfo.infoKey);

        // With equal sizes the links are replaced position by position. The loop advances by the
        // index that ViewHelpers.linkObjectToList returns, so that helper decides the step.
        if (value != null && value.size() == osList.size()) {
            int size = value.size();
            int index = 0;
            while (index < size) {
                ItemVariantInfo item = value.get(index);
                // Each item is checked before its row is linked; an item this proxyState rejects
                // stops the write with an exception.
                this.proxyState.checkValidObject(item);
                index = ViewHelpers.linkObjectToList(((RealmObjectProxy)item).realmGet$proxyState().row, osList, index, index, 1);
            }
        } else {
            // With different sizes, or a null value, the stored list is emptied first. Example: a
            // stored list of 3 and a new list of 2 clears all 3 links and then appends 2.
            OsList.nativeRemoveAll(osList.nativePtr);
            if (value == null) {
                return;
            }

            int size = value.size();
            for (int index = 0; index < size; index++) {
                ItemVariantInfo item = value.get(index);
                this.proxyState.checkValidObject(item);
                long objectKey = ((RealmObjectProxy)item).realmGet$proxyState().row.getObjectKey();
                // Appends a link by the item's object key, keeping the order of value.
                OsList.nativeAddRow(osList.nativePtr, objectKey);
            }
        }

    }

    @Override
    public void setTimestamp(long value) {
        ProxyState<Variant> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            Row row = proxyState.row;
            row.getTable().setLong(this.columnInfo.wooProductIdKey, row.getObjectKey(), value, true);
        } else {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(this.columnInfo.wooProductIdKey, value);
        }
    }

    @Override
    public void setHeadline(String value) {
        ProxyState<Variant> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.barcodeKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.barcodeKey, row.getObjectKey(), value, true);
            }
        } else {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.barcodeKey);
            } else {
                this.proxyState.row.setString(this.columnInfo.barcodeKey, value);
            }
        }
    }

    @Override
    public void setSlug(String value) {
        ProxyState<Variant> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.skuKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.skuKey, row.getObjectKey(), value, true);
            }
        } else {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.skuKey);
            } else {
                this.proxyState.row.setString(this.columnInfo.skuKey, value);
            }
        }
    }

    @Override
    public void setCaption(String value) {
        ProxyState<Variant> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.inventoryPolicyKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.inventoryPolicyKey, row.getObjectKey(), value, true);
            }
        } else {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.inventoryPolicyKey);
            } else {
                this.proxyState.row.setString(this.columnInfo.inventoryPolicyKey, value);
            }
        }
    }

    @Override
    public void setSubtitle(String value) {
        ProxyState<Variant> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.itemIdKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.itemIdKey, row.getObjectKey(), value, true);
            }
        } else {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.itemIdKey);
            } else {
                this.proxyState.row.setString(this.columnInfo.itemIdKey, value);
            }
        }
    }

    @Override
    public void setUrl(String value) {
        ProxyState<Variant> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.weightUnitKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.weightUnitKey, row.getObjectKey(), value, true);
            }
        } else {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.weightUnitKey);
            } else {
                this.proxyState.row.setString(this.columnInfo.weightUnitKey, value);
            }
        }
    }

    @Override
    public void setCreatedAt(long value) {
        ProxyState<Variant> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            Row row = proxyState.row;
            row.getTable().setLong(this.columnInfo.shopifyVariantIdKey, row.getObjectKey(), value, true);
        } else {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(this.columnInfo.shopifyVariantIdKey, value);
        }
    }

    @Override
    public void setCount(long value) {
        ProxyState<Variant> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            Row row = proxyState.row;
            row.getTable().setLong(this.columnInfo.shopifyProductIdKey, row.getObjectKey(), value, true);
        } else {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(this.columnInfo.shopifyProductIdKey, value);
        }
    }

    @Override
    public void setUpdatedAt(long value) {
        ProxyState<Variant> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().setLong(this.columnInfo.wooVariantIdKey, row.getObjectKey(), value, true);
        } else {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(this.columnInfo.wooVariantIdKey, value);
        }
    }

    @Override
    public void setTags(RealmList values) {
        RealmList<SingleValue> value = values;
        ProxyState<Variant> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            if (proxyState.excludeFields.contains("downloads")) {
                return;
            }

            // Unmanaged items are copied into the realm first, so each entry can be linked by its
            // object key.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm)this.proxyState.realm;
                RealmList<SingleValue> managedList = new RealmList<>();
                for (SingleValue item : value) {
                    if (item != null && !(item instanceof RealmObjectProxy)) {
                        managedList.add(realm.copyToRealm(item));
                    } else {
                        managedList.add(item);
                    }
                }

                value = managedList;
            }
        }

        this.proxyState.realm.checkIfValid();
        OsList osList = this.proxyState.row.getModelList(this.columnInfo.downloadsKey);
        // Equal sizes replace the links in place; different sizes clear the list and append, and
        // null leaves it empty.
        if (value != null && value.size() == osList.size()) {
            int size = value.size();
            int index = 0;
            while (index < size) {
                SingleValue item = value.get(index);
                this.proxyState.checkValidObject(item);
                index = ViewHelpers.linkObjectToList(((RealmObjectProxy)item).realmGet$proxyState().row, osList, index, index, 1);
            }
        } else {
            OsList.nativeRemoveAll(osList.nativePtr);
            if (value == null) {
                return;
            }

            int size = value.size();
            for (int index = 0; index < size; index++) {
                SingleValue item = value.get(index);
                this.proxyState.checkValidObject(item);
                long objectKey = ((RealmObjectProxy)item).realmGet$proxyState().row.getObjectKey();
                OsList.nativeAddRow(osList.nativePtr, objectKey);
            }
        }

    }

    @Override
    public void setSubtitleText(String value) {
        ProxyState<Variant> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.descriptionKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.descriptionKey, row.getObjectKey(), value, true);
            }
        } else {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.descriptionKey);
            } else {
                this.proxyState.row.setString(this.columnInfo.descriptionKey, value);
            }
        }
    }

    @Override
    public void setLocale(String value) {
        ProxyState<Variant> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.itemNameKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.itemNameKey, row.getObjectKey(), value, true);
            }
        } else {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.itemNameKey);
            } else {
                this.proxyState.row.setString(this.columnInfo.itemNameKey, value);
            }
        }
    }

    @Override
    public void setTitle(String value) {
        ProxyState<Variant> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.idKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.idKey, row.getObjectKey(), value, true);
            }
        } else {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.idKey);
            } else {
                this.proxyState.row.setString(this.columnInfo.idKey, value);
            }
        }
    }

    @Override
    public void setAuthor(String value) {
        ProxyState<Variant> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.dimensionKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.dimensionKey, row.getObjectKey(), value, true);
            }
        } else {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.dimensionKey);
            } else {
                this.proxyState.row.setString(this.columnInfo.dimensionKey, value);
            }
        }
    }

    @Override
    public void setNote(String value) {
        ProxyState<Variant> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            return;
        }

        throw ViewHelpers.createRealmException(proxyState.realm, "Primary key field 'shopifyVariantUniqueId' cannot be changed after object was created.");
    }

    @Override
    public void setScore(Double value) {
        ProxyState<Variant> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.priceKey, row.getObjectKey(), true);
            } else {
                Table table = row.getTable();
                long columnKey = this.columnInfo.priceKey;
                long objectKey = row.getObjectKey();
                double doubleValue = value;
                table.d();
                Table.nativeSetDouble(table.nativeTableRefPtr, columnKey, objectKey, doubleValue, true);
            }
        } else {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.priceKey);
            } else {
                this.proxyState.row.setDouble(this.columnInfo.priceKey, value);
            }
        }
    }

    @Override
    public void setRank(Integer value) {
        ProxyState<Variant> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.stockKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(this.columnInfo.stockKey, row.getObjectKey(), (long)(Integer)value, true);
            }
        } else {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.stockKey);
            } else {
                this.proxyState.row.setLong(this.columnInfo.stockKey, (long)(Integer)value);
            }
        }
    }

    @Override
    public void setFeatured(boolean value) {
        ProxyState<Variant> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            Row row = proxyState.row;
            row.getTable().setBoolean(this.columnInfo.visibleKey, row.getObjectKey(), value, true);
        } else {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setBoolean(this.columnInfo.visibleKey, value);
        }
    }

    @Override
    public void setEnabled(boolean value) {
        ProxyState<Variant> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().setBoolean(this.columnInfo.onSaleKey, row.getObjectKey(), value, true);
        } else {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setBoolean(this.columnInfo.onSaleKey, value);
        }
    }

    @Override
    public void setItems(RealmList values) {
        RealmList<ContactRecord> value = values;
        ProxyState<Variant> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            if (proxyState.excludeFields.contains("images")) {
                return;
            }

            if (value != null && !value.isManaged()) {
                Realm realm = (Realm)this.proxyState.realm;
                RealmList<ContactRecord> managedList = new RealmList<>();
                for (ContactRecord item : value) {
                    if (item != null && !(item instanceof RealmObjectProxy)) {
                        managedList.add(realm.copyToRealm(item));
                    } else {
                        managedList.add(item);
                    }
                }

                value = managedList;
            }
        }

        this.proxyState.realm.checkIfValid();
        OsList osList = this.proxyState.row.getModelList(this.columnInfo.imagesKey);
        // Equal sizes replace the links in place; otherwise the list is cleared and refilled in
        // order.
        if (value != null && value.size() == osList.size()) {
            int size = value.size();
            int index = 0;
            while (index < size) {
                ContactRecord item = value.get(index);
                this.proxyState.checkValidObject(item);
                index = ViewHelpers.linkObjectToList(((RealmObjectProxy)item).realmGet$proxyState().row, osList, index, index, 1);
            }
        } else {
            OsList.nativeRemoveAll(osList.nativePtr);
            if (value == null) {
                return;
            }

            int size = value.size();
            for (int index = 0; index < size; index++) {
                ContactRecord item = value.get(index);
                this.proxyState.checkValidObject(item);
                long objectKey = ((RealmObjectProxy)item).realmGet$proxyState().row.getObjectKey();
                OsList.nativeAddRow(osList.nativePtr, objectKey);
            }
        }

    }

    @Override
    public void setVisible(boolean value) {
        ProxyState<Variant> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            Row row = proxyState.row;
            row.getTable().setBoolean(this.columnInfo.purchasableKey, row.getObjectKey(), value, true);
        } else {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setBoolean(this.columnInfo.purchasableKey, value);
        }
    }

    @Override
    public void setActive(boolean value) {
        ProxyState<Variant> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            Row row = proxyState.row;
            row.getTable().setBoolean(this.columnInfo.inStockKey, row.getObjectKey(), value, true);
        } else {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setBoolean(this.columnInfo.inStockKey, value);
        }
    }

    @Override
    public void setPinned(boolean value) {
        ProxyState<Variant> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().setBoolean(this.columnInfo.virtualKey, row.getObjectKey(), value, true);
        } else {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setBoolean(this.columnInfo.virtualKey, value);
        }
    }

    @Override
    public void setDeleted(boolean value) {
        ProxyState<Variant> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            Row row = proxyState.row;
            row.getTable().setBoolean(this.columnInfo.requiresShippingKey, row.getObjectKey(), value, true);
        } else {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setBoolean(this.columnInfo.requiresShippingKey, value);
        }
    }

    @Override
    public void setSource(String value) {
        ProxyState<Variant> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.weightKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.weightKey, row.getObjectKey(), value, true);
            }
        } else {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.weightKey);
            } else {
                this.proxyState.row.setString(this.columnInfo.weightKey, value);
            }
        }
    }

    @Override
    public void setDescription(String value) {
        ProxyState<Variant> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.shopifyProductUniqueIdKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.shopifyProductUniqueIdKey, row.getObjectKey(), value, true);
            }
        } else {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.shopifyProductUniqueIdKey);
            } else {
                this.proxyState.row.setString(this.columnInfo.shopifyProductUniqueIdKey, value);
            }
        }
    }

    @Override
    public void setSummary(String value) {
        ProxyState<Variant> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.currencyKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.currencyKey, row.getObjectKey(), value, true);
            }
        } else {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.currencyKey);
            } else {
                this.proxyState.row.setString(this.columnInfo.currencyKey, value);
            }
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Gives copyOrUpdate and the list setters access to this object's realm and row. It is
        // null until realm$injectObjectContext has run.
        return this.proxyState;
    }

    @Override
    public String toString() {
        // A deleted object, or one whose realm is closed, prints a fixed text instead of reading
        // columns, which would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        } else {
            // Entries are labelled with column names and filled from the getter that reads that
            // column. For example, "{barcode:" is followed by getSlug. Null strings print as
            // "null".
            StringBuilder stringBuilder = ViewHelpers.newBuilderFrom("ItemVariant = proxy[", "{shopifyVariantUniqueId:");
            ViewHelpers.finishStringBuilderPrefix(stringBuilder, getSummary() != null ? getSummary() : "null", "}", ",", "{id:");
            ViewHelpers.finishStringBuilderPrefix(stringBuilder, getTitle() != null ? getTitle() : "null", "}", ",", "{itemName:");
            ViewHelpers.finishStringBuilderPrefix(stringBuilder, getLocale() != null ? getLocale() : "null", "}", ",", "{itemId:");
            ViewHelpers.finishStringBuilderPrefix(stringBuilder, getUrl() != null ? getUrl() : "null", "}", ",", "{currency:");
            ViewHelpers.finishStringBuilderPrefix(stringBuilder, getCaption() != null ? getCaption() : "null", "}", ",", "{info:");
            // List columns print only their element type and size, such as
            // RealmList<ItemVariantInfo>[3], and never their contents.
            stringBuilder.append("RealmList<ItemVariantInfo>[");
            stringBuilder.append(getNotes().size());
            stringBuilder.append("]");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{price:");
            // Nullable numbers go through appendObjectPrefix with the same value, closing brace,
            // comma and next label order as the string entries.
            ViewHelpers.appendObjectPrefix(stringBuilder, getWeight() != null ? getWeight() : "null", "}", ",", "{sku:");
            ViewHelpers.finishStringBuilderPrefix(stringBuilder, getNote() != null ? getNote() : "null", "}", ",", "{stock:");
            ViewHelpers.appendObjectPrefix(stringBuilder, getRank() != null ? getRank() : "null", "}", ",", "{barcode:");
            ViewHelpers.finishStringBuilderPrefix(stringBuilder, getSlug() != null ? getSlug() : "null", "}", ",", "{description:");
            ViewHelpers.finishStringBuilderPrefix(stringBuilder, getSubtitleText() != null ? getSubtitleText() : "null", "}", ",", "{dimension:");
            ViewHelpers.finishStringBuilderPrefix(stringBuilder, getDescription() != null ? getDescription() : "null", "}", ",", "{downloadable:");
            stringBuilder.append(isArchived());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{downloads:");
            stringBuilder.append("RealmList<RealmString>[");
            stringBuilder.append(getTags().size());
            stringBuilder.append("]");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{images:");
            stringBuilder.append("RealmList<Upload>[");
            stringBuilder.append(getEntries().size());
            // The closing bracket of the images size is passed as the value, so this entry ends
            // the same way as the string entries before the next label.
            ViewHelpers.finishStringBuilderPrefix(stringBuilder, "]", "}", ",", "{inStock:");
            stringBuilder.append(isVisible());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{onSale:");
            stringBuilder.append(isHidden());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{purchasable:");
            stringBuilder.append(isFeatured());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{requiresShipping:");
            stringBuilder.append(isDeleted());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{salePrice:");
            ViewHelpers.appendObjectPrefix(stringBuilder, getScore() != null ? getScore() : "null", "}", ",", "{shopifyProductId:");
            stringBuilder.append(getCount());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{shopifyVariantId:");
            stringBuilder.append(getCreatedAt());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{virtual:");
            stringBuilder.append(isEnabled());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{visible:");
            stringBuilder.append(isPinned());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{weight:");
            ViewHelpers.finishStringBuilderPrefix(stringBuilder, getHeadline() != null ? getHeadline() : "null", "}", ",", "{weightUnit:");
            ViewHelpers.finishStringBuilderPrefix(stringBuilder, getDescriptionText() != null ? getDescriptionText() : "null", "}", ",", "{wooProductId:");
            // The wooProductId entry prints the text from getId, which is the decimal form of the
            // stored integer.
            stringBuilder.append(getId());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{wooVariantId:");
            stringBuilder.append(getUpdatedAt());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{shopifyProductUniqueId:");
            ViewHelpers.finishStringBuilderPrefix(stringBuilder, getSource() != null ? getSource() : "null", "}", ",", "{inventoryPolicy:");
            // The last entry closes with "}" and then "]", ending the "ItemVariant = proxy["
            // opened at the start.
            return ViewHelpers.appendAndFinish(stringBuilder, getAuthor() != null ? getAuthor() : "null", "}", "]");
        }
    }
}
