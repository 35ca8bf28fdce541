package app.model2;

import app.model.ContentGroup;
import app.model.ContentItem;
import io.realm.*;
import java.util.Date;

/** Accessors of the stored fields of the realm's generated GalleryRealmProxy (its proxy interface). */
public interface GalleryRealmInterface {
    /** Stored by the realm's generated GalleryRealmProxy only. */
    default String getId() {
        throw new UnsupportedOperationException("getId is not a stored field of this class");
    }

    /** Stored by the realm's generated GalleryRealmProxy only. */
    default void setId(String value) {
        throw new UnsupportedOperationException("setId is not a stored field of this class");
    }

    /** Stored by the realm's generated GalleryRealmProxy only. */
    default String getMenuId() {
        throw new UnsupportedOperationException("getMenuId is not a stored field of this class");
    }

    /** Stored by the realm's generated GalleryRealmProxy only. */
    default void setMenuId(String value) {
        throw new UnsupportedOperationException("setMenuId is not a stored field of this class");
    }

    /** Stored by the realm's generated GalleryRealmProxy only. */
    default Date getUpdateDate() {
        throw new UnsupportedOperationException("getUpdateDate is not a stored field of this class");
    }

    /** Stored by the realm's generated GalleryRealmProxy only. */
    default void setUpdateDate(Date value) {
        throw new UnsupportedOperationException("setUpdateDate is not a stored field of this class");
    }

    /** Stored by the realm's generated GalleryRealmProxy only. */
    default Date getCreateDate() {
        throw new UnsupportedOperationException("getCreateDate is not a stored field of this class");
    }

    /** Stored by the realm's generated GalleryRealmProxy only. */
    default void setCreateDate(Date value) {
        throw new UnsupportedOperationException("setCreateDate is not a stored field of this class");
    }

    /** Stored by the realm's generated GalleryRealmProxy only. */
    default Boolean getActive() {
        throw new UnsupportedOperationException("getActive is not a stored field of this class");
    }

    /** Stored by the realm's generated GalleryRealmProxy only. */
    default void setActive(Boolean value) {
        throw new UnsupportedOperationException("setActive is not a stored field of this class");
    }

    /** Stored by the realm's generated GalleryRealmProxy only. */
    default RealmList<ContentItem> getFiles() {
        throw new UnsupportedOperationException("getFiles is not a stored field of this class");
    }

    /** Stored by the realm's generated GalleryRealmProxy only. */
    default void setFiles(RealmList<ContentItem> value) {
        throw new UnsupportedOperationException("setFiles is not a stored field of this class");
    }

    /** Stored by the realm's generated GalleryRealmProxy only. */
    default RealmList<ContentGroup> getFolders() {
        throw new UnsupportedOperationException("getFolders is not a stored field of this class");
    }

    /** Stored by the realm's generated GalleryRealmProxy only. */
    default void setFolders(RealmList<ContentGroup> value) {
        throw new UnsupportedOperationException("setFolders is not a stored field of this class");
    }
}
