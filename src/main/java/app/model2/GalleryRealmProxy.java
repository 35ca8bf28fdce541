/*
 * Binds the Schedule model to a stored "Gallery" row with five nullable scalar columns (id as
 * primary key, menuId, updateDate, createDate, active) and two link lists to File and Folder
 * objects. Each proxy holds a ProxyState with the realm, the row and the column keys;
 * realm$injectObjectContext pulls these from the thread's object context, which copyOrUpdate fills
 * before constructing a proxy and clears afterwards. Getters check the realm and read the row;
 * setters write through the table while the object is under construction and through the row after
 * that. The static copyOrUpdate turns any Schedule into a managed one, updating the row with the
 * same id or creating a new row, and recurses into linked files and folders through a shared
 * cache. createDetachedCopy goes the other way, building plain Schedule objects down to a depth
 * limit.
 */
package app.model2;

import io.realm.*;
import io.realm.RealmFieldType;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import app.model.ContentGroup;
import app.model.ContentItem;
import app.model.Schedule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.NativeContext;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import app.util.ViewHelpers;

/**
 * Extends Schedule so it can be handed out wherever a Schedule is expected, while every accessor
 * is redirected to the stored row instead of Java fields.
 */
public class GalleryRealmProxy
    extends Schedule
    implements RealmObjectProxy, GalleryRealmInterface {

    /**
     * Holds the column key for each of the seven persisted properties, looked up once from the
     * "Gallery" schema so accessors can address columns without name lookups.
     */
    public static final class GalleryColumnInfo extends ColumnInfo {
        /**
         * Each key is what addColumnDetails returned for that property; the same string is passed
         * as both the field name and the column name.
         */
        public long idIndex;
        public long menuIdIndex;
        public long updateDateIndex;
        public long createDateIndex;
        public long activeIndex;
        public long filesIndex;
        public long foldersIndex;

        /**
         * The 7 passed to super matches the seven addColumnDetails calls below; the schema must
         * already contain a "Gallery" object for the lookup to succeed.
         */
        public GalleryColumnInfo(OsSchemaInfo schemaInfo) {
            super(7, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Gallery");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.menuIdIndex = addColumnDetails("menuId", "menuId", objectSchemaInfo);
            this.updateDateIndex = addColumnDetails("updateDate", "updateDate", objectSchemaInfo);
            this.createDateIndex = addColumnDetails("createDate", "createDate", objectSchemaInfo);
            this.activeIndex = addColumnDetails("active", "active", objectSchemaInfo);
            this.filesIndex = addColumnDetails("files", "files", objectSchemaInfo);
            this.foldersIndex = addColumnDetails("folders", "folders", objectSchemaInfo);
        }

        /**
         * Overwrites every key in dst with the one in src; both arguments must really be
         * GalleryColumnInfo, otherwise the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final GalleryColumnInfo src = (GalleryColumnInfo) rawSrc;
            final GalleryColumnInfo dst = (GalleryColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.menuIdIndex = src.menuIdIndex;
            dst.updateDateIndex = src.updateDateIndex;
            dst.createDateIndex = src.createDateIndex;
            dst.activeIndex = src.activeIndex;
            dst.filesIndex = src.filesIndex;
            dst.foldersIndex = src.foldersIndex;
        }
    }

    /**
     * Describes the table layout this proxy expects, built once when the class is loaded.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // The 7 is the number of persisted properties added below and the 0 the number of computed
        // ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Gallery", false, 7, 0);
        // Only id is flagged as primary key; no property is flagged as required, so every scalar
        // column accepts null.
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("menuId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("updateDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("createDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("active", RealmFieldType.BOOLEAN, false, false, false);
        // The two list properties link to the "File" and "Folder" object types, which
        // FileRealmProxy and FolderRealmProxy handle in copyOrUpdate and createDetachedCopy.
        builder.addPersistedLinkProperty("files", RealmFieldType.LIST, "File");
        builder.addPersistedLinkProperty("folders", RealmFieldType.LIST, "Folder");
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Set by realm$injectObjectContext; every accessor reads its column keys from here.
     */
    public GalleryColumnInfo columnInfo;
    public ProxyState<Schedule> proxyState;
    /**
     * Lazily created wrappers returned by getFiles and getFolders, so repeated calls hand back the
     * same RealmList instance.
     */
    public RealmList<ContentItem> filesList;
    public RealmList<ContentGroup> foldersList;

    /**
     * proxyState has to be set already by realm$injectObjectContext when this line runs; the row
     * and realm come from the thread's object context that the caller filled before calling new.
     */
    public GalleryRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column keys and construction options out of the thread-local context into
     * a new ProxyState.
     */
    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // Returning early when already set means a second call cannot replace the row this proxy
        // is bound to.
        if (this.proxyState != null) {
            return;
        }

        // The context is only meaningful while a caller such as copyOrUpdate has filled it and not
        // yet called clear, so the proxy must be constructed inside that window.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (GalleryColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<Schedule>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    /**
     * checkIfValid throws when the realm is closed or used from a different thread, so reads never
     * touch a stale row.
     */
    @Override
    @SuppressWarnings("cast")
    public String getId() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.idIndex);
    }

    /**
     * Once construction is finished any call throws, since the primary key cannot change; during
     * construction the call does nothing and the id stays as the row was created.
     */
    @Override
    public void setId(String value) {
        if (!proxyState.underConstruction) {
            // Primary Key
            throw ViewHelpers.createRealmException(proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getMenuId() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.menuIdIndex);
    }

    /**
     * Two write paths: during construction the value goes straight to the table keyed by the row's
     * object key, afterwards it goes through the row after the realm check.
     */
    @Override
    public void setMenuId(String value) {
        if (proxyState.underConstruction) {
            // When acceptDefaultValue is false, values assigned while the proxy is being built are
            // dropped, so they cannot overwrite data already in the row; copyOrUpdate always
            // constructs with false.
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            final Row row = proxyState.row;
            // A null value clears the column rather than storing a string, which the nullable
            // schema allows.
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
        } else {
            proxyState.row.setString(columnInfo.menuIdIndex, value);
        }
    }

    /**
     * Returns null when the column is null instead of asking the row for a date, since the column
     * is nullable.
     */
    @Override
    @SuppressWarnings("cast")
    public Date getUpdateDate() {
        proxyState.realm.checkIfValid();
        return (java.util.Date) (proxyState.row.isNull(columnInfo.updateDateIndex) ? null : proxyState.row.getDate(columnInfo.updateDateIndex));
    }

    /**
     * Same two-path pattern as setMenuId, with setDate in place of setString.
     */
    @Override
    public void setUpdateDate(Date value) {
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
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.updateDateIndex);
        } else {
            proxyState.row.setDate(columnInfo.updateDateIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Date getCreateDate() {
        proxyState.realm.checkIfValid();
        return (java.util.Date) (proxyState.row.isNull(columnInfo.createDateIndex) ? null : proxyState.row.getDate(columnInfo.createDateIndex));
    }

    @Override
    public void setCreateDate(Date value) {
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
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.createDateIndex);
        } else {
            proxyState.row.setDate(columnInfo.createDateIndex, value);
        }
    }

    /**
     * The Boolean is boxed so that a null column comes back as null rather than false.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean getActive() {
        proxyState.realm.checkIfValid();
        return (java.lang.Boolean) (proxyState.row.isNull(columnInfo.activeIndex) ? null : proxyState.row.getBoolean(columnInfo.activeIndex));
    }

    @Override
    public void setActive(Boolean value) {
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
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.activeIndex);
        } else {
            proxyState.row.setBoolean(columnInfo.activeIndex, value);
        }
    }

    /**
     * The first call wraps the row's native link list in a RealmList of ContentItem and caches it;
     * later calls return that same instance, which stays live with the row.
     */
    @Override
    @SuppressWarnings("cast")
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

    /**
     * Replaces the linked files; during construction an unmanaged list is first turned into
     * managed objects, then the stored list is either rebuilt or overwritten position by position.
     */
    @Override
    public void setFiles(RealmList<ContentItem> value) {
        if (proxyState.underConstruction) {
            // Skipped entirely when default values are not accepted or when "files" is in
            // excludeFields, matching the scalar setters' construction rule.
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            if (proxyState.excludeFields.contains("files")) {
                return;
            }

            // Only an unmanaged list needs rewriting; a managed list is used as it is.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.realm;
                final RealmList<ContentItem> original = value;
                value = new RealmList<>();
                for (final ContentItem item : original) {
                    // Nulls and objects that are already proxies are kept; every other item is
                    // copied into this realm with copyToRealm so that every element has a row key
                    // below.
                    if (item == null || item instanceof RealmObjectProxy) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Unlike the scalar setters, the construction branch falls through to here, so the list is
        // written in both phases.
        proxyState.realm.checkIfValid();
        OsList objList = proxyState.row.getModelList(columnInfo.filesIndex);

        // For lists of equal size, assign value to each list element,this way we keep the same object
        // For lists of different sizes, rebuild list all over again
        if (value == null || objList.size() != value.size()) {
            // Example: a stored list of 3 and a new list of 2 are cleared and refilled with 2
            // keys; a null value just leaves the stored list empty.
            OsList.nativeRemoveAll(objList.nativePtr);
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ContentItem item = value.get(i);
                // checkValidObject rejects items that cannot be linked here, before their row key
                // is read; the cast assumes every item is a proxy.
                proxyState.checkValidObject(item);
                long objectKey = ((RealmObjectProxy) item).realmGet$proxyState().row.getObjectKey();
                OsList.nativeAddRow(objList.nativePtr, objectKey);
            }
        } else {
            // Equal sizes, e.g. 3 stored and 3 new: each position is relinked in place instead of
            // clearing, via the helper that returns the next index.
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                ContentItem linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                final Row row = ((RealmObjectProxy) linkedObject).realmGet$proxyState().row;
                // the helper links the row at this position and returns the next position
                i = ViewHelpers.linkObjectToList(row, objList, i, i, 1);
            }
        }
    }

    /**
     * Same caching as getFiles, wrapping the folders column in a RealmList of ContentGroup.
     */
    @Override
    @SuppressWarnings("cast")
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

    /**
     * Same steps as setFiles, applied to the folders column and the "folders" exclusion name.
     */
    @Override
    public void setFolders(RealmList<ContentGroup> value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            if (proxyState.excludeFields.contains("folders")) {
                return;
            }

            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.realm;
                final RealmList<ContentGroup> original = value;
                value = new RealmList<>();
                for (final ContentGroup item : original) {
                    if (item == null || item instanceof RealmObjectProxy) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.realm.checkIfValid();
        OsList objList = proxyState.row.getModelList(columnInfo.foldersIndex);

        // For lists of equal size, assign value to each list element,this way we keep the same object
        // For lists of different sizes, rebuild list all over again
        if (value == null || objList.size() != value.size()) {
            OsList.nativeRemoveAll(objList.nativePtr);
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ContentGroup item = value.get(i);
                proxyState.checkValidObject(item);
                long objectKey = ((RealmObjectProxy) item).realmGet$proxyState().row.getObjectKey();
                OsList.nativeAddRow(objList.nativePtr, objectKey);
            }
        } else {
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                ContentGroup linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                final Row row = ((RealmObjectProxy) linkedObject).realmGet$proxyState().row;
                // the helper links the row at this position and returns the next position
                i = ViewHelpers.linkObjectToList(row, objList, i, i, 1);
            }
        }
    }

    /**
     * Exposes the proxy state; the setters and copyOrUpdate read other proxies' rows through this
     * to get their object keys.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Returns a fixed text for objects that are no longer valid, so no getter runs on a deleted
     * row or closed realm.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        final StringBuilder stringBuilder = ViewHelpers.newBuilderFrom("Gallery = proxy[", "{id:");
        ViewHelpers.appendFourStrings(stringBuilder, getId() != null ? getId() : "null", "}", ",", "{menuId:");
        ViewHelpers.appendFourStrings(stringBuilder, getMenuId() != null ? getMenuId() : "null", "}", ",", "{updateDate:");
        ViewHelpers.appendObjectParts(stringBuilder, getUpdateDate() != null ? getUpdateDate() : "null", "}", ",", "{createDate:");
        ViewHelpers.appendObjectParts(stringBuilder, getCreateDate() != null ? getCreateDate() : "null", "}", ",", "{active:");
        ViewHelpers.appendObjectParts(stringBuilder, getActive() != null ? getActive() : "null", "}", ",", "{files:");
        // Lists are shown only by their size, e.g. RealmList<File>[3] for three linked files, so
        // printing never walks the linked objects.
        return ViewHelpers.appendThreeStrings(stringBuilder.append("RealmList<File>[").append(getFiles().size()).append("]").append("}").append(",")
                .append("{folders:").append("RealmList<Folder>[").append(getFolders().size()), "]", "}", "]");
    }


    /**
     * Returns a managed Schedule for object: the same proxy if it already lives in this realm, a
     * cached result if already copied, the existing row with the same id updated when update is
     * true, or a newly created row otherwise.
     */
    public static Schedule copyOrUpdate(Realm realm, GalleryColumnInfo columnInfo, Schedule object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip this shortcut and are copied like unmanaged objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().realm != null) {
                final BaseRealm otherRealm = objectProxy.realmGet$proxyState().realm;
                // A live proxy owned by a realm on another thread cannot be used here, so this
                // throws instead of copying.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object already lives in this realm, so no copy is made.
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies; it stops cycles and shared
        // children from being copied twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Schedule) cachedRealmObject;
        }
        GalleryRealmProxy realmObject = null;
        boolean canUpdate;
        // With update, the row is looked up by primary key; a null id is matched with
        // findFirstNull, since the column is nullable.
        if (update) {
            Table table = realm.schema.getTable(Schedule.class);
            long pkColumnIndex = columnInfo.idIndex;
            String value = object.getId();
            long rowIndex;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // -1 means no row has this id, so the call falls back to creating one below.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The proxy is built around the existing row while the thread context is
                    // filled; acceptDefaultValue false keeps construction from writing to the row.
                    UncheckedRow row = table.getUncheckedRow(rowIndex);
                    objectContext.realm = realm;
                    objectContext.row = row;
                    objectContext.columnInfo = columnInfo;
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludeFields = Collections.emptyList();
                    realmObject = new GalleryRealmProxy();
                    // Caching before the children are copied lets a child that links back to this
                    // object reuse this proxy instead of recursing forever.
                    cache.put(object, realmObject);
                } finally {
                    // Clearing in finally leaves no stale row in the thread context even if
                    // construction throws.
                    objectContext.clear();
                }
                canUpdate = update;
            }
        } else {
            canUpdate = update;
        }

        Schedule result;
        // Only true when update was requested and a row with this id exists.
        if (canUpdate) {
            Table table = realm.schema.getTable(Schedule.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.idIndex, object.getId());
            builder.addString(columnInfo.menuIdIndex, object.getMenuId());
            builder.addDate(columnInfo.updateDateIndex, object.getUpdateDate());
            builder.addDate(columnInfo.createDateIndex, object.getCreateDate());
            builder.addBoolean(columnInfo.activeIndex, object.getActive());

            RealmList<ContentItem> filesList = object.getFiles();
            // Each file is either reused from the cache or copied recursively with update true, so
            // linked files are also matched by their own keys.
            if (filesList != null) {
                RealmList<ContentItem> managedFilesList = new RealmList<>();
                for (int i = 0; i < filesList.size(); i++) {
                    ContentItem filesItem = filesList.get(i);
                    ContentItem cachefiles = (ContentItem) cache.get(filesItem);
                    if (cachefiles != null) {
                        managedFilesList.add(cachefiles);
                    } else {
                        RealmSchema schema = realm.schema;
                        schema.checkColumnInfo();
                        managedFilesList.add(FileRealmProxy.copyOrUpdate(realm, (FileRealmProxy.FileColumnInfo) schema.columnIndices.getColumnInfo(ContentItem.class), filesItem, true, cache, flags));
                    }
                }
                builder.addObjectList(columnInfo.filesIndex, managedFilesList);
            } else {
                // A null source list is stored as an empty list rather than left as it was.
                ViewHelpers.addEmptyObjectList(builder, columnInfo.filesIndex);
            }
            RealmList<ContentGroup> foldersList = object.getFolders();
            if (foldersList != null) {
                RealmList<ContentGroup> managedFoldersList = new RealmList<>();
                for (int i = 0; i < foldersList.size(); i++) {
                    ContentGroup foldersItem = foldersList.get(i);
                    ContentGroup cachefolders = (ContentGroup) cache.get(foldersItem);
                    if (cachefolders != null) {
                        managedFoldersList.add(cachefolders);
                    } else {
                        RealmSchema schema = realm.schema;
                        schema.checkColumnInfo();
                        managedFoldersList.add(FolderRealmProxy.copyOrUpdate(realm, (FolderRealmProxy.FolderColumnInfo) schema.columnIndices.getColumnInfo(ContentGroup.class), foldersItem, true, cache, flags));
                    }
                }
                builder.addObjectList(columnInfo.foldersIndex, managedFoldersList);
            } else {
                ViewHelpers.addEmptyObjectList(builder, columnInfo.foldersIndex);
            }
            // Writes all collected values onto the row found earlier, and the proxy built for that
            // row becomes the result.
            builder.updateExistingTopLevelObject();
            result = realmObject;
        } else {
            // Re-checked here because the recursion below can add entries for other objects.
            RealmObjectProxy cachedObject = cache.get(object);
            if (cachedObject != null) {
                result = (Schedule) cachedObject;
            } else {
                // Create the new row directly through the native object builder
                Table table = realm.schema.getTable(Schedule.class);
                OsSharedRealm sharedRealm = table.sharedRealm;
                long sharedRealmPtr = sharedRealm.getNativePtr();
                table.getColumnNames();
                long tablePtr = table.nativeTableRefPtr;
                // The native builder collects one value per column before the row is created in a
                // single call.
                long builderPtr = OsObjectBuilder.nativeCreateBuilder();
                NativeContext context = sharedRealm.context;
                flags.contains(ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);

                long idColumn = columnInfo.idIndex;
                String id = object.getId();
                // Each nullable column gets an explicit null when the source value is null; dates
                // go in as milliseconds from getTime.
                if (id == null) {
                    OsObjectBuilder.nativeAddNull(builderPtr, idColumn);
                } else {
                    OsObjectBuilder.nativeAddString(builderPtr, idColumn, id);
                }
                long menuIdColumn = columnInfo.menuIdIndex;
                String menuId = object.getMenuId();
                if (menuId == null) {
                    OsObjectBuilder.nativeAddNull(builderPtr, menuIdColumn);
                } else {
                    OsObjectBuilder.nativeAddString(builderPtr, menuIdColumn, menuId);
                }
                long updateDateColumn = columnInfo.updateDateIndex;
                Date updateDate = object.getUpdateDate();
                if (updateDate == null) {
                    OsObjectBuilder.nativeAddNull(builderPtr, updateDateColumn);
                } else {
                    OsObjectBuilder.nativeAddDate(builderPtr, updateDateColumn, updateDate.getTime());
                }
                long createDateColumn = columnInfo.createDateIndex;
                Date createDate = object.getCreateDate();
                if (createDate == null) {
                    OsObjectBuilder.nativeAddNull(builderPtr, createDateColumn);
                } else {
                    OsObjectBuilder.nativeAddDate(builderPtr, createDateColumn, createDate.getTime());
                }
                long activeColumn = columnInfo.activeIndex;
                Boolean active = object.getActive();
                if (active == null) {
                    OsObjectBuilder.nativeAddNull(builderPtr, activeColumn);
                } else {
                    OsObjectBuilder.nativeAddBoolean(builderPtr, activeColumn, active);
                }

                UncheckedRow row;
                try {
                    // The two false arguments ask for plain creation; the returned object key
                    // identifies the new row.
                    long objectKey = OsObjectBuilder.nativeCreateOrUpdateTopLevelObject(sharedRealmPtr,
                            tablePtr, builderPtr, false, false);
                    row = new UncheckedRow(context, table, objectKey);
                } finally {
                    // The native builder is destroyed in finally, so its memory is released
                    // whether or not creation throws.
                    OsObjectBuilder.nativeDestroyBuilder(builderPtr);
                }

                // Same context fill as in the update path, so the new proxy's constructor binds to
                // the row just created.
                BaseRealm.RealmObjectContext proxyContext = BaseRealm.objectContext.get();
                RealmSchema schema = realm.schema;
                schema.checkColumnInfo();
                ColumnInfo proxyColumnInfo = schema.columnIndices.getColumnInfo(Schedule.class);
                proxyContext.realm = realm;
                proxyContext.row = row;
                proxyContext.columnInfo = proxyColumnInfo;
                proxyContext.acceptDefaultValue = false;
                proxyContext.excludeFields = Collections.emptyList();
                GalleryRealmProxy proxy = new GalleryRealmProxy();
                result = proxy;
                proxyContext.clear();
                // Cached before the lists are filled, so a linked object pointing back here
                // resolves to this proxy.
                cache.put(object, proxy);

                // List links are added after the row exists because they need the new row's own
                // link list; a null source list leaves it untouched.
                RealmList<ContentItem> filesList = object.getFiles();
                if (filesList != null) {
                    RealmList<ContentItem> filesRealmList = proxy.getFiles();
                    // The stored list is cleared first, so it ends up holding exactly the source
                    // items in order.
                    filesRealmList.clear();
                    for (int i = 0; i < filesList.size(); i++) {
                        ContentItem filesItem = filesList.get(i);
                        ContentItem cachefiles = (ContentItem) cache.get(filesItem);
                        if (cachefiles != null) {
                            filesRealmList.add(cachefiles);
                        } else {
                            RealmSchema filesSchema = realm.schema;
                            filesSchema.checkColumnInfo();
                            // Unlike the update branch, children receive the caller's update flag,
                            // so in a plain insert they are created rather than matched.
                            filesRealmList.add(FileRealmProxy.copyOrUpdate(realm, (FileRealmProxy.FileColumnInfo) filesSchema.columnIndices.getColumnInfo(ContentItem.class), filesItem, update, cache, flags));
                        }
                    }
                }
                RealmList<ContentGroup> foldersList = object.getFolders();
                if (foldersList != null) {
                    RealmList<ContentGroup> foldersRealmList = proxy.getFolders();
                    foldersRealmList.clear();
                    for (int i = 0; i < foldersList.size(); i++) {
                        ContentGroup foldersItem = foldersList.get(i);
                        ContentGroup cachefolders = (ContentGroup) cache.get(foldersItem);
                        if (cachefolders != null) {
                            foldersRealmList.add(cachefolders);
                        } else {
                            RealmSchema foldersSchema = realm.schema;
                            foldersSchema.checkColumnInfo();
                            foldersRealmList.add(FolderRealmProxy.copyOrUpdate(realm, (FolderRealmProxy.FolderColumnInfo) foldersSchema.columnIndices.getColumnInfo(ContentGroup.class), foldersItem, update, cache, flags));
                        }
                    }
                }
            }
        }
        return result;
    }

    public static GalleryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new GalleryColumnInfo(schemaInfo);
    }

    /**
     * Builds a plain, unmanaged Schedule from a managed one, following links only to maxDepth; the
     * cache records each copy with the shallowest depth it was made at.
     */
    public static Schedule createDetachedCopy(Schedule realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Objects past the limit are left out: the caller receives null.
        if (currentDepth > maxDepth) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Schedule standaloneObject;
        // Example: an object first copied at depth 2 and met again at depth 1 is copied again at
        // depth 1 so its lists can reach one level further.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Schedule) cachedObject.object;
            }
            // The existing copy is reused and refilled, so every reference already handed out sees
            // the deeper data.
            standaloneObject = (Schedule) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // Cached before the fields are copied, so a cycle back to this object returns this
            // same instance.
            standaloneObject = new Schedule();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        // Deep copy of id
        standaloneObject.setId(realmObject.getId());
        // Deep copy of menuId
        standaloneObject.setMenuId(realmObject.getMenuId());
        // Deep copy of updateDate
        standaloneObject.setUpdateDate(realmObject.getUpdateDate());
        // Deep copy of createDate
        standaloneObject.setCreateDate(realmObject.getCreateDate());
        // Deep copy of active
        standaloneObject.setActive(realmObject.getActive());

        // Deep copy of files
        if (currentDepth == maxDepth) {
            // At the last allowed level the lists are set to null rather than empty, e.g. with
            // maxDepth 0 the top object gets null files and folders.
            standaloneObject.setFiles(null);
        } else {
            // Each file is copied one level deeper through FileRealmProxy, sharing the same cache
            // and depth limit.
            RealmList<ContentItem> managedfilesList = realmObject.getFiles();
            RealmList<ContentItem> standalonefilesList = new RealmList<>();
            standaloneObject.setFiles(standalonefilesList);
            int nextDepth = currentDepth + 1;
            int size = managedfilesList.size();
            for (int i = 0; i < size; i++) {
                // A child past the limit comes back null and is still added, keeping the list's
                // size and positions.
                ContentItem item = FileRealmProxy.createDetachedCopy(managedfilesList.get(i), nextDepth, maxDepth, cache);
                standalonefilesList.add(item);
            }
        }

        // Deep copy of folders
        if (currentDepth == maxDepth) {
            standaloneObject.setFolders(null);
        } else {
            RealmList<ContentGroup> managedfoldersList = realmObject.getFolders();
            RealmList<ContentGroup> standalonefoldersList = new RealmList<>();
            standaloneObject.setFolders(standalonefoldersList);
            int nextDepth = currentDepth + 1;
            int size = managedfoldersList.size();
            for (int i = 0; i < size; i++) {
                ContentGroup item = FolderRealmProxy.createDetachedCopy(managedfoldersList.get(i), nextDepth, maxDepth, cache);
                standalonefoldersList.add(item);
            }
        }

        return standaloneObject;
    }

}
