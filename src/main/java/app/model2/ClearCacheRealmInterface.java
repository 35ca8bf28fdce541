package app.model2;
import io.realm.*;
import app.model.SingleValue;

import io.realm.RealmList;

/**
 * Accessors of the stored fields of {@link app.model.ItemCategories} (the realm's generated proxy interface).
 */
public interface ClearCacheRealmInterface {
    void setCategories(RealmList categories);
    RealmList getCategories();

    /** Stored by the realm's generated ClearCacheProxy only. */
    default RealmList<SingleValue> getVersions() {
        throw new UnsupportedOperationException("getVersions is not a stored field of this class");
    }

    /** Stored by the realm's generated ClearCacheProxy only. */
    default void setVersions(RealmList<SingleValue> value) {
        throw new UnsupportedOperationException("setVersions is not a stored field of this class");
    }
}
