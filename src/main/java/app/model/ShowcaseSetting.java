/*
 * Realm-stored showcase setting keyed by a String id, holding a description, a link and an enabled
 * flag, each read and written through one accessor.
 */
package app.model;

import io.realm.RealmObject;
import app.model2.ShowcaseSettingRealmInterface;
import io.realm.internal.RealmObjectProxy;

import io.realm.annotations.PrimaryKey;

public class ShowcaseSetting extends RealmObject implements ShowcaseSettingRealmInterface {
    @PrimaryKey
    public String id;
    public String description;
    public String link;
    /**
     * A primitive, so a setting never given a value reads as disabled, and getEnabled cannot
     * return null.
     */
    public boolean enabled;

    /**
     * Only a Realm proxy injects its context; a plain instance keeps null id, description and
     * link.
     */
    public ShowcaseSetting() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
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
    public String getDescription() {
        return description;
    }
    @Override
    public boolean getEnabled() {
        return enabled;
    }
    @Override
    public void setLink(String link) {
        this.link = link;
    }

    @Override
    public String getLink() {
        return link;
    }
    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
