/*
 * Maps a Page object onto the rows of the "Category" table in a Realm database and copies object
 * graphs in and out of it. The static copyOrUpdate, update and copy methods turn an unmanaged Page
 * into a managed row, following children and thumbnail links recursively. They share a per-call
 * cache so that each source object is written only once. createDetachedCopy does the reverse,
 * building plain Page objects from managed ones down to a chosen depth. The instance getters and
 * setters read and write one row through proxyState and columnInfo, which
 * realm$injectObjectContext fills from the thread-local object context before the constructor
 * finishes.
 */
package app.model2;

import io.realm.*;

import app.model.ContactRecord;
import app.model.Page;
import app.util.ViewHelpers;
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
import java.util.Date;
import java.util.Map;
import java.util.Set;

/**
 * Each Page accessor is redirected to a column of the Category row, and the pairing is fixed by
 * the column indices used in each method. For example, getSlug reads the "name" column and getUrl
 * reads "dominantColor".
 */
public class CategoryRealmProxy extends Page
        implements
        RealmObjectProxy,
        CategoryRealmInterface {

    /**
     * Built once when the class loads and describes the 15 persisted properties this proxy expects
     * the "Category" table to have.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Holds the column key for each Category property, looked up by name from the live schema, so
     * accessors never depend on column order.
     */
    public static final class CategoryColumnInfo extends ColumnInfo {
        public long categoryIDIndex;
        public long nameIndex;
        public long shopifyCategoryIdIndex;
        public long shopifyCategoryUniqueIdIndex;
        public long createDateIndex;
        public long updateDateIndex;
        public long childrenIndex;
        public long parentCatIdIndex;
        public long imageIndex;
        public long showCaseIndex;
        public long menuIdIndex;
        public long dominantColorIndex;
        public long activeIndex;
        public long onlineIndex;
        public long hideFromSearchIndex;

        /**
         * Throws nothing of its own; it assumes the schema contains a "Category" object with every
         * property listed below.
         */
        public CategoryColumnInfo(OsSchemaInfo schemaInfo) {
            // The 15 matches the number of addColumnDetails calls below and the property count
            // declared in createExpectedObjectSchemaInfo.
            super(15, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Category");
            this.categoryIDIndex = addColumnDetails("categoryID", "categoryID", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.shopifyCategoryIdIndex = addColumnDetails("shopifyCategoryId", "shopifyCategoryId", objectSchemaInfo);
            this.shopifyCategoryUniqueIdIndex = addColumnDetails("shopifyCategoryUniqueId", "shopifyCategoryUniqueId", objectSchemaInfo);
            this.createDateIndex = addColumnDetails("createDate", "createDate", objectSchemaInfo);
            this.updateDateIndex = addColumnDetails("updateDate", "updateDate", objectSchemaInfo);
            this.childrenIndex = addColumnDetails("children", "children", objectSchemaInfo);
            this.parentCatIdIndex = addColumnDetails("parentCatId", "parentCatId", objectSchemaInfo);
            this.imageIndex = addColumnDetails("image", "image", objectSchemaInfo);
            this.showCaseIndex = addColumnDetails("showCase", "showCase", objectSchemaInfo);
            this.menuIdIndex = addColumnDetails("menuId", "menuId", objectSchemaInfo);
            this.dominantColorIndex = addColumnDetails("dominantColor", "dominantColor", objectSchemaInfo);
            this.activeIndex = addColumnDetails("active", "active", objectSchemaInfo);
            this.onlineIndex = addColumnDetails("online", "online", objectSchemaInfo);
            this.hideFromSearchIndex = addColumnDetails("hideFromSearch", "hideFromSearch", objectSchemaInfo);
        }

        /**
         * Overwrites every index in dst with the one in src, so an existing column info object can
         * be refreshed in place when the schema's keys change.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final CategoryColumnInfo src1 = (CategoryColumnInfo) src;
            final CategoryColumnInfo dst1 = (CategoryColumnInfo) dst;
            dst1.categoryIDIndex = src1.categoryIDIndex;
            dst1.nameIndex = src1.nameIndex;
            dst1.shopifyCategoryIdIndex = src1.shopifyCategoryIdIndex;
            dst1.shopifyCategoryUniqueIdIndex = src1.shopifyCategoryUniqueIdIndex;
            dst1.createDateIndex = src1.createDateIndex;
            dst1.updateDateIndex = src1.updateDateIndex;
            dst1.childrenIndex = src1.childrenIndex;
            dst1.parentCatIdIndex = src1.parentCatIdIndex;
            dst1.imageIndex = src1.imageIndex;
            dst1.showCaseIndex = src1.showCaseIndex;
            dst1.menuIdIndex = src1.menuIdIndex;
            dst1.dominantColorIndex = src1.dominantColorIndex;
            dst1.activeIndex = src1.activeIndex;
            dst1.onlineIndex = src1.onlineIndex;
            dst1.hideFromSearchIndex = src1.hideFromSearchIndex;
        }
    }

    /**
     * Set by realm$injectObjectContext and then used by every accessor to find its column.
     */
    public CategoryColumnInfo columnInfo;
    /**
     * Carries the owning Realm, the row, and the under-construction, default-value and
     * excluded-field flags that the setters consult.
     */
    public ProxyState<Page> proxyState;
    /**
     * Lazily created by getChildren and reused on later calls, so repeated reads return the same
     * list wrapper.
     */
    public RealmList<Page> childrenList;

    /**
     * Ends the construction phase, so setters called after this point write straight to the row
     * instead of taking the default-value path.
     */
    public CategoryRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @SuppressWarnings("cast")
    public static Page copyOrUpdate(Realm realm, CategoryColumnInfo columnInfo, Page object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // objects already managed by this Realm are returned as they are
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            // A proxy with no Realm attached falls through and is copied like an unmanaged object.
            ProxyState<?> realmObjectProxyState = ((RealmObjectProxy) object).realmGet$proxyState();
            if (realmObjectProxyState.realm != null) {
                // Managed objects are bound to the thread of their Realm, so copying across
                // threads is refused outright.
                if (realmObjectProxyState.realm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Comparing configuration paths lets an object from the same file be returned
                // unchanged, while one from a different file is copied.
                if (realmObjectProxyState.realm.configuration.path.equals(realm.configuration.path)) {
                    return object;
                }
            }
        }
        // The thread-local context is how the new proxy receives its row and column info, because
        // realm$injectObjectContext reads it during construction.
        BaseRealm.RealmObjectContext realmContext = BaseRealm.objectContext.get();
        // A source object already handled in this call returns the proxy created for it, which
        // also stops cycles in the children graph.
        RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (Page) cachedProxy;
        }

        CategoryRealmProxy realmObject = null;
        boolean canUpdate = update;
        // An update is only possible when a row with the same primary key exists, so the key is
        // looked up first.
        if (canUpdate) {
            Table table = realm.schema.getTable(Page.class);
            long pkColumnKey = columnInfo.categoryIDIndex;
            long rowIndex;
            String value = object.getId();
            // A null id is a valid key value, so it is searched with findFirstNull rather than
            // findFirstString.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // set, construct and clear must stay in this order: the constructor reads the
                    // context, and clearing in finally keeps a failed construction from leaving a
                    // stale row on the thread.
                    realmContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new CategoryRealmProxy();
                    // Caching before update() runs means a child that links back to this object
                    // resolves to this proxy instead of recursing again.
                    cache.put(object, realmObject);
                } finally {
                    realmContext.clear();
                }
            } else {
                // Falling back to copy means a missing key inserts a new row. For example, id "42"
                // with update true and no "42" row goes to copy, and an existing "42" row goes to
                // update.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    // writes every field of newObject over the existing row of realmObject
    private static Page update(Realm realm, CategoryColumnInfo columnInfo, Page realmObject, Page newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Every column is staged in the builder and written to the existing row in one step by
        // updateExistingTopLevelObject.
        Table table = realm.schema.getTable(Page.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.categoryIDIndex, newObject.getId());
        builder.addString(columnInfo.nameIndex, newObject.getSlug());
        builder.addString(columnInfo.shopifyCategoryIdIndex, newObject.getSummary());
        builder.addString(columnInfo.shopifyCategoryUniqueIdIndex, newObject.getDescription());
        builder.addDate(columnInfo.createDateIndex, newObject.getPublishDate());
        builder.addDate(columnInfo.updateDateIndex, newObject.getExpiryDate());

        // Each child is mapped to a managed object before the list is staged, because the builder
        // stores links to rows, not plain objects.
        RealmList<Page> childrenList = newObject.getChildren();
        if (childrenList != null) {
            RealmList<Page> childrenManagedCopy = new RealmList<Page>();
            for (int i = 0; i < childrenList.size(); i++) {
                Page childrenItem = childrenList.get(i);
                Page cacheobject = (Page) cache.get(childrenItem);
                if (cacheobject != null) {
                    childrenManagedCopy.add(cacheobject);
                } else {
                    // Children that are not cached yet are copied or updated recursively with
                    // update forced to true, so existing child rows are updated rather than
                    // duplicated.
                    childrenManagedCopy.add(CategoryRealmProxy.copyOrUpdate(realm, (CategoryColumnInfo) realm.schema.getColumnInfo(Page.class), childrenItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.childrenIndex, childrenManagedCopy);
        } else {
            // A null children list in the new object is still written to the builder through
            // ViewHelpers.addEmptyObjectList rather than being skipped.
            ViewHelpers.addEmptyObjectList(builder, columnInfo.childrenIndex);
        }

        builder.addString(columnInfo.parentCatIdIndex, newObject.getSeoTitle());

        // A null thumbnail is written as a null link, and a non-null one is replaced by its
        // managed counterpart from the cache or from ImageListProxy.copyOrUpdate.
        ContactRecord thumbnail = newObject.getThumbnail();
        if (thumbnail == null) {
            builder.addNull(columnInfo.imageIndex);
        } else {
            ContactRecord thumbnailCopy = (ContactRecord) cache.get(thumbnail);
            if (thumbnailCopy != null) {
                builder.addObject(columnInfo.imageIndex, thumbnailCopy);
            } else {
                builder.addObject(columnInfo.imageIndex, ImageListProxy.copyOrUpdate(realm, (ImageListProxy.ImageColumnInfo) realm.schema.getColumnInfo(ContactRecord.class), thumbnail, true, cache, flags));
            }
        }

        builder.addBoolean(columnInfo.showCaseIndex, newObject.getPublished());
        builder.addString(columnInfo.menuIdIndex, newObject.getTemplateName());
        builder.addString(columnInfo.dominantColorIndex, newObject.getUrl());
        builder.addBoolean(columnInfo.activeIndex, newObject.getFeatured());
        builder.addBoolean(columnInfo.onlineIndex, newObject.getPinned());
        builder.addBoolean(columnInfo.hideFromSearchIndex, newObject.getHidden());

        // Only here does the staged data reach the database. The method returns the proxy that was
        // created and cached in copyOrUpdate.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Inserts a new row. Scalar columns go in through the builder, and the children and image
     * links are set afterwards through the new proxy's setters.
     */
    private static Page copy(Realm realm, CategoryColumnInfo columnInfo, Page newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This repeats the cache check so that recursive calls from children hit the same object
        // instead of inserting a second row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Page) cachedRealmObject;
        }

        // The link columns are left out of the builder because the linked objects may not have
        // rows yet; they are filled in once this row exists.
        Table table = realm.schema.getTable(Page.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.categoryIDIndex, newObject.getId());
        builder.addString(columnInfo.nameIndex, newObject.getSlug());
        builder.addString(columnInfo.shopifyCategoryIdIndex, newObject.getSummary());
        builder.addString(columnInfo.shopifyCategoryUniqueIdIndex, newObject.getDescription());
        builder.addDate(columnInfo.createDateIndex, newObject.getPublishDate());
        builder.addDate(columnInfo.updateDateIndex, newObject.getExpiryDate());
        builder.addString(columnInfo.parentCatIdIndex, newObject.getSeoTitle());
        builder.addBoolean(columnInfo.showCaseIndex, newObject.getPublished());
        builder.addString(columnInfo.menuIdIndex, newObject.getTemplateName());
        builder.addString(columnInfo.dominantColorIndex, newObject.getUrl());
        builder.addBoolean(columnInfo.activeIndex, newObject.getFeatured());
        builder.addBoolean(columnInfo.onlineIndex, newObject.getPinned());
        builder.addBoolean(columnInfo.hideFromSearchIndex, newObject.getHidden());

        // createNewObject inserts the row, including the primary key, so setId's construction-time
        // path never has to write it.
        UncheckedRow row = builder.createNewObject();
        BaseRealm.RealmObjectContext realmContext = BaseRealm.objectContext.get();
        ColumnInfo columnInfo1 = realm.schema.getColumnInfo(Page.class);
        // Same set, construct, clear sequence as in copyOrUpdate, so the new proxy picks up the
        // row just created.
        realmContext.set(realm, row, columnInfo1, false, Collections.<String> emptyList());
        CategoryRealmProxy realmObject = new CategoryRealmProxy();
        realmContext.clear();
        // The proxy is cached before children are copied, so a child that lists this object again
        // links to this row instead of inserting another.
        cache.put(newObject, realmObject);

        RealmList<Page> childrenList = newObject.getChildren();
        if (childrenList != null) {
            // Goes through the managed list backed by the row; clearing first makes the list hold
            // exactly the source children in source order.
            RealmList<Page> managedChildren = realmObject.getChildren();
            managedChildren.clear();
            for (int i = 0; i < childrenList.size(); i++) {
                Page childrenItem = childrenList.get(i);
                Page cacheobject = (Page) cache.get(childrenItem);
                if (cacheobject != null) {
                    managedChildren.add(cacheobject);
                } else {
                    // Recursive copies pass the caller's update flag on, unlike update(), which
                    // always passes true.
                    managedChildren.add(CategoryRealmProxy.copyOrUpdate(realm, (CategoryColumnInfo) realm.schema.getColumnInfo(Page.class), childrenItem, update, cache, flags));
                }
            }
        }

        // setThumbnail is called after construction has finished, so it takes the direct row path
        // and links to an already managed Upload object.
        ContactRecord thumbnail = newObject.getThumbnail();
        if (thumbnail == null) {
            realmObject.setThumbnail(null);
        } else {
            ContactRecord thumbnailCopy = (ContactRecord) cache.get(thumbnail);
            if (thumbnailCopy != null) {
                realmObject.setThumbnail(thumbnailCopy);
            } else {
                realmObject.setThumbnail(ImageListProxy.copyOrUpdate(realm, (ImageListProxy.ImageColumnInfo) realm.schema.getColumnInfo(ContactRecord.class), thumbnail, update, cache, flags));
            }
        }

        return realmObject;
    }

    /**
     * Returns null when the depth passes maxDepth or the input is null; the cache maps each
     * managed object to its plain copy and the shallowest depth it was copied at.
     */
    public static Page createDetachedCopy(Page realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // With maxDepth 0, only the top object is returned: its children are set to null, and the
        // thumbnail is requested at depth 1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Page unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Page();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // An object already copied at the same or a shallower depth is reused as is. One first
            // reached deeper is copied again at this depth so more of its links get filled.
            if (currentDepth >= cachedObject.minDepth) {
                return (Page) cachedObject.object;
            }
            unmanagedObject = (Page) cachedObject.object;
            // For example, an object cached at depth 2 and now reached at depth 1 has its minDepth
            // lowered to 1, and its fields are rewritten below.
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.setId(realmObject.getId());
        unmanagedObject.setSlug(realmObject.getSlug());
        unmanagedObject.setSummary(realmObject.getSummary());
        unmanagedObject.setDescription(realmObject.getDescription());
        unmanagedObject.setPublishDate(realmObject.getPublishDate());
        unmanagedObject.setExpiryDate(realmObject.getExpiryDate());

        // At the depth limit the children list is null rather than empty, so a caller can tell
        // that the list was not loaded.
        if (currentDepth == maxDepth) {
            unmanagedObject.setChildren(null);
        } else {
            RealmList<Page> managedchildrenList = realmObject.getChildren();
            RealmList<Page> unmanagedchildrenList = new RealmList<Page>();
            unmanagedObject.setChildren(unmanagedchildrenList);
            // Every child is copied one level deeper. With maxDepth 2, a top object at depth 0
            // gets children at 1 and grandchildren at 2, whose own children are null.
            int nextDepth = currentDepth + 1;
            int size = managedchildrenList.size();
            for (int i = 0; i < size; i++) {
                Page item = CategoryRealmProxy.createDetachedCopy(managedchildrenList.get(i), nextDepth, maxDepth, cache);
                unmanagedchildrenList.add(item);
            }
        }

        unmanagedObject.setSeoTitle(realmObject.getSeoTitle());
        // The thumbnail is passed currentDepth + 1, the same depth the children get.
        unmanagedObject.setThumbnail(ImageListProxy.createDetachedCopy(realmObject.getThumbnail(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.setPublished(realmObject.getPublished());
        unmanagedObject.setTemplateName(realmObject.getTemplateName());
        unmanagedObject.setUrl(realmObject.getUrl());
        unmanagedObject.setFeatured(realmObject.getFeatured());
        unmanagedObject.setPinned(realmObject.getPinned());
        unmanagedObject.setHidden(realmObject.getHidden());
        return unmanagedObject;
    }

    /**
     * Reads column keys from the given schema, which must already contain the "Category" object.
     */
    public static CategoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CategoryColumnInfo(schemaInfo);
    }

    @Override
    public String getId() {
        // checkIfValid runs before each read, so any access to a proxy whose Realm is no longer
        // usable throws instead of reading the row.
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.categoryIDIndex);
    }

    @Override
    public void setId(String value) {
        // The primary key is fixed once the row exists. During construction the call does nothing,
        // because the builder has already written the key.
        if (!proxyState.underConstruction) {
            // primary key can only be set when proxyState is under construction
            throw ViewHelpers.createRealmException(proxyState.realm, "Primary key field 'categoryID' cannot be changed after object was created.");
        }
    }

    @Override
    public String getSlug() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.nameIndex);
    }

    @Override
    public void setSlug(String value) {
        // Under construction, a setter only writes when default values are accepted. The values
        // are written as defaults through the table (last argument true), because the proxy's own
        // row accessors are not used yet.
        if (proxyState.underConstruction) {
            // When defaults are not accepted, the constructor-time value is dropped and the value
            // from the row insert stays.
            if (!proxyState.acceptDefaultValue) return;
            final Row row = proxyState.row;
            if (value == null) {
                // This column is nullable, so a null value clears it instead of throwing.
                row.getTable().setNull(columnInfo.nameIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameIndex, row.getObjectKey(), value, true);
            return;
        }
        // Outside construction, writes go through the row and must happen inside a write
        // transaction on a valid Realm.
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.nameIndex);
            return;
        }
        proxyState.row.setString(columnInfo.nameIndex, value);
    }

    @Override
    public String getSummary() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.shopifyCategoryIdIndex);
    }

    @Override
    public void setSummary(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.shopifyCategoryIdIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.shopifyCategoryIdIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.shopifyCategoryIdIndex);
            return;
        }
        proxyState.row.setString(columnInfo.shopifyCategoryIdIndex, value);
    }

    @Override
    public String getDescription() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.shopifyCategoryUniqueIdIndex);
    }

    @Override
    public void setDescription(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.shopifyCategoryUniqueIdIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.shopifyCategoryUniqueIdIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.shopifyCategoryUniqueIdIndex);
            return;
        }
        proxyState.row.setString(columnInfo.shopifyCategoryUniqueIdIndex, value);
    }

    @Override
    public Date getPublishDate() {
        proxyState.realm.checkIfValid();
        // The date column is nullable, so the null check comes before getDate.
        if (proxyState.row.isNull(columnInfo.createDateIndex)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.createDateIndex);
    }

    @Override
    public void setPublishDate(Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.createDateIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.createDateIndex, row.getObjectKey(), value, true);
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
    public Date getExpiryDate() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.updateDateIndex)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.updateDateIndex);
    }

    @Override
    public void setExpiryDate(Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.updateDateIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.updateDateIndex, row.getObjectKey(), value, true);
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
    public RealmList<Page> getChildren() {
        proxyState.realm.checkIfValid();
        // The wrapper is built once over the row's link list and then reused, because the
        // underlying OsList follows later changes to the row.
        if (childrenList != null) {
            return childrenList;
        }
        OsList osList = proxyState.row.getModelList(columnInfo.childrenIndex);
        childrenList = new RealmList<Page>(Page.class, osList, proxyState.realm);
        return childrenList;
    }

    @Override
    public void setChildren(RealmList<Page> value) {
        // At construction time the children list may arrive unmanaged, so its plain items are
        // copied into the Realm before they are linked.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            // Fields in excludeFields are left untouched while the object is being built.
            if (proxyState.excludeFields.contains("children")) {
                return;
            }
            // An already managed list is used as is; only unmanaged lists are rebuilt with managed
            // items.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.proxyState.realm;
                final RealmList<Page> original = value;
                value = new RealmList<Page>();
                for (Page item : original) {
                    // Null entries and objects that are already proxies are kept as they are;
                    // anything else is inserted with copyToRealm.
                    if (item == null || item instanceof RealmObjectProxy) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }
        proxyState.realm.checkIfValid();
        // Outside the construction-time copy above, both paths continue here and write the links
        // into the row's list.
        OsList modelList = proxyState.row.getModelList(columnInfo.childrenIndex);
        // same size: overwrite the rows in place, otherwise rebuild the list
        if (value != null && value.size() == modelList.size()) {
            // Overwriting each position in place keeps the list length. For example, three links
            // replaced by three new ones means three setRow calls and no removals.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getObjectKey());
            }
        } else {
            // A size mismatch clears the whole list first. A null value leaves it empty, so
            // passing null clears all children.
            modelList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // checkValidObject rejects linked objects that are not managed and valid before
                // their row key is read.
                this.proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getObjectKey());
            }
        }
    }

    @Override
    public String getSeoTitle() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.parentCatIdIndex);
    }

    @Override
    public void setSeoTitle(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.parentCatIdIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.parentCatIdIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.parentCatIdIndex);
            return;
        }
        proxyState.row.setString(columnInfo.parentCatIdIndex, value);
    }

    @Override
    public ContactRecord getThumbnail() {
        proxyState.realm.checkIfValid();
        // A null link returns null instead of a proxy, so callers must handle a missing thumbnail.
        if (proxyState.row.isNullLink(columnInfo.imageIndex)) {
            return null;
        }
        // Looks up the linked Upload row by its key and wraps it as a ContactRecord proxy each
        // time the getter is called.
        return proxyState.realm.get(ContactRecord.class, proxyState.row.getLink(columnInfo.imageIndex), false, Collections.<String> emptyList());
    }

    @Override
    public void setThumbnail(ContactRecord value) {
        // Under construction an unmanaged thumbnail is first inserted with copyToRealm, because a
        // link can only point at an existing row.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            // The property is named "image" in the table, so that is the name checked against
            // excludeFields.
            if (proxyState.excludeFields.contains("image")) {
                return;
            }
            BaseRealm baseRealm = proxyState.realm;
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = ((Realm) baseRealm).copyToRealm(value);
            }
            final Row row = proxyState.row;
            if (value == null) {
                // A null value removes the link without deleting the linked row.
                row.nullifyLink(columnInfo.imageIndex);
                return;
            }
            // The value must be a valid managed object before its row key is used for the link.
            this.proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.imageIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().row.getObjectKey(), true);
            return;
        }
        // Outside construction, a non-null value must already be managed, since this path does not
        // copy unmanaged objects.
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.nullifyLink(columnInfo.imageIndex);
            return;
        }
        this.proxyState.checkValidObject(value);
        proxyState.row.setLink(columnInfo.imageIndex, ((RealmObjectProxy) value).realmGet$proxyState().row.getObjectKey());
    }

    @Override
    public Boolean getPublished() {
        proxyState.realm.checkIfValid();
        // "showCase" is nullable, so a cleared column reads as null rather than false.
        if (proxyState.row.isNull(columnInfo.showCaseIndex)) {
            return null;
        }
        return proxyState.row.getBoolean(columnInfo.showCaseIndex);
    }

    @Override
    public void setPublished(Boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.showCaseIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.showCaseIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.showCaseIndex);
            return;
        }
        proxyState.row.setBoolean(columnInfo.showCaseIndex, value);
    }

    @Override
    public String getTemplateName() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.menuIdIndex);
    }

    @Override
    public void setTemplateName(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.menuIdIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.menuIdIndex, row.getObjectKey(), value, true);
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
    public String getUrl() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.dominantColorIndex);
    }

    @Override
    public void setUrl(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.dominantColorIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.dominantColorIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.dominantColorIndex);
            return;
        }
        proxyState.row.setString(columnInfo.dominantColorIndex, value);
    }

    @Override
    public Boolean getFeatured() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.activeIndex)) {
            return null;
        }
        return proxyState.row.getBoolean(columnInfo.activeIndex);
    }

    @Override
    public void setFeatured(Boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.activeIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.activeIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.activeIndex);
            return;
        }
        proxyState.row.setBoolean(columnInfo.activeIndex, value);
    }

    /**
     * "online" is declared required in the schema, so it cannot hold null and maps to a primitive
     * boolean.
     */
    @Override
    public boolean getPinned() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.onlineIndex);
    }

    @Override
    public void setPinned(boolean value) {
        // No null branch is needed here because the value is a primitive.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            final Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.onlineIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.onlineIndex, value);
    }

    @Override
    public Boolean getHidden() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.hideFromSearchIndex)) {
            return null;
        }
        return proxyState.row.getBoolean(columnInfo.hideFromSearchIndex);
    }

    @Override
    public void setHidden(Boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.hideFromSearchIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.hideFromSearchIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.hideFromSearchIndex);
            return;
        }
        proxyState.row.setBoolean(columnInfo.hideFromSearchIndex, value);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The arguments say the table is not embedded and has 15 persisted and 0 computed
        // properties; the count must match the addPersisted calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Category", false, 15, 0);
        // The third flag marks "categoryID" as the primary key, which copyOrUpdate relies on for
        // its lookup.
        builder.addPersistedProperty("categoryID", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("shopifyCategoryId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("shopifyCategoryUniqueId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("createDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("updateDate", RealmFieldType.DATE, false, false, false);
        // A list of links back to the same "Category" table, which is why children copy
        // recursively through this class.
        builder.addPersistedLinkProperty("children", RealmFieldType.LIST, "Category");
        builder.addPersistedProperty("parentCatId", RealmFieldType.STRING, false, false, false);
        // A single link to the "Upload" table, which is read and written as ContactRecord through
        // ImageListProxy.
        builder.addPersistedLinkProperty("image", RealmFieldType.OBJECT, "Upload");
        builder.addPersistedProperty("showCase", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("menuId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("dominantColor", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("active", RealmFieldType.BOOLEAN, false, false, false);
        // The last flag makes "online" required, the only property in this table marked that way.
        builder.addPersistedProperty("online", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("hideFromSearch", RealmFieldType.BOOLEAN, false, false, false);
        return builder.build();
    }

    @Override
    public String toString() {
        // An object whose Realm or row is no longer valid prints "Invalid object" instead of
        // failing on the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Category = proxy[");
        stringBuilder.append("{categoryID:");
        // Each getter is called twice, once for the null check and once for the value, so every
        // field is read from the row twice.
        stringBuilder.append(getId() != null ? getId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getSlug() != null ? getSlug() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shopifyCategoryId:");
        stringBuilder.append(getSummary() != null ? getSummary() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shopifyCategoryUniqueId:");
        stringBuilder.append(getDescription() != null ? getDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createDate:");
        stringBuilder.append(getPublishDate() != null ? getPublishDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateDate:");
        stringBuilder.append(getExpiryDate() != null ? getExpiryDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{children:");
        // Prints the number of children only, for example "{children:RealmList<Category>[3]}",
        // without recursing into them.
        stringBuilder.append("RealmList<Category>[").append(getChildren().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentCatId:");
        stringBuilder.append(getSeoTitle() != null ? getSeoTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{image:");
        // The image link prints only "Upload" or "null", never the linked object's contents.
        stringBuilder.append(getThumbnail() != null ? "Upload" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showCase:");
        stringBuilder.append(getPublished() != null ? getPublished() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{menuId:");
        stringBuilder.append(getTemplateName() != null ? getTemplateName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dominantColor:");
        stringBuilder.append(getUrl() != null ? getUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{active:");
        stringBuilder.append(getFeatured() != null ? getFeatured() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{online:");
        // Printed directly because the getter returns a primitive that can never be null.
        stringBuilder.append(getPinned());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hideFromSearch:");
        stringBuilder.append(getHidden() != null ? getHidden() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public void realm$injectObjectContext() {
        // Runs at most once per instance, so a second call cannot swap the row or Realm of a
        // proxy.
        if (this.proxyState != null) {
            return;
        }
        // Reads the context that copyOrUpdate or copy stored with realmContext.set just before
        // creating the proxy, so it must be called while that context is still set.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CategoryColumnInfo) context.columnInfo;
        // All later accessors depend on these fields, which are copied from the context rather
        // than looked up again.
        this.proxyState = new ProxyState<Page>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }
}
