package app.model2;

import app.model.ContactRecord;
import java.util.Date;

/**
 * Accessors of the stored fields of {@link app.model.BlogArticle} (the realm's generated proxy interface).
 */
public interface BlogArticleAccessors {
    void setImage(ContactRecord value);
    void setApplicationVersionId(String value);
    String getApplicationVersionId();
    String getBodyHtml();
    void setTags(io.realm.RealmList value);
    String getLink();
    void setLink(String value);
    io.realm.RealmList getTags();
    void setBodyHtml(String value);
    String getAuthor();
    String getId();
    void setId(String value);
    void setTitle(String value);
    String getTitle();
    Date getCreateDate();
    Date getUpdateDate();
    void setUpdateDate(Date value);
    void setCreateDate(Date value);
    void setActive(Boolean value);
    Boolean getActive();
    String getMenuId();
    void setMenuId(String value);
    String getApplicationId();
    void setApplicationId(String value);
    ContactRecord getImage();
    void setAuthor(String value);
}
