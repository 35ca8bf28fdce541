/*
 * Realm model for a titled group that holds content items and nested child groups, so groups form
 * a tree through the children list. Identity rests on the string primary key: equals and hashCode
 * both derive from getKey(), and callers reach the fields through the implemented accessor
 * interfaces.
 */
package app.model;

import app.model2.FolderRealmInterface;
import app.model2.ContentGroupAccessors;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class ContentGroup extends RealmObject implements ContentGroupAccessors, FolderRealmInterface {

    /**
     * Two groups with the same key are equal and hash alike; two groups whose keys are both null
     * are also equal, with hash 0.
     */
    @PrimaryKey
    public String key;

    public String title;

    public String description;

    public RealmList<ContentItem> items;

    public RealmList<ContentGroup> children;

    public Date createdAt;

    public ContentGroup() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass() must match exactly, so an instance of a subclass never equals a plain
        // ContentGroup, even when the keys match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ContentGroup that = (ContentGroup) o;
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

    /**
     * q returns the description field and p sets it; both are reached through the accessor
     * interface.
     */
    @Override
    public String q() {
        return description;
    }

    @Override
    public void p(String description) {
        this.description = description;
    }

    @Override
    public RealmList getItems() {
        return items;
    }

    @Override
    public void setItems(RealmList items) {
        this.items = items;
    }

    @Override
    public RealmList getChildren() {
        return children;
    }

    @Override
    public void setChildren(RealmList children) {
        this.children = children;
    }

    @Override
    public Date getCreatedAt() {
        return createdAt;
    }

    @Override
    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }
}
