package app.model2;

import app.model.ContactRecord;

/**
 * Accessors of the stored fields of {@link app.model.ShopInfo} (the realm's generated proxy interface).
 */
public interface ShopInfoAccessors {
    void setIcon(ContactRecord value);
    String getName();
    int getPosition();
    String getSymbol();
    void setCode(String value);
    void setEnabled(boolean value);
    String getCode();
    String getId();
    void setId(String value);
    void setNote(String value);
    String getNote();
    void setName(String value);
    boolean isEnabled();
    void setPosition(int value);
    String getFormat();
    void setSymbol(String value);
    void setFormat(String value);
    String getLabel();
    void setLabel(String value);
    ContactRecord getIcon();
}
