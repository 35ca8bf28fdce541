package app.model2;

import app.model.ContactRecord;
import io.realm.*;
import java.util.Date;

/** Accessors of the stored fields of the realm's generated FileProxy (its proxy interface). */
public interface FileModelInterface {
    /** Stored by the realm's generated FileProxy only. */
    default void setFileId(String fileId) {
        throw new UnsupportedOperationException("setFileId is not a stored field of this class");
    }

    /** Stored by the realm's generated FileProxy only. */
    default void setModifiedDate(Date modifiedDate) {
        throw new UnsupportedOperationException("setModifiedDate is not a stored field of this class");
    }

    /** Stored by the realm's generated FileProxy only. */
    default String getFileId() {
        throw new UnsupportedOperationException("getFileId is not a stored field of this class");
    }

    /** Stored by the realm's generated FileProxy only. */
    default void setFolderId(String folderId) {
        throw new UnsupportedOperationException("setFolderId is not a stored field of this class");
    }

    /** Stored by the realm's generated FileProxy only. */
    default String getFolderId() {
        throw new UnsupportedOperationException("getFolderId is not a stored field of this class");
    }

    /** Stored by the realm's generated FileProxy only. */
    default void setName(String name) {
        throw new UnsupportedOperationException("setName is not a stored field of this class");
    }

    /** Stored by the realm's generated FileProxy only. */
    default ContactRecord getUpload() {
        throw new UnsupportedOperationException("getUpload is not a stored field of this class");
    }

    /** Stored by the realm's generated FileProxy only. */
    default String getName() {
        throw new UnsupportedOperationException("getName is not a stored field of this class");
    }

    String getType();

    /** Stored by the realm's generated FileProxy only. */
    default void setType(String type) {
        throw new UnsupportedOperationException("setType is not a stored field of this class");
    }

    String getUrl();

    /** Stored by the realm's generated FileProxy only. */
    default void setDescription(String description) {
        throw new UnsupportedOperationException("setDescription is not a stored field of this class");
    }

    /** Stored by the realm's generated FileProxy only. */
    default String getDescription() {
        throw new UnsupportedOperationException("getDescription is not a stored field of this class");
    }

    /** Stored by the realm's generated FileProxy only. */
    default void setUrl(String url) {
        throw new UnsupportedOperationException("setUrl is not a stored field of this class");
    }

    /** Stored by the realm's generated FileProxy only. */
    default Date getModifiedDate() {
        throw new UnsupportedOperationException("getModifiedDate is not a stored field of this class");
    }

    /** Stored by the realm's generated FileProxy only. */
    default void setUpload(ContactRecord upload) {
        throw new UnsupportedOperationException("setUpload is not a stored field of this class");
    }
}
