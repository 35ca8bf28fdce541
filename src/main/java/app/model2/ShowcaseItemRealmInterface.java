package app.model2;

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
}
