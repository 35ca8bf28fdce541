/*
 * Stores one contact record in Realm under a String primary key: email, first and last name,
 * company, street, zip, country code, state, phone, a nullable numeric external id and an image
 * address. Every column except url has a realm get/set pair implementing
 * ContactRecordRealmInterface; url can only be read, through getUrl. Menu refers to instances of
 * this class as contacts, as custom icons and as gallery images, so one record type carries both
 * address and image data.
 */
package app.model;

import db.model.ContactRecordRealmInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import io.realm.annotations.PrimaryKey;

/**
 * Contact details
 */
public class ContactRecord extends RealmObject implements ContactRecordRealmInterface {
    public ContactRecord() {
        // Injects the Realm object context only when this instance is a generated proxy; instances
        // made with new skip it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * String primary key; the class does not override equals or hashCode, so instances compare by
     * identity.
     */
    @PrimaryKey
    public String id;
    public String emailAddress;
    public String firstName;
    public String lastName;
    public String company;
    public String street;
    public String zip;
    public String countryCode;
    public String state;
    public String phoneNumber;
    /**
     * Boxed Long, so an absent external id stays null rather than defaulting to zero.
     */
    public Long externalId;
    /**
     * Image address, where the record is an image (product images, category thumbnails, showcase images).
     */
    public String url;

    /**
     * get contact id
     * @return id
     */
    @Override
    public String realmGetId() {
        return id;
    }

    /**
     * Setters only assign the field, with no validation or trimming; a null or empty value is
     * stored as given.
     */
    @Override
    public void realmSetId(String id) {
        this.id = id;
    }

    @Override
    public String realmGetEmailAddress() {
        return emailAddress;
    }

    @Override
    public void realmSetEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    @Override
    public String realmGetFirstName() {
        return firstName;
    }

    @Override
    public void realmSetFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * get last name
     * @return last name
     */
    @Override
    public String realmGetLastName() {
        return lastName;
    }

    @Override
    public void realmSetLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * get company name
     * @return company
     */
    @Override
    public String realmGetCompany() {
        return company;
    }

    @Override
    public void realmSetCompany(String company) {
        this.company = company;
    }

    /**
     * get street name
     * @return name
     */
    @Override
    public String realmGetStreet() {
        return street;
    }

    @Override
    public void realmSetStreet(String street) {
        this.street = street;
    }

    /**
     * get zip
     * @return zip
     */
    @Override
    public String realmGetZip() {
        return zip;
    }

    @Override
    public void realmSetZip(String zip) {
        this.zip = zip;
    }

    /**
     * get country code
     * @return country code
     */
    @Override
    public String realmGetCountryCode() {
        return countryCode;
    }

    @Override
    public void realmSetCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * get state
     * @return state
     */
    @Override
    public String realmGetState() {
        return state;
    }

    @Override
    public void realmSetState(String state) {
        this.state = state;
    }

    @Override
    public String realmGetPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public void realmSetPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public Long realmGetExternalId() {
        return externalId;
    }

    @Override
    public void realmSetExternalId(Long externalId) {
        this.externalId = externalId;
    }

    /**
     * A plain getter outside the Realm interface; this class has no setter for url, so callers
     * write it through the public field.
     */
    public String getUrl() {
        return url;
    }
}
