package app.model2;

import io.realm.RealmList;

/**
 * Accessors of the stored fields of {@link app.model.ItemInfo} (the realm's generated proxy interface).
 */
public interface ItemInfoRealmInterface {
    void setTitle(String title);
    Integer getSequence();
    void setSequence(Integer sequence);
    void setEntries(RealmList entries);
    RealmList getEntries();
    void setDescription(String description);
    String getDescription();
    String getType();
    void setType(String type);
    String getTitle();
}
