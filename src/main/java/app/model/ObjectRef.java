package app.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A stored reference: an int primary key (index) and a link.
 */
public class ObjectRef extends RealmObject {
    @PrimaryKey
    public int index;
    public ShowcaseSetting link;

    public ObjectRef() {
    }

    /**
     * The "owner" accessors store into and read from the link field.
     */
    public void setOwner(ShowcaseSetting owner) {
        this.link = owner;
    }

    public int getIndex() {
        return index;
    }

    public ShowcaseSetting getOwner() {
        return link;
    }

    /**
     * Changing the value changes the primary key. On an object that is already stored, that
     * changes its identity.
     */
    public void setIndex(int index) {
        this.index = index;
    }
}
