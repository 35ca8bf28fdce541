/*
 * Maps the Document model onto a Realm table row: every getter and setter reads or writes one
 * column of the bound row, using column keys that DocumentColumnInfo resolves by name from the
 * "Document" object schema. A proxy takes its realm, row, column info and flags from the
 * per-thread object context in realm$injectObjectContext, so a caller fills that context before
 * constructing a proxy and clears it afterwards, as copyOrUpdate does. copyOrUpdate turns a plain
 * or foreign Document into a managed one. It either overwrites the row whose documentID matches or
 * creates a new row, and it recurses into ItemRealmProxy for the linked product with a shared
 * cache. createDetachedCopy goes the other way and builds unmanaged copies down to a depth limit,
 * while expectedObjectSchemaInfo describes the seven persisted properties the table must have.
 */
package app.model2;

import io.realm.*;
import app.model.Document;
import app.model.Item;
import app.util.ViewHelpers;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmSchema;
import io.realm.ImportFlag;
import io.realm.ProxyState;
import io.realm.internal.ColumnInfo;
import io.realm.internal.NativeContext;
import io.realm.internal.RealmObjectProxy;
import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DocumentRealmProxy extends app.model.Document
        implements RealmObjectProxy, DocumentRealmProxyInterface {

    /**
     * Holds the native column key of each of the seven Document properties; the keys are looked up
     * once per schema and handed to proxies through the object context.
     */
    public static final class DocumentColumnInfo extends ColumnInfo {
        public long documentIDIndex;
        public long nameIndex;
        public long descrIndex;
        public long isActiveIndex;
        public long urlIndex;
        public long documentTypeIndex;
        public long productIndex;

        public DocumentColumnInfo(OsSchemaInfo schemaInfo) {
            // Seven matches the number of columns registered below; each addColumnDetails call
            // pairs the Java field name with the schema column name, identical here, and returns
            // that column's key.
            super(7, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Document");
            this.documentIDIndex = this.addColumnDetails("documentID", "documentID", objectSchemaInfo);
            this.nameIndex = this.addColumnDetails("name", "name", objectSchemaInfo);
            this.descrIndex = this.addColumnDetails("descr", "descr", objectSchemaInfo);
            this.isActiveIndex = this.addColumnDetails("isActive", "isActive", objectSchemaInfo);
            this.urlIndex = this.addColumnDetails("url", "url", objectSchemaInfo);
            this.documentTypeIndex = this.addColumnDetails("documentType", "documentType", objectSchemaInfo);
            this.productIndex = this.addColumnDetails("product", "product", objectSchemaInfo);
        }

        /**
         * Copies all seven column keys from srcInfo into dstInfo field by field; both arguments
         * must be DocumentColumnInfo instances or the casts throw ClassCastException.
         */
        @Override
        public final void b(ColumnInfo srcInfo, ColumnInfo dstInfo) {
            DocumentColumnInfo src = (DocumentColumnInfo) srcInfo;
            final DocumentColumnInfo dst = (DocumentColumnInfo) dstInfo;
            dst.documentIDIndex = src.documentIDIndex;
            dst.nameIndex = src.nameIndex;
            dst.descrIndex = src.descrIndex;
            dst.isActiveIndex = src.isActiveIndex;
            dst.urlIndex = src.urlIndex;
            dst.documentTypeIndex = src.documentTypeIndex;
            dst.productIndex = src.productIndex;
        }
    }

    /**
     * Both fields stay null until realm$injectObjectContext fills them from the thread's object
     * context.
     */
    public DocumentColumnInfo columnInfo;
    public ProxyState<app.model.Document> proxyState;

    public DocumentRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    // Binds this proxy to the object context prepared by the realm.
    @Override
    public void realm$injectObjectContext() {
        // Returns at once when already bound, so a second call cannot rebind the proxy to another
        // row.
        if (this.proxyState != null) {
            return;
        }
        // Reads the context a caller stored for this thread just before constructing the proxy;
        // copyOrUpdate fills realm, row, columnInfo and the two flags, then clears it.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (DocumentColumnInfo) context.columnInfo;

        this.proxyState = new ProxyState<app.model.Document>(this);
        this.proxyState.realm = context.realm;
        this.proxyState.row = context.row;
        // acceptDefaultValue and excludeFields decide whether setters called while the proxy is
        // under construction write to the row; see setName and setProduct.
        this.proxyState.acceptDefaultValue = context.acceptDefaultValue;
        this.proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    @Override
    public int getDocumentId() {
        // checkIfValid runs before each read so that use of a closed realm, or use from a thread
        // other than the realm's, fails here instead of reading the row.
        this.proxyState.realm.checkIfValid();
        // The column holds a long and the cast keeps only the low 32 bits, so a stored 4294967297
        // would read back as 1.
        return (int) this.proxyState.row.getLong(this.columnInfo.documentIDIndex);
    }

    /**
     * Writes no value: outside construction it throws the exception built by
     * ViewHelpers.createRealmException, and during construction it returns, so the key column is
     * filled by the object builders in copyOrUpdate rather than here.
     */
    @Override
    public void setDocumentId(int value) {
        // The primary key may only be set while the object is under construction.
        if (!this.proxyState.underConstruction) {
            throw ViewHelpers.createRealmException(this.proxyState.realm, "Primary key field 'documentID' cannot be changed after object was created.");
        }
    }

    @Override
    public String getName() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.nameIndex);
    }

    @Override
    public void setName(String value) {
        // Two write paths. While under construction, the value goes straight to the Table by
        // object key, with the trailing true marking it as a default value, and it is dropped
        // unless acceptDefaultValue is set. Afterwards it goes through the row after checkIfValid.
        // Null becomes setNull on both paths because the name column is nullable.
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.nameIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.nameIndex, row.getObjectKey(), (String) value, true);
            }
        } else {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.nameIndex);
            } else {
                this.proxyState.row.setString(this.columnInfo.nameIndex, (String) value);
            }
        }
    }

    @Override
    public String getDescr() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.descrIndex);
    }

    @Override
    public void setDescr(String value) {
        // Same two paths as setName, applied to the descr column.
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.descrIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.descrIndex, row.getObjectKey(), (String) value, true);
            }
        } else {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.descrIndex);
            } else {
                this.proxyState.row.setString(this.columnInfo.descrIndex, (String) value);
            }
        }
    }

    @Override
    public boolean isActive() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getBoolean(this.columnInfo.isActiveIndex);
    }

    @Override
    public void setActive(boolean value) {
        // No null branch here: a primitive boolean cannot be null, and isActive is registered as a
        // required column in the schema.
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            row.getTable().setBoolean(this.columnInfo.isActiveIndex, row.getObjectKey(), (boolean) value, true);
        } else {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setBoolean(this.columnInfo.isActiveIndex, (boolean) value);
        }
    }

    @Override
    public String getUrl() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.urlIndex);
    }

    @Override
    public void setUrl(String value) {
        // Same two paths as setName, applied to the url column.
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.urlIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.urlIndex, row.getObjectKey(), (String) value, true);
            }
        } else {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.urlIndex);
            } else {
                this.proxyState.row.setString(this.columnInfo.urlIndex, (String) value);
            }
        }
    }

    @Override
    public String getDocumentType() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.documentTypeIndex);
    }

    @Override
    public void setDocumentType(String value) {
        // Same two paths as setName, applied to the documentType column.
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.documentTypeIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.documentTypeIndex, row.getObjectKey(), (String) value, true);
            }
        } else {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.documentTypeIndex);
            } else {
                this.proxyState.row.setString(this.columnInfo.documentTypeIndex, (String) value);
            }
        }
    }

    @Override
    public Item getProduct() {
        this.proxyState.realm.checkIfValid();
        // A null link is reported as null; otherwise the linked object key is resolved by
        // realm.get to an Item proxy in this same realm.
        if (this.proxyState.row.isNullLink(this.columnInfo.productIndex)) {
            return null;
        }
        return (Item) this.proxyState.realm.get(app.model.Item.class, this.proxyState.row.getLink(this.columnInfo.productIndex), false, Collections.emptyList());
    }

    @Override
    public void setProduct(Item value) {
        final BaseRealm baseRealm = this.proxyState.realm;
        // The cast is needed for copyToRealm below and throws ClassCastException if the proxy's
        // realm is another BaseRealm subclass.
        final Realm realm = (Realm) baseRealm;
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            // excludeFields lets the constructing caller keep construction from touching the
            // product link; copyOrUpdate passes an empty list.
            if (this.proxyState.excludeFields.contains("product")) {
                return;
            }
            // An unmanaged Item is first copied into the realm, because the link stores the object
            // key of an existing row.
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = (Item) realm.copyToRealm(value);
            }
            final Row row = this.proxyState.row;
            if (value == null) {
                row.nullifyLink(this.columnInfo.productIndex);
                return;
            }
            // checkValidObject runs before the link is written, so a value it rejects throws and
            // leaves the link as it was.
            this.proxyState.checkValidObject(value);
            row.getTable().setLink(this.columnInfo.productIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().row.getObjectKey(), true);
            return;
        } else {
            // After construction there is no copy step: the value is cast straight to
            // RealmObjectProxy, so it must already be a managed object.
            baseRealm.checkIfValid();
            if (value == null) {
                this.proxyState.row.nullifyLink(this.columnInfo.productIndex);
                return;
            }
            this.proxyState.checkValidObject(value);
            this.proxyState.row.setLink(this.columnInfo.productIndex, ((RealmObjectProxy) value).realmGet$proxyState().row.getObjectKey());
        }
    }

    /**
     * Built once when the class loads; it describes the table shape this proxy's column keys are
     * resolved against.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // Arguments: class name "Document", not embedded, seven persisted properties and zero
        // computed ones.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Document", false, 7, 0);
        // The three flags after the type are primary key, indexed and required: documentID is a
        // required primary key, isActive is required, and the four string columns are nullable.
        builder.addPersistedProperty("documentID", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("descr", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isActive", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("url", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("documentType", RealmFieldType.STRING, false, false, false);
        // product is a single link to the Item class, which must also be present in the schema.
        builder.addPersistedLinkProperty("product", RealmFieldType.OBJECT, "Item");
        expectedObjectSchemaInfo = builder.build();
    }

    public static DocumentColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DocumentColumnInfo(schemaInfo);
    }

    /**
     * Returns a managed Document for object, trying in order: the object itself, a cached copy, an
     * existing row, then a new row. With update true and a row whose documentID matches, that row
     * is overwritten; otherwise a new row is created. cache maps each source object to its managed
     * counterpart for the whole copy, so a source reached twice, including through product, maps
     * to one managed object.
     */
    public static app.model.Document copyOrUpdate(Realm realm, DocumentColumnInfo columnInfo, app.model.Document object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip this shortcut and go through the copy below like any foreign object.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null) {
                BaseRealm baseRealm = proxy.realmGet$proxyState().realm;
                // A managed object may not cross threads, so a proxy from another thread's realm
                // is rejected before anything is written.
                if (baseRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same canonical path means the object already lives in this realm and is
                // returned unchanged; a proxy from a different file falls through and is copied.
                if (baseRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }

        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The cache is checked before any table lookup, so a source already copied during this
        // call returns its first copy.
        RealmObjectProxy cacheObject = cache.get(object);
        if (cacheObject != null) {
            return (app.model.Document) cacheObject;
        }

        app.model.Document realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.schema.getTable(app.model.Document.class);
            long pkColumnKey = columnInfo.documentIDIndex;
            // Looks up the row by primary key; -1 means no row has this documentID, which switches
            // to the create path below.
            long colKey = table.findFirstLong(pkColumnKey, ((DocumentRealmProxyInterface) object).getDocumentId());
            if (colKey == -1L) {
                canUpdate = false;
            } else {
                try {
                    UncheckedRow row = table.getUncheckedRow(colKey);
                    List<String> excludeFields = Collections.emptyList();
                    // The context must be filled before the proxy is constructed, since
                    // construction binds from it; acceptDefaultValue false keeps setter calls made
                    // during construction from writing over the existing row.
                    context.realm = realm;
                    context.row = row;
                    context.columnInfo = columnInfo;
                    context.acceptDefaultValue = false;
                    context.excludeFields = excludeFields;
                    realmObject = new DocumentRealmProxy();
                    // Cached before the fields are written, so a recursive copy through product
                    // that comes back to this source reuses this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Cleared in finally so a failed construction leaves no stale row or realm in
                    // this thread's context.
                    context.clear();
                }
            }
        }

        if (canUpdate) {
            // A row with the same primary key exists: overwrite it in place.
            Table table = realm.schema.getTable(app.model.Document.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // All seven columns are added from the source object, so each one on the existing row
            // takes the source's value; flags is handed to the builder as given.
            builder.addInteger(columnInfo.documentIDIndex, ((DocumentRealmProxyInterface) object).getDocumentId());
            builder.addString(columnInfo.nameIndex, ((DocumentRealmProxyInterface) object).getName());
            builder.addString(columnInfo.descrIndex, ((DocumentRealmProxyInterface) object).getDescr());
            builder.addBoolean(columnInfo.isActiveIndex, ((DocumentRealmProxyInterface) object).isActive());
            builder.addString(columnInfo.urlIndex, ((DocumentRealmProxyInterface) object).getUrl());
            builder.addString(columnInfo.documentTypeIndex, ((DocumentRealmProxyInterface) object).getDocumentType());

            Item productObj = ((DocumentRealmProxyInterface) object).getProduct();
            if (productObj == null) {
                // A null product is added as an explicit null, so an old link on the existing row
                // is cleared.
                OsObjectBuilder.nativeAddNull(builder.builderPtr, columnInfo.productIndex);
            } else {
                Item cacheproduct = (Item) cache.get(productObj);
                if (cacheproduct != null) {
                    builder.addObject(columnInfo.productIndex, cacheproduct);
                } else {
                    RealmSchema schema = realm.schema;
                    schema.assertColumnKeysSet();
                    // An Item not yet copied is copied or updated recursively with update true,
                    // sharing cache and flags, and the returned managed Item is linked.
                    builder.addObject(columnInfo.productIndex, ItemRealmProxy.copyOrUpdate(realm, (ItemRealmProxy.ItemColumnInfo) schema.columnIndices.getColumnInfo(Item.class), productObj, true, cache, flags));
                }
            }
            // Writes the collected values onto the row found by primary key; the proxy already
            // bound to that row in realmObject is what gets returned.
            builder.updateExistingTopLevelObject();
        } else {
            RealmObjectProxy cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                realmObject = (app.model.Document) cachedRealmObject;
            } else {
                // No matching row: create a new object through the native builder.
                Table table = realm.schema.getTable(app.model.Document.class);
                // Builds the row through the native builder API directly: pointers to the shared
                // realm, the table and a fresh builder are gathered first, and the builder must be
                // destroyed after use.
                OsSharedRealm sharedRealm = table.sharedRealm;
                long sharedRealmPtr = sharedRealm.getNativePtr();
                table.m();
                long tablePtr = table.nativeTableRefPtr;
                long builderPtr = OsObjectBuilder.nativeCreateBuilder();
                NativeContext objectContext = sharedRealm.context;
                flags.contains(ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);

                long documentIdKey = columnInfo.documentIDIndex;
                Integer documentId = ((DocumentRealmProxyInterface) object).getDocumentId();
                if (documentId == null) {
                    OsObjectBuilder.nativeAddNull(builderPtr, documentIdKey);
                } else {
                    OsObjectBuilder.nativeAddInteger(builderPtr, documentIdKey, documentId.intValue());
                }

                // Each string column gets nativeAddNull for a null value and nativeAddString
                // otherwise; the same pattern repeats for descr, url and documentType.
                long nameKey = columnInfo.nameIndex;
                String name = ((DocumentRealmProxyInterface) object).getName();
                if (name == null) {
                    OsObjectBuilder.nativeAddNull(builderPtr, nameKey);
                } else {
                    OsObjectBuilder.nativeAddString(builderPtr, nameKey, name);
                }

                long descrKey = columnInfo.descrIndex;
                String descr = ((DocumentRealmProxyInterface) object).getDescr();
                if (descr == null) {
                    OsObjectBuilder.nativeAddNull(builderPtr, descrKey);
                } else {
                    OsObjectBuilder.nativeAddString(builderPtr, descrKey, descr);
                }

                long isActiveKey = columnInfo.isActiveIndex;
                Boolean active = ((DocumentRealmProxyInterface) object).isActive();
                if (active == null) {
                    OsObjectBuilder.nativeAddNull(builderPtr, isActiveKey);
                } else {
                    OsObjectBuilder.nativeAddBoolean(builderPtr, isActiveKey, active);
                }

                long urlKey = columnInfo.urlIndex;
                String url = ((DocumentRealmProxyInterface) object).getUrl();
                if (url == null) {
                    OsObjectBuilder.nativeAddNull(builderPtr, urlKey);
                } else {
                    OsObjectBuilder.nativeAddString(builderPtr, urlKey, url);
                }

                long documentTypeKey = columnInfo.documentTypeIndex;
                String documentType = ((DocumentRealmProxyInterface) object).getDocumentType();
                if (documentType == null) {
                    OsObjectBuilder.nativeAddNull(builderPtr, documentTypeKey);
                } else {
                    OsObjectBuilder.nativeAddString(builderPtr, documentTypeKey, documentType);
                }

                UncheckedRow row;
                try {
                    // The returned native object pointer is wrapped in an UncheckedRow so a proxy
                    // can be bound to the new row.
                    long objectPtr = OsObjectBuilder.nativeCreateOrUpdateTopLevelObject(sharedRealmPtr,
                            tablePtr, builderPtr, false, false);
                    row = new UncheckedRow(objectContext, table, objectPtr);
                } finally {
                    // The builder is destroyed in finally so its native memory is released even
                    // when creation throws.
                    OsObjectBuilder.nativeDestroyBuilder(builderPtr);
                }

                // Binds the proxy as on the update path, but with column info fetched from the
                // realm schema rather than from the columnInfo argument.
                BaseRealm.RealmObjectContext proxyContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                RealmSchema schema = realm.schema;
                schema.assertColumnKeysSet();
                ColumnInfo documentColumnInfo = schema.columnIndices.getColumnInfo(app.model.Document.class);
                List<String> excludeFields = Collections.emptyList();
                proxyContext.realm = realm;
                proxyContext.row = row;
                proxyContext.columnInfo = documentColumnInfo;
                proxyContext.acceptDefaultValue = false;
                proxyContext.excludeFields = excludeFields;
                DocumentRealmProxy proxyObject = new DocumentRealmProxy();
                realmObject = proxyObject;
                proxyContext.clear();
                // Cached before product is copied, for the same reason as on the update path: a
                // cycle back to this source resolves from the cache.
                cache.put(object, proxyObject);

                // product is set only after the row exists, because the link needs the new row's
                // object key; here the nested copy passes the caller's update flag, whereas the
                // update path always passes true.
                Item productObj = ((DocumentRealmProxyInterface) object).getProduct();
                if (productObj == null) {
                    proxyObject.setProduct(null);
                } else {
                    Item cacheproduct = (Item) cache.get(productObj);
                    if (cacheproduct != null) {
                        proxyObject.setProduct(cacheproduct);
                    } else {
                        RealmSchema itemSchema = realm.schema;
                        itemSchema.assertColumnKeysSet();
                        proxyObject.setProduct(ItemRealmProxy.copyOrUpdate(realm, (ItemRealmProxy.ItemColumnInfo) itemSchema.columnIndices.getColumnInfo(Item.class), productObj, update, cache, flags));
                    }
                }
            }
        }
        return realmObject;
    }

    /**
     * Builds an unmanaged Document from a managed one, following product until maxDepth; beyond
     * that it returns null, so links past the limit come back null. cache records each copy and
     * the shallowest depth it was filled at. Example with maxDepth 1: a Document first reached at
     * depth 1 has its product copied at depth 2, giving null. When it is reached again at depth 0,
     * its minDepth of 1 is deeper, so it is filled again and its product is copied at depth 1.
     */
    public static app.model.Document createDetachedCopy(app.model.Document realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth <= maxDepth) {
            RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
            app.model.Document unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new Document();
                cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
            } else {
                // A copy already filled at this depth or a shallower one is returned as is,
                // without refilling.
                if (currentDepth >= cachedObject.minDepth) {
                    return (app.model.Document) cachedObject.object;
                }
                unmanagedObject = (app.model.Document) cachedObject.object;
                // Refilling at a shallower depth lowers minDepth, so links that were cut off
                // before are copied this time.
                cachedObject.minDepth = currentDepth;
            }
            ((DocumentRealmProxyInterface) unmanagedObject).setDocumentId(((DocumentRealmProxyInterface) realmObject).getDocumentId());
            ((DocumentRealmProxyInterface) unmanagedObject).setName(((DocumentRealmProxyInterface) realmObject).getName());
            ((DocumentRealmProxyInterface) unmanagedObject).setDescr(((DocumentRealmProxyInterface) realmObject).getDescr());
            ((DocumentRealmProxyInterface) unmanagedObject).setActive(((DocumentRealmProxyInterface) realmObject).isActive());
            ((DocumentRealmProxyInterface) unmanagedObject).setUrl(((DocumentRealmProxyInterface) realmObject).getUrl());
            ((DocumentRealmProxyInterface) unmanagedObject).setDocumentType(((DocumentRealmProxyInterface) realmObject).getDocumentType());

            ((DocumentRealmProxyInterface) unmanagedObject).setProduct(ItemRealmProxy.createDetachedCopy(((DocumentRealmProxyInterface) realmObject).getProduct(), currentDepth + 1, maxDepth, cache));
            return unmanagedObject;
        }
        return null;
    }

    @Override
    public String toString() {
        // isValid is false for a deleted object or a closed realm, where the getters would throw,
        // so such a proxy prints as "Invalid object".
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The literal pieces below spell each property as {name:value} separated by commas, with
        // null values as "null"; product appears only as the type name Item, so printing never
        // reads the linked object's fields.
        StringBuilder stringBuilder = ViewHelpers.newBuilderFrom("Document = proxy[", "{documentID:");
        stringBuilder.append(getDocumentId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        ViewHelpers.appendAll(stringBuilder, getName() != null ? getName() : "null", "}", ",", "{descr:");
        ViewHelpers.appendAll(stringBuilder, getDescr() != null ? getDescr() : "null", "}", ",", "{isActive:");
        stringBuilder.append(isActive());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        ViewHelpers.appendAll(stringBuilder, getUrl() != null ? getUrl() : "null", "}", ",", "{documentType:");
        ViewHelpers.appendAll(stringBuilder, getDocumentType() != null ? getDocumentType() : "null", "}", ",", "{product:");
        return ViewHelpers.appendAllAndBuild(stringBuilder, getProduct() != null ? "Item" : "null", "}", "]");
    }

    /**
     * Two proxies are equal only when they share the realm path, the value of isFrozen(), the realm
     * version, the table and the object key. The same row seen at two different versions is not
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so a plain Document or any other class never equals
        // this proxy.
        if (o == null || DocumentRealmProxy.class != o.getClass()) return false;

        DocumentRealmProxy aDocument = (DocumentRealmProxy) o;

        String realmPath = this.proxyState.realm.configuration.canonicalPath;
        String otherRealmPath = aDocument.proxyState.realm.configuration.canonicalPath;
        // The null-safe comparison treats two null paths as equal.
        if (realmPath != null ? !realmPath.equals(otherRealmPath) : otherRealmPath != null) return false;
        if (this.proxyState.realm.isFrozen() != aDocument.proxyState.realm.isFrozen()) {
            return false;
        }
        if (!this.proxyState.realm.sharedRealm.getVersionID().equals(aDocument.proxyState.realm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = this.proxyState.row.getTable().getName();
        String otherTableName = aDocument.proxyState.row.getTable().getName();

        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are primitive longs, so != compares their values exactly.
        if (this.proxyState.row.getObjectKey() != aDocument.proxyState.row.getObjectKey()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes path, table name and object key but not frozen state or version; objects equal
        // under equals share all three, so they hash alike. Example: a null path and table name
        // with key 5 give 17, then 527, then 16337, then 506452.
        String realmName = this.proxyState.realm.configuration.canonicalPath;
        String tableName = this.proxyState.row.getTable().getName();
        long rowIndex = this.proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its two halves; key 4294967297 has halves 1
        // and 1 and gives 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
