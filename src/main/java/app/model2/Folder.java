/*
 * Maps a folder model with an id, a name, a description, a modified date, a list of files and a
 * list of subfolders onto a Realm table. A static block declares the native schema for these six
 * persisted properties, FolderColumnInfo resolves their column keys by name, and each accessor
 * reads or writes one column of the row held in proxyState. copyOrUpdate turns an unmanaged or
 * foreign object into a managed one, either overwriting the row that matches its primary key or
 * creating a new row. It recurses into the file and subfolder lists with a shared cache, so each
 * source object is copied once. createDetachedCopy goes the other way, building unmanaged copies
 * down to a depth limit, and injectObjectContext must fill proxyState from the thread-local object
 * context before any accessor runs.
 */
package app.model2;

import io.realm.*;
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
import java.util.Date;
import java.util.Map;
import java.util.Set;

import app.model.ContentGroup;
import app.model.ContentItem;
import io.realm.internal.ColumnInfo;
import io.realm.internal.NativeContext;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import app.util.ViewHelpers;

/**
 * Proxy subclass of ContentGroup whose getters and setters go through a Realm row instead of plain
 * fields once proxyState is set.
 */
public class Folder extends ContentGroup implements RealmObjectProxy, FolderRealmInterface {

    /**
     * Built once in the static block; it describes the "Folder" object, the same name
     * FolderColumnInfo later looks up in the schema.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Column keys for the six properties, taken from the thread-local context's columnInfo in
     * injectObjectContext.
     */
    public FolderColumnInfo columnInfo;
    /**
     * Stays null until injectObjectContext runs; after that it carries the realm, the row and the
     * construction flags that every accessor consults.
     */
    public ProxyState<ContentGroup> proxyState;
    /**
     * Lazily created by getFiles on its first call and returned as-is on every later call.
     */
    public RealmList<ContentItem> filesList;
    /**
     * Lazily created by getFolders on its first call and reused afterwards, in the same way as
     * filesList.
     */
    public RealmList<ContentGroup> foldersList;

    // Builds the native schema info of the "Folder" object.
    static {
        // Six slots, one per persisted property; this count must match the entries filled below
        // and the 6 passed to the ColumnInfo constructor in FolderColumnInfo.
        long _columnCount = 6;
        long[] _propertyTypes = new long[(int) _columnCount];
        // No computed or backlink properties are declared, so this array stays empty.
        long[] _linkedFiles = new long[0];
        // Primary key field 'folderId'.
        _propertyTypes[0] = Property.nativeCreatePersistedProperty("folderId", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), true, false);
        // Field 'files'.
        _propertyTypes[1] = Property.nativeCreatePersistedLinkProperty("files", Property.convertFromRealmFieldType(RealmFieldType.LIST, false), "File");
        // Field 'folders'.
        _propertyTypes[2] = Property.nativeCreatePersistedLinkProperty("folders", Property.convertFromRealmFieldType(RealmFieldType.LIST, false), "Folder");
        // Field 'modifiedDate'.
        _propertyTypes[3] = Property.nativeCreatePersistedProperty("modifiedDate", Property.convertFromRealmFieldType(RealmFieldType.DATE, false), false, false);
        // Field 'name'.
        _propertyTypes[4] = Property.nativeCreatePersistedProperty("name", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false, false);
        // Field 'description'.
        _propertyTypes[5] = Property.nativeCreatePersistedProperty("description", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false, false);
        OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("Folder", false, null);
        // Hands the native property pointers gathered above to the native schema object in a
        // single call.
        OsObjectSchemaInfo.nativeAddProperties(schemaInfo.nativePtr, _propertyTypes, _linkedFiles);
        expectedObjectSchemaInfo = schemaInfo;
    }

    /**
     * Calls init on proxyState, so proxyState must be non-null when this body runs; both places in
     * this class that construct a Folder fill the thread-local object context just before doing so
     * and clear it afterwards.
     */
    public Folder() {
        proxyState.init();
    }

    /**
     * Returns a managed ContentGroup for object: update chooses between overwriting the row with
     * the same folderId and inserting a new one, cache maps each source object to its managed
     * result across the recursion, and denyUpdate is the set of import flags handed to the
     * builder.
     */
    public static ContentGroup copyOrUpdate(Realm realm, FolderColumnInfo columnInfo, ContentGroup object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
        Set<ImportFlag> denyUpdate) {
        boolean canUpdate;
        // A live, non-frozen proxy from the same thread and the same Realm file path is returned
        // unchanged; one from another thread throws, and one from a different path falls through
        // and is copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozenObject(object)) {
            RealmObjectProxy existingProxy = (RealmObjectProxy) object;
            if (existingProxy.getProxyState().realm != null) {
                BaseRealm existingRealm = existingProxy.getProxyState().realm;
                if (existingRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (existingRealm.configuration.path.equals(realm.configuration.path)) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.localObjectContext.get();
        // A source object already copied during this call returns its earlier result, which also
        // stops endless recursion when folders refer to each other.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ContentGroup) cachedRealmObject;
        }
        canUpdate = update;
        Folder realmObject = null;
        // Looks up the existing row by primary key; a null folderId is searched with
        // findFirstNull, and a result of -1 means no match, so the method falls back to creating a
        // new row.
        if (canUpdate) {
            Table table = realm.schema.getTableByClass(ContentGroup.class);
            long pkColumnIndex = columnInfo.folderIdIndex;
            String value = object.getFolderId();
            long rowIndex;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The finally block clears the thread-local context even if construction throws,
                // so the row set here cannot leak into a later construction on the same thread.
                try {
                    UncheckedRow row = table.getUncheckedRow(rowIndex);
                    objectContext.realm = realm;
                    objectContext.row = row;
                    objectContext.columnInfo = columnInfo;
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludeFields = Collections.<String>emptyList();
                    realmObject = new Folder();
                    // The proxy is cached before its lists are copied, so a subfolder that links
                    // back to this folder resolves to this proxy instead of recursing again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Update path: every column, lists included, is written through one OsObjectBuilder and
        // then applied to the existing row by updateExistingTopLevelObject.
        if (canUpdate) {
            Table table = realm.schema.getTableByClass(ContentGroup.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, denyUpdate);

            builder.addString(columnInfo.folderIdIndex, object.getFolderId());

            // Each file is taken from the cache when already copied, otherwise copied recursively
            // with update forced to true, and the complete list is added to the builder in one
            // call.
            RealmList<ContentItem> filesList = object.getFiles();
            if (filesList != null) {
                RealmList<ContentItem> filesRealmList = new RealmList<ContentItem>();
                for (int i = 0; i < filesList.size(); i++) {
                    ContentItem filesItem = filesList.get(i);
                    ContentItem cacheitem = (ContentItem) cache.get(filesItem);
                    if (cacheitem != null) {
                        filesRealmList.add(cacheitem);
                    } else {
                        RealmSchema schema = realm.schema;
                        schema.assertColumnKeysSet();
                        filesRealmList.add(FileRealmProxy.copyOrUpdate(realm, (FileRealmProxy.FileColumnInfo) schema
                                        .columnIndices.getColumnInfo(ContentItem.class), filesItem, true, cache, denyUpdate));
                    }
                }
                builder.addObjectList(columnInfo.filesIndex, filesRealmList);
            } else {
                // A null source list is passed to ViewHelpers.addEmptyObjectList for the files
                // column instead of being skipped.
                ViewHelpers.addEmptyObjectList(builder, columnInfo.filesIndex);
            }

            RealmList<ContentGroup> foldersList = object.getFolders();
            if (foldersList != null) {
                RealmList<ContentGroup> foldersRealmList = new RealmList<ContentGroup>();
                for (int i = 0; i < foldersList.size(); i++) {
                    ContentGroup foldersItem = foldersList.get(i);
                    ContentGroup cacheitem = (ContentGroup) cache.get(foldersItem);
                    if (cacheitem != null) {
                        foldersRealmList.add(cacheitem);
                    } else {
                        RealmSchema schema = realm.schema;
                        schema.assertColumnKeysSet();
                        // Subfolders recurse into this same method, using the column info the
                        // schema holds for ContentGroup.
                        foldersRealmList.add(copyOrUpdate(realm, (FolderColumnInfo) schema.columnIndices.getColumnInfo(ContentGroup.class), foldersItem, true, cache, denyUpdate));
                    }
                }
                builder.addObjectList(columnInfo.foldersIndex, foldersRealmList);
            } else {
                ViewHelpers.addEmptyObjectList(builder, columnInfo.foldersIndex);
            }
            builder.addDate(columnInfo.modifiedDateIndex, object.getModifiedDate());
            builder.addString(columnInfo.nameIndex, object.getName());
            builder.addString(columnInfo.descriptionIndex, object.getDescription());
            builder.updateExistingTopLevelObject();
            // Returns the proxy created for the matched row earlier, which now reflects the values
            // the builder wrote.
            return realmObject;
        } else {
            // Checked again because the recursive copies made for the update path can add entries
            // to the cache.
            RealmObjectProxy cachedObject = cache.get(object);
            if (cachedObject != null) {
                return (ContentGroup) cachedObject;
            }

            // Create path: the scalar columns are written through a raw native builder first, and
            // the two lists are filled only after the row exists.
            Table table = realm.schema.getTableByClass(ContentGroup.class);
            OsSharedRealm sharedRealm = table.sharedRealm;
            long sharedRealmPtr = sharedRealm.getNativePtr();
            table.m();
            long tablePtr = table.nativeTableRefPtr;
            long builderPtr = OsObjectBuilder.nativeCreateBuilder();
            NativeContext context = sharedRealm.context;
            denyUpdate.contains(ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);

            // A null folderId is stored as a null primary key instead of being rejected at this
            // point.
            long folderIdIndex = columnInfo.folderIdIndex;
            String folderIdObj = object.getFolderId();
            if (folderIdObj == null) {
                OsObjectBuilder.nativeAddNull(builderPtr, folderIdIndex);
            } else {
                OsObjectBuilder.nativeAddString(builderPtr, folderIdIndex, folderIdObj);
            }

            long modifiedDateIndex = columnInfo.modifiedDateIndex;
            Date modifiedDateObj = object.getModifiedDate();
            if (modifiedDateObj == null) {
                OsObjectBuilder.nativeAddNull(builderPtr, modifiedDateIndex);
            } else {
                // The date is passed on as epoch milliseconds from getTime, for example 0 for the
                // Java epoch instant.
                OsObjectBuilder.nativeAddDate(builderPtr, modifiedDateIndex, modifiedDateObj.getTime());
            }

            long nameIndex = columnInfo.nameIndex;
            String nameObj = object.getName();
            if (nameObj == null) {
                OsObjectBuilder.nativeAddNull(builderPtr, nameIndex);
            } else {
                OsObjectBuilder.nativeAddString(builderPtr, nameIndex, nameObj);
            }

            long descriptionIndex = columnInfo.descriptionIndex;
            String descriptionObj = object.getDescription();
            if (descriptionObj == null) {
                OsObjectBuilder.nativeAddNull(builderPtr, descriptionIndex);
            } else {
                OsObjectBuilder.nativeAddString(builderPtr, descriptionIndex, descriptionObj);
            }

            UncheckedRow row;
            try {
                // The finally block destroys the native builder whether or not the row is created,
                // so its native memory is freed on failure too.
                long rowPtr = OsObjectBuilder.nativeCreateOrUpdateTopLevelObject(sharedRealmPtr,
                        tablePtr, builderPtr, false, false);
                row = new UncheckedRow(context, table, rowPtr);
            } finally {
                OsObjectBuilder.nativeDestroyBuilder(builderPtr);
            }

            // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
            BaseRealm.RealmObjectContext newObjectContext = BaseRealm.localObjectContext.get();
            RealmSchema realmSchema = realm.schema;
            realmSchema.assertColumnKeysSet();
            ColumnInfo newColumnInfo = realmSchema.columnIndices.getColumnInfo(ContentGroup.class);
            newObjectContext.realm = realm;
            newObjectContext.row = row;
            newObjectContext.columnInfo = newColumnInfo;
            newObjectContext.acceptDefaultValue = false;
            newObjectContext.excludeFields = Collections.<String>emptyList();
            // The new proxy wraps the row just created; the context is cleared right after
            // construction and the proxy is cached before any list is touched.
            Folder managedCopy = new Folder();
            newObjectContext.clear();
            cache.put(object, managedCopy);

            // Files are added to the managed list of the new proxy after clearing it; items not
            // yet cached recurse with the caller's update flag, whereas the update path always
            // passes true.
            RealmList<ContentItem> filesList = object.getFiles();
            if (filesList != null) {
                RealmList<ContentItem> filesRealmList = managedCopy.getFiles();
                filesRealmList.clear();
                for (int i = 0; i < filesList.size(); i++) {
                    ContentItem filesItem = filesList.get(i);
                    ContentItem cacheitem = (ContentItem) cache.get(filesItem);
                    if (cacheitem != null) {
                        filesRealmList.add(cacheitem);
                    } else {
                        RealmSchema schema = realm.schema;
                        schema.assertColumnKeysSet();
                        filesRealmList.add(FileRealmProxy.copyOrUpdate(realm, (FileRealmProxy.FileColumnInfo) schema
                                        .columnIndices.getColumnInfo(ContentItem.class), filesItem, update, cache, denyUpdate));
                    }
                }
            }

            // Subfolders are filled the same way as files, recursing into copyOrUpdate for each
            // item that is not in the cache.
            RealmList<ContentGroup> foldersList = object.getFolders();
            if (foldersList != null) {
                RealmList<ContentGroup> foldersRealmList = managedCopy.getFolders();
                foldersRealmList.clear();
                for (int i = 0; i < foldersList.size(); i++) {
                    ContentGroup foldersItem = foldersList.get(i);
                    ContentGroup cacheitem = (ContentGroup) cache.get(foldersItem);
                    if (cacheitem != null) {
                        foldersRealmList.add(cacheitem);
                    } else {
                        RealmSchema schema = realm.schema;
                        schema.assertColumnKeysSet();
                        foldersRealmList.add(copyOrUpdate(realm, (FolderColumnInfo) schema.columnIndices.getColumnInfo(ContentGroup.class), foldersItem, update, cache, denyUpdate));
                    }
                }
            }

            return managedCopy;
        }
    }

    /**
     * Builds an unmanaged copy, returning null for a null input or when currentDepth exceeds
     * maxDepth. The cache records the shallowest depth at which each object was copied: with
     * maxDepth 2, a folder first reached at depth 2 gets null lists; if it is reached again at
     * depth 1, its cached minDepth of 2 is greater than 1, so it is refilled and its lists are
     * copied down to depth 2.
     */
    public static ContentGroup createDetachedCopy(ContentGroup realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ContentGroup unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ContentGroup();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reaching an object again at the same or a deeper level returns the existing copy
            // without refilling it.
            if (currentDepth >= cachedObject.minDepth) {
                return (ContentGroup) cachedObject.object;
            }
            unmanagedObject = (ContentGroup) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }

        unmanagedObject.setFolderId(realmObject.getFolderId());

        // At the depth limit the files list is set to null rather than to an empty list, and the
        // linked files are not copied.
        if (currentDepth == maxDepth) {
            unmanagedObject.setFiles(null);
        } else {
            RealmList<ContentItem> managedFilesList = realmObject.getFiles();
            RealmList<ContentItem> unmanagedFilesList = new RealmList<ContentItem>();
            unmanagedObject.setFiles(unmanagedFilesList);
            int nextDepth = currentDepth + 1;
            int size = managedFilesList.size();
            for (int i = 0; i < size; i++) {
                // Each file is copied one level deeper and shares the same cache, so a file linked
                // from several folders ends up as a single copy.
                ContentItem item = FileRealmProxy.createDetachedCopy(managedFilesList.get(i), nextDepth, maxDepth, cache);
                unmanagedFilesList.add(item);
            }
        }

        if (currentDepth == maxDepth) {
            unmanagedObject.setFolders(null);
        } else {
            RealmList<ContentGroup> managedFoldersList = realmObject.getFolders();
            RealmList<ContentGroup> unmanagedFoldersList = new RealmList<ContentGroup>();
            unmanagedObject.setFolders(unmanagedFoldersList);
            int nextDepth = currentDepth + 1;
            int size = managedFoldersList.size();
            for (int i = 0; i < size; i++) {
                // Subfolders recurse into this method one level deeper, adding to the same cache.
                ContentGroup item = createDetachedCopy(managedFoldersList.get(i), nextDepth, maxDepth, cache);
                unmanagedFoldersList.add(item);
            }
        }
        unmanagedObject.setModifiedDate(realmObject.getModifiedDate());
        unmanagedObject.setName(realmObject.getName());
        unmanagedObject.setDescription(realmObject.getDescription());
        return unmanagedObject;
    }

    @Override
    public String getFolderId() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.folderIdIndex);
    }

    @Override
    public void setFolderId(String value) {
        ProxyState<ContentGroup> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            // default value of the primary key field if any
        } else {
            throw ViewHelpers.createRealmException(proxyState.realm, "Primary key field 'folderId' cannot be changed after object was created.");
        }
    }

    @Override
    public RealmList<ContentItem> getFiles() {
        proxyState.realm.checkIfValid();
        // use the cached value if available
        if (filesList != null) {
            return filesList;
        } else {
            OsList osList = proxyState.row.getModelList(columnInfo.filesIndex);
            filesList = new RealmList<ContentItem>(ContentItem.class, osList, proxyState.realm);
            return filesList;
        }
    }

    @Override
    public void setFiles(RealmList<ContentItem> value) {
        ProxyState<ContentGroup> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            if (proxyState.excludeFields.contains("files")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.realm;
                RealmList<ContentItem> original = value;
                value = new RealmList<ContentItem>();
                for (ContentItem item : original) {
                    if (item == null || (item instanceof RealmObjectProxy)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.realm.checkIfValid();
        OsList osList = proxyState.row.getModelList(columnInfo.filesIndex);
        // When the lengths match, the update clause of the loop writes the current object's row
        // into slot i through ViewHelpers.setListRow and takes the next index from its return
        // value, checking each object first.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input
            // list is a different representation of the same list.
            int objects = value.size();
            ContentItem linkedObject;
            for (int i = 0; i < objects; i = ViewHelpers.setListRow(((RealmObjectProxy) linkedObject).getProxyState().row, osList, i, i, 1)) {
                linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
            }
        } else {
            // Otherwise the list is emptied first, so a null value leaves it empty; each object is
            // checked and then appended by its object key.
            OsList.nativeRemoveAll(osList.nativePtr);
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ContentItem linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                long objectKey = ((RealmObjectProxy) linkedObject).getProxyState().row.getObjectKey();
                OsList.nativeAddRow(osList.nativePtr, objectKey);
            }
        }
    }

    @Override
    public RealmList<ContentGroup> getFolders() {
        proxyState.realm.checkIfValid();
        // use the cached value if available
        if (foldersList != null) {
            return foldersList;
        } else {
            OsList osList = proxyState.row.getModelList(columnInfo.foldersIndex);
            foldersList = new RealmList<ContentGroup>(ContentGroup.class, osList, proxyState.realm);
            return foldersList;
        }
    }

    @Override
    public void setFolders(RealmList<ContentGroup> value) {
        ProxyState<ContentGroup> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            if (proxyState.excludeFields.contains("folders")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.realm;
                RealmList<ContentGroup> original = value;
                value = new RealmList<ContentGroup>();
                for (ContentGroup item : original) {
                    if (item == null || (item instanceof RealmObjectProxy)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.realm.checkIfValid();
        OsList osList = proxyState.row.getModelList(columnInfo.foldersIndex);
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input
            // list is a different representation of the same list.
            int objects = value.size();
            ContentGroup linkedObject;
            for (int i = 0; i < objects; i = ViewHelpers.setListRow(((RealmObjectProxy) linkedObject).getProxyState().row, osList, i, i, 1)) {
                linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
            }
        } else {
            OsList.nativeRemoveAll(osList.nativePtr);
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ContentGroup linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                long objectKey = ((RealmObjectProxy) linkedObject).getProxyState().row.getObjectKey();
                OsList.nativeAddRow(osList.nativePtr, objectKey);
            }
        }
    }

    @Override
    public Date getModifiedDate() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.modifiedDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.row.getDate(columnInfo.modifiedDateIndex);
    }

    @Override
    public void setModifiedDate(Date value) {
        ProxyState<ContentGroup> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.modifiedDateIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.modifiedDateIndex, row.getObjectKey(), (java.util.Date) value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.modifiedDateIndex);
            return;
        }
        proxyState.row.setDate(columnInfo.modifiedDateIndex, (java.util.Date) value);
    }

    @Override
    public ProxyState<?> getProxyState() {
        //noinspection unchecked
        return (ProxyState<? extends RealmModel>) proxyState;
    }

    @Override
    public String getName() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.nameIndex);
    }

    @Override
    public void setName(String value) {
        ProxyState<ContentGroup> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.nameIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.nameIndex);
            return;
        }
        proxyState.row.setString(columnInfo.nameIndex, value);
    }

    @Override
    public String getDescription() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.descriptionIndex);
    }

    @Override
    public void setDescription(String value) {
        ProxyState<ContentGroup> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.descriptionIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.descriptionIndex);
            return;
        }
        proxyState.row.setString(columnInfo.descriptionIndex, value);
    }

    /**
     * Resolves the column keys for "Folder" from the given schema by building a new
     * FolderColumnInfo.
     */
    public static FolderColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FolderColumnInfo(schemaInfo);
    }

    @Override
    public String toString() {
        if (!RealmObject.isValidObject(this)) return "Invalid object";
        StringBuilder stringBuilder = ViewHelpers.newBuilderFrom("Folder = proxy[", "{folderId:");
        ViewHelpers.appendStrings(stringBuilder, getFolderId() != null ? getFolderId() : "null", "}", ",", "{files:");
        stringBuilder.append("RealmList<File>[");
        stringBuilder.append(getFiles().size());
        stringBuilder.append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{folders:");
        stringBuilder.append("RealmList<Folder>[");
        stringBuilder.append(getFolders().size());
        ViewHelpers.appendStrings(stringBuilder, "]", "}", ",", "{modifiedDate:");
        ViewHelpers.appendValueAndStrings(stringBuilder, getModifiedDate() != null ? getModifiedDate() : "null", "}", ",", "{name:");
        ViewHelpers.appendStrings(stringBuilder, getName() != null ? getName() : "null", "}", ",", "{description:");
        return ViewHelpers.appendAndBuild(stringBuilder, getDescription() != null ? getDescription() : "null", "}", "]");
    }

    @Override
    public void injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.localObjectContext.get();
        this.columnInfo = (FolderColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<ContentGroup>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    /**
     * Holds the resolved column key for each of the six properties; the accessors above use these
     * keys rather than fixed positions.
     */
    public static final class FolderColumnInfo extends ColumnInfo {
        public long folderIdIndex;
        public long filesIndex;
        public long foldersIndex;
        public long modifiedDateIndex;
        public long nameIndex;
        public long descriptionIndex;

        public FolderColumnInfo(OsSchemaInfo schemaInfo) {
            // The 6 passed here must match the property count declared in the static block.
            super(6, true);
            // Looks the object up under "Folder", the name registered by the static block, and
            // each key below is resolved by its property name.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Folder");
            this.folderIdIndex = addColumnDetails("folderId", "folderId", objectSchemaInfo);
            this.filesIndex = addColumnDetails("files", "files", objectSchemaInfo);
            this.foldersIndex = addColumnDetails("folders", "folders", objectSchemaInfo);
            this.modifiedDateIndex = addColumnDetails("modifiedDate", "modifiedDate", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.descriptionIndex = addColumnDetails("description", "description", objectSchemaInfo);
        }

        @Override
        public final void copyColumnInfoFromTo(ColumnInfo rawSrc, ColumnInfo rawDst){
            final FolderColumnInfo src = (FolderColumnInfo) rawSrc;
            final FolderColumnInfo dst = (FolderColumnInfo) rawDst;
            dst.folderIdIndex = src.folderIdIndex;
            dst.filesIndex = src.filesIndex;
            dst.foldersIndex = src.foldersIndex;
            dst.modifiedDateIndex = src.modifiedDateIndex;
            dst.nameIndex = src.nameIndex;
            dst.descriptionIndex = src.descriptionIndex;
        }
    }
}
