package app.model2;

import app.model.ContactRecord;
import io.realm.RealmList;
import java.util.Date;

/**
 * Accessors of the stored fields of {@link app.model.ShowcaseCollection} (the realm's generated proxy interface).
 */
public interface ShowcaseCollectionRealmInterface {
    void setTags(RealmList tags);
    RealmList getItems();
    void setItems(RealmList items);
    void setPosition(int position);
    ContactRecord getThumbnail();
    void setThumbnail(ContactRecord thumbnail);
    void setImages(RealmList images);
    String getId();
    void setId(String id);
    void setName(String name);
    String getName();
    Date getCreateDate();
    Date getUpdateDate();
    void setUpdateDate(final Date updateDate);
    void setCreateDate(final Date createDate);
    RealmList getImages();
    void setActive(Boolean active);
    Boolean getActive();
    int getPosition();
    RealmList getTags();
}
