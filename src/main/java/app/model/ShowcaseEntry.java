/*
 * Realm-stored showcase entry that points at a category page or a product through targetType and
 * targetId. resolveImage uses the entry's own image first and otherwise looks the target up in the
 * default Realm through AppUtils. resolveTitle does a lookup only for CATEGORY and PRODUCT and
 * otherwise returns the stored title. The remaining members each read or write one field.
 */
package app.model;

import app.util.AppUtils;

import io.realm.Realm;
import io.realm.RealmObject;
import app.model2.ShowcaseItemDetailInterface;
import io.realm.internal.RealmObjectProxy;

import io.realm.annotations.PrimaryKey;

public class ShowcaseEntry extends RealmObject implements ShowcaseItemDetailInterface {
    @PrimaryKey
    public String id;
    public String targetId;
    public String targetType;
    public String title;
    public String description;
    public String iconUrl;
    public String linkUrl;
    public String handle;
    public String label;
    public ContactRecord image;
    public String discountCode;
    public String discountValue;

    /**
     * The proxy check runs before the setters; the setters then write null to ten fields, leaving
     * discountCode and discountValue at their field defaults.
     */
    public ShowcaseEntry() {
            if (this instanceof RealmObjectProxy) {
                ((RealmObjectProxy) this).realm$injectObjectContext();
            }
            setId(null);
            setImage(null);
            setHandle(null);
            setDescription(null);
            setTargetId(null);
            setTargetType(null);
            setLabel(null);
            setTitle(null);
            setIconUrl(null);
            setLinkUrl(null);
    }

    /**
     * Resolution order: the stored image; then, for CATEGORY, the page thumbnail; for any other
     * targetType, including null, the product. A CATEGORY entry whose page or thumbnail is missing
     * returns null without trying the product branch.
     */
    public ContactRecord resolveImage(){
        if(getImage() != null){
            return getImage();
        }

        if("CATEGORY".equals(getTargetType())){
            // Realm.getDefaultInstance() is called for each lookup, so this method needs a default
            // Realm configuration to be set.
            final Page category = AppUtils.findPage(Realm.getDefaultInstance(), getTargetId());
            if(category != null && category.getThumbnail() != null) {
                return category.getThumbnail();
            }

        } else {
            //PRODUCT
            Item Item = AppUtils.findProduct(Realm.getDefaultInstance(), getTargetId());
            // Every non-CATEGORY type is treated as a product. A non-null imageUrl wins and is
            // wrapped in a newly built ContactRecord carrying only url; otherwise the product's
            // first stored image is used, and an empty images list falls through to null.
            if(Item != null && Item.getImageUrl() != null) {
                ContactRecord image = new ContactRecord();
                image.url = Item.getImageUrl();
                return image;
            } else if (Item != null && Item.getImages() != null && Item.getImages().size() > 0) {
                // The size() > 0 check above guarantees that first() has an element to return.
                return (ContactRecord) Item.getImages().first();
            }
        }
        return null;
    }

    /**
     * For CATEGORY it returns the page slug, and for PRODUCT the item name, each null if the
     * target is missing. Any other type returns the stored title. A null targetType also returns
     * the stored title.
     */
    public String resolveTitle() {
        if ("CATEGORY".equals(getTargetType())) {
            final Page category = AppUtils.findPage(Realm.getDefaultInstance(), getTargetId());
            if (category != null && category.getSlug() != null) {
                return category.getSlug();
            }
        } else if ("PRODUCT".equals(getTargetType())) {
            final Item
                    Item = AppUtils.findProduct(Realm.getDefaultInstance(),
                                        getTargetId());
            if (Item != null && Item.getName() != null) {
                return Item.getName();
            }
        } else {
            return getTitle();
        }
        // Reached when a CATEGORY or PRODUCT lookup finds no target, or finds a null slug or name;
        // the stored title is never consulted for those two types.
        return null;
    }



    @Override
    public void setImage(ContactRecord image) {
        this.image = image;
    }

    @Override
    public void setDescription(final String description) {
        this.description = description;
    }

    @Override
    public String getTargetId() {
        return targetId;
    }

    @Override
    public void setHandle(final String handle) {
        this.handle = handle;
    }
    @Override
    public String getHandle() {
        return handle;
    }


    @Override
    public void setLinkUrl(final String linkUrl) {
        this.linkUrl = linkUrl;
    }

        @Override
        public ContactRecord getImage() {
            return image;
        }

        @Override
        public String getId() {
        return id;
    }

    @Override
    public void setId(final String id) {
        this.id = id;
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
        public String getLinkUrl() {
            return linkUrl;
        }

        @Override
        public void setTargetId(final String targetId) {
            this.targetId = targetId;
        }

    @Override
    public String getTargetType() {
        return targetType;
    }

    @Override
    public void setIconUrl(final String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Override
    public void setTargetType(final String targetType) {
        this.targetType = targetType;
    }

    @Override
    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    public void setLabel(final String label) {
        this.label = label;
    }
    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getDescription() {
        return description;
    }



    /**
     * The discount code a SHOWCASE_DISCOUNT entry hands out.
     */
    public String getDiscountCode() {
        return discountCode;
    }
}
