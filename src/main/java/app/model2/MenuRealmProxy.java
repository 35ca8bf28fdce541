/*
 * Maps the Menu model onto a Realm table: each instance stands in for a Menu backed by one
 * database row, and static helpers copy Menu graphs into and out of a Realm. MenuColumnInfo looks
 * up each property's column key in the schema, and every realmGet$/realmSet$ accessor reads or
 * writes the row in proxyState through those keys held in columnInfo. A proxy is built by putting
 * the Realm, row and column info into the thread-local BaseRealm.objectContext, constructing it,
 * then clearing the context; injectObjectContext copies them from there. copyOrUpdate inserts
 * rows, or finds them by the primary key id and hands them to update, recursing through the
 * category relations, the two Upload icons and the child menus. createDetachedCopy walks a managed
 * object into plain Menu objects down to a depth limit, and all three helpers share an identity
 * cache so an object reached twice, including through a cycle in children, maps to one copy.
 */
package app.model2;

import io.realm.*;
import app.model.CategoryRelation;
import app.model.Menu;
import app.model.Upload;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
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
 * Extends Menu so callers can hold it as an ordinary Menu, while each accessor reads and writes
 * the underlying row instead of Java fields; the row, Realm and column keys come from proxyState
 * and columnInfo.
 */
@SuppressWarnings("all")
public class MenuRealmProxy extends Menu implements RealmObjectProxy, MenuRealmInterface {

    /**
     * Resolves and holds the column key of each of the 27 Menu properties for one schema, so
     * accessors never look columns up by name on each call.
     */
    public static final class MenuColumnInfo extends ColumnInfo {
        /**
         * Each of these fields holds the key returned by addColumnDetails for the property of the
         * same name; accessors pass them to Row and Table, so a key that pointed at the wrong
         * column would silently read or write another property.
         */
        public long idIndex;
        public long typeIndex;
        public long nameIndex;
        public long createDateIndex;
        public long updateDateIndex;
        public long activeIndex;
        public long sequenceIndex;
        public long onlineIndex;
        public long categoryIdIndex;
        public long shopifyCategoryIdIndex;
        public long shopifyCategoryUniqueIdIndex;
        public long categoryRelationListIndex;
        public long menuIconTypeIndex;
        public long customIconIndex;
        public long selectedCustomIconIndex;
        public long titleAlignTypeIndex;
        public long urlIndex;
        public long allCollectionTypeIndex;
        public long childrenIndex;
        public long parentIdIndex;
        public long menuIconNameIndex;
        public long textColorIndex;
        public long selectedTextColorIndex;
        public long enableColoredIconIndex;
        public long selectedMenuIconNameIndex;
        public long shopifyPageUniqueIdIndex;
        public long shopifyBlogUniqueIdIndex;

        /**
         * The 27 given to the superclass equals the number of addColumnDetails calls below; a
         * property added to the schema needs one more call here and a matching bump of that count.
         */
        public MenuColumnInfo(OsSchemaInfo schemaInfo) {
            super(27, true);
            // All keys are looked up in the "Menu" object schema, the same class name used by
            // createExpectedObjectSchemaInfo.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Menu");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.createDateIndex = addColumnDetails("createDate", "createDate", objectSchemaInfo);
            this.updateDateIndex = addColumnDetails("updateDate", "updateDate", objectSchemaInfo);
            this.activeIndex = addColumnDetails("active", "active", objectSchemaInfo);
            this.sequenceIndex = addColumnDetails("sequence", "sequence", objectSchemaInfo);
            this.onlineIndex = addColumnDetails("online", "online", objectSchemaInfo);
            this.categoryIdIndex = addColumnDetails("categoryId", "categoryId", objectSchemaInfo);
            this.shopifyCategoryIdIndex = addColumnDetails("shopifyCategoryId", "shopifyCategoryId", objectSchemaInfo);
            this.shopifyCategoryUniqueIdIndex = addColumnDetails("shopifyCategoryUniqueId", "shopifyCategoryUniqueId", objectSchemaInfo);
            this.categoryRelationListIndex = addColumnDetails("categoryRelationList", "categoryRelationList", objectSchemaInfo);
            this.menuIconTypeIndex = addColumnDetails("menuIconType", "menuIconType", objectSchemaInfo);
            this.customIconIndex = addColumnDetails("customIcon", "customIcon", objectSchemaInfo);
            this.selectedCustomIconIndex = addColumnDetails("selectedCustomIcon", "selectedCustomIcon", objectSchemaInfo);
            this.titleAlignTypeIndex = addColumnDetails("titleAlignType", "titleAlignType", objectSchemaInfo);
            this.urlIndex = addColumnDetails("url", "url", objectSchemaInfo);
            this.allCollectionTypeIndex = addColumnDetails("allCollectionType", "allCollectionType", objectSchemaInfo);
            this.childrenIndex = addColumnDetails("children", "children", objectSchemaInfo);
            this.parentIdIndex = addColumnDetails("parentId", "parentId", objectSchemaInfo);
            this.menuIconNameIndex = addColumnDetails("menuIconName", "menuIconName", objectSchemaInfo);
            this.textColorIndex = addColumnDetails("textColor", "textColor", objectSchemaInfo);
            this.selectedTextColorIndex = addColumnDetails("selectedTextColor", "selectedTextColor", objectSchemaInfo);
            this.enableColoredIconIndex = addColumnDetails("enableColoredIcon", "enableColoredIcon", objectSchemaInfo);
            this.selectedMenuIconNameIndex = addColumnDetails("selectedMenuIconName", "selectedMenuIconName", objectSchemaInfo);
            this.shopifyPageUniqueIdIndex = addColumnDetails("shopifyPageUniqueId", "shopifyPageUniqueId", objectSchemaInfo);
            this.shopifyBlogUniqueIdIndex = addColumnDetails("shopifyBlogUniqueId", "shopifyBlogUniqueId", objectSchemaInfo);
        }

        /**
         * Copies every column key from one MenuColumnInfo to another; both arguments are cast to
         * MenuColumnInfo, so passing column info of another model class throws ClassCastException,
         * and a newly added key field must also be copied here or the destination keeps a stale
         * key.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MenuColumnInfo src = (MenuColumnInfo) rawSrc;
            final MenuColumnInfo dst = (MenuColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.typeIndex = src.typeIndex;
            dst.nameIndex = src.nameIndex;
            dst.createDateIndex = src.createDateIndex;
            dst.updateDateIndex = src.updateDateIndex;
            dst.activeIndex = src.activeIndex;
            dst.sequenceIndex = src.sequenceIndex;
            dst.onlineIndex = src.onlineIndex;
            dst.categoryIdIndex = src.categoryIdIndex;
            dst.shopifyCategoryIdIndex = src.shopifyCategoryIdIndex;
            dst.shopifyCategoryUniqueIdIndex = src.shopifyCategoryUniqueIdIndex;
            dst.categoryRelationListIndex = src.categoryRelationListIndex;
            dst.menuIconTypeIndex = src.menuIconTypeIndex;
            dst.customIconIndex = src.customIconIndex;
            dst.selectedCustomIconIndex = src.selectedCustomIconIndex;
            dst.titleAlignTypeIndex = src.titleAlignTypeIndex;
            dst.urlIndex = src.urlIndex;
            dst.allCollectionTypeIndex = src.allCollectionTypeIndex;
            dst.childrenIndex = src.childrenIndex;
            dst.parentIdIndex = src.parentIdIndex;
            dst.menuIconNameIndex = src.menuIconNameIndex;
            dst.textColorIndex = src.textColorIndex;
            dst.selectedTextColorIndex = src.selectedTextColorIndex;
            dst.enableColoredIconIndex = src.enableColoredIconIndex;
            dst.selectedMenuIconNameIndex = src.selectedMenuIconNameIndex;
            dst.shopifyPageUniqueIdIndex = src.shopifyPageUniqueIdIndex;
            dst.shopifyBlogUniqueIdIndex = src.shopifyBlogUniqueIdIndex;
        }
    }

    /**
     * Set by injectObjectContext from the thread-local context; every accessor dereferences it, so
     * it must be filled before any realmGet$ or realmSet$ call.
     */
    public MenuColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the under-construction flag and the default-value and
     * excluded-field settings; it stays null until injectObjectContext runs, and that method uses
     * the null as its "not yet injected" marker.
     */
    public ProxyState<Menu> proxyState;
    /**
     * Filled lazily by realmGet$categoryRelationList so repeated reads return the same RealmList
     * wrapper over the row's link list.
     */
    public RealmList<CategoryRelation> categoryRelationListCache;
    /**
     * Filled lazily by realmGet$children and reused, like the category relation cache.
     */
    public RealmList<Menu> childrenCache;
    /**
     * Built once when the class loads, so the expected schema is ready before any instance exists.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Dereferences proxyState, so injectObjectContext must already have filled it by this point;
     * once setConstructionFinished runs, each setter takes its managed branch and writes straight
     * to the row.
     */
    public MenuRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info and flags out of the thread-local object context; the
     * early return makes a second call a no-op, so an already set-up proxy is never rebound to
     * another row.
     */
    @Override
    @SuppressWarnings("cast")
    public void injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context must have been set on this same thread just before construction, as
        // copyOrUpdate does with objectContext.set before new MenuRealmProxy() and clear
        // afterwards.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context carries column info for Menu; column info of another class
        // would throw ClassCastException here.
        this.columnInfo = (MenuColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Menu>(this);

        this.proxyState.setRealm$realm(context.getRealm());
        this.proxyState.setRow$realm(context.getRow());
        this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key straight from the row; checkIfValid first rejects use of a closed
     * Realm or use from another thread.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * Never writes the column: the id is put into the row by OsObjectBuilder before the proxy
     * exists, so during construction the value is ignored and afterwards any call throws.
     */
    @Override
    public void realmSet$id(String value) {
        // the primary key may only be written while the object is being built
        if (!proxyState.isUnderConstruction()) {
            throw ViewHelpers.createRealmException(proxyState.getRealm$realm(), "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * getString returns null for a null cell, so this nullable string column needs no isNull
     * check, unlike the date and Boolean getters.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.typeIndex);
    }

    /**
     * Setters work in two modes: once construction is finished they validate the Realm and write
     * straight to the row; while the proxy is being built they write only if the context accepts
     * default values, and then mark the write as a default through the Table call.
     */
    @Override
    public void realmSet$type(String value) {
        // Managed branch: a null value clears the cell rather than storing an empty string.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.typeIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.typeIndex, value);
            return;
        }

        // With acceptDefaultValue false, as in every context that copyOrUpdate sets up, values
        // assigned during construction are dropped so they cannot overwrite data the builder
        // already wrote.
        if (!proxyState.getAcceptDefaultValue$realm()) {
            return;
        }

        // The construction branch goes through the Table with the row's object key, and the final
        // true flags the value as a default.
        Row row = proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(columnInfo.typeIndex, row.getObjectKey(), true);
            return;
        }
        row.getTable().setString(columnInfo.typeIndex, row.getObjectKey(), value, true);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Follows the two-mode pattern described at realmSet$type, writing the name column.
     */
    @Override
    public void realmSet$name(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.nameIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
            return;
        }

        if (!proxyState.getAcceptDefaultValue$realm()) {
            return;
        }

        Row row = proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(columnInfo.nameIndex, row.getObjectKey(), true);
            return;
        }
        row.getTable().setString(columnInfo.nameIndex, row.getObjectKey(), value, true);
    }

    /**
     * The isNull test comes first so a null cell becomes a null Date instead of being read as a
     * timestamp.
     */
    @Override
    @SuppressWarnings("cast")
    public Date realmGet$createDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.createDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.createDateIndex);
    }

    /**
     * Dates use setDate in both modes; null clears the cell, keeping the column nullable as the
     * schema declares it.
     */
    @Override
    public void realmSet$createDate(Date value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.createDateIndex);
                return;
            }
            proxyState.getRow$realm().setDate(columnInfo.createDateIndex, value);
            return;
        }

        if (!proxyState.getAcceptDefaultValue$realm()) {
            return;
        }

        Row row = proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(columnInfo.createDateIndex, row.getObjectKey(), true);
            return;
        }
        row.getTable().setDate(columnInfo.createDateIndex, row.getObjectKey(), value, true);
    }

    /**
     * Same nullable date read as createDate, on the update date column.
     */
    @Override
    @SuppressWarnings("cast")
    public Date realmGet$updateDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.updateDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.updateDateIndex);
    }

    /**
     * Same two-mode write as realmSet$createDate, on the update date column.
     */
    @Override
    public void realmSet$updateDate(Date value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.updateDateIndex);
                return;
            }
            proxyState.getRow$realm().setDate(columnInfo.updateDateIndex, value);
            return;
        }

        if (!proxyState.getAcceptDefaultValue$realm()) {
            return;
        }

        Row row = proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(columnInfo.updateDateIndex, row.getObjectKey(), true);
            return;
        }
        row.getTable().setDate(columnInfo.updateDateIndex, row.getObjectKey(), value, true);
    }

    /**
     * Boxed Boolean so a null cell can be returned as null; a primitive getter would have to
     * invent false.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$active() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.activeIndex)) {
            return null;
        }
        // getBoolean yields a primitive, which is auto-boxed to the Boolean return type.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.activeIndex);
    }

    /**
     * Unboxes value only after the null check in each branch, so null never reaches setBoolean.
     */
    @Override
    public void realmSet$active(Boolean value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.activeIndex);
                return;
            }
            proxyState.getRow$realm().setBoolean(columnInfo.activeIndex, value);
            return;
        }

        if (!proxyState.getAcceptDefaultValue$realm()) {
            return;
        }

        Row row = proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(columnInfo.activeIndex, row.getObjectKey(), true);
            return;
        }
        row.getTable().setBoolean(columnInfo.activeIndex, row.getObjectKey(), value, true);
    }

    /**
     * The column stores a long; the int cast loses nothing for values written by this class,
     * because both setter branches store only int values.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$sequence() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.sequenceIndex)) {
            return null;
        }
        // Example: a stored 42 comes back as Integer 42; a null cell returned null just above.
        return (int) proxyState.getRow$realm().getLong(columnInfo.sequenceIndex);
    }

    /**
     * Integer.intValue is widened to long when passed to setLong, so every stored value stays in
     * int range.
     */
    @Override
    public void realmSet$sequence(Integer value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.sequenceIndex);
                return;
            }
            proxyState.getRow$realm().setLong(columnInfo.sequenceIndex, value.intValue());
            return;
        }

        if (!proxyState.getAcceptDefaultValue$realm()) {
            return;
        }

        Row row = proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(columnInfo.sequenceIndex, row.getObjectKey(), true);
            return;
        }
        row.getTable().setLong(columnInfo.sequenceIndex, row.getObjectKey(), value.intValue(), true);
    }

    /**
     * The schema marks online as required, so the cell is never null and a primitive boolean is
     * read with no isNull check.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$online() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.onlineIndex);
    }

    /**
     * Takes a primitive, so unlike the other setters there is no null branch in either mode.
     */
    @Override
    public void realmSet$online(boolean value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.onlineIndex, value);
            return;
        }

        if (!proxyState.getAcceptDefaultValue$realm()) {
            return;
        }

        Row row = proxyState.getRow$realm();
        row.getTable().setBoolean(columnInfo.onlineIndex, row.getObjectKey(), value, true);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$categoryId() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.categoryIdIndex);
    }

    @Override
    public void realmSet$categoryId(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.categoryIdIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.categoryIdIndex, value);
            return;
        }

        if (!proxyState.getAcceptDefaultValue$realm()) {
            return;
        }

        Row row = proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(columnInfo.categoryIdIndex, row.getObjectKey(), true);
            return;
        }
        row.getTable().setString(columnInfo.categoryIdIndex, row.getObjectKey(), value, true);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$shopifyCategoryId() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.shopifyCategoryIdIndex);
    }

    /**
     * Same two-mode write on the shopifyCategoryId column.
     */
    @Override
    public void realmSet$shopifyCategoryId(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.shopifyCategoryIdIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.shopifyCategoryIdIndex, value);
            return;
        }

        if (!proxyState.getAcceptDefaultValue$realm()) {
            return;
        }

        Row row = proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(columnInfo.shopifyCategoryIdIndex, row.getObjectKey(), true);
            return;
        }
        row.getTable().setString(columnInfo.shopifyCategoryIdIndex, row.getObjectKey(), value, true);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$shopifyCategoryUniqueId() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.shopifyCategoryUniqueIdIndex);
    }

    /**
     * Same two-mode write on the shopifyCategoryUniqueId column.
     */
    @Override
    public void realmSet$shopifyCategoryUniqueId(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.shopifyCategoryUniqueIdIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.shopifyCategoryUniqueIdIndex, value);
            return;
        }

        if (!proxyState.getAcceptDefaultValue$realm()) {
            return;
        }

        Row row = proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(columnInfo.shopifyCategoryUniqueIdIndex, row.getObjectKey(), true);
            return;
        }
        row.getTable().setString(columnInfo.shopifyCategoryUniqueIdIndex, row.getObjectKey(), value, true);
    }

    /**
     * Returns a managed RealmList backed by the row's link list; it is built once and cached, so
     * later reads share one wrapper and see the same live contents.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<CategoryRelation> realmGet$categoryRelationList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (categoryRelationListCache != null) {
            return categoryRelationListCache;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.categoryRelationListIndex);
            categoryRelationListCache = new RealmList<CategoryRelation>(CategoryRelation.class, osList, proxyState.getRealm$realm());
            return categoryRelationListCache;
        }
    }

    /**
     * Replaces the link list's contents with value; during construction it first honours the
     * default-value and excluded-field settings and turns an unmanaged list into managed objects,
     * and it then writes keys into the row's list.
     */
    @Override
    public void realmSet$categoryRelationList(RealmList<CategoryRelation> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // A property named in the context's excluded fields is left untouched during
            // construction.
            if (proxyState.getExcludeFields$realm().contains("categoryRelationList")) {
                return;
            }

            // An unmanaged list may hold plain CategoryRelation objects with no row; each such
            // item is copied into the Realm with copyToRealm so its object key can be stored
            // below, while items that are already proxies are added as they are.
            if (value != null && !value.isManaged()) {
                Realm realmObject = (Realm) proxyState.getRealm$realm();

                RealmList<CategoryRelation> managedCopy = new RealmList<>();
                for (CategoryRelation item : value) {
                    if (item != null && !(item instanceof RealmObjectProxy)) {
                        managedCopy.add(realmObject.copyToRealm(item));
                        continue;
                    }
                    managedCopy.add(item);
                }
                value = managedCopy;
            }
        }

        // Reached after construction or by a kept construction-time value; the list from
        // getModelList is the same stored list that any cached RealmList wraps.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.categoryRelationListIndex);
        // Equal sizes let each slot be overwritten in place with setRow; example: a stored list of
        // 3 and a new list of 3 gives three setRow calls and no removals.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; ++i) {
                CategoryRelation linkedObject = value.get(i);
                // checkValidObject rejects an item that is not a valid managed object of this
                // Realm, since only such an object has a row key to link.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; ++i) {
                CategoryRelation linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$menuIconType() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.menuIconTypeIndex);
    }

    /**
     * Two-mode string write on the menuIconType column, as at realmSet$type.
     */
    @Override
    public void realmSet$menuIconType(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.menuIconTypeIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.menuIconTypeIndex, value);
            return;
        }

        if (!proxyState.getAcceptDefaultValue$realm()) {
            return;
        }

        Row row = proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(columnInfo.menuIconTypeIndex, row.getObjectKey(), true);
            return;
        }
        row.getTable().setString(columnInfo.menuIconTypeIndex, row.getObjectKey(), value, true);
    }

    /**
     * A link column holds the key of an Upload row; isNullLink guards the case with no link, and
     * otherwise Realm.get builds an Upload proxy for that key with default values off and no
     * excluded fields.
     */
    @Override
    @SuppressWarnings("cast")
    public Upload realmGet$customIcon() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.customIconIndex)) {
            return null;
        }
        return (Upload) proxyState.getRealm$realm().get(Upload.class, proxyState.getRow$realm().getLink(columnInfo.customIconIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets the single Upload link; after construction value must already be a valid managed
     * Upload, while during construction an unmanaged Upload is first copied into the Realm.
     */
    @Override
    public void realmSet$customIcon(Upload value) {
        ProxyState<Menu> proxyState = (ProxyState<Menu>) this.proxyState;
        BaseRealm realm = proxyState.getRealm$realm();
        Realm realmObject = (Realm) realm;

        // After construction no copying happens: checkValidObject rejects an unmanaged or foreign
        // object before its key is read.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.customIconIndex);
                return;
            }
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.customIconIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            return;
        }

        if (!proxyState.getAcceptDefaultValue$realm()) {
            return;
        }

        // Like the list setters, a link named in the excluded fields is skipped during
        // construction.
        if (proxyState.getExcludeFields$realm().contains("customIcon")) {
            return;
        }

        // Only an object that is not yet a proxy is copied with copyToRealm; an existing proxy is
        // linked as it is.
        Upload linkedObject = value;
        if (value != null && !(value instanceof RealmObjectProxy)) {
             linkedObject = (Upload) realmObject.copyToRealm(value);
        }

        Row row = proxyState.getRow$realm();
        if (linkedObject == null) {
            row.nullifyLink(columnInfo.customIconIndex);
            return;
        }

        proxyState.checkValidObject(linkedObject);
        // The trailing true marks the link as a default value, matching the construction-time
        // writes of the scalar setters.
        row.getTable().setLink(columnInfo.customIconIndex, row.getObjectKey(), ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey(), true);
    }

    /**
     * Reads the second Upload link the same way as realmGet$customIcon, returning null when no
     * link is set.
     */
    @Override
    @SuppressWarnings("cast")
    public Upload realmGet$selectedCustomIcon() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.selectedCustomIconIndex)) {
            return null;
        }
        return (Upload) proxyState.getRealm$realm().get(Upload.class, proxyState.getRow$realm().getLink(columnInfo.selectedCustomIconIndex), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors realmSet$customIcon for the selected icon link, with the same managed,
     * default-value, excluded-field and copy rules.
     */
    @Override
    public void realmSet$selectedCustomIcon(Upload value) {
        ProxyState<Menu> proxyState = (ProxyState<Menu>) this.proxyState;
        BaseRealm realm = proxyState.getRealm$realm();
        Realm realmObject = (Realm) realm;

        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.selectedCustomIconIndex);
                return;
            }
            // Throws unless value is a valid managed Upload of this Realm.
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.selectedCustomIconIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            return;
        }

        if (!proxyState.getAcceptDefaultValue$realm()) {
            return;
        }

        if (proxyState.getExcludeFields$realm().contains("selectedCustomIcon")) {
            return;
        }

        Upload linkedObject = value;
        // An unmanaged Upload is inserted first so there is a row key to link to.
        if (value != null && !(value instanceof RealmObjectProxy)) {
             linkedObject = (Upload) realmObject.copyToRealm(value);
        }

        Row row = proxyState.getRow$realm();
        if (linkedObject == null) {
            row.nullifyLink(columnInfo.selectedCustomIconIndex);
            return;
        }

        proxyState.checkValidObject(linkedObject);
        row.getTable().setLink(columnInfo.selectedCustomIconIndex, row.getObjectKey(), ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey(), true);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$titleAlignType() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.titleAlignTypeIndex);
    }

    /**
     * Two-mode string write on the titleAlignType column.
     */
    @Override
    public void realmSet$titleAlignType(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.titleAlignTypeIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.titleAlignTypeIndex, value);
            return;
        }

        if (!proxyState.getAcceptDefaultValue$realm()) {
            return;
        }

        Row row = proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(columnInfo.titleAlignTypeIndex, row.getObjectKey(), true);
            return;
        }
        row.getTable().setString(columnInfo.titleAlignTypeIndex, row.getObjectKey(), value, true);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$url() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.urlIndex);
    }

    /**
     * Two-mode string write on the url column.
     */
    @Override
    public void realmSet$url(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.urlIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.urlIndex, value);
            return;
        }

        if (!proxyState.getAcceptDefaultValue$realm()) {
            return;
        }

        Row row = proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(columnInfo.urlIndex, row.getObjectKey(), true);
            return;
        }
        row.getTable().setString(columnInfo.urlIndex, row.getObjectKey(), value, true);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$allCollectionType() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.allCollectionTypeIndex);
    }

    /**
     * Two-mode string write on the allCollectionType column.
     */
    @Override
    public void realmSet$allCollectionType(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.allCollectionTypeIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.allCollectionTypeIndex, value);
            return;
        }

        if (!proxyState.getAcceptDefaultValue$realm()) {
            return;
        }

        Row row = proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(columnInfo.allCollectionTypeIndex, row.getObjectKey(), true);
            return;
        }
        row.getTable().setString(columnInfo.allCollectionTypeIndex, row.getObjectKey(), value, true);
    }

    /**
     * Children link back to Menu rows of the same table, so a menu tree lives in one table; the
     * wrapper is cached the same way as the category relation list.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<Menu> realmGet$children() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (childrenCache != null) {
            return childrenCache;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.childrenIndex);
            childrenCache = new RealmList<Menu>(Menu.class, osList, proxyState.getRealm$realm());
            return childrenCache;
        }
    }

    /**
     * Same replace-in-place or clear-and-refill logic as realmSet$categoryRelationList, applied to
     * child Menu links.
     */
    @Override
    public void realmSet$children(RealmList<Menu> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (proxyState.getExcludeFields$realm().contains("children")) {
                return;
            }

            // Unmanaged child menus are inserted with copyToRealm before their keys can be stored;
            // already-proxied menus pass through unchanged.
            if (value != null && !value.isManaged()) {
                Realm realmObject = (Realm) proxyState.getRealm$realm();

                RealmList<Menu> managedCopy = new RealmList<>();
                for (Menu item : value) {
                    if (item != null && !(item instanceof RealmObjectProxy)) {
                        managedCopy.add(realmObject.copyToRealm(item));
                        continue;
                    }
                    managedCopy.add(item);
                }
                value = managedCopy;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.childrenIndex);
        // Equal sizes overwrite slots one by one; otherwise the list is emptied and rebuilt below.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; ++i) {
                Menu linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Clearing happens before the null check, so setting null leaves an empty children
            // list rather than keeping old links.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; ++i) {
                Menu linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$parentId() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.parentIdIndex);
    }

    /**
     * Two-mode string write on the parentId column.
     */
    @Override
    public void realmSet$parentId(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.parentIdIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.parentIdIndex, value);
            return;
        }

        if (!proxyState.getAcceptDefaultValue$realm()) {
            return;
        }

        Row row = proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(columnInfo.parentIdIndex, row.getObjectKey(), true);
            return;
        }
        row.getTable().setString(columnInfo.parentIdIndex, row.getObjectKey(), value, true);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$menuIconName() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.menuIconNameIndex);
    }

    /**
     * Two-mode string write on the menuIconName column.
     */
    @Override
    public void realmSet$menuIconName(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.menuIconNameIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.menuIconNameIndex, value);
            return;
        }

        if (!proxyState.getAcceptDefaultValue$realm()) {
            return;
        }

        Row row = proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(columnInfo.menuIconNameIndex, row.getObjectKey(), true);
            return;
        }
        row.getTable().setString(columnInfo.menuIconNameIndex, row.getObjectKey(), value, true);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$textColor() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.textColorIndex);
    }

    /**
     * Two-mode string write on the textColor column.
     */
    @Override
    public void realmSet$textColor(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.textColorIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.textColorIndex, value);
            return;
        }

        if (!proxyState.getAcceptDefaultValue$realm()) {
            return;
        }

        Row row = proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(columnInfo.textColorIndex, row.getObjectKey(), true);
            return;
        }
        row.getTable().setString(columnInfo.textColorIndex, row.getObjectKey(), value, true);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$selectedTextColor() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.selectedTextColorIndex);
    }

    /**
     * Two-mode string write on the selectedTextColor column.
     */
    @Override
    public void realmSet$selectedTextColor(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.selectedTextColorIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.selectedTextColorIndex, value);
            return;
        }

        if (!proxyState.getAcceptDefaultValue$realm()) {
            return;
        }

        Row row = proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(columnInfo.selectedTextColorIndex, row.getObjectKey(), true);
            return;
        }
        row.getTable().setString(columnInfo.selectedTextColorIndex, row.getObjectKey(), value, true);
    }

    /**
     * Boxed like active, so a null cell reads back as null rather than false.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$enableColoredIcon() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.enableColoredIconIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.enableColoredIconIndex);
    }

    /**
     * Nullable Boolean write; null clears the cell in both modes.
     */
    @Override
    public void realmSet$enableColoredIcon(Boolean value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.enableColoredIconIndex);
                return;
            }
            proxyState.getRow$realm().setBoolean(columnInfo.enableColoredIconIndex, value);
            return;
        }

        if (!proxyState.getAcceptDefaultValue$realm()) {
            return;
        }

        Row row = proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(columnInfo.enableColoredIconIndex, row.getObjectKey(), true);
            return;
        }
        row.getTable().setBoolean(columnInfo.enableColoredIconIndex, row.getObjectKey(), value, true);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$selectedMenuIconName() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.selectedMenuIconNameIndex);
    }

    /**
     * Two-mode string write on the selectedMenuIconName column.
     */
    @Override
    public void realmSet$selectedMenuIconName(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.selectedMenuIconNameIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.selectedMenuIconNameIndex, value);
            return;
        }

        if (!proxyState.getAcceptDefaultValue$realm()) {
            return;
        }

        Row row = proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(columnInfo.selectedMenuIconNameIndex, row.getObjectKey(), true);
            return;
        }
        row.getTable().setString(columnInfo.selectedMenuIconNameIndex, row.getObjectKey(), value, true);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$shopifyPageUniqueId() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.shopifyPageUniqueIdIndex);
    }

    /**
     * Two-mode string write on the shopifyPageUniqueId column.
     */
    @Override
    public void realmSet$shopifyPageUniqueId(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.shopifyPageUniqueIdIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.shopifyPageUniqueIdIndex, value);
            return;
        }

        if (!proxyState.getAcceptDefaultValue$realm()) {
            return;
        }

        Row row = proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(columnInfo.shopifyPageUniqueIdIndex, row.getObjectKey(), true);
            return;
        }
        row.getTable().setString(columnInfo.shopifyPageUniqueIdIndex, row.getObjectKey(), value, true);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$shopifyBlogUniqueId() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.shopifyBlogUniqueIdIndex);
    }

    /**
     * Two-mode string write on the shopifyBlogUniqueId column.
     */
    @Override
    public void realmSet$shopifyBlogUniqueId(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.shopifyBlogUniqueIdIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.shopifyBlogUniqueIdIndex, value);
            return;
        }

        if (!proxyState.getAcceptDefaultValue$realm()) {
            return;
        }

        Row row = proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(columnInfo.shopifyBlogUniqueIdIndex, row.getObjectKey(), true);
            return;
        }
        row.getTable().setString(columnInfo.shopifyBlogUniqueIdIndex, row.getObjectKey(), value, true);
    }

    /**
     * Describes the table this proxy expects, sized for 27 persisted and no computed properties;
     * names, types and flags must agree with MenuColumnInfo and the accessors, for example a
     * required column must be read without an isNull check.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Menu", false, 27, 0);
        // The three flags are primary key, indexed and required: id is the primary key yet not
        // required, which is why copyOrUpdate can search for a null id.
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("createDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("updateDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("active", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("sequence", RealmFieldType.INTEGER, false, false, false);
        // online is the only required scalar, matching its primitive accessors.
        builder.addPersistedProperty("online", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("categoryId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("shopifyCategoryId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("shopifyCategoryUniqueId", RealmFieldType.STRING, false, false, false);
        // Link properties name their target class: a list of CategoryRelation rows here, single
        // Upload links and a list of Menu rows below.
        builder.addPersistedLinkProperty("categoryRelationList", RealmFieldType.LIST, "CategoryRelation");
        builder.addPersistedProperty("menuIconType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("customIcon", RealmFieldType.OBJECT, "Upload");
        builder.addPersistedLinkProperty("selectedCustomIcon", RealmFieldType.OBJECT, "Upload");
        builder.addPersistedProperty("titleAlignType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("url", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("allCollectionType", RealmFieldType.STRING, false, false, false);
        // The children list points back at the Menu class itself, allowing nested menus and
        // cycles.
        builder.addPersistedLinkProperty("children", RealmFieldType.LIST, "Menu");
        builder.addPersistedProperty("parentId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("menuIconName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("textColor", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("selectedTextColor", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("enableColoredIcon", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("selectedMenuIconName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("shopifyPageUniqueId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("shopifyBlogUniqueId", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Factory that builds a fresh MenuColumnInfo for the given schema by resolving every column
     * key.
     */
    public static MenuColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MenuColumnInfo(schemaInfo);
    }

    /**
     * Returns a managed Menu for object: an object already in this Realm comes back unchanged, an
     * object already in cache reuses its copy, with update true an existing row with the same id
     * is overwritten, and otherwise a new row is inserted and its links copied recursively.
     */
    public static Menu copyOrUpdate(Realm realm, MenuColumnInfo columnInfo, Menu object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this check and are always copied, so they fall through to the insert
        // or update paths.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Objects from a Realm on another thread are refused outright instead of being
                // read across threads.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object already lives in this Realm, so it is returned
                // as is and update is not applied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed copy; a hit means this object was
        // already handled earlier in the same copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Menu) cachedRealmObject;
        }

        Menu realmObject = null;
        boolean canUpdate = update;
        // Primary-key lookup: a null id is found with findFirstNull, any other id with
        // findFirstString on the id column.
        if (canUpdate) {
            Table table = realm.getSchema().getTable(Menu.class);
            long pkColumnKey = columnInfo.idIndex;
            String value = object.realmGet$id();
            long objKey;
            if (value == null) {
                objKey = table.findFirstNull(pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, value);
            }
            // No row with this id means the update falls back to inserting a new object.
            if (objKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The proxy is bound to the found row with default values off, and it is
                    // cached before update runs so references back to this object during the
                    // recursive update resolve to it.
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new MenuRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // The context is cleared in finally so a failed construction does not leave a
                    // stale row in the thread-local context for the next proxy.
                    objectContext.clear();
                }
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        }

        RealmObjectProxy cachedCopy = cache.get(object);
        if (cachedCopy != null) {
            return (Menu) cachedCopy;
        }

        // Insert path: all scalar columns, including the id, go into one OsObjectBuilder and
        // createNewObject writes the row in a single step; links are set afterwards through the
        // new proxy.
        Table table = realm.getSchema().getTable(Menu.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.idIndex, object.realmGet$id());
        builder.addString(columnInfo.typeIndex, object.realmGet$type());
        builder.addString(columnInfo.nameIndex, object.realmGet$name());
        builder.addDate(columnInfo.createDateIndex, object.realmGet$createDate());
        builder.addDate(columnInfo.updateDateIndex, object.realmGet$updateDate());
        builder.addBoolean(columnInfo.activeIndex, object.realmGet$active());
        builder.addInteger(columnInfo.sequenceIndex, object.realmGet$sequence());
        builder.addBoolean(columnInfo.onlineIndex, object.realmGet$online());
        builder.addString(columnInfo.categoryIdIndex, object.realmGet$categoryId());
        builder.addString(columnInfo.shopifyCategoryIdIndex, object.realmGet$shopifyCategoryId());
        builder.addString(columnInfo.shopifyCategoryUniqueIdIndex, object.realmGet$shopifyCategoryUniqueId());
        builder.addString(columnInfo.menuIconTypeIndex, object.realmGet$menuIconType());
        builder.addString(columnInfo.titleAlignTypeIndex, object.realmGet$titleAlignType());
        builder.addString(columnInfo.urlIndex, object.realmGet$url());
        builder.addString(columnInfo.allCollectionTypeIndex, object.realmGet$allCollectionType());
        builder.addString(columnInfo.parentIdIndex, object.realmGet$parentId());
        builder.addString(columnInfo.menuIconNameIndex, object.realmGet$menuIconName());
        builder.addString(columnInfo.textColorIndex, object.realmGet$textColor());
        builder.addString(columnInfo.selectedTextColorIndex, object.realmGet$selectedTextColor());
        builder.addBoolean(columnInfo.enableColoredIconIndex, object.realmGet$enableColoredIcon());
        builder.addString(columnInfo.selectedMenuIconNameIndex, object.realmGet$selectedMenuIconName());
        builder.addString(columnInfo.shopifyPageUniqueIdIndex, object.realmGet$shopifyPageUniqueId());
        builder.addString(columnInfo.shopifyBlogUniqueIdIndex, object.realmGet$shopifyBlogUniqueId());
        // Link and list columns are not in the builder, so the new row starts with empty lists and
        // null links.
        UncheckedRow row = builder.createNewObject();

        BaseRealm.RealmObjectContext copyContext = BaseRealm.objectContext.get();
        // Binds a proxy to the new row the same way as the update path; construction finishes in
        // the constructor, so the link setters below take their managed branch.
        copyContext.set(realm, row, realm.getSchema().getColumnInfo(Menu.class), false, Collections.<String>emptyList());
        MenuRealmProxy managedCopy = new MenuRealmProxy();
        copyContext.clear();
        // Caching before the links are copied stops cycles: if a child menu lists this menu again,
        // the lookup finds managedCopy instead of recursing without end.
        cache.put(object, managedCopy);

        // A null source list leaves the new row's list empty; otherwise each item is taken from
        // the cache or copied with the same update flag and appended in order.
        RealmList<CategoryRelation> categoryRelationListList = object.realmGet$categoryRelationList();
        if (categoryRelationListList != null) {
            RealmList<CategoryRelation> categoryRelationListRealmList = managedCopy.realmGet$categoryRelationList();
            categoryRelationListRealmList.clear();
            for (int i = 0; i < categoryRelationListList.size(); i++) {
                CategoryRelation categoryRelationListItem = categoryRelationListList.get(i);
                CategoryRelation cache_categoryRelationList = (CategoryRelation) cache.get(categoryRelationListItem);
                if (cache_categoryRelationList != null) {
                    categoryRelationListRealmList.add(cache_categoryRelationList);
                } else {
                    // Nested copies reuse cache and flags, so an object shared by several menus is
                    // inserted once.
                    categoryRelationListRealmList.add(CategoryRelationRealmProxy.copyOrUpdate(realm, (CategoryRelationRealmProxy.CategoryRelationColumnInfo) realm.getSchema().getColumnInfo(CategoryRelation.class), categoryRelationListItem, update, cache, flags));
                }
            }
        }

        // Each Upload link is resolved to a managed Upload, cached or freshly copied, before being
        // set, since the managed setter rejects unmanaged objects.
        Upload customIconObj = object.realmGet$customIcon();
        if (customIconObj == null) {
            managedCopy.realmSet$customIcon(null);
        } else {
            Upload cache_customIcon = (Upload) cache.get(customIconObj);
            if (cache_customIcon != null) {
                managedCopy.realmSet$customIcon(cache_customIcon);
            } else {
                managedCopy.realmSet$customIcon(UploadRealmProxy.copyOrUpdate(realm, (UploadRealmProxy.UploadColumnInfo) realm.getSchema().getColumnInfo(Upload.class), customIconObj, update, cache, flags));
            }
        }

        // Same resolution for the selected icon; a null source link stays null.
        Upload selectedCustomIconObj = object.realmGet$selectedCustomIcon();
        if (selectedCustomIconObj == null) {
            managedCopy.realmSet$selectedCustomIcon(null);
        } else {
            Upload cache_selectedCustomIcon = (Upload) cache.get(selectedCustomIconObj);
            if (cache_selectedCustomIcon != null) {
                managedCopy.realmSet$selectedCustomIcon(cache_selectedCustomIcon);
            } else {
                managedCopy.realmSet$selectedCustomIcon(UploadRealmProxy.copyOrUpdate(realm, (UploadRealmProxy.UploadColumnInfo) realm.getSchema().getColumnInfo(Upload.class), selectedCustomIconObj, update, cache, flags));
            }
        }

        // Children are copied by recursing into copyOrUpdate for each Menu, so whole subtrees are
        // copied.
        RealmList<Menu> childrenList = object.realmGet$children();
        if (childrenList != null) {
            RealmList<Menu> childrenRealmList = managedCopy.realmGet$children();
            childrenRealmList.clear();
            for (int i = 0; i < childrenList.size(); i++) {
                Menu childrenItem = childrenList.get(i);
                Menu cache_children = (Menu) cache.get(childrenItem);
                if (cache_children != null) {
                    childrenRealmList.add(cache_children);
                } else {
                    // Recursion passes the same cache, which breaks cycles through children.
                    childrenRealmList.add(MenuRealmProxy.copyOrUpdate(realm, (MenuRealmProxy.MenuColumnInfo) realm.getSchema().getColumnInfo(Menu.class), childrenItem, update, cache, flags));
                }
            }
        }
        // The returned proxy is the one stored in cache for object.
        return managedCopy;
    }

    /**
     * Builds plain Menu objects from a managed one, copying scalar fields and following links only
     * while currentDepth does not exceed maxDepth; cache maps each managed object to its copy and
     * the smallest depth it was copied at.
     */
    public static Menu createDetachedCopy(Menu realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, the caller receives null in place of a copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Example with maxDepth 2: a menu first reached at depth 2 is copied without its lists;
        // when reached again at depth 1 its copy is refilled and minDepth lowered to 1, so one
        // more level is filled in.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Menu unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Menu();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Already copied at this depth or shallower: that copy reaches at least as deep, so it
            // is returned as is.
            if (currentDepth >= cachedObject.minDepth) {
                return (Menu) cachedObject.object;
            }

            // Reached at a shallower depth than before: the same Menu instance is refilled, so
            // every reference to it sees the fuller copy.
            unmanagedObject = (Menu) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // The plain Menu is written through MenuRealmInterface, so its own setters store the
        // values rather than any row.
        MenuRealmInterface unmanagedCopy = (MenuRealmInterface) unmanagedObject;
        MenuRealmInterface realmSource = (MenuRealmInterface) realmObject;
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$createDate(realmSource.realmGet$createDate());
        unmanagedCopy.realmSet$updateDate(realmSource.realmGet$updateDate());
        unmanagedCopy.realmSet$active(realmSource.realmGet$active());
        unmanagedCopy.realmSet$sequence(realmSource.realmGet$sequence());
        unmanagedCopy.realmSet$online(realmSource.realmGet$online());
        unmanagedCopy.realmSet$categoryId(realmSource.realmGet$categoryId());
        unmanagedCopy.realmSet$shopifyCategoryId(realmSource.realmGet$shopifyCategoryId());
        unmanagedCopy.realmSet$shopifyCategoryUniqueId(realmSource.realmGet$shopifyCategoryUniqueId());

        // Deep copy of categoryRelationList
        if (currentDepth == maxDepth) {
            // At the depth limit lists are set to null rather than to an empty list.
            unmanagedCopy.realmSet$categoryRelationList(null);
        } else {
            // Below the limit a new unmanaged list is attached first and then filled, each item
            // copied at nextDepth with the shared cache.
            RealmList<CategoryRelation> managedcategoryRelationListList = realmSource.realmGet$categoryRelationList();
            RealmList<CategoryRelation> unmanagedcategoryRelationListList = new RealmList<CategoryRelation>();
            unmanagedCopy.realmSet$categoryRelationList(unmanagedcategoryRelationListList);
            int nextDepth = currentDepth + 1;
            int size = managedcategoryRelationListList.size();
            for (int i = 0; i < size; i++) {
                CategoryRelation item = CategoryRelationRealmProxy.createDetachedCopy(managedcategoryRelationListList.get(i), nextDepth, maxDepth, cache);
                unmanagedcategoryRelationListList.add(item);
            }
        }

        // After menuIconType, both Upload links are copied at currentDepth+1, and
        // createDetachedCopy returns null once that passes maxDepth, so at the depth limit the
        // links become null just as the lists do.
        unmanagedCopy.realmSet$menuIconType(realmSource.realmGet$menuIconType());

        // Deep copy of customIcon
        unmanagedCopy.realmSet$customIcon(UploadRealmProxy.createDetachedCopy(realmSource.realmGet$customIcon(), currentDepth+1, maxDepth, cache));

        // Deep copy of selectedCustomIcon
        unmanagedCopy.realmSet$selectedCustomIcon(UploadRealmProxy.createDetachedCopy(realmSource.realmGet$selectedCustomIcon(), currentDepth+1, maxDepth, cache));
        // Plain scalar copies continue after the links, in schema order.
        unmanagedCopy.realmSet$titleAlignType(realmSource.realmGet$titleAlignType());
        unmanagedCopy.realmSet$url(realmSource.realmGet$url());
        unmanagedCopy.realmSet$allCollectionType(realmSource.realmGet$allCollectionType());

        // Deep copy of children
        if (currentDepth == maxDepth) {
            // Same depth rule as the category relation list: at the limit children is null.
            unmanagedCopy.realmSet$children(null);
        } else {
            // Each child menu is copied recursively one level deeper, so a menu tree of depth
            // maxDepth is fully copied and deeper nodes become null entries.
            RealmList<Menu> managedchildrenList = realmSource.realmGet$children();
            RealmList<Menu> unmanagedchildrenList = new RealmList<Menu>();
            unmanagedCopy.realmSet$children(unmanagedchildrenList);
            int nextDepth = currentDepth + 1;
            int size = managedchildrenList.size();
            for (int i = 0; i < size; i++) {
                // Shares cache with the parent call, so a child that points back at an ancestor
                // gets the ancestor's existing copy.
                Menu item = MenuRealmProxy.createDetachedCopy(managedchildrenList.get(i), nextDepth, maxDepth, cache);
                unmanagedchildrenList.add(item);
            }
        }

        // Remaining scalars are copied last; the order does not matter for plain objects.
        unmanagedCopy.realmSet$parentId(realmSource.realmGet$parentId());
        unmanagedCopy.realmSet$menuIconName(realmSource.realmGet$menuIconName());
        unmanagedCopy.realmSet$textColor(realmSource.realmGet$textColor());
        unmanagedCopy.realmSet$selectedTextColor(realmSource.realmGet$selectedTextColor());
        unmanagedCopy.realmSet$enableColoredIcon(realmSource.realmGet$enableColoredIcon());
        unmanagedCopy.realmSet$selectedMenuIconName(realmSource.realmGet$selectedMenuIconName());
        unmanagedCopy.realmSet$shopifyPageUniqueId(realmSource.realmGet$shopifyPageUniqueId());
        unmanagedCopy.realmSet$shopifyBlogUniqueId(realmSource.realmGet$shopifyBlogUniqueId());

        // Returns the same instance that was stored in cache, which may have been refilled by this
        // call.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row of realmObject with every field of newObject, lists and links
     * included, by filling an OsObjectBuilder and calling updateExistingTopLevelObject; nested
     * objects are always copied with update true.
     */
    static Menu update(Realm realm, MenuColumnInfo columnInfo, Menu realmObject, Menu newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        MenuRealmInterface realmObjectSource = (MenuRealmInterface) newObject;
        Table table = realm.getSchema().getTable(Menu.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id goes into the builder too, as the key that identifies the row being overwritten.
        builder.addString(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.typeIndex, realmObjectSource.realmGet$type());
        builder.addString(columnInfo.nameIndex, realmObjectSource.realmGet$name());
        builder.addDate(columnInfo.createDateIndex, realmObjectSource.realmGet$createDate());
        builder.addDate(columnInfo.updateDateIndex, realmObjectSource.realmGet$updateDate());
        builder.addBoolean(columnInfo.activeIndex, realmObjectSource.realmGet$active());
        builder.addInteger(columnInfo.sequenceIndex, realmObjectSource.realmGet$sequence());
        builder.addBoolean(columnInfo.onlineIndex, realmObjectSource.realmGet$online());
        builder.addString(columnInfo.categoryIdIndex, realmObjectSource.realmGet$categoryId());
        builder.addString(columnInfo.shopifyCategoryIdIndex, realmObjectSource.realmGet$shopifyCategoryId());
        builder.addString(columnInfo.shopifyCategoryUniqueIdIndex, realmObjectSource.realmGet$shopifyCategoryUniqueId());

        // Lists are replaced as a whole: each item resolved through the cache or copyOrUpdate,
        // then handed to the builder.
        RealmList<CategoryRelation> categoryRelationListList = realmObjectSource.realmGet$categoryRelationList();
        if (categoryRelationListList != null) {
            RealmList<CategoryRelation> categoryRelationListManagedCopy = new RealmList<CategoryRelation>();
            for (int i = 0; i < categoryRelationListList.size(); i++) {
                CategoryRelation categoryRelationListItem = categoryRelationListList.get(i);
                CategoryRelation cache_categoryRelationList = (CategoryRelation) cache.get(categoryRelationListItem);
                if (cache_categoryRelationList != null) {
                    categoryRelationListManagedCopy.add(cache_categoryRelationList);
                } else {
                    // Nested relations are upserted by their own keys, since update is passed as
                    // true.
                    categoryRelationListManagedCopy.add(CategoryRelationRealmProxy.copyOrUpdate(realm, (CategoryRelationRealmProxy.CategoryRelationColumnInfo) realm.getSchema().getColumnInfo(CategoryRelation.class), categoryRelationListItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.categoryRelationListIndex, categoryRelationListManagedCopy);
        } else {
            // A null source list is written as an empty list, clearing any links the row had.
            builder.addObjectList(columnInfo.categoryRelationListIndex, new RealmList<CategoryRelation>());
        }
        builder.addString(columnInfo.menuIconTypeIndex, realmObjectSource.realmGet$menuIconType());

        // A null link is written as null; otherwise the target is resolved to a managed Upload
        // before it goes into the builder.
        Upload customIconObj = realmObjectSource.realmGet$customIcon();
        if (customIconObj == null) {
            builder.addNull(columnInfo.customIconIndex);
        } else {
            Upload cache_customIcon = (Upload) cache.get(customIconObj);
            if (cache_customIcon != null) {
                builder.addObject(columnInfo.customIconIndex, cache_customIcon);
            } else {
                Upload customIconCopy = UploadRealmProxy.copyOrUpdate(realm, (UploadRealmProxy.UploadColumnInfo) realm.getSchema().getColumnInfo(Upload.class), customIconObj, true, cache, flags);
                builder.addObject(columnInfo.customIconIndex, customIconCopy);
            }
        }

        // Same rule for the selected icon link.
        Upload selectedCustomIconObj = realmObjectSource.realmGet$selectedCustomIcon();
        if (selectedCustomIconObj == null) {
            builder.addNull(columnInfo.selectedCustomIconIndex);
        } else {
            Upload cache_selectedCustomIcon = (Upload) cache.get(selectedCustomIconObj);
            if (cache_selectedCustomIcon != null) {
                builder.addObject(columnInfo.selectedCustomIconIndex, cache_selectedCustomIcon);
            } else {
                Upload selectedCustomIconCopy = UploadRealmProxy.copyOrUpdate(realm, (UploadRealmProxy.UploadColumnInfo) realm.getSchema().getColumnInfo(Upload.class), selectedCustomIconObj, true, cache, flags);
                builder.addObject(columnInfo.selectedCustomIconIndex, selectedCustomIconCopy);
            }
        }
        builder.addString(columnInfo.titleAlignTypeIndex, realmObjectSource.realmGet$titleAlignType());
        builder.addString(columnInfo.urlIndex, realmObjectSource.realmGet$url());
        builder.addString(columnInfo.allCollectionTypeIndex, realmObjectSource.realmGet$allCollectionType());

        // Children are resolved recursively with update true, so child menus with ids already
        // stored are overwritten in turn.
        RealmList<Menu> childrenList = realmObjectSource.realmGet$children();
        if (childrenList != null) {
            RealmList<Menu> childrenManagedCopy = new RealmList<Menu>();
            for (int i = 0; i < childrenList.size(); i++) {
                Menu childrenItem = childrenList.get(i);
                Menu cache_children = (Menu) cache.get(childrenItem);
                if (cache_children != null) {
                    childrenManagedCopy.add(cache_children);
                } else {
                    childrenManagedCopy.add(MenuRealmProxy.copyOrUpdate(realm, (MenuRealmProxy.MenuColumnInfo) realm.getSchema().getColumnInfo(Menu.class), childrenItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.childrenIndex, childrenManagedCopy);
        } else {
            // As with category relations, a null children list empties the stored list.
            builder.addObjectList(columnInfo.childrenIndex, new RealmList<Menu>());
        }
        builder.addString(columnInfo.parentIdIndex, realmObjectSource.realmGet$parentId());
        builder.addString(columnInfo.menuIconNameIndex, realmObjectSource.realmGet$menuIconName());
        builder.addString(columnInfo.textColorIndex, realmObjectSource.realmGet$textColor());
        builder.addString(columnInfo.selectedTextColorIndex, realmObjectSource.realmGet$selectedTextColor());
        builder.addBoolean(columnInfo.enableColoredIconIndex, realmObjectSource.realmGet$enableColoredIcon());
        builder.addString(columnInfo.selectedMenuIconNameIndex, realmObjectSource.realmGet$selectedMenuIconName());
        builder.addString(columnInfo.shopifyPageUniqueIdIndex, realmObjectSource.realmGet$shopifyPageUniqueId());
        builder.addString(columnInfo.shopifyBlogUniqueIdIndex, realmObjectSource.realmGet$shopifyBlogUniqueId());
        // Writes all builder values onto the existing object in one call; the builder holds every
        // column, so fields missing from newObject end up null or empty rather than keeping old
        // values.
        builder.updateExistingTopLevelObject();
        // Returns the proxy created in copyOrUpdate, which now reads the updated row.
        return realmObject;
    }

    /**
     * Exposes the proxy state so other code can reach this object's Realm and row, as the link
     * setters do with their arguments.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

}
