/*
 * Declares get/set pairs for string key, variant type id and value, plus boolean enabled and
 * selected flags, with value read through getValue2.
 */
package app.model2;

public interface ItemVariantAccessors {

    String getKey();

    void setKey(String key);

    String getVariantTypeId();

    void setVariantTypeId(String variantTypeId);

    String getValue2();

    void setValue(String value);

    boolean isEnabled();

    void setEnabled(boolean enabled);

    boolean isSelected();
   
    void setSelected(boolean selected);
}
