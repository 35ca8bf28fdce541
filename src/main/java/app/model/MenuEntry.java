package app.model;

import app.model2.f0;
import app.model2.i0;
import app.model2.m3;
import e.b.m4.m_2;

import io.realm.annotations.PrimaryKey;

/**
 * This holds a label and value with a sort order, linked to one option and a list of variants.
 */
public class MenuEntry extends i0 implements m3 {

    /**
     * The row id is the primary key, so it must be unique among stored entries.
     */
    public ProductModel option;

    public f0<MenuVariant> variants;

    public int sortOrder;

    @PrimaryKey
    public int rowId;

    public String label;

    public String value;

    /**
     * The m_2 hook runs only for subclasses implementing m_2; a plain instance skips it.
     */
    public MenuEntry() {
        if (this instanceof m_2) {
            ((m_2) this).X4();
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
    public f0 K6() {
        return variants;
    }

    @Override
    public void R9(f0 variants) {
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
    public ProductModel v0() {
        return option;
    }

    @Override
    public void m0(ProductModel option) {
        this.option = option;
    }
}
