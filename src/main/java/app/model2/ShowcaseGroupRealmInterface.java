package app.model2;

import app.model.ThemeRecord;
import io.realm.RealmList;

/**
 * Accessors of the stored fields of {@link app.model.ShowcaseGroup} (the realm's generated proxy interface).
 */
public interface ShowcaseGroupRealmInterface {
    String getLabel();
    RealmList getEntries();
    void setTheme(ThemeRecord theme);
    void setLabel(String label);
    void setEntries(RealmList entries);
    ThemeRecord getTheme();
    int getId();
    void setId(int id);
}
