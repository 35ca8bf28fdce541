package app.model2;

import app.model.ContentGroup;
import java.util.Date;

/**
 * Accessors of the stored fields of {@link app.model.ContentItem} (the realm's generated proxy interface).
 */
public interface ContentItemAccessors {
    String H8();
    void A6(String key);
    String getTitle();
    void i(String title);
    String q();
    void p(String body);
    String getType();
    void n(String type);
    String getUrl();
    void r(String link);
    String g0();
    void J0(String subtitle);
    ContentGroup i2();
    void u2(ContentGroup group);
    Date r0();
    void C0(Date createdAt);
}
