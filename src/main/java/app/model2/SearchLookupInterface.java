/*
 * Getter and setter pairs for the Realm lists of tags and categories, which SearchLookupProxy
 * implements.
 */
package app.model2;

import app.model.ItemKey;
import app.model.KeyValueEntry;
import io.realm.RealmList;

public interface SearchLookupInterface {

    RealmList<KeyValueEntry> getTags();

    void setTags(RealmList<KeyValueEntry> value);

    RealmList<ItemKey> getCategories();

    void setCategories(RealmList<ItemKey> value);

}
