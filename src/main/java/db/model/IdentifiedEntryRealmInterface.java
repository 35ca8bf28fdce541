package db.model;

/**
 * Accessors of the stored fields of {@link app.model.IdentifiedEntry} (the realm's generated proxy interface).
 */
public interface IdentifiedEntryRealmInterface {
    Integer realmGetId();
    void realmSetId(Integer id);
    String realmGetTitle();
    void realmSetTitle(String title);
    String realmGetSubtitle();
    void realmSetSubtitle(String subtitle);
    String realmGetImageUrl();
    void realmSetImageUrl(String imageUrl);
}
