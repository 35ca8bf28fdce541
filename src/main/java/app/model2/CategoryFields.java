/*
 * Declares paired accessors for a record's name, its code and its list of label entries.
 */
package app.model2;

import app.model.LabelEntry;
import io.realm.RealmList;

public interface CategoryFields {
  RealmList<LabelEntry> getTags();

  String getName();

  void setTags(RealmList<LabelEntry> value);

  void setCode(String value);

  String getCode();

  void setName(String value);
}
