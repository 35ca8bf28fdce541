package app.model2;

import io.realm.RealmList;
import java.util.Date;

/**
 * Accessors of the stored fields of {@link app.model.ContentGroup} (the realm's generated proxy interface).
 */
public interface ContentGroupAccessors {
    String g0();
    void J0(String key);
    String j();
    void i(String title);
    String q();
    void p(String description);
    RealmList w0();
    void W(RealmList items);
    RealmList s0();
    void b0(RealmList children);
    Date r0();
    void C0(Date createdAt);
}
