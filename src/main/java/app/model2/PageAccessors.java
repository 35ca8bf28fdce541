package app.model2;

import app.model.ContactRecord;
import java.util.Date;

/**
 * Accessors of the stored fields of {@link app.model.Page} (the realm's generated proxy interface).
 */
public interface PageAccessors {
    void A(ContactRecord value);
    String s();
    void y7(Boolean value);
    String F8();
    void I0(io.realm.RealmList value);
    void r3(String value);
    void P(boolean value);
    void q0(String value);
    String Q2();
    Boolean l();
    String z0();
    boolean isPinned();
    Date f();
    void g(Date value);
    void h(Date value);
    Date e();
    void P0(String value);
    String getSlug();
    void G6(Boolean value);
    io.realm.RealmList k0();
    void k7(String value);
    Boolean l5();
    Boolean W4();
    void i(String value);
    void t(String value);
    String I();
    void J(String value);
    void k(Boolean value);
    ContactRecord getThumbnail();
    String j();
}
