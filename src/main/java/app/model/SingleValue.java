package app.model;

import io.realm.RealmObject;

/**
 * Realm object wrapping a single name string. It has no primary key.
 */
public class SingleValue extends RealmObject {
    
    public String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
