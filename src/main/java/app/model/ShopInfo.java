/*
 * Realm-persisted record keyed by id that carries display text, an icon, an enabled flag and a
 * sort position. The ShopInfoAccessors methods read and write these fields directly, and equality
 * depends only on the id.
 */
package app.model;

import app.model2.ShopInfoAccessors;

import io.realm.annotations.PrimaryKey;

import java.util.Objects;

public class ShopInfo extends io.realm.RealmObject implements ShopInfoAccessors {

    @PrimaryKey
    public String id;
    public String label;
    public String name;
    public ContactRecord icon;
    /**
     * The primitive enabled and position fields default to false and 0 on an unset record, while
     * the reference fields start as null.
     */
    public boolean enabled;
    public String code;
    public int position;
    public String symbol;
    public String format;
    public String note;

    public ShopInfo() {

    }

    /**
     * Uses getId rather than the field, so a Realm-managed proxy compares its stored id;
     * Objects.equals makes two null ids equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ShopInfo shopInfo = (ShopInfo) o;
        return Objects.equals(getId(), shopInfo.getId());
    }

    @Override
    public int hashCode() {
        // Hashes the id alone, matching equals, so records that are equal always share a hash
        // code.
        return Objects.hash(getId());
    }

    @Override
    public void setIcon(ContactRecord value) {
        this.icon = value;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public int getPosition() {
        return this.position;
    }

    @Override
    public String getSymbol() {
        return this.symbol;
    }

    @Override
    public void setCode(String value) {
        this.code = value;
    }

    @Override
    public void setEnabled(boolean value) {
        this.enabled = value;
    }

    @Override
    public String getCode() {
        return this.code;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public void setId(String value) {
        this.id = value;
    }

    @Override
    public void setNote(String value) {
        this.note = value;
    }

    @Override
    public String getNote() {
        return this.note;
    }

    @Override
    public void setName(String value) {
        this.name = value;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public void setPosition(int value) {
        this.position = value;
    }

    @Override
    public String getFormat() {
        return this.format;
    }

    @Override
    public void setSymbol(String value) {
        this.symbol = value;
    }

    @Override
    public void setFormat(String value) {
        this.format = value;
    }

    @Override
    public String getLabel() {
        return this.label;
    }

    @Override
    public void setLabel(String value) {
        this.label = value;
    }

    @Override
    public ContactRecord getIcon() {
        return this.icon;
    }
}
