package app.model2;

import io.realm.*;

/** Accessors of the stored fields of the realm's generated LocationRealmProxy (its proxy interface). */
public interface LocationRealmInterface {
    /** Stored by the realm's generated LocationRealmProxy only. */
    default Float getLatitude() {
        throw new UnsupportedOperationException("getLatitude is not a stored field of this class");
    }

    /** Stored by the realm's generated LocationRealmProxy only. */
    default void setLatitude(Float value) {
        throw new UnsupportedOperationException("setLatitude is not a stored field of this class");
    }

    /** Stored by the realm's generated LocationRealmProxy only. */
    default Float getLongitude() {
        throw new UnsupportedOperationException("getLongitude is not a stored field of this class");
    }

    /** Stored by the realm's generated LocationRealmProxy only. */
    default void setLongitude(Float value) {
        throw new UnsupportedOperationException("setLongitude is not a stored field of this class");
    }
}
