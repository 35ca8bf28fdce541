package app.model2;

/**
 * Accessors of the stored fields of {@link app.model.ShopConfig} (the realm's generated proxy interface).
 */
public interface ShopConfigAccessors {
    String getKey();
    void setValues(io.realm.RealmList value);
    void setKey(String value);
    void setId(String value);
    String getId();
    io.realm.RealmList getValues();
}
