package app.model2;

import io.realm.*;
import java.util.Date;

/** Accessors of the stored fields of the realm's generated PageRealmProxy (its proxy interface). */
public interface PageRealmInterface {
    /** Stored by the realm's generated PageRealmProxy only. */
    default String getId() {
        throw new UnsupportedOperationException("getId is not a stored field of this class");
    }

    /** Stored by the realm's generated PageRealmProxy only. */
    default void setId(String value) {
        throw new UnsupportedOperationException("setId is not a stored field of this class");
    }

    /** Stored by the realm's generated PageRealmProxy only. */
    default String getBodyHtml() {
        throw new UnsupportedOperationException("getBodyHtml is not a stored field of this class");
    }

    /** Stored by the realm's generated PageRealmProxy only. */
    default void setBodyHtml(String value) {
        throw new UnsupportedOperationException("setBodyHtml is not a stored field of this class");
    }

    /** Stored by the realm's generated PageRealmProxy only. */
    default Date getCreateDate() {
        throw new UnsupportedOperationException("getCreateDate is not a stored field of this class");
    }

    /** Stored by the realm's generated PageRealmProxy only. */
    default void setCreateDate(Date value) {
        throw new UnsupportedOperationException("setCreateDate is not a stored field of this class");
    }

    /** Stored by the realm's generated PageRealmProxy only. */
    default String getMenuId() {
        throw new UnsupportedOperationException("getMenuId is not a stored field of this class");
    }

    /** Stored by the realm's generated PageRealmProxy only. */
    default void setMenuId(String value) {
        throw new UnsupportedOperationException("setMenuId is not a stored field of this class");
    }

    /** Stored by the realm's generated PageRealmProxy only. */
    default long getShopifyPageId() {
        throw new UnsupportedOperationException("getShopifyPageId is not a stored field of this class");
    }

    /** Stored by the realm's generated PageRealmProxy only. */
    default void setShopifyPageId(long value) {
        throw new UnsupportedOperationException("setShopifyPageId is not a stored field of this class");
    }

    /** Stored by the realm's generated PageRealmProxy only. */
    default String getTitle() {
        throw new UnsupportedOperationException("getTitle is not a stored field of this class");
    }

    /** Stored by the realm's generated PageRealmProxy only. */
    default void setTitle(String value) {
        throw new UnsupportedOperationException("setTitle is not a stored field of this class");
    }

    /** Stored by the realm's generated PageRealmProxy only. */
    default Date getUpdateDate() {
        throw new UnsupportedOperationException("getUpdateDate is not a stored field of this class");
    }

    /** Stored by the realm's generated PageRealmProxy only. */
    default void setUpdateDate(Date value) {
        throw new UnsupportedOperationException("setUpdateDate is not a stored field of this class");
    }

    /** Stored by the realm's generated PageRealmProxy only. */
    default String getLink() {
        throw new UnsupportedOperationException("getLink is not a stored field of this class");
    }

    /** Stored by the realm's generated PageRealmProxy only. */
    default void setLink(String value) {
        throw new UnsupportedOperationException("setLink is not a stored field of this class");
    }
}
