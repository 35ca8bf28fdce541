/*
 * Realm-stored holder of a single list of category values. It is read and replaced as a whole
 * through the cache-clearing interface's accessors, and the constructor binds a Realm proxy to its
 * context before use.
 */
package app.model;

import app.model2.ClearCacheRealmInterface;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class ItemCategories extends RealmObject implements ClearCacheRealmInterface {

    public RealmList<SingleValue> categories;

    public ItemCategories() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void setCategories(RealmList categories) {
        this.categories = categories;
    }

    @Override
    public RealmList getCategories() {
        return categories;
    }

}
