package app.model2;

import io.realm.*;

/** Accessors of the stored fields of the realm's generated CultureRealmProxy (its proxy interface). */
public interface CultureRealmInterface {
    /** Stored by the realm's generated CultureRealmProxy only. */
    default int getCultureID() {
        throw new UnsupportedOperationException("getCultureID is not a stored field of this class");
    }

    /** Stored by the realm's generated CultureRealmProxy only. */
    default void setCultureID(int value) {
        throw new UnsupportedOperationException("setCultureID is not a stored field of this class");
    }

    /** Stored by the realm's generated CultureRealmProxy only. */
    default String getCultureCode() {
        throw new UnsupportedOperationException("getCultureCode is not a stored field of this class");
    }

    /** Stored by the realm's generated CultureRealmProxy only. */
    default void setCultureCode(String value) {
        throw new UnsupportedOperationException("setCultureCode is not a stored field of this class");
    }

    /** Stored by the realm's generated CultureRealmProxy only. */
    default String getCultureName() {
        throw new UnsupportedOperationException("getCultureName is not a stored field of this class");
    }

    /** Stored by the realm's generated CultureRealmProxy only. */
    default void setCultureName(String value) {
        throw new UnsupportedOperationException("setCultureName is not a stored field of this class");
    }

    /** Stored by the realm's generated CultureRealmProxy only. */
    default Boolean getIsDefault() {
        throw new UnsupportedOperationException("getIsDefault is not a stored field of this class");
    }

    /** Stored by the realm's generated CultureRealmProxy only. */
    default void setIsDefault(Boolean value) {
        throw new UnsupportedOperationException("setIsDefault is not a stored field of this class");
    }

    /** Stored by the realm's generated CultureRealmProxy only. */
    default Boolean getIsPublished() {
        throw new UnsupportedOperationException("getIsPublished is not a stored field of this class");
    }

    /** Stored by the realm's generated CultureRealmProxy only. */
    default void setIsPublished(Boolean value) {
        throw new UnsupportedOperationException("setIsPublished is not a stored field of this class");
    }
}
