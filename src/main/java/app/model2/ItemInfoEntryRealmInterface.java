package app.model2;

/**
 * Accessors of the stored fields of {@link app.model.ItemInfoEntry} (the realm's generated proxy interface).
 */
public interface ItemInfoEntryRealmInterface {
    String getKey();
    void setKey(String key);
    void setValue(String value);
    String getValue();
}
