package app.model2;
import io.realm.*;

import app.model.ContactRecord;

/**
 * Accessors of the stored fields of {@link app.model.ShowcaseEntry} (the realm's generated proxy interface).
 */
public interface ShowcaseItemDetailInterface {
    void setImage(ContactRecord image);
    void setDescription(final String description);
    String getTargetId();
    void setHandle(final String handle);
    String getHandle();
    void setLinkUrl(final String linkUrl);
    ContactRecord getImage();
    String getId();
    void setId(final String id);
    void setTitle(final String title);
    String getTitle();
    String getLinkUrl();
    void setTargetId(final String targetId);
    String getTargetType();
    void setIconUrl(final String iconUrl);
    void setTargetType(final String targetType);
    String getIconUrl();
    void setLabel(final String label);
    String getLabel();
    String getDescription();

    /** Stored by the realm's generated ShowcaseItemDetailProxy only. */
    default String getReferenceId() {
        throw new UnsupportedOperationException("getReferenceId is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemDetailProxy only. */
    default void setReferenceId(String value) {
        throw new UnsupportedOperationException("setReferenceId is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemDetailProxy only. */
    default String getShopifyReferenceId() {
        throw new UnsupportedOperationException("getShopifyReferenceId is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemDetailProxy only. */
    default void setShopifyReferenceId(String value) {
        throw new UnsupportedOperationException("setShopifyReferenceId is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemDetailProxy only. */
    default String getShopifyReferenceUniqueId() {
        throw new UnsupportedOperationException("getShopifyReferenceUniqueId is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemDetailProxy only. */
    default void setShopifyReferenceUniqueId(String value) {
        throw new UnsupportedOperationException("setShopifyReferenceUniqueId is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemDetailProxy only. */
    default String getType() {
        throw new UnsupportedOperationException("getType is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemDetailProxy only. */
    default void setType(String value) {
        throw new UnsupportedOperationException("setType is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemDetailProxy only. */
    default String getUrl() {
        throw new UnsupportedOperationException("getUrl is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemDetailProxy only. */
    default void setUrl(String value) {
        throw new UnsupportedOperationException("setUrl is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemDetailProxy only. */
    default String getDiscountCode() {
        throw new UnsupportedOperationException("getDiscountCode is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemDetailProxy only. */
    default void setDiscountCode(String value) {
        throw new UnsupportedOperationException("setDiscountCode is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemDetailProxy only. */
    default String getCustomerDiscountCode() {
        throw new UnsupportedOperationException("getCustomerDiscountCode is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemDetailProxy only. */
    default void setCustomerDiscountCode(String value) {
        throw new UnsupportedOperationException("setCustomerDiscountCode is not a stored field of this class");
    }
}
