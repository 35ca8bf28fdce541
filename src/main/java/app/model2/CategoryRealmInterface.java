package app.model2;

import app.model.ContactRecord;
import app.model.Page;
import io.realm.*;
import java.util.Date;

/** Accessors of the stored fields of the realm's generated CategoryRealmProxy (its proxy interface). */
public interface CategoryRealmInterface {
    /** Stored by the realm's generated CategoryRealmProxy only. */
    default String getId() {
        throw new UnsupportedOperationException("getId is not a stored field of this class");
    }

    /** Stored by the realm's generated CategoryRealmProxy only. */
    default void setId(String value) {
        throw new UnsupportedOperationException("setId is not a stored field of this class");
    }

    String getSlug();

    /** Stored by the realm's generated CategoryRealmProxy only. */
    default void setSlug(String value) {
        throw new UnsupportedOperationException("setSlug is not a stored field of this class");
    }

    /** Stored by the realm's generated CategoryRealmProxy only. */
    default String getSummary() {
        throw new UnsupportedOperationException("getSummary is not a stored field of this class");
    }

    /** Stored by the realm's generated CategoryRealmProxy only. */
    default void setSummary(String value) {
        throw new UnsupportedOperationException("setSummary is not a stored field of this class");
    }

    /** Stored by the realm's generated CategoryRealmProxy only. */
    default String getDescription() {
        throw new UnsupportedOperationException("getDescription is not a stored field of this class");
    }

    /** Stored by the realm's generated CategoryRealmProxy only. */
    default void setDescription(String value) {
        throw new UnsupportedOperationException("setDescription is not a stored field of this class");
    }

    /** Stored by the realm's generated CategoryRealmProxy only. */
    default Date getPublishDate() {
        throw new UnsupportedOperationException("getPublishDate is not a stored field of this class");
    }

    /** Stored by the realm's generated CategoryRealmProxy only. */
    default void setPublishDate(Date value) {
        throw new UnsupportedOperationException("setPublishDate is not a stored field of this class");
    }

    /** Stored by the realm's generated CategoryRealmProxy only. */
    default Date getExpiryDate() {
        throw new UnsupportedOperationException("getExpiryDate is not a stored field of this class");
    }

    /** Stored by the realm's generated CategoryRealmProxy only. */
    default void setExpiryDate(Date value) {
        throw new UnsupportedOperationException("setExpiryDate is not a stored field of this class");
    }

    /** Stored by the realm's generated CategoryRealmProxy only. */
    default RealmList<Page> getChildren() {
        throw new UnsupportedOperationException("getChildren is not a stored field of this class");
    }

    /** Stored by the realm's generated CategoryRealmProxy only. */
    default void setChildren(RealmList<Page> value) {
        throw new UnsupportedOperationException("setChildren is not a stored field of this class");
    }

    /** Stored by the realm's generated CategoryRealmProxy only. */
    default String getSeoTitle() {
        throw new UnsupportedOperationException("getSeoTitle is not a stored field of this class");
    }

    /** Stored by the realm's generated CategoryRealmProxy only. */
    default void setSeoTitle(String value) {
        throw new UnsupportedOperationException("setSeoTitle is not a stored field of this class");
    }

    ContactRecord getThumbnail();

    /** Stored by the realm's generated CategoryRealmProxy only. */
    default void setThumbnail(ContactRecord value) {
        throw new UnsupportedOperationException("setThumbnail is not a stored field of this class");
    }

    /** Stored by the realm's generated CategoryRealmProxy only. */
    default Boolean getPublished() {
        throw new UnsupportedOperationException("getPublished is not a stored field of this class");
    }

    /** Stored by the realm's generated CategoryRealmProxy only. */
    default void setPublished(Boolean value) {
        throw new UnsupportedOperationException("setPublished is not a stored field of this class");
    }

    /** Stored by the realm's generated CategoryRealmProxy only. */
    default String getTemplateName() {
        throw new UnsupportedOperationException("getTemplateName is not a stored field of this class");
    }

    /** Stored by the realm's generated CategoryRealmProxy only. */
    default void setTemplateName(String value) {
        throw new UnsupportedOperationException("setTemplateName is not a stored field of this class");
    }

    /** Stored by the realm's generated CategoryRealmProxy only. */
    default String getUrl() {
        throw new UnsupportedOperationException("getUrl is not a stored field of this class");
    }

    /** Stored by the realm's generated CategoryRealmProxy only. */
    default void setUrl(String value) {
        throw new UnsupportedOperationException("setUrl is not a stored field of this class");
    }

    /** Stored by the realm's generated CategoryRealmProxy only. */
    default Boolean getFeatured() {
        throw new UnsupportedOperationException("getFeatured is not a stored field of this class");
    }

    /** Stored by the realm's generated CategoryRealmProxy only. */
    default void setFeatured(Boolean value) {
        throw new UnsupportedOperationException("setFeatured is not a stored field of this class");
    }

    /** Stored by the realm's generated CategoryRealmProxy only. */
    default boolean getPinned() {
        throw new UnsupportedOperationException("getPinned is not a stored field of this class");
    }

    /** Stored by the realm's generated CategoryRealmProxy only. */
    default void setPinned(boolean value) {
        throw new UnsupportedOperationException("setPinned is not a stored field of this class");
    }

    /** Stored by the realm's generated CategoryRealmProxy only. */
    default Boolean getHidden() {
        throw new UnsupportedOperationException("getHidden is not a stored field of this class");
    }

    /** Stored by the realm's generated CategoryRealmProxy only. */
    default void setHidden(Boolean value) {
        throw new UnsupportedOperationException("setHidden is not a stored field of this class");
    }
}
