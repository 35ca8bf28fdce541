package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * A product option (for example Size), with the values its variants choose from.
 */
public class VariantType extends RealmObject {

    public String name;
    public RealmList<SingleValue> values;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public RealmList<SingleValue> getValues() {
        return values;
    }
}
