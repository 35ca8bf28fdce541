package db.model;

/**
 * Accessors of the stored fields of {@link app.model.RangeValues} (the realm's generated proxy interface).
 */
public interface RangeValuesRealmInterface {
    Float realmGetLow();
    void realmSetLow(Float low);
    Float realmGetHigh();
    void realmSetHigh(Float high);
}
