/*
 * Defines one Realm-stored record, keyed by uuid, that mixes general entity data (labels, contact
 * and address details, status, nullable flags, links to other stored objects) with the
 * application's settings: colours, icons, URLs, storefront values and feature switches. Realm
 * keeps each field as a column, each object-typed field as a link and each RealmList as a to-many
 * link, so the linked types live in their own tables. Equality and hashing go by uuid. Most
 * getters return their field as it is. A few read a field under another name, and a few turn a
 * null Boolean into false. Two derive a value: isOptionalOrDisabled from status and
 * getDefaultLanguageCode from the linked default language.
 */
package app.model;

import app.model2.ForceUpdateModel;
import app.shop.model.LanguageModel;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * Every field is public, so callers can use it directly instead of an accessor. The accessors add
 * no checks, apart from the null-safe boolean getters near the end of the class.
 */
public class AppConfig extends RealmObject {
    /**
     * Realm allows at most one stored AppConfig per uuid. equals and hashCode compare only this
     * value, so two instances with the same uuid count as the same config whatever their other
     * fields hold.
     */
    @PrimaryKey
    public String uuid;
    public ItemCategories owner;
    /**
     * GroupList has no primary key, so Realm cannot match an incoming GroupList to a stored one by
     * key.
     */
    public GroupList group;
    public String reference;
    public String label;
    public String secondaryLabel;
    public String alias;
    public String avatarUrl;
    public String email;
    public String address;
    public String phone;
    /**
     * isOptionalOrDisabled compares this case-sensitively against OPTIONAL and DISABLED. Any other
     * value counts as neither, including null or a lower-case spelling.
     */
    public String status;
    public SettingsEntry settings;
    public ShowcaseSetting manager;
    /**
     * The Boolean flags in this class are boxed, so each has three states: true, false, and null
     * when unset or cleared. Code that unboxes one directly must allow for null.
     */
    public Boolean admin;
    public Boolean blocked;
    public Boolean hidden;
    public Boolean starred;
    public String role;
    public String bio;
    public String prefix;
    public String suffix;

    public Boolean archived;
    public String city;
    public String street;
    public String postalCode;
    public String fax;
    public Boolean deleted;
    public RealmList<DateHeader> entries;
    public String nickname;
    public String jobTitle;
    public String middleInitial;
    /**
     * parent is a single link and children a to-many link, both to ShowcaseSetting like manager.
     * They are independent fields, and the class does not keep them in step with each other.
     */
    public ShowcaseSetting parent;
    public RealmList<ShowcaseSetting> children;
    public Integer sortOrder;
    public String host;
    public String endpoint;
    /**
     * Primitive, so it reads 0 on a new object and cannot be null, unlike the boxed timestamp and
     * sortOrder fields.
     */
    public long version;
    public Boolean synced;
    public Boolean selected;
    public Boolean expanded;
    public String token;
    public String pageKey;
    public String displayName;
    public Boolean muted;

    public String extraInfo;
    public Boolean visible;
    public Boolean invited;
    public Boolean pending;
    public Boolean online;
    public Boolean approved;

    public String extraText;
    public String department;
    public String note;
    public String notes;
    public Boolean ready;
    public Boolean available;
    public String tagline;
    public Long timestamp;
    public String category;
    public String language;
    public Boolean trusted;
    public Boolean featured;
    public Boolean verified;
    public String color;
    public String region;
    public String imageUrl;
    public String iconUrl;
    public String summary;
    public String caption;
    public String headerText;
    public String footerText;
    public Boolean locked;
    public Boolean pinned;

    /**
     * Each IndexedItem is keyed by its int rank, so two tags with the same rank are the same
     * stored row. A rank that was never assigned is 0.
     */
    public RealmList<IndexedItem> tags;
    /**
     * Record is keyed by code, and messages below holds the same type. A Record with a given code
     * is therefore one stored row, which either list can point at.
     */
    public RealmList<Record> items;
    public String description;
    public Boolean enabled;
    public Integer priority;

    /**
     * Nullable dates that nothing in this class fills in; they hold whatever a caller assigns.
     */
    public Date createdAt;
    public Date updatedAt;
    public String subtitle;
    public String title;
    public String altCode;

    // Written by the start-up from the server's application config.
    public String applicationId;
    public String applicationName;
    public ItemCategories clearCache;
    /**
     * Both languages and defaultLanguage link to LanguageModel rows. Nothing in this class checks
     * that the default is one of the listed languages.
     */
    public RealmList<LanguageModel> languages;
    public String localeCode;
    public LanguageModel defaultLanguage;
    public ForceUpdateModel forceUpdate;
    /**
     * Entries are read as app messages through Record's getMessage, getShowType and isShown. These
     * alias Record's description, label and enabled fields.
     */
    public RealmList<Record> messages;
    public String primaryColor;
    public String secondaryColor;
    public String splashImage;
    public String theme;
    public String themeVariant;
    public String storeName;
    public String platform;
    /**
     * Of the Boolean fields in this block, only chatEnabled, showVendor and showSoldOut have
     * getters here, and those getters turn null into false. The rest have no accessor in this
     * class and can hold null.
     */
    public Boolean showSearch;
    public Boolean showCategories;
    public Boolean showVendor;
    public String welcomeMessage;
    public String shopUrl;
    public String termsUrl;
    public String privacyUrl;
    public String aboutUrl;
    public String contactEmail;
    public String logoUrl;
    public Boolean showLanguageSelector;
    public Boolean chatEnabled;
    public String shopId;
    public String supportPhone;
    public String menuIcon;
    public String chatIcon;
    public String cartIcon;
    /**
     * getBadgeBackgroundColor reads this field. There is no badgeBackgroundColor field, so a badge
     * background colour has to be stored here.
     */
    public String cartBadgeColor;
    public String menuIconColor;
    public String trackingUrl;
    public RealmList<Policy2> policies;
    /**
     * A nullable Integer, so an unset page size reads as null rather than 0. gridColumnCount and
     * cacheDuration are likewise boxed.
     */
    public Integer productsPerPage;
    public Boolean guestCheckoutEnabled;
    public Long cacheDuration;
    public Boolean hideOutOfStock;
    public String imageOption;
    public Boolean showAddToCartButton;
    public String customFont;
    public Boolean showWishlist;
    public String facebookUrl;
    public String instagramUrl;
    public String twitterUrl;
    public String youtubeUrl;
    public String headerColor;
    public String headerTextColor;
    public Boolean showReviews;
    public String reviewProvider;
    public String successColor;
    public String successTextColor;
    public String errorColor;
    public String errorTextColor;
    public Boolean showShareButton;
    public Boolean active;
    public Boolean trialEnded;
    public String font;
    public Boolean showSku;
    public Boolean showDiscountBadge;
    public Boolean showQuantitySelector;
    public Boolean rtlEnabled;
    public Boolean showSoldOut;
    public Boolean showFilters;
    public Boolean debugEnabled;
    public Boolean showSort;
    public String bannerText;
    public String bannerLink;
    public String bannerColor;
    public Boolean showNotificationsMenu;
    public Integer gridColumnCount;

    // Also written by the start-up: shopDomain is the shop it starts for, the others come from the
    // config (a value that the config leaves out keeps the one here); no config value carries
    // cartItemCount, which nothing reads but AppHelper.getCartItemCount, which nothing calls.
    public String parentAppId;
    public String storefrontAccessToken;
    public String shopDomain;
    public String textColor;
    public String statusBarColor;
    public String badgeTextColor;
    public String checkoutScrollElement;
    public String cssUrl;
    public String customCss;
    public String customJs;
    public String addressLine1Setting;
    public String addressLine2Setting;
    public String companySetting;
    /**
     * Starts at 2 on any newly constructed AppConfig and keeps that value until something assigns
     * the field directly.
     */
    public int currencyFractionDigits = 2;
    public int cartItemCount;
    /**
     * These eight switches are primitive booleans with no initializer. Each reads false on a new
     * object and can never be null, unlike the boxed Booleans above, and their is-getters return
     * them unchanged.
     */
    public boolean smsEnabled;
    public boolean orderAlertDisabled;
    public boolean multiStoreEnabled;
    public boolean instantCartEnabled;
    public boolean deepLinkShareEnabled;
    public boolean feedbackEnabled;
    public boolean recommendationsEnabled;
    public boolean messageEnabled;

    /**
     * Realm needs a public no-argument constructor to create instances when reading stored rows.
     * This one sets nothing, so every field starts at its Java default apart from
     * currencyFractionDigits.
     */
    public AppConfig() {
    }

    /**
     * Checks identity first, then requires the exact same runtime class, and only then compares
     * the two uuids with String.equals. No other field takes part.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || getClass() != o.getClass()) return false;

        AppConfig that = (AppConfig) o;
        return getUuid().equals(that.getUuid()
        );
    }

    /**
     * Hashes only the uuid, to match equals. Changing uuid while the object sits in a HashSet or
     * HashMap leaves it in the wrong bucket.
     */
    @Override
    public int hashCode() {
        return getUuid().hashCode();
    }

    /**
     * Returns the uuid unchanged, with no formatting.
     */
    public String getUuidText() {
        return getUuid();
    }

    /**
     * Yields TRUE only when status is exactly OPTIONAL or DISABLED. The constants sit on the left
     * of equals, so a null status gives FALSE instead of an exception. For example, status
     * DISABLED gives TRUE and status Disabled gives FALSE. The result is never null despite the
     * Boolean return type.
     */
    public Boolean isOptionalOrDisabled() {
        return "OPTIONAL".equals(getStatus()) || "DISABLED".equals(getStatus()) ?Boolean.TRUE:Boolean.FALSE;
    }

    /**
     * Returns the raw address field; it does not join street, city or postalCode.
     */
    public String getAddressText() {
        return getAddress();
    }

    /**
     * Boxed getters like this one pass null straight through, unlike isChatEnabled and the other
     * null-safe getters at the end of the class.
     */
    public Boolean getVerified() {
        return verified;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getRole() {
        return role;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public Boolean getStarred() {
        return starred;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public Boolean getPending() {
        return pending;
    }

    public String getLabel() {
        return label;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public String getReference() {
        return reference;
    }

    public void setExpanded(Boolean expanded) {
        this.expanded = expanded;
    }

    public String getCity() {
        return city;
    }

    public Boolean getExpanded() {
        return expanded;
    }

    public Boolean getSelected() {
        return selected;
    }

    public GroupList getGroup() {
        return group;
    }

    public String getPrefix() {
        return prefix;
    }

    public ShowcaseSetting getParent() {
        return parent;
    }

    public void setLocked(Boolean locked) {
        this.locked = locked;
    }

    public void setOwner(ItemCategories owner) {
        this.owner = owner;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public void setParent(ShowcaseSetting parent) {
        this.parent = parent;
    }

    public void setPinned(Boolean pinned) {
        this.pinned = pinned;
    }

    public void setSettings(SettingsEntry settings) {
        this.settings = settings;
    }

    public void setPageKey(String pageKey) {
        this.pageKey = pageKey;
    }

    public Boolean getApproved() {
        return approved;
    }

    public void setFeatured(Boolean featured) {
        this.featured = featured;
    }

    public void setStarred(Boolean starred) {
        this.starred = starred;
    }

    public String getAlias() {
        return alias;
    }

    public Boolean getReady() {
        return ready;
    }

    public Boolean getMuted() {
        return muted;
    }

    public String getCaption() {
        return caption;
    }

    public String getHeaderText() {
        return headerText;
    }

    public String getColor() {
        return color;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public Boolean getOnline() {
        return online;
    }

    public Boolean getFeatured() {
        return featured;
    }

    public String getNotes() {
        return notes;
    }

    public void setEntries(RealmList<DateHeader> entries) {
        this.entries = entries;
    }

    public long getVersion() {
        return version;
    }

    public void setPending(Boolean pending) {
        this.pending = pending;
    }

    public String getFax() {
        return fax;
    }

    public String getPhone() {
        return phone;
    }

    public Boolean getPinned() {
        return pinned;
    }

    public String getFooterText() {
        return footerText;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getStreet() {
        return street;
    }

    public String getNickname() {
        return nickname;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setTagline(String tagline) {
        this.tagline = tagline;
    }

    public Boolean getHidden() {
        return hidden;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setAltCode(String altCode) {
        this.altCode = altCode;
    }

    public Boolean getLocked() {
        return locked;
    }

    public Boolean getAvailable() {
        return available;
    }

    public String getAltCode() {
        return altCode;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public SettingsEntry getSettings() {
        return settings;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public String getSecondaryLabel() {
        return secondaryLabel;
    }

    /**
     * Changes what isOptionalOrDisabled reports.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public RealmList<IndexedItem> getTags() {
        return tags;
    }

    public void setItems(RealmList<Record> items) {
        this.items = items;
    }

    public void setChildren(RealmList<ShowcaseSetting> children) {
        this.children = children;
    }

    public RealmList<ShowcaseSetting> getChildren() {
        return children;
    }

    public void setFooterText(String footerText) {
        this.footerText = footerText;
    }

    public String getTitle() {
        return title;
    }

    public void setManager(ShowcaseSetting manager) {
        this.manager = manager;
    }

    public void setSecondaryLabel(String secondaryLabel) {
        this.secondaryLabel = secondaryLabel;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public Boolean getAdmin() {
        return admin;
    }

    public String getHost() {
        return host;
    }

    public ItemCategories getOwner() {
        return owner;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setGroup(GroupList group) {
        this.group = group;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Boolean getSynced() {
        return synced;
    }

    public String getNote() {
        return note;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setVerified(Boolean verified) {
        this.verified = verified;
    }

    public void setAvailable(Boolean available) {
        this.available = available;
    }

    public Boolean getTrusted() {
        return trusted;
    }

    public String getStatus() {
        return status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ShowcaseSetting getManager() {
        return manager;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setTags(RealmList<IndexedItem> tags) {
        this.tags = tags;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public RealmList<DateHeader> getEntries() {
        return entries;
    }

    public void setOnline(Boolean online) {
        this.online = online;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getExtraText() {
        return extraText;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public String getCategory() {
        return category;
    }

    public String getPageKey() {
        return pageKey;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public Integer getPriority() {
        return priority;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setInvited(Boolean invited) {
        this.invited = invited;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public RealmList<Record> getItems() {
        return items;
    }

    public void setMuted(Boolean muted) {
        this.muted = muted;
    }

    public Boolean getBlocked() {
        return blocked;
    }

    public String getRegion() {
        return region;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getAddress() {
        return address;
    }

    public void setSynced(Boolean synced) {
        this.synced = synced;
    }

    public void setApproved(Boolean approved) {
        this.approved = approved;
    }

    public String getSummary() {
        return summary;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getMiddleInitial() {
        return middleInitial;
    }

    public void setBlocked(Boolean blocked) {
        this.blocked = blocked;
    }

    public String getDescription() {
        return description;
    }

    public void setMiddleInitial(String middleInitial) {
        this.middleInitial = middleInitial;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getToken() {
        return token;
    }

    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }

    public void setExtraText(String extraText) {
        this.extraText = extraText;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public Boolean getArchived() {
        return archived;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEmail() {
        return email;
    }

    public void setReady(Boolean ready) {
        this.ready = ready;
    }

    public void setArchived(Boolean archived) {
        this.archived = archived;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getDepartment() {
        return department;
    }

    public void setTrusted(Boolean trusted) {
        this.trusted = trusted;
    }

    public Boolean getInvited() {
        return invited;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * This value is the whole basis of equals and hashCode.
     */
    public String getUuid() {
        return uuid;
    }

    public String getLanguage() {
        return language;
    }

    public void setAdmin(Boolean admin) {
        this.admin = admin;
    }

    public Boolean getVisible() {
        return visible;
    }

    public String getBio() {
        return bio;
    }

    /**
     * Changes the identity that equals and hashCode use. On an object already managed by Realm,
     * the primary key cannot be changed.
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getTagline() {
        return tagline;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setNote(String note) {
        this.note = note;
    }


    /**
     * Reads applicationId under a shorter name; getAppName below likewise reads applicationName.
     */
    public String getAppId() {
        return applicationId;
    }

    public String getAppName() {
        return applicationName;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }

    public String getSecondaryColor() {
        return secondaryColor;
    }

    /**
     * Returns font, not customFont; the two are separate fields.
     */
    public String getFont() {
        return font;
    }

    public String getPlatform() {
        return platform;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getTheme() {
        return theme;
    }

    public String getParentAppId() {
        return parentAppId;
    }

    public String getStorefrontAccessToken() {
        return storefrontAccessToken;
    }

    public String getShopDomain() {
        return shopDomain;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getStatusBarColor() {
        return statusBarColor;
    }

    /**
     * Reads cartBadgeColor, whose name differs from this getter's. A writer must fill
     * cartBadgeColor for this getter to return a value.
     */
    public String getBadgeBackgroundColor() {
        return cartBadgeColor;
    }

    public String getBadgeTextColor() {
        return badgeTextColor;
    }

    public String getCheckoutScrollElement() {
        return checkoutScrollElement;
    }

    public String getCssUrl() {
        return cssUrl;
    }

    public String getCustomCss() {
        return customCss;
    }

    public String getCustomJs() {
        return customJs;
    }

    /** Buttons take the config's success (primary) and error (secondary) colours. */
    public String getPrimaryButtonBackgroundColor() {
        return successColor;
    }

    public String getPrimaryButtonTextColor() {
        return successTextColor;
    }

    public String getSecondaryButtonBackgroundColor() {
        return errorColor;
    }

    public String getSecondaryButtonTextColor() {
        return errorTextColor;
    }

    public String getAddressLine1Setting() {
        return addressLine1Setting;
    }

    public String getAddressLine2Setting() {
        return addressLine2Setting;
    }

    public String getCompanySetting() {
        return companySetting;
    }

    /**
     * Returns 2 unless the field has been reassigned.
     */
    public int getCurrencyFractionDigits() {
        return currencyFractionDigits;
    }

    public int getCartItemCount() {
        return cartItemCount;
    }

    public boolean isSmsEnabled() {
        return smsEnabled;
    }

    public boolean isOrderAlertDisabled() {
        return orderAlertDisabled;
    }

    public boolean isMultiStoreEnabled() {
        return multiStoreEnabled;
    }

    public boolean isInstantCartEnabled() {
        return instantCartEnabled;
    }

    public boolean isDeepLinkShareEnabled() {
        return deepLinkShareEnabled;
    }

    public boolean isFeedbackEnabled() {
        return feedbackEnabled;
    }

    public boolean isRecommendationsEnabled() {
        return recommendationsEnabled;
    }

    public boolean isMessageEnabled() {
        return messageEnabled;
    }

    /**
     * Null-safe unboxing: null and false both give false, and only true gives true. The next two
     * getters do the same for showVendor and showSoldOut.
     */
    public boolean isChatEnabled() {
        return chatEnabled != null && chatEnabled;
    }

    public boolean isVendorVisible() {
        return showVendor != null && showVendor;
    }

    public boolean isShowSoldOutLabel() {
        return showSoldOut != null && showSoldOut;
    }

    /**
     * The code of the app's default language; null when the config names none.
     */
    public String getDefaultLanguageCode() {
        // Reads the code field of the linked LanguageModel directly. The result can also be null
        // when a default language is linked but its code is unset.
        return defaultLanguage != null ? defaultLanguage.code : null;
    }
}
