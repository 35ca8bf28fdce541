package app.model2;

import app.model.ContentGroup;
import java.util.Date;

/**
 * Accessors of the stored fields of {@link app.model.ContentItem} (the realm's generated proxy interface).
 */
public interface ContentItemAccessors {
    String getKey();
    void setKey(String key);
    String getTitle();
    void setTitle(String title);
    String getBody();
    void setBody(String body);
    String getType();
    void n(String type);
    String getUrl();
    void setLink(String link);
    String getSubtitle();
    void setSubtitle(String subtitle);
    ContentGroup getGroup();
    void setGroup(ContentGroup group);
    Date getCreatedAt();
    void setCreatedAt(Date createdAt);
}
