package io.swagger.client.model;

import app.model.ContactRecord;
import app.model.ShopInfo;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

import java.util.List;

/**
 * A menu item; a GROUP item holds its children.
 */
public class MenuDtoV2 {

    @SerializedName("id")
    public String id;

    /** SHOWCASE, CATEGORY, ALL_COLLECTION, PAGE, URL, GROUP ... */
    @SerializedName("type")
    public String type;

    @SerializedName("name")
    public String name;

    @SerializedName("sequence")
    public Integer sequence;

    @SerializedName("active")
    public Boolean active;

    @SerializedName("categoryId")
    public String categoryId;

    @SerializedName("shopifyCategoryId")
    public String shopifyCategoryId;

    @SerializedName("shopifyCategoryUniqueId")
    public String shopifyCategoryUniqueId;

    @SerializedName("shopifyPageUniqueId")
    public String shopifyPageUniqueId;

    @SerializedName("shopifyBlogUniqueId")
    public String shopifyBlogUniqueId;

    @SerializedName("url")
    public String url;

    @SerializedName("allCollectionType")
    public String allCollectionType;

    @SerializedName("parentId")
    public String parentId;

    @SerializedName("menuIconType")
    public String menuIconType;

    @SerializedName("menuIconName")
    public String menuIconName;

    @SerializedName("selectedMenuIconName")
    public String selectedMenuIconName;

    @SerializedName("customIcon")
    public UploadDto customIcon;

    @SerializedName("selectedCustomIcon")
    public UploadDto selectedCustomIcon;

    @SerializedName("titleAlignType")
    public String titleAlignType;

    @SerializedName("textColor")
    public String textColor;

    @SerializedName("selectedTextColor")
    public String selectedTextColor;

    @SerializedName("enableColoredIcon")
    public Boolean enableColoredIcon;

    @SerializedName("children")
    public List<MenuDtoV2> children;

    /** An ABOUT or CONTACT item's text, contacts and shops; a GALLERY item's images. */
    @SerializedName("description")
    public String description;

    @SerializedName("contact")
    public ContactRecord contact;

    @SerializedName("secondaryContact")
    public ContactRecord secondaryContact;

    @SerializedName("shops")
    public List<ShopInfo> shops;

    @SerializedName("images")
    public List<UploadDto> images;

    @SerializedName("createDate")
    public DateTime createDate;

    @SerializedName("updateDate")
    public DateTime updateDate;
}
