/*
 * Holds one navigation menu entry stored in Realm under a String id. Entries form a tree through
 * the children list and link to shops, contacts, and icon or image records. The older columns go
 * through realm get/set pairs from MenuRealmInterface. The drawer columns (sequence, colours, icon
 * names, alignment, Shopify ids) are read through plain getters and have no setters. Equality and
 * hashing use only the id, and toString prints the id, type and name.
 */
package app.model;

import app.model2.MenuRealmInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import app.util.ViewHelpers;

import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * Menu entry
 */
public class Menu extends RealmObject implements MenuRealmInterface {
    public Menu() {
        // Only a Realm proxy instance gets its object context injected; menus built with new skip
        // it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Primary key and the only input to equals and hashCode; two menus with the same id are equal
     * whatever their other columns hold.
     */
    @PrimaryKey
    public String id;
    public String type;
    public Date createDate;
    public Date updateDate;
    /**
     * enabled and active are boxed and may be null; unlike isIconTinted, their getters return the
     * raw value with no default for null.
     */
    public Boolean enabled;
    public Boolean active;
    public String name;
    public String link;
    public String description;
    public String title;
    public String subtitle;
    public String summary;
    public String icon;
    public String location;
    public String thumbnail;
    public String tag;
    public String caption;
    public String alias;
    public String key;
    public String theme;
    /**
     * Boxed ordering value, returned as is by realmGetPosition; it is null while unset.
     */
    public Integer position;
    public String parentName;

    /**
     * Child menus of the same type, so menus can nest to any depth. realmGetChildren returns this
     * list as a raw RealmList, while getChildren returns the same list typed as Menu.
     */
    public RealmList<Menu> children;

    /**
     * Related rows held as links: shops as a list, and contact and secondaryContact as single
     * ContactRecord references that may be null.
     */
    public RealmList<ShopInfo> shops;
    public ContactRecord contact;
    public ContactRecord secondaryContact;

    /**
     * Primitive boolean, so it defaults to false and can never hold null, unlike enabled and
     * active.
     */
    public boolean selected;

    // Columns of the server's menu (v2): drawer order, links, icons and colours.
    public Integer sequence;
    public String categoryId;
    /**
     * Two Shopify collection ids are kept side by side; only the unique one has a getter,
     * getShopifyCategoryUniqueId.
     */
    public String shopifyCategoryId;
    public String shopifyCategoryUniqueId;
    public String shopifyPageUniqueId;
    public String shopifyBlogUniqueId;
    public String allCollectionType;
    /**
     * Parent reference by id, read through getParentId, kept alongside the parentName column read
     * through realmGetParentName.
     */
    public String parentId;
    public String menuIconType;
    public String menuIconName;
    public String selectedMenuIconName;
    /**
     * Custom icons are stored as ContactRecord rows, whose url field can hold an image address:
     * one record for the normal state and one for the selected state.
     */
    public ContactRecord customIcon;
    public ContactRecord selectedCustomIcon;
    public String titleAlignType;
    public String textColor;
    public String selectedTextColor;
    /**
     * Boxed and may be null; isIconTinted treats null as false.
     */
    public Boolean enableColoredIcon;
    /** A GALLERY menu's images. */
    public RealmList<ContactRecord> images;

    /**
     * get menu id
     * @return id
     */
    @Override
    public String realmGetId() {
        return id;
    }

    @Override
    public void realmSetId(String id) {
        this.id = id;
    }

    /**
     * get menu type
     * @return type
     */
    @Override
    public String realmGetType() {
        return type;
    }

    @Override
    public void realmSetType(String type) {
        this.type = type;
    }

    /**
     * get menu creation date
     * @return creation date
     */
    @Override
    public Date realmGetCreateDate() {
        return createDate;
    }

    @Override
    public void realmSetCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    /**
     * get menu update date
     * @return update date
     */
    @Override
    public Date realmGetUpdateDate() {
        return updateDate;
    }

    @Override
    public void realmSetUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * get menu enabled state
     * @return menu enabled state
     */
    @Override
    public Boolean realmGetEnabled() {
        return enabled;
    }

    @Override
    public void realmSetEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * get menu name
     * @return name
     */
    @Override
    public String realmGetName() {
        return name;
    }

    @Override
    public void realmSetName(String name) {
        this.name = name;
    }

    /**
     * get link
     * @return link
     */
    @Override
    public String realmGetLink() {
        return link;
    }

    @Override
    public void realmSetLink(String link) {
        this.link = link;
    }

    @Override
    public String realmGetKey() {
        return key;
    }

    @Override
    public void realmSetKey(String key) {
        this.key = key;
    }

    @Override
    public String realmGetTheme() {
        return theme;
    }

    @Override
    public void realmSetTheme(String theme) {
        this.theme = theme;
    }

    /**
     * get description
     * @return description
     */
    @Override
    public String realmGetDescription() {
        return description;
    }

    @Override
    public void realmSetDescription(String description) {
        this.description = description;
    }

    @Override
    public String realmGetTag() {
        return tag;
    }

    @Override
    public void realmSetTag(String tag) {
        this.tag = tag;
    }

    /**
     * get caption
     * @return caption
     */
    @Override
    public String realmGetCaption() {
        return caption;
    }

    @Override
    public void realmSetCaption(String caption) {
        this.caption = caption;
    }

    @Override
    public String realmGetIcon() {
        return icon;
    }

    @Override
    public void realmSetIcon(String icon) {
        this.icon = icon;
    }

    /**
     * get title
     * @return title
     */
    @Override
    public String realmGetTitle() {
        return title;
    }

    @Override
    public void realmSetTitle(String title) {
        this.title = title;
    }

    @Override
    public String realmGetSubtitle() {
        return subtitle;
    }

    @Override
    public void realmSetSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public String realmGetLocation() {
        return location;
    }

    @Override
    public void realmSetLocation(String location) {
        this.location = location;
    }

    @Override
    public String realmGetSummary() {
        return summary;
    }

    @Override
    public void realmSetSummary(String summary) {
        this.summary = summary;
    }

    @Override
    public String realmGetAlias() {
        return alias;
    }

    @Override
    public void realmSetAlias(String alias) {
        this.alias = alias;
    }

    @Override
    public String realmGetThumbnail() {
        return thumbnail;
    }

    @Override
    public void realmSetThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Override
    public String realmGetParentName() {
        return parentName;
    }

    @Override
    public void realmSetParentName(String parentName) {
        this.parentName = parentName;
    }

    @Override
    public boolean realmGetSelected() {
        return selected;
    }

    @Override
    public void realmSetSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public Boolean realmGetActive() {
        return active;
    }

    @Override
    public void realmSetActive(Boolean active) {
        this.active = active;
    }

    /**
     * get position value (order)
     * @return position value
     */
    @Override
    public Integer realmGetPosition() {
        return position;
    }

    @Override
    public void realmSetPosition(Integer position) {
        this.position = position;
    }

    /**
     * get children values
     * @return children
     */
    @Override
    public RealmList realmGetChildren() {
        // Returns the raw list type required by the overridden interface method; getChildren gives
        // typed access to the same list.
        return children;
    }

    @Override
    public void realmSetChildren(RealmList children) {
        // Replaces the whole list reference; the elements are not copied.
        this.children = children;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {return true;}
        if (o == null || getClass() != o.getClass()) {return false;}

        Menu menu = (Menu) o;

        // Two null ids compare equal, and a null id never equals a set one; every other column is
        // ignored.
        return (realmGetId() != null ? realmGetId().equals(menu.realmGetId()) : menu.realmGetId() == null);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, which keeps hashCode consistent with equals.
        return realmGetId() != null ? realmGetId().hashCode() : 0;
    }

    @Override
    public String toString() {
        // Only id, type and name appear, each wrapped in single quotes; a null value prints as the
        // text null inside the quotes.
        return ViewHelpers.newBuilderWith("Menu{id='").append(realmGetId()).append('\'')
                .append(", type='").append(realmGetType()).append('\'')
                .append(", name='").append(realmGetName()).append('\'')
                .append('}').toString();
    }

    /**
     * get menu id
     * @return id
     */
    public String getId() {
        // Forwards to realmGetId, so any subclass override of that accessor is used here too.
        return realmGetId() ;
    }

    /**
     * get menu type
     * @return type
     */
    public String getType() {
        return realmGetType();
    }

    @Override
    public RealmList realmGetShops() {
        return shops;
    }

    @Override
    public void realmSetShops(RealmList shops) {
        this.shops = shops;
    }

    @Override
    public ContactRecord realmGetContact() {
        return contact;
    }

    @Override
    public void realmSetContact(ContactRecord contact) {
        this.contact = contact;
    }

    @Override
    public ContactRecord realmGetSecondaryContact() {
        return secondaryContact;
    }

    @Override
    public void realmSetSecondaryContact(ContactRecord secondaryContact) {
        this.secondaryContact = secondaryContact;
    }

    /**
     * Reads the field directly instead of going through realmGetTitle; both return the same title.
     */
    public String getTitle() {
        return title;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getSelectedTextColor() {
        return selectedTextColor;
    }

    /**
     * Returns titleAlignType under a different name, with the text passed on unchanged.
     */
    public String getAlignment() {
        return titleAlignType;
    }

    public String getParentId() {
        return parentId;
    }

    public boolean isIconTinted() {
        // A null enableColoredIcon yields false; only an explicit true returns true.
        return enableColoredIcon != null && enableColoredIcon;
    }

    public String getIconType() {
        return menuIconType;
    }

    public String getIconName() {
        return menuIconName;
    }

    public String getSelectedIconName() {
        return selectedMenuIconName;
    }

    /**
     * Returns the custom icon record, not the icon string column, which realmGetIcon reads
     * instead.
     */
    public ContactRecord getIcon() {
        return customIcon;
    }

    public ContactRecord getSelectedIcon() {
        return selectedCustomIcon;
    }

    public RealmList<Menu> getChildren() {
        return children;
    }

    /**
     * The id of the Shopify page the menu opens (PAGE menus).
     */
    public String getShopifyPageId() {
        return shopifyPageUniqueId;
    }

    /**
     * The id of the Shopify collection the menu opens (CATEGORY menus).
     */
    public String getShopifyCategoryUniqueId() {
        return shopifyCategoryUniqueId;
    }
}
