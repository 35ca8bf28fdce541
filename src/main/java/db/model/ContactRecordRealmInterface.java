package db.model;

/**
 * Accessors of the stored fields of {@link app.model.ContactRecord} (the realm's generated proxy interface).
 */
public interface ContactRecordRealmInterface {
    String realmGetId();
    void realmSetId(String id);
    String realmGetEmailAddress();
    void realmSetEmailAddress(String emailAddress);
    String realmGetFirstName();
    void realmSetFirstName(String firstName);
    String realmGetLastName();
    void realmSetLastName(String lastName);
    String realmGetCompany();
    void realmSetCompany(String company);
    String realmGetStreet();
    void realmSetStreet(String street);
    String realmGetZip();
    void realmSetZip(String zip);
    String realmGetCountryCode();
    void realmSetCountryCode(String countryCode);
    String realmGetState();
    void realmSetState(String state);
    String realmGetPhoneNumber();
    void realmSetPhoneNumber(String phoneNumber);
    Long realmGetExternalId();
    void realmSetExternalId(Long externalId);
}
