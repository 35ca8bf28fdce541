package app.model2;

import io.realm.*;

/** Accessors of the stored fields of the realm's generated PolicyRealmProxy (its proxy interface). */
public interface PolicyAccess {
    String getTitle();

    void setTitle(String value);

    String getUrl();

    void setUrl(String value);
}
