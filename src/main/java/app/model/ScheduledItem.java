/*
 * Stores one scheduled item in Realm under a String id. Its columns are thumbnail, title, summary
 * and address text, creation and update dates, and a duration. It also serves as a page through
 * PageRealmInterface. Each column has a plain realm get/set pair, and nothing is derived or
 * validated.
 */
package app.model;

import app.model2.PageRealmInterface;
import io.realm.RealmObject;
import db.model.ScheduledItemRealmInterface;
import io.realm.internal.RealmObjectProxy;

import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * Data-base saved scheduled item details
 */
public class ScheduledItem extends RealmObject implements ScheduledItemRealmInterface, PageRealmInterface {
    public ScheduledItem() {
        // Proxy instances receive their Realm object context; directly built ones skip it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @PrimaryKey
    public String id;
    public String thumbnail;
    public String title;
    public String summary;
    public String url;
    /**
     * Both dates may be null when unset; no method here sets them on its own.
     */
    public Date createdAt;
    public Date updatedAt;
    /**
     * Primitive long, so an unset duration reads as 0 and can never be null, unlike the boxed
     * columns in the other models. This class does not fix the unit.
     */
    public long duration;

    @Override
    public String realmGetId() {
        return id;
    }

    @Override
    public void realmSetId(String id) {
        this.id = id;
    }

    @Override
    public String realmGetThumbnail() {
        return thumbnail;
    }

    @Override
    public void realmSetThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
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
    public String realmGetSummary() {
        return summary;
    }

    @Override
    public void realmSetSummary(String summary) {
        this.summary = summary;
    }

    @Override
    public String realmGetUrl() {
        return url;
    }

    @Override
    public void realmSetUrl(String url) {
        this.url = url;
    }

    @Override
    public Date realmGetCreatedAt() {
        return createdAt;
    }

    @Override
    public void realmSetCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public Date realmGetUpdatedAt() {
        return updatedAt;
    }

    @Override
    public void realmSetUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public long realmGetDuration() {
        return duration;
    }

    @Override
    public void realmSetDuration(long duration) {
        this.duration = duration;
    }
}
