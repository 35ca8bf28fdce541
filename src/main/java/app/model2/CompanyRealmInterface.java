package app.model2;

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

  void setCreatedAt(Date value);

  void setActive(Boolean value);

  Boolean getActive();

  void setDescription(String value);

  void setQuantity(int value);

  String getDescription();

  Date getCreatedAt();

  RealmList<TagRecord> getMedia();

  RealmList<ContactRecord> getOptions();

  RealmList<ContactRecord> getSelectedOptions();

  void setMedia(RealmList<TagRecord> value);

  void setName(String value);

  Date getUpdatedAt();

  void setUpdatedAt(Date value);

  int getQuantity();

  ContactRecord getSelectedOption();

  void setOptions(RealmList<ContactRecord> value);

  void setSelectedOptions(RealmList<ContactRecord> value);

  void setSelectedOption(ContactRecord value);
}
