/*
 * Stores one entity in Realm under a String primary key. Its columns are contact-style text
 * (email, phone, address parts, website, fax, mobile, notes), creation and update dates, a
 * nullable active flag and an owner link to a RangeValues row holding low and high floats. Each
 * column has a plain realm get/set pair implementing PersistedEntityRealmInterface. No method
 * derives or checks a value, and equality falls back to object identity.
 */
package app.model;

import db.model.PersistedEntityRealmInterface;
import io.realm.RealmObject;

import io.realm.internal.RealmObjectProxy;

import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * Entry persisted in the database
 */
public class PersistedEntity extends RealmObject implements PersistedEntityRealmInterface {
    /**
     * Link to a RangeValues row, which holds only low and high Float limits; it is null while no
     * owner is set.
     */
    public RangeValues owner;
    /**
     * Primary key column, marked by the annotation; no other column in this class carries a
     * constraint.
     */
    @PrimaryKey
    public String id;
    public String title;
    public String email;
    public String phone;
    public String address;
    public String city;
    public String region;
    public String country;
    public String postalCode;
    public String notes;
    public String website;
    public String fax;
    public String mobile;
    /**
     * Both dates may be null when unset; the class never fills them itself.
     */
    public Date createdAt;
    public Date updatedAt;
    /**
     * Boxed Boolean, so it has three states: true, false, or null when unset.
     */
    public Boolean active;

    public PersistedEntity() {
        // Only Realm proxy instances get the object context injected; an entity built with new
        // skips this and keeps null in every field.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGetId() {
        return id;
    }

    @Override
    public void realmSetId(String id) {
        this.id = id;
    }

    @Override
    public String realmGetTitle() {
        return title;
    }

    @Override
    public void realmSetTitle(String title) {
        // Setters assign without validation, so a null or empty title is stored as given.
        this.title = title;
    }

    @Override
    public String realmGetEmail() {
        // The email is kept as plain text, with no format check.
        return email;
    }

    @Override
    public void realmSetEmail(String email) {
        this.email = email;
    }

    @Override
    public String realmGetCity() {
        return city;
    }

    @Override
    public void realmSetCity(String city) {
        this.city = city;
    }

    @Override
    public String realmGetRegion() {
        return region;
    }

    @Override
    public void realmSetRegion(String region) {
        this.region = region;
    }

    @Override
    public String realmGetCountry() {
        return country;
    }

    @Override
    public void realmSetCountry(String country) {
        this.country = country;
    }

    @Override
    public String realmGetMobile() {
        return mobile;
    }

    @Override
    public void realmSetMobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public String realmGetPhone() {
        return phone;
    }

    @Override
    public void realmSetPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public String realmGetNotes() {
        return notes;
    }

    @Override
    public void realmSetNotes(String notes) {
        this.notes = notes;
    }

    @Override
    public String realmGetPostalCode() {
        return postalCode;
    }

    @Override
    public void realmSetPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    /**
     * get entity update date
     * @return update date
     */
    @Override
    public Date realmGetUpdatedAt() {
        return updatedAt;
    }

    /**
     * @param updatedAt update date
     */
    @Override
    public void realmSetUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * @return active state
     */
    @Override
    public Boolean realmGetActive() {
        return active;
    }

    /**
     * @param active active state
     */
    @Override
    public void realmSetActive(Boolean active) {
        this.active = active;
    }

    @Override
    public Date realmGetCreatedAt() {
        return createdAt;
    }

    /**
     * @param createdAt create date
     */
    @Override
    public void realmSetCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * get the owner info
     * @return owner info
     */
    @Override
    public RangeValues realmGetOwner() {
        return owner;
    }

    /**
     * @param owner owner
     */
    @Override
    public void realmSetOwner(RangeValues owner) {
        // Assigns the owner reference directly; passing null clears the link.
        this.owner = owner;
    }

    @Override
    public String realmGetAddress() {
        // A single free-text address line, kept apart from city, region, country and postalCode,
        // which have their own columns.
        return address;
    }

    @Override
    public void realmSetAddress(String address) {
        this.address = address;
    }

    @Override
    public String realmGetWebsite() {
        return website;
    }

    @Override
    public void realmSetWebsite(String website) {
        this.website = website;
    }

    @Override
    public String realmGetFax() {
        return fax;
    }

    @Override
    public void realmSetFax(String fax) {
        this.fax = fax;
    }
}
