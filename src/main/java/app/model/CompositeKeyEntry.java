/*
 * Holds a Realm-stored entry keyed by an int id, with two text parts and two nullable flags, each
 * read and written through a get/set pair from the two implemented interfaces. Equality and
 * hashing ignore the id and the flags. They use only the text formed by joining firstPart and
 * secondPart.
 */
package app.model;

import app.model2.CultureRealmInterface;
import db.model.CompositeKeyEntryRealmInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import io.realm.annotations.PrimaryKey;

/**
 *  Entry Object compared by the key
 *  made up of firstPart and secondPart
 */
public class CompositeKeyEntry extends RealmObject implements CompositeKeyEntryRealmInterface, CultureRealmInterface {
    public CompositeKeyEntry(){
        // Only a Realm proxy subclass has the object context injected; an instance built directly
        // with new skips the call.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Primary key column; two stored entries with different ids still compare equal when their
     * joined parts match.
     */
    @PrimaryKey
    public int id;
    public String firstPart;
    public String secondPart;
    public Boolean firstFlag;
    public Boolean secondFlag;

    @Override
    public int realmGetId() {
        return id;
    }

    @Override
    public void realmSetId(int id) {
        this.id = id;
    }

    @Override
    public String realmGetFirstPart() {
        return firstPart;
    }

    @Override
    public void realmSetFirstPart(String firstPart) {
        this.firstPart = firstPart;
    }

    @Override
    public String realmGetSecondPart() {
        return secondPart;
    }

    @Override
    public void realmSetSecondPart(String secondPart) {
        this.secondPart = secondPart;
    }

    @Override
    public Boolean realmGetFirstFlag() {
        return firstFlag;
    }

    @Override
    public void realmSetFirstFlag(Boolean firstFlag) {
        this.firstFlag = firstFlag;
    }

    @Override
    public Boolean realmGetSecondFlag() {
        return secondFlag;
    }

    @Override
    public void realmSetSecondFlag(Boolean secondFlag) {
        this.secondFlag = secondFlag;
    }

    /**
     * equals and hashCode both use the joined firstPart and secondPart, so equal entries have
     * equal hashes in hash-based collections.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof CompositeKeyEntry) {
            // Both sides are built by string concatenation, so a null part becomes the text "null"
            // and never throws. For example, firstPart "EN" with secondPart "US" gives "ENUS" on
            // both sides, so the entries are equal whatever their id or flags.
            return ((realmGetFirstPart() + realmGetSecondPart()).equals(
                    ((CompositeKeyEntry) obj).realmGetFirstPart() + ((CompositeKeyEntry) obj).realmGetSecondPart()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (realmGetFirstPart() + realmGetSecondPart()).hashCode();
    }
}
