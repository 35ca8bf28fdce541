/*
 * Realm model for one content entry: a keyed record with title, body, type, link, subtitle,
 * creation date, an owning ContentGroup and two tracking levels. QuickAction reads it to drive its
 * handlers. The type string picks the icon and the click handler, getUrl supplies the target, and
 * trackingLevel or whatsappTrackingLevel decides which analytics call is made. Equality and
 * hashing follow the primary key, as in ContentGroup.
 */
package app.model;

import app.model2.FileModelInterface;
import app.model2.ContentItemAccessors;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class ContentItem extends RealmObject implements ContentItemAccessors, FileModelInterface {

    @PrimaryKey
    public String key;

    public String title;

    public String body;

    /**
     * QuickAction compares this with exact, case-sensitive strings such as "PHONE" or "WHATSAPP";
     * any other value gets neither an icon nor a click handler there.
     */
    public String type;

    /**
     * Read through getUrl but written through setLink. Depending on type, it holds a web address,
     * a phone number, an e-mail recipient or a map query.
     */
    public String link;

    public String subtitle;

    public ContentGroup group;

    public Date createdAt;

    /**
     * Tracking level of a quick action: 1 counts it as a quick action, 2 as a custom action.
     */
    public Integer trackingLevel;

    /**
     * openWhatsapp reads this instead of trackingLevel, and gives 1 and 2 the same meaning.
     */
    public Integer whatsappTrackingLevel;

    /**
     * The RealmObjectProxy hook runs only for subclasses implementing RealmObjectProxy; a plain instance skips it.
     */
    public ContentItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ContentItem that = (ContentItem) o;
        return getKey() != null ? getKey().equals(that.getKey()) : that.getKey() == null;
    }

    @Override
    public int hashCode() {
        return getKey() != null ? getKey().hashCode() : 0;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public void setBody(String body) {
        this.body = body;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void n(String type) {
        this.type = type;
    }

    @Override
    public String getUrl() {
        return link;
    }

    @Override
    public void setLink(String link) {
        this.link = link;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public ContentGroup getGroup() {
        return group;
    }

    @Override
    public void setGroup(ContentGroup group) {
        this.group = group;
    }

    @Override
    public Date getCreatedAt() {
        return createdAt;
    }

    @Override
    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Integer getTrackingLevel() {
        return trackingLevel;
    }

    public Integer getWhatsappTrackingLevel() {
        return whatsappTrackingLevel;
    }
}
