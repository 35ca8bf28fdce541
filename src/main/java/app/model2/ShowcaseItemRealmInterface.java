package app.model2;
import io.realm.*;

import app.model.ContactRecord;
import app.model.ShowcaseEntry;
import io.realm.RealmList;
import java.util.Date;

/**
 * Accessors of the stored fields of {@link app.model.ShowcaseItem} (the realm's generated proxy interface).
 */
public interface ShowcaseItemRealmInterface {
    Boolean getEnabled();
    Integer getSequence2();
    void setHeaderText(final String headerText);
    Boolean getHidden();
    void setSubtitle(final String subtitle);
    ContactRecord getImage();
    void setSequence2(final Integer sequence2);
    Boolean getExpanded();
    void setFooterText(final String footerText);
    String getFooterText();
    String getHeaderText();
    void setHidden(final Boolean hidden);
    String getPreview();
    void setPreview(final String preview);
    String getTooltip();
    void setTooltip(final String tooltip);
    void setLinkUrl(final String linkUrl);
    String getLinkUrl();
    void setClickable(final Boolean clickable);
    void setIcon(final String icon);
    String getIcon();
    RealmList<ShowcaseEntry> getItems();
    void setItems(final RealmList items);
    void setImage(final ContactRecord image);
    void setBadge(final String badge);
    String getBadge();
    void setActive(final Boolean active);
    Boolean getActive();
    void setApplicationId(final String applicationId);
    String getApplicationId();
    void setApplicationVersionId(final String applicationVersionId);
    String getApplicationVersionId();
    void setCreateDate(final Date createDate);
    Date getCreateDate();
    void setMenuId(final String menuId);
    String getMenuId();
    void setTitle(final String title);
    String getTitle();
    void setType(final String type);
    String getType();
    void setUpdateDate(final Date updateDate);
    Date getUpdateDate();
    void setEnabled(final Boolean enabled);
    void setBordered(final Boolean bordered);
    Boolean getBordered();
    void setExpanded(final Boolean expanded);
    void setPinned(final Boolean pinned);
    Boolean getPinned();
    void setSticky(final Boolean sticky);
    Boolean getSticky();
    void setSequence(final Integer sequence);
    Integer getSequence();
    String getSubtitle();
    void setCaption(final String caption);
    String getCaption();
    String getRegion();
    void setRegion(final String region);
    String getColor();
    void setColor(final String color);
    void setCollapsed(final Boolean collapsed);
    Boolean getCollapsed();
    void setFeatured(final Boolean featured);
    Boolean getFeatured();
    Boolean getClickable();
    String getId();
    void setId(final String id);

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default Boolean realmGet$showItemsTitle() {
        throw new UnsupportedOperationException("realmGet$showItemsTitle is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default Integer realmGet$sequence() {
        throw new UnsupportedOperationException("realmGet$sequence is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default void realmSet$applicationVersionId(String value) {
        throw new UnsupportedOperationException("realmSet$applicationVersionId is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default void realmSet$isClickableItems(Boolean value) {
        throw new UnsupportedOperationException("realmSet$isClickableItems is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default void realmSet$sequence(Integer value) {
        throw new UnsupportedOperationException("realmSet$sequence is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default String realmGet$timerNumberColor() {
        throw new UnsupportedOperationException("realmGet$timerNumberColor is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default String realmGet$applicationVersionId() {
        throw new UnsupportedOperationException("realmGet$applicationVersionId is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default String realmGet$titlePosition() {
        throw new UnsupportedOperationException("realmGet$titlePosition is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default Boolean realmGet$hideBorder() {
        throw new UnsupportedOperationException("realmGet$hideBorder is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default void realmSet$timerExpireDate(String value) {
        throw new UnsupportedOperationException("realmSet$timerExpireDate is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default Boolean realmGet$categorySortTypeReverse() {
        throw new UnsupportedOperationException("realmGet$categorySortTypeReverse is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default void realmSet$seperatorImage(ContactRecord value) {
        throw new UnsupportedOperationException("realmSet$seperatorImage is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default void realmSet$showItemsTitle(Boolean value) {
        throw new UnsupportedOperationException("realmSet$showItemsTitle is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default ContactRecord realmGet$seperatorImage() {
        throw new UnsupportedOperationException("realmGet$seperatorImage is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default void realmSet$hideTimerWhenFinished(Boolean value) {
        throw new UnsupportedOperationException("realmSet$hideTimerWhenFinished is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default void realmSet$seperatorType(String value) {
        throw new UnsupportedOperationException("realmSet$seperatorType is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default void realmSet$productCount(Integer value) {
        throw new UnsupportedOperationException("realmSet$productCount is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default Boolean realmGet$showTitle() {
        throw new UnsupportedOperationException("realmGet$showTitle is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default void realmSet$searchBarType(String value) {
        throw new UnsupportedOperationException("realmSet$searchBarType is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default void realmSet$categorySortTypeReverse(Boolean value) {
        throw new UnsupportedOperationException("realmSet$categorySortTypeReverse is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default void realmSet$items(RealmList<ShowcaseEntry> value) {
        throw new UnsupportedOperationException("realmSet$items is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default String realmGet$seperatorType() {
        throw new UnsupportedOperationException("realmGet$seperatorType is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default Integer realmGet$productCount() {
        throw new UnsupportedOperationException("realmGet$productCount is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default void realmSet$categorySortType(String value) {
        throw new UnsupportedOperationException("realmSet$categorySortType is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default void realmSet$categoryReference(String value) {
        throw new UnsupportedOperationException("realmSet$categoryReference is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default String realmGet$categoryReference() {
        throw new UnsupportedOperationException("realmGet$categoryReference is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default String realmGet$id() {
        throw new UnsupportedOperationException("realmGet$id is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default Boolean realmGet$hasItemMargin() {
        throw new UnsupportedOperationException("realmGet$hasItemMargin is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default void realmSet$id(String value) {
        throw new UnsupportedOperationException("realmSet$id is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default void realmSet$title(String value) {
        throw new UnsupportedOperationException("realmSet$title is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default String realmGet$size() {
        throw new UnsupportedOperationException("realmGet$size is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default void realmSet$showPrice(Boolean value) {
        throw new UnsupportedOperationException("realmSet$showPrice is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default void realmSet$timerNumberColor(String value) {
        throw new UnsupportedOperationException("realmSet$timerNumberColor is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default String realmGet$title() {
        throw new UnsupportedOperationException("realmGet$title is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default RealmList<ShowcaseEntry> realmGet$items() {
        throw new UnsupportedOperationException("realmGet$items is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default Date realmGet$createDate() {
        throw new UnsupportedOperationException("realmGet$createDate is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default Boolean realmGet$hasMargin() {
        throw new UnsupportedOperationException("realmGet$hasMargin is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default Date realmGet$updateDate() {
        throw new UnsupportedOperationException("realmGet$updateDate is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default void realmSet$updateDate(Date value) {
        throw new UnsupportedOperationException("realmSet$updateDate is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default void realmSet$shopifyCategoryReferenceUniqueId(String value) {
        throw new UnsupportedOperationException("realmSet$shopifyCategoryReferenceUniqueId is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default void realmSet$viewType(String value) {
        throw new UnsupportedOperationException("realmSet$viewType is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default void realmSet$createDate(Date value) {
        throw new UnsupportedOperationException("realmSet$createDate is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default void realmSet$hasMargin(Boolean value) {
        throw new UnsupportedOperationException("realmSet$hasMargin is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default void realmSet$size(String value) {
        throw new UnsupportedOperationException("realmSet$size is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default void realmSet$active(Boolean value) {
        throw new UnsupportedOperationException("realmSet$active is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default void realmSet$titleAlignmentType(String value) {
        throw new UnsupportedOperationException("realmSet$titleAlignmentType is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default String realmGet$shopifyCategoryReferenceUniqueId() {
        throw new UnsupportedOperationException("realmGet$shopifyCategoryReferenceUniqueId is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default Boolean realmGet$active() {
        throw new UnsupportedOperationException("realmGet$active is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default String realmGet$type() {
        throw new UnsupportedOperationException("realmGet$type is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default void realmSet$titlePosition(String value) {
        throw new UnsupportedOperationException("realmSet$titlePosition is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default String realmGet$categorySortType() {
        throw new UnsupportedOperationException("realmGet$categorySortType is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default void realmSet$type(String value) {
        throw new UnsupportedOperationException("realmSet$type is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default Boolean realmGet$isClickableItems() {
        throw new UnsupportedOperationException("realmGet$isClickableItems is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default String realmGet$searchBarType() {
        throw new UnsupportedOperationException("realmGet$searchBarType is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default Boolean realmGet$showPrice() {
        throw new UnsupportedOperationException("realmGet$showPrice is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default String realmGet$menuId() {
        throw new UnsupportedOperationException("realmGet$menuId is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default String realmGet$titleAlignmentType() {
        throw new UnsupportedOperationException("realmGet$titleAlignmentType is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default void realmSet$menuId(String value) {
        throw new UnsupportedOperationException("realmSet$menuId is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default void realmSet$showTitle(Boolean value) {
        throw new UnsupportedOperationException("realmSet$showTitle is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default String realmGet$applicationId() {
        throw new UnsupportedOperationException("realmGet$applicationId is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default void realmSet$hideBorder(Boolean value) {
        throw new UnsupportedOperationException("realmSet$hideBorder is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default void realmSet$applicationId(String value) {
        throw new UnsupportedOperationException("realmSet$applicationId is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default String realmGet$viewType() {
        throw new UnsupportedOperationException("realmGet$viewType is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default void realmSet$hasItemMargin(Boolean value) {
        throw new UnsupportedOperationException("realmSet$hasItemMargin is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default String realmGet$timerExpireDate() {
        throw new UnsupportedOperationException("realmGet$timerExpireDate is not a stored field of this class");
    }

    /** Stored by the realm's generated ShowcaseItemRealmProxy only. */
    default Boolean realmGet$hideTimerWhenFinished() {
        throw new UnsupportedOperationException("realmGet$hideTimerWhenFinished is not a stored field of this class");
    }
}
