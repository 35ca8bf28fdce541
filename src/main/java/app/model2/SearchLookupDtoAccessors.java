package app.model2;

/**
 * Accessors of the stored fields of {@link app.model.SearchLookupDto} (the realm's generated proxy interface).
 */
public interface SearchLookupDtoAccessors {
    void L(io.realm.RealmList value);
    void L0(io.realm.RealmList value);
    io.realm.RealmList O();
    io.realm.RealmList n0();
}
