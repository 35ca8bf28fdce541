package db.model;

/**
 * Accessors of the stored fields of {@link app.model.KeyValueEntry} (the realm's generated proxy interface).
 */
public interface KeyValueEntryRealmInterface {
    String realmGetId();
    void realmSetId(String id);
    String realmGetValue();
    void realmSetValue(String value);
}
