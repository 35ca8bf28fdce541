package app.model2;

import io.realm.*;

/** Accessors of the stored fields of the realm's generated CountryRealmProxy (its proxy interface). */
public interface CountryRealmInterface {
    /** Stored by the realm's generated CountryRealmProxy only. */
    default void setCode(String value) {
        throw new UnsupportedOperationException("setCode is not a stored field of this class");
    }

    /** Stored by the realm's generated CountryRealmProxy only. */
    default String getId() {
        throw new UnsupportedOperationException("getId is not a stored field of this class");
    }

    /** Stored by the realm's generated CountryRealmProxy only. */
    default void setId(String value) {
        throw new UnsupportedOperationException("setId is not a stored field of this class");
    }

    /** Stored by the realm's generated CountryRealmProxy only. */
    default void setName(String value) {
        throw new UnsupportedOperationException("setName is not a stored field of this class");
    }

    /** Stored by the realm's generated CountryRealmProxy only. */
    default String getName() {
        throw new UnsupportedOperationException("getName is not a stored field of this class");
    }

    /** Stored by the realm's generated CountryRealmProxy only. */
    default String getCode() {
        throw new UnsupportedOperationException("getCode is not a stored field of this class");
    }
}
