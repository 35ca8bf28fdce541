/*
 * Persists one string value in Realm under a String primary key. Equality and hashing use that key
 * alone, so two entries with the same id but different values count as equal.
 */
package app.model;

import db.model.KeyValueEntryRealmInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import io.realm.annotations.PrimaryKey;

/**
 * Database saved key value pair
 */
public class KeyValueEntry extends RealmObject implements KeyValueEntryRealmInterface {
    public KeyValueEntry() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @PrimaryKey
    public String id;
    public String value;

    @Override
    public String realmGetId() {
        return id;
    }

    @Override
    public void realmSetId(String id) {
        this.id = id;
    }

    @Override
    public String realmGetValue() {
        return value;
    }

    @Override
    public void realmSetValue(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {return true;}
        if (o == null || getClass() != o.getClass()) {return false;}

        KeyValueEntry that = (KeyValueEntry) o;

        // Two null ids count as equal, and a null id never equals a non-null one.
        return (realmGetId() != null ? realmGetId().equals(that.realmGetId()) : that.realmGetId() == null);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, which keeps hashCode consistent with equals when both ids are
        // null.
        return realmGetId() != null ? realmGetId().hashCode() : 0;
    }
}
