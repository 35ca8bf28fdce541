package db.model;

import app.model.RangeValues;
import java.util.Date;

/**
 * Accessors of the stored fields of {@link app.model.PersistedEntity} (the realm's generated proxy interface).
 */
public interface PersistedEntityRealmInterface {
    String realmGetId();
    void realmSetId(String id);
    String realmGetTitle();
    void realmSetTitle(String title);
    String realmGetEmail();
    void realmSetEmail(String email);
    String realmGetCity();
    void realmSetCity(String city);
    String realmGetRegion();
    void realmSetRegion(String region);
    String realmGetCountry();
    void realmSetCountry(String country);
    String realmGetMobile();
    void realmSetMobile(String mobile);
    String realmGetPhone();
    void realmSetPhone(String phone);
    String realmGetNotes();
    void realmSetNotes(String notes);
    String realmGetPostalCode();
    void realmSetPostalCode(String postalCode);
    Date realmGetUpdatedAt();
    void realmSetUpdatedAt(Date updatedAt);
    Boolean realmGetActive();
    void realmSetActive(Boolean active);
    Date realmGetCreatedAt();
    void realmSetCreatedAt(Date createdAt);
    RangeValues realmGetOwner();
    void realmSetOwner(RangeValues owner);
    String realmGetAddress();
    void realmSetAddress(String address);
    String realmGetWebsite();
    void realmSetWebsite(String website);
    String realmGetFax();
    void realmSetFax(String fax);
}
