package app.model2;

import app.model.SingleValue;
import io.realm.*;

/** Accessors of the stored fields of the realm's generated ForceUpdateProxy (its proxy interface). */
public interface ForceUpdateRealmInterface {
    /** Stored by the realm's generated ForceUpdateProxy only. */
    default RealmList<SingleValue> getVersions() {
        throw new UnsupportedOperationException("getVersions is not a stored field of this class");
    }

    /** Stored by the realm's generated ForceUpdateProxy only. */
    default void setVersions(RealmList<SingleValue> value) {
        throw new UnsupportedOperationException("setVersions is not a stored field of this class");
    }

    /** Stored by the realm's generated ForceUpdateProxy only. */
    default String getMarketUrl() {
        throw new UnsupportedOperationException("getMarketUrl is not a stored field of this class");
    }

    /** Stored by the realm's generated ForceUpdateProxy only. */
    default void setMarketUrl(String value) {
        throw new UnsupportedOperationException("setMarketUrl is not a stored field of this class");
    }

    /** Stored by the realm's generated ForceUpdateProxy only. */
    default String getMessage() {
        throw new UnsupportedOperationException("getMessage is not a stored field of this class");
    }

    /** Stored by the realm's generated ForceUpdateProxy only. */
    default void setMessage(String value) {
        throw new UnsupportedOperationException("setMessage is not a stored field of this class");
    }
}
