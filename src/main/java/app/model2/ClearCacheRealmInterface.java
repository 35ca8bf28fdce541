package app.model2;

import io.realm.RealmList;

/**
 * Accessors of the stored fields of {@link app.model.ItemCategories} (the realm's generated proxy interface).
 */
public interface ClearCacheRealmInterface {
    void setCategories(RealmList categories);
    RealmList getCategories();
}
