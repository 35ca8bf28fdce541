/*
 * Stores one footer entry in Realm, keyed by footerId. It holds an HTML body, a link, an optional
 * numeric page id, a title, creation and update dates and a nullable active flag, scoped by
 * application and application version ids. The constructor blanks every field, toString renders
 * them all, and the other methods are plain accessors.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class Footer extends RealmObject {

    /**
     * Primary key: Realm keeps at most one stored Footer per footerId. The constructor leaves it
     * null until setFooterId is called.
     */
    @PrimaryKey
    public String footerId;
    public String applicationId;
    public String applicationVersionId;
    public String bodyHtml;
    public Date createDate;
    public String link;
    /**
     * Boxed Long, so a footer without a page id holds null rather than 0.
     */
    public Long shopifyPageId;
    public String footerTitle;
    public Date updateDate;
    public Boolean active;

    /**
     * Sets all ten fields to null through their setters. Object fields already start null in Java,
     * so the result is the same as an empty constructor, and footerId must be set before distinct
     * footers are stored.
     */
    public Footer() {
        setFooterId(null);
        setApplicationId(null);
        setApplicationVersionId(null);
        setBodyHtml(null);
        setCreateDate(null);
        setLink(null);
        setShopifyPageId(null);
        setFooterTitle(null);
        setUpdateDate(null);
        setActive(null);
    }

    @Override
    public String toString() {
        // Prints footerId as id, footerTitle as title, and the class as FooterElement. String
        // fields are quoted, except the two application ids, and null values print as null. For
        // example, id a1 with nothing else set gives FooterElement{id='a1', applicationId=null,
        // ..., title='null', ..., active=null}.
        return new StringBuilder("FooterElement{id='").append(getFooterId()).append('\'')
                .append(", applicationId=").append(getApplicationId())
                .append(", applicationVersionId=").append(getApplicationVersionId())
                .append(", bodyHtml='").append(getBodyHtml()).append('\'')
                .append(", createDate=").append(getCreateDate())
                .append(", link='").append(getLink()).append('\'')
                .append(", shopifyPageId=").append(getShopifyPageId())
                .append(", title='").append(getFooterTitle()).append('\'')
                .append(", updateDate=").append(getUpdateDate())
                .append(", active=").append(getActive())
                .append('}')
                .toString();
    }

    public void setApplicationVersionId(String applicationVersionId) {
        this.applicationVersionId = applicationVersionId;
    }

    public String getApplicationVersionId() {
        return applicationVersionId;
    }

    public String getBodyHtml() {
        return bodyHtml;
    }

    public Long getShopifyPageId() {
        return shopifyPageId;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setBodyHtml(String bodyHtml) {
        this.bodyHtml = bodyHtml;
    }

    public void setShopifyPageId(Long shopifyPageId) {
        this.shopifyPageId = shopifyPageId;
    }

    public String getFooterId() {
        return footerId;
    }

    public void setFooterId(String footerId) {
        this.footerId = footerId;
    }

    public void setFooterTitle(String footerTitle) {
        this.footerTitle = footerTitle;
    }

    public String getFooterTitle() {
        return footerTitle;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public Boolean getActive() {
        return active;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }
}
