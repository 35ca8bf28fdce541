/*
 * Holds a caption, a note and a to-many list of SingleValue rows, each wrapping one string;
 * AppConfig.group links here. It has no primary key, so Realm cannot look one up or update it by
 * key.
 */
package app.model;

import app.model2.ForceUpdateRealmInterface;
import io.realm.RealmList;
import io.realm.RealmObject;

public class GroupList extends RealmObject implements ForceUpdateRealmInterface {
    
    public RealmList<SingleValue> items;
    public String caption;
    public String note;

    public void setNote(String note) {
        this.note = note;
    }

    public void setItems(RealmList<SingleValue> items) {
        this.items = items;
    }

    public String getCaption() {
        return caption;
    }

    public RealmList<SingleValue> getItems() {
        return items;
    }

    public String getNote() {
        return note;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }
}
