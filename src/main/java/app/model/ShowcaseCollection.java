/*
 * Realm-stored showcase collection, keyed by id, holding ContactRecord images and items, tags, a
 * thumbnail and an int position. Each accessor reads or writes one public field. Equality and
 * hashing both rest on id alone, so in a set or map two instances match whenever they share an id,
 * whatever their other fields hold.
 */
package app.model;

import app.model2.CompanyRealmInterface;
import app.model2.ShowcaseCollectionRealmInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class ShowcaseCollection extends RealmObject implements ShowcaseCollectionRealmInterface, CompanyRealmInterface {
    @PrimaryKey
    public String id;
    public Boolean active;
    public Date createDate;
    public Date updateDate;
    public String name;
    public RealmList<ContactRecord> images;
    public RealmList<ContactRecord> items;
    public RealmList<Tag> tags;
    public ContactRecord thumbnail;
    public int position;

    /**
     * Only a Realm-generated proxy subclass passes the instanceof test and injects its object
     * context; a plain new ShowcaseCollection() skips the call and leaves every field at its Java
     * default, so active and the lists start null.
     */
    public ShowcaseCollection() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void setTags(RealmList tags) {
        this.tags = tags;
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
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public ContactRecord getThumbnail() {
        return thumbnail;
    }

    @Override
    public void setThumbnail(ContactRecord thumbnail) {
        this.thumbnail = thumbnail;
    }



    @Override
    public void setImages(RealmList images) {
        this.images = images;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Date getCreateDate() {
        return createDate;
    }

    @Override
    public Date getUpdateDate() {
        return updateDate;
    }
    @Override
    public void setUpdateDate(final Date updateDate) {
        this.updateDate = updateDate;
    }
    @Override
    public void setCreateDate(final Date createDate) {
        this.createDate = createDate;
    }
    @Override
    public RealmList getImages() {
        return images;
    }
    @Override
    public void setActive(Boolean active) {
        this.active = active;
    }

    @Override
    public Boolean getActive() {
        return active;
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public RealmList getTags() {
        return tags;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final ShowcaseCollection that = (ShowcaseCollection) o;
        // Two collections match when their ids are equal or both are null; for example two unsaved
        // instances with no id compare equal even if their names differ.
        return getId() != null ? getId().equals(that.getId()) : that.getId() == null;
    }

    /**
     * Mirrors equals by hashing only id, with 0 for a null id, so equal objects always share a
     * hash.
     */
    @Override
    public int hashCode() {
        return getId() != null ? getId().hashCode() : 0;
    }
}
