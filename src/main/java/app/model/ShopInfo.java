package app.model;

import app.model2.ShopInfoAccessors;

import io.realm.annotations.PrimaryKey;

import java.util.Objects;

/**
 * Persisted model; equality and hashing use the id alone, so two entries with the same id but
 * different names are equal.
 */
public class ShopInfo extends io.realm.RealmObject implements ShopInfoAccessors {

    @PrimaryKey
    public String id;
    public String label;
    public String name;
    public ContactRecord icon;
    /**
     * enabled and position are primitives, defaulting to false and 0.
     */
    public boolean enabled;
    public String code;
    public int position;
    public String symbol;
    public String format;
    public String note;

    public ShopInfo() {

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ShopInfo shopInfo = (ShopInfo) o;
        // Null ids compare equal through Objects.equals.
        return Objects.equals(a(), shopInfo.a());
    }

    @Override
    public int hashCode() {
        return Objects.hash(a());
    }

    @Override
    public void A(ContactRecord value) {
        this.icon = value;
    }

    @Override
    public String U() {
        return this.name;
    }

    @Override
    public int D() {
        return this.position;
    }

    @Override
    public String F0() {
        return this.symbol;
    }

    @Override
    public void t(String value) {
        this.code = value;
    }

    @Override
    public void Q9(boolean value) {
        this.enabled = value;
    }

    @Override
    public String s() {
        return this.code;
    }

    @Override
    public String a() {
        return this.id;
    }

    @Override
    public void b(String value) {
        this.id = value;
    }

    @Override
    public void c(String value) {
        this.note = value;
    }

    @Override
    public String d() {
        return this.note;
    }

    @Override
    public void Q(String value) {
        this.name = value;
    }

    @Override
    public boolean h9() {
        return this.enabled;
    }

    @Override
    public void j4(int value) {
        this.position = value;
    }

    @Override
    public String j5() {
        return this.format;
    }

    @Override
    public void l0(String value) {
        this.symbol = value;
    }

    @Override
    public void m8(String value) {
        this.format = value;
    }

    @Override
    public String B0() {
        return this.label;
    }

    @Override
    public void h0(String value) {
        this.label = value;
    }

    @Override
    public ContactRecord z() {
        return this.icon;
    }
}
