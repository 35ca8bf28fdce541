/*
 * Stores a token string and an image address in Realm under a String primary key, with a plain
 * realm get/set pair for each column. It also serves as a country record through
 * CountryRealmInterface.
 */
package app.model;

import app.model2.CountryRealmInterface;
import io.realm.RealmObject;
import db.model.TokenEntryRealmInterface;
import io.realm.internal.RealmObjectProxy;

import io.realm.annotations.PrimaryKey;

/**
 * Token entry class
 */
public class TokenEntry extends RealmObject implements TokenEntryRealmInterface, CountryRealmInterface {
    public TokenEntry(){
        // Only a Realm proxy gets its object context injected here.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @PrimaryKey
    public String id;
    public String imageUrl;
    /**
     * The token text is held as a plain String column, with no check on its format.
     */
    public String token;

    /**
     * get id
     * @return id
     */
    @Override
    public String realmGetId() {
        return id;
    }

    @Override
    public void realmSetId(String id) {
        this.id = id;
    }

    @Override
    public String realmGetImageUrl() {
        return imageUrl;
    }

    @Override
    public void realmSetImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String realmGetToken() {
        return token;
    }

    @Override
    public void realmSetToken(String token) {
        this.token = token;
    }
}
