package app.model2;

import io.realm.*;

/** Accessors of the stored fields of the realm's generated RealmMapRealmProxy (its proxy interface). */
public interface RealmMapInterface {
    String getKey();

    void setKey(String value);

    void setValue(String value);

    String getValue();
}
