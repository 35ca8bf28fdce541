/*
 * Realm-stored showcase section: its id, type, title and ShowcaseEntry items, plus many display
 * flags and layout strings. Interface accessors read and write single fields. The is/get helpers
 * at the end read the display fields, several of them under different names, and turn nullable
 * Boolean flags into plain booleans. Equality, hashing and toString cover only the eleven fields
 * the constructor resets, so display settings never affect whether two items match.
 */
package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import app.model2.ShowcaseItemRealmInterface;
import io.realm.internal.RealmObjectProxy;

import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.Objects;

public class ShowcaseItem extends RealmObject implements ShowcaseItemRealmInterface {
    @PrimaryKey
    public String id;
        public Boolean active;
        public String applicationId;
        public String applicationVersionId;
        public Date createDate;
        public RealmList<ShowcaseEntry> items;
        public String menuId;
        public String title;
        public String type;
        public Date updateDate;
        public Boolean enabled;
        public String region;
        public String color;
        public Boolean bordered;
        public Boolean expanded;
        public Boolean pinned;
        public Boolean collapsed;
        public Boolean sticky;
        public Boolean featured;
        public Integer sequence;
        public Boolean clickable;
        public String linkUrl;
        public String icon;
        public String caption;
        public String tooltip;
        public String subtitle;
        public String badge;
        public String headerText;
        public String preview;
        public ContactRecord image;
        public String footerText;
        /**
         * Separate from sequence: only sequence2 takes part in equals, hashCode and toString,
         * where it prints under the label sequence=.
         */
        public Integer sequence2;
        public Boolean hidden;

    // Written by the start-up from the server's showcase sections.
    public Date startDate;
    public Date endDate;
    /**
     * itemCount is held as a String, not a number.
     */
    public String itemCount;
    public Boolean showTitle;
    public Boolean showMore;
    public Boolean fullWidth;
    public Boolean showBorder;
    public String separatorType;
    public ContactRecord backgroundImage;
    /**
     * hideOnScroll, showPrice, showVendor and descending are primitive booleans that read false
     * when never written, while the neighbouring Boolean flags can be null and are null-checked
     * where a helper exists.
     */
    public boolean hideOnScroll;
    public String viewType;
    public String searchBarType;
    public String titleAlign;
    public String size;
    public String titlePosition;
    public String titleColor;
    public boolean showPrice;
    public String backgroundColor;
    public Boolean autoScroll;
    public Integer itemLimit;
    public boolean showVendor;
    public String countdownColor;
    /**
     * countdownEndDate is stored as text, unlike startDate and endDate, which are Date fields.
     */
    public String countdownEndDate;
    public Boolean showCountdownLabel;
    /**
     * Sort of a product-list section, whose collection id is its link.
     */
    public String sortKey;
    public boolean descending;

    /**
     * The proxy check runs before the setters; then ten identity fields are set to null and items
     * to an empty list.
     */
    public ShowcaseItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setId(null);
        setActive(null);
        setApplicationId(null);
        setApplicationVersionId(null);
        setCreateDate(null);
        // Unlike the other ten, items gets a new empty RealmList rather than null, so on a plain
        // new instance callers can add to it or take its size without a null check.
        setItems(new RealmList<>());
        setMenuId(null);
        setSequence2(null);
        setTitle(null);
        setType(null);
        setUpdateDate(null);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // The getClass() comparison, rather than instanceof, means a Realm proxy and a plain
        // ShowcaseItem holding the same values are not equal, because their runtime classes
        // differ.
        if (o == null || getClass() != o.getClass()) return false;
        final ShowcaseItem that = (ShowcaseItem) o;
        // Compares the eleven constructor-set fields with Objects.equals, which treats two nulls
        // as equal; two items that differ only in, say, color or showTitle compare equal.
        return Objects.equals(getId(), that.getId()) &&
                Objects.equals(getActive(), that.getActive()) &&
                Objects.equals(getApplicationId(), that.getApplicationId()) &&
                Objects.equals(getApplicationVersionId(), that.getApplicationVersionId()) &&
                Objects.equals(getCreateDate(), that.getCreateDate()) &&
                Objects.equals(getItems(), that.getItems()) &&
                Objects.equals(getMenuId(), that.getMenuId()) &&
                Objects.equals(getSequence2(), that.getSequence2()) &&
                Objects.equals(getTitle(), that.getTitle()) &&
                Objects.equals(getType(), that.getType()) &&
                Objects.equals(getUpdateDate(), that.getUpdateDate());
    }

    @Override
    public int hashCode() {
        // Hashes the same eleven fields that equals compares, which keeps equal items' hashes
        // equal; any change to either method's field set has to be made to both.
        return Objects.hash(getId(), getActive(), getApplicationId(), getApplicationVersionId(), getCreateDate(), getItems(), getMenuId(), getSequence2(), getTitle(), getType(), getUpdateDate());
    }

    @Override
    public String toString() {
        // Only the identity fields appear. String fields are wrapped in single quotes, while
        // dates, Booleans and the list print bare; a null id prints as 'null', and sequence2's
        // value follows the label sequence=.
        final StringBuilder acc = new StringBuilder("ShowcaseItem{");
        acc.append("id='")
           .append(getId())
           .append('\'')
           .append(", active=")
           .append(getActive())
           .append(", applicationId=")
           .append(getApplicationId())
           .append(", applicationVersionId=")
           .append(getApplicationVersionId())
           .append(", createDate=")
           .append(getCreateDate())
           .append(", items=")
           .append(getItems())
           .append(", menuId='")
           .append(getMenuId())
           .append('\'')
           .append(", sequence=")
           .append(getSequence2())
           .append(", title='")
           .append(getTitle())
           .append('\'')
           .append(", type='")
           .append(getType())
           .append('\'')
           .append(", updateDate=")
           .append(getUpdateDate())
           .append('}');
        return acc.toString();
    }

    @Override
    public Boolean getEnabled() {
            return enabled;
        }

    @Override
    public Integer getSequence2() {
        return sequence2;
    }

    @Override
    public void setHeaderText(final String headerText) {
        this.headerText = headerText;
    }
    @Override
    public Boolean getHidden() {
        return hidden;
    }
    @Override
    public void setSubtitle(final String subtitle) {
        this.subtitle = subtitle;
    }
    @Override
    public ContactRecord getImage() {
        return image;
    }
    @Override
    public void setSequence2(final Integer sequence2) {
        this.sequence2 = sequence2;
    }
    @Override
    public Boolean getExpanded() {
        return expanded;
    }
    @Override
    public void setFooterText(final String footerText) {
        this.footerText = footerText;
    }

    @Override
    public String getFooterText() {
        return footerText;
    }

    @Override
    public String getHeaderText() {
        return headerText;
    }

    @Override
    public void setHidden(final Boolean hidden) {
        this.hidden = hidden;
    }

    @Override
    public String getPreview() {
        return preview;
    }

    @Override
    public void setPreview(final String preview) {
        this.preview = preview;
    }


    @Override
    public String getTooltip() {
        return tooltip;
    }

    @Override
    public void setTooltip(final String tooltip) {
        this.tooltip = tooltip;
    }

        @Override
        public void setLinkUrl(final String linkUrl) {
            this.linkUrl = linkUrl;
        }
        @Override
        public String getLinkUrl() {
            return linkUrl;
        }

        @Override
        public void setClickable(final Boolean clickable) {
            this.clickable = clickable;
        }


        @Override
        public void setIcon(final String icon) {
            this.icon = icon;
        }
        @Override
        public String getIcon() {
            return icon;
        }


    @Override
    public RealmList<ShowcaseEntry> getItems() {
        return items;
    }

    @Override
    public void setItems(final RealmList items) {
        this.items = items;
    }

    @Override
    public void setImage(final ContactRecord image) {
        this.image = image;
    }

        @Override
        public void setBadge(final String badge) {
            this.badge = badge;
        }
        @Override
        public String getBadge() {
            return badge;
        }

        @Override
        public void setActive(final Boolean active) {
            this.active = active;
        }
        @Override
        public Boolean getActive() {
            return active;
        }

        @Override
        public void setApplicationId(final String applicationId) {
            this.applicationId = applicationId;
        }
        @Override
        public String getApplicationId() {
            return applicationId;
        }

        @Override
        public void setApplicationVersionId(final String applicationVersionId) {
            this.applicationVersionId = applicationVersionId;
        }
        @Override
        public String getApplicationVersionId() {
            return applicationVersionId;
        }

        @Override
        public void setCreateDate(final Date createDate) {
            this.createDate = createDate;
        }
        @Override
        public Date getCreateDate() {
            return createDate;
        }

        @Override
        public void setMenuId(final String menuId) {
            this.menuId = menuId;
        }
        @Override
        public String getMenuId() {
            return menuId;
        }

        @Override
        public void setTitle(final String title) {
            this.title = title;
        }
        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public void setType(final String type) {
            this.type = type;
        }
        @Override
        public String getType() {
            return type;
        }

        @Override
        public void setUpdateDate(final Date updateDate) {
            this.updateDate = updateDate;
        }
        @Override
        public Date getUpdateDate() {
            return updateDate;
        }

        @Override
        public void setEnabled(final Boolean enabled) {
            this.enabled = enabled;
        }

        @Override
        public void setBordered(final Boolean bordered) {
            this.bordered = bordered;
        }
        @Override
        public Boolean getBordered() {
            return bordered;
        }

        @Override
        public void setExpanded(final Boolean expanded) {
            this.expanded = expanded;
        }

        @Override
        public void setPinned(final Boolean pinned) {
            this.pinned = pinned;
        }
        @Override
        public Boolean getPinned() {
            return pinned;
        }

        @Override
        public void setSticky(final Boolean sticky) {
            this.sticky = sticky;
        }
            @Override
            public Boolean getSticky() {
                return sticky;
            }

        @Override
        public void setSequence(final Integer sequence) {
            this.sequence = sequence;
        }
        @Override
        public Integer getSequence() {
            return sequence;
        }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public void setCaption(final String caption) {
        this.caption = caption;
    }
    @Override
    public String getCaption() {
        return caption;
    }

    @Override
    public String getRegion() {
        return region;
    }

    @Override
    public void setRegion(final String region) {
        this.region = region;
    }

    @Override
    public String getColor() {
            return color;
        }

    @Override
    public void setColor(final String color) {
        this.color = color;
    }

    @Override
    public void setCollapsed(final Boolean collapsed) {
        this.collapsed = collapsed;
    }
    @Override
    public Boolean getCollapsed() {
        return collapsed;
    }

    @Override
    public void setFeatured(final Boolean featured) {
        this.featured = featured;
    }
        @Override
        public Boolean getFeatured() {
            return featured;
        }

        @Override
        public Boolean getClickable() {
            return clickable;
        }

        @Override
        public String getId() {
        return id;
    }

    @Override
    public void setId(final String id) {
        this.id = id;
    }

    /**
     * A null showTitle counts as hidden, so only an explicit true makes the title visible.
     */
    public boolean isTitleVisible() {
        return showTitle != null && showTitle;
    }

    /**
     * Reads showBorder, not the bordered field behind getBordered, and returns it as a nullable
     * Boolean.
     */
    public Boolean isBordered() {
        return showBorder;
    }

    /**
     * Returns fullWidth rather than the expanded field that getExpanded returns; null passes
     * through unchanged.
     */
    public Boolean isExpanded() {
        return fullWidth;
    }

    /**
     * Goes through getSticky and maps null to false; isClickable below does the same with
     * getClickable.
     */
    public boolean isSticky() {
        return getSticky() != null && getSticky();
    }

    public boolean isClickable() {
        return getClickable() != null && getClickable();
    }

    /**
     * Returns showMore, with null read as false.
     */
    public boolean isShowItemText() {
        return showMore != null && showMore;
    }

    public boolean isShowPrice() {
        return showPrice;
    }

    /**
     * getPosition, getAspectRatio and getStyle return titlePosition, viewType and separatorType
     * respectively.
     */
    public String getPosition() {
        return titlePosition;
    }

    public String getSize() {
        return size;
    }

    public String getAspectRatio() {
        return viewType;
    }

    public String getStyle() {
        return separatorType;
    }

    /**
     * Returns backgroundImage, which is separate from the image field that getImage returns.
     */
    public ContactRecord getCustomImage() {
        return backgroundImage;
    }

    public String getSearchStyle() {
        return searchBarType;
    }

    /**
     * Returns searchBarType, the same field as getSearchStyle, so both always give the same value.
     */
    public String getCornerType() {
        return searchBarType;
    }

    public String getTitleAlignment() {
        return titleAlign;
    }

    /**
     * Returns the raw stored string without parsing it into a Date.
     */
    public String getCountdownDate() {
        return countdownEndDate;
    }

    public String getCountdownTextColor() {
        return countdownColor;
    }

    /**
     * Returns showCountdownLabel unchanged, including null; no countdown state is computed here.
     */
    public Boolean isHideOnFinish() {
        return showCountdownLabel;
    }

    /**
     * A nullable Integer, so a section with no stored limit returns null rather than 0.
     */
    public Integer getItemLimit() {
        return itemLimit;
    }

    public String getSortKey() {
        return sortKey;
    }

    /**
     * A primitive, so it reads false when never written.
     */
    public boolean isDescending() {
        return descending;
    }
}
