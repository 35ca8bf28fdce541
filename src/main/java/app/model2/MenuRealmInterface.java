package app.model2;

import app.model.ContactRecord;
import io.realm.RealmList;
import java.util.Date;

/**
 * Accessors of the stored fields of {@link app.model.Menu} (the realm's generated proxy interface).
 */
public interface MenuRealmInterface {
    String realmGetId();
    void realmSetId(String id);
    String realmGetType();
    void realmSetType(String type);
    Date realmGetCreateDate();
    void realmSetCreateDate(Date createDate);
    Date realmGetUpdateDate();
    void realmSetUpdateDate(Date updateDate);
    Boolean realmGetEnabled();
    void realmSetEnabled(Boolean enabled);
    String realmGetName();
    void realmSetName(String name);
    String realmGetLink();
    void realmSetLink(String link);
    String realmGetKey();
    void realmSetKey(String key);
    String realmGetTheme();
    void realmSetTheme(String theme);
    String realmGetDescription();
    void realmSetDescription(String description);
    String realmGetTag();
    void realmSetTag(String tag);
    String realmGetCaption();
    void realmSetCaption(String caption);
    String realmGetIcon();
    void realmSetIcon(String icon);
    String realmGetTitle();
    void realmSetTitle(String title);
    String realmGetSubtitle();
    void realmSetSubtitle(String subtitle);
    String realmGetLocation();
    void realmSetLocation(String location);
    String realmGetSummary();
    void realmSetSummary(String summary);
    String realmGetAlias();
    void realmSetAlias(String alias);
    String realmGetThumbnail();
    void realmSetThumbnail(String thumbnail);
    String realmGetParentName();
    void realmSetParentName(String parentName);
    boolean realmGetSelected();
    void realmSetSelected(boolean selected);
    Boolean realmGetActive();
    void realmSetActive(Boolean active);
    Integer realmGetPosition();
    void realmSetPosition(Integer position);
    RealmList realmGetChildren();
    void realmSetChildren(RealmList children);
    RealmList realmGetShops();
    void realmSetShops(RealmList shops);
    ContactRecord realmGetContact();
    void realmSetContact(ContactRecord contact);
    ContactRecord realmGetSecondaryContact();
    void realmSetSecondaryContact(ContactRecord secondaryContact);
}
