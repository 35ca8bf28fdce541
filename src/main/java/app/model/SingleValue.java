/*
 * Wraps one nullable string as a Realm object without a primary key; it is the element type of
 * GroupList.items.
 */
package app.model;

import app.model2.RealmStringAccessors;
import io.realm.RealmObject;

public class SingleValue extends RealmObject implements RealmStringAccessors {
    
    public String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
