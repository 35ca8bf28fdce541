package app.model2;

import io.realm.*;

/** Accessors of the stored fields of the realm's generated ApplicationMessageRealmProxy (its proxy interface). */
public interface ApplicationMessageRealmInterface {
    /** Stored by the realm's generated ApplicationMessageRealmProxy only. */
    default void setMessage(String value) {
        throw new UnsupportedOperationException("setMessage is not a stored field of this class");
    }

    /** Stored by the realm's generated ApplicationMessageRealmProxy only. */
    default void setIsRead(boolean value) {
        throw new UnsupportedOperationException("setIsRead is not a stored field of this class");
    }

    /** Stored by the realm's generated ApplicationMessageRealmProxy only. */
    default String getCount() {
        throw new UnsupportedOperationException("getCount is not a stored field of this class");
    }

    String getMessage();

    /** Stored by the realm's generated ApplicationMessageRealmProxy only. */
    default String getId() {
        throw new UnsupportedOperationException("getId is not a stored field of this class");
    }

    /** Stored by the realm's generated ApplicationMessageRealmProxy only. */
    default void setId(String value) {
        throw new UnsupportedOperationException("setId is not a stored field of this class");
    }

    /** Stored by the realm's generated ApplicationMessageRealmProxy only. */
    default boolean getIsRead() {
        throw new UnsupportedOperationException("getIsRead is not a stored field of this class");
    }

    /** Stored by the realm's generated ApplicationMessageRealmProxy only. */
    default String getType() {
        throw new UnsupportedOperationException("getType is not a stored field of this class");
    }

    /** Stored by the realm's generated ApplicationMessageRealmProxy only. */
    default void setType(String value) {
        throw new UnsupportedOperationException("setType is not a stored field of this class");
    }

    /** Stored by the realm's generated ApplicationMessageRealmProxy only. */
    default void setCount(String value) {
        throw new UnsupportedOperationException("setCount is not a stored field of this class");
    }
}
