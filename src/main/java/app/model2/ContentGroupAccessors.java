package app.model2;

import io.realm.RealmList;
import java.util.Date;

/**
 * Accessors of the stored fields of {@link app.model.ContentGroup} (the realm's generated proxy interface).
 */
public interface ContentGroupAccessors {
    String getKey();
    void setKey(String key);
    String getTitle();
    void setTitle(String title);
    String q();
    void p(String description);
    RealmList getItems();
    void setItems(RealmList items);
    RealmList getChildren();
    void setChildren(RealmList children);
    Date getCreatedAt();
    void setCreatedAt(Date createdAt);
}
