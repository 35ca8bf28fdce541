package app.model;

import io.realm.RealmObject;

/**
 * Realm object holding a label paired with a hint. It has no primary key, so duplicates can be
 * stored.
 */
public class LabelEntry extends RealmObject {
    
    public String label;
    public String hint;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getHint() {
        return hint;
    }
}
