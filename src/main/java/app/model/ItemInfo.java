/*
 * Realm-stored block of product information, with a title, a type, a free-text description, a
 * position and a list of ItemInfoEntry key/value rows. Item keeps these in its info list, and this
 * class only exposes its fields through ItemInfoRealmInterface.
 */
package app.model;

import app.model2.ItemInfoRealmInterface;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class ItemInfo extends RealmObject implements ItemInfoRealmInterface {

    public String title;
    public RealmList<ItemInfoEntry> entries;
    /**
     * Boxed, so a block may have no position; nothing in this class orders by it.
     */
    public Integer sequence;
    public String type;
    public String description;

    /**
     * Binds a Realm proxy to its object context; plain instances skip this.
     */
    public ItemInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public Integer getSequence() {
        return sequence;
    }

    @Override
    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    @Override
    public void setEntries(RealmList entries) {
        this.entries = entries;
    }

    @Override
    public RealmList getEntries() {
        return entries;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String getTitle() {
        return title;
    }

}
