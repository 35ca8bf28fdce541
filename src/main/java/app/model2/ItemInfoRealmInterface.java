package app.model2;
import io.realm.*;
import app.model.ItemInfoEntry;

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

    /** Stored by the realm's generated ItemInfoRealmProxy only. */
    default String getDesc() {
        throw new UnsupportedOperationException("getDesc is not a stored field of this class");
    }

    /** Stored by the realm's generated ItemInfoRealmProxy only. */
    default void setDesc(String value) {
        throw new UnsupportedOperationException("setDesc is not a stored field of this class");
    }

    /** Stored by the realm's generated ItemInfoRealmProxy only. */
    default RealmList<app.model.ItemInfoEntry> getProperties() {
        throw new UnsupportedOperationException("getProperties is not a stored field of this class");
    }

    /** Stored by the realm's generated ItemInfoRealmProxy only. */
    default void setProperties(RealmList<ItemInfoEntry> value) {
        throw new UnsupportedOperationException("setProperties is not a stored field of this class");
    }
}
