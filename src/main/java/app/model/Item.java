/*
 * Realm-stored catalogue product keyed by id, holding lists of variants, images, documents, info
 * blocks, categories and linked product ids, along with display text, flags and timestamps. Most
 * members are plain accessors required by ItemRealmInterface, and some read fields under other
 * names, such as getTitle for name. The price, SKU and currency helpers read the variants list,
 * and the currency is always taken from the first variant. Favorite order lives in
 * favoriteSequnce: setFavorite fills it by querying the default Realm for the current maximum, so
 * it needs that Realm to be open and, on a managed object, an active write transaction.
 */
package app.model;

import androidx.annotation.Nullable;

import app.alerts.AppHelper;
import app.model2.ItemRealmInterface;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

@RealmClass
public class Item extends RealmObject implements ItemRealmInterface {

    /**
     * Primary key; equals and hashCode look at this alone, so two objects with the same id are
     * equal whatever their other fields hold.
     */
    @PrimaryKey
    public String id;

    public String menuId;

    public String barcode;

    public String briefDesc;

    public String qrUrl;

    /**
     * Image records; documents below uses the same ContactRecord type.
     */
    public RealmList<ContactRecord> images;

    public RealmList<ContactRecord> documents;

    /**
     * Information blocks, each an ItemInfo with its own list of key/value entries.
     */
    public RealmList<ItemInfo> info;

    public RealmList<SingleValue> categories;

    /**
     * Source for getPrice, getFormattedPrice, getFormattedOriginalPrice, getFirstSku and
     * getCurrencyCode; the first element alone decides the SKU and the currency.
     */
    public RealmList<Variant> variants;

    public String itemReference;

    public String dominantColor;

    /**
     * Boxed, so it stays null when no value was set; getActive returns it unchanged.
     */
    public Boolean active;

    public boolean recentlyViewed;

    public boolean favourite;

    public boolean online;

    /**
     * Read through getTitle, and getName forwards to getTitle.
     */
    public String name;

    public Date createDate;

    public Date updateDate;

    public boolean enabled;

    public RealmList<String> tags;

    public String shopifyProductId;

    public String variantGroupId;

    public String url;

    public String externalUrl;

    /**
     * Returned by getImageUrl, though toString still labels it thumbnailImageUrl.
     */
    public String thumbnailImageUrl;

    public String thumbnailOriginalImageUrl;

    /**
     * Links to other products as ItemOrder entries; relatedWooIds below has the same element type.
     */
    public RealmList<ItemOrder> groupedWooIds;

    public String htmlDescription;

    public String htmlShortDescription;

    public RangeValues location;

    /**
     * Read back through getProductType rather than a getter of the same name.
     */
    public String shopifyProductType;

    public String wooProductId;

    // The field name must match the "favoriteSequnce" key queried in setFavorite
    public Integer favoriteSequnce;

    public String reference;

    public String sortKey;

    public RealmList<ItemOrder> relatedWooIds;

    public RealmList<VariantType> variantTypes;

    public Boolean hidden;

    /**
     * Nullable; isAvailable treats null the same as false.
     */
    public Boolean inStock;

    public String wooType;

    public String vendor;

    public boolean customizable;

    public int quantity;

    /**
     * Realm builds managed copies as generated proxy subclasses; for those, the proxy is bound to
     * its Realm object context here, before any field is touched, while plain instances skip the
     * step.
     */
    public Item() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Marking a favorite appends it after the current highest sequence; unmarking clears the
     * sequence and then the flag.
     */
    public void setFavorite(boolean favorite) {
        int sequence;
        if (favorite) {
            // New favorites go after the highest existing sequence
            Realm defaultInstance = Realm.getDefaultInstance();
            // max returns null when no Item holds a sequence yet, for example in an empty store,
            // so the first favorite gets 0.
            Number number = defaultInstance.where(Item.class).max("favoriteSequnce");
            if (number != null) {
                Realm defaultInstance2 = Realm.getDefaultInstance();
                // Example: if the highest stored sequence is 4, the new favorite gets 5.
                sequence = defaultInstance2.where(Item.class).max("favoriteSequnce").intValue() + 1;
            } else {
                sequence = 0;
            }
            setFavoriteSequence(sequence);
        } else {
            // Unfavoriting clears the position instead of leaving the old number on a
            // non-favorite.
            setFavoriteSequence(null);
        }

        setFavourite(favorite);
    }

    /**
     * Sets a caller-given position without querying Realm; favorite true with a null sequence
     * leaves the item favorite but without a position.
     */
    public void setFavoriteWithSequence(boolean favorite, @Nullable Integer sequence) {
        if (favorite) {
            setFavoriteSequence(sequence);
        } else {
            setFavoriteSequence(null);
        }

        setFavourite(favorite);
    }

    @Override
    public void setOnline(boolean online) {
        this.online = online;
    }

    @Override
    public boolean isOnline() {
        return online;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared, so a Realm proxy and a plain Item are different classes and are
        // never equal, even with the same id.
        if (o == null || getClass() != o.getClass()) return false;
        Item item = (Item) o;
        return (Objects.equals(getId(), item.getId()));
    }

    @Override
    public int hashCode() {
        // Hash from id only, matching equals; Objects.hash also accepts a null id.
        return Objects.hash(getId());
    }

    @Override
    public String toString() {
        // Labels follow field names, but values come from the interface getters, for example name
        // from getTitle, shopifyProductType from getProductType and htmlDescription from
        // getDescriptionHtml. Fields such as tags, vendor, quantity and favoriteSequnce are not
        // printed.
        return "Item{" +
                "id='" + getId() + '\'' +
                ", menuId='" + getMenuId() + '\'' +
                ", barcode='" + getBarcode() + '\'' +
                ", qrUrl='" + getQrUrl() + '\'' +
                ", briefDesc='" + getBriefDesc() + '\'' +
                ", url='" + getUrl() + '\'' +
                ", thumbnailImageUrl='" + getImageUrl() + '\'' +
                ", thumbnailOriginalImageUrl='" + getThumbnailOriginalImageUrl() + '\'' +
                ", createDate=" + getCreateDate() +
                ", updateDate=" + getUpdateDate() +
                ", name='" + getTitle() + '\'' +
                ", categories=" + getCategories() +
                ", variants=" + getVariants() +
                ", images=" + getImages() +
                ", documents=" + getDocuments() +
                ", info=" + getInfo() +
                ", itemReference='" + getItemReference() + '\'' +
                ", active=" + getActive() +
                ", dominantColor='" + getDominantColor() + '\'' +
                ", isRecentlyViewed=" + isRecentlyViewed() +
                ", isFavourite=" + isFavorite() +
                ", externalUrl='" + getExternalUrl() + '\'' +
                ", groupedWooIds=" + getGroupedWooIds() +
                ", htmlDescription='" + getDescriptionHtml() + '\'' +
                ", htmlShortDescription='" + getHtmlShortDescription() + '\'' +
                ", location=" + getLocation() +
                ", online=" + isOnline() +
                ", relatedWooIds=" + getRelatedWooIds() +
                ", shopifyProductId='" + getShopifyProductId() + '\'' +
                ", shopifyProductType='" + getProductType() + '\'' +
                ", variantGroupId='" + getVariantGroupId() + '\'' +
                ", variantTypes=" + getVariantTypes() +
                ", wooProductId='" + getWooProductId() + '\'' +
                ", wooType='" + getWooType() + '\'' +
                '}';
    }

    /**
     * Variant.getCaption returns its sku field, so this gives the first variant's SKU. It is null
     * when the list is null or empty or that SKU is null, and later variants are never consulted.
     */
    public String getFirstSku() {
        if (getVariants() != null && getVariants().size() > 0) {
            Variant variant = getVariants().get(0);
            if (variant != null && variant.getCaption() != null) {
                return getVariants().get(0).getCaption();
            }
        }

        return null;
    }

    /**
     * Lowest price across the variants, but only when the first variant has one: prices [10, null,
     * 7] give 7, while [null, 5] give null. Variant.getPrice already turns zero or negative prices
     * into null, so those are skipped too.
     */
    public Double getPrice() {

        if (getVariants() != null && getVariants().size() > 0) {

            Variant variant = getVariants().get(0);
            if (variant != null && variant.getPrice() != null) {
                Double minPrice = getVariants().get(0).getPrice();

                // The loop starts again at the first variant, which cannot lower the minimum it
                // seeded.
                for (Variant _variant : getVariants()) {
                    if (minPrice != null && _variant.getPrice() != null) {
                        if (_variant.getPrice() < minPrice) {
                            minPrice = _variant.getPrice();
                        }
                    }
                }

                return minPrice;
            }
        }
        return null;
    }

    /**
     * Same value as getId.
     */
    public String getItemId() {
        return getId();
    }

    /**
     * Formatted lowest original price, returned only when it is strictly above the lowest current
     * price; otherwise the result is null.
     */
    public String getFormattedOriginalPrice() {
        ArrayList<Variant> variants = AppHelper.toVariantList(getVariants());

        if (variants.size() > 0) {
            Double minOriginalPrice = null;
            Double minPrice = null;

            // Seeds both minima from the first variant that has both prices; if none has both,
            // minOriginalPrice stays null and the method returns null.
            for (Variant variant : variants) {

                if (variant.getOriginalPrice() != null && variant.getPrice() != null) {
                    minOriginalPrice = variant.getOriginalPrice();
                    minPrice = variant.getPrice();
                    break;
                }
            }

            if (minOriginalPrice != null) {
                // With several variants, both minima are taken independently over all variants, so
                // they can come from different ones: (original 20, price 15) and (original 18, no
                // price) give 18 against 15, so 18 is formatted.
                if (variants.size() > 1) {
                    for (Variant variant : variants) {
                        if (variant.getOriginalPrice() != null) {
                            if (variant.getOriginalPrice() < minOriginalPrice) {
                                minOriginalPrice = variant.getOriginalPrice();
                            }
                        }

                        if (variant.getPrice() != null) {
                            if (minPrice == null && variant.getPrice() != null) {
                                minPrice = variant.getPrice();
                            } else if (minPrice != null && variant.getPrice() != null) {
                                if (variant.getPrice() < minPrice) {
                                    minPrice = variant.getPrice();
                                }
                            }
                        }
                    }
                }

                // getOriginalPrice returns only positive values, so a set minOriginalPrice is
                // always above 0. Equal minima, such as 15 and 15, give null.
                if (minOriginalPrice > 0 && minPrice != null) {
                    if (Double.compare(minOriginalPrice, minPrice) > 0) {
                        // The first variant's currency is applied to the whole product.
                        return AppHelper.formatCurrency(minOriginalPrice, getCurrencyCode());
                    } else {
                        return null;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Lowest positive variant price formatted in the product's currency; empty string when no variant
     * has a price.
     */
    public String getFormattedPrice() {
        // Unlike getFormattedOriginalPrice, every no-price path here ends in an empty string,
        // never null.
        ArrayList<Variant> variants = AppHelper.toVariantList(getVariants());

        if (variants.size() > 0) {
            Double minPrice = null;

            // Seeds the minimum with the first non-null price, so the comparison below never
            // unboxes a null minimum; when no variant has a price, the loop below compares
            // nothing.
            for (Variant variant : variants) {
                if (variant.getPrice() != null) {
                    minPrice = variant.getPrice();
                    break;
                }
            }

            // Example: prices [12, null, 9] seed 12, and the loop then lowers it to 9.
            if (variants.size() > 1) {
                for (Variant variant : variants) {
                    if (variant.getPrice() != null) {
                        if (variant.getPrice() < minPrice) {
                            minPrice = variant.getPrice();
                        }
                    }
                }
            }

            // A set minimum is already positive, because getPrice drops non-positive values, so
            // this branch mostly separates "some price" from "no price".
            if (minPrice != null && minPrice > 0) {
                return AppHelper.formatCurrency(minPrice, getCurrencyCode());
            } else {
                return "";
            }
        }

        return "";
    }

    /**
     * Alias for getTitle.
     */
    public String getName() {
        return getTitle();
    }

    /**
     * Raw RealmList, as the interface declares; holds the same ItemOrder type as groupedWooIds.
     */
    @Override
    public RealmList getRelatedWooIds() {
        return this.relatedWooIds;
    }

    @Override
    public String getThumbnailOriginalImageUrl() {
        return this.thumbnailOriginalImageUrl;
    }

    @Override
    public void setInStock(Boolean inStock) {
        this.inStock = inStock;
    }

    @Override
    public Boolean getInStock() {
        return inStock;
    }

    @Override
    public void setBriefDesc(String briefDesc) {
        this.briefDesc = briefDesc;
    }

    @Override
    public void setQrUrl(String qrUrl) {
        this.qrUrl = qrUrl;
    }

    @Override
    public RealmList getVariantTypes() {
        return this.variantTypes;
    }

    @Override
    public void setVariantTypes(RealmList variantTypes) {
        this.variantTypes = variantTypes;
    }

    /**
     * Reads favoriteSequnce, which the interface exposes under the correctly spelled name.
     */
    @Override
    public Integer getFavoriteSequence() {
        return this.favoriteSequnce;
    }

    @Override
    public String getDominantColor() {
        return this.dominantColor;
    }

    @Override
    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    @Override
    public void setRecentlyViewed(boolean recentlyViewed) {
        this.recentlyViewed = recentlyViewed;
    }

    @Override
    public void setDominantColor(String dominantColor) {
        this.dominantColor = dominantColor;
    }

    @Override
    public void setWooProductId(String wooProductId) {
        this.wooProductId = wooProductId;
    }

    @Override
    public void setImages(RealmList images) {
        this.images = images;
    }

    @Override
    public void setGroupedWooIds(RealmList groupedWooIds) {
        this.groupedWooIds = groupedWooIds;
    }

    @Override
    public RealmList getGroupedWooIds() {
        return groupedWooIds;
    }

    /**
     * setFavorite and setFavoriteWithSequence both write the position through here.
     */
    @Override
    public void setFavoriteSequence(Integer favoriteSequence) {
        this.favoriteSequnce = favoriteSequence;
    }

    @Override
    public void setTags(RealmList tags) {
        this.tags = tags;
    }

    @Override
    public void setCategories(RealmList categories) {
        this.categories = categories;
    }

    @Override
    public void setShopifyProductType(String shopifyProductType) {
        this.shopifyProductType = shopifyProductType;
    }

    @Override
    public String getWooType() {
        return this.wooType;
    }

    @Override
    public void setInfo(RealmList info) {
        this.info = info;
    }

    @Override
    public RealmList<String> getTags() {
        return this.tags;
    }

    @Override
    public void setWooType(String wooType) {
        this.wooType = wooType;
    }

    @Override
    public void setItemReference(String itemReference) {
        this.itemReference = itemReference;
    }

    @Override
    public RealmList getImages() {
        return this.images;
    }

    @Override
    public Boolean getHidden() {
        return hidden;
    }

    @Override
    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }

    @Override
    public String getReference() {
        return reference;
    }

    @Override
    public void setReference(String reference) {
        this.reference = reference;
    }

    @Override
    public void setVariantGroupId(String variantGroupId) {
        this.variantGroupId = variantGroupId;
    }

    /**
     * Paired with setDescription; both use htmlDescription.
     */
    @Override
    public String getDescriptionHtml() {
        return htmlDescription;
    }

    @Override
    public void setDescription(String htmlDescription) {
        this.htmlDescription = htmlDescription;
    }

    @Override
    public RealmList<Variant> getVariants() {
        return variants;
    }

    /**
     * Takes a raw RealmList, so the element type is not checked here; the price, SKU and currency
     * helpers read the elements as Variant.
     */
    @Override
    public void setVariants(RealmList variants) {
        this.variants = variants;
    }

    @Override
    public void setDocuments(RealmList documents) {
        this.documents = documents;
    }

    @Override
    public RealmList getDocuments() {
        return documents;
    }

    @Override
    public String getQrUrl() {
        return qrUrl;
    }

    @Override
    public String getBarcode() {
        return barcode;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public Date getCreateDate() {
        return createDate;
    }

    @Override
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    @Override
    public RangeValues getLocation() {
        return location;
    }

    @Override
    public void setLocation(RangeValues location) {
        this.location = location;
    }

    @Override
    public String getShopifyProductId() {
        return this.shopifyProductId;
    }

    @Override
    public void setShopifyProductId(String shopifyProductId) {
        this.shopifyProductId = shopifyProductId;
    }

    @Override
    public Date getUpdateDate() {
        return updateDate;
    }

    @Override
    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the name field; toString, getName and the interface all rely on this mapping.
     */
    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public void setActive(Boolean active) {
        this.active = active;
    }

    @Override
    public Boolean getActive() {
        return active;
    }

    @Override
    public String getSortKey() {
        return this.sortKey;
    }

    @Override
    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    @Override
    public RealmList getCategories() {
        return categories;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns shopifyProductType, which setShopifyProductType writes.
     */
    @Override
    public String getProductType() {
        return shopifyProductType;
    }

    @Override
    public String getVariantGroupId() {
        return variantGroupId;
    }

    @Override
    public String getWooProductId() {
        return wooProductId;
    }

    /**
     * Returns thumbnailImageUrl; setThumbnailImageUrl writes it.
     */
    @Override
    public String getImageUrl() {
        return thumbnailImageUrl;
    }

    @Override
    public void setThumbnailImageUrl(String thumbnailImageUrl) {
        this.thumbnailImageUrl = thumbnailImageUrl;
    }

    @Override
    public void setThumbnailOriginalImageUrl(String thumbnailOriginalImageUrl) {
        this.thumbnailOriginalImageUrl = thumbnailOriginalImageUrl;
    }

    @Override
    public void setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
    }

    @Override
    public String getExternalUrl() {
        return externalUrl;
    }

    @Override
    public boolean isRecentlyViewed() {
        return recentlyViewed;
    }

    /**
     * Reads favourite, which setFavourite writes and setFavorite sets last.
     */
    @Override
    public boolean isFavorite() {
        return favourite;
    }

    @Override
    public String getHtmlShortDescription() {
        return htmlShortDescription;
    }

    @Override
    public void setHtmlShortDescription(String htmlShortDescription) {
        this.htmlShortDescription = htmlShortDescription;
    }

    @Override
    public String getBriefDesc() {
        return briefDesc;
    }

    @Override
    public String getMenuId() {
        return menuId;
    }

    @Override
    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    @Override
    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    @Override
    public void setRelatedWooIds(RealmList relatedWooIds) {
        this.relatedWooIds = relatedWooIds;
    }

    @Override
    public RealmList getInfo() {
        return info;
    }

    @Override
    public String getItemReference() {
        return itemReference;
    }


    public String getVendor() {
        return vendor;
    }

    /**
     * Whether the product can be designed in the customization tool.
     */
    public boolean isCustomizable() {
        return customizable;
    }

    /**
     * Available for sale: in stock.
     */
    public boolean isAvailable() {
        // Null-safe unboxing: a null inStock counts as not available rather than throwing.
        return getInStock() != null && getInStock();
    }

    /**
     * The page of the product in the online store.
     */
    public String getOnlineStoreUrl() {
        return getUrl();
    }

    /**
     * The link shared for the product (its deep link).
     */
    public String getShareUrl() {
        return getExternalUrl();
    }

    /**
     * The currency of the product's prices: that of its first variant; null without variants.
     */
    public String getCurrencyCode() {
        if (getVariants() != null && getVariants().size() > 0) {
            return getVariants().get(0).getCurrencyCode();
        }
        return null;
    }

    public int getQuantity() {
        return quantity;
    }
}
