package app.model2;

import io.realm.*;
import java.util.Date;

/** Accessors of the stored fields of the realm's generated PersonRealmProxy (its proxy interface). */
public interface PersonRealmInterface {
    /** Stored by the realm's generated PersonRealmProxy only. */
    default int getId() {
        throw new UnsupportedOperationException("getId is not a stored field of this class");
    }

    /** Stored by the realm's generated PersonRealmProxy only. */
    default void setId(int value) {
        throw new UnsupportedOperationException("setId is not a stored field of this class");
    }

    /** Stored by the realm's generated PersonRealmProxy only. */
    default String getFirstName() {
        throw new UnsupportedOperationException("getFirstName is not a stored field of this class");
    }

    void setFirstName(String value);

    /** Stored by the realm's generated PersonRealmProxy only. */
    default String getShopifyCustomerId() {
        throw new UnsupportedOperationException("getShopifyCustomerId is not a stored field of this class");
    }

    /** Stored by the realm's generated PersonRealmProxy only. */
    default void setShopifyCustomerId(String value) {
        throw new UnsupportedOperationException("setShopifyCustomerId is not a stored field of this class");
    }

    /** Stored by the realm's generated PersonRealmProxy only. */
    default String getLastName() {
        throw new UnsupportedOperationException("getLastName is not a stored field of this class");
    }

    void setLastName(String value);

    String getEmail();

    void setEmail(String value);

    /** Stored by the realm's generated PersonRealmProxy only. */
    default String getPhone() {
        throw new UnsupportedOperationException("getPhone is not a stored field of this class");
    }

    void setPhone(String value);

    /** Stored by the realm's generated PersonRealmProxy only. */
    default String getShopifyAccessToken() {
        throw new UnsupportedOperationException("getShopifyAccessToken is not a stored field of this class");
    }

    /** Stored by the realm's generated PersonRealmProxy only. */
    default void setShopifyAccessToken(String value) {
        throw new UnsupportedOperationException("setShopifyAccessToken is not a stored field of this class");
    }

    /** Stored by the realm's generated PersonRealmProxy only. */
    default Date getShopifyAccessTokenExpireDate() {
        throw new UnsupportedOperationException("getShopifyAccessTokenExpireDate is not a stored field of this class");
    }

    /** Stored by the realm's generated PersonRealmProxy only. */
    default void setShopifyAccessTokenExpireDate(Date value) {
        throw new UnsupportedOperationException("setShopifyAccessTokenExpireDate is not a stored field of this class");
    }
}
