/*
 * Realm-stored single key and value string pair, held in the entries list of an ItemInfo block and
 * read and written through its interface accessors.
 */
package app.model;

import app.model2.ItemInfoEntryRealmInterface;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class ItemInfoEntry extends RealmObject implements ItemInfoEntryRealmInterface {

    public String key;

    public String value;

    /**
     * Binds a Realm proxy to its object context; plain instances skip this.
     */
    public ItemInfoEntry() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }

}
