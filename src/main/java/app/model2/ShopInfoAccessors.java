package app.model2;

import app.model.ContactRecord;

/**
 * Accessors of the stored fields of {@link app.model.ShopInfo} (the realm's generated proxy interface).
 */
public interface ShopInfoAccessors {
    void A(ContactRecord value);
    String U();
    int D();
    String F0();
    void t(String value);
    void Q9(boolean value);
    String s();
    String a();
    void b(String value);
    void c(String value);
    String d();
    void Q(String value);
    boolean h9();
    void j4(int value);
    String j5();
    void l0(String value);
    void m8(String value);
    String B0();
    void h0(String value);
    ContactRecord z();
}
