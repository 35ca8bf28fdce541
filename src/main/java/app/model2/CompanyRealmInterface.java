package app.model2;
import io.realm.*;

import app.model.ContactRecord;
import app.model.TagRecord;

import io.realm.RealmList;

import java.util.Date;

/**
 * Company accessors. active is a boxed Boolean and may be null, while quantity is a primitive int
 * and cannot be.
 */
public interface CompanyRealmInterface {
  String getName();

  /** Stored by the realm's generated CompanyRealmProxy only. */
  default void setCreatedAt(Date value) {
      throw new UnsupportedOperationException("setCreatedAt is not a stored field of this class");
  }

  void setActive(Boolean value);

  Boolean getActive();

  /** Stored by the realm's generated CompanyRealmProxy only. */
  default void setDescription(String value) {
      throw new UnsupportedOperationException("setDescription is not a stored field of this class");
  }

  /** Stored by the realm's generated CompanyRealmProxy only. */
  default void setQuantity(int value) {
      throw new UnsupportedOperationException("setQuantity is not a stored field of this class");
  }

  /** Stored by the realm's generated CompanyRealmProxy only. */
  default String getDescription() {
      throw new UnsupportedOperationException("getDescription is not a stored field of this class");
  }

  /** Stored by the realm's generated CompanyRealmProxy only. */
  default Date getCreatedAt() {
      throw new UnsupportedOperationException("getCreatedAt is not a stored field of this class");
  }

  /** Stored by the realm's generated CompanyRealmProxy only. */
  default RealmList<TagRecord> getMedia() {
      throw new UnsupportedOperationException("getMedia is not a stored field of this class");
  }

  /** Stored by the realm's generated CompanyRealmProxy only. */
  default RealmList<ContactRecord> getOptions() {
      throw new UnsupportedOperationException("getOptions is not a stored field of this class");
  }

  /** Stored by the realm's generated CompanyRealmProxy only. */
  default RealmList<ContactRecord> getSelectedOptions() {
      throw new UnsupportedOperationException("getSelectedOptions is not a stored field of this class");
  }

  /** Stored by the realm's generated CompanyRealmProxy only. */
  default void setMedia(RealmList<TagRecord> value) {
      throw new UnsupportedOperationException("setMedia is not a stored field of this class");
  }

  void setName(String value);

  /** Stored by the realm's generated CompanyRealmProxy only. */
  default Date getUpdatedAt() {
      throw new UnsupportedOperationException("getUpdatedAt is not a stored field of this class");
  }

  /** Stored by the realm's generated CompanyRealmProxy only. */
  default void setUpdatedAt(Date value) {
      throw new UnsupportedOperationException("setUpdatedAt is not a stored field of this class");
  }

  /** Stored by the realm's generated CompanyRealmProxy only. */
  default int getQuantity() {
      throw new UnsupportedOperationException("getQuantity is not a stored field of this class");
  }

  /** Stored by the realm's generated CompanyRealmProxy only. */
  default ContactRecord getSelectedOption() {
      throw new UnsupportedOperationException("getSelectedOption is not a stored field of this class");
  }

  /** Stored by the realm's generated CompanyRealmProxy only. */
  default void setOptions(RealmList<ContactRecord> value) {
      throw new UnsupportedOperationException("setOptions is not a stored field of this class");
  }

  /** Stored by the realm's generated CompanyRealmProxy only. */
  default void setSelectedOptions(RealmList<ContactRecord> value) {
      throw new UnsupportedOperationException("setSelectedOptions is not a stored field of this class");
  }

  /** Stored by the realm's generated CompanyRealmProxy only. */
  default void setSelectedOption(ContactRecord value) {
      throw new UnsupportedOperationException("setSelectedOption is not a stored field of this class");
  }

    /** Stored by the realm's generated CompanyRealmProxy only. */
    default String getId() {
        throw new UnsupportedOperationException("getId is not a stored field of this class");
    }

    /** Stored by the realm's generated CompanyRealmProxy only. */
    default void setId(String value) {
        throw new UnsupportedOperationException("setId is not a stored field of this class");
    }

    /** Stored by the realm's generated CompanyRealmProxy only. */
    default int getApplicationId() {
        throw new UnsupportedOperationException("getApplicationId is not a stored field of this class");
    }

    /** Stored by the realm's generated CompanyRealmProxy only. */
    default void setApplicationId(int value) {
        throw new UnsupportedOperationException("setApplicationId is not a stored field of this class");
    }

    /** Stored by the realm's generated CompanyRealmProxy only. */
    default String getTitle() {
        throw new UnsupportedOperationException("getTitle is not a stored field of this class");
    }

    /** Stored by the realm's generated CompanyRealmProxy only. */
    default void setTitle(String value) {
        throw new UnsupportedOperationException("setTitle is not a stored field of this class");
    }

    /** Stored by the realm's generated CompanyRealmProxy only. */
    default Date getCreateDate() {
        throw new UnsupportedOperationException("getCreateDate is not a stored field of this class");
    }

    /** Stored by the realm's generated CompanyRealmProxy only. */
    default void setCreateDate(Date value) {
        throw new UnsupportedOperationException("setCreateDate is not a stored field of this class");
    }

    /** Stored by the realm's generated CompanyRealmProxy only. */
    default Date getUpdateDate() {
        throw new UnsupportedOperationException("getUpdateDate is not a stored field of this class");
    }

    /** Stored by the realm's generated CompanyRealmProxy only. */
    default void setUpdateDate(Date value) {
        throw new UnsupportedOperationException("setUpdateDate is not a stored field of this class");
    }

    /** Stored by the realm's generated CompanyRealmProxy only. */
    default RealmList<TagRecord> getDescriptions() {
        throw new UnsupportedOperationException("getDescriptions is not a stored field of this class");
    }

    /** Stored by the realm's generated CompanyRealmProxy only. */
    default void setDescriptions(RealmList<TagRecord> value) {
        throw new UnsupportedOperationException("setDescriptions is not a stored field of this class");
    }

    /** Stored by the realm's generated CompanyRealmProxy only. */
    default RealmList<ContactRecord> getDocuments() {
        throw new UnsupportedOperationException("getDocuments is not a stored field of this class");
    }

    /** Stored by the realm's generated CompanyRealmProxy only. */
    default void setDocuments(RealmList<ContactRecord> value) {
        throw new UnsupportedOperationException("setDocuments is not a stored field of this class");
    }

    /** Stored by the realm's generated CompanyRealmProxy only. */
    default RealmList<ContactRecord> getImages() {
        throw new UnsupportedOperationException("getImages is not a stored field of this class");
    }

    /** Stored by the realm's generated CompanyRealmProxy only. */
    default void setImages(RealmList<ContactRecord> value) {
        throw new UnsupportedOperationException("setImages is not a stored field of this class");
    }

    /** Stored by the realm's generated CompanyRealmProxy only. */
    default ContactRecord getLogo() {
        throw new UnsupportedOperationException("getLogo is not a stored field of this class");
    }

    /** Stored by the realm's generated CompanyRealmProxy only. */
    default void setLogo(ContactRecord value) {
        throw new UnsupportedOperationException("setLogo is not a stored field of this class");
    }
}
