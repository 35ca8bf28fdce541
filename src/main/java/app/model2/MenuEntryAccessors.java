package app.model2;

import app.model.Item;
import io.realm.RealmList;

/**
 * Accessors of the stored fields of {@link app.model.MenuEntry} (the realm's generated proxy interface).
 */
public interface MenuEntryAccessors {
    String getLabel();
    void setLabel(String label);
    RealmList getVariants();
    void setVariants(RealmList variants);
    int getSortOrder();
    void setSortOrder(int sortOrder);
    int getRowId();
    void setRowId(int rowId);
    String getValue();
    void setValue(String value);
    Item getOption();
    void setOption(Item option);
}
