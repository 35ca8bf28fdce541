package app.model2;
import io.realm.*;
import app.model.Upload;
import app.model.Menu;
import app.model.CategoryRelation;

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

    /** Stored by the realm's generated MenuRealmProxy only. */
    default String realmGet$id() {
        throw new UnsupportedOperationException("realmGet$id is not a stored field of this class");
    }

    /** Stored by the realm's generated MenuRealmProxy only. */
    default void realmSet$id(String value) {
        throw new UnsupportedOperationException("realmSet$id is not a stored field of this class");
    }

    /** Stored by the realm's generated MenuRealmProxy only. */
    default String realmGet$type() {
        throw new UnsupportedOperationException("realmGet$type is not a stored field of this class");
    }

    /** Stored by the realm's generated MenuRealmProxy only. */
    default void realmSet$type(String value) {
        throw new UnsupportedOperationException("realmSet$type is not a stored field of this class");
    }

    /** Stored by the realm's generated MenuRealmProxy only. */
    default String realmGet$name() {
        throw new UnsupportedOperationException("realmGet$name is not a stored field of this class");
    }

    /** Stored by the realm's generated MenuRealmProxy only. */
    default void realmSet$name(String value) {
        throw new UnsupportedOperationException("realmSet$name is not a stored field of this class");
    }

    /** Stored by the realm's generated MenuRealmProxy only. */
    default Date realmGet$createDate() {
        throw new UnsupportedOperationException("realmGet$createDate is not a stored field of this class");
    }

    /** Stored by the realm's generated MenuRealmProxy only. */
    default void realmSet$createDate(Date value) {
        throw new UnsupportedOperationException("realmSet$createDate is not a stored field of this class");
    }

    /** Stored by the realm's generated MenuRealmProxy only. */
    default Date realmGet$updateDate() {
        throw new UnsupportedOperationException("realmGet$updateDate is not a stored field of this class");
    }

    /** Stored by the realm's generated MenuRealmProxy only. */
    default void realmSet$updateDate(Date value) {
        throw new UnsupportedOperationException("realmSet$updateDate is not a stored field of this class");
    }

    /** Stored by the realm's generated MenuRealmProxy only. */
    default Boolean realmGet$active() {
        throw new UnsupportedOperationException("realmGet$active is not a stored field of this class");
    }

    /** Stored by the realm's generated MenuRealmProxy only. */
    default void realmSet$active(Boolean value) {
        throw new UnsupportedOperationException("realmSet$active is not a stored field of this class");
    }

    /** Stored by the realm's generated MenuRealmProxy only. */
    default Integer realmGet$sequence() {
        throw new UnsupportedOperationException("realmGet$sequence is not a stored field of this class");
    }

    /** Stored by the realm's generated MenuRealmProxy only. */
    default void realmSet$sequence(Integer value) {
        throw new UnsupportedOperationException("realmSet$sequence is not a stored field of this class");
    }

    /** Stored by the realm's generated MenuRealmProxy only. */
    default boolean realmGet$online() {
        throw new UnsupportedOperationException("realmGet$online is not a stored field of this class");
    }

    /** Stored by the realm's generated MenuRealmProxy only. */
    default void realmSet$online(boolean value) {
        throw new UnsupportedOperationException("realmSet$online is not a stored field of this class");
    }

    /** Stored by the realm's generated MenuRealmProxy only. */
    default String realmGet$categoryId() {
        throw new UnsupportedOperationException("realmGet$categoryId is not a stored field of this class");
    }

    /** Stored by the realm's generated MenuRealmProxy only. */
    default void realmSet$categoryId(String value) {
        throw new UnsupportedOperationException("realmSet$categoryId is not a stored field of this class");
    }

    /** Stored by the realm's generated MenuRealmProxy only. */
    default String realmGet$shopifyCategoryId() {
        throw new UnsupportedOperationException("realmGet$shopifyCategoryId is not a stored field of this class");
    }

    /** Stored by the realm's generated MenuRealmProxy only. */
    default void realmSet$shopifyCategoryId(String value) {
        throw new UnsupportedOperationException("realmSet$shopifyCategoryId is not a stored field of this class");
    }

    /** Stored by the realm's generated MenuRealmProxy only. */
    default String realmGet$shopifyCategoryUniqueId() {
        throw new UnsupportedOperationException("realmGet$shopifyCategoryUniqueId is not a stored field of this class");
    }

    /** Stored by the realm's generated MenuRealmProxy only. */
    default void realmSet$shopifyCategoryUniqueId(String value) {
        throw new UnsupportedOperationException("realmSet$shopifyCategoryUniqueId is not a stored field of this class");
    }

    /** Stored by the realm's generated MenuRealmProxy only. */
    default RealmList<CategoryRelation> realmGet$categoryRelationList() {
        throw new UnsupportedOperationException("realmGet$categoryRelationList is not a stored field of this class");
    }

    /** Stored by the realm's generated MenuRealmProxy only. */
    default void realmSet$categoryRelationList(RealmList<CategoryRelation> value) {
        throw new UnsupportedOperationException("realmSet$categoryRelationList is not a stored field of this class");
    }

    /** Stored by the realm's generated MenuRealmProxy only. */
    default String realmGet$menuIconType() {
        throw new UnsupportedOperationException("realmGet$menuIconType is not a stored field of this class");
    }

    /** Stored by the realm's generated MenuRealmProxy only. */
    default void realmSet$menuIconType(String value) {
        throw new UnsupportedOperationException("realmSet$menuIconType is not a stored field of this class");
    }

    /** Stored by the realm's generated MenuRealmProxy only. */
    default Upload realmGet$customIcon() {
        throw new UnsupportedOperationException("realmGet$customIcon is not a stored field of this class");
    }

    /** Stored by the realm's generated MenuRealmProxy only. */
    default void realmSet$customIcon(Upload value) {
        throw new UnsupportedOperationException("realmSet$customIcon is not a stored field of this class");
    }

    /** Stored by the realm's generated MenuRealmProxy only. */
    default Upload realmGet$selectedCustomIcon() {
        throw new UnsupportedOperationException("realmGet$selectedCustomIcon is not a stored field of this class");
    }

    /** Stored by the realm's generated MenuRealmProxy only. */
    default void realmSet$selectedCustomIcon(Upload value) {
        throw new UnsupportedOperationException("realmSet$selectedCustomIcon is not a stored field of this class");
    }

    /** Stored by the realm's generated MenuRealmProxy only. */
    default String realmGet$titleAlignType() {
        throw new UnsupportedOperationException("realmGet$titleAlignType is not a stored field of this class");
    }

    /** Stored by the realm's generated MenuRealmProxy only. */
    default void realmSet$titleAlignType(String value) {
        throw new UnsupportedOperationException("realmSet$titleAlignType is not a stored field of this class");
    }

    /** Stored by the realm's generated MenuRealmProxy only. */
    default String realmGet$url() {
        throw new UnsupportedOperationException("realmGet$url is not a stored field of this class");
    }

    /** Stored by the realm's generated MenuRealmProxy only. */
    default void realmSet$url(String value) {
        throw new UnsupportedOperationException("realmSet$url is not a stored field of this class");
    }

    /** Stored by the realm's generated MenuRealmProxy only. */
    default String realmGet$allCollectionType() {
        throw new UnsupportedOperationException("realmGet$allCollectionType is not a stored field of this class");
    }

    /** Stored by the realm's generated MenuRealmProxy only. */
    default void realmSet$allCollectionType(String value) {
        throw new UnsupportedOperationException("realmSet$allCollectionType is not a stored field of this class");
    }

    /** Stored by the realm's generated MenuRealmProxy only. */
    default RealmList<Menu> realmGet$children() {
        throw new UnsupportedOperationException("realmGet$children is not a stored field of this class");
    }

    /** Stored by the realm's generated MenuRealmProxy only. */
    default void realmSet$children(RealmList<Menu> value) {
        throw new UnsupportedOperationException("realmSet$children is not a stored field of this class");
    }

    /** Stored by the realm's generated MenuRealmProxy only. */
    default String realmGet$parentId() {
        throw new UnsupportedOperationException("realmGet$parentId is not a stored field of this class");
    }

    /** Stored by the realm's generated MenuRealmProxy only. */
    default void realmSet$parentId(String value) {
        throw new UnsupportedOperationException("realmSet$parentId is not a stored field of this class");
    }

    /** Stored by the realm's generated MenuRealmProxy only. */
    default String realmGet$menuIconName() {
        throw new UnsupportedOperationException("realmGet$menuIconName is not a stored field of this class");
    }

    /** Stored by the realm's generated MenuRealmProxy only. */
    default void realmSet$menuIconName(String value) {
        throw new UnsupportedOperationException("realmSet$menuIconName is not a stored field of this class");
    }

    /** Stored by the realm's generated MenuRealmProxy only. */
    default String realmGet$textColor() {
        throw new UnsupportedOperationException("realmGet$textColor is not a stored field of this class");
    }

    /** Stored by the realm's generated MenuRealmProxy only. */
    default void realmSet$textColor(String value) {
        throw new UnsupportedOperationException("realmSet$textColor is not a stored field of this class");
    }

    /** Stored by the realm's generated MenuRealmProxy only. */
    default String realmGet$selectedTextColor() {
        throw new UnsupportedOperationException("realmGet$selectedTextColor is not a stored field of this class");
    }

    /** Stored by the realm's generated MenuRealmProxy only. */
    default void realmSet$selectedTextColor(String value) {
        throw new UnsupportedOperationException("realmSet$selectedTextColor is not a stored field of this class");
    }

    /** Stored by the realm's generated MenuRealmProxy only. */
    default Boolean realmGet$enableColoredIcon() {
        throw new UnsupportedOperationException("realmGet$enableColoredIcon is not a stored field of this class");
    }

    /** Stored by the realm's generated MenuRealmProxy only. */
    default void realmSet$enableColoredIcon(Boolean value) {
        throw new UnsupportedOperationException("realmSet$enableColoredIcon is not a stored field of this class");
    }

    /** Stored by the realm's generated MenuRealmProxy only. */
    default String realmGet$selectedMenuIconName() {
        throw new UnsupportedOperationException("realmGet$selectedMenuIconName is not a stored field of this class");
    }

    /** Stored by the realm's generated MenuRealmProxy only. */
    default void realmSet$selectedMenuIconName(String value) {
        throw new UnsupportedOperationException("realmSet$selectedMenuIconName is not a stored field of this class");
    }

    /** Stored by the realm's generated MenuRealmProxy only. */
    default String realmGet$shopifyPageUniqueId() {
        throw new UnsupportedOperationException("realmGet$shopifyPageUniqueId is not a stored field of this class");
    }

    /** Stored by the realm's generated MenuRealmProxy only. */
    default void realmSet$shopifyPageUniqueId(String value) {
        throw new UnsupportedOperationException("realmSet$shopifyPageUniqueId is not a stored field of this class");
    }

    /** Stored by the realm's generated MenuRealmProxy only. */
    default String realmGet$shopifyBlogUniqueId() {
        throw new UnsupportedOperationException("realmGet$shopifyBlogUniqueId is not a stored field of this class");
    }

    /** Stored by the realm's generated MenuRealmProxy only. */
    default void realmSet$shopifyBlogUniqueId(String value) {
        throw new UnsupportedOperationException("realmSet$shopifyBlogUniqueId is not a stored field of this class");
    }
}
