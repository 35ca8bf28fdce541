/*
 * Stores a Realm row keyed by a nullable Integer id, with a title, subtitle and image address, all
 * read and written through realm get/set pairs. The same object also serves as a
 * SocialMediaAccountModel. getId forwards to realmGetId, so both return the same value.
 */
package app.model;

import app.model2.SocialMediaAccountModel;
import db.model.IdentifiedEntryRealmInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import io.realm.annotations.PrimaryKey;

/**
 * Database-stored entry with id, title, subtitle and image url
 * fields
 */
public class IdentifiedEntry extends RealmObject implements IdentifiedEntryRealmInterface, SocialMediaAccountModel {
    public IdentifiedEntry() {
        // Proxy instances get their Realm object context injected; directly built ones do not.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Boxed Integer key, so an unset id is null rather than zero.
     */
    @PrimaryKey
    public Integer id;
    public String title;
    public String subtitle;
    public String imageUrl;

    /**
     * get id
     * @return id
     */
    public Integer getId() {
        return realmGetId();
    }

    @Override
    public Integer realmGetId() {
        return id;
    }

    @Override
    public void realmSetId(Integer id) {
        this.id = id;
    }

    @Override
    public String realmGetTitle() {
        return title;
    }

    @Override
    public void realmSetTitle(String title) {
        this.title = title;
    }

    @Override
    public String realmGetSubtitle() {
        return subtitle;
    }

    @Override
    public void realmSetSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public String realmGetImageUrl() {
        return imageUrl;
    }

    @Override
    public void realmSetImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
