package app.model;

import app.model2.ProductInfoGroupFields;
import io.realm.RealmList;
import io.realm.RealmObject;
import app.model2.MenuEntryAccessors;
import io.realm.internal.RealmObjectProxy;

import io.realm.annotations.PrimaryKey;

/**
 * This holds a label and value with a sort order, linked to one option and a list of variants.
 */
public class MenuEntry extends RealmObject implements MenuEntryAccessors, ProductInfoGroupFields {

    /**
     * The row id is the primary key, so it must be unique among stored entries.
     */
    public Item option;

    public RealmList<MenuVariant> variants;

    public int sortOrder;

    @PrimaryKey
    public int rowId;

    public String label;

    public String value;

    /**
     * The RealmObjectProxy hook runs only for subclasses implementing m_2; a plain instance skips it.
     */
    public MenuEntry() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String N0() {
        return label;
    }

    @Override
    public void E0(String label) {
        this.label = label;
    }

    @Override
    public RealmList K6() {
        return variants;
    }

    @Override
    public void R9(RealmList variants) {
        this.variants = variants;
    }

    @Override
    public int Q0() {
        return sortOrder;
    }

    @Override
    public void V(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public int T2() {
        return rowId;
    }

    @Override
    public void a8(int rowId) {
        this.rowId = rowId;
    }

    @Override
    public String d() {
        return value;
    }

    @Override
    public void c(String value) {
        this.value = value;
    }

    @Override
    public Item v0() {
        return option;
    }

    @Override
    public void m0(Item option) {
        this.option = option;
    }
}
