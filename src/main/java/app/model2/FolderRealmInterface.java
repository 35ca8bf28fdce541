package app.model2;

import app.model.ContentGroup;
import app.model.ContentItem;
import io.realm.*;
import java.util.Date;

/** Accessors of the stored fields of the realm's generated Folder (its proxy interface). */
public interface FolderRealmInterface {
    /** Stored by the realm's generated Folder only. */
    default String getFolderId() {
        throw new UnsupportedOperationException("getFolderId is not a stored field of this class");
    }

    /** Stored by the realm's generated Folder only. */
    default void setFolderId(String value) {
        throw new UnsupportedOperationException("setFolderId is not a stored field of this class");
    }

    /** Stored by the realm's generated Folder only. */
    default RealmList<ContentItem> getFiles() {
        throw new UnsupportedOperationException("getFiles is not a stored field of this class");
    }

    /** Stored by the realm's generated Folder only. */
    default void setFiles(RealmList<ContentItem> value) {
        throw new UnsupportedOperationException("setFiles is not a stored field of this class");
    }

    /** Stored by the realm's generated Folder only. */
    default RealmList<ContentGroup> getFolders() {
        throw new UnsupportedOperationException("getFolders is not a stored field of this class");
    }

    /** Stored by the realm's generated Folder only. */
    default void setFolders(RealmList<ContentGroup> value) {
        throw new UnsupportedOperationException("setFolders is not a stored field of this class");
    }

    /** Stored by the realm's generated Folder only. */
    default Date getModifiedDate() {
        throw new UnsupportedOperationException("getModifiedDate is not a stored field of this class");
    }

    /** Stored by the realm's generated Folder only. */
    default void setModifiedDate(Date value) {
        throw new UnsupportedOperationException("setModifiedDate is not a stored field of this class");
    }

    /** Stored by the realm's generated Folder only. */
    default String getName() {
        throw new UnsupportedOperationException("getName is not a stored field of this class");
    }

    /** Stored by the realm's generated Folder only. */
    default void setName(String value) {
        throw new UnsupportedOperationException("setName is not a stored field of this class");
    }

    /** Stored by the realm's generated Folder only. */
    default String getDescription() {
        throw new UnsupportedOperationException("getDescription is not a stored field of this class");
    }

    /** Stored by the realm's generated Folder only. */
    default void setDescription(String value) {
        throw new UnsupportedOperationException("setDescription is not a stored field of this class");
    }
}
