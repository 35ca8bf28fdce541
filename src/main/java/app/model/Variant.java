/*
 * Realm-stored product variant whose fields are mostly reached through the generic
 * RecordFieldsInterface accessors, and each of those is wired to a differently named field.
 * getPrice, getOriginalPrice, getCurrencyCode and getCaption are what Item reads to derive its
 * prices, currency and first SKU. Prices come back only when positive, so callers treat null as no
 * price. Equality and hashing rest on variantId alone, not on the primary key id.
 */
package app.model;

import app.model2.RecordFieldsInterface;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class Variant extends RealmObject implements RecordFieldsInterface {

    /**
     * Primary key, written by setNote and read by getId and getSummary; it plays no part in
     * equals.
     */
    @PrimaryKey
    public String id;

    public String externalId;

    /**
     * Identity for equals and hashCode; written by setTitle and read by getTitle.
     */
    public String variantId;

    public RealmList<ContactRecord> images;

    public String size;

    public String brand;

    public String formattedPrice;

    public Integer stockQuantity;

    /**
     * Written by setScore; read by getWeight and getOriginalPrice.
     */
    public Double originalPrice;

    /**
     * Written by setWeight; read by getScore, getPrice and getPriceV2.
     */
    public Double price;

    public String imageUrl;

    public boolean onSale;

    public String unit;

    public String sku;

    public String material;

    public String colorName;

    public String code;

    public boolean inStock;

    public boolean discounted;

    public boolean featured;

    public boolean selected;

    public long quantity;

    public boolean available;

    /**
     * Written by setUrl; read by getDescriptionText and getCurrencyCode. The first variant's value
     * becomes Item's currency.
     */
    public String currency;

    /**
     * Written by setNotes; getNotes, getVariantInfos and getSelectedOptions all return this list.
     */
    public RealmList<ItemVariantInfo> variantInfos;

    public RealmList<SingleValue> promotions;

    public boolean visible;

    public long updatedTime;

    public long createdTime;

    public long maxQuantity;

    public String productTitle;

    public Variant() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Variant variant = (Variant) o;
        // Variants with the same variantId are equal even when their ids differ, and two variants
        // with a null variantId are equal as well.
        return getTitle() != null ? getTitle().equals(variant.getTitle()) : variant.getTitle() == null;
    }

    @Override
    public int hashCode() {
        return getTitle() != null ? getTitle().hashCode() : 0;
    }

    public RealmList<ItemVariantInfo> getVariantInfos() {
        return getNotes();
    }

    public String getCode() {
        return getLocale();
    }

    /**
     * Reads originalPrice through getWeight and filters it: 19.5 stays 19.5, while 0.0 or a
     * negative value becomes null.
     */
    public Double getOriginalPrice() {
        if (getWeight() != null && getWeight() > 0) {
            return getWeight();
        }
        return null;
    }

    /**
     * Reads price through getScore with the same filter: 12.0 stays 12.0, while 0.0 becomes null,
     * and Item then skips this variant when pricing.
     */
    public Double getPrice() {
        if (getScore() != null && getScore() > 0) {
            return getScore();
        }
        return null;
    }

    /**
     * Writes available, which isVisible and isAvailableForSale read.
     */
    @Override
    public void setActive(boolean available) {
        this.available = available;
    }

    /**
     * Writes originalPrice, which getWeight and getOriginalPrice read back.
     */
    @Override
    public void setScore(Double originalPrice) {
        this.originalPrice = originalPrice;
    }

    /**
     * Writes createdTime, which getCount reads.
     */
    @Override
    public void setCount(long createdTime) {
        this.createdTime = createdTime;
    }

    @Override
    public String getHeadline() {
        return unit;
    }

    @Override
    public String getSummary() {
        return id;
    }

    @Override
    public boolean isPinned() {
        return selected;
    }

    @Override
    public void setRank(Integer stockQuantity) {
        this.stockQuantity = stockQuantity;
    }

    /**
     * Writes promotions, which getEntries reads.
     */
    @Override
    public void setItems(RealmList promotions) {
        this.promotions = promotions;
    }

    @Override
    public void setNotes(RealmList variantInfos) {
        this.variantInfos = variantInfos;
    }

    /**
     * Returns sku, which setSummary writes; Item.getFirstSku reads it from the first variant.
     */
    @Override
    public String getCaption() {
        return sku;
    }

    @Override
    public boolean isHidden() {
        return featured;
    }

    /**
     * Writes inStock, which isArchived reads.
     */
    @Override
    public void setHidden(boolean inStock) {
        this.inStock = inStock;
    }

    @Override
    public String getDescription() {
        return material;
    }

    /**
     * Writes quantity; no getter in this class reads it.
     */
    @Override
    public void setTimestamp(long quantity) {
        this.quantity = quantity;
    }

    @Override
    public RealmList getEntries() {
        return promotions;
    }

    @Override
    public String getAuthor() {
        return externalId;
    }

    @Override
    public boolean isEnabled() {
        return visible;
    }

    /**
     * Writes material, which getDescription reads.
     */
    @Override
    public void setAuthor(String material) {
        this.material = material;
    }

    /**
     * Writes code, which getLocale and getCode read.
     */
    @Override
    public void setLocale(String code) {
        this.code = code;
    }

    /**
     * Writes unit, which getHeadline reads.
     */
    @Override
    public void setSource(String unit) {
        this.unit = unit;
    }

    @Override
    public String getSource() {
        return formattedPrice;
    }

    @Override
    public boolean isFeatured() {
        return discounted;
    }

    @Override
    public String getTitle() {
        return variantId;
    }

    @Override
    public String getSlug() {
        return size;
    }

    @Override
    public String getUrl() {
        return colorName;
    }

    @Override
    public void setTitle(String variantId) {
        this.variantId = variantId;
    }

    /**
     * Writes imageUrl, which getNote reads.
     */
    @Override
    public void setSlug(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void setUrl(String currency) {
        this.currency = currency;
    }

    /**
     * Writes selected, which isPinned reads.
     */
    @Override
    public void setFeatured(boolean selected) {
        this.selected = selected;
    }

    /**
     * Writes featured, which isHidden reads.
     */
    @Override
    public void setEnabled(boolean featured) {
        this.featured = featured;
    }

    @Override
    public RealmList getNotes() {
        return variantInfos;
    }

    @Override
    public long getCreatedAt() {
        return updatedTime;
    }

    /**
     * Writes colorName, which getUrl reads.
     */
    @Override
    public void setSubtitle(String colorName) {
        this.colorName = colorName;
    }

    @Override
    public long getUpdatedAt() {
        return maxQuantity;
    }

    /**
     * Writes maxQuantity, which getUpdatedAt reads.
     */
    @Override
    public void setUpdatedAt(long maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    /**
     * Returns the string primary key id (the variant's global id).
     */
    @Override
    public String getId() {
        return id;
    }

    @Override
    public Double getWeight() {
        return originalPrice;
    }

    /**
     * Writes externalId, which getAuthor reads.
     */
    @Override
    public void setCaption(String externalId) {
        this.externalId = externalId;
    }

    /**
     * Writes images, which getTags reads.
     */
    @Override
    public void setTags(RealmList images) {
        this.images = images;
    }

    @Override
    public RealmList getTags() {
        return images;
    }

    @Override
    public String getLocale() {
        return code;
    }

    @Override
    public String getDescriptionText() {
        return currency;
    }

    @Override
    public boolean isVisible() {
        return available;
    }

    /**
     * Writes price, which getScore, getPrice and getPriceV2 read back.
     */
    @Override
    public void setWeight(Double price) {
        this.price = price;
    }

    /**
     * Writes updatedTime, which getCreatedAt reads.
     */
    @Override
    public void setCreatedAt(long updatedTime) {
        this.updatedTime = updatedTime;
    }

    @Override
    public String getNote() {
        return imageUrl;
    }

    @Override
    public void setNote(String id) {
        this.id = id;
    }

    @Override
    public long getCount() {
        return createdTime;
    }

    /**
     * Writes brand, which getSubtitle reads.
     */
    @Override
    public void setSubtitleText(String brand) {
        this.brand = brand;
    }

    /**
     * Writes formattedPrice, which getSource reads.
     */
    @Override
    public void setDescription(String formattedPrice) {
        this.formattedPrice = formattedPrice;
    }

    @Override
    public String getSubtitle() {
        return brand;
    }

    /**
     * Writes discounted, which isFeatured reads.
     */
    @Override
    public void setVisible(boolean discounted) {
        this.discounted = discounted;
    }

    @Override
    public Double getScore() {
        return price;
    }

    @Override
    public boolean isArchived() {
        return inStock;
    }

    @Override
    public Integer getRank() {
        return stockQuantity;
    }

    /**
     * Writes visible, which isEnabled reads.
     */
    @Override
    public void setPinned(boolean visible) {
        this.visible = visible;
    }

    @Override
    public boolean isDeleted() {
        return onSale;
    }

    @Override
    public void setDeleted(boolean onSale) {
        this.onSale = onSale;
    }

    /**
     * Writes size, which getSlug reads.
     */
    @Override
    public void setHeadline(String size) {
        this.size = size;
    }

    @Override
    public void setSummary(String sku) {
        this.sku = sku;
    }


    /**
     * The currency code of the variant's prices.
     */
    public String getCurrencyCode() {
        return currency;
    }

    /**
     * The price (as getPrice, positive or null).
     */
    public Double getPriceV2() {
        return getPrice();
    }

    public String getProductTitle() {
        return productTitle;
    }

    /**
     * The option values that make this variant (for example Size: M).
     */
    public RealmList<ItemVariantInfo> getSelectedOptions() {
        return getVariantInfos();
    }

    /**
     * Reads available, the field that setActive writes.
     */
    public boolean isAvailableForSale() {
        return available;
    }
}
