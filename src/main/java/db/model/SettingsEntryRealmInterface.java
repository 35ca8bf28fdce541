package db.model;

/**
 * Accessors of the stored fields of {@link app.model.SettingsEntry} (the realm's generated proxy interface).
 */
public interface SettingsEntryRealmInterface {
    String realmGetLabel();
    void realmSetLabel(String label);
    String realmGetCode();
    void realmSetCode(String code);
    Boolean realmGetEnabled();
    void realmSetEnabled(Boolean enabled);
    String realmGetDescription();
    void realmSetDescription(String description);
}
