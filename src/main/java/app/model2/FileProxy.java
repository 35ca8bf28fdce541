/*
 * Maps a ContentItem onto a row of the Realm "File" table. SCHEMA_INFO declares the eight columns,
 * FileColumnInfo resolves their column keys, and each getter and setter reads or writes the bound
 * row through proxyState. copyOrUpdate is the entry point for storing an object: it returns an
 * object already managed by the same Realm, reuses a copy made earlier in the same call, or looks
 * the row up by fileId and passes it to update (row found) or insert (new row). Both paths fill
 * the thread-local BaseRealm object context before running the constructor, and
 * realm$injectObjectContext copies that context into proxyState. createDetachedCopy goes the other
 * way, building plain ContentItem objects, and the upload link is handled by recursing into
 * UploadRealmProxy with the same cache map.
 */
package app.model2;

import io.realm.*;
import app.model.ContactRecord;
import app.model.ContentItem;
import app.util.ViewHelpers;
import io.realm.internal.ColumnInfo;
import io.realm.internal.NativeContext;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsSharedRealm;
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
 * A proxy subclass of ContentItem whose accessors go to the database row rather than to inherited
 * fields; its static methods convert between unmanaged and managed objects.
 */
public class FileProxy extends ContentItem implements RealmObjectProxy, FileModelInterface {

    public static final OsObjectSchemaInfo SCHEMA_INFO;
    static {
        // The counts 8 and 0 must agree with the eight add calls below; a mismatch between this
        // schema and the column lookups in FileColumnInfo would break the key resolution by name.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("File", false, 8, 0);
        // The third argument true marks fileId as the primary key, which copyOrUpdate searches and
        // setFileId guards; the column is not required, so a null fileId is a legal key value that
        // copyOrUpdate finds through findFirstNull.
        builder.addPersistedProperty("fileId", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("url", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("folderId", RealmFieldType.STRING, false, false, false);
        // The upload column is a single-object link to the "Upload" class; getUpload reads it back
        // as a ContactRecord and toString prints only whether it is set.
        builder.addPersistedLinkProperty("upload", RealmFieldType.OBJECT, "Upload");
        builder.addPersistedProperty("modifiedDate", RealmFieldType.DATE, false, false, false);
        SCHEMA_INFO = builder.build();
    }

    /**
     * Column keys for this table, taken from the object context by realm$injectObjectContext and
     * used by every getter and setter.
     */
    public FileProxy.FileColumnInfo columnInfo;
    /**
     * Binds the proxy to its Realm and row; it is null until realm$injectObjectContext runs, and
     * the constructor dereferences it.
     */
    public ProxyState<ContentItem> proxyState;

    public FileProxy(){
        // Ends the construction phase: after this, setters write straight to the row and setFileId
        // throws. If proxyState is still null here, this line throws NullPointerException.
        proxyState.setConstructionFinished();
    }

    /**
     * With update true, an existing row with the same fileId is overwritten instead of a new row
     * being inserted. The cache maps each source object to the managed proxy already made during
     * this operation, so shared or cyclic references end up as one row.
     */
    public static ContentItem copyOrUpdate(final Realm realm, final FileProxy.FileColumnInfo columnInfo, final ContentItem file, final boolean update, final Map<RealmModel, RealmObjectProxy> cache, final Set<ImportFlag> flags) {
        // Frozen objects skip the managed-object shortcuts below and are copied the way unmanaged
        // objects are.
        if (file instanceof RealmObjectProxy && !RealmObject.isFrozen(file)) {
            if (((RealmObjectProxy) file).realmGet$proxyState().realm != null) {
                final BaseRealm realm1 = ((RealmObjectProxy) file).realmGet$proxyState().realm;
                // A managed object owned by a Realm on another thread is rejected before any
                // write.
                if (realm1.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Already managed by this Realm
                if (realm1.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return file;
                }
            }
        }
        // The context is per thread; it is filled just before constructing a proxy and cleared
        // right after.
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // A source already copied earlier in this operation, for example the same file reached
        // twice through links, yields the same proxy instead of a second row.
        final RealmObjectProxy cachedRealmObject = cache.get(file);
        if (cachedRealmObject != null) {
            return (ContentItem) cachedRealmObject;
        }
        ContentItem realmObject = null;
        // Example: update is true and fileId "a1" matches an existing row, so a proxy is bound to
        // that row and update overwrites its columns; if no row matches, canUpdate turns false and
        // insert creates a new row.
        boolean canUpdate = update;
        if (canUpdate) {
            final Table table = realm.schema.getTable(ContentItem.class);

            // Look up an existing object by its primary key
            long pkColumnIndex = columnInfo.fileIdIndex;
            String value = file.getFileId();
            long objkey;
            // A null primary key cannot be passed to findFirstString, so it is searched with
            // findFirstNull.
            if (value == null) {
                objkey = table.findFirstNull(pkColumnIndex);
            } else {
                objkey = table.findFirstString(pkColumnIndex, value);
            }
            // -1 is the not-found result of both lookups.
            if (objkey != -1) {
                // The context fields are read by realm$injectObjectContext while the proxy is
                // constructed, so they must be filled before new FileProxy(). The finally block
                // runs objectContext.clear() even if construction throws.
                try {
                    objectContext.realm = realm;
                    objectContext.row = table.getUncheckedRow(objkey);
                    objectContext.columnInfo = columnInfo;
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludeFields = Collections.emptyList();
                    // Cached before update runs, so an upload link that leads back to this source
                    // resolves to this proxy.
                    realmObject = new FileProxy();
                    cache.put(file, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // Falls through to insert, which still receives the caller's original update flag
                // and passes it on when copying the upload.
                canUpdate = false;
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, file, cache, flags) : insert(realm, columnInfo, file, update, cache, flags);
    }

    /**
     * Resolves the column keys of the "File" table from the given schema.
     */
    public static FileColumnInfo createColumnInfo(OsSchemaInfo schema_info) {
        return new FileColumnInfo(schema_info);
    }

    /**
     * Builds an unmanaged ContentItem holding this object's values, following links only up to
     * maxDepth; the cache stores each copy with the shallowest depth at which it was filled.
     */
    public static ContentItem createDetachedCopy(final ContentItem realmObject, final int currentDepth, final int maxDepth, final Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0 the file is copied at depth 0, but the upload call below runs
        // at depth 1 and returns null, so the copy has no upload.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ContentItem unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ContentItem();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Already filled at this depth or shallower, so the copy is reused unchanged.
            if (currentDepth >= cachedObject.minDepth) {
                return (ContentItem) cachedObject.object;
            }
            // First reached deeper, for example at depth 2 and now at depth 1: the same copy is
            // refilled and minDepth lowered, so its links can go one level further.
            unmanagedObject = ( ContentItem) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        final ContentItem contentItem = realmObject;
        final ContentItem contentItem2 = unmanagedObject;
        contentItem2.setFileId(contentItem.getFileId());
        contentItem2.setName(contentItem.getName());
        contentItem2.setDescription(contentItem.getDescription());
        contentItem2.setType(contentItem.getType());
        contentItem2.setUrl(contentItem.getUrl());
        contentItem2.setFolderId(contentItem.getFolderId());
        // The link is copied one level deeper through the same cache, so cycles stop at copies
        // already made.
        contentItem2.setUpload(UploadRealmProxy.createDetachedCopy(contentItem.getUpload(), currentDepth + 1, maxDepth, cache));
        contentItem2.setModifiedDate(contentItem.getModifiedDate());
        return unmanagedObject;
    }

    @Override
    public void setFileId(String fileId) {
        ProxyState<ContentItem> realmGet$proxyState = this.proxyState;
        // The primary key is only accepted while the state flag underConstruction is true; in every other state
        // the setter throws instead of writing the column.
        if (!realmGet$proxyState.underConstruction){
            // Even while under construction this method returns without writing; the key value
            // reaches the row through the object builder in insert or update.
            throw ViewHelpers.createException(realmGet$proxyState.realm, "Primary key field 'fileId' cannot be changed after object was created.");
        }
    }

    @Override
    public void setModifiedDate(Date modifiedDate) {
        // A null date clears the column with setNull rather than passing null to setDate.
        ProxyState<ContentItem> proxyState = this.proxyState;

        // Each setter below follows two paths. With flag underConstruction false the row is written directly
        // after the Realm check checkIfValid(). With flag underConstruction true the value is written only when flag
        // acceptDefaultValue is set, through the table with the last argument true; otherwise it is ignored.
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();

            if (modifiedDate == null) {
                this.proxyState.row.setNull(columnInfo.modifiedDateIndex);
            } else {
                this.proxyState.row.setDate(columnInfo.modifiedDateIndex, modifiedDate);
            }
        } else if (proxyState.acceptDefaultValue) {
            Row objectRow = proxyState.row;
            if (modifiedDate == null) {
                Table table = objectRow.getTable();
                long columnIndex = columnInfo.modifiedDateIndex;
                table.setNull(columnIndex, objectRow.getObjectKey(), true);
            } else {
                Table table2 = objectRow.getTable();
                long columnIndex2 = columnInfo.modifiedDateIndex;
                table2.setDate(columnIndex2, objectRow.getObjectKey(), modifiedDate, true);
            }
        }
    }

    @Override
    public String getFileId() {
        // checkIfValid throws if the Realm is closed or used from another thread, before the row
        // is read.
        proxyState.realm.checkIfValid();

        return proxyState.row.getString(columnInfo.fileIdIndex);
    }

    @Override
    public void setFolderId(String folderId) {
        // Same two paths as setModifiedDate; a null folderId clears the column.
        ProxyState<ContentItem> proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (folderId == null) {
                this.proxyState.row.setNull(columnInfo.folderIdIndex);
            } else {
                this.proxyState.row.setString(columnInfo.folderIdIndex, folderId);
            }
        } else if (proxyState.acceptDefaultValue) {
            Row objectRow = proxyState.row;
            if (folderId == null){
                Table table = objectRow.getTable();
                long columnIndex = columnInfo.folderIdIndex;
                table.setNull(columnIndex, objectRow.getObjectKey(), true);
            }else {
                Table table2 = objectRow.getTable();
                long columnIndex2 = columnInfo.folderIdIndex;
                table2.setString(columnIndex2, objectRow.getObjectKey(), folderId, true);
            }
        }
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early on a second call, so the state bound at construction is never replaced.
        if (this.proxyState != null) {
            return;
        }

        // Reads the context that copyOrUpdate or insert filled; the cast below requires that
        // context to hold this class's FileColumnInfo.
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (FileColumnInfo) objectContext.columnInfo;
        final ProxyState<ContentItem> proxyState = new ProxyState<ContentItem>(this);
        this.proxyState = proxyState;
        proxyState.realm = objectContext.realm;
        this.proxyState.row = objectContext.row;
        // acceptDefaultValue and excludeFields decide which setters write during construction, as
        // the setters' second branch shows.
        this.proxyState.acceptDefaultValue = objectContext.acceptDefaultValue;
        this.proxyState.excludeFields = objectContext.excludeFields;
    }

    @Override
    public String getFolderId() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.folderIdIndex);
    }

    @Override
    public void setName(String name) {
        ProxyState<ContentItem> realmGet$proxyState = this.proxyState;
        // The return statements here act the same as the fall-through in the other setters.
        if (!realmGet$proxyState.underConstruction) {
            realmGet$proxyState.realm.checkIfValid();
            if (name == null) {
                this.proxyState.row.setNull(columnInfo.nameIndex);
                return;
            } else {
                this.proxyState.row.setString(columnInfo.nameIndex, name);
                return;
            }
        } else if (realmGet$proxyState.acceptDefaultValue) {
            Row objectRow = realmGet$proxyState.row;
            if (name == null) {
                Table table = objectRow.getTable();
                long columnIndex = columnInfo.nameIndex;
                table.setNull(columnIndex, objectRow.getObjectKey(), true);
            } else {
                Table table2 = objectRow.getTable();
                long columnIndex2 = columnInfo.nameIndex;
                table2.setString(columnIndex2, objectRow.getObjectKey(), name, true);
            }
        }
    }

    @Override
    public ContactRecord getUpload() {
        proxyState.realm.checkIfValid();
        // An empty link yields null instead of a lookup.
        if ((proxyState.row.isNullLink(columnInfo.uploadIndex))) {
            return null;
        }else {
            // Builds a managed ContactRecord for the linked row key, with default values not
            // accepted and no excluded fields.
            return proxyState.realm.get(ContactRecord.class, proxyState.row.getLink(columnInfo.uploadIndex), false, Collections.emptyList());
        }
    }

    @Override
    public String getName() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.nameIndex);
    }

    @Override
    public String getType() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.typeIndex);
    }

    @Override
    public void setType(String type) {
        ProxyState<ContentItem> proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (type == null) {
                this.proxyState.row.setNull(columnInfo.typeIndex);
            } else {
                this.proxyState.row.setString(columnInfo.typeIndex, type);
            }
        }else if (proxyState.acceptDefaultValue) {
            Row objectRow = proxyState.row;
            if (type == null) {
                Table table = objectRow.getTable();
                long columnIndex = columnInfo.typeIndex;
                table.setNull(columnIndex, objectRow.getObjectKey(), true);
            } else {
                Table table2 = objectRow.getTable();
                long columnIndex2 = columnInfo.typeIndex;
                table2.setString(columnIndex2, objectRow.getObjectKey(), type, true);
            }
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Other proxies read this to reach the Realm and the row's object key, as setUpload does
        // with its argument.
        return this.proxyState;
    }

    @Override
    public String getUrl() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.urlIndex);
    }

    @Override
    public void setDescription(String description) {
        ProxyState<ContentItem> realmGet$proxyState = this.proxyState;
        if (!realmGet$proxyState.underConstruction) {
            realmGet$proxyState.realm.checkIfValid();
            if (description == null) {
                this.proxyState.row.setNull(columnInfo.descriptionIndex);
            } else {
                this.proxyState.row.setString(columnInfo.descriptionIndex, description);
            }
        } else if (realmGet$proxyState.acceptDefaultValue) {
            Row objectRow = realmGet$proxyState.row;
            if (description == null) {
                Table table = objectRow.getTable();
                long columnIndex = columnInfo.descriptionIndex;
                table.setNull(columnIndex, objectRow.getObjectKey(), true);
            } else {
                Table table2 = objectRow.getTable();
                long columnIndex2 = columnInfo.descriptionIndex;
                table2.setString(columnIndex2, objectRow.getObjectKey(), description, true);
            }
        }
    }

    @Override
    public String getDescription() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.descriptionIndex);
    }

    @Override
    public void setUrl(String url) {
        ProxyState<ContentItem> proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (url == null) {
                this.proxyState.row.setNull(columnInfo.urlIndex);
            } else {
                this.proxyState.row.setString(columnInfo.urlIndex, url);
            }
        } else if (proxyState.acceptDefaultValue) {
            Row objectRow = proxyState.row;
            if (url == null){
                Table table = objectRow.getTable();
                long columnIndex = columnInfo.urlIndex;
                table.setNull(columnIndex, objectRow.getObjectKey(), true);
            }else {
                Table table2 = objectRow.getTable();
                long columnIndex2 = columnInfo.urlIndex;
                table2.setString(columnIndex2, objectRow.getObjectKey(), url, true);
            }
        }
    }

    @Override
    public Date getModifiedDate() {
        proxyState.realm.checkIfValid();
        // isNull is checked first, so an empty column returns null instead of being read as a
        // date.
        if (proxyState.row.isNull(columnInfo.modifiedDateIndex)) {
            return null;
        }else {
            return proxyState.row.getDate(columnInfo.modifiedDateIndex);
        }
    }

    // Creates a new managed object and fills its columns through the native builder
    private static ContentItem insert(Realm realm, FileProxy.FileColumnInfo columnInfo, ContentItem modelObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A proxy already created for this source object in the same operation is returned instead
        // of a second row.
        if (cache.get(modelObject) != null) {
            return (ContentItem) cache.get(modelObject);
        }

        Table givenModelTable = realm.schema.getTable(ContentItem.class);
        OsSharedRealm sharedRealm = givenModelTable.sharedRealm;
        long sharedRealmPtr = sharedRealm.getNativePtr();
        givenModelTable.m();
        long tablePtr = givenModelTable.nativeTableRefPtr;
        // The native builder collects the seven non-link column values and is freed in the finally
        // block below, whether row creation succeeds or throws.
        long builderPtr = OsObjectBuilder.nativeCreateBuilder();
        NativeContext context = sharedRealm.context;
        flags.contains(ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);

        // Each column follows the same rule: null goes through nativeAddNull, any other value
        // through the typed add; the date is passed as milliseconds from getTime().
        String fileId = modelObject.getFileId();
        if (fileId == null) {
            OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.fileIdIndex);
        } else {
            OsObjectBuilder.nativeAddString(builderPtr, columnInfo.fileIdIndex, fileId);
        }
        String name = modelObject.getName();
        if (name == null) {
            OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.nameIndex);
        } else {
            OsObjectBuilder.nativeAddString(builderPtr, columnInfo.nameIndex, name);
        }
        String description = modelObject.getDescription();
        if (description == null) {
            OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.descriptionIndex);
        } else {
            OsObjectBuilder.nativeAddString(builderPtr, columnInfo.descriptionIndex, description);
        }
        String type = modelObject.getType();
        if (type == null) {
            OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.typeIndex);
        } else {
            OsObjectBuilder.nativeAddString(builderPtr, columnInfo.typeIndex, type);
        }
        String url = modelObject.getUrl();
        if (url == null) {
            OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.urlIndex);
        } else {
            OsObjectBuilder.nativeAddString(builderPtr, columnInfo.urlIndex, url);
        }
        String folderId = modelObject.getFolderId();
        if (folderId == null) {
            OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.folderIdIndex);
        } else {
            OsObjectBuilder.nativeAddString(builderPtr, columnInfo.folderIdIndex, folderId);
        }
        Date modifiedDate = modelObject.getModifiedDate();
        if (modifiedDate == null) {
            OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.modifiedDateIndex);
        } else {
            OsObjectBuilder.nativeAddDate(builderPtr, columnInfo.modifiedDateIndex, modifiedDate.getTime());
        }
        UncheckedRow row;
        try {
            // Creates the row from the collected values and returns its object key, which
            // UncheckedRow wraps for the proxy.
            long objectKey = OsObjectBuilder.nativeCreateOrUpdateTopLevelObject(sharedRealmPtr, tablePtr, builderPtr, false, false);
            row = new UncheckedRow(context, givenModelTable, objectKey);
        } finally {
            OsObjectBuilder.nativeDestroyBuilder(builderPtr);
        }

        // The column info for the proxy comes from the schema for ContentItem, not from the
        // columnInfo argument, after the schema call assertColumnKeysSet().
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmSchema schema = realm.schema;
        schema.assertColumnKeysSet();
        ColumnInfo rowColumnInfo = schema.columnIndices.getColumnInfo(ContentItem.class);
        objectContext.realm = realm;
        objectContext.row = row;
        objectContext.columnInfo = rowColumnInfo;
        objectContext.acceptDefaultValue = false;
        objectContext.excludeFields = Collections.emptyList();
        // The proxy is constructed while the context is filled, then cached before the upload is
        // handled, so a link chain that comes back to this source resolves to this proxy.
        FileProxy proxy = new FileProxy();
        objectContext.clear();
        cache.put(modelObject, proxy);

        // The link is set through the proxy setter after the object exists
        ContactRecord upload = modelObject.getUpload();
        if (upload == null) {
            // By now construction has finished, so setUpload takes its direct path and writes the
            // link into the row.
            proxy.setUpload(null);
        } else {
            ContactRecord cachedUpload = (ContactRecord) cache.get(upload);
            if (cachedUpload != null) {
                proxy.setUpload(cachedUpload);
            } else {
                RealmSchema uploadSchema = realm.schema;
                uploadSchema.assertColumnKeysSet();
                // An upload not yet copied is stored with the same update flag, cache and flags,
                // then linked.
                proxy.setUpload(UploadRealmProxy.copyOrUpdate(realm, (UploadRealmProxy.UploadColumnInfo) uploadSchema.columnIndices.getColumnInfo(ContactRecord.class), upload, update, cache, flags));
            }
        }
        return proxy;
    }

    /**
     * Overwrites the columns of the existing managed row file with the values of newFile in one
     * builder call, then returns file itself rather than a new proxy.
     */
    private static ContentItem update(Realm realm, FileProxy.FileColumnInfo columnInfo, ContentItem file, ContentItem newFile, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> flags) {
        Table givenModelTable = realm.schema.getTable(ContentItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(givenModelTable, flags);

        // The primary key is written too; it holds the same value that copyOrUpdate used to find
        // this row.
        builder.addString(columnInfo.fileIdIndex, newFile.getFileId());
        builder.addString(columnInfo.nameIndex, newFile.getName());
        builder.addString(columnInfo.descriptionIndex, newFile.getDescription());
        builder.addString(columnInfo.typeIndex, newFile.getType());
        builder.addString(columnInfo.urlIndex, newFile.getUrl());
        builder.addString(columnInfo.folderIdIndex, newFile.getFolderId());
        ContactRecord upload = newFile.getUpload();
        // A linked upload already copied in this operation is reused; otherwise it is copied
        // recursively with update true.
        if (upload != null) {
            ContactRecord cachedUpload = (ContactRecord) map.get(upload);
            if (cachedUpload != null) {
                builder.addObject(columnInfo.uploadIndex, cachedUpload);
            } else {
                long objectKey = columnInfo.uploadIndex;
                RealmSchema schema = realm.schema;
                schema.assertColumnKeysSet();
                builder.addObject(objectKey, UploadRealmProxy.copyOrUpdate(realm, (UploadRealmProxy.UploadColumnInfo) schema.columnIndices.getColumnInfo(ContactRecord.class), upload, true, map, flags));
            }
        } else {
            // A null upload clears the link by adding a null for its column to the builder.
            OsObjectBuilder.nativeAddNull(builder.builderPtr, columnInfo.uploadIndex);
        }
        builder.addDate(columnInfo.modifiedDateIndex, newFile.getModifiedDate());
        // Applies all collected values at once to the row matched by its primary key.
        builder.updateExistingTopLevelObject();
        return file;
    }

    @Override
    public String toString() {
        // A deleted object, or one whose Realm is closed, prints as "Invalid object" without
        // touching the row.
        if (!RealmObject.isValid(this)) {
            return  "Invalid object";
        } else {
            StringBuilder sb = ViewHelpers.newBuilderFrom("File = proxy[", "{fileId:");
            ViewHelpers.appendAll(sb, getFileId() != null ? getFileId() : "null", "}", ",", "{name:");
            ViewHelpers.appendAll(sb, getName() != null ? getName() : "null", "}", ",", "{description:");
            ViewHelpers.appendAll(sb, getDescription() != null ? getDescription() : "null", "}", ",", "{type:");
            ViewHelpers.appendAll(sb, getType() != null ? getType() : "null", "}", ",", "{url:");
            ViewHelpers.appendAll(sb, getUrl() != null ? getUrl() : "null", "}", ",", "{folderId:");
            ViewHelpers.appendAll(sb, getFolderId() != null ? getFolderId() : "null", "}", ",", "{upload:");
            // The upload is shown only as "Upload" or "null", so its fields are not read and no
            // link chain is followed.
            ViewHelpers.appendAll(sb, getUpload() != null ? "Upload" : "null", "}", ",", "{modifiedDate:");
            sb.append(getModifiedDate() != null ? (Object)getModifiedDate() : "null");
            sb.append("}");
            sb.append("]");
            return sb.toString();
        }
    }

    @Override
    public void setUpload(ContactRecord upload) {
        ProxyState<ContentItem> proxyState = this.proxyState;
        BaseRealm baseRealm = proxyState.realm;
        Realm realm = (Realm)baseRealm;

        // Direct path: a null upload clears the link; otherwise the upload must be a managed
        // proxy, because only its row's object key is stored.
        if (!proxyState.underConstruction) {
            baseRealm.checkIfValid();
            if (upload == null) {
                this.proxyState.row.nullifyLink(columnInfo.uploadIndex);
            } else {
                // The upload is passed to proxyState.checkValidObject before its object key is read and stored as
                // the link target.
                this.proxyState.checkValidObject( upload);
                this.proxyState.row.setLink(columnInfo.uploadIndex, ((RealmObjectProxy)upload).realmGet$proxyState().row.getObjectKey());
            }
        } else if (proxyState.acceptDefaultValue) {
            // Construction path, reached only when default values are accepted.
            ProxyState<ContentItem> proxyState2 = this.proxyState;
            // A field listed in the excluded names excludeFields is left untouched on this path.
            if (!proxyState2.excludeFields.contains("upload")) {
                // Unmanaged values are copied into the Realm first
                if (upload != null && !(upload instanceof RealmObjectProxy)) {
                    // An unmanaged upload is first copied into this Realm with RealmList, because a link
                    // can only point to a row that has an object key.
                    upload = realm.copyToRealm(upload);
                }
                ProxyState<ContentItem> proxyState3 = this.proxyState;
                Row objectRow = proxyState3.row;
                if (upload == null) {
                    objectRow.nullifyLink(columnInfo.uploadIndex);
                } else {
                    // After any copy, the upload must belong to this Realm; only its object key is
                    // written into the link column.
                    proxyState3.checkValidObject(upload);
                    Table table = objectRow.getTable();
                    long columnIndex = columnInfo.uploadIndex;
                    long objectKey = ((RealmObjectProxy)upload).realmGet$proxyState().row.getObjectKey();
                    table.setLink(columnIndex, objectRow.getObjectKey(), objectKey, true);
                }
            }
        }
    }

    /**
     * Holds the column key of each of the eight File properties, resolved once from the schema and
     * shared by all proxies of this table.
     */
    public static final class FileColumnInfo extends ColumnInfo {
        public long fileIdIndex;
        public long nameIndex;
        public long descriptionIndex;
        public long typeIndex;
        public long urlIndex;
        public long folderIdIndex;
        public long uploadIndex;
        public long modifiedDateIndex;

        public FileColumnInfo(OsSchemaInfo schemaInfo) {
            // 8 is the number of columns this info tracks, matching the fields below.
            super(8, true);
            // Keys are looked up by property name in the "File" schema; each addColumnDetails call
            // returns the key stored in the matching field.
            OsObjectSchemaInfo info = schemaInfo.getObjectSchemaInfo("File");
            this.fileIdIndex = addColumnDetails("fileId", "fileId", info);
            this.nameIndex = addColumnDetails("name", "name", info);
            this.descriptionIndex = addColumnDetails("description", "description", info);
            this.typeIndex = addColumnDetails("type", "type", info);
            this.urlIndex = addColumnDetails("url", "url", info);
            this.folderIdIndex = addColumnDetails("folderId", "folderId", info);
            this.uploadIndex = addColumnDetails("upload", "upload", info);
            this.modifiedDateIndex = addColumnDetails("modifiedDate", "modifiedDate", info);
        }

        @Override
        public final void b(final ColumnInfo columnInfo, final ColumnInfo columnInfo2) {
            FileColumnInfo cSrc = (FileColumnInfo) columnInfo;
            FileColumnInfo cDst = (FileColumnInfo) columnInfo2;
            cDst.fileIdIndex = cSrc.fileIdIndex;
            cDst.nameIndex = cSrc.nameIndex;
            cDst.descriptionIndex = cSrc.descriptionIndex;
            cDst.typeIndex = cSrc.typeIndex;
            cDst.urlIndex = cSrc.urlIndex;
            cDst.folderIdIndex = cSrc.folderIdIndex;
            cDst.uploadIndex = cSrc.uploadIndex;
            cDst.modifiedDateIndex = cSrc.modifiedDateIndex;
        }

    }
}
