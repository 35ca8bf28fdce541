/*
 * Realm-stored option value of a variant: a key and value tied to a variant type id, with flags
 * for whether it can be picked and whether it is picked. The value string lives in the field value
 * but is reached through a chain: setValueText delegates to setValue, and getValueText and
 * getValue both end in getValue2, so every path shares that one field. Variant.getSelectedOptions
 * returns a list of these.
 */
package app.model;

import app.model2.ItemVariantInfoRealmInterface;

import app.util.ViewHelpers;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

public class ItemVariantInfo extends RealmObject implements ItemVariantInfoRealmInterface {

    public ItemVariantInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Resets key, value and both flags after any proxy binding; variantTypeId is left at its
        // default null.
        setKey(null);
        setValueText(null);
        setEnabled(false);
        setSelected(false);
    }

    public String key;

    public String value;

    public String variantTypeId;

    public boolean enabled;

    public boolean selected;

    /**
     * Equality and hashCode both use key and value only.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ItemVariantInfo that = (ItemVariantInfo) o;
        // Because selected, enabled and variantTypeId are ignored, a selected and an unselected
        // copy of the same option are equal and hash alike, so a HashSet keeps only one of them.
        // getClass also keeps proxies and plain instances apart.
        return (Objects.equals(getKey(), that.getKey()) &&
                Objects.equals(getValueText(), that.getValueText()));
    }

    @Override
    public int hashCode() {
        return Objects.hash(getKey(), getValueText());
    }

    @Override
    public String toString() {
        return ViewHelpers.newBuilderWith("ItemVariantInfo{")
                .append("variantTypeId='").append(getVariantTypeId()).append('\'')
                .append(", key='").append(getKey()).append('\'')
                .append(", value='").append(getValueText()).append('\'')
                .append(", enabled=").append(isEnabled())
                .append(", selected=").append(isSelected())
                .append('}')
                .toString();
    }

    /**
     * Non-interface alias that reaches the field through getValueText and getValue2.
     */
    public String getValue() {
        return getValueText();
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public String getVariantTypeId() {
        return variantTypeId;
    }

    @Override
    public void setVariantTypeId(String variantTypeId) {
        this.variantTypeId = variantTypeId;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Interface setter that forwards to setValue, so both setter names write the same field.
     */
    @Override
    public void setValueText(String value) {
        setValue(value);
    }

    /** The value under the name that the realm's generated proxy stores it by. */
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public String getValueText() {
        return getValue2();
    }

    /**
     * Direct field read at the end of the getter chain.
     */
    public String getValue2() {
        return value;
    }
}
