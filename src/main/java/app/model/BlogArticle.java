/*
 * Realm-persisted article record keyed by a string id, holding text, dates, a linked image record
 * and a tag list. The BlogArticleAccessors methods below store and return exactly what they are
 * given, with no checks or derived values, and toString prints every field through those same
 * getters.
 */
package app.model;

import app.model2.BlogArticleAccessors;

import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * Persisted article model; accessors come from BlogArticleAccessors and read or write the fields one to one.
 */
public class BlogArticle extends io.realm.RealmObject implements BlogArticleAccessors {

    /**
     * Realm keeps one stored article per id value, so inserting a second article with the same id
     * fails unless the write is an insert-or-update.
     */
    @PrimaryKey
    public String id;
    /**
     * A boxed Boolean, so null (never set) is a separate state from false.
     */
    public Boolean active;
    public String applicationId;
    public String applicationVersionId;
    public String author;
    public String bodyHtml;
    public Date createDate;
    public ContactRecord image;
    public String link;
    public String menuId;
    /**
     * Not assigned in the constructor, so it stays at its default of null until setTags is called.
     */
    public io.realm.RealmList<LabelEntry> tags;
    public String title;
    public Date updateDate;

    /**
     * The explicit nulls match the Java defaults, so a new article has no id, no dates, no image
     * and no tags until the setters fill them.
     */
    public BlogArticle() {
        this.id = null;
        this.active = null;
        this.applicationId = null;
        this.applicationVersionId = null;
        this.author = null;
        this.bodyHtml = null;
        this.createDate = null;
        this.image = null;
        this.link = null;
        this.menuId = null;
        this.title = null;
        this.updateDate = null;
    }

    @Override
    public String toString() {
        // Reads each value through its getter rather than the field, so a Realm-managed proxy,
        // whose accessors read from storage, prints its stored data. Text fields are wrapped in
        // single quotes, while flags, dates, the image and the tag list print bare, and a null
        // prints as the word null.
        return "BlogArticle{" +
                "id='" + getId() + '\'' +
                ", active=" + getActive() +
                ", applicationId=" + getApplicationId() +
                ", applicationVersionId=" + getApplicationVersionId() +
                ", author='" + getAuthor() + '\'' +
                ", bodyHtml='" + getBodyHtml() + '\'' +
                ", createDate=" + getCreateDate() +
                ", image=" + getImage() +
                ", link='" + getLink() + '\'' +
                ", menuId='" + getMenuId() + '\'' +
                ", tags=" + getTags() +
                ", title='" + getTitle() + '\'' +
                ", updateDate=" + getUpdateDate() +
                '}';
    }

    @Override
    public void setImage(ContactRecord value) {
        this.image = value;
    }

    @Override
    public void setApplicationVersionId(String value) {
        this.applicationVersionId = value;
    }

    @Override
    public String getApplicationVersionId() {
        return this.applicationVersionId;
    }

    @Override
    public String getBodyHtml() {
        return this.bodyHtml;
    }

    /**
     * Takes a raw RealmList because the interface declares it that way, so the compiler does not
     * check that the elements are LabelEntry.
     */
    @Override
    public void setTags(io.realm.RealmList value) {
        this.tags = value;
    }

    @Override
    public String getLink() {
        return this.link;
    }

    @Override
    public void setLink(String value) {
        this.link = value;
    }

    /**
     * Returns the raw list, so callers cast each element to LabelEntry themselves.
     */
    @Override
    public io.realm.RealmList getTags() {
        return this.tags;
    }

    @Override
    public void setBodyHtml(String value) {
        this.bodyHtml = value;
    }

    @Override
    public String getAuthor() {
        return this.author;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public void setId(String value) {
        this.id = value;
    }

    @Override
    public void setTitle(String value) {
        this.title = value;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public Date getCreateDate() {
        return this.createDate;
    }

    @Override
    public Date getUpdateDate() {
        return this.updateDate;
    }

    @Override
    public void setUpdateDate(Date value) {
        this.updateDate = value;
    }

    @Override
    public void setCreateDate(Date value) {
        this.createDate = value;
    }

    @Override
    public void setActive(Boolean value) {
        this.active = value;
    }

    @Override
    public Boolean getActive() {
        return this.active;
    }

    @Override
    public String getMenuId() {
        return this.menuId;
    }

    @Override
    public void setMenuId(String value) {
        this.menuId = value;
    }

    @Override
    public String getApplicationId() {
        return this.applicationId;
    }

    @Override
    public void setApplicationId(String value) {
        this.applicationId = value;
    }

    @Override
    public ContactRecord getImage() {
        return this.image;
    }

    @Override
    public void setAuthor(String value) {
        this.author = value;
    }
}
