package app.model2;

/**
 * Accessors of the stored fields of {@link app.model.ItemVariantInfo} (the realm's generated proxy interface).
 */
public interface ItemVariantInfoRealmInterface {
    String getKey();
    void setKey(String key);
    String getVariantTypeId();
    void setVariantTypeId(String variantTypeId);
    boolean isEnabled();
    void setSelected(boolean selected);
    void setValueText(String value);
    void setEnabled(boolean enabled);
    boolean isSelected();
    String getValueText();
}
