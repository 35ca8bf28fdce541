package app.model2;

import app.model.ContactRecord;
import java.util.Date;

/**
 * Accessors of the stored fields of {@link app.model.BlogArticle} (the realm's generated proxy interface).
 */
public interface BlogArticleAccessors {
    void A(ContactRecord value);
    void E(String value);
    String G();
    String H();
    void L(io.realm.RealmList value);
    String M();
    void N(String value);
    io.realm.RealmList O();
    void T(String value);
    String Z1();
    String a();
    void b(String value);
    void c(String value);
    String d();
    Date e();
    Date f();
    void g(Date value);
    void h(Date value);
    void k(Boolean value);
    Boolean l();
    String s();
    void t(String value);
    String u();
    void x(String value);
    ContactRecord z();
    void z3(String value);
}
