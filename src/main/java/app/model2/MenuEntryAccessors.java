package app.model2;

import app.model.Item;
import io.realm.RealmList;

/**
 * Accessors of the stored fields of {@link app.model.MenuEntry} (the realm's generated proxy interface).
 */
public interface MenuEntryAccessors {
    String N0();
    void E0(String label);
    RealmList K6();
    void R9(RealmList variants);
    int Q0();
    void V(int sortOrder);
    int T2();
    void a8(int rowId);
    String d();
    void c(String value);
    Item v0();
    void m0(Item option);
}
