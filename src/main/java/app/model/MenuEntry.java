/*
 * Realm model for a menu entry identified by an int rowId. It holds a label and value, an Item
 * option, a list of MenuVariant objects and a sortOrder number, all read and written through the
 * accessor interfaces. It defines no equals or hashCode of its own, so comparison is whatever
 * RealmObject supplies.
 */
package app.model;

import app.model2.ProductInfoGroupFields;
import io.realm.RealmList;
import io.realm.RealmObject;
import app.model2.MenuEntryAccessors;
import io.realm.internal.RealmObjectProxy;

import io.realm.annotations.PrimaryKey;

public class MenuEntry extends RealmObject implements MenuEntryAccessors, ProductInfoGroupFields {

    public Item option;

    public RealmList<MenuVariant> variants;

    public int sortOrder;

    /**
     * As the primary key, rowId must be unique among stored entries; an entry never given one
     * keeps the int default 0.
     */
    @PrimaryKey
    public int rowId;

    public String label;

    public String value;

    /**
     * The RealmObjectProxy hook runs only for subclasses implementing RealmObjectProxy; a plain instance skips it.
     */
    public MenuEntry() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * The list is returned as a raw RealmList, so callers get untyped elements and must cast them
     * to MenuVariant themselves.
     */
    @Override
    public RealmList getVariants() {
        return variants;
    }

    @Override
    public void setVariants(RealmList variants) {
        this.variants = variants;
    }

    @Override
    public int getSortOrder() {
        return sortOrder;
    }

    @Override
    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public int getRowId() {
        return rowId;
    }

    @Override
    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public Item getOption() {
        return option;
    }

    @Override
    public void setOption(Item option) {
        this.option = option;
    }
}
