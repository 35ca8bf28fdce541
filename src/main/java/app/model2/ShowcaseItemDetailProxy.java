/*
 * Maps the Realm object schema named "ShowcaseItemDetail" onto ShowcaseEntry: one string primary
 * key called id, one link called image, and eight nullable string columns. ColumnInfo resolves the
 * column keys once from the live schema. The static block declares the schema this class expects.
 * copyOrUpdate moves a plain ShowcaseEntry into a Realm, either by overwriting the row with the
 * same id or by creating a new row, and createDetachedCopy goes the other way. Proxies are built
 * by first filling the thread-local BaseRealm.localObjectContext, whose realm, row and column info
 * injectObjectContext reads, and then clearing it. After that, each accessor reads or writes the
 * row directly.
 */
package app.model2;

import io.realm.*;
import io.realm.internal.Row;
import io.realm.internal.NativeContext;
import io.realm.internal.RealmObjectProxy;
import app.util.ViewHelpers;
import app.model.ContactRecord;
import app.model.ShowcaseEntry;
import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Managed view of one ShowcaseEntry row. Each accessor is overridden so that it goes through
 * proxyState.row and does not touch the superclass fields, and each call first checks that the
 * owning Realm is still valid.
 */
public class ShowcaseItemDetailProxy extends ShowcaseEntry implements RealmObjectProxy, ShowcaseItemDetailInterface {

    /**
     * Holds the column keys of the ten persisted properties, resolved by name from the live
     * "ShowcaseItemDetail" object schema. The accessors index the row with these keys and never
     * use fixed positions.
     */
    public static final class ColumnInfo extends io.realm.internal.ColumnInfo {
        /**
         * Each of these ten fields holds the key that addColumnDetails returned for the property
         * of the same name, without its "ColumnIndex" suffix.
         */
        public long idColumnIndex;
        public long imageColumnIndex;
        public long referenceIdColumnIndex;
        public long shopifyReferenceIdColumnIndex;
        public long shopifyReferenceUniqueIdColumnIndex;
        public long typeColumnIndex;
        public long urlColumnIndex;
        public long titleColumnIndex;
        public long customerDiscountCodeColumnIndex;
        public long discountCodeColumnIndex;

        /**
         * The Java name and the internal name passed to addColumnDetails are the same string, so
         * each property keeps the name it has in the schema.
         */
        public ColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for the ten columns registered below; the count must match the number of
            // addColumnDetails calls.
            super(10, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ShowcaseItemDetail");
            this.idColumnIndex = this.addColumnDetails("id", "id", objectSchemaInfo);
            this.imageColumnIndex = this.addColumnDetails("image", "image", objectSchemaInfo);
            this.referenceIdColumnIndex = this.addColumnDetails("referenceId", "referenceId", objectSchemaInfo);
            this.shopifyReferenceIdColumnIndex = this.addColumnDetails("shopifyReferenceId", "shopifyReferenceId", objectSchemaInfo);
            this.shopifyReferenceUniqueIdColumnIndex = this.addColumnDetails("shopifyReferenceUniqueId", "shopifyReferenceUniqueId", objectSchemaInfo);
            this.typeColumnIndex = this.addColumnDetails("type", "type", objectSchemaInfo);
            this.urlColumnIndex = this.addColumnDetails("url", "url", objectSchemaInfo);
            this.titleColumnIndex = this.addColumnDetails("title", "title", objectSchemaInfo);
            this.customerDiscountCodeColumnIndex = this.addColumnDetails("customerDiscountCode", "customerDiscountCode", objectSchemaInfo);
            this.discountCodeColumnIndex = this.addColumnDetails("discountCode", "discountCode", objectSchemaInfo);
        }

        /**
         * Copies all ten keys from src to dst. Both arguments are cast to this ColumnInfo, so
         * passing the column info of another class throws ClassCastException.
         */
        @Override
        public final void copyColumnInfo(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
            ColumnInfo source = (ColumnInfo) src;
            ColumnInfo target = (ColumnInfo) dst;
            target.idColumnIndex = source.idColumnIndex;
            target.imageColumnIndex = source.imageColumnIndex;
            target.referenceIdColumnIndex = source.referenceIdColumnIndex;
            target.shopifyReferenceIdColumnIndex = source.shopifyReferenceIdColumnIndex;
            target.shopifyReferenceUniqueIdColumnIndex = source.shopifyReferenceUniqueIdColumnIndex;
            target.typeColumnIndex = source.typeColumnIndex;
            target.urlColumnIndex = source.urlColumnIndex;
            target.titleColumnIndex = source.titleColumnIndex;
            target.customerDiscountCodeColumnIndex = source.customerDiscountCodeColumnIndex;
            target.discountCodeColumnIndex = source.discountCodeColumnIndex;
        }
    }

    /**
     * Schema this proxy expects, built once by the static block at the end of the class.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Set from the thread-local context by injectObjectContext; every getter and setter resolves
     * its column through it.
     */
    public ShowcaseItemDetailProxy.ColumnInfo columnInfo;
    /**
     * Ties this proxy to its Realm and row and records whether the object is still being
     * constructed, which decides which branch each setter takes.
     */
    public ProxyState<ShowcaseEntry> proxyState;

    /**
     * Returns a managed ShowcaseEntry for object. When update is true, the row whose id matches is
     * overwritten; otherwise a new row is created. cache maps source objects to proxies already
     * made in this call tree, which keeps a shared or cyclic graph from being copied twice. The
     * image link is copied recursively through ImageListProxy.copyOrUpdate with the same cache.
     */
    public static ShowcaseEntry copyOrUpdate(Realm realm, ShowcaseItemDetailProxy.ColumnInfo columnInfo, ShowcaseEntry object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> updatePolicies) {
        // Only a managed proxy can reach this check; a proxy already tied to a
        // Realm on another thread is rejected, and one tied to a Realm at the same file path is
        // returned as is, with no copy made.
        if (object instanceof RealmObjectProxy && RealmObject.isManagedObject(object)) {
            RealmObjectProxy proxyObject = (RealmObjectProxy) object;
            if (proxyObject.proxyState().realm != null) {
                BaseRealm otherRealm = proxyObject.proxyState().realm;
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.configuration.path.equals(realm.configuration.path)) {
                    return object;
                }
            }
        }
        // The per-thread context that the ShowcaseItemDetailProxy constructor path reads through
        // injectObjectContext; it is filled just before each new proxy is made and cleared
        // afterwards.
        BaseRealm.RealmContext realmObjectContext = (BaseRealm.RealmContext) BaseRealm.localObjectContext.get();
        // An object already copied earlier in this graph returns the same proxy, so two references
        // to one source object end up as a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ShowcaseEntry) cachedRealmObject;
        }
        boolean canUpdate = update;
        ShowcaseEntry proxy;
        // An update needs the existing row to be found by its primary key; a null id is looked up
        // with findFirstNull, because null is a valid key value here.
        if (update) {
            Table table = realm.schema.getTable(ShowcaseEntry.class);
            long pkColumnIndex = columnInfo.idColumnIndex;
            String value = object.getId();
            long objKey = value == null ? table.findFirstNull(pkColumnIndex) : table.findFirstString(pkColumnIndex, value);
            // -1 means no row with this id exists. In that case canUpdate drops to false and the
            // object is inserted as a new row.
            if (objKey != -1L) {
                try {
                    UncheckedRow row = table.getUncheckedRow(objKey);
                    List<String> excludeFields = Collections.emptyList();
                    realmObjectContext.realm = realm;
                    realmObjectContext.row = row;
                    realmObjectContext.columnInfo = columnInfo;
                    realmObjectContext.acceptDefaultValue = false;
                    realmObjectContext.excludeFields = excludeFields;
                    // The proxy is bound to the found row through the context fields set just
                    // above. It is cached before the builder runs, so a recursive copy that
                    // reaches this object again reuses it.
                    proxy = new ShowcaseItemDetailProxy();
                    ((Map) cache).put(object, proxy);
                } finally {
                    // Clearing in finally keeps a failed construction from leaving this row in the
                    // thread-local context for the next proxy.
                    realmObjectContext.clear();
                }
            } else {
                // No row with this id was found, so the insert branch below runs even though
                // update was requested.
                canUpdate = false;
                proxy = null;
            }
        } else {
            canUpdate = update;
            proxy = null;
        }

        if (canUpdate) {
            // Update the existing row with the values of the given object
            Table table = realm.schema.getTable(ShowcaseEntry.class);
            // Every column is pushed into the builder, and updateExistingTopLevelObject then
            // overwrites the whole row, so fields that are null on object become null in the
            // stored row.
            OsObjectBuilder builder = new OsObjectBuilder(table, updatePolicies);
            builder.addString(columnInfo.idColumnIndex, object.getId());
            ContactRecord imageObj = object.getImage();
            // A null image clears the link; otherwise the linked object is reused from the cache
            // or copied recursively before being linked.
            if (imageObj == null) {
                long imageColumnIndex = columnInfo.imageColumnIndex;
                OsObjectBuilder.nativeAddNull(builder.builderPtr, imageColumnIndex);
            } else {
                ContactRecord imagecache = (ContactRecord) cache.get(imageObj);
                if (imagecache != null) {
                    builder.addObject(columnInfo.imageColumnIndex, imagecache);
                } else {
                    long imageColumnIndex = columnInfo.imageColumnIndex;
                    RealmSchema schema = realm.schema;
                    schema.checkColumnInfo();
                    // This nested call always passes true for update, whatever the outer flag is,
                    // so a linked image whose primary key matches is overwritten as well.
                    builder.addObject(imageColumnIndex,
                            ImageListProxy.copyOrUpdate(realm, (ImageListProxy.ColumnInfo) schema.columnIndices.getColumnInfo(ContactRecord.class), imageObj, true, cache, updatePolicies));
                }
            }
            builder.addString(columnInfo.referenceIdColumnIndex, object.getReferenceId());
            builder.addString(columnInfo.shopifyReferenceIdColumnIndex, object.getShopifyReferenceId());
            builder.addString(columnInfo.shopifyReferenceUniqueIdColumnIndex, object.getShopifyReferenceUniqueId());
            builder.addString(columnInfo.typeColumnIndex, object.getType());
            builder.addString(columnInfo.urlColumnIndex, object.getUrl());
            builder.addString(columnInfo.titleColumnIndex, object.getTitle());
            // The column named customerDiscountCode receives getDiscountCode(), and the column
            // named discountCode receives getCustomerDiscountCode(). The accessors below read the
            // columns the same way round, so values come back through the getter that stored them.
            builder.addString(columnInfo.customerDiscountCodeColumnIndex, object.getDiscountCode());
            builder.addString(columnInfo.discountCodeColumnIndex, object.getCustomerDiscountCode());

            // Only this call writes the collected values; the addString calls before it just stage
            // them in the builder.
            builder.updateExistingTopLevelObject();
        } else {
            cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                proxy = (ShowcaseEntry) cachedRealmObject;
            } else {
                // Create a new row through the native object builder
                Table table = realm.schema.getTable(ShowcaseEntry.class);
                OsSharedRealm sharedRealm = table.sharedRealm;
                long sharedRealmPtr = sharedRealm.getNativePtr();
                table.m();
                long tablePtr = table.nativeTableRefPtr;
                // Native builder that collects the id and the eight string columns. The image link
                // is not added here; it is set through setImage once the row exists.
                long builderPtr = OsObjectBuilder.nativeCreateBuilder();
                NativeContext context = sharedRealm.context;
                updatePolicies.contains(ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);
                long idColumnIndex = columnInfo.idColumnIndex;
                String id = object.getId();
                // Each string column follows the same rule: null is stored as null and anything
                // else is stored as given. id is written only here, because setId never writes to
                // the row.
                if (id == null) {
                    OsObjectBuilder.nativeAddNull(builderPtr, idColumnIndex);
                } else {
                    OsObjectBuilder.nativeAddString(builderPtr, idColumnIndex, id);
                }
                long referenceIdColumnIndex = columnInfo.referenceIdColumnIndex;
                String referenceId = object.getReferenceId();
                if (referenceId == null) {
                    OsObjectBuilder.nativeAddNull(builderPtr, referenceIdColumnIndex);
                } else {
                    OsObjectBuilder.nativeAddString(builderPtr, referenceIdColumnIndex, referenceId);
                }
                long shopifyReferenceIdColumnIndex = columnInfo.shopifyReferenceIdColumnIndex;
                String shopifyReferenceId = object.getShopifyReferenceId();
                if (shopifyReferenceId == null) {
                    OsObjectBuilder.nativeAddNull(builderPtr, shopifyReferenceIdColumnIndex);
                } else {
                    OsObjectBuilder.nativeAddString(builderPtr, shopifyReferenceIdColumnIndex, shopifyReferenceId);
                }
                long shopifyReferenceUniqueIdColumnIndex = columnInfo.shopifyReferenceUniqueIdColumnIndex;
                String shopifyReferenceUniqueId = object.getShopifyReferenceUniqueId();
                if (shopifyReferenceUniqueId == null) {
                    OsObjectBuilder.nativeAddNull(builderPtr, shopifyReferenceUniqueIdColumnIndex);
                } else {
                    OsObjectBuilder.nativeAddString(builderPtr, shopifyReferenceUniqueIdColumnIndex, shopifyReferenceUniqueId);
                }
                long typeColumnIndex = columnInfo.typeColumnIndex;
                String type = object.getType();
                if (type == null) {
                    OsObjectBuilder.nativeAddNull(builderPtr, typeColumnIndex);
                } else {
                    OsObjectBuilder.nativeAddString(builderPtr, typeColumnIndex, type);
                }
                long urlColumnIndex = columnInfo.urlColumnIndex;
                String url = object.getUrl();
                if (url == null) {
                    OsObjectBuilder.nativeAddNull(builderPtr, urlColumnIndex);
                } else {
                    OsObjectBuilder.nativeAddString(builderPtr, urlColumnIndex, url);
                }
                long titleColumnIndex = columnInfo.titleColumnIndex;
                String title = object.getTitle();
                if (title == null) {
                    OsObjectBuilder.nativeAddNull(builderPtr, titleColumnIndex);
                } else {
                    OsObjectBuilder.nativeAddString(builderPtr, titleColumnIndex, title);
                }
                long customerDiscountCodeColumnIndex = columnInfo.customerDiscountCodeColumnIndex;
                // As in the update branch, getDiscountCode() fills the customerDiscountCode column
                // and getCustomerDiscountCode() fills discountCode.
                String customerDiscountCode = object.getDiscountCode();
                if (customerDiscountCode == null) {
                    OsObjectBuilder.nativeAddNull(builderPtr, customerDiscountCodeColumnIndex);
                } else {
                    OsObjectBuilder.nativeAddString(builderPtr, customerDiscountCodeColumnIndex, customerDiscountCode);
                }
                long discountCodeColumnIndex = columnInfo.discountCodeColumnIndex;
                String discountCode = object.getCustomerDiscountCode();
                if (discountCode == null) {
                    OsObjectBuilder.nativeAddNull(builderPtr, discountCodeColumnIndex);
                } else {
                    OsObjectBuilder.nativeAddString(builderPtr, discountCodeColumnIndex, discountCode);
                }
                UncheckedRow row;
                try {
                    // The two false arguments ask for a plain create, not an update of a matching
                    // row. The returned native pointer is wrapped in an UncheckedRow owned by the
                    // table's context.
                    long objectPtr = OsObjectBuilder.nativeCreateOrUpdateTopLevelObject(sharedRealmPtr,
                            tablePtr, builderPtr, false, false);
                    row = new UncheckedRow(context, table, objectPtr);
                } finally {
                    // The native builder is freed even when creating the object throws, so native
                    // memory is released on every path.
                    OsObjectBuilder.nativeDestroyBuilder(builderPtr);
                }

                // Binds the new proxy to the row just created. The column info is looked up from
                // the schema again rather than taken from the columnInfo parameter.
                BaseRealm.RealmContext newObjectContext = (BaseRealm.RealmContext) BaseRealm.localObjectContext.get();
                RealmSchema schema = realm.schema;
                schema.checkColumnInfo();
                io.realm.internal.ColumnInfo rowColumnInfo = schema.columnIndices.getColumnInfo(ShowcaseEntry.class);
                List<String> excludeFields = Collections.emptyList();
                newObjectContext.realm = realm;
                newObjectContext.row = row;
                newObjectContext.columnInfo = rowColumnInfo;
                newObjectContext.acceptDefaultValue = false;
                newObjectContext.excludeFields = excludeFields;
                ShowcaseItemDetailProxy realmObject = new ShowcaseItemDetailProxy();
                proxy = realmObject;
                // The object is cached before the image is resolved, so a link chain that leads
                // back to this object finds the proxy and does not recurse forever.
                newObjectContext.clear();
                ((Map) cache).put(object, proxy);
                // The constructor has already marked construction finished, so these setImage
                // calls take the managed branch and write the link straight into the new row.
                ContactRecord imageObj2 = object.getImage();
                if (imageObj2 == null) {
                    realmObject.setImage((ContactRecord) null);
                } else {
                    ContactRecord imagecache2 = (ContactRecord) cache.get(imageObj2);
                    if (imagecache2 != null) {
                        realmObject.setImage(imagecache2);
                    } else {
                        RealmSchema imageSchema = realm.schema;
                        imageSchema.checkColumnInfo();
                        // Here the outer update flag is passed through, unlike in the update
                        // branch above, which always passes true.
                        realmObject.setImage(ImageListProxy.copyOrUpdate(realm, (ImageListProxy.ColumnInfo) imageSchema.columnIndices.getColumnInfo(ContactRecord.class), imageObj2, update, cache, updatePolicies));
                    }
                }
            }
        }
        // Either the managed proxy from the update branch, a new or cached proxy from the insert
        // branch, or null never reaches this point for a managed input, because that input returns
        // early.
        return proxy;
    }

    /**
     * Called once per schema so that the column keys match the file that was actually opened.
     */
    public static ShowcaseItemDetailProxy.ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ShowcaseItemDetailProxy.ColumnInfo(schemaInfo);
    }

    /**
     * Builds an unmanaged ShowcaseEntry with the same field values, following links no deeper than
     * maxDepth. The cache records, for each source object, the copy and the shallowest depth at
     * which it was filled. For example, with currentDepth 0 and maxDepth 0, the fields are copied,
     * but the nested image call runs at depth 1, returns null, and the image is left null.
     */
    public static ShowcaseEntry createDetachedCopy(ShowcaseEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null source, the result is null, and the caller stores that null
        // in its link field.
        if (currentDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.CacheData cachedObject = cache.get(realmObject);
            ShowcaseEntry unmanagedObject;
            // First visit: a new copy is created and cached at this depth before its fields are
            // filled, so a cycle back to this object returns the half-filled copy and does not
            // recurse.
            if (cachedObject == null) {
                unmanagedObject = new ShowcaseEntry();
                cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
            } else {
                // A copy filled at this depth or at a shallower one already reaches as deep as
                // this call could, so it is returned unchanged. For example, an object cached at
                // minDepth 1 and reached again at depth 3 is returned as it is.
                if (currentDepth >= cachedObject.minDepth) {
                    return (ShowcaseEntry)cachedObject.object;
                }

                // Reached again at a shallower depth than before, such as 1 after 2: the same copy
                // is refilled so that its links can go one level deeper, and minDepth is lowered
                // to match.
                unmanagedObject = (ShowcaseEntry)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }

            unmanagedObject.setId(realmObject.getId());
            // The image is copied one level deeper, so its own links are cut off one level sooner.
            unmanagedObject.setImage(ImageListProxy.createDetachedCopy(realmObject.getImage(), currentDepth + 1, maxDepth, cache));
            unmanagedObject.setReferenceId(realmObject.getReferenceId());
            unmanagedObject.setShopifyReferenceId(realmObject.getShopifyReferenceId());
            unmanagedObject.setShopifyReferenceUniqueId(realmObject.getShopifyReferenceUniqueId());
            unmanagedObject.setType(realmObject.getType());
            unmanagedObject.setUrl(realmObject.getUrl());
            unmanagedObject.setTitle(realmObject.getTitle());
            // Field for field, with no column swap: the discount code goes to the discount code
            // and the customer code to the customer code, both read through this proxy's getters.
            unmanagedObject.setDiscountCode(realmObject.getDiscountCode());
            unmanagedObject.setCustomerDiscountCode(realmObject.getCustomerDiscountCode());
            return unmanagedObject;
        } else {
            return null;
        }
    }

    /**
     * proxyState must already be set when this body runs, because it is dereferenced at once;
     * injectObjectContext fills it from the thread-local context. Once construction is marked
     * finished, setters write to a managed row through the checked branch.
     */
    public ShowcaseItemDetailProxy() {
        this.proxyState.setConstructionFinished();
    }

    @Override
    public void injectObjectContext() {
        // Runs at most once per proxy. It copies the realm, row, column info and default-value
        // settings that copyOrUpdate placed in the thread-local context before calling the
        // constructor.
        if (this.proxyState == null) {
            BaseRealm.RealmContext context = (BaseRealm.RealmContext)BaseRealm.localObjectContext.get();
            this.columnInfo = (ShowcaseItemDetailProxy.ColumnInfo)context.columnInfo;
            this.proxyState = new ProxyState<>(this);
            this.proxyState.realm = context.realm;
            this.proxyState.row = context.row;
            this.proxyState.acceptDefaultValue = context.acceptDefaultValue;
            this.proxyState.excludeFields = context.excludeFields;
        }
    }

    /**
     * Gives Realm internals and other proxies access to this object's realm and row, as used in
     * copyOrUpdate and setImage.
     */
    @Override
    public ProxyState<?> proxyState() {
        return this.proxyState;
    }

    /**
     * Two proxies are equal only if they have the same Realm file path, the same frozen state, the
     * same version, the same table and the same object key. A row read at two different versions
     * is therefore not equal to itself.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class otherClass = o.getClass();
            if (ShowcaseItemDetailProxy.class == otherClass) {
                ShowcaseItemDetailProxy other = (ShowcaseItemDetailProxy) o;
                // Both proxies are assumed to be bound, since their realm and row are dereferenced
                // without a null check.
                BaseRealm realm = this.proxyState.realm;
                BaseRealm otherRealm = other.proxyState.realm;
                String path = realm.configuration.path;
                String otherPath = otherRealm.configuration.path;
                // The path comparison is null-tolerant: two null paths count as equal, and a null
                // path never equals a non-null one.
                if (path != null ? !path.equals(otherPath) : otherPath != null) {
                    return false;
                }
                if (realm.isFrozen() != otherRealm.isFrozen()) {
                    return false;
                }
                // The version check separates snapshots of the same row, for example a frozen copy
                // taken before a write and the live object after it.
                if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
                    return false;
                }
                String tableName = this.proxyState.row.getTable().getName();
                String otherTableName = other.proxyState.row.getTable().getName();
                if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
                    return false;
                }
                // Row identity is the object key within the table whose name matched above.
                return this.proxyState.row.getObjectKey() == other.proxyState.row.getObjectKey();
            }
        }
        return false;
    }

    /**
     * Built only from path, table name and object key, all of which equal proxies share, so it
     * stays consistent with equals even though the version is left out.
     */
    @Override
    public int hashCode() {
        ProxyState<ShowcaseEntry> state = this.proxyState;
        String realmPath = state.realm.configuration.path;
        String tableName = state.row.getTable().getName();
        long objectKey = this.proxyState.row.getObjectKey();
        // Starts from 527, which is 17 × 31. For example, with a null path, a null table name and
        // objectKey 5, the result is (527 × 31 + 0) × 31 + 5 = 506452. The last term folds the
        // high 32 bits into the low bits, so objectKey 0x100000002 contributes 3.
        return ((527 + (realmPath != null ? realmPath.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31
                + (int) (objectKey >>> 32 ^ objectKey);
    }

    @Override
    public String toString() {
        // A deleted object, or one whose Realm is closed, prints a fixed marker rather than
        // failing inside the getters, since each of them calls checkIfValid.
        if (!RealmObject.isValidObject(this)) {
            return "Invalid object";
        }
        StringBuilder builder = ViewHelpers.newBuilder("ShowcaseItemDetail = proxy[", "{id:");
        ViewHelpers.appendAll(builder, getId() != null ? getId() : "null", "}", ",", "{image:");
        // For a set image, the literal schema class name "Upload" is printed, not the linked
        // object's contents.
        ViewHelpers.appendAll(builder, getImage() != null ? "Upload" : "null", "}", ",", "{referenceId:");
        ViewHelpers.appendAll(builder, getReferenceId() != null ? getReferenceId() : "null", "}", ",", "{shopifyReferenceId:");
        ViewHelpers.appendAll(builder, getShopifyReferenceId() != null ? getShopifyReferenceId() : "null", "}", ",", "{shopifyReferenceUniqueId:");
        ViewHelpers.appendAll(builder, getShopifyReferenceUniqueId() != null ? getShopifyReferenceUniqueId() : "null", "}", ",", "{type:");
        ViewHelpers.appendAll(builder, getType() != null ? getType() : "null", "}", ",", "{url:");
        ViewHelpers.appendAll(builder, getUrl() != null ? getUrl() : "null", "}", ",", "{title:");
        ViewHelpers.appendAll(builder, getTitle() != null ? getTitle() : "null", "}", ",", "{customerDiscountCode:");
        // The label customerDiscountCode is followed by getDiscountCode(), which reads that same
        // column, so each label matches the column it shows.
        ViewHelpers.appendAll(builder, getDiscountCode() != null ? getDiscountCode() : "null", "}", ",", "{discountCode:");
        return ViewHelpers.appendAndBuild(builder, getCustomerDiscountCode() != null ? getCustomerDiscountCode() : "null", "}", "]");
    }

    /**
     * checkIfValid throws when the Realm is closed or used from the wrong thread; the id is then
     * read straight from the row, and null comes back when the column holds null.
     */
    @Override
    public String getId() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.idColumnIndex);
    }

    /**
     * The primary key is never written through this setter. While under construction it returns
     * without storing the value, because copyOrUpdate has already given the builder the id;
     * afterwards it always throws.
     */
    @Override
    public void setId(String value) {
        if (!this.proxyState.underConstruction) {
            throw ViewHelpers.createRealmException(this.proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * A null link gives null; otherwise the linked row is wrapped as a ContactRecord from the same
     * Realm, with no fields excluded.
     */
    @Override
    public ContactRecord getImage() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.isNullLink(this.columnInfo.imageColumnIndex) ? null : (ContactRecord)this.proxyState.realm.getObject(ContactRecord.class, this.proxyState.row.getLink(this.columnInfo.imageColumnIndex), false, Collections.emptyList());
    }

    /**
     * Links this row to value, or clears the link when value is null. The under-construction
     * branch applies only when default values are accepted and "image" is not excluded; otherwise
     * the call has no effect.
     */
    @Override
    public void setImage(ContactRecord value) {
        Realm realm = (Realm)this.proxyState.realm;
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }

            if (this.proxyState.excludeFields.contains("image")) {
                return;
            }

            // An unmanaged image is first copied into this Realm with copyToRealm, because a link
            // can only point to a row.
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.copyToRealm(value);
            }

            ProxyState<ShowcaseEntry> state = this.proxyState;
            Row row = state.row;
            if (value == null) {
                row.nullifyLink(this.columnInfo.imageColumnIndex);
            } else {
                state.addRelatedObject(value);
                // The final true marks the write as a default value, which is the mode used while
                // the object is still being built.
                row.getTable().setLink(this.columnInfo.imageColumnIndex, row.getObjectKey(), ((RealmObjectProxy)value).proxyState().row.getObjectKey(), true);
            }

        } else {
            // On a finished object, value must already be a managed proxy, because it is cast to
            // RealmObjectProxy without the copyToRealm step above.
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.nullifyLink(this.columnInfo.imageColumnIndex);
            } else {
                this.proxyState.addRelatedObject(value);
                this.proxyState.row.setLink(this.columnInfo.imageColumnIndex, ((RealmObjectProxy)value).proxyState().row.getObjectKey());
            }

        }
    }

    /**
     * Reads the nullable referenceId column and returns null for a stored null.
     */
    @Override
    public String getReferenceId() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.referenceIdColumnIndex);
    }

    /**
     * Same two branches as the other string setters. While under construction it writes through
     * the table with the default flag set, or does nothing when defaults are not accepted.
     * Afterwards it checks that the Realm is valid and writes to the row.
     */
    @Override
    public void setReferenceId(String value) {
        if (this.proxyState.underConstruction) {
            // When defaults are not accepted, an initializer or constructor assignment in the
            // model class leaves the new row unchanged.
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }

            Row row = this.proxyState.row;
            if (value == null) {
                // Null is stored as null, because the column is declared nullable in the schema
                // below.
                row.getTable().setNull(this.columnInfo.referenceIdColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.referenceIdColumnIndex, row.getObjectKey(), value, true);
            }

        } else {
            // Outside construction, writes need an open Realm on its own thread; the write itself
            // has to happen inside a transaction.
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.referenceIdColumnIndex);
            } else {
                this.proxyState.row.setString(this.columnInfo.referenceIdColumnIndex, value);
            }

        }
    }

    /**
     * Reads the nullable shopifyReferenceId column.
     */
    @Override
    public String getShopifyReferenceId() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.shopifyReferenceIdColumnIndex);
    }

    /**
     * Follows the setReferenceId pattern, applied to the shopifyReferenceId column.
     */
    @Override
    public void setShopifyReferenceId(String value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }

            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.shopifyReferenceIdColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.shopifyReferenceIdColumnIndex, row.getObjectKey(), value, true);
            }

        } else {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.shopifyReferenceIdColumnIndex);
            } else {
                this.proxyState.row.setString(this.columnInfo.shopifyReferenceIdColumnIndex, value);
            }

        }
    }

    /**
     * Reads the nullable shopifyReferenceUniqueId column.
     */
    @Override
    public String getShopifyReferenceUniqueId() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.shopifyReferenceUniqueIdColumnIndex);
    }

    /**
     * Follows the setReferenceId pattern, applied to the shopifyReferenceUniqueId column.
     */
    @Override
    public void setShopifyReferenceUniqueId(String value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }

            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.shopifyReferenceUniqueIdColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.shopifyReferenceUniqueIdColumnIndex, row.getObjectKey(), value, true);
            }

        } else {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.shopifyReferenceUniqueIdColumnIndex);
            } else {
                this.proxyState.row.setString(this.columnInfo.shopifyReferenceUniqueIdColumnIndex, value);
            }

        }
    }

    /**
     * Reads the nullable type column as a plain string; no values are checked or mapped.
     */
    @Override
    public String getType() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.typeColumnIndex);
    }

    /**
     * Follows the setReferenceId pattern, applied to the type column.
     */
    @Override
    public void setType(String value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }

            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.typeColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.typeColumnIndex, row.getObjectKey(), value, true);
            }

        } else {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.typeColumnIndex);
            } else {
                this.proxyState.row.setString(this.columnInfo.typeColumnIndex, value);
            }

        }
    }

    /**
     * Reads the nullable url column as a plain string.
     */
    @Override
    public String getUrl() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.urlColumnIndex);
    }

    /**
     * Follows the setReferenceId pattern, applied to the url column.
     */
    @Override
    public void setUrl(String value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }

            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.urlColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.urlColumnIndex, row.getObjectKey(), value, true);
            }

        } else {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.urlColumnIndex);
            } else {
                this.proxyState.row.setString(this.columnInfo.urlColumnIndex, value);
            }

        }
    }

    /**
     * Reads the nullable title column.
     */
    @Override
    public String getTitle() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.titleColumnIndex);
    }

    /**
     * Follows the setReferenceId pattern, applied to the title column.
     */
    @Override
    public void setTitle(String value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }

            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.titleColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.titleColumnIndex, row.getObjectKey(), value, true);
            }

        } else {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.titleColumnIndex);
            } else {
                this.proxyState.row.setString(this.columnInfo.titleColumnIndex, value);
            }

        }
    }

    /**
     * Reads the column named customerDiscountCode, the same column that setDiscountCode and
     * copyOrUpdate fill from getDiscountCode().
     */
    @Override
    public String getDiscountCode() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.customerDiscountCodeColumnIndex);
    }

    /**
     * Writes the column named customerDiscountCode, following the setReferenceId pattern.
     */
    @Override
    public void setDiscountCode(String value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }

            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.customerDiscountCodeColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.customerDiscountCodeColumnIndex, row.getObjectKey(), value, true);
            }

        } else {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.customerDiscountCodeColumnIndex);
            } else {
                this.proxyState.row.setString(this.columnInfo.customerDiscountCodeColumnIndex, value);
            }

        }
    }

    /**
     * Reads the column named discountCode, the same column that setCustomerDiscountCode and
     * copyOrUpdate fill from getCustomerDiscountCode().
     */
    @Override
    public String getCustomerDiscountCode() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.discountCodeColumnIndex);
    }

    /**
     * Writes the column named discountCode, following the setReferenceId pattern.
     */
    @Override
    public void setCustomerDiscountCode(String value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }

            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.discountCodeColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.discountCodeColumnIndex, row.getObjectKey(), value, true);
            }

        } else {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.discountCodeColumnIndex);
            } else {
                this.proxyState.row.setString(this.columnInfo.discountCodeColumnIndex, value);
            }

        }
    }

    static {
        // Declares ten persisted properties and no computed ones; the count must match the number
        // of properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ShowcaseItemDetail", false, 10, 0);
        // id is flagged as the primary key and is not required, so null is a valid key, which is
        // why copyOrUpdate looks it up with findFirstNull.
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, false, false);
        // A single-object link to the schema class named "Upload", read and written as a
        // ContactRecord through getImage and setImage.
        builder.addPersistedLinkProperty("image", RealmFieldType.OBJECT, "Upload");
        // This and the seven string properties after it are not indexed and not required, which is
        // why every setter and builder call accepts null.
        builder.addPersistedProperty("referenceId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("shopifyReferenceId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("shopifyReferenceUniqueId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("url", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("customerDiscountCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("discountCode", RealmFieldType.STRING, false, false, false);
        // Built once when the class loads and shared by every instance, so it holds no per-Realm
        // state.
        expectedObjectSchemaInfo = builder.build();
    }
}
