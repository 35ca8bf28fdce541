package app.model;

import io.realm.RealmObject;

/**
 * Realm object wrapping a single name string. It has no primary key.
 */
public class SingleValue extends RealmObject {
    
    public String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
