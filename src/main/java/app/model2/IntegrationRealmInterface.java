package app.model2;

import app.model.LabelEntry;
import io.realm.*;

/** Accessors of the stored fields of the realm's generated IntegrationRealmProxy (its proxy interface). */
public interface IntegrationRealmInterface {
    String getId();

    void setId(String value);

    /** Stored by the realm's generated IntegrationRealmProxy only. */
    default RealmList<LabelEntry> getLanguages() {
        throw new UnsupportedOperationException("getLanguages is not a stored field of this class");
    }

    /** Stored by the realm's generated IntegrationRealmProxy only. */
    default void setLanguages(RealmList<LabelEntry> value) {
        throw new UnsupportedOperationException("setLanguages is not a stored field of this class");
    }

    String getKey();

    void setKey(String value);
}
