package db.model;

/**
 * Accessors of the stored fields of {@link app.model.CompositeKeyEntry} (the realm's generated proxy interface).
 */
public interface CompositeKeyEntryRealmInterface {
    int realmGetId();
    void realmSetId(int id);
    String realmGetFirstPart();
    void realmSetFirstPart(String firstPart);
    String realmGetSecondPart();
    void realmSetSecondPart(String secondPart);
    Boolean realmGetFirstFlag();
    void realmSetFirstFlag(Boolean firstFlag);
    Boolean realmGetSecondFlag();
    void realmSetSecondFlag(Boolean secondFlag);
}
