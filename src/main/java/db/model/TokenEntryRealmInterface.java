package db.model;

/**
 * Accessors of the stored fields of {@link app.model.TokenEntry} (the realm's generated proxy interface).
 */
public interface TokenEntryRealmInterface {
    String realmGetId();
    void realmSetId(String id);
    String realmGetImageUrl();
    void realmSetImageUrl(String imageUrl);
    String realmGetToken();
    void realmSetToken(String token);
}
