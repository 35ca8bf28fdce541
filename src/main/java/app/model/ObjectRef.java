package app.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The int primary key doubles as the "size". getSize and setSize read and write index, not a
 * count.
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

    public int getSize() {
        return index;
    }

    public ShowcaseSetting getOwner() {
        return link;
    }

    /**
     * Changing the value changes the primary key. On an object that is already stored, that
     * changes its identity.
     */
    public void setSize(int size) {
        this.index = size;
    }
}
